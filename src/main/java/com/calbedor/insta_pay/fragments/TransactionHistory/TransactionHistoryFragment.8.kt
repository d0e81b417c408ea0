package com.calbedor.insta_pay.fragments.TransactionHistory

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.TranHistoryAdapter
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TranHistory

class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification,
    OnFilterActionListener {

    lateinit var mRecyclerView: RecyclerView
    private var mTransactions: ArrayList<TranHistory>? = null
    private var tranHistoryAdapter: TranHistoryAdapter? = null

    var layoutManager: LinearLayoutManager? = null
    lateinit var search_layout: ConstraintLayout
    lateinit var last_transacations: OliveTextView
    lateinit var empty_view: ConstraintLayout

    /**
     * Shows a filter result in the list. An empty result only hides the list; the search bar,
     * header and empty view keep their state.
     */
    override fun updateFilterDate(totalData: ArrayList<TranHistory>) {
        if (totalData.size > 0) {
            // The filtered list gets its own layout manager and adapter; the paged adapter is left untouched
            val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            val adapter = TranHistoryAdapter(requireActivity(), this, totalData)
            mRecyclerView.layoutManager = manager
            mRecyclerView.adapter = adapter
            mRecyclerView.visibility = View.VISIBLE
        } else {
            mRecyclerView.visibility = View.GONE
        }
    }

    private fun updateTxnHistory(current: ArrayList<TranHistory>) {
        if (current.size > 0) {
            // The first non-empty result builds the adapter and sets up the screen. Later results
            // only feed this adapter, and mTransactions keeps that first list.
            if (tranHistoryAdapter == null) {
                mTransactions = current
                tranHistoryAdapter = TranHistoryAdapter(requireActivity(), this, current)
                mRecyclerView.layoutManager = layoutManager
                mRecyclerView.adapter = tranHistoryAdapter
                mRecyclerView.visibility = View.VISIBLE
                search_layout.visibility = View.VISIBLE
                // The header is hidden while the filter panel is open.
                if (filterRecyclerLayout.visibility == View.VISIBLE) {
                    last_transacations.visibility = View.GONE
                } else {
                    last_transacations.visibility = View.VISIBLE
                }
                empty_view.visibility = View.GONE
            } else {
                // Page 1 is a fresh load, so old rows are cleared first to avoid duplicates. Later
                // pages append.
                if (txReq.pageNo == 1) {
                    tranHistoryAdapter!!.clearData()
                }
                tranHistoryAdapter!!.addNewData(current)
            }
        } else {
            // An empty result hides the list even when earlier pages were loaded.
            mRecyclerView.visibility = View.GONE
            last_transacations.visibility = View.GONE
            search_layout.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        }
    }

    /**
     * Needs an adapter that already exists; `!!` throws otherwise.
     */
    private fun onAdapterDataChange(current: ArrayList<TranHistory>) {
        if (txReq.pageNo == 1) {
            tranHistoryAdapter!!.clearData()
        }
        tranHistoryAdapter!!.addNewData(current)
    }
}
