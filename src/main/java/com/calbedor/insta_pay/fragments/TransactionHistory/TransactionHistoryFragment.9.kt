package com.calbedor.insta_pay.fragments.TransactionHistory

import android.text.TextUtils
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.TranHistoryAdapter
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TransactionData
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest

class TransactionHistoryFragment : BaseFragment(),
    OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification,
    OnFilterActionListener {

    private var isLoading: Boolean = false

    lateinit var search_vpa: OliveEditText

    private var tranHistoryAdapter: TranHistoryAdapter? = null

    lateinit var transactionData: TransactionData

    private var currentPage: Int = 0

    private var newPageExist: Boolean = false

    override fun onListItemSelected(itemId: Int, data: Any?) {
        // Throws if data is not a TranHistory.
        val TxHistory = (if (data is TranHistory) data else null)!!

        tranHistoryAdapter!!.clearData()

        tranHistoryAdapter = null
        mListener?.run {
            onFragmentInteraction(9, TxHistory)
        }
    }


    fun clearField() {
        currentPage = 1
        search_vpa.text!!.clear()

        newPageExist = true
    }

    fun getTranHistory() {
        // Nothing is fetched until clearField or other code sets newPageExist to true.
        if (!newPageExist)
            return


        isLoading = true
        val txnHistoryRequest =
            if (txReq.isFiltersApplied) {
                // Filtered paging reuses the existing request and continues one page after
                // txReq.pageNo.
                transactionRequestHistory.apply {
                    pageNo = txReq.pageNo + 1
                }

            } else {
                TxnHistoryRequest().apply {
                    // The page counter advances before it is copied, so each unfiltered call asks
                    // for the next page.
                    currentPage++
                    pageNo = currentPage
                    isFiltersApplied = false
                }
            }

        // The request goes out only when no account is selected.
        if (TextUtils.isEmpty(transactionData.selectedAcc)) {
            updateTransactionRequest(txnHistoryRequest)
        }
    }
}
