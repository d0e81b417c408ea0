/*
 * Drives the start through real launches. The launcher intent gives the splash, the splash's next
 * intent gives the language screen, and that screen's next intent shows where the user was sent.
 * The stub server is reset before each test and the rule resets singletons, so runs do not leak
 * into each other. The isRegistered flag in the database picks login over the tutorial. Without a
 * network, the language screen shows a toast and starts nothing.
 */
package com.calbedor.insta_pay.activity

import android.content.Intent
import android.net.ConnectivityManager
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.activity.LanguageSelection.LanguageActivity
import com.calbedor.insta_pay.activity.Tutorials.TutorialActivity
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer

/** The program's start: splash, the health check against the server, then tutorial or login. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val reset = SingletonReset()

    @Before
    fun server() {
        StubServer.reset()
    }

    /**
     * Both !! fail the test if a screen starts nothing within the 10 s default wait.
     */
    private fun afterHealthCheck(): Intent {
        val splash = AppRunner.launch(AppRunner.launcherIntent())
        assertTrue(splash is SplashActivity)
        val language = AppRunner.launch(AppRunner.awaitNextActivity(splash)!!)
        assertTrue(language is LanguageActivity)
        return AppRunner.awaitNextActivity(language)!!
    }

    @Test
    fun aNewDeviceGoesFromSplashThroughTheHealthCheckToTheTutorial() {
        assertEquals(TutorialActivity::class.java.name, afterHealthCheck().component!!.className)
        assertEquals("1.5.3", DatabaseManager.getInstance().getStringForKey("appVersion"))
    }

    @Test
    fun aRegisteredDeviceGoesToLogin() {
        // Set before launching so the start already sees the device as registered.
        DatabaseManager.getInstance().setValueForKey("isRegistered", true)
        assertEquals(LoginActivity::class.java.name, afterHealthCheck().component!!.className)
    }

    @Test
    fun withoutANetworkTheHealthCheckSaysSoAndTheStartStays() {
        val splash = AppRunner.launch(AppRunner.launcherIntent())
        // The network is cleared only after the splash is up. The splash still hands over, and the
        // no-network toast is expected from the language screen.
        shadowOf(splash.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val language = AppRunner.launch(AppRunner.awaitNextActivity(splash)!!)
        AppRunner.settle(2000)
        assertEquals(language.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        // A null here means the language screen opened nothing further.
        assertNull(shadowOf(language).nextStartedActivity)
    }
}
