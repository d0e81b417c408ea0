package com.calbedor.insta_pay.fragments.TransactionHistory

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.TranHistoryAdapter
import com.calbedor.insta_pay.helper.PermissionHelper
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TranHistory
import java.util.Locale

class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, OnFilterActionListener {
    companion object {
        // Click handler set up in onCreateView: leaves the screen through the activity's back navigation
        private fun onCreateViewClick(fragment: TransactionHistoryFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }
    }
    lateinit var mRecyclerView: RecyclerView
    private var tranHistoryAdapter: TranHistoryAdapter? = null
    private lateinit var mTransactions: ArrayList<TranHistory>
    private fun fetchContacts() {
        try {
            // When no prompt is needed, contact access is recorded as available right away.
            if (PermissionHelper.with(activity).shouldAskPermission(Manifest.permission.READ_CONTACTS)) {
                PermissionHelper.with(activity).requestContactPermission(Manifest.permission.READ_CONTACTS) {
                    IPNCache.getInstance().setContactPermissionAvailable(true)
                }
            } else {
                IPNCache.getInstance().setContactPermissionAvailable(true)
            }
        } catch (e: Exception) {
            // Any failure while checking or requesting records contact access as unavailable.
            IPNCache.getInstance().setContactPermissionAvailable(false)
        }
    }
    /**
     * Only the addresses are lowercased, so queryParam must already be lowercase to match. An
     * empty query keeps every transaction. mTransactions must be set before this runs.
     */
    fun updateAdapter(queryParam: String) {
        val filteredTransactions = ArrayList<TranHistory>()
        val iterator = mTransactions.iterator()
        while (iterator.hasNext()) {
            val tran = iterator.next()
            // Locale.ROOT keeps the lowercasing the same whatever the device language is.
            val payeeIpa = tran.payeeIpa.lowercase(Locale.ROOT)
            // Keep the transaction if either the payee or the payer address matches the query
            if (!payeeIpa.contains(queryParam)) {
                val payerIpa = tran.payerIpa.lowercase(Locale.ROOT)
                if (!payerIpa.contains(queryParam)) continue
            }
            filteredTransactions.add(tran)
        }
        // A new adapter is built for each query over a fresh filtered list, so mTransactions
        // itself is never narrowed.
        tranHistoryAdapter = TranHistoryAdapter(requireActivity(), this, filteredTransactions as ArrayList<TranHistory>)
        val tranHistoryAdapter1 = tranHistoryAdapter
        mRecyclerView.adapter = tranHistoryAdapter1
    }
}
