/*
 * Opens screens straight from MainActivity by calling onFragmentInteraction with a screen id and
 * its argument, then checks each screen's own behaviour: FAQ tabs and search, the web view's
 * address, the donation form and the history filter sheet. open finds the new fragment by its id
 * used as a tag, after letting the looper settle. The donation tests read what the form wrote into
 * IPNCache's shared transactionData. The filter test catches the outgoing history request by
 * installing Recorder as ServiceUpdateListener's listener.
 */
package com.calbedor.insta_pay.fragments

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.donations.DonationFragment
import com.calbedor.insta_pay.models.WebViewParam
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.Entity
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The screens that open from MainActivity's routes without a session. */
@RunWith(RobolectricTestRunner::class)
class NewScreensTest {
    @get:Rule
    val reset = SingletonReset()

    /**
     * Builds and sets up MainActivity with no intent extras, then gives it 300 ms before a test
     * opens screens on it.
     */
    private fun main(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRunner.settle(300)
        return activity
    }

    /**
     * Passes id and data as a screen would and returns the root view of the fragment tagged with
     * that id; the !! fails the test if no such fragment was added.
     */
    private fun open(activity: MainActivity, id: Int, data: Any?): View {
        activity.onFragmentInteraction(id, data)
        AppRunner.settle(300)
        return activity.supportFragmentManager.findFragmentByTag(id.toString())!!.requireView()
    }

    /**
     * Three topics give three tabs, and the first tab's page lists three questions before any
     * search.
     */
    @Test
    fun faqsShowOneTabPerTopicAndSearchKeepsMatchingQuestions() {
        val activity = main()
        val view = open(activity, 35, null)
        val faqs = activity.supportFragmentManager.findFragmentByTag("35") as FaqsFragment
        assertEquals(3, faqs.tabLayout.tabCount)
        val page = (faqs.childFragmentManager.fragments[0].requireView() as View).findViewById<RecyclerView>(R.id.pending_tran_list)
        assertEquals(3, page.adapter!!.itemCount)

        // The query is typed into the parent screen's field, and the count is then read from the
        // child page's list already held in page.
        view.findViewById<OliveEditText>(R.id.search_faq).setText("fee")
        AppRunner.settle(200)
        // Only the question whose answer speaks of the bank's fee.
        assertEquals(1, page.adapter!!.itemCount)
    }

    @Test
    fun webViewLoadsTheAddressItIsGiven() {
        val activity = main()
        val param = WebViewParam()
        param.url = "https://example.com/about"
        // The web view takes a WebViewParam as its data; the shadow's lastLoadedUrl shows the
        // address was actually loaded, not only stored.
        val view = open(activity, 32, param)
        assertEquals("https://example.com/about", shadowOf(view.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    private fun donationEntity(): Entity {
        val entity = Entity()
        entity.entityNameEn = "Food Bank"
        entity.entityNameAr = "بنك الطعام"
        entity.bankAccNumber = "1002003004"
        entity.bankId = "NBE"
        return entity
    }

    /**
     * Its bank, CIB, differs from the entity's NBE; the test expects isOnus N for this pair.
     */
    private fun payingAccount(): Account {
        val account = Account()
        account.ipa = "salma@instapay"
        account.name = "Salma Adel"
        account.bankId = "CIB"
        return account
    }

    @Test
    fun donationPaysTheEntityAccountThenOpensItsConfirmation() {
        val activity = main()
        // The paying account goes into the shared transactionData before the screen opens, so the
        // form has an account to pay from.
        IPNCache.getInstance().transactionData.setAccount(payingAccount())
        val view = open(activity, 45, donationEntity())
        view.findViewById<OliveEditText>(R.id.edit_amount).setText("150")
        view.findViewById<View>(R.id.btn_next).performClick()

        val data = IPNCache.getInstance().transactionData
        assertEquals("1002003004.NBE@account.ipn", data.payeeIPA)
        assertEquals("Food Bank", data.payeeName)
        // The typed 150 is stored with two decimals as 150.00.
        assertEquals("150.00", data.amount)
        assertEquals("N", data.isOnus)
        // The reason is DONATION- followed by the entity's English name.
        assertEquals("DONATION-Food Bank", data.reasonForTransfer)
        // Screen 46 being current shows the form moved on after Next.
        assertEquals(46, activity.currentFragmentId)
    }

    @Test
    fun donationWithoutAmountStaysAndAsksForIt() {
        val activity = main()
        IPNCache.getInstance().transactionData.setAccount(payingAccount())
        val view = open(activity, 45, donationEntity())
        // With no amount, Next shows the please_enter_amount toast and the form stays on screen
        // 45.
        view.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(activity.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast())
        assertEquals(45, activity.currentFragmentId)
    }

    /** Records what the history screen would receive. */
    private class Recorder : ServiceUpdateListener.ServiceUpdateNotification {
        /**
         * Set by both callbacks, so the wait ends on whichever answer comes, and the test then
         * inspects the request that was sent.
         */
        var request: OliveRequest? = null
        override fun onSuccessResponse(request: OliveRequest?, result: Result<*>?) {
            this.request = request
        }

        override fun onFailureResponse(request: OliveRequest?, result: Result<*>?) {
            this.request = request
        }

        override fun onCommonLibResponse(code: Int, data: Any?) {}
    }

    private fun filterSheet(activity: MainActivity): TxnHistoryFilterBSheetFragment {
        // Starts from an empty TxnHistoryRequest, shown under tag TAG and settled so its view
        // exists.
        val sheet = TxnHistoryFilterBSheetFragment.newInstance(TxnHistoryRequest())
        sheet.show(activity.supportFragmentManager, "TAG")
        AppRunner.settle(200)
        return sheet
    }

    @Test
    fun filterSheetSendsTheHistoryRequestWithItsFilters() {
        val activity = main()
        val sheet = filterSheet(activity)
        val recorder = Recorder()
        // Installed after the sheet is shown and before apply, so it receives the request apply
        // sends.
        ServiceUpdateListener.getInstance(activity).setListener(recorder)
        val view = sheet.requireView()
        // Amount 250, the send filter and the week period are chosen; send is expected to go out
        // as subTxnType DEBIT, and the week fills both dates.
        view.findViewById<OliveEditText>(R.id.edit_amount).setText("250")
        view.findViewById<View>(R.id.filter_send).performClick()
        view.findViewById<View>(R.id.period_week).performClick()
        view.findViewById<View>(R.id.btn_apply).performClick()
        val end = System.currentTimeMillis() + 20000
        // Settles in 100 ms steps for up to 20 seconds until either callback stores a request.
        while (recorder.request == null && System.currentTimeMillis() < end) AppRunner.settle(100)

        // Type 31 is the request the sheet sends on apply, starting from page 1.
        assertEquals(31, recorder.request!!.requestType)
        val sent = recorder.request!!.requestData as TxnHistoryRequest
        assertTrue(sent.isFiltersApplied)
        assertEquals("250", sent.amount)
        assertEquals("DEBIT", sent.subTxnType)
        assertEquals(1, sent.pageNo)
        assertNotNull(sent.fromDate)
        assertNotNull(sent.toDate)
    }

    @Test
    fun filterSheetRefusesAPeriodWithOneEnd() {
        val activity = main()
        val sheet = filterSheet(activity)
        val view = sheet.requireView()
        // Only the from date is set, so apply shows the select_both_dates toast and the sheet
        // stays added.
        view.findViewById<OliveEditText>(R.id.edit_from_date).setText("01-01-2026")
        view.findViewById<View>(R.id.btn_apply).performClick()
        assertEquals(activity.getString(R.string.select_both_dates), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isAdded)
    }

    @Test
    fun filterSheetResetClearsEveryFilter() {
        val activity = main()
        val view = filterSheet(activity).requireView()
        // A name and the collect filter are set first; after reset the name is empty and collect
        // is no longer selected.
        view.findViewById<OliveEditText>(R.id.edit_name).setText("Omar")
        view.findViewById<View>(R.id.filter_collect).performClick()
        view.findViewById<View>(R.id.btn_reset).performClick()
        assertEquals("", view.findViewById<TextView>(R.id.edit_name).text.toString())
        assertTrue(!view.findViewById<View>(R.id.filter_collect).isSelected)
    }
}
