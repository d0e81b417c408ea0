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
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.insta_pay.fragments.SendMoneyConfirmationFragment
import com.calbedor.insta_pay.fragments.SendMoneyFragment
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
 * payment and its status screen (13) with what it offers. The customer's Nile Bank savings account is
 * linked as an enrolment leaves it (an IPA and the IPN PIN 135790, set in the bank's state); the payee
 * is a second registered customer.
 */
@RunWith(RobolectricTestRunner::class)
class SendMoneyScreenTest {
    @get:Rule
    val reset = SingletonReset()

    private val mobile = "01000000051"
    private val payee = "01000000077"
    private lateinit var main: MainActivity
    private lateinit var mine: Bank.Acct

    @Before
    fun setUp() {
        SecureLibraryBinding.register(RuntimeEnvironment.getApplication())
        ScreenSession.login(mobile)
        mine = bank().accountsOf(mobile).first { it.bankId == "0001" }
        mine.linked = true
        mine.ipa = "c51@instapay"
        mine.pinHash = Hsm.hex(Hsm.sha256(mine.uid + "|135790"))
        AppSide.registered(payee)
    }

    private fun bank() = StubServer.gateway().bank

    private fun payeeAccount(bankId: String) = bank().accountsOf(payee).first { it.bankId == bankId }

    /** Home, the token exchange the login screen starts (18), then the send tab. */
    private fun sendTab(): View {
        main = ScreenSession.home()
        ServiceUpdateListener.getInstance(main).passData(OliveRequest(2, 18, null))
        AppRunner.settle(2000)
        main.findViewById<View>(R.id.layout_transfer).performClick()
        AppRunner.settle(500)
        return (screen() as SendMoneyFragment).requireView()
    }

    private fun screen(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragment_frame)

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.tap(id: Int, wait: Long = 1500) {
        findViewById<View>(id).performClick()
        AppRunner.settle(wait)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun <T : Fragment> sheet(type: Class<T>): T = main.supportFragmentManager.fragments.filterIsInstance(type).single()

    /** Confirms on the confirmation screen and types [pin] on the secure pad the library starts. */
    private fun confirmWithPin(pin: String = "135790"): View {
        (screen() as SendMoneyConfirmationFragment).requireView().findViewById<View>(R.id.btn_confirm).performClick()
        var started = AppRunner.awaitNextActivity(main)
        while (started != null && started.component?.className != SecureInputActivity::class.java.name) {
            started = AppRunner.awaitNextActivity(main)
        }
        val pad = Robolectric.buildActivity(SecureInputActivity::class.java, started).setup().get()
        val keys = intArrayOf(SL.id.sl_key_0, SL.id.sl_key_1, SL.id.sl_key_2, SL.id.sl_key_3, SL.id.sl_key_4,
            SL.id.sl_key_5, SL.id.sl_key_6, SL.id.sl_key_7, SL.id.sl_key_8, SL.id.sl_key_9)
        for (c in pin) pad.findViewById<View>(keys[c - '0']).performClick()
        pad.findViewById<View>(SL.id.sl_key_done).performClick()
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
        assertEquals("100.50 EGP", confirmation().text(R.id.total_amount))

        val status = confirmWithPin()

        assertEquals(main.getString(R.string.transaction_successful), status.text(R.id.title_text))
        assertEquals(BigDecimal("850.00"), payeeAccount("0003").balance)
        assertEquals(BigDecimal("9899.50"), mine.balance)
    }
}
