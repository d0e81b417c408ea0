/*
 * Logs in, opens the main screen, then clicks each bottom tab and checks which fragment the frame
 * holds after 500 ms. Home is checked just before transfer, so the HomeFragment seen after the
 * transfer click means that tab replaced nothing. The latest toast must then carry the no-accounts
 * message.
 */
package com.calbedor.insta_pay.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.fragments.HomeFragment
import com.calbedor.insta_pay.fragments.ManageAccountListFragment
import com.calbedor.insta_pay.fragments.MoreServices
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The bottom bar of the main screen after login. */
@RunWith(RobolectricTestRunner::class)
class BottomTabsTest {
    @get:Rule
    val reset = SingletonReset()

    @Test
    fun theTabsOpenTheirScreensAndSendNeedsAnAccount() {
        ScreenSession.login("201001234598")
        val main = ScreenSession.home()
        // Returns whatever fragment sits in fragment_frame after the click, or null if there is
        // none, so a tab that opens nothing fails its is-check.
        fun tap(id: Int): Fragment? {
            main.findViewById<View>(id).performClick()
            AppRunner.settle(500)
            return main.supportFragmentManager.findFragmentById(R.id.fragment_frame)
        }
        assertTrue(tap(R.id.layout_manage) is ManageAccountListFragment)
        assertTrue(tap(R.id.layout_more) is MoreServices)
        assertTrue(tap(R.id.layout_home) is HomeFragment)
        assertTrue(tap(R.id.layout_transfer) is HomeFragment)
        assertEquals(main.getString(R.string.no_accounts_found_click_here_to_add_an_account), ShadowToast.getTextOfLatestToast())
    }
}
