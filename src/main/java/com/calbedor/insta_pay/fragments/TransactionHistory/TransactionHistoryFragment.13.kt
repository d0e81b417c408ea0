package com.calbedor.insta_pay.fragments.TransactionHistory

import android.content.Context
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest

// Builds the transaction history request from the filter parameters and sends it to the service.
class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnFilterActionListener {
    /**
     * Must be assigned before transactionRequestHistory is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFilterParams: HashMap<String, String>

    /**
     * Build the Transaction history request object for you
     * @return the filter applied request
     */
    private val transactionRequestHistory: TxnHistoryRequest
        get() {
            val request = TxnHistoryRequest()
            // A missing key leaves that field of the request unset.
            if (mFilterParams.containsKey("amount")) {
                val amount = mFilterParams["amount"]
                request.setAmount(amount)
            }
            if (mFilterParams.containsKey("name")) {
                val name = mFilterParams["name"]
                request.setName(name)
            }
            if (mFilterParams.containsKey("subTxnType")) {
                val type = mFilterParams["subTxnType"]
                // The match is case-sensitive: "collect" becomes CREDIT, "send" becomes DEBIT, and
                // anything else, including "Send" or a null value, becomes WITHDRAWAL.
                val txnType = when {
                    type.equals("collect", ignoreCase = false) -> {
                        "CREDIT"
                    }
                    type.equals("send", ignoreCase = false) -> {
                        "DEBIT"
                    }
                    else -> {
                        "WITHDRAWAL"
                    }
                }
                request.setSubTxnType(txnType)
            }
            if (mFilterParams.containsKey("refNo")) {
                val refNo = mFilterParams["refNo"]
                request.setReferenceNo(refNo)
            }
            if (mFilterParams.containsKey("date")) {
                val dateRange = mFilterParams["date"]
                // the date filter holds "from - to"
                val fromToDate = dateRange?.split(" - ")
                request.setFromDate(fromToDate!![0])
                request.setToDate(fromToDate[1])
            }
            // A filtered request always asks for page 1.
            request.setPageNo(1)
            // requireActivity throws if the fragment is not attached.
            request.setDevice(OliveUtils.getDeviceDetails(requireActivity() as Context))
            request.setFiltersApplied(true)
            return request
        }

    private fun updateTransactionRequest(txnHistoryRequest: TxnHistoryRequest) {
        DialogUtil.displayProgress(activity as Context?)
        // call to server
        ServiceUpdateListener.getInstance(activity as Context?).passData(
            OliveRequest(8, 31, txnHistoryRequest)
        )
    }
}
