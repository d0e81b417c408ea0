/*
 * LoginActivity shows its login-flow screens one at a time in the R.id.fragment_login container,
 * choosing each by a numeric id. Fragments call onFragmentInteraction with an id and optional Int
 * data, and the activity swaps in the matching fragment. currentFragmentId holds the active id;
 * onInitFragment can also set it. onBackPressed pops the back stack first and only then uses that
 * id to decide how to leave.
 */
package com.calbedor.insta_pay.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.Tutorials.TutorialActivity
import com.calbedor.insta_pay.fragments.AuthenticationFragment
import com.calbedor.insta_pay.fragments.DeviceChangeDetectFragment
import com.calbedor.insta_pay.fragments.EULAFragment
import com.calbedor.insta_pay.fragments.LoginFragment
import com.calbedor.insta_pay.fragments.MobileBindingFragment
import com.calbedor.insta_pay.fragments.RegistrationFragment
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentInteractionListener

class LoginActivity : BaseActivity(), OnFragmentInteractionListener {
    var previousFragment: Fragment? = null
    var nextFragment: Fragment? = null
    /**
     * Starts at 1 so that onCreate's request for id 4 passes the same-id check.
     */
    var currentFragmentId: Int = 1
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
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

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    private fun startLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle: Bundle? = this.intent.extras
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)

    }

    /**
     * The tag names both the fragment and its back stack entry. commitAllowingStateLoss commits
     * even after the state is saved, though such a change can be lost when the activity is
     * restored.
     */
    private fun navigateScreen(tag: String, fragment: Fragment?, addToBackStack: Boolean) {
        this.nextFragment = fragment
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (addToBackStack)
            fragmentTransaction.addToBackStack(tag)
        // fragment must be non-null, because the !! throws otherwise.
        fragmentTransaction.replace(R.id.fragment_login, this.nextFragment!!, tag).commitAllowingStateLoss()
        previousFragment = this.nextFragment
    }

    private fun navigateScreen(tag: String, fragment: Fragment?) {
        navigateScreen(tag, fragment, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_login)
        // Id 4 is the login screen, added without a back stack entry, so a back press at the start
        // reaches the when below.
        onFragmentInteraction(4, null)
    }




    override fun onBackPressed() {
        // Entries exist only for ids 1, 2, 10, 11, 29 and 99, since ids 4 and 17 are never
        // stacked.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }
        // 1: mobile binding, 4: login, 29: authentication
        when (currentFragmentId) {
            // The activity then finishes below, so the tutorial takes its place.
            1 -> startActivity(Intent(applicationContext, TutorialActivity::class.java))
            4 -> {
                super.onBackPressed()
                return
            }
            29->{
                // This closes this task's activities below this one; finish() still runs
                // afterwards.
                finishAffinity()
            }
        }


        this.finish()
    }

    override fun onFragmentInteraction(fragmentId: Int, data: Any?) {

        // A repeated id is ignored, so the same screen is not stacked twice. For example, after
        // onInitFragment(29), a request for 29 does nothing.
        if (currentFragmentId == fragmentId)
            return
        currentFragmentId = fragmentId
        val tag = fragmentId.toString()
        setScreenName(1)
        when (fragmentId) {
            1 -> {
                setScreenName(1)
                navigateScreen(tag, MobileBindingFragment.newInstance() , true)
            }
            // Null data gives 0, while non-Int data throws ClassCastException at the cast.
            4 -> navigateScreen(tag, LoginFragment.newInstance((data as Int?) ?: 0), false)
            2 -> navigateScreen(tag, RegistrationFragment.newInstance((data as Int?) ?: 0))
            17 -> navigateScreen(tag, DeviceChangeDetectFragment.newInstance(), false)
            // 10 and 11: a registration made or its details entered; the passcode login follows.
            10, 11, 29 -> navigateScreen(tag, AuthenticationFragment.newInstance((data as Int?) ?: 0))
            99 -> {
                navigateScreen(tag, EULAFragment.newInstance((data as Int?) ?: 0))
            }
        }
    }

    /** Shows a form error; with finish the screen closes after OK. */
    fun showError(message: String, title: String, finish: Boolean) {
        // After OK, the dialog is dismissed before the optional finish.
        DialogUtil.showDialogWithOneButton(this, title, message, getString(R.string.ok)) {
            DialogUtil.dismissDialog()
            if (finish) finish()
        }
    }

    override fun onFragmentUpdate(fragmentId: Int, data: Any?) {
        // 201: SIM change detected
        when (fragmentId) {
            201 -> simChange(loginCheck)
        }

    }

    override fun onInitFragment(fragmentId: Int, title: String?) {
        // This only records the id and shows nothing, yet it affects the same-id check and back
        // handling.
        this.currentFragmentId = fragmentId
    }
}
