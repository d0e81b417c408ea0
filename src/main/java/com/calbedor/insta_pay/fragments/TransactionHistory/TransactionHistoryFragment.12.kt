package com.calbedor.insta_pay.fragments.TransactionHistory

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.FilterAdapter
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.TranHistoryAdapter
import com.calbedor.insta_pay.fragments.TxnHistoryFilterBSheetFragment
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest

class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener,
        ServiceUpdateListener.ServiceUpdateNotification, OnFilterActionListener {
    private var filterAdapter: FilterAdapter? = null

    lateinit var mFilterParams : HashMap<String, String>
    lateinit var filterCounter: OliveTextView

    private var tranHistoryAdapter: TranHistoryAdapter? = null
    private var newPageExist: Boolean = false
    private var currentPage: Int = 0

    /**
     * @description   An asynchronous callback on failure response from webservice
     */
    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        // The toast is shown only when processFailureConditions has not handled the failure. The
        // progress display stops in both cases.
        if(!processFailureConditions(request, data)) {
            val error = data?.result
            DialogUtil.showToast(activity, error)
        }
        DialogUtil.stopProgressDisplay()
    }

    private fun bottomSheet(txnHistoryRequest: TxnHistoryRequest) {

        val args = Bundle()
        args.putString("BOTTOM SHEET STRING", txnHistoryRequest.toString())
        val frag = TxnHistoryFilterBSheetFragment.newInstance(txnHistoryRequest)
        frag.arguments = args
        val fm: FragmentManager = requireFragmentManager()
        frag.show(fm, "TAG")

    }

    override fun onRemove(filter: String) {
        val iterator = mFilterParams.entries.iterator()
        var filterKey: String? = null

        // Find the key whose value matches the removed filter label
        while (iterator.hasNext()){
            val entryFilter = iterator.next()
            // Matching ignores case, and only the first entry with that value is removed. If
            // nothing matches, the list is still cleared and reloaded.
            if(filter.equals(entryFilter.value, true)){
                filterKey = entryFilter.key
                break
            }
        }
        if (filterKey != null) {
            mFilterParams.remove(filterKey)
        }
        filterCounter.text = mFilterParams.keys.size.toString()
        // Existing rows are cleared before the reload so the new response replaces the list
        // instead of being appended to rows fetched under the old filters.
        tranHistoryAdapter!!.allItems.clear()

        // With no filters left, paging restarts at page 1 with an unfiltered request. Otherwise
        // the stored request is sent again with the remaining filters.
        if(mFilterParams.keys.size == 0) {
            newPageExist = true
            filterCounter.visibility = View.GONE
            mFilter!!.visibility = View.VISIBLE
            filterRecyclerLayout.visibility = View.GONE
            last_transacations!!.visibility = View.VISIBLE
            val txnHistoryRequest = TxnHistoryRequest()
            this.currentPage = 1
            txnHistoryRequest.pageNo = 1
            // The uid is set only for a non-empty selected account. Otherwise the request keeps
            // its default.
            if (!TextUtils.isEmpty(transactionData.selectedAcc))
                txnHistoryRequest.uid = transactionData.selectedAcc
            txnHistoryRequest.setFiltersApplied(false)
            updateTransactionRequest(txnHistoryRequest)
        }else{
            filterCounter.text = mFilterParams.keys.size.toString()
            val history = transactionRequestHistory
            updateTransactionRequest(history)
        }
        filterAdapter!!.notifyDataSetChanged()
    }

}
