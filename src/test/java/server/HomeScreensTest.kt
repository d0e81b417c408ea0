/*
 * Robolectric tests drive the logged-in app against the stub server. Each test logs in one mobile
 * whose bank 0001 account setUp links under a known IPN PIN hash, then opens home through
 * ScreenSession.home. The test taps links, tiles, rows or cards and waits with AppRunner.settle.
 * It then checks which fragment fills fragment_frame, which activity was started, or what the stub
 * bank now holds. Screens are reopened by number through ScreenSession.open before most taps,
 * since a tap leaves the screen. Secure-pad tests first register SecureLibraryBinding, and the
 * help tests first run the language screen's health check.
 */
package server

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.LanguageSelection.LanguageActivity
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.custom.AboutUsBottomSheet
import com.calbedor.insta_pay.custom.CustomBottomSheetListView
import com.calbedor.insta_pay.custom.HelpBottomSheet
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BankListFragment
import com.calbedor.insta_pay.fragments.BannerListFragment
import com.calbedor.insta_pay.fragments.NotificationFragment
import com.calbedor.testsupport.SecureLibraryBinding
import com.zalbetix.meezapaysl.display.SecureDisplayActivity
import org.robolectric.Robolectric
import com.calbedor.insta_pay.fragments.BannerFragment
import com.calbedor.insta_pay.fragments.BeneficiaryListFragment
import com.calbedor.insta_pay.fragments.BlockedListFragment
import com.calbedor.insta_pay.fragments.CollectMoneyTabFragment
import com.calbedor.insta_pay.fragments.EULAFragment
import com.calbedor.insta_pay.fragments.FaqsFragment
import com.calbedor.insta_pay.fragments.HomeFragment
import com.calbedor.insta_pay.fragments.ManageAccountListFragment
import com.calbedor.insta_pay.fragments.MoreServices
import com.calbedor.insta_pay.fragments.PendingTabFragment
import com.calbedor.insta_pay.fragments.ScreenSession
import com.calbedor.insta_pay.fragments.SendMoneyFragment
import com.calbedor.insta_pay.fragments.ServicesListFragment
import com.calbedor.insta_pay.fragments.SettingsFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.TransactionHistoryFragment
import com.calbedor.insta_pay.fragments.WebViewFragment
import com.calbedor.insta_pay.fragments.donations.DonationsListFragment
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.Amount
import com.calbedor.oliveipn.transport.model.CollectRequest
import com.calbedor.testsupport.SingletonReset
import com.google.gson.JsonObject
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
import java.io.File

/**
 * Home (3) with what the server holds for the customer, and the screens its tiles, the more screen (36),
 * the services list (37), the help sheet and the settings (34) open.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    @get:Rule
    val reset = SingletonReset()

    /**
     * The customer every test logs in as; setUp and the wallet test look up this mobile's accounts
     * in the stub bank.
     */
    private val mobile = "01000000051"
    /**
     * The customer's bank 0001 account as the stub bank holds it; setUp edits its fields in place
     * instead of going through the app.
     */
    private lateinit var mine: Bank.Acct

    @Before
    fun setUp() {
        ScreenSession.login(mobile)
        // Contacts allowed: home asks for nothing on opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // first throws NoSuchElementException if the stub bank gives this mobile no account at
        // bank 0001.
        mine = StubServer.gateway().bank.accountsOf(mobile).first { it.bankId == "0001" }
        mine.linked = true
        mine.ipa = "c51@instapay"
        // The stored hash is the hex SHA-256 of uid, a bar and the PIN, so 135790 is the PIN the
        // balance test types; the wallet test checks a newly set PIN in the same form.
        mine.pinHash = Hsm.hex(Hsm.sha256(mine.uid + "|135790"))
    }

    /**
     * The fragment now filling fragment_frame, or null if none; tests compare its exact class, so
     * a subclass of the expected screen would fail.
     */
    private fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_frame)

    /**
     * Taps one row of a list that has not been laid out, then waits half a second for the
     * navigation the tap starts.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        // Without a measure and layout under Robolectric the list holds no view holders; the width
        // is exact at 1080 and the height at most 4000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, for
        // instance one below the 4000 pixels, and the !! then fails the test.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRunner.settle(500)
    }

    /** The care numbers come with the health check the language screen makes (it also sets the device id). */
    /** Home after login, with the keys the login fetches for the secure library; taps [viewId] on the first account card. */
    private fun tapOnHomeCard(viewId: Int): MainActivity {
        // A fresh home; the activity is returned so the caller can type on the secure pad.
        val activity = ScreenSession.home()
        // The request built from 2 and 18 with no body goes to ServiceUpdateListener, and the
        // settle lets what it starts finish before the card is looked up.
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(2, 18, null))
        AppRunner.settle()
        // The cast fails the test if home is not the fragment shown.
        val home = current(activity) as HomeFragment
        // Child 0 of the container pager is the first account card, and viewId is looked up inside
        // that card only.
        home.requireView().findViewById<ViewPager>(R.id.container).getChildAt(0).findViewById<View>(viewId).performClick()
        return activity
    }

    /**
     * Runs the language screen until it starts its next activity, keeping the deviceId read before
     * the launch so the login session's id stays in place afterwards.
     */
    private fun healthChecked() {
        val db = DatabaseManager.getInstance()
        val device = db.getStringForKey("deviceId")
        AppRunner.awaitNextActivity(AppRunner.launch(Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java)))
        // Writes back the id read before the launch, undoing the language screen's change to it.
        db.setValueForKey("deviceId", device)
        // ACTION_CALL requires CALL_PHONE; with it granted, the call card's tap can start the call
        // intent the help test expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
    }

    @Test
    fun homeShowsOffersLastTransactionsAndUnreadCount() {
        // A second customer with a linked bank 0001 account and its own IPA, so requests can go
        // both ways between the two.
        val other = AppSide.registered("01000000052")
        val theirs = StubServer.gateway().bank.accountsOf("01000000052").first { it.bankId == "0001" }
        theirs.linked = true
        theirs.ipa = "c52@instapay"
        // They ask the customer for money (an unread note), and the customer asks them (a line of history).
        val ask = JsonObject()
        ask.add("account", JsonObject().apply { addProperty("uid", theirs.uid) })
        ask.addProperty("payerIpa", mine.ipa)
        ask.add("amount", JsonObject().apply { addProperty("orgValue", "75"); addProperty("orgCurr", "EGP") })
        // Posted on the wire as the other customer; check fails the test unless the server accepts
        // it. The payer is mine.ipa, so the note lands with the logged-in customer.
        AppSide.check(other.post("/v1/bank/transactions/collect/T52", ask))
        val request = CollectRequest()
        request.account = Account().apply { uid = mine.uid }
        request.payerIpa = theirs.ipa
        request.amount = Amount().apply { orgValue = "40"; orgCurr = "EGP" }
        // The customer's own 40 EGP request goes through ScreenSession.send as a CollectRequest
        // with theirs as payer.
        ScreenSession.send(OliveRequest(15, 34, request))

        // Home is opened only after both requests, so what it loads already includes them.
        val activity = ScreenSession.home()
        val home = current(activity) as HomeFragment
        val view = home.requireView()

        // single() fails unless home holds exactly one BannerFragment child.
        val offers = home.childFragmentManager.fragments.filterIsInstance<BannerFragment>().single()
        assertEquals(3, offers.requireView().findViewById<ViewPager>(R.id.container).adapter!!.count)
        // The one unread note, from the 75 EGP ask, gives a counter of 1.
        assertEquals("1", view.findViewById<TextView>(R.id.notification_counter).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.notification_counter).visibility)
        // One history line, from the customer's 40 EGP request; with a line present the empty view
        // must be hidden.
        assertEquals(1, view.findViewById<RecyclerView>(R.id.recycler_last_transaction).adapter!!.itemCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_empty_view).visibility)
    }

    @Test
    fun homeLinksAndOffersOpenTheirScreens() {
        val activity = ScreenSession.home()
        // linkedMapOf keeps insertion order, so the links are tapped in the order written.
        val expected = linkedMapOf(R.id.notification_bell to NotificationFragment::class.java,
            R.id.view_all to PendingTabFragment::class.java, R.id.view_all_services to ServicesListFragment::class.java,
            R.id.view_all_offers to BannerListFragment::class.java, R.id.tv_view_all_transactions to TransactionHistoryFragment::class.java,
            R.id.manage_account to ManageAccountListFragment::class.java, R.id.add_new_acc to BankListFragment::class.java)
        for ((link, screen) in expected) {
            // Home (3) is reopened for every link because the previous tap left it.
            ScreenSession.open<Fragment>(activity, 3)
            current(activity)!!.requireView().findViewById<View>(link).performClick()
            // Half a second for the fragment transaction before the frame is read.
            AppRunner.settle(500)
            assertEquals(screen, current(activity)!!.javaClass)
        }

        ScreenSession.open<Fragment>(activity, 3)
        // The first offer, index 0, is expected to open in the web view.
        ScreenSession.tapOffer(current(activity)!!, 0)
        assertEquals(WebViewFragment::class.java, current(activity)!!.javaClass)
    }

    @Test
    fun homeCardShowsTheBalanceUnderTheIpnPin() {
        // Both secure-pad tests register the binding before tapping a card.
        SecureLibraryBinding.register(RuntimeEnvironment.getApplication())
        val activity = tapOnHomeCard(R.id.check_blc)

        // 135790 is the PIN whose hash setUp stored on the account.
        SecurePad.type(activity, "135790")

        // Waits up to 20 seconds for the activity the secure library starts; the !! fails the test
        // if none came.
        val shown = AppRunner.awaitNextActivity(activity, 20_000)!!
        assertEquals(SecureDisplayActivity::class.java.name, shown.component!!.className)
        // Robolectric records a started intent without launching it, so the activity is built from
        // the intent and taken through setup before its text is read.
        val display = Robolectric.buildActivity(SecureDisplayActivity::class.java, shown).setup().get()
        val text = display.findViewById<TextView>(com.zalbetix.meezapaysl.R.id.ipn_display_message_content).text.toString()
        // The Nile savings account as the stub bank opens it.
        assertEquals("10,000.00 EGP", text)
    }

    @Test
    fun homeCardSetsTheIpnPinUnderTheWalletMpin() {
        SecureLibraryBinding.register(RuntimeEnvironment.getApplication())
        // mine is unlinked and the wallet linked, so the set-PIN flow runs for the wallet, whose
        // pinHash the test then waits on.
        mine.linked = false
        // first throws if this mobile has no account of type WALLET.
        val wallet = StubServer.gateway().bank.accountsOf(mobile).first { it.type == "WALLET" }
        wallet.linked = true
        wallet.ipa = "w51@instapay"
        val activity = tapOnHomeCard(R.id.set_pin)

        // The wallet's MPIN (the stub bank's: the mobile's last 6 digits) for the OTP, then the new IPN PIN.
        SecurePad.type(activity, "000051")
        SecurePad.type(activity, "246810")
        // The hash is set some time after the pad is done, so the test polls for up to 20 seconds,
        // settling 200 ms at a time; on timeout pinHash stays null and the assertion below fails.
        val end = System.currentTimeMillis() + 20_000
        while (wallet.pinHash == null && System.currentTimeMillis() < end) AppRunner.settle(200)

        // Same form as setUp: hex SHA-256 of the wallet's uid, a bar and 246810.
        assertEquals(Hsm.hex(Hsm.sha256(wallet.uid + "|246810")), wallet.pinHash)
    }

    @Test
    fun homeServiceTilesOpenTheirScreens() {
        val activity = ScreenSession.home()
        // A screen's position in this list is its tile's position in service_list, from 0 to 5.
        val expected = listOf(SendMoneyFragment::class.java, CollectMoneyTabFragment::class.java,
            DonationsListFragment::class.java, ManageAccountListFragment::class.java,
            TransactionHistoryFragment::class.java, PendingTabFragment::class.java)
        for ((tile, screen) in expected.withIndex()) {
            // Tile 0 is tapped on the home ScreenSession.home opened; later tiles reopen home (3)
            // first, because the previous tile left it.
            if (tile > 0) ScreenSession.open<Fragment>(activity, 3)
            val home = current(activity) as HomeFragment
            tapRow(home.requireView().findViewById(R.id.service_list), tile)
            // The message carries the tile index, so a failure shows which position led to the
            // wrong screen.
            assertEquals("tile $tile", screen, current(activity)!!.javaClass)
        }
    }

    @Test
    fun moreTilesOpenTheirScreens() {
        val activity = ScreenSession.home()
        // Eight tiles, the last leading back to home; each is tapped on a freshly opened more
        // screen (36), since the previous tap left it.
        val expected = linkedMapOf(R.id.services_image to ServicesListFragment::class.java,
            R.id.request_image to PendingTabFragment::class.java, R.id.favourites_image to BeneficiaryListFragment::class.java,
            R.id.transactions_image to TransactionHistoryFragment::class.java, R.id.blocked_image to BlockedListFragment::class.java,
            R.id.FAQ_image to FaqsFragment::class.java, R.id.settings_image to SettingsFragment::class.java,
            R.id.home_image to HomeFragment::class.java)
        for ((tile, screen) in expected) {
            val more: MoreServices = ScreenSession.open(activity, 36)
            more.requireView().findViewById<View>(tile).performClick()
            AppRunner.settle(500)
            assertEquals(screen, current(activity)!!.javaClass)
        }

        val more: MoreServices = ScreenSession.open(activity, 36)
        more.requireView().findViewById<View>(R.id.logout_image).performClick()
        // The logout tap asks for confirmation; pressing the latest AlertDialog's positive button
        // confirms it, after which the activity must be finishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.settle(200)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun servicesListRowsOpenTheirScreens() {
        val activity = ScreenSession.home()
        // null marks rows 3 and 7, which are checked by the else branch instead of by screen.
        val expected = listOf(SendMoneyFragment::class.java, CollectMoneyTabFragment::class.java,
            DonationsListFragment::class.java, null, BeneficiaryListFragment::class.java,
            PendingTabFragment::class.java, TransactionHistoryFragment::class.java, null)
        for ((row, screen) in expected.withIndex()) {
            // The services list (37) is reopened for every row.
            val services: ServicesListFragment = ScreenSession.open(activity, 37)
            tapRow(services.requireView().findViewById(R.id.service_list_linear), row)
            if (screen != null) {
                assertEquals("row $row", screen, current(activity)!!.javaClass)
            } else {
                // Statement and balance first ask which account.
                val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CustomBottomSheetListView>().single()
                sheet.dismiss()
                AppRunner.settle(200)
            }
        }
    }

    @Test
    fun helpSheetCallsCustomerCareOrOpensItsWhatsApp() {
        // Runs first so the help sheet has the care numbers and the call tap holds CALL_PHONE.
        healthChecked()
        // A package entry under this name in Robolectric's package manager lets the app find the
        // chat app installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val activity = ScreenSession.home()
        val more: MoreServices = ScreenSession.open(activity, 36)

        more.requireView().findViewById<View>(R.id.help_image).performClick()
        AppRunner.settle(300)
        // The sheet is a fragment of the activity, found by type once the 300 ms settle has shown
        // it.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<HelpBottomSheet>().single()
        sheet.requireView().findViewById<View>(R.id.card_call).performClick()
        // awaitNextActivity returns the intent the call tap started; the !! fails the test if none
        // came.
        val call = AppRunner.awaitNextActivity(activity)!!
        assertEquals(Intent.ACTION_CALL, call.action)
        // The number dialled is the one the sheet shows, under a tel: scheme.
        assertEquals("tel:" + sheet.requireView().findViewById<TextView>(R.id.tv_call_number).text, call.dataString)

        sheet.requireView().findViewById<View>(R.id.card_whatsapp).performClick()
        val chat = AppRunner.awaitNextActivity(activity)!!
        // The chat intent is aimed at the chat app's package only, and its data must begin with
        // the send link ending in phone=.
        assertEquals("com.whatsapp", chat.`package`)
        assertTrue(chat.dataString, chat.dataString!!.startsWith("https://api.whatsapp.com/send?phone="))
    }

    @Test
    fun whatsAppMissingIsSaidInsteadOfOpened() {
        healthChecked()
        val activity = ScreenSession.home()
        val more: MoreServices = ScreenSession.open(activity, 36)
        more.requireView().findViewById<View>(R.id.help_image).performClick()
        AppRunner.settle(300)
        activity.supportFragmentManager.fragments.filterIsInstance<HelpBottomSheet>().single()
            .requireView().findViewById<View>(R.id.card_whatsapp).performClick()
        // No package was installed in this test, so the tap shows the not-installed string as a
        // toast.
        assertEquals(activity.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsSharesTheLogShowsTermsAndAboutUs() {
        val activity = ScreenSession.home()
        // A var, because after the back step the settings fragment is read again from the frame.
        var settings: SettingsFragment = ScreenSession.open(activity, 34)
        settings.requireView().findViewById<View>(R.id.shareLog).performClick()
        // The share may be recorded on the activity or on the application, so the activity is
        // asked first and the application second.
        val share = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started intent is a chooser; the send intent it wraps sits under EXTRA_INTENT.
        val mail = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        val log = mail.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", log.scheme)
        // The shared content URI's last segment names the log file, which must exist under
        // external storage's Android/data/<package>/cache/logs.
        assertTrue(File(android.os.Environment.getExternalStorageDirectory(), "Android/data/${activity.packageName}/cache/logs/${log.lastPathSegment}").exists())

        settings.requireView().findViewById<View>(R.id.tv_tnc).performClick()
        AppRunner.settle(500)
        assertEquals(EULAFragment::class.java, current(activity)!!.javaClass)

        // Back from the terms returns to settings; the fragment is fetched again from the frame,
        // since its view may have been recreated when the back stack popped.
        activity.onBackPressed()
        AppRunner.settle(500)
        settings = current(activity) as SettingsFragment
        settings.requireView().findViewById<View>(R.id.tv_about).performClick()
        AppRunner.settle(300)
        val about = activity.supportFragmentManager.fragments.filterIsInstance<AboutUsBottomSheet>().single()
        val text = about.requireView().findViewById<TextView>(R.id.tv_description)
        // The description must hold exactly one ClickableSpan; a performClick on the TextView
        // would not reach the span, so its onClick is called with the view.
        val link = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single()
        link.onClick(text)
        AppRunner.settle(500)
        val page = current(activity) as WebViewFragment
        // The WebView shadow's lastLoadedUrl is the page the web view fragment loaded for the
        // link.
        assertEquals("https://www.instapay.eg", shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
