package com.calbedor.insta_pay.fragments

import android.view.View
import com.zalbetix.meezapaysl.vo.CredMessage
import com.zalbetix.meezapaysl.vo.SLDisplayData
import com.google.gson.Gson
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.database.ServiceUpdateListener.ServiceUpdateNotification
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.BeneLists
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.Banner
import com.calbedor.oliveipn.transport.model.BeneIpa
import com.calbedor.oliveipn.transport.model.InboxNotifications
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.IpnBanks
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest
import com.calbedor.oliveipn.transport.model.TxnHistoryResponse
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateNotification, View.OnClickListener {
    lateinit var account: Account
    private var bannerFragment: BannerFragment? = null
    private var blcCalled = false
    private var isSwipeRefreshing = false

    /**
     * Responses are routed by requestType, and several handlers start the next request, so the
     * order is inbox (40), then beneficiaries (30), then history (31), and bank list (6), then
     * accounts (13). The request must not be null.
     */
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        when (request!!.requestType) {
            13 -> {
                // response of all registered accounts fetched from server and reset to caches.
                DialogUtil.stopProgressDisplay()
                IPNCache.getInstance().setRefreshAccounts(false)
                data?.let {
                    // The account list is read from the cache. The response is checked only for
                    // being non-null.
                    val list = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ALL)
                    updateBankList(list)
                    val cache = IPNCache.getInstance()
                    if(cache.isNotification()){
                        // Collect takes precedence over pay, and only the flag that was acted on
                        // is cleared.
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
                // account is lateinit, so it must be assigned before a 20, 11 or 10 response
                // arrives. Otherwise reading it throws.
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
                // Wallet and card accounts get a message with no date. Other types get today's
                // date in day-month-year order.
                if (account.accounttype.equals("WALLET") || account.accounttype.equals("CARD"))
                    DialogUtil.showDialogWithOneButton(
                        activity,
                        "",
                        getString(R.string.wallet_mpin_success),
                        getString(R.string.ok)
                    ) { dialog, _ -> dialog.dismiss() }
                else {
                    val dateFormat = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                    val current = LocalDateTime.now().format(dateFormat)
                    DialogUtil.showDialogWithOneButton(
                        activity,
                        "",
                        getString(R.string.mpin_success, current),
                        getString(R.string.ok)
                    ) { dialog, _ -> dialog.dismiss() }
                }
            }

            10 -> {
                // initiate credentials
                IPNCache.getInstance().setRefreshAccounts(true)
                val cred = InitiateCred()
                cred.account = account
                // This is the JSON string stored by the 18 handler, so keys must arrive before
                // credentials are initiated.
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
                IPNCache.getInstance().saveAllPSP(data!!.data as ArrayList<IpnBanks>)
                ServiceUpdateListener.getInstance().fetchMyAccounts(true, OliveRequest(3, 13, null))
            }
            30 -> {
                // beneficiary list, then the first page of the transaction history
                DialogUtil.stopProgressDisplay()
                IPNCache.getInstance().setBeneList(data!!.data as ArrayList<BeneIpa>)
                val historyRequest = TxnHistoryRequest()
                historyRequest.setPageNo(1)
                ServiceUpdateListener.getInstance(activity).passData(OliveRequest(3, 31, historyRequest))
            }
            31 -> {
                // transaction history
                DialogUtil.stopProgressDisplay()
                val history = (data!!.data as TxnHistoryResponse).history as ArrayList<TranHistory>
                val fragment = activity?.supportFragmentManager?.findFragmentByTag("3")
                // History is applied only while the fragment tagged "3" is visible. Otherwise the
                // response is dropped and the cached list is left unchanged. An empty page also
                // keeps the previous cache.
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

                val inbox = data!!.data as ArrayList<InboxNotifications?>
                // The counter is written only for a non-empty inbox, so an empty inbox keeps the
                // last stored count. A null entry throws at the readStatus check.
                if (inbox.size > 0){
                    // BeneLists entries exist only to be counted: the stored value is the number
                    // of UNREAD items.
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

                // Beneficiaries are requested after every inbox response, even an empty one, which
                // keeps the 30 and 31 chain running.
                val serviceIntf = ServiceUpdateListener.getInstance(activity)
                val oliveRequest: OliveRequest =
                    OliveRequest(3, 30, null)
                serviceIntf.passData(oliveRequest)

            }
            39 -> {
                // banners
                DialogUtil.stopProgressDisplay()
                val chatList = data!!.data as ArrayList<Banner?>
                // An empty banner list hides the container and skips the banner update.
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


    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

    }


}
