/*
 * Shows the services menu as a list and turns each tapped row into either a navigation request to
 * the host through mListener or an account-picker bottom sheet. For balance and statement, the
 * account picked in the sheet is checked and wrapped in an InitiateCred, then sent through the
 * ServiceUpdateListener singleton. The library answers in onCommonLibResponse, which shows
 * progress and forwards the request. onSuccessResponse then pairs the encrypted result with the
 * stored account in an SLDisplayData and opens the display screen. The accounts field carries
 * state from the sheet choice to that success callback.
 */
package com.calbedor.insta_pay.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalbetix.meezapaysl.vo.SLDisplayData
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.ServiceListAdapter_List
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.CustomBottomSheetListView
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.InitiateCred

/**
 * One instance handles every step, from the list tap through the sheet choice to the library
 * responses, through the four callback interfaces it implements.
 */
class ServicesListFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, OnBottomSheetListener {

    lateinit var service_list_linear: RecyclerView
    lateinit var title_text: OliveTextView
    lateinit var go_back: RelativeLayout
    lateinit var back_arrow:ImageView
    /**
     * onBottomSheetInteraction must set this before onSuccessResponse reads its bank name, masked
     * number and subtype.
     */
    lateinit var accounts: Account
    /**
     * onListItemSelected always sets the two flags as an opposite pair, so after a statement or
     * balance tap exactly one is true when the sheet opens.
     */
    var isBalanceRequest: Boolean = false
    var isStatementRequest: Boolean = false
    lateinit var initiateCred: InitiateCred
    /**
     * Icon ids line up by index with the title array built in onCreateView, and the adapter pairs
     * them by position.
     */
    val arrayListImage = ArrayList<Int>()

    override fun onResume() {
        setScreenName(27, getString(R.string.services))
        super.onResume()
        // Registers this fragment with the singleton on every resume, so service responses are
        // delivered to it.
        ServiceUpdateListener.getInstance(activity).setListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ip_service_list_frgmant, container, false)
        service_list_linear = view.findViewById(R.id.service_list_linear)
        title_text = view.findViewById(R.id.title_text)
        go_back = view.findViewById(R.id.go_back)
        back_arrow = view.findViewById(R.id.back_arrow)
        title_text.setText(getString(R.string.services))
        // For Arabic the back arrow uses the forward drawable, matching a right-to-left layout.
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        }
        go_back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The order matters: position n here and in the title array must be the same service,
        // because onListItemSelected switches on that position. For example, position 3 is account
        // statement and position 7 is account balance.
        arrayListImage.add(R.drawable.ic_send_money)
        arrayListImage.add(R.drawable.ic_collect_money)
        arrayListImage.add(R.drawable.ic_donation)
        arrayListImage.add(R.drawable.ic_account_statement)
        arrayListImage.add(R.drawable.ic_favourites)
        // Only the pending-request icon has a separate Arabic drawable.
        if (isArabic)
            arrayListImage.add(R.drawable.ic_pending_req_arabic)
        else
            arrayListImage.add(R.drawable.ic_pending_request)
        arrayListImage.add(R.drawable.ic_transactions_icon)
        arrayListImage.add(R.drawable.ic_account_balance)

        var array = arrayOf<String>(
            getString(R.string.send_money),
            getString(R.string.collect_money),
            getString(R.string.donations),
            getString(R.string.account_statement),
            getString(R.string.manage_favorites),
            getString(R.string.pending_requests),
            getString(R.string.transactions),
            getString(R.string.account_balance)
        )
        var layoutManager = LinearLayoutManager(activity)
        service_list_linear.layoutManager = layoutManager
        // Without an attached activity, adapter is null and the RecyclerView is left with no
        // adapter.
        var adapter = activity?.let {
            ServiceListAdapter_List(
                it as Context,
                this,
                arrayListImage,
                array!!
            )
        }
        service_list_linear.adapter = adapter
        return view
    }

    // itemId is the position in the services list built in onCreateView
    override fun onListItemSelected(itemId: Int, data: Any?) {
        // Branches are keyed by list position and are not written in order. Positions 0 and 1 need
        // an active account, 3 and 7 open the account sheet, and the rest navigate directly.
        when (itemId) {
            // send money
            0 -> {
                var accountList =
                    IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
                // On a null or empty account list, only a toast is shown: nothing is cached and no
                // navigation happens.
                if (accountList != null && accountList.size > 0) {
                    var transactionData = IPNCache.getInstance().transactionData
                    // The first active account, at index 0, is stored on the cached transaction
                    // data before the host is told to navigate with it.
                    transactionData.account = accountList.get(0)
                    mListener!!.onFragmentInteraction(
                        11,
                        accountList.get(0)
                    )

                } else {
                    Toast.makeText(
                        activity,
                        getString(R.string.no_active),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
            // donations
            2 -> {
                // Drops any cached transaction data before the donation screen is opened.
                IPNCache.getInstance().transactionData = null
                mListener!!.onFragmentInteraction(44, null)
            }
            // pending requests
            5 -> {
                // Stores false under isThroughNotification before opening pending requests.
                DatabaseManager.getInstance()
                    .setValueForKey("isThroughNotification", false)
                mListener!!.onFragmentInteraction(
                    16,
                    null
                )
            }
            // collect money
            1 -> {
                var accountList =
                    IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
                if (accountList != null && accountList.size > 0) {
                    // Like send money, this picks the first active account, but it writes straight
                    // through the cached transaction object.
                    IPNCache.getInstance().transactionData.account = accountList.get(0)
                    mListener!!.onFragmentInteraction(
                        48,
                        accountList.get(0)
                    )
                } else {
                    Toast.makeText(
                        activity,
                        getString(R.string.no_active),
                        Toast.LENGTH_SHORT
                    ).show()

                }

            }
            // transactions
            6 -> {
                // Clears selectedAcc to an empty string before opening the transactions screen.
                IPNCache.getInstance().transactionData.selectedAcc = ""
                mListener!!.onFragmentInteraction(8, null)
            }
            // manage favorites
            4 -> {
                mListener!!.onFragmentInteraction(19, null)
            }
            // account statement
            3 -> {
                // Statement and balance differ only in which flag is true when the sheet is
                // created.
                isStatementRequest = true
                isBalanceRequest = false
                openAccountBottomSheet()
            }
            // account balance
            7 -> {
                isBalanceRequest = true
                isStatementRequest = false
                openAccountBottomSheet()
            }
        }
    }

    private fun openAccountBottomSheet() {
        // The two request flags are passed as set by onListItemSelected, and the last argument is
        // always false here.
        val bottomSheet = CustomBottomSheetListView.newInstance(
            this,
            isBalanceRequest,
            isStatementRequest,
            false
        )
        // The sheet gets this fragment as its listener, so the chosen account comes back through
        // onBottomSheetInteraction.
        bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
    }


    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {
        // Registers again before any request is sent, so the responses reach this fragment.
        ServiceUpdateListener.getInstance(activity).setListener(this)
        when (fragmentId) {
            503 -> {
                // Kept in the field because the success callback needs the account details once
                // the encrypted result arrives.
                accounts = data as Account
                // Both checks are exact string comparisons: status must be ACTIVE and hasIPNPIN
                // must be Y. Any other value, including a different case, shows the inactive
                // message.
                if ((accounts.getStatus().equals("ACTIVE")) && (accounts.hasIPNPIN.equals("Y"))) {

                    // A fresh InitiateCred is built for each request and carries the account and
                    // the cached key list.
                    initiateCred = InitiateCred()
                    initiateCred.setAccount(accounts)
                    initiateCred.setKeys(IPNCache.getInstance().listKeys)
                    // Cases 503 and 504 differ only in the second request code, 520 here and 536
                    // below.
                    ServiceUpdateListener.getInstance(activity).passData(
                        OliveRequest(
                            37,
                            520,
                            initiateCred
                        )
                    )
                } else {
                    val toast = Toast.makeText(
                        activity,
                        getString(R.string.in_active_msg),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }

            }
            504 -> {
                accounts = data as Account
                if (accounts.getStatus().equals("ACTIVE") && accounts.hasIPNPIN.equals("Y")) {
                    initiateCred = InitiateCred()
                    initiateCred.setAccount(accounts)
                    initiateCred.setKeys(IPNCache.getInstance().listKeys)
                    ServiceUpdateListener.getInstance(activity).passData(
                        OliveRequest(
                            37,
                            536,
                            initiateCred
                        )
                    )
                } else {
                    Toast.makeText(
                        activity,
                        getString(R.string.in_active_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Only types 20 and 36 are handled. Each shows progress and is forwarded unchanged as a
     * request of the same type, and any other type is ignored.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        var service_updates: ServiceUpdateListener

        if (reqType == 20) {
            DialogUtil.displayProgress(getmActivity())
            service_updates = ServiceUpdateListener.getInstance(getmActivity())
            service_updates.passData(
                OliveRequest(
                    37,
                    20,
                    data
                )
            )

        } else if (reqType == 36) {

            DialogUtil.displayProgress(getmActivity())
            service_updates = ServiceUpdateListener.getInstance(getmActivity())
            service_updates.passData(
                OliveRequest(
                    37,
                    36,
                    data
                )
            )

        }

    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // Progress is stopped for every request type before the switch, including types that match
        // no branch.
        DialogUtil.stopProgressDisplay()
        when (request!!.getRequestType()) {
            20 -> {
                DialogUtil.stopProgressDisplay()
                var sLDisplayData = SLDisplayData()
                sLDisplayData.setDisplayType("BALANCE")
                // If data or its payload is null, toString yields the text "null", which is passed
                // on as the encrypted data.
                sLDisplayData.setEncryptedData(data?.data.toString())
                // The display language is read from the stored "Saved Locale" value.
                sLDisplayData.setLanguage(DatabaseManager.getInstance().getStringForKey("Saved Locale"))
                sLDisplayData.setBankName(accounts.bankName)
                sLDisplayData.setAccountNo(accounts.maskedAccNo)
                sLDisplayData.setAccountSubType(accounts.subAccType)
                // Balance results (20) open the display with code 620 and statement results (36)
                // with 636. The display type string is the only other difference.
                ServiceUpdateListener.getInstance(getmActivity()).displaySLScreen(
                    OliveRequest(
                        37,
                        620,
                        sLDisplayData
                    )
                )

            }
            36 -> {
                DialogUtil.stopProgressDisplay()
                var sLDisplayData = SLDisplayData()
                sLDisplayData.setDisplayType("MINISTATEMENT")
                sLDisplayData.setEncryptedData(data?.data.toString())
                sLDisplayData.setLanguage(DatabaseManager.getInstance().getStringForKey("Saved Locale"))
                sLDisplayData.setBankName(accounts.bankName)
                sLDisplayData.setAccountNo(accounts.maskedAccNo)
                sLDisplayData.setAccountSubType(accounts.subAccType)

                ServiceUpdateListener.getInstance(getmActivity()).displaySLScreen(
                    OliveRequest(
                        37,
                        636,
                        sLDisplayData
                    )
                )

            }
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        // Progress is hidden before deciding who reports the failure.
        DialogUtil.stopProgressDisplay()
        // A failure that processFailureConditions leaves to this screen shows data?.result.
        if (!processFailureConditions(request!!, data)) {
            DialogUtil.showToast(context, data?.result)
        }
    }

    /**
     * The three-argument selection and the long-click callback do nothing on this screen.
     */
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {}
    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }

    companion object {

        @JvmStatic
        fun newInstance(): ServicesListFragment {
            val fragment = ServicesListFragment()
            return fragment
        }
    }
}
