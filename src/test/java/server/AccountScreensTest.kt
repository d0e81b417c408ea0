/*
 * Reaches an account's details by two taps: Home's account card in the pager, and the row on the
 * manage-accounts list. setUp logs in and edits the stub bank's record for the customer's 0001
 * account, so the app sees it as linked with an IPA and a PIN without running enrolment. Each test
 * then checks the exact fragment class in fragment_frame after the tap.
 */
package server

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.fragments.HomeFragment
import com.calbedor.insta_pay.fragments.ManageAccountDetailsFragment
import com.calbedor.insta_pay.fragments.ManageAccountListFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Home's account card and the manage-accounts list (screen 10) with the customer's account as an
 * enrolment leaves it (linked, with an IPA and an IPN PIN; set here in the bank's state), each
 * opening the account's details (26) from its tap.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule
    val reset = SingletonReset()

    private val mobile = "01000000046"

    @Before
    fun setUp() {
        ScreenSession.login(mobile)
        // first throws if the customer has no account at bank 0001. The record is the stub bank's
        // own state, which the app then reads through its requests.
        val account = StubServer.gateway().bank.accountsOf(mobile).first { it.bankId == "0001" }
        account.linked = true
        account.ipa = "c46@instapay"
        account.pinHash = "set"
    }

    @Test
    fun homeCardOpensTheAccountDetails() {
        val activity = ScreenSession.home()
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as HomeFragment
        val pager = home.requireView().findViewById<ViewPager>(R.id.container)
        // The pager must hold a single card, for the one account setUp links.
        assertEquals(1, pager.adapter!!.count)

        pager.getChildAt(0).findViewById<View>(R.id.home_acc_list).performClick()
        // settle lets the click's navigation run before the frame is read.
        AppRunner.settle()

        val details = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame)
        // Comparing javaClass, not instanceof, means a subclass of the details fragment would also
        // fail.
        assertEquals(ManageAccountDetailsFragment::class.java, details!!.javaClass)
    }

    @Test
    fun accountRowOpensTheAccountDetails() {
        val activity = ScreenSession.home()
        // Screen 10 is the manage-accounts list. open returns it cast to the declared type.
        val screen: ManageAccountListFragment = ScreenSession.open(activity, 10)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.acc_list)
        assertEquals(1, list.adapter!!.itemCount)

        ScreenSession.tapInRow(list, 0, R.id.home_acc_list)

        val details = activity.supportFragmentManager.findFragmentById(R.id.fragment_frame)
        assertEquals(ManageAccountDetailsFragment::class.java, details!!.javaClass)
    }
}
