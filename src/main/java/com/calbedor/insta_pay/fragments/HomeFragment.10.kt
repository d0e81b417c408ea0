package com.calbedor.insta_pay.fragments

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calbedor.insta_pay.adapter.HomeAccountAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.HomeTranHistoryAdapter
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.TranHistory
import com.viewpagerindicator.CirclePageIndicator

class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {

    private var viewPager: ViewPager? = null
    private var dots: CirclePageIndicator? = null
    lateinit var mLayoutEmptyView: LinearLayout
    lateinit var layout_add_account: RelativeLayout
    lateinit var account: Account

    private var tranHistoryAdapter: HomeTranHistoryAdapter? = null
    lateinit var mLastTransactionsRecyclerView: RecyclerView

    private fun updateBankList(accounts: ArrayList<Account>) {
        // Only the argument's size is checked here. The accounts actually shown always come from
        // the IPNCache WITH_IPA list.
        if (accounts.size > 0) {
            val objAccountsList =
                IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.WITH_IPA)
            if (objAccountsList != null && objAccountsList.size > 0) {
                // Move the account flagged as Gi to the front of the list
                for (objAccount in objAccountsList) {
                    // Each flagged account is swapped with index 0, so if several are flagged, the
                    // last one visited ends up first. Replacing elements with set() is not a
                    // structural change, so the for-each iterator keeps working.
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
                // The indicator reads the pager's adapter, so this call must come after the
                // adapter is assigned.
                dots!!.setViewPager(viewPager)
                viewPager!!.visibility = VISIBLE
                layout_add_account.visibility = GONE
                dots!!.visibility = VISIBLE
            } else {
                // Even when the argument has accounts, an empty cache falls back to the
                // add-account prompt.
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

    fun updateTxnHistory(cList: ArrayList<TranHistory>) {

        if (cList.size > 0) {
            val manager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // requireActivity() throws if the fragment is detached. Every non-empty update builds
            // a new adapter and layout manager rather than updating the old ones.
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
}
