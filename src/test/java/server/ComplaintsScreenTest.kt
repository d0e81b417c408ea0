/*
 * Robolectric tests that drive the complaint sheet and the complaints screens of a logged-in
 * customer against the stub server's bank, then check both what the bank stored and what the
 * screens show. setUp logs in and links one account of the customer and one payee account. It
 * makes a single transfer between them, whose txnId the saved complaint is compared with, so the
 * newest history row the sheet is opened from is expected to be that payment. The helpers depend
 * on order: sheetOfNewest opens the sheet, attachPhoto adds a camera photo to it, fill sets
 * category, subject and description, and only then is raisecomplaint clicked.
 */
package server

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.fragments.ComplaintsDetailsFragment
import com.calbedor.insta_pay.fragments.ComplaintsListFragment
import com.calbedor.insta_pay.fragments.HomeFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.insta_pay.fragments.TransactionHistory.TransactionHistoryFragment
import com.calbedor.insta_pay.fragments.TransactionStatusFragment
import com.calbedor.insta_pay.fragments.TxnHistoryComplaintBSheetFragment
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.ComplaintRequest
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/**
 * Complaints: one raised with a photo from a transaction's details (the complaint sheet), and the
 * complaints list (23) opening a complaint's details (39) with its attachment, its row showing the
 * details' status.
 */
@RunWith(RobolectricTestRunner::class)
class ComplaintsScreenTest {
    @get:Rule
    val reset = SingletonReset()

    /**
     * The customer's mobile number, also the key under which bank.customers holds the complaints
     * the assertions read back.
     */
    private val mobile = "01000000052"
    /**
     * Set in setUp from the transfer's result and compared with the txnId stored on the raised
     * complaint.
     */
    private lateinit var txnId: String

    @Before
    fun setUp() {
        ScreenSession.login(mobile)
        val bank = StubServer.gateway().bank
        // Only the customer's account with bankId "0001" is linked and given an IPA; first throws
        // NoSuchElementException if the stub holds no such account.
        val mine = bank.accountsOf(mobile).first { it.bankId == "0001" }
        mine.linked = true
        mine.ipa = "c52@instapay"
        // The payee is another customer's account at bank "0002", linked and given its own IPA and
        // holder name so the payment has a named receiver.
        val payee = bank.accountsOf("01000000093").first { it.bankId == "0002" }
        payee.linked = true
        payee.ipa = "karim@instapay"
        payee.holder = "Karim"
        // Transfers 75 with a zero fee; only the txnId of the result is kept.
        txnId = bank.transfer(mine, payee, payee.ipa, BigDecimal("75"), BigDecimal.ZERO, "K-1", "PAY", "books").txnId
    }

    private fun sheetOfNewest(activity: MainActivity): TxnHistoryComplaintBSheetFragment {
        val history: TransactionHistoryFragment = ScreenSession.open(activity, 8)
        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out the RecyclerView at 1080 wide and up to 1920 high makes it bind
        // its rows; without it findViewHolderForAdapterPosition(0) returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // Position 0 is the newest transaction; clicking its row puts its
        // TransactionStatusFragment in fragment_frame once the main looper settles.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRunner.settle()
        val details = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as TransactionStatusFragment
        // complain_layout on the details opens the complaint bottom sheet, which is only looked up
        // after settle(300) has run its showing.
        details.requireView().findViewById<View>(R.id.complain_layout).performClick()
        AppRunner.settle(300)
        // single() fails the test if no sheet, or more than one, is attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<TxnHistoryComplaintBSheetFragment>().single()
    }

    private fun attachPhoto(activity: MainActivity, sheet: TxnHistoryComplaintBSheetFragment) {
        // Granted before the attachment tap, since the test then expects a camera intent rather
        // than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        sheet.requireView().findViewById<View>(R.id.attachment_layout).performClick()
        // Item 0 of the dialog the attachment tap shows is expected to start the camera, which the
        // next assertion checks by the intent's action.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.action)
        // An 8x8 bitmap returned under the "data" extra, the key under which IMAGE_CAPTURE returns
        // its thumbnail.
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Delivers RESULT_OK for the camera intent to the activity, as if a photo had been taken.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        AppRunner.settle(300)
    }

    private fun fill(sheet: TxnHistoryComplaintBSheetFragment) {
        val view = sheet.requireView()
        // Position 1 of the category spinner is chosen; the refusal test sets the same position
        // and leaves the subject empty.
        sheet.spinner_complint_list.spinner.setSelection(1)
        view.findViewById<EditText>(R.id.Subject).setText("Not received")
        view.findViewById<EditText>(R.id.Description).setText("Karim did not get the money")
    }

    @Test
    fun complaintFromATransactionIsRaisedWithItsPhoto() {
        val activity = ScreenSession.home()
        val sheet = sheetOfNewest(activity)
        attachPhoto(activity, sheet)
        // One photo attached gives one row in the sheet's photo list.
        assertEquals(1, sheet.requireView().findViewById<RecyclerView>(R.id.ss_recyclerview).adapter!!.itemCount)
        fill(sheet)
        sheet.requireView().findViewById<View>(R.id.raisecomplaint).performClick()
        AppRunner.settle()

        // single() also proves that exactly one complaint was stored for the customer.
        val saved = StubServer.gateway().bank.customers[mobile]!!.complaints.single()
        assertEquals(txnId, saved["txnId"])
        assertEquals("Not received", saved["subject"])
        // The stored attachments are a Gson JsonArray; the one photo sent gives size 1.
        assertEquals(1, (saved["attachments"] as com.google.gson.JsonArray).size())
        // A successful raise removes the sheet and leaves a dialog showing.
        assertTrue(!sheet.isAdded)
        val dialog = ShadowAlertDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aPhotoRemovedBeforeSendingIsNotSent() {
        val activity = ScreenSession.home()
        val sheet = sheetOfNewest(activity)
        attachPhoto(activity, sheet)
        val photos = sheet.requireView().findViewById<RecyclerView>(R.id.ss_recyclerview)
        // Tapping item_remove in row 0 drops the photo from the adapter before the complaint is
        // sent.
        ScreenSession.tapInRow(photos, 0, R.id.item_remove)
        assertEquals(0, photos.adapter!!.itemCount)
        fill(sheet)
        sheet.requireView().findViewById<View>(R.id.raisecomplaint).performClick()
        AppRunner.settle()

        val saved = StubServer.gateway().bank.customers[mobile]!!.complaints.single()
        // The complaint is still stored, with an empty attachments array.
        assertEquals(0, (saved["attachments"] as com.google.gson.JsonArray).size())
    }

    @Test
    fun complaintWithoutSubjectIsRefusedOnTheSheet() {
        val activity = ScreenSession.home()
        val sheet = sheetOfNewest(activity)
        // A category is chosen but no subject typed, so the raise is refused with the
        // please_enter_subject toast.
        sheet.spinner_complint_list.spinner.setSelection(1)
        sheet.requireView().findViewById<View>(R.id.raisecomplaint).performClick()
        assertEquals(activity.getString(R.string.please_enter_subject), ShadowToast.getTextOfLatestToast())
        // Nothing reaches the bank: the customer's complaint list stays empty.
        assertTrue(StubServer.gateway().bank.customers[mobile]!!.complaints.isEmpty())
    }

    @Test
    fun complaintsListOpensAComplaintWithItsAttachment() {
        val activity = ScreenSession.home()
        val sheet = sheetOfNewest(activity)
        attachPhoto(activity, sheet)
        fill(sheet)
        sheet.requireView().findViewById<View>(R.id.raisecomplaint).performClick()
        AppRunner.settle()

        val screen: ComplaintsListFragment = ScreenSession.open(activity, 23)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.complaint_list)
        assertEquals(1, list.adapter!!.itemCount)
        // Tapping the complaintlist view in row 0 puts ComplaintsDetailsFragment in
        // fragment_frame.
        ScreenSession.tapInRow(list, 0, R.id.complaintlist)

        val details = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as ComplaintsDetailsFragment
        val view = details.requireView()
        // text_refernce_complain shows the subject typed in fill.
        assertEquals("Not received", view.findViewById<TextView>(R.id.text_refernce_complain).text.toString())
        val status = view.findViewById<TextView>(R.id.tv_status)
        // A newly raised complaint shows the pending_status string.
        assertEquals(activity.getString(R.string.pending_status), status.text.toString())
        val row = list.getChildAt(0).findViewById<TextView>(R.id.queryStatus)
        // The row's status text and colour are compared with the details' as one pair, so both
        // must agree.
        assertEquals(status.text.toString() to status.currentTextColor, row.text.toString() to row.currentTextColor)
        assertEquals(1, view.findViewById<RecyclerView>(R.id.ss_recyclerview).adapter!!.itemCount)
    }

    /** A complaint about transaction [id], raised with the app's own request. */
    private fun raise(id: String) {
        // Builds the request directly and sends it through ScreenSession, so the complaint exists
        // before any screen opens; only txnId, subject and category are set.
        val complaint = ComplaintRequest()
        complaint.txnId = id
        complaint.subject = "Not received"
        complaint.category = "Send money"
        ScreenSession.send(OliveRequest(38, 32, complaint))
    }

    @Test
    fun anAppRecreatedAfterItsProcessDiedOpensHomeInsteadOfTheComplaintShown() {
        raise(txnId)
        val activity = ScreenSession.home()
        val screen: ComplaintsListFragment = ScreenSession.open(activity, 23)
        ScreenSession.tapInRow(screen.requireView().findViewById(R.id.complaint_list), 0, R.id.complaintlist)
        // Precondition for the recreation below: the details screen is the one showing.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) is ComplaintsDetailsFragment)

        // The process dies in the background, and the complaint the screen shares with it.
        ComplaintsDetailsFragment::class.java.getDeclaredField("complaints").apply { isAccessible = true }.set(null, null)
        ScreenSession.controller.recreate()
        AppRunner.settle()
        // controller.get() returns the recreated activity; the old activity reference would point
        // at the destroyed one.
        assertTrue(ScreenSession.controller.get().supportFragmentManager.findFragmentById(R.id.fragment_frame) is HomeFragment)
    }

    @Test
    fun complaintsListSearchKeepsTheMatchingPayees() {
        val bank = StubServer.gateway().bank
        val mine = bank.accountsOf(mobile).first { it.bankId == "0001" }
        // A second payee account at bank "0002" with the IPA laila@instapay and no holder name
        // set.
        val other = bank.accountsOf("01000000094").first { it.bankId == "0002" }
        other.linked = true
        other.ipa = "laila@instapay"
        val second = bank.transfer(mine, other, other.ipa, BigDecimal("20"), BigDecimal.ZERO, "L-1", "PAY", "lunch").txnId
        // Each of the two transfers gets one complaint through raise, so the list starts with two
        // rows.
        for (id in listOf(txnId, second)) raise(id)
        val activity = ScreenSession.home()
        val screen: ComplaintsListFragment = ScreenSession.open(activity, 23)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.complaint_list)
        assertEquals(2, list.adapter!!.itemCount)

        // Typed in capitals, the search is expected to keep only the complaint about the payment
        // to laila@instapay, so the match ignores case.
        screen.requireView().findViewById<EditText>(R.id.search_vpa).setText("LAILA")
        // Checked without a settle, so the list is filtered as soon as the text changes.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
