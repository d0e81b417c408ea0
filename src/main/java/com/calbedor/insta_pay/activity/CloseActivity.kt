/*
 * Shows an exit screen whose message and button depend on the "SimChange" extra, then sends the
 * user back to LoginActivity. The branch chosen in onCreate is stored as the button's tag, and
 * onExitClick reads it back to decide what to do. Tag 1 reopens login with stored data kept, while
 * tag 2 first clears stored data and the IPNCache instance.
 */
package com.calbedor.insta_pay.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.oliveipn.database.DatabaseManager

class CloseActivity : AppCompatActivity() {
    var exit_msg: OliveTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_close)
        exit_msg = findViewById<OliveTextView>(R.id.exit_msg)
        val button = findViewById<OliveButton>(R.id.btn_exit)
        val b = intent.extras
        if (b != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing "SimChange" value takes
            // the else branch.
            val simchange = b.getInt("SimChange")
            if (simchange == 1) {
                exit_msg!!.text = this.getString(R.string.no_sim_detect)
                button.text = this@CloseActivity.getString(R.string.try_again)
                // The tag carries this choice to onExitClick, which sees only the clicked view.
                button.tag = 1
            } else {
                exit_msg!!.text = this.getString(R.string.sim_change_detect)
                button.text = this@CloseActivity.getString(R.string.okay)
                button.tag = 2
            }
        }
        button.setOnClickListener { v -> onExitClick(this@CloseActivity, v) }
    }


    // Tag 1 retries the login; any other tag clears stored data before returning to login.
    private fun onExitClick(activity: CloseActivity, v: View) {
        val tag = v.tag as Int
        if (tag == 1) {
            val intent = Intent(activity, LoginActivity::class.java)
            // Unregistered users get "fragment" 1; registered users get no extra.
            if (!DatabaseManager.getInstance().getBoolForKey("isRegistered")) {
                intent.putExtra("fragment", 1)
            }
            // CLEAR_TOP closes any activities above an existing LoginActivity in the task;
            // finish() then removes this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.finish()
        } else {
            // Every stored key except "gcmId" is removed before the cache is reset, so login opens
            // on "fragment" 0 with no saved state.
            DatabaseManager.getInstance().clearDataByKeeping("gcmId")
            IPNCache.setInstace(null)
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("fragment", 0)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * These overrides only call the superclass and add no behaviour.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context? {
        return super.getBaseContext()
    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
