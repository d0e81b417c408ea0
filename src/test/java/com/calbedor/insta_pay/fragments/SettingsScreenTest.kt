/*
 * Drives the settings screen from end to end under Robolectric. A customer logs in against the
 * stub server, MainActivity opens at home, and screen 34 opens through onFragmentInteraction. The
 * test then taps the language toggle and accepts the confirmation dialog. It checks the stored
 * locale and that the activity is finishing, then relaunches the intent the activity started and
 * checks that the new activity's resources are in Arabic.
 */
package com.calbedor.insta_pay.fragments

import android.app.DialogFragment
import android.view.View
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.custom.CustomButtonDialog
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings (screen 34): switching the language to Arabic, confirmed, stores it and restarts the main screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val reset = SingletonReset()

    @Before
    fun setUp() {
        // The default fresh login resets the stub server first, then binds, registers and
        // authenticates this number.
        ScreenSession.login("01000000034")
    }

    @Suppress("DEPRECATION")
    @Test
    fun arabicConfirmedRestartsTheMainScreenInArabic() {
        val activity = ScreenSession.home()
        val screen: SettingsFragment = ScreenSession.open(activity, 34)

        screen.requireView().findViewById<View>(R.id.language_toggle).performClick()
        AppRunner.settle(300)
        // The dialog is a platform DialogFragment on the deprecated platform fragment manager,
        // tagged with its class name, hence the deprecation suppression on this test.
        val dialog = activity.fragmentManager.findFragmentByTag(CustomButtonDialog::class.java.name) as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tv_accept).performClick()

        assertEquals("ar", DatabaseManager.getInstance().getStringForKey("Saved Locale"))
        assertTrue(activity.isFinishing)
        // Robolectric records the restart intent without running it, so the test launches it
        // itself, adding extra fragment 3 as home() does.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val restarted = AppRunner.launch(next.putExtra("fragment", 3))
        assertEquals("ar", restarted.resources.configuration.locales[0].language)
    }
}
