package com.calbedor.insta_pay.fragments.TransactionHistory

import android.view.View
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.TranHistoryAdapter
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest
import com.calbedor.oliveipn.transport.model.TxnHistoryResponse

class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, OnFilterActionListener {

    private var isLoading = false
    private var tranHistoryAdapter: TranHistoryAdapter? = null
    lateinit var txReq: TxnHistoryRequest
    private var newPageExist = false

    // Handles a successful transaction history response: updates the filter views,
    // the history list and the paging state.
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        if (request!!.requestType == 31) {
            DialogUtil.stopProgressDisplay()
            // The cast requires the history to be an ArrayList; any other list type throws
            // ClassCastException.
            val histories = (data!!.data as TxnHistoryResponse).history as ArrayList<TranHistory>
            // Keeps the request that produced this response, so later page loads and the filter
            // chips use its filters and page number.
            txReq = request.requestData as TxnHistoryRequest
            if (!txReq.isFiltersApplied) {
                filterRecyclerLayout.visibility = View.GONE
                mFilter.visibility = View.VISIBLE
                filterCounter.visibility = View.GONE
            } else {
                filterRecyclerLayout.visibility = View.VISIBLE
                showFilters(txReq)
            }
            // Any non-empty page marks that another page may follow; only an empty page clears
            // this.
            if (histories.size > 0) {
                newPageExist = true
            }
            if (histories.size != 0) {
                // Filtered results go through onAdapterDataChange instead of updateTxnHistory, and
                // leave early after resetting isLoading.
                if (txReq.isFiltersApplied) {
                    if (histories.size == 0 && tranHistoryAdapter!!.allItems.size == 0) {
                        tranHistoryAdapter?.clearData()
                        onDataChanged()
                    } else {
                        onAdapterDataChange(histories)
                        onDataChanged()
                    }
                    isLoading = false
                    return
                }
                if (histories.size > 0) {
                    updateTxnHistory(histories)
                    onDataChanged()
                }
            } else {
                // An empty first page means there is nothing left to show.
                newPageExist = false
                // The list is cleared only on page 1, so an empty later page keeps the rows
                // already loaded.
                if (txReq.isFiltersApplied && txReq.pageNo == 1) {
                    tranHistoryAdapter!!.clearData()
                } else if (txReq.pageNo == 1) {
                    tranHistoryAdapter?.clearData()
                }
                onDataChanged()
            }
            isLoading = false
        }
    }
}
