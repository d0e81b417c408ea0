/*
 * Robolectric tests of the donation journey: each opens home, walks the donations list, amount and
 * confirmation screens, types a PIN on the secure pad and then checks the status screen together
 * with the stub bank's balances, its stored favourites or the shared receipt. setUp logs in,
 * grants contacts, registers the secure library binding and links the customer's bank "0001"
 * account with a PIN hash that the typed PIN is checked against. The helpers run in order: home,
 * then confirmation, then pay, which waits for DonationStatusFragment before the test reads it.
 */
package server

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.custom.AddFavouriteBottomSheet
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.insta_pay.fragments.donations.DonationConfirmationFragment
import com.calbedor.insta_pay.fragments.donations.DonationFragment
import com.calbedor.insta_pay.fragments.donations.DonationStatusFragment
import com.calbedor.insta_pay.fragments.donations.DonationsListFragment
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.testsupport.SecureLibraryBinding
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/**
 * A donation from its list (44): the entity chosen, the amount (45), the confirmation (46) with the fee and
 * the IPN PIN on the secure pad, and its status (47) with the entity added to favourites, against the
 * stub bank's accounts.
 */
@RunWith(RobolectricTestRunner::class)
class DonationJourneyTest {
    @get:Rule
    val reset = SingletonReset()

    /**
     * The customer's mobile number, also the key for the favourites read back from bank.customers.
     */
    private val mobile = "01000000053"
    /**
     * The paying account, kept so its balance can be compared before and after a donation.
     */
    private lateinit var mine: Bank.Acct

    @Before
    fun setUp() {
        ScreenSession.login(mobile)
        // Contacts allowed: home asks for nothing on opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registered in setUp, before any screen starts the secure pad that pay types on.
        SecureLibraryBinding.register(RuntimeEnvironment.getApplication())
        mine = StubServer.gateway().bank.accountsOf(mobile).first { it.bankId == "0001" }
        mine.linked = true
        mine.ipa = "c53@instapay"
        // The stored hash is the hex SHA-256 of the uid, "|" and the PIN 135790; tests paying with
        // 135790 succeed against it, and 135791 ends on the failed status.
        mine.pinHash = Hsm.hex(Hsm.sha256(mine.uid + "|135790"))
    }

    /** Home, with the keys the login fetches for the secure library. */
    private fun home(): MainActivity {
        val activity = ScreenSession.home()
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(2, 18, null))
        AppRunner.settle()
        return activity
    }

    /**
     * The fragment in fragment_frame, or null when there is none.
     */
    private fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_frame)

    /** Opens the list, taps the entity in [row] and confirms [amount]: the confirmation screen with its fee. */
    private fun confirmation(activity: MainActivity, row: Int, amount: String): DonationConfirmationFragment {
        val list: DonationsListFragment = ScreenSession.open(activity, 44)
        // row indexes donations_recycler_view; tapping its item_details view opens
        // DonationFragment for that entity.
        ScreenSession.tapInRow(list.requireView().findViewById(R.id.donations_recycler_view), row, R.id.item_details)
        val donation = current(activity) as DonationFragment
        donation.requireView().findViewById<EditText>(R.id.edit_amount).setText(amount)
        donation.requireView().findViewById<View>(R.id.btn_next).performClick()
        AppRunner.settle()
        // The cast throws ClassCastException if the amount was refused and the amount screen
        // stayed.
        return current(activity) as DonationConfirmationFragment
    }

    /** Types [pin] on the secure pad the confirmation starts, and lets the payment come back. */
    private fun pay(activity: MainActivity, confirmation: DonationConfirmationFragment, pin: String) {
        // btn_confirm starts the secure pad; SecurePad.type then enters pin on it.
        confirmation.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        SecurePad.type(activity, pin)
        // Polls in settle(200) steps until the status screen is current or 20 seconds pass; on
        // timeout it returns quietly and the caller's cast to DonationStatusFragment fails
        // instead.
        val end = System.currentTimeMillis() + 20_000
        while (current(activity) !is DonationStatusFragment && System.currentTimeMillis() < end) AppRunner.settle(200)
    }

    @Test
    fun donationWithThePinPaysTheEntity() {
        val activity = home()
        // The entity in row 1 has a single account under ENTITY-E02; single() fails if there are
        // none or several.
        val entity = StubServer.gateway().bank.accountsOf("ENTITY-E02").single()
        val before = mine.balance
        val confirmation = confirmation(activity, 1, "150")
        // Food Bank banks with Delta, the customer with Nile: the off-us fee.
        assertEquals("150.50 EGP", confirmation.requireView().findViewById<TextView>(R.id.total_amount).text.toString())

        pay(activity, confirmation, "135790")

        val status = current(activity) as DonationStatusFragment
        assertEquals(activity.getString(R.string.successful_transaction), status.requireView().findViewById<TextView>(R.id.title_text).text.toString())
        // The entity receives exactly 150; compareTo ignores BigDecimal scale, so 150 and 150.00
        // count as equal.
        assertEquals(0, BigDecimal("150").compareTo(entity.balance))
        // The payer loses 150.50, the donation of 150 plus a 0.50 fee, matching the total shown on
        // the confirmation.
        assertEquals(0, before.subtract(BigDecimal("150.50")).compareTo(mine.balance))
    }

    @Test
    fun statusSharesTheReceipt() {
        val activity = home()
        pay(activity, confirmation(activity, 0, "20"), "135790")
        // Storage permission is granted only after the donation of 20 from row 0 is paid and
        // before the share button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        (current(activity) as DonationStatusFragment).requireView().findViewById<View>(R.id.btn_secondary).performClick()

        // awaitNextActivity returns the chooser intent, whose EXTRA_INTENT holds the SEND intent
        // carrying the receipt.
        val chooser = AppRunner.awaitNextActivity(activity)!!
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        // The stream Uri's last path segment names the shared file receipt.png.
        assertEquals("receipt.png", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
    }

    @Test
    fun entityIsAddedToFavouritesOnce() {
        val activity = home()
        pay(activity, confirmation(activity, 1, "20"), "135790")
        val status = (current(activity) as DonationStatusFragment).requireView()

        // btn_primary on the status screen opens the AddFavouriteBottomSheet.
        status.findViewById<View>(R.id.btn_primary).performClick()
        AppRunner.settle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<AddFavouriteBottomSheet>().single().requireView()
        sheet.findViewById<EditText>(R.id.et_favourite_name).setText("Food")
        sheet.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle()

        // values.single() proves exactly one favourite was stored, under the name typed on the
        // sheet.
        val saved = StubServer.gateway().bank.customers[mobile]!!.benes.values.single()
        assertEquals("Food", saved["name"].asString)
        // After saving, btn_home is visible on the status screen.
        assertEquals(View.VISIBLE, status.findViewById<View>(R.id.btn_home).visibility)

        // A second donation to the entity finds it saved.
        pay(activity, confirmation(activity, 1, "20"), "135790")
        (current(activity) as DonationStatusFragment).requireView().findViewById<View>(R.id.btn_primary).performClick()
        AppRunner.settle()
        // The second attempt is refused with a toast built from the saved favourite's
        // accountNumber.
        assertEquals("${saved["accountNumber"].asString} is already saved in your favorite list.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongPinShowsTheFailedDonation() {
        val activity = home()
        // PIN 135791 differs from 135790 in its last digit, so its hash does not match the stored
        // one.
        pay(activity, confirmation(activity, 0, "20"), "135791")

        val status = current(activity) as DonationStatusFragment
        assertEquals(activity.getString(R.string.transaction_failed), status.requireView().findViewById<TextView>(R.id.title_text).text.toString())
        // A failed donation also leaves btn_home visible for leaving the status screen.
        assertEquals(View.VISIBLE, status.requireView().findViewById<View>(R.id.btn_home).visibility)
    }
}
