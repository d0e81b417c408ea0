package server

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.fragments.BlockedListFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Blocked list (screen 24): a requester the customer blocked (set here in the bank's state) unblocked from its row. */
@RunWith(RobolectricTestRunner::class)
class BlockedListScreenTest {
    @get:Rule
    val reset = SingletonReset()

    private val mobile = "01000000047"

    @Before
    fun setUp() {
        ScreenSession.login(mobile)
        StubServer.gateway().bank.customers[mobile]!!.blocked["pushy@instapay"] = "16-12-2026 10:15:00 AM"
    }

    @Test
    fun unblockOnARowUnblocksTheRequester() {
        val activity = ScreenSession.home()
        val screen: BlockedListFragment = ScreenSession.open(activity, 24)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.blocked_list)
        assertEquals(1, list.adapter!!.itemCount)

        ScreenSession.tapInRow(list, 0, R.id.icon_unblock)

        assertTrue(StubServer.gateway().bank.customers[mobile]!!.blocked.isEmpty())
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.no_blocked).visibility)
    }

    @Test
    fun clearingTheSearchShowsEveryBlockedRequesterAgain() {
        StubServer.gateway().bank.customers[mobile]!!.blocked["loud@instapay"] = "16-12-2026 11:00:00 AM"
        val activity = ScreenSession.home()
        val screen: BlockedListFragment = ScreenSession.open(activity, 24)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.blocked_list)

        screen.search_vpa.setText("pushy")
        assertEquals(1, list.adapter!!.itemCount)
        screen.search_vpa.setText("")

        assertEquals(2, list.adapter!!.itemCount)
    }
}
