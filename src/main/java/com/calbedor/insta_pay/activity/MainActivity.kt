/*
 * Hosts the app's signed-in screens in one fragment frame under a toolbar and a five-tab bottom
 * bar, and switches screens by integer id. Every route goes through onFragmentInteraction, which
 * records currentFragmentId, builds the fragment for that id, hands it to navigateScreen to
 * replace the frame, then tints the matching tab or hides the bar. updateScreen runs on creation
 * and turns launch extras into routes; users without a transport token are sent to the login
 * screen with the wanted id as its reason. Shared state lives in the IPNCache and DatabaseManager
 * singletons, whose flags steer deep links, back presses and recreation. A broadcast receiver
 * registered between onResume and onPause refreshes the home notification count.
 */
package com.calbedor.insta_pay.activity

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.gson.Gson
import com.calbedor.insta_pay.EbcIpnApplication
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.fragments.AccountActivationStatusFragment
import com.calbedor.insta_pay.fragments.BankListFragment
import com.calbedor.insta_pay.fragments.BannerListFragment
import com.calbedor.insta_pay.fragments.BeneficiaryListFragment
import com.calbedor.insta_pay.fragments.BlockedListFragment
import com.calbedor.insta_pay.fragments.CardlessAccountSelectedFragment
import com.calbedor.insta_pay.fragments.CollectConfirmationFragment
import com.calbedor.insta_pay.fragments.CollectMoneyTabFragment
import com.calbedor.insta_pay.fragments.ComplaintsDetailsFragment
import com.calbedor.insta_pay.fragments.ComplaintsListFragment
import com.calbedor.insta_pay.fragments.EULAFragment
import com.calbedor.insta_pay.fragments.FaqsFragment
import com.calbedor.insta_pay.fragments.HomeFragment
import com.calbedor.insta_pay.fragments.LoginFragment
import com.calbedor.insta_pay.fragments.ManageAccountDetailsFragment
import com.calbedor.insta_pay.fragments.ManageAccountListFragment
import com.calbedor.insta_pay.fragments.MoreServices
import com.calbedor.insta_pay.fragments.NotificationFragment
import com.calbedor.insta_pay.fragments.PayStatusFragment
import com.calbedor.insta_pay.fragments.PendingDetailsFragment
import com.calbedor.insta_pay.fragments.PendingTabFragment
import com.calbedor.insta_pay.fragments.QrCodePayFragment
import com.calbedor.insta_pay.fragments.ScanQrCodeFragment
import com.calbedor.insta_pay.fragments.SendMoneyConfirmationFragment
import com.calbedor.insta_pay.fragments.SendMoneyFragment
import com.calbedor.insta_pay.fragments.SentDetailsFragment
import com.calbedor.insta_pay.fragments.ServicesListFragment
import com.calbedor.insta_pay.fragments.SetIPAFragment
import com.calbedor.insta_pay.fragments.SettingsFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.TransactionHistoryFragment
import com.calbedor.insta_pay.fragments.TransactionStatusFragment
import com.calbedor.insta_pay.fragments.WebViewFragment
import com.calbedor.insta_pay.fragments.donations.DonationConfirmationFragment
import com.calbedor.insta_pay.fragments.donations.DonationFragment
import com.calbedor.insta_pay.fragments.donations.DonationStatusFragment
import com.calbedor.insta_pay.fragments.donations.DonationsListFragment
import com.calbedor.insta_pay.listener.OnFragmentInteractionListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.HeaderToolbar
import com.calbedor.insta_pay.models.ScanQrData
import com.calbedor.insta_pay.models.WebViewParam
import com.calbedor.insta_pay.utils.LocaleManager
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.TransportManager
import com.calbedor.oliveipn.transport.model.AcResponse
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.Complaints
import com.calbedor.oliveipn.transport.model.Entity
import com.calbedor.oliveipn.transport.model.GCMMessage
import com.calbedor.oliveipn.transport.model.PendingRequest
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TransactionData

/**
 * Fragments call back through the listener interfaces: onFragmentInteraction opens a screen,
 * onInitFragment reports a screen's id and toolbar title, and onFragmentUpdate handles two ids.
 * The list-item callbacks are left empty.
 */
class MainActivity: BaseActivity(),
    OnFragmentInteractionListener, OnFragmentListItemSelectListener, View.OnClickListener {
    /**
     * navigateScreen sets nextFragment to the fragment it commits and then copies it into
     * previousFragment, so after any navigation both fields hold the screen now showing.
     */
    var nextFragment: Fragment? = null
    var previousFragment: Fragment? = null
    /**
     * Copied from currentFragmentId at the end of each navigateScreen call, so it matches the id
     * of the screen just committed.
     */
    var previousFragmentId = 0
    /**
     * Id of the screen last requested through onFragmentInteraction or reported through
     * onInitFragment. A request for this same id is dropped, so tapping Home while id 3 is showing
     * does nothing.
     */
    var currentFragmentId = 0
    /**
     * True while the home screen (id 3) is in the frame. navigateScreen and highlightBottomNavHome
     * set it, and fetchNotificationCounter checks it before casting the frame's fragment to
     * HomeFragment.
     */
    var isHomeFragment = false
    lateinit var layout_Home: LinearLayout
    lateinit var layout_transfer: LinearLayout
    lateinit var layout_receive: LinearLayout
    lateinit var layout_Account: LinearLayout
    lateinit var layout_more: LinearLayout
    lateinit var title: OliveTextView
    lateinit var toolbar: Toolbar
    lateinit var bottomBar : LinearLayout
    lateinit var bell_icon: RelativeLayout
    lateinit var bell_icon_text: OliveTextView
    lateinit var mHomeImage : ImageView
    lateinit var mMoreImage : ImageView
    lateinit var mTransferImage : ImageView
    lateinit var mReceiveImage : ImageView
    lateinit var mAccountImage: ImageView
    lateinit var mHomeTitle : OliveTextView
    lateinit var mMoreTitle : OliveTextView
    lateinit var mTransferTitle : OliveTextView
    lateinit var mReceiveTitle : OliveTextView
    lateinit var mAccountTitle : OliveTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // No saved screens are restored: updateScreen below routes every creation afresh, and the
        // screens' shared state does not outlive the process.
        super.onCreate(null)
        setContentView(R.layout.activity_main)
        // A stored "ar" keeps Arabic. Any other value, including a missing one, becomes "en" and
        // is written back, so after this step the key always holds one of those two codes.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            PrefManager.getInstance(applicationContext)!!.setLanguage("ar")
            DatabaseManager.getInstance().setValueForKey("Saved Locale", "ar")
            LocaleManager.setLocale(this)
        } else {
            PrefManager.getInstance(applicationContext)!!.setLanguage("en")
            DatabaseManager.getInstance().setValueForKey("Saved Locale", "en")
            LocaleManager.setLocale(this)
        }

        bell_icon_text = findViewById(R.id.text_counter)
        // initViews must run before updateScreen, because routing tints the tab views it binds and
        // reading a lateinit field before it is set throws.
        initViews()
        updateScreen()
    }


    override fun onDestroy() {
        super.onDestroy()
        // onPause has unregistered the receiver already, and unregistering again throws, so the
        // exception is swallowed here.
        try {
            unregisterReceiver(mMessageReceiver)
        } catch (e: Exception) {
        }
    }
    override fun onResume() {
        super.onResume()

        (application as EbcIpnApplication).setLocale(this)
        // If a storage type is recorded but the authenticator finds no account, the local session
        // is wiped except for the "gcmId" entry, along with the VPAs and the in-memory cache, and
        // the activity finishes. finish() does not end this method, so the steps below still run
        // first.
        val storage_type: Int = DatabaseManager.getInstance().getIntForKey("storage_type")
        val authenticator : EbcAuthenticator = EbcAuthenticator(application as EbcIpnApplication)
        if(storage_type != 0 && !authenticator.getAccountAvailable())
        {
            DatabaseManager.getInstance().clearDataByKeeping("gcmId")
            DatabaseManager.getInstance().clearVpas();
            IPNCache.getInstance().clearData();
            finish()
        }

        // Refreshes the home badge on every resume, because broadcasts sent while paused were not
        // received.
        fetchNotificationCounter(true)
        // The receiver only listens for this package-scoped action, and onPause unregisters it, so
        // counter updates arrive only while the activity is in the foreground.
        val screenStateFilter = IntentFilter()
        screenStateFilter.addAction(this.packageName + ".notification")
        registerReceiver(mMessageReceiver, screenStateFilter)
        // Runs after the locale is applied above, so the tab labels are reloaded in the current
        // language whenever the activity resumes.
        updateBottomBar()
    }

    private fun updateBottomBar()
    {
        mHomeTitle.setText(resources.getString(R.string.home))
        mMoreTitle.setText(resources.getString(R.string.more))
        mTransferTitle.setText(resources.getString(R.string.send_label))
        mReceiveTitle.setText(resources.getString(R.string.collect_label))
        mAccountTitle.setText(resources.getString(R.string.accounts))
    }

    /**
     * Binds the toolbar, bottom bar and the five tabs' layouts, icons and titles, and routes all
     * five tab clicks to onClick.
     */
    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        bottomBar = findViewById(R.id.layout_bottom)
        layout_Home = findViewById(R.id.layout_home)
        layout_transfer = findViewById(R.id.layout_transfer)
        layout_receive = findViewById(R.id.layout_receive)
        layout_Account = findViewById(R.id.layout_manage)
        layout_more = findViewById(R.id.layout_more)
        title = findViewById(R.id.toolbar_title)
        bell_icon = findViewById(R.id.bell_icon)
        mHomeImage = findViewById(R.id.home_image)
        mMoreImage = findViewById(R.id.more_image)
        mTransferImage = findViewById(R.id.transfer_image)
        mReceiveImage = findViewById(R.id.receive_image)
        mAccountImage =  findViewById(R.id.manage_image)
        title =  findViewById(R.id.toolbar_title)
        bell_icon =  findViewById(R.id.bell_icon)
        mHomeTitle =  findViewById(R.id.tv_home)
        mMoreTitle =  findViewById(R.id.tv_more)
        mTransferTitle =  findViewById(R.id.tv_transfer)
        mReceiveTitle =  findViewById(R.id.tv_receive)
        mAccountTitle = findViewById(R.id.tv_manage)
        layout_Home.setOnClickListener(this)
        layout_transfer.setOnClickListener(this)
        layout_receive.setOnClickListener(this)
        layout_Account.setOnClickListener(this)
        layout_more.setOnClickListener(this)
    }

    /**
     * Only acts while the home screen is in the frame, since the cast below needs a HomeFragment
     * there. On any other screen the call has no effect.
     */
    fun fetchNotificationCounter(updateHome: Boolean) {
        if (isHomeFragment)
        {
            val fragment: HomeFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_frame) as HomeFragment
            fragment.updateNotificationCounter()
        }

    }

    /**
     * Routes the launch intent. An id in the "fragment" extra chooses the target screen, and the
     * "message" extra carries a URL or a JSON pending request. Each handled id returns early;
     * anything unmatched falls through to the plain home screen at the bottom.
     */
    fun updateScreen() {

        val extras: Bundle? = intent.extras
        // Starts from an empty back stack, so each route below builds its stack from scratch.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (extras != null) {
            // A missing "fragment" key reads as 0, which matches no branch and ends on the home
            // screen.
            val fragment = extras.getInt("fragment")
            val message = extras.getString("message")
            // Pattern for the deep links: with a token, open home first (unstacked) and then the
            // target (stacked), so Back from the target returns to home. Without a token, open
            // login with the target id as its reason, e.g. fragment 5 with no token calls
            // LoginFragment.newInstance(5).
            if (fragment == 3) {
                if (TransportManager.getInstance().getToken() != null) {
                    // For id 3 home is itself the target, so only home is opened. On a fresh
                    // activity currentFragmentId is 0, so the duplicate guard does not block it.
                    onFragmentInteraction(3, false)
                } else {
                    onFragmentInteraction(4, 3)
                }
                return
            } else if (fragment == 5) {
                if (TransportManager.getInstance().getToken() != null) {
                    onFragmentInteraction(3, false)
                    onFragmentInteraction(5, false)
                } else {
                    onFragmentInteraction(4, 5)
                }
                return
            } else if (fragment == 8) {
                if (TransportManager.getInstance().getToken() != null) {
                    onFragmentInteraction(3, false)
                    onFragmentInteraction(8, null)
                } else {
                    onFragmentInteraction(4, 8)
                }
                return
            } else if (fragment == 14) {
                // Ids 14, 11 and 32 are honored only while the cache's notification flag is set.
                // The flag is cleared at once so a later creation does not repeat the jump;
                // without the flag these ids fall through to home.
                if (IPNCache.getInstance().isNotification()) {
                    IPNCache.getInstance().setNotification(false)
                    val transactionData: TransactionData? = IPNCache.getInstance().getTransactionData()
                    if (
                        TransportManager.getInstance().getToken() != null) {
                        onFragmentInteraction(3, false)
                        // gotoCollectPage clears the cached transaction data, but it first uses
                        // the object read just above to carry the chosen account.
                        gotoCollectPage(transactionData!!)
                    } else {
                        onFragmentInteraction(4, 14)
                    }
                    return
                }
            } else if (fragment == 11)
            {
                if(IPNCache.getInstance().isNotification())
                {
                    IPNCache.getInstance().setNotification(false);
                    var transactionData: TransactionData? = IPNCache.getInstance().getTransactionData()
                    if(TransportManager.getInstance().getToken()!= null)
                    {
                        onFragmentInteraction(3,false);
                        gotoSendPage(transactionData!!);
                    }
                    else
                    {
                        onFragmentInteraction(4,11)
                    }
                    return
                }

            }
            else if (fragment == 32)
            {
                if(IPNCache.getInstance().isNotification())
                {
                    // The URL comes from the cache, not the intent. When no token is present, the
                    // "message" extra is stored as the cache URL instead, presumably for the login
                    // flow to open afterwards.
                    var webViewParam = WebViewParam()
                    webViewParam.setUrl(IPNCache.getInstance().getUrl())
                    IPNCache.getInstance().setNotification(false);
                    if(TransportManager.getInstance().getToken()!= null)
                    {
                        onFragmentInteraction(3,false);
                        onFragmentInteraction(32,webViewParam);
                    }
                    else
                    {
                        IPNCache.getInstance().setUrl(message)
                        onFragmentInteraction(4,32)
                    }
                    return
                }

            }
            else if (fragment == 10) {
                if (TransportManager.getInstance().getToken() != null) {
                    onFragmentInteraction(3, false)
                    onFragmentInteraction(10, null)

                } else {
                    onFragmentInteraction(4, 10)
                }
                return
            } else if (fragment == 19){
                if(TransportManager.getInstance().getToken()!= null) {
                    onFragmentInteraction(3,false);
                    onFragmentInteraction(19,false);
                }
                else
                {
                    onFragmentInteraction(4,19);
                }
                return
            }

            else if (fragment == 16)
            {
                // The "message" extra is parsed as a PendingRequest. If parsing gives null, the
                // method returns without opening any screen.
                var pendingRequest : PendingRequest? = Gson().fromJson(message, PendingRequest::class.java);
                DatabaseManager.getInstance().setValueForKey("isThroughNotification",true);
                if(pendingRequest != null)
                {
                    // A minimal TransactionData (id and collect-pay mode) is cached even before
                    // the token check, so the pending request is still in the cache when the login
                    // route is taken.
                    var txndata : TransactionData = TransactionData();
                    txndata.setTxnId(pendingRequest.getTxnId());
                    txndata.setTransactionMode(TransactionData.MODE_COLLECT_PAY);
                    IPNCache.getInstance().setTransactionData(txndata);
                    IPNCache.getInstance().setPendingRequest(pendingRequest);
                    // Stores the transaction id for highlighting, writing an empty string when the
                    // request has no id.
                    DatabaseManager.getInstance().setValueForKey("txnIdforTxnHighlight",pendingRequest.getTxnId() ?: "");

                    if (TransportManager.getInstance().getToken() != null)
                    {
                        // With a token, the cached transaction is rebuilt in full from the
                        // request. The payer's account is looked up by payer IPA, and when no
                        // account matches, the account and payer name stay null.
                        var account : Account? = IPNCache.getInstance().findAccount(pendingRequest.getPayerIpa());
                        txndata.setAmount(pendingRequest.getAmount()?.getOrgValue());
                        txndata.setPayeeIPA(pendingRequest.getPayeeIpa());
                        txndata.setPayeeName(pendingRequest.getPayeeName());
                        txndata.setPayerIPA(pendingRequest.getPayerIpa());
                        txndata.setPayerName(account?.name);
                        txndata.setTxnId(pendingRequest.getTxnId());
                        txndata.setAccount(account);
                        txndata.setExpDate(pendingRequest.getExpDate());
                        txndata.setTransactionMode(TransactionData.MODE_COLLECT_PAY);
                        IPNCache.getInstance().setTransactionData(txndata);
                        onFragmentInteraction(3, false)
                        onFragmentInteraction(16, null)

                    }

                    else
                        onFragmentInteraction(4, 16)
                }
                return
            }


        }
        // Default route: tint the Home tab, show home, then stack the banner list (id 43) on top
        // if the cache asks for it once. The flag is cleared first so it fires a single time.
        highlightBottomNavHome(
            ArrayList<ImageView>(),
            ArrayList<OliveTextView>()
        )
        onFragmentInteraction(3, null)
        if (IPNCache.getInstance().isBannerList()) {
            IPNCache.getInstance().setBannerList(false)
            onFragmentInteraction(43, false)
        }
    }

    override fun onBackPressed() {
        // Fresh lists are needed because the highlight helpers add the other four tabs into
        // whatever lists they receive.
        var mDisabledImages: ArrayList<ImageView> = ArrayList()
        var mDisabledTitles: ArrayList<OliveTextView> = ArrayList()
        val count: Int = supportFragmentManager.backStackEntryCount
        // One stacked entry means the pop below uncovers the unstacked base screen, which the
        // routes here make home, so the Home tab is tinted ahead of the pop.
        if(count == 1)
        {
            highlightBottomNavHome(mDisabledImages,mDisabledTitles)
        }
        // With nothing stacked the activity closes, except on login (id 4), which falls to the
        // default back handling further down.
        if (count <= 0 && currentFragmentId != 4) {
            finish()
            return
        }
        // Leaving the collect screen (id 14) drops any split request kept on the shared
        // TransactionData instance.
        if (currentFragmentId == 14)
            TransactionData.getInstance().setSplitRequest(null)
        // Screens 13, 47 and 7 are result screens. Back from them resets to home instead of
        // popping to the steps that led there.
        if (currentFragmentId == 13
            || currentFragmentId == 47
            || currentFragmentId == 7) gotoHomeFragment()
        else {
            if (count <= 0) {
                super.onBackPressed()
                return
            }
            supportFragmentManager.popBackStack()
            // Both branches do the same thing: whenever the web-view flag is set, it is cleared
            // and the activity recreated. In the first branch the banner-list flag stays set, so
            // the updateScreen run after recreation reopens the banner list (43) unless intent
            // extras route elsewhere first.
            if(IPNCache.getInstance().isWebView() && IPNCache.getInstance().isBannerList())
            {
                IPNCache.getInstance().setWebView(false)
                recreate()
            }
            else if(IPNCache.getInstance().isWebView())
            {
                IPNCache.getInstance().setWebView(false)
                recreate()
            }

        }
    }
 /**
  * Each highlightBottomNav helper adds the other four tabs' icons and titles to the caller's lists
  * and passes them, with its own tab, to highlightSelectedItem. This one selects the collect
  * (receive) tab.
  */
 private fun hithlightBottomNavCollect(mDisabledImages:ArrayList<ImageView>,mDisabledTitles:ArrayList<OliveTextView>)
 {
     mDisabledImages.add(mHomeImage)
     mDisabledImages.add(mMoreImage)
     mDisabledImages.add(mAccountImage)
     mDisabledImages.add(mTransferImage)
     mDisabledTitles.add(mHomeTitle)
     mDisabledTitles.add(mMoreTitle)
     mDisabledTitles.add(mAccountTitle)
     mDisabledTitles.add(mTransferTitle)
     highlightSelectedItem(
         mReceiveImage,
         mReceiveTitle,
         mDisabledImages,
         mDisabledTitles)

 }
    private fun highlightBottomNavTransfer(mDisabledImages:ArrayList<ImageView>,mDisabledTitles:ArrayList<OliveTextView>)
    {
        mDisabledImages.add(mHomeImage)
        mDisabledImages.add(mMoreImage)
        mDisabledImages.add(mAccountImage)
        mDisabledImages.add(mReceiveImage)
        mDisabledTitles.add(mHomeTitle)
        mDisabledTitles.add(mMoreTitle)
        mDisabledTitles.add(mAccountTitle)
        mDisabledTitles.add(mReceiveTitle)
        highlightSelectedItem(
            mTransferImage,
            mTransferTitle,
            mDisabledImages,
            mDisabledTitles)
    }
    private fun highlightBottomNavAccount(mDisabledImages:ArrayList<ImageView>,mDisabledTitles:ArrayList<OliveTextView>)
    {
        mDisabledImages.add(mHomeImage)
        mDisabledImages.add(mMoreImage)
        mDisabledImages.add(mTransferImage)
        mDisabledImages.add(mReceiveImage)
        mDisabledTitles.add(mHomeTitle)
        mDisabledTitles.add(mMoreTitle)
        mDisabledTitles.add(mTransferTitle)
        mDisabledTitles.add(mReceiveTitle)
        highlightSelectedItem(
            mAccountImage,
            mAccountTitle,
            mDisabledImages,
            mDisabledTitles)
    }
    private fun highlightBottomNavMore(mDisabledImages:ArrayList<ImageView>,mDisabledTitles:ArrayList<OliveTextView>)
    {
        mDisabledImages.add(mHomeImage)
        mDisabledImages.add(mTransferImage)
        mDisabledImages.add(mAccountImage)
        mDisabledImages.add(mReceiveImage)
        mDisabledTitles.add(mHomeTitle)
        mDisabledTitles.add(mTransferTitle)
        mDisabledTitles.add(mAccountTitle)
        mDisabledTitles.add(mReceiveTitle)
        highlightSelectedItem(
            mMoreImage,
            mMoreTitle,
            mDisabledImages,
            mDisabledTitles)
    }
    /**
     * Besides tinting Home, this marks the home screen as showing, which lets
     * fetchNotificationCounter reach HomeFragment. updateScreen and onBackPressed call it before
     * the home fragment is actually in the frame.
     */
    private fun highlightBottomNavHome(mDisabledImages:ArrayList<ImageView>,mDisabledTitles:ArrayList<OliveTextView>)
    {
        isHomeFragment = true
        mDisabledImages.add(mTransferImage)
        mDisabledImages.add(mMoreImage)
        mDisabledImages.add(mAccountImage)
        mDisabledImages.add(mReceiveImage)
        mDisabledTitles.add(mTransferTitle)
        mDisabledTitles.add(mMoreTitle)
        mDisabledTitles.add(mAccountTitle)
        mDisabledTitles.add(mReceiveTitle)
        highlightSelectedItem(
            mHomeImage,
            mHomeTitle,
            mDisabledImages,
            mDisabledTitles)
    }
    /**
     * Swaps the frame's fragment, using the screen id as the transaction tag. It reads
     * currentFragmentId, so callers must set that before calling, as onFragmentInteraction does.
     */
    private fun navigateScreen(fragmentTag: String, currentFragment: Fragment, addToBackStack: Boolean) {
        isHomeFragment = currentFragmentId == 3
        nextFragment = currentFragment
        val fragmentManager : FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // Unstacked screens (home, login, account list opened with data) replace the frame without
        // a back entry, so Back cannot return to what they replaced.
        if (addToBackStack) transaction.addToBackStack(fragmentTag)
        // commitAllowingStateLoss lets routing run even after the activity state is saved, such as
        // from a broadcast or a late callback. In that case the change is not kept in the saved
        // state.
        transaction.replace(R.id.fragment_frame, nextFragment!!, fragmentTag).commitAllowingStateLoss()
       previousFragment = nextFragment
        previousFragmentId = currentFragmentId
    }

    /**
     * Shortcut that stacks the screen; most ids use it.
     */
    private fun navigateScreen(fragmentTag: String, currentFragment: Fragment) {
        navigateScreen(fragmentTag, currentFragment, true)
    }

/**
 * Central router. Data carries each screen's argument, cast to the type its factory expects:
 * Account, TranHistory, PendingRequest, WebViewParam and so on. A wrong type throws
 * ClassCastException.
 */
override fun onFragmentInteraction(fragmentId: Int, Data: Any?) {
    // Duplicate requests are ignored. The id is stored before the when, so it counts as current
    // even if its branch shows nothing.
    if(currentFragmentId == fragmentId) return
    currentFragmentId = fragmentId
    val fragmentTag: String = fragmentId.toString()
    setScreenName(1)
    var mDisabledImages: ArrayList<ImageView> = ArrayList()
    var mDisableTitles : ArrayList<OliveTextView> = ArrayList()
        when(fragmentId) {
            4 -> {
                // A null reason becomes 0. Login is never stacked and returns before any tab is
                // tinted.
                val reason: Int = (Data as Int?) ?: 0
                navigateScreen(fragmentTag, LoginFragment.newInstance(reason), false)
                return
            }
            3 -> {
                // Home clears the whole back stack and is not stacked itself, so it becomes the
                // base screen every other route returns to.
                clearBackStack()
                navigateScreen(fragmentTag, HomeFragment.newInstance(), false)
                highlightBottomNavHome(mDisabledImages,mDisableTitles)
            }
            5 -> {
                navigateScreen(fragmentTag, BankListFragment.newInstance())
                hideBottomBar()
            }
            6 -> {
                navigateScreen(fragmentTag, SetIPAFragment.newInstance(Data as AcResponse))
                hideBottomBar()
            }
            7 -> {
                navigateScreen(fragmentTag, AccountActivationStatusFragment.newInstance())
                hideBottomBar()
            }
            8 -> {
                navigateScreen(fragmentTag, TransactionHistoryFragment.newInstance())
                hideBottomBar()
            }
            9 -> {
                navigateScreen(fragmentTag, TransactionStatusFragment.newInstance(Data as TranHistory))
                hideBottomBar()
            }
            10 -> {
                // Any non-null Data opens the account list unstacked, while a null Data stacks it.
                // For example, onClick passes null, so Back from the list returns to the base
                // screen.
                val add: Boolean = if (Data != null) true else false
                navigateScreen(fragmentTag, ManageAccountListFragment.newInstance(), !add)
                highlightBottomNavAccount(mDisabledImages,mDisableTitles)
            }
            11 -> {
                // The tab screens (11, 14/48, 36) first clear the back stack and then stack
                // themselves, so exactly one entry exists and one Back returns to the base screen.
                clearBackStack()
                if (IPNCache.getInstance().isNotification()) {
                    IPNCache.getInstance().setNotification(false)
                }
                navigateScreen(fragmentTag, SendMoneyFragment.newInstance(Data as Account))
                highlightBottomNavTransfer(mDisabledImages,mDisableTitles)
                return
            }
            12 -> {
                navigateScreen(fragmentTag, SendMoneyConfirmationFragment.newInstance())
                hideBottomBar()
                return
            }
            13 -> {
                navigateScreen(fragmentTag, PayStatusFragment.newInstance())
                hideBottomBar()
                return
            }
            // Ids 14 and 48 open the same collect screen with the same account argument.
            14, 48 -> {
                clearBackStack()
                if (IPNCache.getInstance().isNotification()) {
                    IPNCache.getInstance().setNotification(false)
                }
                navigateScreen(fragmentTag, CollectMoneyTabFragment.newInstance(Data as Account))
                hithlightBottomNavCollect(mDisabledImages,mDisableTitles)
                return
            }
            15 -> {
                navigateScreen(fragmentTag, CollectConfirmationFragment.newInstance())
                hideBottomBar()
                return
            }
            16 -> {
                navigateScreen(fragmentTag, PendingTabFragment.newInstance())
                hideBottomBar()
                return
            }
            18 -> {
                navigateScreen(fragmentTag, CardlessAccountSelectedFragment.newInstance())
                hideBottomBar()
                return
            }
            19 -> {
                navigateScreen(fragmentTag, BeneficiaryListFragment.newInstance())
                hideBottomBar()
                return
            }
            // Id 20 only hides the bottom bar and leaves the frame as it was.
            20 -> {
                hideBottomBar()
                return
            }
            21 -> {
                navigateScreen(fragmentTag, ScanQrCodeFragment.newInstance())
                hideBottomBar()
                return
            }
            22 -> {
                navigateScreen(fragmentTag, QrCodePayFragment.newInstance(Data as ScanQrData))
                hideBottomBar()
                return
            }
            23 -> {
                navigateScreen(fragmentTag, ComplaintsListFragment.newInstance())
                hideBottomBar()
                return
            }
            24 -> {
                navigateScreen(fragmentTag, BlockedListFragment.newInstance())
                hideBottomBar()
                return
            }
            26 -> {
                navigateScreen(fragmentTag, ManageAccountDetailsFragment.newInstance(Data as Account))
                hideBottomBar()
                return
            }
            30 -> {
                navigateScreen(fragmentTag, NotificationFragment.newInstance())
                hideBottomBar()
                return
            }
            32 -> {
                var fragmentXX: WebViewFragment = WebViewFragment.newInstance()
                fragmentXX.setWebViewParams(Data as WebViewParam?)
                navigateScreen(fragmentTag, fragmentXX)
                hideBottomBar()
                return

            }
            34 -> {
                navigateScreen(fragmentTag, SettingsFragment.newInstance())
                hideBottomBar()
                return
            }
            35 -> {
                navigateScreen(fragmentTag, FaqsFragment.newInstance())
                hideBottomBar()
                return
            }
            36 -> {
                clearBackStack()
                navigateScreen(fragmentTag, MoreServices.newInstance())
                highlightBottomNavMore(mDisabledImages,mDisableTitles)
                return
            }
            37 -> {
                // The services list is the only stacked screen here that leaves the bottom bar as
                // it is.
                navigateScreen(fragmentTag, ServicesListFragment.newInstance())
                return
            }
            39 -> {
                navigateScreen(fragmentTag, ComplaintsDetailsFragment.newInstance(Data as Complaints))
                hideBottomBar()
                return
            }
            40 -> {
                // A null Data opens nothing, but id 40 is already recorded as current, so a second
                // request for 40 is dropped until another id is routed.
                if (Data != null) {
                    navigateScreen(fragmentTag, PendingDetailsFragment.newInstance(Data as PendingRequest))
                    hideBottomBar()
                    return
                }
            }
            41 -> {
                navigateScreen(fragmentTag, SentDetailsFragment.newInstance(Data as TranHistory))
                hideBottomBar()
                return
            }
            43 -> {
                navigateScreen(fragmentTag, BannerListFragment.newInstance())
                hideBottomBar()
                return
            }
            44 -> {
                navigateScreen(fragmentTag, DonationsListFragment.newInstance())
                hideBottomBar()
                return
            }
            45 -> {
                navigateScreen(fragmentTag, DonationFragment.newInstance(Data as Entity))
                hideBottomBar()
                return
            }
            46 -> {
                navigateScreen(fragmentTag, DonationConfirmationFragment.newInstance())
                hideBottomBar()
                return
            }
            47 -> {
                navigateScreen(fragmentTag, DonationStatusFragment.newInstance())
                hideBottomBar()
                return
            }
            49 -> {
                val aboutUs = WebViewFragment.newInstance()
                aboutUs.setWebViewParams(Data as WebViewParam?)
                navigateScreen(fragmentTag, aboutUs)
                hideBottomBar()
                return
            }
            99 -> {
                navigateScreen(fragmentTag, EULAFragment.getInstance())
                hideBottomBar()
                return
            }
            else -> {
                navigateScreen(fragmentTag, LoginFragment())
                hideBottomBar()
            }
        }
    }

    override fun onListItemSelected(itemId: Int, actionId: Int, Data: Any?) {}

    /**
     * Fragments report events here by id: 201 runs the SIM-change check with the result of
     * getLoginCheck, and 210 resets to home. Other ids are ignored.
     */
    override fun onFragmentUpdate(fragmentId: Int, Data: Any?) {
        when(fragmentId)
        {
            201 ->{
                simChange(getLoginCheck())
            }
            210->{
                gotoHomeFragment();
            }
        }


    }

    /**
     * Drops the cached transaction, empties the back stack and opens home. Any exception is
     * swallowed, so a failed reset leaves the current screen in place. If id 3 is already current,
     * the router's duplicate guard skips the navigation step.
     */
    fun gotoHomeFragment() {
        try {
            IPNCache.getInstance().setTransactionData(null)
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            onFragmentInteraction(3, false)
        } catch (e: Exception) {
        }
    }

    override fun onListItemSelected(itemId: Int, Data: Any?) {}

    /**
     * Applies a screen's header request: toolbar visibility (wiring the bell when shown), a title
     * that hides when null, and bell visibility.
     */
    private fun updateToolbar(headerToolbar: HeaderToolbar) {
        if (headerToolbar.isToolbarShown) {
            toolbar.setVisibility(View.VISIBLE)
            showNotificationIcon(true)
        } else toolbar.setVisibility(View.GONE)
        if (headerToolbar.title == null)  title.setVisibility(View.GONE)
        else {
            title.setVisibility(View.VISIBLE)
            title.setText(headerToolbar.title)
        }
        if (headerToolbar.isNotificationShown) {
            bell_icon.setVisibility(View.VISIBLE)

        } else bell_icon.setVisibility(View.GONE)
    }

    /**
     * The bell opens the notification list (id 30).
     */
    private fun showNotificationIcon(show: Boolean) {
        bell_icon.setOnClickListener(View.OnClickListener { onFragmentInteraction(30, null) })
    }

    /**
     * Fragments call this on start. Login and the onboarding screens (4 to 7) get a header built
     * with an empty title. Other screens get one built from their title, and a null title leaves
     * the toolbar untouched. Setting currentFragmentId here also keeps the duplicate guard in step
     * with the screen actually shown.
     */
    override fun onInitFragment(fragmentId: Int, title: String?) {
        currentFragmentId = fragmentId
        if (fragmentId == 4
                || fragmentId == 5
                || fragmentId == 6
                || fragmentId == 7) {
            updateToolbar(HeaderToolbar("", false, false, false))
        } else if (title != null) {
            updateToolbar(HeaderToolbar(title, false, false, true))
        }
    }

    override fun onListItemLongClicked(itemId: Int, Data: Any?, view: View?) {}
    /**
     * Asks for confirmation before quitting. Confirming clears the cache and finishAffinity closes
     * this task's activities; cancelling only dismisses the dialog.
     */
    fun closeApp(msg:String)
    {
        var alertdialog : AlertDialog.Builder = AlertDialog.Builder(this)
        alertdialog.setMessage(msg)
        alertdialog.setNegativeButton(this.getString(R.string.alert_cancel))
        {
            dialog,which->
            dialog.dismiss()
        }
        alertdialog.setPositiveButton(this.getString(R.string.alert_yes))
        {
            dialog,which->
            IPNCache.getInstance().clearData()
            dialog.dismiss()
            finishAffinity()
        }
        alertdialog.show()


    }
    /**
     * Registered in onResume and unregistered in onPause. An empty action is ignored, screen on
     * and off actions do nothing, and the package's notification action refreshes the home
     * counter.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.getAction()
            if (TextUtils.isEmpty(action)) return
            when (action) {
                Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON -> {
                }
                packageName + ".notification" -> fetchNotificationCounter(true)
            }
        }
    }

    /**
     * Parses a bundle's "message" extra as a GCMMessage. Malformed JSON is caught and yields null.
     */
    private fun getGCMMessage(extra: Bundle): GCMMessage? {
        val message: String? = extra.getString("message")
        try {
            return Gson().fromJson(message, GCMMessage::class.java)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Bottom-bar clicks. The cached TransactionData is read before gotoSendPage or gotoCollectPage
     * clears it, and those tabs assert it is non-null.
     */
    override fun onClick(v: View) {
        val transactionData: TransactionData? = IPNCache.getInstance().getTransactionData()
        when (v.id) {
            R.id.layout_home -> onFragmentInteraction(3, null)
            R.id.layout_manage -> {
                // The back stack is cleared first so the account list, which is stacked because
                // Data is null, sits alone above the base screen.
                clearBackStack()
                onFragmentInteraction(10, null)
            }
            R.id.layout_more -> onFragmentInteraction(36, null)
            R.id.layout_receive -> {
                gotoCollectPage(transactionData!!)
            }
            R.id.layout_transfer ->{
                gotoSendPage(transactionData!!)
            }
        }
    }

    /**
     * Clears the cached transaction and opens the send screen with the first active-IPA account
     * whose isGi equals "Y" in any case, or else with the first account. For example, [A (isGi
     * "n"), B (isGi "y")] picks B, while [A, C] with neither flagged picks A. A null or empty list
     * shows a toast and does not navigate.
     */
    private fun gotoSendPage(transactionData: TransactionData) {
        IPNCache.getInstance().setTransactionData(null)
        var accounts: List<Account>? = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
        if (accounts != null && accounts.isNotEmpty()) {
            for (x in accounts) {
                if (x.isGi.equals("Y", true)) {
                    transactionData.setAccount(x)
                    onFragmentInteraction(11, transactionData.getAccount())
                    return
                }
            }
            onFragmentInteraction(11, accounts[0])
        } else {
            Toast.makeText(this, getString(R.string.no_accounts_found_click_here_to_add_an_account), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same account choice as gotoSendPage, but it opens the collect screen (id 14).
     */
    private fun gotoCollectPage(transactionData: TransactionData) {
        IPNCache.getInstance().setTransactionData(null)
        var accounts: List<Account>? = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
        if (accounts != null && accounts.isNotEmpty()) {
            for (x in accounts) {
                if (x.isGi.equals("Y", true)) {
                    transactionData.setAccount(x)
                    onFragmentInteraction(14, transactionData.getAccount())
                    return
                }

            }
            onFragmentInteraction(14, accounts[0])
        } else {
            Toast.makeText(this, getString(R.string.no_accounts_found_click_here_to_add_an_account), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The selected tab gets the indigo tint and a visible title. The other tabs get the grey tint
     * and their titles are hidden, so only the active tab shows a label.
     */
    private fun highlightSelectedItem(
        highlightImage: ImageView,
        highlightTitle: OliveTextView,
        disabledImages: ArrayList<ImageView>,
        disabledTitle: ArrayList<OliveTextView>
    ) {
        highlightImage.setColorFilter(ContextCompat.getColor(this, R.color.indigo), PorterDuff.Mode.SRC_IN)
        // Title colors are raw ARGB literals here while icon tints come from color resources, so a
        // color change must be made in both places.
        highlightTitle.setTextColor(0xFF7803D1.toInt())
        highlightTitle.setVisibility(View.VISIBLE)
        for(item in disabledImages)
            item.setColorFilter(ContextCompat.getColor(this, R.color.text_grey), PorterDuff.Mode.SRC_IN)
        for (item in disabledTitle){
            item.setTextColor(0xFFAEAEAE.toInt())
            item.setVisibility(View.GONE)
        }

    }

    /**
     * Unregisters in step with the registration in onResume. The try is needed because
     * unregisterReceiver throws when the receiver is not registered.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(mMessageReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Nothing in this class calls it. The tab screens (3, 10, 11, 14, 48, 36) tint a tab without
     * changing the bar's visibility, so another caller must show the bar again after
     * hideBottomBar.
     */
    fun showBottomBar() {
        if(bottomBar.visibility != View.VISIBLE)
            bottomBar.visibility = View.VISIBLE
    }

    fun hideBottomBar() {
        if(bottomBar.visibility == View.VISIBLE)
            bottomBar.visibility = View.GONE
    }

    /**
     * Pops every entry, including the oldest, leaving only the unstacked base fragment in the
     * frame.
     */
    private fun clearBackStack() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * This and the three overrides below only delegate to the superclass, so their behavior is
     * BaseActivity's.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    override fun getResources(): Resources {
        return super.getResources()
    }
}
