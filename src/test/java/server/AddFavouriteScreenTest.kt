/*
 * Adds a favourite payment address on screen 19 against the stub server. The customer gets a
 * linked account whose PIN hash has the uid|PIN form the bank stores. Another customer's 0002
 * account is given karim@instapay so the bank's inquiry can find it. The unknown "nobody" is tried
 * first and must leave nothing saved; the corrected "karim" is then added, and the saved list is
 * read back through a request rather than from the screen.
 */
package server

import android.view.View
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.fragments.AddBeneFragment
import com.calbedor.insta_pay.fragments.BeneficiaryListFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.BeneIpa
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourites (screen 19): a payment address added from the add sheet, which the bank inquires first. */
@RunWith(RobolectricTestRunner::class)
class AddFavouriteScreenTest {
    @get:Rule
    val reset = SingletonReset()

    @Test
    fun aPaymentAddressTheBankDoesNotKnowCanBeCorrectedAndIsThenAdded() {
        ScreenSession.login("01000000042")
        val bank = StubServer.gateway().bank
        val mine = bank.accountsOf("01000000042").first { it.bankId == "0001" }
        mine.linked = true
        mine.ipa = "c42@instapay"
        mine.pinHash = Hsm.hex(Hsm.sha256(mine.uid + "|135790"))
        val friend = bank.accountsOf("01000000093").first { it.bankId == "0002" }
        friend.linked = true
        friend.ipa = "karim@instapay"
        val activity = ScreenSession.home()
        val screen: BeneficiaryListFragment = ScreenSession.open(activity, 19)
        screen.requireView().findViewById<View>(R.id.add_bene).performClick()
        // The extra 300 ms gives the add sheet time to appear before it is looked up.
        AppRunner.settle(300)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<AddBeneFragment>().single()
        // Choosing the payment-address option comes before the name and address are typed.
        sheet.payment_address_layout.performClick()
        sheet.edit_bene_name.setText("Karim")
        // The same sheet and name are reused, and only the address changes. settle after each
        // click lets the bank's reply arrive before the retry.
        for (address in listOf("nobody", "karim")) {
            sheet.edit_ipa.setText(address)
            sheet.btn_add.performClick()
            AppRunner.settle()
        }

        // OliveRequest(3, 30, null) goes out through ScreenSession, and its data is read as
        // BeneIpa entries. Only karim@instapay may be there, carrying the suffix the typed "karim"
        // lacked.
        val saved = ScreenSession.send(OliveRequest(3, 30, null))!!.data as List<*>
        assertEquals(listOf("karim@instapay"), saved.map { (it as BeneIpa).ipa })
    }
}
