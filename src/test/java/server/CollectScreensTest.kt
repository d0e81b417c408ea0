package server

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.adapter.PayerListAdapter
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BlockedListFragment
import com.calbedor.insta_pay.fragments.PayStatusFragment
import com.calbedor.insta_pay.fragments.PendingDetailsFragment
import com.calbedor.insta_pay.fragments.PendingTabFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.insta_pay.fragments.SentDetailsFragment
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.Amount
import com.calbedor.oliveipn.transport.model.Authenticate
import com.calbedor.oliveipn.transport.model.CollectRequest
import com.calbedor.testsupport.Recorder
import com.calbedor.testsupport.SecureLibraryBinding
import com.calbedor.testsupport.SingletonReset
import com.zalbetix.meezapaysl.input.SecureInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.util.Calendar

/**
 * A requester, a payer and a third customer of the stub bank, each with an account linked, with an
 * IPA and the IPN PIN 135790, in the bank's state as an enrolment leaves it; the requester logged in.
 */
internal class CollectCustomers {
    val requester = "01000000051"
    val payer = "01000000052"
    val third = "01000000053"
    lateinit var requesterAccount: Bank.Acct
    lateinit var payerWallet: Bank.Acct

    private fun link(mobile: String, bankId: String, ipa: String): Bank.Acct {
        val account = StubServer.gateway().bank.accountsOf(mobile).first { it.bankId == bankId }
        account.linked = true
        account.ipa = ipa
        account.pinHash = Ipn.hash(account, "135790")
        StubServer.gateway().bank.customers[mobile]!!.defaultIpa = ipa
        return account
    }

    fun setUp() {
        SecureLibraryBinding.register(RuntimeEnvironment.getApplication())
        ScreenSession.login(payer)
        payerWallet = link(payer, "0003", "payr@instapay")
        ScreenSession.login(third, false)
        link(third, "0003", "thrd@instapay")
        ScreenSession.login(requester, false)
        requesterAccount = link(requester, "0001", "reqr@instapay")
    }

    /** The customer logs in again on their own device, then exchanges keys as the login screen does (18). */
    fun loginAgain(mobile: String) {
        val db = DatabaseManager.getInstance()
        db.setValueForKey("deviceId", "device-$mobile")
        db.setValueForKey("mobile_number", mobile)
        val app = RuntimeEnvironment.getApplication()
        ScreenSession.send(OliveRequest(4, 5, Authenticate(OliveUtils.getLoginHash(app, "123456"))))
        val recorder = Recorder()
        ServiceUpdateListener.getInstance(Robolectric.buildActivity(Activity::class.java).setup().get()).setListener(recorder)
        ServiceUpdateListener.getInstance().passData(OliveRequest(2, 18, null))
        recorder.await()
        assertEquals(17, recorder.request.requestType)
    }

    /** The requester's request of [value] EGP from the payer, as the confirmation sends it (34). */
    fun requestFromPayer(value: String) {
        val account = Account()
        account.uid = requesterAccount.uid
        account.ipa = requesterAccount.ipa
        val request = CollectRequest()
        request.account = account
        request.payerIpa = "00201000000052@mobile.ipn"
        request.expDate = "60"
        request.remarks = "dinner"
        val amount = Amount()
        amount.orgValue = value
        amount.orgCurr = "EGP"
        request.amount = amount
        ScreenSession.send(OliveRequest(15, 34, request))
    }

}

/**
 * Collect money (screen 14) from one payer and split between two, through the confirmation (15);
 * the payer's pending requests (16) and a request's details (40) approved with the IPN PIN on the
 * secure pad, declined, or the requester blocked; the requester's sent requests (16, second tab)
 * and their details (41). Customers' accounts are linked, with an IPA and an IPN PIN, in the
 * bank's state as an enrolment leaves them.
 */
@RunWith(RobolectricTestRunner::class)
class CollectScreensTest {
    @get:Rule
    val reset = SingletonReset()

    private val customers = CollectCustomers()

    @Before
    fun setUp() {
        customers.setUp()
    }

    private fun collectScreen(activity: MainActivity): View {
        activity.findViewById<View>(R.id.layout_receive).performClick()
        AppRunner.settle()
        return activity.findViewById(R.id.fragment_frame)
    }

    private fun current(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame)

    /** Asks the payer for 120 EGP on the collect screen and confirms it. */
    private fun collectFromPayer(activity: MainActivity) {
        val screen = collectScreen(activity)
        screen.findViewById<EditText>(R.id.edit_mobile).setText(customers.payer)
        screen.findViewById<EditText>(R.id.edit_amount).setText("120")
        screen.findViewById<View>(R.id.btn_next).performClick()
        AppRunner.settle()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        AppRunner.settle()
    }

    @Test
    fun collectFromOnePayerSendsTheRequest() {
        val activity = ScreenSession.home()
        collectFromPayer(activity)

        val status = current(activity) as PayStatusFragment
        assertEquals("120.00 EGP", status.requireView().findViewById<TextView>(R.id.transaction_total_amount).text.toString())
        val sent = StubServer.gateway().bank.collects.values.single()
        assertEquals("payr@instapay", sent.payerIpa)
        assertEquals("reqr@instapay", sent.payeeIpa)
        assertEquals(BigDecimal("120.00"), sent.amount)
    }

    @Test
    fun aChosenValidityIsWhenTheRequestExpires() {
        val activity = ScreenSession.home()
        val screen = collectScreen(activity)
        screen.findViewById<EditText>(R.id.edit_mobile).setText(customers.payer)
        screen.findViewById<EditText>(R.id.edit_amount).setText("120")
        screen.findViewById<View>(R.id.tv_validity).performClick()
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
        screen.findViewById<View>(R.id.edit_validity_date).performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.edit_validity_time).performClick()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(18, 30)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btn_next).performClick()
        AppRunner.settle()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        AppRunner.settle()

        day[Calendar.HOUR_OF_DAY] = 18
        day[Calendar.MINUTE] = 30
        val expires = StubServer.gateway().bank.collects.values.single().expires.time
        assertTrue(Math.abs(expires - day.timeInMillis) < 120_000)
    }

    @Test
    fun splitBetweenTwoPayersSendsEachTheirShare() {
        val activity = ScreenSession.home()
        val screen = splitBetweenTwo(activity)
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.split_recipient_cycle).adapter!!.itemCount)
        screen.findViewById<View>(R.id.btn_next).performClick()
        AppRunner.settle()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        AppRunner.settle()

        assertEquals(PayStatusFragment::class.java, current(activity)!!.javaClass)
        val sent = StubServer.gateway().bank.collects.values.associate { it.payerIpa to it.amount }
        assertEquals(mapOf("payr@instapay" to BigDecimal("150.00"), "thrd@instapay" to BigDecimal("150.00")), sent)
    }

    @Test
    fun collectFromOnesOwnIpaIsRefused() {
        val activity = ScreenSession.home()
        val screen = collectScreen(activity)
        screen.findViewById<View>(R.id.ipa_layout).performClick()
        screen.findViewById<EditText>(R.id.edit_ipa).setText("REQR")
        screen.findViewById<EditText>(R.id.edit_amount).setText("50")
        screen.findViewById<View>(R.id.btn_next).performClick()
        AppRunner.settle()

        assertEquals(activity.getString(R.string.invalid_transaction), ShadowToast.getTextOfLatestToast())
        assertEquals(14, activity.currentFragmentId)
    }

    @Test
    fun aRequesterThePayerBlockedIsRefused() {
        StubServer.gateway().bank.customers[customers.payer]!!.blocked["reqr@instapay"] = "16-12-2026 10:15:00 AM"
        val activity = ScreenSession.home()
        collectFromPayer(activity)

        val status = current(activity) as PayStatusFragment
        assertEquals("The payer does not accept requests from you", status.requireView().findViewById<TextView>(R.id.tran_status_msg).text.toString())
        assertTrue(StubServer.gateway().bank.collects.isEmpty())
    }

    /** The split screen with a total of 300 EGP and the payer and the third customer added. */
    private fun splitBetweenTwo(activity: MainActivity): View {
        val screen = collectScreen(activity)
        screen.findViewById<View>(R.id.share_bill_layout).performClick()
        screen.findViewById<View>(R.id.split_toggle).performClick()
        screen.findViewById<EditText>(R.id.edit_split_amount).setText("300")
        for (mobile in listOf(customers.payer, customers.third)) {
            screen.findViewById<EditText>(R.id.edit_mobile_ipa).setText(mobile)
            screen.findViewById<View>(R.id.add_bene).performClick()
            AppRunner.settle()
        }
        return screen
    }

    @Test
    fun removingARecipientSplitsTheTotalAgainAndOneIsTooFew() {
        val activity = ScreenSession.home()
        val screen = splitBetweenTwo(activity)
        val list = screen.findViewById<RecyclerView>(R.id.split_recipient_cycle)

        ScreenSession.tapInRow(list, 0, R.id.item_cancle)

        val left = (list.adapter as PayerListAdapter).getAllItems()
        assertEquals(listOf("300.00"), left.map { it.amount.orgValue })
        screen.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(activity.getString(R.string.minimum_recipients), ShadowToast.getTextOfLatestToast())
        assertTrue(StubServer.gateway().bank.collects.isEmpty())
    }

    /** The payer's received requests (16) and the first one's details (40). */
    private fun payersRequestDetails(): Pair<MainActivity, View> {
        customers.requestFromPayer("120.00")
        customers.loginAgain(customers.payer)
        val activity = ScreenSession.home()
        val tabs: PendingTabFragment = ScreenSession.open(activity, 16)
        val list = tabs.receivedPendingListFragment!!.requireView().findViewById<RecyclerView>(R.id.pending_tran_list)
        assertEquals(1, list.adapter!!.itemCount)
        ScreenSession.tapInRow(list, 0, R.id.card_click)
        val details = current(activity) as PendingDetailsFragment
        assertEquals("reqr@instapay", details.requireView().findViewById<TextView>(R.id.requester_ipa).text.toString())
        return activity to details.requireView()
    }

    private fun started(screen: Class<*>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = app.nextStartedActivity
            if (intent?.component?.className == screen.name) return intent
            Thread.sleep(20)
        }
        throw AssertionError(screen.simpleName + " was not started")
    }

    /** Types [pin] on the secure pad the confirmation opened, then its done key. */
    private fun enterPin(pin: String) {
        val pad = Robolectric.buildActivity(SecureInputActivity::class.java, started(SecureInputActivity::class.java)).setup().get()
        val keys = intArrayOf(com.zalbetix.meezapaysl.R.id.sl_key_0, com.zalbetix.meezapaysl.R.id.sl_key_1,
            com.zalbetix.meezapaysl.R.id.sl_key_2, com.zalbetix.meezapaysl.R.id.sl_key_3, com.zalbetix.meezapaysl.R.id.sl_key_4,
            com.zalbetix.meezapaysl.R.id.sl_key_5, com.zalbetix.meezapaysl.R.id.sl_key_6, com.zalbetix.meezapaysl.R.id.sl_key_7,
            com.zalbetix.meezapaysl.R.id.sl_key_8, com.zalbetix.meezapaysl.R.id.sl_key_9)
        pin.forEach { pad.findViewById<View>(keys[it - '0']).performClick() }
        pad.findViewById<View>(com.zalbetix.meezapaysl.R.id.sl_key_done).performClick()
    }

    @Test
    fun payerApprovesWithTheIpnPinAndTheMoneyMoves() {
        val (activity, details) = payersRequestDetails()
        details.findViewById<View>(R.id.layout_confirm).performClick()
        AppRunner.settle()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        enterPin("135790")
        AppRunner.settle(3000)

        assertEquals(PayStatusFragment::class.java, current(activity)!!.javaClass)
        assertEquals("APPROVED", StubServer.gateway().bank.collects.values.single().status)
        // 120 EGP and the off-us fee the confirmation showed (0.50).
        assertEquals(BigDecimal("629.50"), customers.payerWallet.balance)
        assertEquals(BigDecimal("10120.00"), customers.requesterAccount.balance)
    }

    @Test
    fun aWrongPinLeavesTheRequestPendingAndTheMoneyWhereItWas() {
        val (activity, details) = payersRequestDetails()
        details.findViewById<View>(R.id.layout_confirm).performClick()
        AppRunner.settle()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        enterPin("135791")
        AppRunner.settle(3000)

        val status = current(activity) as PayStatusFragment
        assertEquals("Incorrect IPN PIN", status.requireView().findViewById<TextView>(R.id.tran_status_msg).text.toString())
        assertEquals("PENDING", StubServer.gateway().bank.collects.values.single().status)
        assertEquals(BigDecimal("750.00"), customers.payerWallet.balance)
    }

    @Test
    fun payerDeclinesTheRequest() {
        val (activity, details) = payersRequestDetails()
        details.findViewById<View>(R.id.layout_decline).performClick()
        AppRunner.settle()

        assertEquals(activity.getString(R.string.request_declined), ShadowToast.getTextOfLatestToast())
        assertEquals("DECLINED", StubServer.gateway().bank.collects.values.single().status)
    }

    @Test
    fun payerBlocksTheRequesterWhoThenShowsInTheBlockedList() {
        val (activity, details) = payersRequestDetails()
        details.findViewById<View>(R.id.layout_block).performClick()
        AppRunner.settle()

        assertEquals("BLOCKED", StubServer.gateway().bank.collects.values.single().status)
        val blocked: BlockedListFragment = ScreenSession.open(activity, 24)
        assertEquals(1, blocked.requireView().findViewById<RecyclerView>(R.id.blocked_list).adapter!!.itemCount)
    }

    @Test
    fun blockOnAPendingRowBlocksTheRequesterAndEmptiesTheList() {
        customers.requestFromPayer("120.00")
        customers.loginAgain(customers.payer)
        val activity = ScreenSession.home()
        val tabs: PendingTabFragment = ScreenSession.open(activity, 16)
        val received = tabs.receivedPendingListFragment!!.requireView()

        ScreenSession.tapInRow(received.findViewById(R.id.pending_tran_list), 0, R.id.block)

        assertEquals("BLOCKED", StubServer.gateway().bank.collects.values.single().status)
        assertEquals(View.VISIBLE, received.findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun requesterSeesTheSentRequestAndItsDetails() {
        customers.requestFromPayer("75.00")
        val activity = ScreenSession.home()
        val tabs: PendingTabFragment = ScreenSession.open(activity, 16)
        tabs.tabLayout.getTabAt(1)!!.select()
        AppRunner.settle()
        val list = tabs.sentPendingListFragment!!.requireView().findViewById<RecyclerView>(R.id.pending_tran_list)
        assertEquals(1, list.adapter!!.itemCount)
        ScreenSession.tapInRow(list, 0, R.id.back)

        val details = current(activity) as SentDetailsFragment
        assertEquals("75 EGP", details.requireView().findViewById<TextView>(R.id.tv_transfer_amount).text.toString())
        assertEquals("payr@instapay", details.requireView().findViewById<TextView>(R.id.sender_ipa).text.toString())
    }
}
