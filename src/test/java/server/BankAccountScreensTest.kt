/*
 * Runs the bank-account jobs through the app's screens against the stub server. Credentials are
 * typed on the secure library's pad, and results are read from its display or from dialogs. setUp
 * binds the secure library's service, stores the app id and logs in. home() then waits until the
 * key exchange has marked the library registered. Helpers wait for the activities the app starts,
 * type values by pad key or keyboard, and accept dialogs. Tests prepare accounts by editing the
 * stub bank's state through linked(), then check both the screens and that state: IPA, PIN hash,
 * default IPA, PIN tries and link.
 */
package server

import android.app.Activity
import android.app.DialogFragment
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.adapter.BankListAdapter
import com.calbedor.insta_pay.adapter.SuggitionListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.CustomBottomSheetBankList
import com.calbedor.insta_pay.custom.CustomButtonDialog
import com.calbedor.insta_pay.custom.DeleteBottomSheet
import com.calbedor.insta_pay.fragments.AccountActivationStatusFragment
import com.calbedor.insta_pay.fragments.BankListFragment
import com.calbedor.insta_pay.fragments.CardlessAccountSelectedFragment
import com.calbedor.insta_pay.fragments.HomeFragment
import com.calbedor.insta_pay.fragments.ManageAccountDetailsFragment
import com.calbedor.insta_pay.fragments.ManageAccountListFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.insta_pay.fragments.SetIPAFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.TransactionHistoryFragment
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.testsupport.SecureLibraryBinding
import com.calbedor.testsupport.SingletonReset
import com.zalbetix.meezapaysl.display.SecureDisplayActivity
import com.zalbetix.meezapaysl.input.SecureInputActivity
import com.zalbetix.meezapaysl.input.widget.FormItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zalbetix.meezapaysl.R as SL

/**
 * The bank-account jobs from their screens against the stub server, the credentials typed on the
 * secure pad: adding an account (bank, card, IPA, IPN PIN), and the actions of an account's details.
 */
@RunWith(RobolectricTestRunner::class)
class BankAccountScreensTest {
    @get:Rule
    val reset = SingletonReset()

    private val mobile = "01000000051"
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The array is indexed by digit: type() clicks keys[c - '0'].
     */
    private val keys = intArrayOf(SL.id.sl_key_0, SL.id.sl_key_1, SL.id.sl_key_2, SL.id.sl_key_3, SL.id.sl_key_4,
        SL.id.sl_key_5, SL.id.sl_key_6, SL.id.sl_key_7, SL.id.sl_key_8, SL.id.sl_key_9)

    @Before
    fun setUp() {
        // Without this binding, the app's bind to the secure library's service would connect to
        // nothing under Robolectric.
        SecureLibraryBinding.register(app)
        // The app id is stored before login, the same value AppSide sends.
        DatabaseManager.getInstance().setValueForKey("appId", "com.calbedor.ebc")
        ScreenSession.login(mobile)
    }

    /** Home, with the keys listed and exchanged as the login screen asks after a login (18, then 17). */
    private fun home(): MainActivity {
        val activity = ScreenSession.home()
        // The request starts the listing and exchange of keys. The loop then waits up to 20 s for
        // slRegistered; if time runs out it returns anyway, and later steps fail.
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(2, 18, null))
        val end = System.currentTimeMillis() + 20_000
        while (!DatabaseManager.getInstance().getBoolForKey("slRegistered") && System.currentTimeMillis() < end) {
            AppRunner.settle(100)
        }
        // One more settle after the flag lets the last replies land.
        AppRunner.settle(300)
        return activity
    }

    /**
     * first throws NoSuchElementException if the customer has no account at that bank.
     */
    private fun bank(bankId: String) = StubServer.gateway().bank.accountsOf(mobile).first { it.bankId == bankId }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> shown(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as T

    /** Waits for the secure pad, types each value into its fields in turn and submits. */
    private fun pad(vararg values: String) = type(awaitPad(), *values)

    private fun awaitPad() = started(SecureInputActivity::class.java)

    /** Lets replies arrive until the app starts a [type] screen (the secure pad or display), and creates it. */
    private fun <T : Activity> started(type: Class<T>): T {
        var intent: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (intent == null && System.currentTimeMillis() < end) {
            // Each turn runs the main looper and takes the next started intent. An intent for
            // another activity type is taken and dropped by this poll. The loop tries for up to 20
            // s, with 20 ms sleeps that let background replies arrive.
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name }
            Thread.sleep(20)
        }
        assertNotNull(type.simpleName, intent)
        // setup() creates, starts and resumes the activity, so its views exist before typing.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Digits go in by the pad's keys; a value with letters by the system keyboard, into its field (IBC user, password). */
    private fun type(pad: SecureInputActivity, vararg values: String): SecureInputActivity {
        for ((i, value) in values.withIndex()) for (c in value) {
            // A value made only of digits is clicked on the pad keys, whatever its field index. A
            // value with any other character is appended, one character at a time, to the i-th
            // form item. So "1a" goes in by the keyboard path.
            if (value.all(Char::isDigit)) pad.findViewById<View>(keys[c - '0']).performClick()
            else (pad.findViewById<ViewGroup>(SL.id.sl_form_container).getChildAt(i) as FormItemView).formInputView.append("$c")
        }
        // Submit is clicked once, after all values are in.
        pad.findViewById<View>(SL.id.sl_btn_submit).performClick()
        AppRunner.settle()
        return pad
    }

    @Suppress("DEPRECATION")
    private fun accept(activity: MainActivity) {
        AppRunner.settle(300)
        // The dialogs sit in the framework fragment manager, hence the deprecated fragmentManager.
        // The last one is the newest, and none at all makes last() throw.
        val dialog = activity.fragmentManager.fragments.filterIsInstance<CustomButtonDialog>().last() as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tv_accept).performClick()
        AppRunner.settle()
    }

    /** Accounts tab, add, the bank [bankId] chosen from the list and its card proven on the pad: the set-IPA screen. */
    private fun setIpaScreen(activity: MainActivity, bankId: String): SetIPAFragment {
        val accounts: ManageAccountListFragment = ScreenSession.open(activity, 10)
        tap(accounts, R.id.relativeLayout2)
        val list = shown<BankListFragment>(activity).requireView().findViewById<RecyclerView>(R.id.list_banks)
        // indexOfFirst gives -1 when the bank is not in the list.
        ScreenSession.tapInRow(list, (list.adapter as BankListAdapter).items.indexOfFirst { it.bankId == bankId }, R.id.bank_item)
        // The card and then the auth PIN go into the pad's two fields.
        pad(bank(bankId).card, bank(bankId).authPin)
        return shown(activity)
    }

    /** The first account chosen on the set-IPA screen, [ipa] typed, proceeded and confirmed: the chosen row's text. */
    private fun proceedWith(activity: MainActivity, setIpa: SetIPAFragment, ipa: String): String {
        ScreenSession.tapInRow(setIpa.account_list, 0, R.id.account_radio)
        // The row's text is read before proceeding, while the set-IPA screen is still shown.
        val chosen = setIpa.account_list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.account_radio).text
        setIpa.ipa.setText(ipa)
        tap(setIpa, R.id.btn_next)
        accept(activity)
        return chosen.toString()
    }

    @Test
    fun addAccountFromTheBankListToItsIpaAndPin() {
        val activity = home()
        val nile = bank("0001")
        proceedWith(activity, setIpaScreen(activity, "0001"), "nile.c51")

        // On the set-PIN pad, the OTP held in the stub bank's record is typed, then the new PIN.
        type(awaitPad(), nile.otp, "246810")

        val status: AccountActivationStatusFragment = shown(activity)
        // The typed nile.c51 comes back with the @instapay suffix, both on the screen and in the
        // bank.
        assertEquals(status.getString(R.string.your_ipa_is, "nile.c51@instapay"), status.ipa_id.text.toString())
        assertEquals("nile.c51@instapay", nile.ipa)
        assertEquals(hash(nile, "246810"), nile.pinHash)
        tap(status, R.id.btn_finish)
        assertTrue(shown<Fragment>(activity) is HomeFragment)
    }

    @Test
    fun activatingASecondAccountOffersToMakeItsIpaTheDefault() {
        // 0001 is linked first and becomes the default, since none is set, so the activated 0002
        // account is the second one.
        linked("0001", "c51@instapay", "135790")
        val activity = home()
        val delta = bank("0002")
        proceedWith(activity, setIpaScreen(activity, "0002"), "delta.c51")
        type(awaitPad(), delta.otp, "246810")
        val status: AccountActivationStatusFragment = shown(activity)

        tap(status, R.id.btn_finish)
        // Finishing raises a dialog offering to make the new IPA the default, and accepting it
        // moves the default to delta.
        accept(activity)

        assertEquals("delta.c51@instapay", StubServer.gateway().bank.customers[mobile]!!.defaultIpa)
        // The dialog read is the newest one, the success message after accepting.
        assertEquals(status.getString(R.string.ipa_successfully_created), dialogMessage(activity))
    }

    /**
     * [account]'s bank chosen, its account proceeded with [ipa], a new OTP asked for on the set-PIN pad under
     * [proof] and the IPN PIN set with it: the chosen row's text.
     */
    private fun addWithANewOtp(activity: MainActivity, account: Bank.Acct, ipa: String, vararg proof: String): String {
        val chosen = proceedWith(activity, setIpaScreen(activity, account.bankId), ipa)
        val firstOtp = account.otp

        // The action on the set-PIN pad asks for a new OTP, which needs a fresh proof on another
        // pad.
        awaitPad().findViewById<View>(SL.id.sl_form_action).performClick()
        AppRunner.settle()
        pad(*proof)
        // The stub bank must have issued an OTP other than the first.
        assertNotEquals(firstOtp, account.otp)
        type(awaitPad(), account.otp, "246810")

        assertEquals(hash(account, "246810"), account.pinHash)
        return chosen
    }

    @Test
    fun resendOnTheSetPinPadProvesTheCardAgainForANewOtp() {
        val nile = bank("0001")
        addWithANewOtp(home(), nile, "nile.c51", nile.card, nile.authPin)
    }

    @Test
    fun anInternetBankingAccountIsProvenByItsUserNameAndPasswordTypedOnThePad() {
        val activity = home()
        val giza = bank("0004")
        // Here the proof is the internet-banking user name and password instead of card and auth
        // PIN.
        val chosen = addWithANewOtp(activity, giza, "giza.c51", giza.ibcUser, giza.ibcPassword)
        // The row reads "Savings Account " plus the last eight characters of the masked account
        // number.
        assertEquals("Savings Account " + Bank.mask(giza.number).takeLast(8), chosen)

        tap(shown(activity), R.id.btn_finish)
        val accounts: ManageAccountListFragment = ScreenSession.open(activity, 10)
        assertEquals(listOf("giza.c51@instapay"), accounts.accountListAdapter.items.map { it.ipa })
    }

    @Test
    fun aTakenIpaOffersFreeOnesAndATappedSuggestionIsSaved() {
        // Another customer already holds nile.c51@instapay, so the IPA asked for is taken.
        StubServer.gateway().bank.accountsOf("01000000099").first().ipa = "nile.c51@instapay"
        val activity = home()
        val setIpa = setIpaScreen(activity, "0001")
        proceedWith(activity, setIpa, "nile.c51")
        assertEquals(View.VISIBLE, setIpa.suggion_layout.visibility)
        val suggestion = (setIpa.suggion_list.adapter as SuggitionListAdapter).items[0]!!

        ScreenSession.tapInRow(setIpa.suggion_list, 0, R.id.suggested_ipa)
        // Tapping a suggestion fills the field without its @instapay suffix.
        assertEquals(suggestion.removeSuffix("@instapay"), setIpa.ipa.text.toString())
        tap(setIpa, R.id.btn_next)
        accept(activity)

        // The IPA saved is the suggestion, suffix included.
        assertEquals(suggestion, bank("0001").ipa)
    }

    @Test
    fun changeBankOnTheSetIpaScreenShowsTheOtherBanksAccounts() {
        val activity = home()
        tap(setIpaScreen(activity, "0001"), R.id.tv_change)
        // tv_change must open exactly one bank-list sheet.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CustomBottomSheetBankList>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list_banks)

        ScreenSession.tapInRow(list, (list.adapter as BankListAdapter).items.indexOfFirst { it.bankId == "0002" }, R.id.bank_item)
        pad(bank("0002").card, bank("0002").authPin)

        val setIpa: SetIPAFragment = shown(activity)
        // The screen now shows bank 0002's name and its single account.
        assertEquals("Delta Bank", setIpa.mBankName.text.toString())
        assertEquals(1, setIpa.account_list.adapter!!.itemCount)
    }

    @Test
    fun cardlessCashFromItsOfferOnHomeShowsTheWithdrawalCodeOnTheSecureDisplay() {
        val account = linked("0001", "c51@instapay", "135790")
        val activity = home()
        // The stub bank's third offer, "app:ATMSERVICES".
        ScreenSession.tapOffer(shown<HomeFragment>(activity), 2)
        val screen: CardlessAccountSelectedFragment = shown(activity)
        assertEquals(account.uid, screen.acc!!.uid)

        screen.edit_amount.setText("500")
        tap(screen, R.id.btn_confirm)
        pad(account.card, account.authPin)

        val display = awaitDisplay()
        // The withdrawal code shown equals the OTP the stub bank holds for the account.
        assertEquals(account.otp, display.findViewById<TextView>(SL.id.ipn_display_message_content).text.toString().trim())
    }

    /** An account enrolment leaves: linked with an IPA, and an IPN PIN when [pin] is given. */
    private fun linked(bankId: String, ipa: String, pin: String?): Bank.Acct {
        val account = bank(bankId)
        account.linked = true
        account.ipa = ipa
        // A null pin leaves pinHash null: an account without an IPN PIN.
        account.pinHash = pin?.let { hash(account, it) }
        val me = StubServer.gateway().bank.customers[mobile]!!
        // Only the first account linked this way becomes the default.
        if (me.defaultIpa == null) me.defaultIpa = ipa
        return account
    }

    /**
     * The hex SHA-256 of uid|pin. The tests compare it with the stub bank's pinHash, so the bank
     * must store the same form.
     */
    private fun hash(account: Bank.Acct, pin: String) = Hsm.hex(Hsm.sha256(account.uid + "|" + pin))

    /** The accounts tab (10) and the details (26) of the account in [row], opened by its tap. */
    private fun details(activity: MainActivity, row: Int): ManageAccountDetailsFragment {
        val screen: ManageAccountListFragment = ScreenSession.open(activity, 10)
        ScreenSession.tapInRow(screen.requireView().findViewById(R.id.acc_list), row, R.id.home_acc_list)
        return shown(activity)
    }

    private fun tap(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        AppRunner.settle()
    }

    private fun awaitDisplay() = started(SecureDisplayActivity::class.java)

    @Test
    fun searchKeepsTheAccountsOfTheBankTyped() {
        linked("0001", "c51@instapay", "135790")
        linked("0002", "delta.c51@instapay", "135790")
        val screen: ManageAccountListFragment = ScreenSession.open(home(), 10)
        // Both linked accounts are listed before the search.
        assertEquals(2, screen.acc_list.adapter!!.itemCount)

        // The search is typed in upper case and must still keep Delta Bank's account.
        screen.search_bank.setText("DELTA")

        assertEquals(1, screen.acc_list.adapter!!.itemCount)
        assertEquals("delta.c51@instapay", screen.accountListAdapter.items[0].ipa)
    }

    @Test
    fun balanceShowsOnTheSecureDisplay() {
        linked("0001", "c51@instapay", "135790")
        val details = details(home(), 0)

        tap(details, R.id.check_balance_layout)
        // This is the PIN linked() set for the account.
        pad("135790")

        val display = awaitDisplay()
        assertEquals("10,000.00 EGP", display.findViewById<TextView>(SL.id.ipn_display_message_content).text.toString())
    }

    @Test
    fun balanceUnderAWrongPinShowsTheServersRefusal() {
        val account = linked("0001", "c51@instapay", "135790")
        val activity = home()

        tap(details(activity, 0), R.id.check_balance_layout)
        // One digit off from the PIN linked() set.
        pad("135791")

        assertEquals("Incorrect IPN PIN", dialogMessage(activity))
        // The stub bank counts the one wrong try.
        assertEquals(1, account.pinTries)
    }

    @Test
    fun miniStatementFromTheAccountRowListsTheAccountsTransfers() {
        val account = linked("0001", "c51@instapay", "135790")
        val activity = home()
        val friend = StubServer.gateway().bank.accountsOf("01000000099").first { it.bankId == "0002" }
        friend.linked = true
        friend.ipa = "friend@instapay"
        // 120.50 is moved from the friend's account into this one directly in the stub bank,
        // without the app.
        StubServer.gateway().bank.transfer(friend, account, account.ipa, java.math.BigDecimal("120.50"),
            java.math.BigDecimal.ZERO, "TX-51", "PAY", "lunch")
        val screen: ManageAccountListFragment = ScreenSession.open(activity, 10)

        ScreenSession.tapInRow(screen.requireView().findViewById(R.id.acc_list), 0, R.id.mini_statement)
        pad("135790")

        val list = awaitDisplay().findViewById<RecyclerView>(SL.id.ipn_txn_list)
        // Measuring and laying the list out by hand creates its row views, so getChildAt(0) has a
        // row to read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("+120.50 EGP", list.getChildAt(0).findViewById<TextView>(SL.id.ipn_txn_amount).text.toString())
    }

    @Test
    fun changePinTakesTheCurrentAndTheNewPin() {
        val account = linked("0001", "c51@instapay", "135790")
        val activity = home()
        val details = details(activity, 0)

        tap(details, R.id.change_layout)
        // The current PIN, then the new one.
        pad("135790", "112233")

        assertEquals(hash(account, "112233"), account.pinHash)
        assertEquals(details.getString(R.string.change_pin_successful), dialogMessage(activity))
    }

    @Test
    fun setPinOfAnAccountWithoutOneProvesTheCardThenTakesTheNewPin() {
        val account = linked("0001", "c51@instapay", null)
        val activity = home()
        val details = details(activity, 0)
        // With no PIN set, the reset action is labelled as setting one.
        assertEquals(details.getString(R.string.set_ipn_pin), details.reset_pin.text.toString())

        tap(details, R.id.reset_layout)
        // The card is proven first, on one pad, and the new PIN follows on another.
        pad(account.card, account.authPin)
        pad("975310")

        assertEquals(hash(account, "975310"), account.pinHash)
        accept(activity)
        // After the PIN is set and the dialog accepted, view1 is hidden.
        assertEquals(View.GONE, details.view1.visibility)
    }

    @Test
    fun setAsDefaultMakesTheAccountsIpaTheGlobalOne() {
        linked("0001", "c51@instapay", "135790")
        linked("0002", "delta.c51@instapay", "135790")
        val activity = home()
        // Row 1 is the delta account, which the next assertion confirms.
        val details = details(activity, 1)
        assertEquals("delta.c51@instapay", details.psp_ipa.text.toString())

        // No dialog is accepted here: the tap itself moves the default, and the dialog only
        // reports it.
        tap(details, R.id.set_default_layout)

        assertEquals("delta.c51@instapay", StubServer.gateway().bank.customers[mobile]!!.defaultIpa)
        assertEquals(details.getString(R.string.ipa_successfully_created), dialogMessage(activity))
    }

    @Test
    fun historyOpensForTheAccount() {
        val account = linked("0001", "c51@instapay", "135790")
        val activity = home()

        tap(details(activity, 0), R.id.transaction_layout)

        assertTrue(shown<Fragment>(activity) is TransactionHistoryFragment)
        // The account chosen for history is kept in IPNCache as its uid.
        assertEquals(account.uid, IPNCache.getInstance().transactionData.selectedAcc)
    }

    @Test
    fun deleteTakesTheAccountOutOfIpnAndClosesItsScreen() {
        val account = linked("0001", "c51@instapay", "135790")
        val activity = home()
        val details = details(activity, 0)

        tap(details, R.id.delete_layout)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DeleteBottomSheet>().single()
        tap(sheet, R.id.btn_delete)

        // The stub bank records the account as no longer linked.
        assertFalse(account.linked)
        assertTrue(shown<Fragment>(activity) is ManageAccountListFragment)
    }

    @Suppress("DEPRECATION")
    private fun dialogMessage(activity: MainActivity): String {
        // The 300 ms gives the dialog time to show before its message is read.
        AppRunner.settle(300)
        val dialog = activity.fragmentManager.fragments.filterIsInstance<CustomButtonDialog>().last() as DialogFragment
        return dialog.dialog!!.findViewById<TextView>(R.id.dialog_message).text.toString()
    }
}
