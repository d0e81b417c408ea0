package com.calbedor.insta_pay.fragments.TransactionHistory

import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest

class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener,
        ServiceUpdateListener.ServiceUpdateNotification, OnFilterActionListener {
    /**
     * Must be assigned before its first read; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFilterParams: HashMap<String, String>
    /**
     * Starts empty rather than null, so it can be read before any history is loaded.
     */
    var mTransactions: ArrayList<TranHistory> = ArrayList()

    lateinit var last_transacations: OliveTextView
    lateinit var txReq: TxnHistoryRequest

}
