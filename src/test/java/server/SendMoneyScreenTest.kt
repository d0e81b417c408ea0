/*
 * Drives MainActivity's real fragments against the shared stub server. setUp prepares the payer's
 * bank-0001 account and registers a second customer as the payee. Each test reaches the send tab
 * through home() and fills in a payee from a tab, a sheet, the favourites, the recents or the
 * phone book, before moving on to the confirmation fragment. confirmWithPin then clicks confirm,
 * finds the secure pad among the started activities, types the PIN and returns the status
 * fragment's view. Assertions read the screens' text and the stub bank's Bank.Acct balances, which
 * change as payments settle.
 */
package server

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.custom.AddFavouriteBottomSheet
import com.calbedor.insta_pay.custom.CustomBottomSheetBankList
import com.calbedor.insta_pay.custom.CustomBottomSheetFavoriteList
import com.calbedor.insta_pay.custom.RecentTransactionsBottomSheet
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.PayStatusFragment
import com.calbedor.insta_pay.fragments.QrCodePayFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.insta_pay.fragments.SendMoneyConfirmationFragment
import com.calbedor.insta_pay.fragments.SendMoneyFragment
import com.calbedor.insta_pay.models.ScanQrData
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.BeneIpa
import com.calbedor.oliveipn.transport.model.BeneIpaRequest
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
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import com.zalbetix.meezapaysl.R as SL

/**
 * Send money from the send tab of the main screen (11) against the stub server: the payee typed or
 * picked on each tab, the confirmation (12) with the bank's fee, the IPN PIN on the secure pad, the
 * payment and its status screen (13) with what it offers; a scanned merchant paid from the QR pay screen (22). The customer's Nile Bank savings account is
 * linked as an enrolment leaves it (an IPA and the IPN PIN 135790, set in the bank's state); the payee
 * is a second registered customer.
 */
@RunWith(RobolectricTestRunner::class)
class SendMoneyScreenTest {
    @get:Rule
    val reset = SingletonReset()

    /**
     * setUp logs in with this number and takes its first account at bank 0001.
     */
    private val mobile = "01000000051"
    private val payee = "01000000077"
    private lateinit var main: MainActivity
    private lateinit var mine: Bank.Acct

    /**
     * The stored PIN hash is the hex SHA-256 of uid|135790, which is why confirmWithPin types
     * 135790 by default. linked and ipa set up the account as an enrolment would.
     */
    @Before
    fun setUp() {
        SecureLibraryBinding.register(RuntimeEnvironment.getApplication())
        ScreenSession.login(mobile)
        mine = bank().accountsOf(mobile).first { it.bankId == "0001" }
        mine.linked = true
        mine.ipa = "c51@instapay"
        mine.pinHash = Hsm.hex(Hsm.sha256(mine.uid + "|135790"))
        // Registers the payee so that the stub bank holds the accounts payeeAccount looks up.
        AppSide.registered(payee)
    }

    private fun bank() = StubServer.gateway().bank

    /**
     * first throws NoSuchElementException when the payee has no account at that bank id.
     */
    private fun payeeAccount(bankId: String) = bank().accountsOf(payee).first { it.bankId == bankId }

    /** Home and the token exchange the login screen starts (18). */
    private fun home() {
        main = ScreenSession.home()
        // The token exchange is posted by hand because the login screen that would post it is
        // bypassed. settle then gives it two seconds.
        ServiceUpdateListener.getInstance(main).passData(OliveRequest(2, 18, null))
        AppRunner.settle(2000)
    }

    /** Home, then the send tab. */
    private fun sendTab(): View {
        home()
        main.findViewById<View>(R.id.layout_transfer).performClick()
        AppRunner.settle(500)
        // The cast fails if the transfer tap did not put SendMoneyFragment in fragment_frame.
        return (screen() as SendMoneyFragment).requireView()
    }

    private fun screen(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragment_frame)

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.tap(id: Int, wait: Long = 1500) {
        findViewById<View>(id).performClick()
        AppRunner.settle(wait)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * single() fails when no sheet of that type is attached, or when more than one is.
     */
    private fun <T : Fragment> sheet(type: Class<T>): T = main.supportFragmentManager.fragments.filterIsInstance(type).single()

    /** Confirms on the confirmation screen and types [pin] on the secure pad the library starts. */
    private fun confirmWithPin(pin: String = "135790"): View {
        (screen() as SendMoneyConfirmationFragment).requireView().findViewById<View>(R.id.btn_confirm).performClick()
        // Activities started before the pad are skipped. If none of them is the pad, started ends
        // up null.
        var started = AppRunner.awaitNextActivity(main)
        while (started != null && started.component?.className != SecureInputActivity::class.java.name) {
            started = AppRunner.awaitNextActivity(main)
        }
        val pad = Robolectric.buildActivity(SecureInputActivity::class.java, started).setup().get()
        val keys = intArrayOf(SL.id.sl_key_0, SL.id.sl_key_1, SL.id.sl_key_2, SL.id.sl_key_3, SL.id.sl_key_4,
            SL.id.sl_key_5, SL.id.sl_key_6, SL.id.sl_key_7, SL.id.sl_key_8, SL.id.sl_key_9)
        for (c in pin) pad.findViewById<View>(keys[c - '0']).performClick()
        pad.findViewById<View>(SL.id.sl_key_done).performClick()
        // The three-second wait lets the payment and the switch to PayStatusFragment finish before
        // the cast.
        AppRunner.settle(3000)
        return (screen() as PayStatusFragment).requireView()
    }

    private fun confirmation(): View = (screen() as SendMoneyConfirmationFragment).requireView()

    @Test
    fun mobileNumberIsPaidWithTheFeeAndThePin() {
        val send = sendTab()
        send.type(R.id.et_mobile_no, payee)
        send.type(R.id.edit_amountt, "100")
        send.tap(R.id.btn_next)
        assertEquals("Customer $payee", confirmation().text(R.id.receiver))
        // A 100 transfer to a mobile number adds a 0.50 fee. The payer goes from 10,000.00 to
        // 9,899.50, and the payee's bank-0003 account goes from 750.00 to 850.00.
        assertEquals("100.50 EGP", confirmation().text(R.id.total_amount))

        val status = confirmWithPin()

        assertEquals(main.getString(R.string.transaction_successful), status.text(R.id.title_text))
        assertEquals(BigDecimal("850.00"), payeeAccount("0003").balance)
        assertEquals(BigDecimal("9899.50"), mine.balance)
    }

    @Test
    fun ipaIsVerifiedAndPaidOnUs() {
        // Both accounts are at bank 0001, and the total shows no fee. The payee's 10,000.00
        // becomes 10,100.00.
        payeeAccount("0001").apply { linked = true; ipa = "mona@instapay" }
        val send = sendTab()
        send.tap(R.id.ipa_layout)
        send.type(R.id.edit_ipa, "Mona")
        send.type(R.id.edit_amountt, "100")
        send.tap(R.id.btn_next)
        assertEquals("mona@instapay", confirmation().text(R.id.receiver_ipa))
        assertEquals("100 EGP", confirmation().text(R.id.total_amount))

        val status = confirmWithPin()

        assertEquals(main.getString(R.string.transaction_successful), status.text(R.id.title_text))
        assertEquals(BigDecimal("10100.00"), payeeAccount("0001").balance)
    }

    @Test
    fun scannedMerchantIsPaidWithTheTipOnTheQrScreen() {
        payeeAccount("0003").apply { linked = true; ipa = "shop@instapay" }
        home()
        // Request 22 opens the QR pay screen directly with the scanned data, without the camera.
        main.onFragmentInteraction(22, ScanQrData().apply { payeeIPA = "shop@instapay"; payeeName = "Corner Shop"; amount = "100" })
        AppRunner.settle(1500)
        val qr = (screen() as QrCodePayFragment).requireView()
        qr.type(R.id.tip_amount, "5")
        qr.tap(R.id.btn_confirm)
        // The scanned 100, plus the 5 tip and the 0.50 fee, gives 105.50, leaving the payer at
        // 9,894.50.
        assertEquals("105.50 EGP", confirmation().text(R.id.total_amount))

        val status = confirmWithPin()

        assertEquals(main.getString(R.string.transaction_successful), status.text(R.id.title_text))
        assertEquals(BigDecimal("9894.50"), mine.balance)
    }

    @Test
    fun accountOfTheBankPickedIsPaid() {
        val to = payeeAccount("0002")
        val send = sendTab()
        send.tap(R.id.account_layout)
        send.tap(R.id.et_bank_name)
        val bankSheet = sheet(CustomBottomSheetBankList::class.java).requireView()
        val banks = bankSheet.findViewById<RecyclerView>(R.id.list_banks)
        val count = banks.adapter!!.itemCount
        // A search with no match must empty the list, and clearing the search must restore the
        // full count before a row is picked.
        bankSheet.findViewById<EditText>(R.id.search_bank).setText("no such bank")
        assertEquals(0, banks.adapter?.itemCount ?: 0)
        bankSheet.findViewById<EditText>(R.id.search_bank).setText("")
        assertEquals(count, banks.adapter!!.itemCount)
        // Row 1 is the second bank in the list, and the name it fills in is asserted next.
        ScreenSession.tapInRow(banks, 1, R.id.bank_item)
        assertEquals("Delta Bank", send.text(R.id.et_bank_name))
        send.type(R.id.edit_account_number, to.number)
        send.type(R.id.edit_customer_name, "Customer $payee")
        send.type(R.id.edit_amountt, "250")
        send.tap(R.id.btn_next)
        // The receiver address joins the account number, the picked bank's code 0002 and
        // account.ipn.
        assertEquals(to.number + ".0002@account.ipn", confirmation().text(R.id.receiver_ipa))

        confirmWithPin()

        // The payee's bank-0002 account goes from 5,000.00 to 5,250.00.
        assertEquals(BigDecimal("5250.00"), to.balance)
    }

    @Test
    fun ibanIsPaid() {
        val to = payeeAccount("0002")
        val send = sendTab()
        send.tap(R.id.account_layout)
        send.tap(R.id.card_iban)
        send.tap(R.id.et_bank_name)
        val banks = sheet(CustomBottomSheetBankList::class.java).requireView().findViewById<RecyclerView>(R.id.list_banks)
        ScreenSession.tapInRow(banks, 1, R.id.bank_item)
        send.type(R.id.edit_iban_number, "380002000100" + to.number)
        send.type(R.id.edit_customer_name, "Customer $payee")
        send.type(R.id.edit_amountt, "250")
        send.tap(R.id.btn_next)
        assertEquals("EG380002000100" + to.number + ".0002@account.ipn", confirmation().text(R.id.receiver_ipa))

        confirmWithPin()

        assertEquals(BigDecimal("5250.00"), to.balance)
    }

    @Test
    fun cardOfThePayersBankIsPaidWithTheTotalShown() {
        val to = payeeAccount("0001")
        val send = sendTab()
        send.tap(R.id.card_layout)
        // The card number is split into groups of four, with the last field taking the rest.
        send.type(R.id.card1, to.card.substring(0, 4))
        send.type(R.id.card2, to.card.substring(4, 8))
        send.type(R.id.card3, to.card.substring(8, 12))
        send.type(R.id.card4, to.card.substring(12))
        send.type(R.id.et_card_holder_name, "Customer $payee")
        send.type(R.id.edit_amountt, "60")
        send.tap(R.id.btn_next)
        assertEquals(to.card + "@card.ipn", confirmation().text(R.id.receiver_ipa))
        // A card at the payer's own bank still carries the 0.50 fee. The total is 60.50, the payer
        // ends at 9,939.50, and the payee goes from 10,000.00 to 10,060.00.
        assertEquals("60.50 EGP", confirmation().text(R.id.total_amount))

        confirmWithPin()

        assertEquals(BigDecimal("10060.00"), to.balance)
        assertEquals(BigDecimal("9939.50"), mine.balance)
    }

    /**
     * The amount is checked first and then the payee of the active tab. With an amount entered,
     * the mobile tab asks for a number, and after switching, the card tab asks for a card. The
     * screen stays on SendMoneyFragment throughout.
     */
    @Test
    fun emptyAmountThenEmptyPayeeAreRefused() {
        val send = sendTab()
        send.tap(R.id.btn_next)
        assertEquals(main.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast())
        send.type(R.id.edit_amountt, "100")
        send.tap(R.id.btn_next)
        assertEquals(main.getString(R.string.enter_mobile_number), ShadowToast.getTextOfLatestToast())
        send.tap(R.id.card_layout)
        send.tap(R.id.btn_next)
        assertEquals(main.getString(R.string.enter_card_number), ShadowToast.getTextOfLatestToast())
        assertTrue(screen() is SendMoneyFragment)
    }

    @Test
    fun quickAmountFillsTheAmount() {
        val send = sendTab()
        // The first quick-amount entry is 50.
        ScreenSession.tapInRow(send.findViewById(R.id.amount_cycle), 0, R.id.text_amount)
        assertEquals("50", send.text(R.id.edit_amountt))
    }

    private fun payMobile(amount: String): View {
        val send = sendTab()
        send.type(R.id.et_mobile_no, payee)
        send.type(R.id.edit_amountt, amount)
        send.tap(R.id.btn_next)
        return confirmWithPin()
    }

    /** The next activity started with [action], skipping others (permission screens) started before it. */
    private fun started(action: String): Intent {
        var intent = AppRunner.awaitNextActivity(main)
        while (intent != null && intent.action != action) intent = AppRunner.awaitNextActivity(main)
        return intent!!
    }

    @Test
    fun paymentOverTheReviewLimitIsInProgress() {
        // With 90,000.00 available, 60,000 is within the balance but over the review limit. The
        // status is therefore in progress, and the payee's 750.00 is unchanged.
        mine.balance = BigDecimal("90000.00")
        val status = payMobile("60000")
        assertEquals(main.getString(R.string.transaction_in_progress), status.text(R.id.title_text))
        assertEquals(BigDecimal("750.00"), payeeAccount("0003").balance)
    }

    @Test
    fun paymentOverTheBalanceIsDeclinedAndResentOnceFunded() {
        // 20,000 is more than the payer's 10,000.00 balance, so the payment is declined with the
        // bank's message.
        val status = payMobile("20000")
        assertEquals(main.getString(R.string.declined_transaction), status.text(R.id.title_text))
        assertEquals("Insufficient balance", status.text(R.id.tran_status_msg))

        mine.balance = BigDecimal("30000.00")
        status.tap(R.id.btn_resend)
        // Resend goes back to the confirmation with the same payee and amount. Its total of 20,020
        // includes a fee of 20 at this amount, against 0.50 at 100.
        assertEquals("20,020 EGP", confirmation().text(R.id.total_amount))
        val resent = confirmWithPin()

        assertEquals(main.getString(R.string.transaction_successful), resent.text(R.id.title_text))
        // 750.00 plus 20,000 gives 20,750.00.
        assertEquals(BigDecimal("20750.00"), payeeAccount("0003").balance)
    }

    @Test
    fun receiptIsSharedAsAnImage() {
        // The storage write permission is granted first so that writing the receipt image is
        // permitted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val status = payMobile("100")
        status.tap(R.id.btn_secondary)

        // The share is wrapped in a chooser, and its inner intent must send an image whose stream
        // URI ends in receipt.png.
        val share = started(Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith("receipt.png"))
    }

    @Test
    fun payeeIsAddedToFavourites() {
        val status = payMobile("100")
        status.tap(R.id.image_add_favourite)
        val sheet = sheet(AddFavouriteBottomSheet::class.java).requireView()
        sheet.type(R.id.et_favourite_name, "Mona")
        sheet.tap(R.id.btn_save)

        assertEquals(main.getString(R.string.added_to_favourite), ShadowToast.getTextOfLatestToast())
        // The result data of request (3, 30) is read as a list of BeneIpa, and it must hold
        // exactly one entry named Mona.
        val saved = ScreenSession.send(OliveRequest(3, 30, null))!!.data as List<*>
        assertEquals("Mona", (saved.single() as BeneIpa).name)
    }

    @Test
    fun favouriteFillsThePayee() {
        val bene = BeneIpa()
        bene.name = "Mona"
        bene.mobileNumber = "00201000000077@mobile.ipn"
        val request = BeneIpaRequest()
        request.beneIpa = bene
        // Saved through the dispatcher before the tab opens, so the favourites sheet lists it at
        // row 0.
        ScreenSession.send(OliveRequest(20, 28, request))
        val send = sendTab()
        send.tap(R.id.fevorate_layout)
        val list = sheet(CustomBottomSheetFavoriteList::class.java).requireView().findViewById<RecyclerView>(R.id.list_favourites)
        ScreenSession.tapInRow(list, 0, R.id.bene_listtt)
        assertEquals("01000000077", send.text(R.id.et_mobile_no))
    }

    @Test
    fun recentPayeeFillsThePayee() {
        // A real payment first gives the recent list an entry. Home returns to the main screen
        // before the send tab is opened again.
        payMobile("100").tap(R.id.btn_home, 3000)
        main.findViewById<View>(R.id.layout_transfer).performClick()
        AppRunner.settle(500)
        val send = (screen() as SendMoneyFragment).requireView()
        send.tap(R.id.recent_layout)
        val list = sheet(RecentTransactionsBottomSheet::class.java).requireView().findViewById<RecyclerView>(R.id.recent_tran_list)
        // An exact width of 1080 and a height of at most 1920 lay out the rows, so position 0 has
        // a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRunner.settle()
        assertEquals("01000000077", send.text(R.id.et_mobile_no))
    }

    /** The phone book: one contact whose number is stored in international form. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets one row with a single number column, whatever the URI, projection or
         * selection. The other operations do nothing.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("+20 100 000 0077")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun contactFillsThePayee() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registered under the contacts authority so that the picked data URI resolves to this
        // provider.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val send = sendTab()
        send.tap(R.id.contact_book)
        val pick = started(Intent.ACTION_PICK)
        // The picker's result is returned by hand with a data URI. The expected text is the
        // contact's +20 100 000 0077 with the spaces dropped and the + written as 00.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/1")))
        AppRunner.settle()
        assertEquals("00201000000077", send.text(R.id.et_mobile_no))
    }
}
