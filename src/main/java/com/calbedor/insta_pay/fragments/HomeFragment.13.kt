package com.calbedor.insta_pay.fragments

import android.view.View
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.HomeTranHistoryAdapter
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TransactionData

/**
 * Routes home-screen list and button selections to the hosting listener according to the selected
 * item id.
 */
class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {

    private var tranHistoryAdapter: HomeTranHistoryAdapter? = null
    lateinit var account: Account
    private var blcCalled = false

    override fun onListItemSelected(itemId: Int, data: Any?) {
        when (itemId) {
            R.id.send -> {
                // data must be an Account here; anything else throws ClassCastException.
                this.account = data as Account
                IPNCache.getInstance().transactionData = null
                // Both branches navigate with the account; only an ACTIVE account is also attached
                // to the cached transaction data.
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
                    val transactionData: TransactionData = IPNCache.getInstance().transactionData
                    transactionData.account = account
                    // Unlike the send path, the cached transaction here also carries the
                    // collect-request mode.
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
                // Cleared before this flow starts, whereas items 3 and 4 edit the cached
                // transaction data in place.
                IPNCache.getInstance().transactionData = null
                mListener!!.onFragmentInteraction(44, null)
                return
            }
            3 -> {
                IPNCache.getInstance().transactionData.setTabMode(3)
                mListener!!.onFragmentInteraction(10, null)
                return
            }
            4 -> {
                IPNCache.getInstance().transactionData.selectedAcc = ""
                mListener!!.onFragmentInteraction(8, null)
                return
            }
            5 -> {
                DatabaseManager.getInstance().setValueForKey("isThroughNotification", false)
                mListener!!.onFragmentInteraction(16, null)
                return
            }
            2131362047-> {
                // Set before the button check, so it stays true even when no balance request is
                // sent.
                blcCalled = true
                if (canProceessButton(R.id.balance)) {
                    this.account = data as Account
                    IPNCache.getInstance().transactionData = null
                    if (account.status == "ACTIVE") {
                        val cred = InitiateCred()
                        cred.account = account
                        cred.keys = IPNCache.getInstance().listKeys
                        // The balance request is sent only for ACTIVE accounts; other accounts get
                        // no request and no navigation from this branch.
                        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(3, 520, cred))
                    }
                }
                return
            }
            2131362271 -> {
                this.account = data as Account
                showAccountDetails(account)
                return
            }
            2131362789-> {
                if (canProceessButton(R.id.viewhistory)) {
                    this.account = data as Account
                    initiatePINRequest(account)
                }
                return
            }
            -1-> {
                // Data that is not a TranHistory, including null, throws here.
                val h = (data as? TranHistory)!!
                // The adapter must already be set; its rows are cleared before the entry is passed
                // on.
                tranHistoryAdapter!!.clearData()
                val listener = mListener
                if (listener != null) {
                    listener.onFragmentInteraction(9, h)
                }
                return
            }
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment HomeFragment.
         */
        @JvmStatic
        fun newInstance(): HomeFragment {
            val fragment: HomeFragment
            fragment = HomeFragment()
            return fragment
        }
    }
}
