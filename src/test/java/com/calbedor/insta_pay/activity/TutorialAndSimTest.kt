/*
 * Covers the tutorial screen and the reaction to SIM broadcasts. Each activity is built directly
 * with Robolectric rather than through the splash, and the tests read the tutorial's fields
 * nextImage, currentPage, heading and languageToggle. The SIM tests send the SIM-state broadcast
 * with an "ss" extra. ABSENT, with the telephony shadow also reporting no SIM, must lead to a
 * close screen with the no-SIM message, while IMSI must start nothing.
 */
package com.calbedor.insta_pay.activity

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.widget.TextView
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.Tutorials.TutorialActivity
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialAndSimTest {
    @get:Rule
    val reset = SingletonReset()

    @Test
    fun nextWalksTheFourPagesThenOpensLogin() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // currentPage must read 1, 2 and 3 after the three clicks, so the four pages run from 0 to
        // 3.
        for (page in 1..3) {
            tutorial.nextImage!!.performClick()
            AppRunner.settle(200)
            assertEquals(page, tutorial.currentPage)
        }
        assertEquals(tutorial.getString(R.string.Collect_Money), tutorial.heading!!.text.toString())
        // On the last page the click opens login instead of turning the page.
        tutorial.nextImage!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component!!.className)
    }

    @Test
    fun theToggleSwitchesTheLanguageToArabic() {
        val controller = Robolectric.buildActivity(TutorialActivity::class.java).setup()
        // The locale is stored at once, but only the recreated activity is expected to show the
        // Arabic heading.
        controller.get().languageToggle!!.performClick()
        assertEquals("ar", DatabaseManager.getInstance().getStringForKey("Saved Locale"))
        val recreated = controller.recreate().get()
        assertEquals("مرحبا بك في التطبيق", recreated.heading!!.text.toString())
    }

    private fun simBroadcast(state: String): Intent =
        Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", state)

    @Test
    fun aRemovedSimClosesTheSessionWithTheNoSimMessage() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The shadow's state is set as well as the extra, so a receiver that queries
        // TelephonyManager also sees an absent SIM.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        tutorial.sendBroadcast(simBroadcast("ABSENT"))
        AppRunner.settle(200)
        // Builds the activity the tutorial started, so its message view can be read; this fails if
        // nothing was started.
        val close = AppRunner.launch(shadowOf(tutorial).nextStartedActivity)
        assertEquals(close.getString(R.string.no_sim_detect), close.findViewById<TextView>(R.id.exit_msg).text.toString())
    }

    @Test
    fun aSimBroadcastWithTheSameSimLeavesTheScreen() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // The shadow's SIM state is left unchanged here.
        tutorial.sendBroadcast(simBroadcast("IMSI"))
        AppRunner.settle(200)
        assertNull(shadowOf(tutorial).nextStartedActivity)
    }
}
