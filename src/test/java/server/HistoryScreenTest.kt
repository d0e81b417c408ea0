/*
 * Robolectric tests of the transaction history screen against a stub bank seeded in setUp. Each
 * test opens the history and drives its list, search box, filter sheet or a row, then checks the
 * adapter's count and the fields that txReq keeps, such as page, search, dates and uid. setUp
 * makes twelve transfers from the customer's linked account, eight to Omar and then four to Mona,
 * each of 10 times its index, and puts every ref at the front of refs, so refs[0] is the newest:
 * Mona's fourth, of 40. The tests expect pages of 10 rows, so the twelve arrive as 10 and then 2.
 * RecyclerViews are measured and laid out before rows are read, since only laid-out rows are
 * bound.
 */
package server

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.fragments.ManageAccountDetailsFragment
import com.calbedor.insta_pay.fragments.ManageAccountListFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.insta_pay.fragments.TransactionHistory.TransactionHistoryFragment
import com.calbedor.insta_pay.fragments.TransactionStatusFragment
import com.calbedor.insta_pay.fragments.TxnHistoryFilterBSheetFragment
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * Transaction history (screen 8) of a customer whose payments the stub bank made (8 to Omar, then 4 to
 * Mona): pages as the list is scrolled to its end, the server's search, the filter sheet and its chip,
 * a transaction's details (9) and its receipt shared.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    @get:Rule
    val reset = SingletonReset()

    private val mobile = "01000000051"
    /**
     * Refs of the seeded transfers, newest first.
     */
    private val refs = ArrayList<String>()

    @Before
    fun setUp() {
        ScreenSession.login(mobile)
        val bank = StubServer.gateway().bank
        val mine = bank.accountsOf(mobile).first { it.bankId == "0001" }
        mine.linked = true
        mine.ipa = "c51@instapay"
        // Omar's eight are made first and Mona's four last, so Mona's are the newest and fill the
        // top of the list.
        for ((name, count) in listOf("Omar" to 8, "Mona" to 4)) {
            // Omar's account belongs to 01000000091 and Mona's to 01000000092, both at bank
            // "0002".
            val payee = bank.accountsOf(if (name == "Omar") "01000000091" else "01000000092").first { it.bankId == "0002" }
            payee.linked = true
            payee.ipa = name.lowercase() + "@instapay"
            payee.holder = name
            for (i in 1..count) {
                // The amount is 10 * i, so Mona-4 is 40 and, being made last, ends up at refs[0].
                refs.add(0, bank.transfer(mine, payee, payee.ipa, BigDecimal(10 * i), BigDecimal.ZERO, "$name-$i", "PAY", "gift $i").ref)
            }
        }
    }

    private fun history(activity: MainActivity): TransactionHistoryFragment = ScreenSession.open(activity, 8)

    private fun rows(screen: TransactionHistoryFragment): RecyclerView = screen.requireView().findViewById(R.id.recyclerView)

    private fun scrollToEnd(list: RecyclerView) {
        // A fixed height of 400 gives the list a bounded viewport, so scrollBy(0, 100_000) carries
        // it to its last row and the settle lets the next page load.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        list.scrollBy(0, 100_000)
        AppRunner.settle()
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUntilAnEmptyOne() {
        val screen = history(ScreenSession.home())
        val list = rows(screen)
        // The first page shows 10 of the 12 payments.
        assertEquals(10, list.adapter!!.itemCount)

        scrollToEnd(list)
        // Page 2 adds the 2 oldest payments to Omar: 12 rows, with pageNo 2.
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals(2, screen.txReq.pageNo)

        // Page 3 is empty: the rows stay and no further page is expected.
        scrollToEnd(list)
        assertEquals(12, list.adapter!!.itemCount)
        // The empty page 3 sets newPageExist to false and leaves the list visible with its 12
        // rows.
        assertEquals(false, screen.newPageExist)
        assertEquals(View.VISIBLE, list.visibility)
        // Scrolling up and back to the end does not move pageNo past 3.
        list.scrollBy(0, -200)
        scrollToEnd(list)
        assertEquals(3, screen.txReq.pageNo)
    }

    @Test
    fun aDonationRowsPlaceReusedForAPaymentShowsThePayeeName() {
        val bank = StubServer.gateway().bank
        val mine = bank.accountsOf(mobile).first { it.bankId == "0001" }
        val charity = bank.accountsOf("01000000093").first { it.bankId == "0002" }
        // A payment whose remark starts with "DONATION-" is added to the account of 01000000093;
        // every row bound after scrolling must keep its name view visible.
        bank.transfer(mine, charity, "charity@instapay", BigDecimal("5"), BigDecimal.ZERO, "D-1", "PAY", "DONATION-Food Bank")
        val list = rows(history(ScreenSession.home()))
        scrollToEnd(list)
        for (i in 0 until list.childCount) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById<View>(R.id.name).visibility)
        }
    }

    @Test
    fun searchAsksTheServerFromThreeCharacters() {
        val screen = history(ScreenSession.home())
        val search = screen.requireView().findViewById<EditText>(R.id.search_vpa)
        // Two characters are below the threshold: the list keeps its first page of 10.
        search.setText("mo")
        AppRunner.settle()
        assertEquals(10, rows(screen).adapter!!.itemCount)

        search.setText("mona")
        AppRunner.settle()
        // With four characters the server's search returns Mona's 4 payments, and txReq.search
        // holds the text.
        assertEquals(4, rows(screen).adapter!!.itemCount)
        assertEquals("mona", screen.txReq.search)
    }

    private fun applyFilter(activity: MainActivity, screen: TransactionHistoryFragment, name: String) {
        screen.requireView().findViewById<View>(R.id.layout_filter).performClick()
        AppRunner.settle(300)
        // The filter sheet is found by the tag "TAG".
        val sheet = activity.supportFragmentManager.findFragmentByTag("TAG") as TxnHistoryFilterBSheetFragment
        sheet.requireView().findViewById<EditText>(R.id.edit_name).setText(name)
        // period_week adds a second filter, so the counter reads 2 together with the name.
        sheet.requireView().findViewById<View>(R.id.period_week).performClick()
        sheet.requireView().findViewById<View>(R.id.btn_apply).performClick()
        AppRunner.settle()
    }

    /** Taps the delete icon of the filter chip that shows [text]. */
    private fun removeChip(screen: TransactionHistoryFragment, text: String) {
        val chips = screen.requireView().findViewById<RecyclerView>(R.id.recycler_filters)
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        chips.layout(0, 0, 1080, 200)
        // Every chip must be bound for findViewHolderForAdapterPosition, hence the measure and
        // layout above; single() fails if no chip, or more than one, shows text.
        val chip = (0 until chips.adapter!!.itemCount).map { chips.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.item_filter_text).text.toString() == text }
        chip.findViewById<View>(R.id.item_image_delete).performClick()
        AppRunner.settle()
    }

    @Test
    fun filterSheetNarrowsTheListAndRemovingItsChipsRestoresIt() {
        val activity = ScreenSession.home()
        val screen = history(activity)
        applyFilter(activity, screen, "Mona")
        // Filtering by Mona leaves her 4 payments.
        assertEquals(4, rows(screen).adapter!!.itemCount)
        val counter = screen.requireView().findViewById<TextView>(R.id.filter_counter)
        assertEquals("2", counter.text.toString())

        // The period stays: the request is rebuilt from the remaining chip.
        removeChip(screen, "Mona")
        assertEquals(10, rows(screen).adapter!!.itemCount)
        assertEquals("1", counter.text.toString())
        // isFiltersApplied stays true and fromDate stays set because the week chip remains.
        assertTrue(screen.txReq.isFiltersApplied)
        assertNotNull(screen.txReq.fromDate)

        // The period chip's text is fromDate, " - " and toDate.
        removeChip(screen, screen.txReq.fromDate + " - " + screen.txReq.toDate)
        assertEquals(10, rows(screen).adapter!!.itemCount)
        // With no chips left, the chip list is hidden and the filter view shown.
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.recycler_filters).visibility)
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.filter).visibility)
    }

    @Test
    fun anAccountsHistoryKeepsToThatAccountUnderAFilter() {
        val bank = StubServer.gateway().bank
        // The savings account at bank "0001" is the one whose history is opened, while a CURRENT
        // account pays Omar 5.
        val mine = bank.accountsOf(mobile).first { it.type == "SAVINGS" && it.bankId == "0001" }
        val current = bank.accountsOf(mobile).first { it.type == "CURRENT" }
        val omar = bank.accountsOf("01000000091").first { it.bankId == "0002" }
        bank.transfer(current, omar, omar.ipa, BigDecimal("5"), BigDecimal.ZERO, "C-1", "PAY", "coffee")
        mine.pinHash = "set"
        val activity = ScreenSession.home()
        val accounts: ManageAccountListFragment = ScreenSession.open(activity, 10)
        // Row 0 of acc_list is expected to be the savings account, as the uid assertion below
        // checks.
        ScreenSession.tapInRow(accounts.requireView().findViewById(R.id.acc_list), 0, R.id.home_acc_list)
        val details = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as ManageAccountDetailsFragment
        // transaction_layout opens a TransactionHistoryFragment for that account in
        // fragment_frame.
        details.requireView().findViewById<View>(R.id.transaction_layout).performClick()
        AppRunner.settle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as TransactionHistoryFragment

        // The current account's payment to Omar is not this account's.
        applyFilter(activity, screen, "Omar")
        // Only the account's own 8 payments to Omar are listed, not the current account's 5.
        assertEquals(8, rows(screen).adapter!!.itemCount)
        // The filter keeps txReq.uid on the opened account.
        assertEquals(mine.uid, screen.txReq.uid)
    }

    private fun openNewest(activity: MainActivity): TransactionStatusFragment {
        val list = rows(history(activity))
        // Same measure and layout as in scrollToEnd, but up to 1920 high so row 0 is bound and can
        // be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRunner.settle()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as TransactionStatusFragment
    }

    @Test
    fun rowOpensTheTransactionDetails() {
        val activity = ScreenSession.home()
        val details = openNewest(activity).requireView()
        // The newest row is Mona's 40, whose ref is refs[0].
        assertEquals(refs[0], details.findViewById<TextView>(R.id.reference_id).text.toString())
        assertEquals("Mona", details.findViewById<TextView>(R.id.receiver_name).text.toString())
        assertEquals("40 EGP", details.findViewById<TextView>(R.id.tran_amount).text.toString())

        // Back on the history, its first page is loaded again.
        activity.onBackPressed()
        // Going back reloads the first page: 10 rows.
        AppRunner.settle()
        assertEquals(10, rows(activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as TransactionHistoryFragment).adapter!!.itemCount)
    }

    @Test
    fun shareReceiptSendsTheReceiptImageAndRestoresTheScreen() {
        val activity = ScreenSession.home()
        val details = openNewest(activity).requireView()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        details.findViewById<View>(R.id.btn_share_receipt).performClick()
        AppRunner.settle()

        var chooser = shadowOf(activity).nextStartedActivityForResult
        // Drains the started-for-result intents until one with ACTION_CHOOSER is found, or null
        // when none is left.
        while (chooser != null && chooser.intent.action != Intent.ACTION_CHOOSER) chooser = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(chooser)
        val share = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM))
        // complain_layout is hidden while the share is under way.
        assertEquals(View.GONE, details.findViewById<View>(R.id.complain_layout).visibility)

        // Delivering RESULT_OK for the chooser brings complain_layout back.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        AppRunner.settle(300)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.complain_layout).visibility)
    }
}
