package server

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.fragments.NotificationFragment
import com.calbedor.insta_pay.fragments.PendingDetailsFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Notifications (screen 30): the payer's inbox from the server (40), a request's note opened
 * (marked read, 41) leading to that request's details (40 through the pending list), and all
 * notes marked read at once.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationScreenTest {
    @get:Rule
    val reset = SingletonReset()

    private val collect = CollectCustomers()

    @Before
    fun setUp() {
        collect.setUp()
    }

    private fun inbox() = StubServer.gateway().bank.customers[collect.payer]!!.inbox

    @Test
    fun openingARequestNoteMarksItReadAndOpensTheRequest() {
        collect.requestFromPayer("120.00")
        collect.loginAgain(collect.payer)
        val activity = ScreenSession.home()
        val screen: NotificationFragment = ScreenSession.open(activity, 30)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.notification_list)
        assertEquals(1, list.adapter!!.itemCount)

        ScreenSession.tapInRow(list, 0, R.id.notification_iten)
        AppRunner.settle()

        assertEquals("READ", inbox()[0]["readStatus"])
        val details = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as PendingDetailsFragment
        assertEquals("120.00 EGP", details.amount.text.toString())
    }

    @Test
    fun markAllReadMarksEveryNote() {
        collect.requestFromPayer("120.00")
        collect.requestFromPayer("30.00")
        collect.loginAgain(collect.payer)
        val activity = ScreenSession.home()
        val screen: NotificationFragment = ScreenSession.open(activity, 30)
        val markAll = screen.requireView().findViewById<View>(R.id.mark_all_read)
        assertEquals(View.VISIBLE, markAll.visibility)

        markAll.performClick()
        AppRunner.settle()

        assertEquals(listOf("READ", "READ"), inbox().map { it["readStatus"] })
        assertEquals(View.GONE, markAll.visibility)
    }
}
