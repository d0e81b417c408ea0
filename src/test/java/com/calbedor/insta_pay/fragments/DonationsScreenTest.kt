/*
 * Logs in through ScreenSession, opens the donations list on the home activity and compares the
 * list adapter's count before and after a query is typed into the search field. Both counts come
 * from what the stub server returns for the number used in setUp: 2 entities, then 1 after
 * searching FOOD.
 */
package com.calbedor.insta_pay.fragments

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.fragments.donations.DonationsListFragment
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Donations (screen 44): the server's entities listed, and the search narrowing them by name. */
@RunWith(RobolectricTestRunner::class)
class DonationsScreenTest {
    @get:Rule
    val reset = SingletonReset()

    @Before
    fun setUp() {
        ScreenSession.login("01000000044")
    }

    @Test
    fun searchNarrowsTheEntities() {
        val activity = ScreenSession.home()
        val screen: DonationsListFragment = ScreenSession.open(activity, 44)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.donations_recycler_view)
        assertEquals(2, list.adapter!!.itemCount)

        // Nothing idles the looper between setText and the count below, so the filter has to
        // update the adapter synchronously.
        screen.requireView().findViewById<EditText>(R.id.search_donation).setText("FOOD")

        assertEquals(1, list.adapter!!.itemCount)
    }
}
