/*
 * Runs the home screen of a payment app. It fills an account pager, a six-item service grid, a
 * greeting, a banner child fragment, an unread-notification badge and the latest transactions, and
 * turns taps into numbered onFragmentInteraction calls on the host listener. Data arrives
 * asynchronously: the fragment registers itself with the ServiceUpdateListener singleton, sends
 * OliveRequest objects through it, and handles the answers by request type in onSuccessResponse,
 * onFailureResponse and onCommonLibResponse. Several answers start the next request, so the bank
 * list (6) leads to the accounts (13), and the inbox (40) leads to beneficiaries (30) and then
 * history page 1 (31). IPNCache holds the state it shares with other screens: accounts, keys,
 * transaction data and refresh flags.
 */
package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalbetix.meezapaysl.vo.CredMessage
import com.calbedor.insta_pay.adapter.HomeAccountAdapter
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.HomeTranHistoryAdapter
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.Account
import com.viewpagerindicator.CirclePageIndicator
import java.util.ArrayList
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts
import com.calbedor.oliveipn.transport.model.IpnBanks
import android.util.TypedValue
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.database.DatabaseManager
import java.util.Calendar
import androidx.recyclerview.widget.GridLayoutManager
import com.calbedor.insta_pay.adapter.ServiceListAdapter
import com.calbedor.insta_pay.helper.PermissionHelper
import android.view.View.GONE
import android.view.View.VISIBLE
import com.calbedor.oliveipn.transport.model.TranHistory
import com.zalbetix.meezapaysl.vo.SLDisplayData
import com.google.gson.Gson
import com.calbedor.insta_pay.database.ServiceUpdateListener.ServiceUpdateNotification
import com.calbedor.insta_pay.models.BeneLists
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Banner
import com.calbedor.oliveipn.transport.model.BeneIpa
import com.calbedor.oliveipn.transport.model.InboxNotifications
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest
import com.calbedor.oliveipn.transport.model.TxnHistoryResponse
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.calbedor.oliveipn.transport.model.TransactionData
import android.widget.Toast
import com.calbedor.oliveipn.OliveUtils


/**
 * Serves as the click listener for its own views, the item listener for the account and service
 * adapters, and the callback target of ServiceUpdateListener, so every user action and server
 * answer comes back through the methods below.
 */
class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {
    lateinit var mViewAllTransactions: OliveTextView
    lateinit var mLastTransactionsRecyclerView: RecyclerView
    private var bannerFragment: BannerFragment? = null
    /**
     * Filled only by the type 18 response; the same data is also stored as JSON in
     * IPNCache.listKeys, and the credential requests read it from there.
     */
    lateinit var keys: ArrayList<CredMessage>
    lateinit var add_acc: OliveTextView
    lateinit var account_list: RecyclerView
    lateinit var customer_name: OliveTextView
    lateinit var view_all: OliveTextView
    lateinit var view_all_services: OliveTextView
    lateinit var view_all_offers: OliveTextView
    lateinit var mLayoutEmptyView: LinearLayout
    lateinit var mNotificagtionCounter: OliveTextView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var fragment_connection: FrameLayout
    lateinit var pending_list: RecyclerView
    lateinit var pending_layout: RelativeLayout
    lateinit var add_new_acc: ImageView
    lateinit var manageAccount: OliveTextView
    lateinit var layout_add_account: RelativeLayout
    lateinit var add_account_home: OliveTextView
    private var notification_bell: ImageView? = null
    lateinit var day_status: OliveTextView
    lateinit var title_sub: OliveTextView
    private var dots: CirclePageIndicator? = null
    private var viewPager: ViewPager? = null
    /**
     * Drawable ids for the service grid, rebuilt on each initViews call; the clear beforehand
     * keeps a recreated view from doubling the six entries.
     */
    private val arrayListImage = ArrayList<Int>()
    /**
     * Guards the donation request in callListEntities; a failed donation request (type 43) sets it
     * false, so a missing donation list is not requested again.
     */
    private var donationRecall = true
    lateinit var service_list: RecyclerView
    /**
     * Set by the account-related list selections; the handlers for response types 10, 11 and 20
     * and the CLRO retry read it, so they throw if no selection has set it first.
     */
    lateinit var account: Account
    lateinit var homeAccountAdapter: HomeAccountAdapter
    /**
     * Created in updateTxnHistory only when history entries exist; case -1 of onListItemSelected
     * dereferences it, so it must be set before a history row is tapped.
     */
    private var tranHistoryAdapter: HomeTranHistoryAdapter? = null
    /**
     * True while a balance request is pending: it is set when the balance button is confirmed and
     * cleared by the type 20 success or failure, and onResume skips the notification request while
     * it is set.
     */
    private var blcCalled = false
    /**
     * Only decides whether the inbox response stops the progress dialog.
     */
    private var isSwipeRefreshing = false

    companion object {
        // Counters mixed on every call; their parity decides which branch runs
        private var notifyId = 0
        private var cancelId = 1
        private var cancel = 0
        private var notify = 1

        @JvmStatic
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            val state = notify + 97
            cancel = state % 128
            return fragment
        }
    }

    /**
     * Accessors let other classes read or clear the pending-balance flag.
     */
    fun getBlcCalled(): Boolean {
        return blcCalled
    }

    fun setBlcCalled(blcCalled: Boolean) {
        this.blcCalled = blcCalled
    }

    /**
     * Each resume re-registers this fragment as the service listener and either reloads or redraws
     * the accounts.
     */
    override fun onResume() {
        // Passes the screen name and the fragment's number (3) to the base fragment.
        this.setScreenName(3, "EBC PAY")
        super.onResume()
        val activity: FragmentActivity? = getActivity()
        ServiceUpdateListener.getInstance(activity as Context?)
            .setListener(this)
        val instance: IPNCache = IPNCache.getInstance()
        val myBankAccounts: ArrayList<CustomerBankAccounts>? = instance.myBankAccounts
        val bankList: ArrayList<IpnBanks>? = IPNCache.getInstance().bankList
        // Fetch from the server when cached data is missing or marked for refresh
        if (myBankAccounts == null || bankList == null || IPNCache.getInstance().isRefreshAccounts) {
            // The progress dialog opened here is closed by the type 6 response, which then chains
            // the accounts request.
            DialogUtil.displayProgress(getActivity())
            ServiceUpdateListener.getInstance().getUPIBankList(
                false,
                OliveRequest(3, 6, null)
            )
        } else {
            // With a warm cache no request is sent; the accounts are drawn directly, so the pager
            // reflects only what the cache holds.
            val accounts: ArrayList<Account>? = IPNCache.getInstance()
                .getAccounts(IPNCache.ACCOUNT_MODES.ALL)
            if (accounts != null) {
                updateBankList(accounts)
            }
        }
        // Starts the inbox → beneficiaries → history chain, which is skipped while a balance
        // request is still pending.
        if (!this.blcCalled) {
            getNotificationCount()
        }
    }

    fun getNotificationCount() {
        val activity: Context? = getActivity()
        val instance: ServiceUpdateListener =
            ServiceUpdateListener.getInstance(activity)
        // Unlike the other requests here, the first argument is 30 rather than 3; the answer
        // returns as type 40.
        val request = OliveRequest(30, 40, null)
        instance.passData(request)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates; every view lookup and listener is set in onViewCreated, which runs after
        // this.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the listener here as well as in onResume, so responses to requests sent during
        // view setup already reach this fragment.
        ServiceUpdateListener.getInstance(activity).setListener(this)
        (activity as MainActivity).showBottomBar()
        // A new view starts with no balance request pending.
        blcCalled = false
        pending_list = view.findViewById(R.id.pending_list)
        account_list = view.findViewById(R.id.account_list)
        service_list = view.findViewById(R.id.service_list)
        customer_name = view.findViewById(R.id.customer_name)
        day_status = view.findViewById(R.id.day_status)
        layout_add_account = view.findViewById(R.id.layout_add_account)
        add_account_home = view.findViewById(R.id.add_account_home)
        add_acc = view.findViewById(R.id.add_acc)
        pending_layout = view.findViewById(R.id.pending_layout)
        title_sub = view.findViewById(R.id.title_sub)
        view_all_services = view.findViewById(R.id.view_all_services)
        manageAccount = view.findViewById(R.id.manage_account)
        view_all = view.findViewById(R.id.view_all)
        add_new_acc = view.findViewById(R.id.add_new_acc)
        viewPager = view.findViewById<View>(R.id.container) as ViewPager?
        dots = view.findViewById<View>(R.id.dots) as CirclePageIndicator?
        fragment_connection = view.findViewById(R.id.fragment_connection)
        notification_bell = view.findViewById<View>(R.id.notification_bell) as ImageView?
        view_all_offers = view.findViewById(R.id.view_all_offers)
        mViewAllTransactions =
            view.findViewById<OliveTextView>(R.id.tv_view_all_transactions)
        mLastTransactionsRecyclerView =
            view.findViewById<RecyclerView>(R.id.recycler_last_transaction)
        mLayoutEmptyView = view.findViewById<LinearLayout>(R.id.layout_empty_view)
        mNotificagtionCounter = view.findViewById<OliveTextView>(R.id.notification_counter)

        // The empty-history placeholder shows by default; only updateTxnHistory with at least one
        // entry hides it.
        mLayoutEmptyView!!.visibility = View.VISIBLE

        // The banner child is told which screen hosts it through the "fragment" argument (3); the
        // type 39 response later refreshes or hides its container.
        bannerFragment = BannerFragment().getInstance()
        val bundle = Bundle()
        bundle.putInt("fragment", 3)
        bannerFragment!!.arguments = bundle
        val transactionBanner = childFragmentManager.beginTransaction()
        transactionBanner.replace(R.id.fragment_connection, bannerFragment!!)
        setAnimation(bannerFragment)
        transactionBanner.commit()
        manageAccount!!.setOnClickListener(this)
        mViewAllTransactions!!.setOnClickListener(this)
        add_account_home!!.setOnClickListener(this)
        view_all!!.setOnClickListener(this)
        view_all_services!!.setOnClickListener(this)
        view_all_offers!!.setOnClickListener(this)
        add_new_acc!!.setOnClickListener(this)
        notification_bell!!.setOnClickListener(this)
        // The greeting name comes from the local key store, and its text size is chosen by
        // Utils.autoFitTextSize from the name's character count.
        customer_name!!.text =
            DatabaseManager.getInstance().getStringForKey("firstName")
        val size = customer_name!!.text.length
        customer_name!!.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            Utils.autoFitTextSize(size).toFloat()
        )
        // The indicator follows the account pager by itself; a page change needs nothing more here
        // (the showBanner this called exists nowhere).
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // initViews must run after all the lookups above, since it uses service_list and requests
        // the contacts permission.
        initViews()
        getTimeBasedMsg()

    }

    /**
     * Only sends the donation list request (43) when the cache has no donations and a previous
     * attempt has not failed.
     */
    private fun callListEntities() {
        val instance = IPNCache.getInstance()
        if (instance.donations == null && donationRecall) {
            ServiceUpdateListener.getInstance().getUPIBankList(
                true,
                OliveRequest(3, 43, null)
            )
        }


    }


    /**
     * The four ranges cover hours 0 to 23, so one greeting is always set: at 15 the afternoon text
     * shows, and at 16 the evening text.
     */
    private fun getTimeBasedMsg() {
        val mydate = Calendar.getInstance()
        val timeOfDay = mydate[Calendar.HOUR_OF_DAY]
        if (timeOfDay in 0..11) {
            day_status!!.text = getString(R.string.good_morning)
        } else if (timeOfDay in 12..15) {
            day_status!!.text = getString(R.string.good_afternoon)
        } else if (timeOfDay in 16..20) {
            day_status!!.text = getString(R.string.good_evening)
        } else if (timeOfDay in 21..23) {
            day_status!!.text = getString(R.string.good_night)
        }
    }

    /**
     * Builds the six-tile service grid with three columns, so it lays out as two rows of three.
     */
    fun initViews() {
        arrayListImage.clear()
        arrayListImage.add(R.drawable.ic_send_money)
        arrayListImage.add(R.drawable.ic_collect_money)
        arrayListImage.add(R.drawable.ic_donation)
        arrayListImage.add(R.drawable.ic_manage_account)
        arrayListImage.add(R.drawable.ic_transactions_icon)
        // Only the pending-request icon has an Arabic variant.
        if (isArabic) arrayListImage.add(R.drawable.ic_pending_req_arabic) else arrayListImage.add(
            R.drawable.ic_pending_request
        )
        // Labels share their index with the icons above; indices 0 to 5 match cases 0 to 5 of
        // onListItemSelected, e.g. index 3 (manage accounts) and case 3 both send interaction 10
        // with tab mode 3.
        val arrayStringName = arrayOfNulls<String>(6)
        arrayStringName[0] = getString(R.string.send_money)
        arrayStringName[1] = getString(R.string.collect_money)
        arrayStringName[2] = getString(R.string.donations)
        arrayStringName[3] = getString(R.string.manage_accounts)
        arrayStringName[4] = getString(R.string.transation_history)
        arrayStringName[5] = getString(R.string.pending_requests)
        service_list.visibility = View.VISIBLE
        service_list.layoutManager = GridLayoutManager(activity, 3)
        val serviceAdapter: ServiceListAdapter?
        serviceAdapter = if (activity == null) {
            null
        } else {
            ServiceListAdapter(
                activity as Context,
                this,
                arrayListImage,
                arrayStringName
            )
        }
        service_list.adapter = serviceAdapter

        // Check the contacts permission, requesting it when needed
        fetchContacts()
    }

    /**
     * Records in IPNCache whether contact access is available; any exception thrown while checking
     * or requesting sets it false and ends the method.
     */
    private fun fetchContacts() {
        val contactPermissionHelper = try {
            PermissionHelper.with(activity)
        } catch (e: Exception){
            IPNCache.getInstance().setContactPermissionAvailable(false)
            return
        }
        try {
            // When no request is needed, availability is set true and no dialog is shown.
            if (!contactPermissionHelper.shouldAskPermission("android.permission.READ_CONTACTS")) {
                IPNCache.getInstance().setContactPermissionAvailable(true)
                return
            }
        } catch (e: Exception){
            IPNCache.getInstance().setContactPermissionAvailable(false)
            return
        }
        val contactPermissionHelper1 = try {
            PermissionHelper.with(activity)
        } catch (e: Exception){
            IPNCache.getInstance().setContactPermissionAvailable(false)
            return
        }
        try {
            // Availability becomes true only inside the callback; if the callback never runs, the
            // flag keeps whatever value it had before.
            contactPermissionHelper1.requestContactPermission("android.permission.READ_CONTACTS") {
                IPNCache.getInstance().setContactPermissionAvailable(true)
            }
        } catch (e: Exception){
            IPNCache.getInstance().setContactPermissionAvailable(false)
            return
        }


    }

    /**
     * The incoming list only decides whether any accounts exist; the pager shows a separate
     * WITH_IPA list from the cache, and an empty one falls back to the add-account layout.
     */
    private fun updateBankList(accounts: ArrayList<Account>) {
        if (accounts.size > 0) {
            val objAccountsList =
                IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.WITH_IPA)
            if (objAccountsList != null && objAccountsList.size > 0) {
                // Move the account flagged as Gi to the front of the list
                for (objAccount in objAccountsList) {
                    if (objAccount.isGi.equals("Y", ignoreCase = true)) {
                        val objAccountTemp: Account =
                            objAccountsList[objAccountsList.indexOf(objAccount)]
                        objAccountsList[objAccountsList.indexOf(objAccount)] =
                            objAccountsList[0]
                        objAccountsList[0] = objAccountTemp
                    }
                }
                homeAccountAdapter = HomeAccountAdapter(activity, this, objAccountsList)
                viewPager!!.adapter = homeAccountAdapter
                // The dot indicator is bound after the adapter is set, so it counts the swapped
                // list.
                dots!!.setViewPager(viewPager)
                viewPager!!.visibility = VISIBLE
                layout_add_account.visibility = GONE
                dots!!.visibility = VISIBLE
            } else {
                viewPager!!.visibility = GONE
                dots!!.visibility = GONE
                layout_add_account.visibility = VISIBLE
            }
        } else {
            viewPager!!.visibility = GONE
            dots!!.visibility = GONE
            layout_add_account.visibility = VISIBLE
        }
    }

    fun getTranHistoryAdapter(): HomeTranHistoryAdapter ? {
        return tranHistoryAdapter
    }

    fun setTranHistoryAdapter(tranHistoryAdapter: HomeTranHistoryAdapter?) {
        this.tranHistoryAdapter = tranHistoryAdapter
    }

    /**
     * An empty list leaves the old adapter attached but hidden behind the empty view; a non-empty
     * list replaces the adapter and layout manager each time.
     */
    fun updateTxnHistory(cList: ArrayList<TranHistory>) {

        if (cList.size > 0) {
            val manager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            tranHistoryAdapter = HomeTranHistoryAdapter(requireActivity(), this, cList)
            mLastTransactionsRecyclerView.layoutManager = manager
            mLastTransactionsRecyclerView.adapter = tranHistoryAdapter
            mLastTransactionsRecyclerView.visibility = VISIBLE
            mLayoutEmptyView.visibility = GONE
        } else {
            mLastTransactionsRecyclerView.visibility = GONE
            mLayoutEmptyView.visibility = VISIBLE
        }
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // A null request throws at once; unknown types fall through to the empty else.
        when (request!!.requestType) {
            13 -> {
                // response of all registered accounts fetched from server and reset to caches.
                DialogUtil.stopProgressDisplay()
                IPNCache.getInstance().setRefreshAccounts(false)
                // The toast runs only when data is null; with data the cached ALL-mode accounts
                // are redrawn, and a pending notification action then opens collect or send money,
                // clearing its flag first.
                data?.let {
                    val list = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ALL)
                    updateBankList(list)
                    val cache = IPNCache.getInstance()
                    if(cache.isNotification()){
                        if(cache.isCollect()){
                            IPNCache.getInstance().setCollect(false)
                            openCollectMoney()
                        } else if (cache.isPay()) {
                            cache.setPay(false)
                            openSendMoney()
                        }
                    }

                }
                    ?: DialogUtil.showToast(context, "No Accounts Found")

            }

            18 -> {
                // server keys
                keys = data!!.data as ArrayList<CredMessage>
                val gson = Gson()
                IPNCache.getInstance().listKeys = gson.toJson(keys)
            }

            20 -> {
                // balance enquiry
                blcCalled = false
                DialogUtil.stopProgressDisplay()
                val sl = SLDisplayData()
                sl.displayType = "BALANCE"
                sl.encryptedData = data?.data.toString()
                sl.language = DatabaseManager.getInstance().getStringForKey("Saved Locale")
                sl.bankName = account.bankName
                sl.accountNo = account.maskedAccNo
                sl.accountSubType = account.subAccType
                val serviceIntf = ServiceUpdateListener.getInstance(activity)
                serviceIntf.displaySLScreen(
                    OliveRequest(3, 620, sl)
                )

            }

            11 -> {
                // MPIN set
                DialogUtil.stopProgressDisplay()
                // Wallet and card accounts get a fixed message; the others get a message that
                // includes today's date formatted as day-month-year, with two-digit day and month.
                if (account.accounttype.equals("WALLET") || account.accounttype.equals("CARD"))
                    DialogUtil.showDialogWithOneButton(
                        activity,
                        "",
                        getString(R.string.wallet_mpin_success),
                        getString(R.string.ok)
                    ) { DialogUtil.dismissDialog() }
                else {
                    val dateFormat = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                    val current = LocalDateTime.now().format(dateFormat)
                    DialogUtil.showDialogWithOneButton(
                        activity,
                        "",
                        getString(R.string.mpin_success, current),
                        getString(R.string.ok)
                    ) { DialogUtil.dismissDialog() }
                }
            }

            10 -> {
                // initiate credentials
                IPNCache.getInstance().setRefreshAccounts(true)
                val cred = InitiateCred()
                cred.account = account
                cred.keys = IPNCache.getInstance().listKeys
                val otp = data!!.data
                if (otp != null) {
                    cred.otp = otp.toString()
                }
                ServiceUpdateListener.getInstance(activity).passData(
                    OliveRequest(
                        3, 511, cred
                    )
                )
            }
            6 -> {
                // bank list
                DialogUtil.stopProgressDisplay()
                // Stores the PSP bank list, then asks for the customer's accounts; that reply
                // arrives as type 13.
                IPNCache.getInstance().saveAllPSP(data!!.data as ArrayList<IpnBanks>)
                ServiceUpdateListener.getInstance().fetchMyAccounts(true, OliveRequest(3, 13, null))
            }
            30 -> {
                // beneficiary list, then the first page of the transaction history
                DialogUtil.stopProgressDisplay()
                IPNCache.getInstance().setBeneList(data!!.data as ArrayList<BeneIpa>)
                val historyRequest = TxnHistoryRequest()
                historyRequest.setPageNo(1)
                // Beneficiaries are cached before history page 1 is requested, so history rows can
                // rely on an up-to-date beneficiary list.
                ServiceUpdateListener.getInstance(activity).passData(OliveRequest(3, 31, historyRequest))
            }
            31 -> {
                // transaction history
                DialogUtil.stopProgressDisplay()
                val history = (data!!.data as TxnHistoryResponse).history as ArrayList<TranHistory>
                // The history is applied only while the fragment tagged "3" is visible; an empty
                // page leaves both the view and the cached list unchanged.
                val fragment = activity?.supportFragmentManager?.findFragmentByTag("3")
                if (fragment != null && fragment.isVisible) {
                    if (history.size > 0) {
                        updateTxnHistory(history)
                        IPNCache.getInstance().setTranList(history)
                    }
                }
            }

            40 -> {
                // inbox notifications
                if (DialogUtil.isInProgress() && isSwipeRefreshing) {
                    DialogUtil.stopProgressDisplay()
                }

                // Counts entries whose readStatus is exactly "UNREAD" (case-sensitive); five
                // entries with two unread store 2. A null entry throws. An empty inbox skips the
                // store, so the badge keeps its old value.
                val inbox = data!!.data as ArrayList<InboxNotifications?>
                if (inbox.size > 0){
                    val listSize = ArrayList<BeneLists>()
                        for (entry in inbox) {
                            val beneLists = BeneLists()
                            if (entry!!.readStatus.equals("UNREAD")) {
                                beneLists.readStatus = (entry.readStatus)
                                listSize.add(beneLists)
                            }
                        }
                    DatabaseManager.getInstance().setValueForKey("notificationCounter", listSize.size )


                    updateNotificationCounter()

                }

                // The beneficiaries request (30) is sent whether or not the inbox had entries,
                // which continues the chain to the history.
                val serviceIntf = ServiceUpdateListener.getInstance(activity)
                val oliveRequest: OliveRequest =
                    OliveRequest(3, 30, null)
                serviceIntf.passData(oliveRequest)

            }
            39 -> {
                // banners
                DialogUtil.stopProgressDisplay()
                // An empty banner list hides the banner container and returns; otherwise the
                // existing banner child redraws itself.
                val chatList = data!!.data as ArrayList<Banner?>
                if (chatList.size <= 0) {
                    fragment_connection.visibility = View.GONE
                    return
                }
                if (bannerFragment != null) {
                    bannerFragment!!.updateView()

                }

            }
            else -> {}
        }
    }


    /**
     * The PIN library's results come back as requests of the same type: 10 (OTP), 11 (MPIN set)
     * and 20 (balance). Any other type is ignored.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        when (reqType) {
            10, 11, 20 -> {
                // A progress dialog is shown for each forwarded result; the type 11 and 20
                // handlers close it, while type 10 chains request 511 and leaves it open.
                DialogUtil.displayProgress(getmActivity())
                ServiceUpdateListener.getInstance(getmActivity())
                    .passData(OliveRequest(3, reqType, data))
            }
        }
    }

    /**Trigger the event to fetch the accounts*/
    private fun onSuccessResponseLambda2(view: View) {
        try {
            DialogUtil.dismissDialog()
            // Requests the accounts (13) again after closing the dialog; the boolean passed
            // depends only on the counter state.
            val instance = ServiceUpdateListener.getInstance()
            val request = OliveRequest(3, 13, null)
            val current = cancelId
            val common = current and 0x21
            val combined = -(-((current xor 0x21) or common))
            val state = ((common or combined) shl 1) - (combined xor common)
            notifyId = state % 128
            if (state % 2 == 0) {
                instance.fetchMyAccounts(true, request)
            } else {
                instance.fetchMyAccounts(false, request)
            }
        } catch (e: Throwable) {
            throw rethrow(e)
        }
    }

    private fun onSuccessResponseLambda3(view: View) {
        // Closes the dialog and always asks for the accounts (13) with the flag true.
        DialogUtil.dismissDialog()
        val instance = ServiceUpdateListener.getInstance()
        val request = OliveRequest(3, 13, null)
        val current = notifyId
        val common = current and 0x61
        val combined = current or 0x61
        val state = (common and combined) + (combined or common)
        cancelId = state % 128
        instance.fetchMyAccounts(true, request)
        val next = cancelId
        val nextState = ((next or 0x69) shl 1) - (next xor 0x69)
        notifyId = nextState % 128
        if (nextState % 2 != 0) {
            val check = 18 / 0
        }
    }

    fun updateNotificationCounter() {
        try {
            val current = notifyId
            val toggled = (current and 0x65.inv()) or (current.inv() and 0x65)
            val carry = (current and 0x65) shl 1
            val state = ((toggled or carry) shl 1) - (carry xor toggled)
            cancelId = state % 128
            // Reads the unread count stored by the type 40 response; a positive count shows it in
            // the badge, and zero or less hides the badge.
            val intForKey = DatabaseManager.getInstance().getIntForKey("notificationCounter")
            val next = cancelId
            val common = next and 0x35
            val nextState = common + ((next xor 0x35) or common)
            notifyId = nextState % 128
            if (nextState % 2 != 0) {
                (null as HomeFragment?)!!.superHashCode()
            }
            // A positive count is written to the badge as its decimal text, e.g. 2 shows "2".
            if (intForKey > 0) {
                mNotificagtionCounter.visibility = View.VISIBLE
                val counterView = mNotificagtionCounter
                val text = intForKey.toString()
                val visibleValue = cancelId
                val visibleToggled = (visibleValue and 1.inv()) or (visibleValue.inv() and 1)
                val visibleCarry = (visibleValue and 1) shl 1
                val visibleState = ((visibleToggled or visibleCarry) shl 1) - (visibleCarry xor visibleToggled)
                notifyId = visibleState % 128
                counterView.text = text
                val last = cancelId
                val lastState = (last and 0x21) + (last or 0x21)
                notifyId = lastState % 128
                if (lastState % 2 != 0) {
                    val check = 95 / 0
                }
            } else {
                // Zero hides the badge rather than showing "0".
                mNotificagtionCounter.visibility = View.GONE
                val hidden = notifyId
                val hiddenToggled = (hidden and 0x33.inv()) or (hidden.inv() and 0x33)
                val hiddenCarry = -(-((hidden and 0x33) shl 1))
                val hiddenState = (hiddenToggled xor hiddenCarry) + ((hiddenCarry and hiddenToggled) shl 1)
                cancelId = hiddenState % 128
                if (hiddenState % 2 == 0) {
                    val check = 4 / 0
                }
            }
        } catch (e: Throwable) {
            throw rethrow(e)
        }
    }

    /*Getter method to check if donation is recalled*/
    fun getDonationRecall(): Boolean {
        val current = notifyId
        val common = current and 0x23
        val combined = (current xor 0x23) or common
        val state = (common and combined) + (combined or common)
        cancelId = state % 128
        // The stored flag is read and returned unchanged.
        val recalled = donationRecall
        if (state % 2 == 0) {
            (null as HomeFragment?)!!.superHashCode()
        }
        return recalled
    }

    /*Method to set the donation call status*/
    fun setDonationRecall(recalled: Boolean) {
        val current = notifyId
        val toggled = current xor 0x63
        val state = (((current and 0x63) or toggled) shl 1) - toggled
        cancelId = state % 128
        // The only field write in this setter; the lines around it update the counters alone.
        donationRecall = recalled
        val next = notifyId
        val common = next and 0x2d
        val combined = (next xor 0x2d) or common
        val nextState = ((common or combined) shl 1) - (combined xor common)
        cancelId = nextState % 128
    }

    /*Shows the failure message of the request, or retries the PIN request on a CLRO code*/
    override fun onFailureResponse(
        request: OliveRequest?,
        data: Result<*>?
    ) {
        val current = cancelId
        val state = (current and 0x79) + (current or 0x79)
        notifyId = state % 128
        // Closes any progress dialog before the failure is examined, whatever the request type.
        DialogUtil.stopProgressDisplay()
        // When processFailureConditions handles the failure, only a type 510 request gets the CLRO
        // check below; when it does not, the message is shown or the flags are reset.
        val handled = processFailureConditions(request!!, data)
        var message: String? = null
        if (!handled) {
            val first = cancelId
            val firstCommon = first and 0x71
            val firstCombined = -(-(first or 0x71))
            val firstState = (firstCommon xor firstCombined) + ((firstCombined and firstCommon) shl 1)
            notifyId = firstState % 128
            val requestType = request.requestType
            // One request type (11, or 63 on an odd state) goes to the branch that only shows the
            // message; every other type takes the first branch.
            val otherRequest = if (firstState % 2 != 0) requestType != 63 else requestType != 11
            if (otherRequest) {
                // A failed balance request clears the pending flag and shows the server's result
                // text; the message stays null when data is null.
                if (requestType == 20) {
                    blcCalled = false
                    val fragmentContext: Context? = context
                    if (data != null) {
                        val before = cancelId
                        val beforeToggled = (before and 0x41.inv()) or (before.inv() and 0x41)
                        val beforeCarry = (before and 0x41) shl 1
                        val beforeState = (beforeToggled xor beforeCarry) + ((beforeCarry and beforeToggled) shl 1)
                        notifyId = beforeState % 128
                        message = data.result
                        val after = cancelId
                        val afterSum = (after xor 0x28) + ((after and 0x28) shl 1)
                        val afterState = (afterSum and 0.inv()) + (afterSum or -1)
                        notifyId = afterState % 128
                    }
                    DialogUtil.showToast(fragmentContext, message)
                    val toastValue = cancelId
                    val toastCommon = toastValue and 0x2b
                    val toastCombined = -(-((toastValue xor 0x2b) or toastCommon))
                    val toastState = (toastCommon and toastCombined) + (toastCombined or toastCommon)
                    notifyId = toastState % 128
                    if (toastState % 2 != 0) {
                        val check = 6 / 0
                    }
                    return
                }
                val second = cancelId
                val secondCommon = second and 0x57
                val secondState = (((second xor 0x57) or secondCommon) shl 1) - ((second or 0x57) and secondCommon.inv())
                notifyId = secondState % 128
                // A failed donation request (43, or 38 on an odd state) disables further donation
                // requests in callListEntities; any other type ends without a message.
                val donationRequest = if (secondState % 2 != 0) requestType == 38 else requestType == 43
                if (donationRequest) {
                    donationRecall = false
                    val resetState = notifyId + 20 - 1
                    cancelId = resetState % 128
                    return
                }
            } else {
                // The message is the server's result text, or null when no data came back.
                val fragmentContext: Context? = context
                if (data == null) {
                    val empty = cancelId
                    val emptyState = (empty and 0x1b) + (empty or 0x1b)
                    notifyId = emptyState % 128
                    val emptyNext = notifyId
                    val emptyNextState = (emptyNext and 0x38) + (emptyNext or 0x38) - 1
                    cancelId = emptyNextState % 128
                } else {
                    message = data.result
                    val filled = cancelId
                    val filledCommon = filled and 0x45
                    val filledState = filledCommon + ((filled xor 0x45) or filledCommon)
                    notifyId = filledState % 128
                }
                DialogUtil.showToast(fragmentContext, message)
                val shown = notifyId
                val shownState = ((((shown xor 0x73) or (shown and 0x73)) shl 1) -
                        (-((shown.inv() and 0x73) or (shown and 0x73.inv()))).inv() - 1)
                cancelId = shownState % 128
                return
            }
        } else if (request.requestType == 510) {
            val pinValue = notifyId
            val pinState = ((pinValue or 0x1d) shl 1) - (pinValue xor 0x1d)
            cancelId = pinState % 128
            // A null data here throws; the code is compared exactly, case and all.
            val code = data!!.code
            val codeSum = notifyId + 46
            val codeState = (codeSum and 0.inv()) + (codeSum or -1)
            cancelId = codeState % 128
            // Only the "CLRO" code triggers a retry, which starts a new PIN request for the
            // selected account.
            if (code == "CLRO") {
                val retry = notifyId
                val retryToggled = retry xor 0x15
                val retryShifted = ((retry and 0x15) or retryToggled) shl 1
                val retryNegated = -retryToggled
                val retryState = (retryShifted and retryNegated) + (retryShifted or retryNegated)
                cancelId = retryState % 128
                // The retry reuses the account chosen by the last selection and starts a new
                // enrollment PIN request with a new transaction id.
                initiatePINRequest(account)
                if (retryState % 2 == 0) {
                    val check = 88 / 0
                }
                val done = cancelId
                val doneCommon = done and 0x55
                val doneCombined = -(-((done xor 0x55) or doneCommon))
                val doneState = ((doneCommon or doneCombined) shl 1) - (doneCombined xor doneCommon)
                notifyId = doneState % 128
            }
        }
        val tailState = notifyId + 57
        cancelId = tailState % 128
        if (tailState % 2 == 0) {
            (null as HomeFragment?)!!.superHashCode()
        }
    }

    /**
     * Handles both the account pager's buttons (keyed by view ids) and the service grid tiles
     * (keyed 0 to 5), plus -1 for a tapped history row.
     */
    override fun onListItemSelected(itemId: Int, data: Any?) {
        when (itemId) {
            R.id.send -> {
                // The account goes into the transaction data only when its status is "ACTIVE"; an
                // inactive account still goes to the send screen (11), but is not stored there.
                this.account = data as Account
                IPNCache.getInstance().transactionData = null
                if (account.status == "ACTIVE") {
                    IPNCache.getInstance().transactionData.account = account
                    mListener!!.onFragmentInteraction(11, account)
                } else {
                    mListener!!.onFragmentInteraction(11, account)
                }
                return
            }
            R.id.request -> {
                this.account = data as Account
                IPNCache.getInstance().transactionData = null
                if (account.status == "ACTIVE") {
                    // For an active account the collect screen (14) starts in collect-request
                    // mode.
                    val transactionData: TransactionData = IPNCache.getInstance().transactionData
                    transactionData.account = account
                    transactionData.transactionMode = TransactionData.MODE_COLLECT_REQUEST
                    mListener!!.onFragmentInteraction(14, account)
                } else {
                    mListener!!.onFragmentInteraction(14, account)
                }
                return
            }
            0 -> {
                openSendMoney()
                return
            }
            1->{
                openCollectMoney()
                return
            }
            2 -> {
                IPNCache.getInstance().transactionData = null
                mListener!!.onFragmentInteraction(44, null)
                return
            }
            3 -> {
                // Matches the manage_account click: tab mode 3 is set before interaction 10.
                IPNCache.getInstance().transactionData.setTabMode(3)
                mListener!!.onFragmentInteraction(10, null)
                return
            }
            4 -> {
                // An empty selectedAcc goes to the history screen (8) with no account filter, the
                // same as the view-all link.
                IPNCache.getInstance().transactionData.selectedAcc = ""
                mListener!!.onFragmentInteraction(8, null)
                return
            }
            5 -> {
                // Clears the notification flag so the pending-requests screen (16) does not act as
                // if opened from a notification.
                DatabaseManager.getInstance().setValueForKey("isThroughNotification", false)
                mListener!!.onFragmentInteraction(16, null)
                return
            }
            R.id.confirm_btn -> {
                // Set before the button check, so even when canProceessButton refuses, onResume
                // skips the notification request until a balance reply clears the flag.
                blcCalled = true
                if (canProceessButton(R.id.balance)) {
                    this.account = data as Account
                    IPNCache.getInstance().transactionData = null
                    if (account.status == "ACTIVE") {
                        val cred = InitiateCred()
                        cred.account = account
                        cred.keys = IPNCache.getInstance().listKeys
                        // The balance credentials (request 520) go out only for an "ACTIVE"
                        // account; its result comes back through onCommonLibResponse as type 20.
                        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(3, 520, cred))
                    }
                }
                return
            }
            R.id.home_acc_list -> {
                this.account = data as Account
                showAccountDetails(account)
                return
            }
            // The OTP button is gated by canProceessButton with the view-history id, then starts
            // the enrollment PIN request for the chosen account.
            R.id.enter_otp -> {
                if (canProceessButton(R.id.viewhistory)) {
                    this.account = data as Account
                    initiatePINRequest(account)
                }
                return
            }
            -1-> {
                // The row data must be a TranHistory, otherwise the !! throws; the home list
                // adapter is cleared before the details screen (9) opens.
                val h = (data as? TranHistory)!!
                tranHistoryAdapter!!.clearData()
                val listener = mListener
                if (listener != null) {
                    listener.onFragmentInteraction(9, h)
                }
                return
            }
        }
    }

    /**
     * Unlike openSendMoney, the cached transaction data is not cleared first, so fields set by an
     * earlier flow remain.
     */
    private fun openCollectMoney() {
        if (DialogUtil.isInProgress()) {
            DialogUtil.stopProgressDisplay()
        }
        val accounts = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
        if (accounts != null && accounts.size > 0) {
            val transactionData: TransactionData = IPNCache.getInstance().getTransactionData()
            val iterator = accounts.iterator()

            while (iterator.hasNext()) {
                val account = iterator.next()

                // Accounts flagged as GI are handed to the listener as they are found
                if (account.isGi.equals("Y", ignoreCase = true)) {
                    // The first GI match is cached in the transaction data, passed on, and ends
                    // the method.
                    transactionData.account = account

                    mListener!!.onFragmentInteraction(14, transactionData.account)
                    return
                }
            }
            // Without a GI account, the first active account is passed on
            mListener!!.onFragmentInteraction(14, accounts[0])
        } else {
            // No active IPA account leaves the screen in place and shows a short toast.
            Toast.makeText(activity, getString(R.string.no_accounts_found_click_here_to_add_an_account), Toast.LENGTH_SHORT).show()
        }
    }
    private fun openSendMoney() {
        if (DialogUtil.isInProgress()) {
            DialogUtil.stopProgressDisplay()
        }
        val accounts = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
        if (accounts != null && accounts.size > 0) {
            // Clearing first means the GI account, when one exists, is the only field set in the
            // new transaction data.
            IPNCache.getInstance().setTransactionData(null)
            val transactionData: TransactionData = IPNCache.getInstance().getTransactionData()
            val iterator = accounts.iterator()
            while (iterator.hasNext()) {
                val account = iterator.next()

                // Accounts flagged as GI are handed to the listener as they are found
                if (account.isGi.equals("Y", true)) {
                    transactionData.account = account

                    mListener!!.onFragmentInteraction(11, transactionData.account)
                    return
                }
            }

            // Without a GI account, the first active account is passed on
            mListener!!.onFragmentInteraction(11, accounts[0])
        } else {

            Toast.makeText(activity, getString(R.string.no_accounts_found_click_here_to_add_an_account), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds an enrollment credential (request 510) from the cached keys and a new transaction id;
     * a CLRO failure on it retries here through onFailureResponse.
     */
    private fun initiatePINRequest(accounts: Account) {
        DialogUtil.displayProgress(getmActivity() as Context?)
        val cred = InitiateCred()
        cred.account = accounts
        cred.keys = IPNCache.getInstance().listKeys
        cred.txnId = OliveUtils.getTranid()
        cred.purpose = "ENROLLMENT"
        val serviceUpdateListener = ServiceUpdateListener.getInstance(activity)
        val request = OliveRequest(3, 510, cred)
        serviceUpdateListener.passData(request)
    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {}
    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {}

    override fun onClick(p0: View?) {
        // Read once for every click, though only manage_account uses it; the history link reads it
        // again.
        val transactionData = IPNCache.getInstance().transactionData
        when (p0!!.id) {
            R.id.manage_account -> {
                // Set tabMode before requesting the account list (10), so the cached value is already in
                // place when the host handles the request.
                transactionData.tabMode = 3
                mListener!!.onFragmentInteraction(10, null)
            }
            R.id.add_acc -> {
                mListener!!.onFragmentInteraction(5, null)
            }
            R.id.add_account_home -> {
                // Clearing the flag tells the add-account flow it was opened from home;
                // add_new_acc goes to the same screen (5) without clearing it.
                DatabaseManager.getInstance().setValueForKey("isFromRegistration", false)
                mListener!!.onFragmentInteraction(5, null)
            }

            R.id.tv_view_all_transactions -> {
                val transactionData = IPNCache.getInstance().transactionData
                transactionData.selectedAcc=""
                mListener!!.onFragmentInteraction(8, null)
            }
            R.id.notification_bell -> {
                mListener!!.onFragmentInteraction(30, null)
            }
            R.id.view_all_services -> {
                mListener!!.onFragmentInteraction(37, null)
            }
            R.id.view_all -> {
                mListener!!.onFragmentInteraction(16, null)
            }
            R.id.view_all_offers -> {
                mListener!!.onFragmentInteraction(43, null)
            }
            R.id.add_new_acc -> {
                mListener!!.onFragmentInteraction(5,null)

            }

            else -> {
            }
        }
    }
    /**
     * Account details are opened by the host through interaction 26.
     */
    private fun showAccountDetails(account: Account) {
        mListener!!.onFragmentInteraction(26, account)
    }


    /**
     * Calls the superclass hashCode, bypassing any override in this class.
     */
    private fun superHashCode(): Int {
        return super.hashCode()
    }

    /**
     * Never returns normally: it throws the given throwable itself, and the return type only lets
     * callers write throw rethrow(e).
     */
    private fun rethrow(thrown: Throwable): RuntimeException {
        throw thrown
    }
}
