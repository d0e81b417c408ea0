/*
 * Robolectric tests set up a requester and a payer through CollectCustomers and put notes into the
 * payer's inbox on the stub server. The payer then logs in again and opens notifications (30) to
 * check what a tap does. The inbox is read straight from the stub bank's customer record, so the
 * tests see the read marks the app sends back. wire gives a customer a logged-in app side for
 * calls made directly on the wire.
 */
package server

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.fragments.ManageAccountListFragment
import com.calbedor.insta_pay.fragments.NotificationFragment
import com.calbedor.insta_pay.fragments.PendingDetailsFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.insta_pay.fragments.TransactionHistory.TransactionHistoryFragment
import com.calbedor.insta_pay.fragments.WebViewFragment
import com.calbedor.testsupport.SingletonReset
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/**
 * Notifications (screen 30): the payer's inbox from the server (40), a request's note opened
 * (marked read, 41) leading to that request's details (40 through the pending list), the notes of
 * a payment received and of an account's PIN set leading to history and accounts, a link to the web
 * view, and all notes marked read at once.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationScreenTest {
    /**
     * JUnit runs the rule around setUp too, so collect.setUp works on whatever SingletonReset
     * leaves.
     */
    @get:Rule
    val reset = SingletonReset()

    /**
     * Shared helper holding the requester and payer customers and their accounts.
     */
    private val collect = CollectCustomers()

    @Before
    fun setUp() {
        collect.setUp()
    }

    /**
     * The payer's inbox as a list of maps in the stub bank; the !! fails if the payer has no
     * customer record.
     */
    private fun inbox() = StubServer.gateway().bank.customers[collect.payer]!!.inbox

    @Test
    fun openingARequestNoteMarksItReadAndOpensTheRequest() {
        // A 120.00 request from the requester gives the payer one note.
        collect.requestFromPayer("120.00")
        collect.loginAgain(collect.payer)
        val activity = ScreenSession.home()
        val screen: NotificationFragment = ScreenSession.open(activity, 30)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.notification_list)
        assertEquals(1, list.adapter!!.itemCount)

        // The tap goes to the row's notification_iten view, not to the row itself.
        ScreenSession.tapInRow(list, 0, R.id.notification_iten)
        AppRunner.settle()

        // The read mark lands on the server's copy of the note.
        assertEquals("READ", inbox()[0]["readStatus"])
        val details = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as PendingDetailsFragment
        // The details show the requested amount with its currency.
        assertEquals("120.00 EGP", details.amount.text.toString())
    }

    /** [mobile]'s own device on the wire (AppSide): logged in, keys exchanged. */
    private fun wire(mobile: String): AppSide {
        val side = AppSide(mobile)
        // Logs in with the Base64 of SHA-256 over the mobile followed by 123456, keeps the reply's
        // token for later posts, and exchanges keys with it.
        side.token = AppSide.data(side.login(Base64.getEncoder().encodeToString(Hsm.sha256(mobile + "123456")))).asJsonObject["token"].asString
        side.exchangeKeys()
        return side
    }

    /**
     * A JSON object holding only the account's uid, the form payer builds a payer block from.
     */
    private fun uid(account: Bank.Acct) = JsonObject().apply { addProperty("uid", account.uid) }

    @Test
    fun paymentAccountAndLinkNotesOpenTheirScreens() {
        // The server's own notes: the requester pays the payer (CREDIT), the payer sets the wallet's IPN PIN anew (ACCOUNT).
        val requester = wire(collect.requester)
        // The requester pays 40 EGP with PIN 135790, which gives the payer a CREDIT note.
        val pay = requester.payer(uid(collect.requesterAccount), mapOf("01" to "135790"))
        pay.add("amount", AppSide.GSON.toJsonTree(mapOf("orgValue" to "40", "orgCurr" to "EGP")))
        pay.add("payee", AppSide.GSON.toJsonTree(mapOf("ipa" to "payr@instapay")))
        AppSide.check(requester.post("/v1/bank/transactions/pay/p", pay))
        val payer = wire(collect.payer)
        // The OTP issued for the payer's wallet comes back as the data string and goes straight
        // into the set-PIN call, which gives the ACCOUNT note.
        val otp = AppSide.data(AppSide.check(payer.post("/v1/customer/otp/o", payer.payer(uid(collect.payerWallet), mapOf("01" to "135790"))))).asString
        AppSide.check(payer.post("/v1/customer/accounts/setipin/s", payer.payer(uid(collect.payerWallet), mapOf("03" to otp, "02" to "246801"))))
        // A link the server never writes, added by hand.
        inbox().add(mutableMapOf("notificationId" to "N0", "title" to "Offer", "readStatus" to "UNREAD", "category" to "url: https://offers.example/1"))
        collect.loginAgain(collect.payer)
        val activity = ScreenSession.home()

        // Each category is paired with the screen its note must open; the notes screen is reopened
        // every round, since the tap leaves it.
        for ((category, screen) in listOf("CREDIT" to TransactionHistoryFragment::class.java, "ACCOUNT" to ManageAccountListFragment::class.java,
                "url: https://offers.example/1" to WebViewFragment::class.java)) {
            val list = ScreenSession.open<NotificationFragment>(activity, 30).requireView().findViewById<RecyclerView>(R.id.notification_list)
            // The row tapped is the index of the first inbox entry with that category, which
            // relies on the list showing notes in inbox order.
            ScreenSession.tapInRow(list, inbox().indexOfFirst { it["category"] == category }, R.id.notification_iten)
            assertEquals(category, screen, activity.supportFragmentManager.findFragmentById(R.id.fragment_frame)!!.javaClass)
        }
        // After the loop the frame still shows the last screen, the web view, loaded with the
        // hand-added note's link without its url: prefix.
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame)!!.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals("https://offers.example/1", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun markAllReadMarksEveryNote() {
        // Two requests make two unread notes, so mark-all is shown.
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
        // With no note left unread, the button is hidden again.
        assertEquals(View.GONE, markAll.visibility)
    }
}
