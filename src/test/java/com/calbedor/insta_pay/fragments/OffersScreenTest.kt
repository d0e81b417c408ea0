/*
 * Logs in through ScreenSession with its own number, opens screen 43 on the home activity and
 * expects the stub server's three banners in the list. Tapping the first banner must leave a
 * WebViewFragment in fragment_frame, checked by exact class.
 */
package com.calbedor.insta_pay.fragments

import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Offers (screen 43): the server's banners listed, and a tap on one opens its page in the web view (32). */
@RunWith(RobolectricTestRunner::class)
class OffersScreenTest {
    @get:Rule
    val reset = SingletonReset()

    @Before
    fun setUp() {
        ScreenSession.login("01000000043")
    }

    @Test
    fun tappingAnOfferOpensItsPage() {
        val activity = ScreenSession.home()
        val screen: BannerListFragment = ScreenSession.open(activity, 43)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.banners_recycler_view)
        assertEquals(3, list.adapter!!.itemCount)

        // tapInRow clicks the banner view inside row 0.
        ScreenSession.tapInRow(list, 0, R.id.banner)

        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame)
        assertEquals(WebViewFragment::class.java, page!!.javaClass)
    }
}
