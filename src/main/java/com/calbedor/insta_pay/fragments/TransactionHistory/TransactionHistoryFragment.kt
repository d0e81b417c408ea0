package com.calbedor.insta_pay.fragments.TransactionHistory

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.FilterAdapter
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.TranHistoryAdapter
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TransactionData
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest
import java.util.Calendar

class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification,OnFilterActionListener {

    /**
     * Every view reference is lateinit, so touching one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerView: RecyclerView
    lateinit var filterRecyclerLayout: RecyclerView
    lateinit var layout_back_arrow: RelativeLayout
    lateinit var search_layout: ConstraintLayout
    lateinit var mFilter: ImageView
    lateinit var layoutFilter: RelativeLayout
    lateinit var search_vpa: OliveEditText
    lateinit var empty_view: ConstraintLayout
    lateinit var filterCounter: OliveTextView
    lateinit var last_transacations: OliveTextView
    lateinit var back_arrow: ImageView

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var tranHistoryAdapter: TranHistoryAdapter
    private lateinit var filterAdapter: FilterAdapter
    /**
     * Paging state starts at page 1, not loading, with another page assumed to exist.
     */
    private var currentPage:Int = 1
    private var isLoading = false
    private var newPageExist = true

    /**
     * Neither date has a default; reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fromDate: String
    private lateinit var toDate: String
    lateinit var mFilterParams: HashMap<String, String>
    private lateinit var startDate: Calendar
    private lateinit var endDate: Calendar
    private var filterdata: Boolean = false

    lateinit var txReq:TxnHistoryRequest
    /**
     * Unlike the lateinit fields, this starts as an empty list, so it can be read before any
     * transactions are added.
     */
    private var mTransactions = ArrayList<TranHistory>()
    lateinit var transactionData: TransactionData
}
