/*
 * Shows the splash screen, hands the authenticator's storage key to the database, starts data
 * migration, then settles the app language and opens language selection. The language comes from
 * the "Saved Locale" database entry. If that entry is empty, it comes from the device language
 * instead. Either way it is reduced to "ar" or "en" and written to both PrefManager and the
 * database before the locale is applied. Migration results come back through onMigration.
 */
package com.calbedor.insta_pay.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.LanguageSelection.LanguageActivity
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.utils.LocaleManager
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DataMigrationListner
import com.calbedor.oliveipn.database.DatabaseManager

class SplashActivity : BaseActivity(), DataMigrationListner {

    var manager: DatabaseManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_splash_screen)

        val ebcAuth = EbcAuthenticator.getInstance()

        manager = DatabaseManager.getInstance()

        // The listener is registered before migrateData runs, so the migration result comes back
        // to this activity.
        manager!!.updateMigrationListener(this)


         // The storage key is refreshed first, so setAuthKey receives the current sKey before
         // migration starts.
         ebcAuth.updateStorageKey()
         manager!!.setAuthKey(ebcAuth.sKey);
         manager!!.migrateData(this);


        // language
        val locale = DatabaseManager.getInstance().getStringForKey("Saved Locale")

        if (TextUtils.isEmpty(locale)) {
            val deviceLanguage: String = Utils.getDeviceLanguage()

            // A device language such as "ar-EG" matches this prefix and is stored as Arabic; any
            // other language falls back to English.
            if (deviceLanguage.startsWith("ar")) {

                PrefManager.getInstance(this@SplashActivity.applicationContext).setLanguage("ar")
                DatabaseManager.getInstance().setValueForKey("Saved Locale", "ar")
                LocaleManager.setLocale(this@SplashActivity)
            } else {
                PrefManager.getInstance(this@SplashActivity.applicationContext).setLanguage("en")
                DatabaseManager.getInstance().setValueForKey("Saved Locale", "en")
                LocaleManager.setLocale(this@SplashActivity)
            }
        } else {
            val lang = DatabaseManager.getInstance().getStringForKey("Saved Locale")

            // Any stored value other than "ar" is rewritten as "en".
            if (lang == "ar") {
                PrefManager.getInstance(this@SplashActivity.applicationContext).setLanguage("ar")
                DatabaseManager.getInstance().setValueForKey("Saved Locale", "ar")
                LocaleManager.setLocale(this@SplashActivity)
            } else {
                PrefManager.getInstance(this@SplashActivity.applicationContext).setLanguage("en")
                DatabaseManager.getInstance().setValueForKey("Saved Locale", "en")
                LocaleManager.setLocale(this@SplashActivity)
            }
        }


        changeLanguage()


    }

    private fun changeLanguage() {

        startActivity(Intent(this, LanguageActivity::class.java))
        // Finishing the activity drops the splash screen from the back stack.
        finish()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onMigration(state: Int) {

        if(state!=1)              //Migration Fail
        {
            PrefManager.getInstance(this).clearSession();
            // Every stored entry except "gcmId" is removed, along with the PrefManager session.
            DatabaseManager.getInstance().clearDataByKeeping("gcmId");
        }

    }
}
