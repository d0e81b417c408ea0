package com.calbedor.insta_pay.fragments.TransactionHistory

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.FilterAdapter
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest
import java.util.ArrayList
import java.util.HashMap

class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnFilterActionListener {
    private var filterAdapter: FilterAdapter? = null
    lateinit var filterCounter: OliveTextView
    lateinit var filterRecyclerLayout: RecyclerView
    var fromDate: String? = null
    lateinit var mFilter: ImageView
    lateinit var mFilterParams: HashMap<String, String>
    var toDate: String? = null

    /**
     * Only the values are returned, in HashMap iteration order, which need not match the order
     * they were added.
     */
    private fun getFiltersList(): ArrayList<String> {
        val filterList = ArrayList<String>()
        val keyset = mFilterParams.keys
        for (key in keyset) {
            val value = mFilterParams.get(key).toString()
            filterList.add(value)
        }
        return filterList
    }

    // Rebuilds the filter parameters from the request and shows them in the filter list.
    private fun showFilters(txReq: TxnHistoryRequest) {
        // A new map each time, so filters from an earlier request never carry over.
        mFilterParams = HashMap()
        if (!TextUtils.isEmpty(txReq.getAmount())) {
            mFilterParams.put("amount", txReq.getAmount())
        }

        if (!TextUtils.isEmpty(txReq.getName())) {
            mFilterParams.put("name", txReq.getName())
        }
        if (!TextUtils.isEmpty(txReq.getSubTxnType())) {
            val type: String
            val subTxnType = txReq.getSubTxnType()
            // Matching is case-sensitive, and any non-empty value other than CREDIT or DEBIT is
            // shown as "atm".
            if (subTxnType.equals("CREDIT")) {
                type = "collect"
            } else if (subTxnType.equals("DEBIT")) {
                type = "send"
            } else {
                type = "atm"
            }
            mFilterParams.put("subTxnType", type)
        }
        if (!TextUtils.isEmpty(txReq.getReferenceNo())) {
            mFilterParams.put("refNo", txReq.getReferenceNo())
        }
        // The date chip needs both ends; a request with only one of the dates shows no date
        // filter.
        if (!TextUtils.isEmpty(txReq.getFromDate()) && !TextUtils.isEmpty(txReq.getToDate())) {
            mFilterParams.put("date", txReq.getFromDate() + " - " + txReq.getToDate())
        }
        // Without a context the list gets a null adapter, yet the counter is still shown.
        filterAdapter =
            if ((context != null)) FilterAdapter(
                (context)!!,
                this,
                getFiltersList()
            ) else null
        filterRecyclerLayout.setAdapter(filterAdapter)
        filterCounter.setVisibility(View.VISIBLE)
        mFilter.setVisibility(View.GONE)
        // Counts chips, not request fields: amount plus both dates gives "2".
        filterCounter.setText(mFilterParams.size.toString())
    }
}
