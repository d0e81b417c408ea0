package com.calbedor.insta_pay.fragments.TransactionHistory

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.TranHistoryAdapter
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest
import java.util.Calendar

/**
 * Lists the user's transactions, paging further results in on scroll and narrowing them by search
 * text and the filter sheet.
 */
class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification,
    OnFilterActionListener {

    lateinit var back_arrow: ImageView
    lateinit var empty_view: ConstraintLayout
    lateinit var last_transacations: OliveTextView
    lateinit var layout_back_arrow: RelativeLayout
    lateinit var search_layout: ConstraintLayout
    lateinit var search_vpa: OliveEditText

    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var fromDate: String? = null
    private var toDate: String? = null

    private var currentPage = 0

    private var tranHistoryAdapter: TranHistoryAdapter? = null
    var layoutManager: LinearLayoutManager? = null

    lateinit var txReq: TxnHistoryRequest

    override fun onResume() {
        setScreenName(8, getString(R.string.transation_history))
        super.onResume()
        ServiceUpdateListener.getInstance().setListener(this)
        clearField()
        if (tranHistoryAdapter != null) {
            // The old rows are cleared first so the fresh page 1 does not pile onto results from
            // before the screen was left.
            tranHistoryAdapter!!.clearData()
            fetchTransactions()
            return
        }
        // When an account is selected, onCreateView has already sent a page 1 request for it, so
        // this fetch runs only when none is selected.
        if (TextUtils.isEmpty(transactionData.selectedAcc)) {
            fetchTransactions()
        }
    }

    private fun fetchTransactions() {
        val lastTransactionsFilterData = TxnHistoryRequest()
        // Paging restarts here, so the next scroll to the end asks for page 2.
        currentPage = 1
        lastTransactionsFilterData.setPageNo(1)
        lastTransactionsFilterData.setFiltersApplied(false)
        updateTransactionRequest(lastTransactionsFilterData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_transaction_history, container, false)
        ServiceUpdateListener.getInstance().setListener(this)
        mRecyclerView = view.findViewById(R.id.recyclerView)
        filterRecyclerLayout = view.findViewById(R.id.recycler_filters)
        layoutFilter = view.findViewById(R.id.layout_filter)
        layout_back_arrow = view.findViewById(R.id.layout_back_arrow)
        search_layout = view.findViewById(R.id.search_layout)
        empty_view = view.findViewById(R.id.empty_view)
        filterCounter = view.findViewById(R.id.filter_counter)
        back_arrow = view.findViewById(R.id.back_arrow)
        mFilter = view.findViewById(R.id.filter)
        search_vpa = view.findViewById(R.id.search_vpa)
        last_transacations = view.findViewById(R.id.last_transacations)
        val z: Calendar = Calendar.getInstance()
        // Default range: the last 180 days up to today
        val start: Calendar = Calendar.getInstance()
        // add() rolls back across month and year boundaries, so the start is always exactly 180
        // days before today.
        start.add(Calendar.DAY_OF_MONTH, -180)
        startDate = start
        endDate = z
        // Any slashes in the formatted text become dashes, so the request always gets dashed
        // dates.
        fromDate = Utils.getStringFromDate(start.time, "dd-MM-yyyy").replace("/", "-")
        toDate = Utils.getStringFromDate(z.time, "dd-MM-yyyy").replace("/", "-")
        val lastTransactionsFilterData = TxnHistoryRequest()
        currentPage = 1
        lastTransactionsFilterData.setPageNo(1)
        transactionData = IPNCache.getInstance().transactionData
        if (!TextUtils.isEmpty(transactionData.selectedAcc)) {
            val lastTransactionsFilterData2 = TxnHistoryRequest()
            lastTransactionsFilterData2.setPageNo(1)
            lastTransactionsFilterData2.setUid(transactionData.selectedAcc)
            lastTransactionsFilterData2.setFiltersApplied(false)
            updateTransactionRequest(lastTransactionsFilterData2)
        }
        layoutFilter.setOnClickListener {
            // txReq is lateinit, so it must be assigned before the first tap; reading it
            // unassigned throws.
            if (txReq.isFiltersApplied)
                bottomSheet(txReq)
            else
                bottomSheet(TxnHistoryRequest())
        }
        search_vpa.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // One or two characters send no request and the list keeps its last results; from
                // three on, every keystroke restarts at page 1.
                if (s.length >= 3) {
                    tranHistoryAdapter?.clearData()
                    currentPage = 1
                    txReq.setSearch(s.toString())
                    txReq.setPageNo(currentPage)
                    updateTransactionRequest(txReq)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        var pastVisibleItems = 0
        var visibleItemCount = 0
        var totalItemCount = 0
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val manager = layoutManager ?: return
                    visibleItemCount = manager.childCount
                    totalItemCount = manager.itemCount
                    pastVisibleItems = manager.findFirstVisibleItemPosition()
                    // Reached the end of the list: request the next page
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        currentPage++
                        txReq.setPageNo(currentPage)
                        updateTransactionRequest(txReq)
                    }
                }
            }
        })
        layout_back_arrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The scroll listener reads layoutManager each time it fires, so it sees this later
        // instance.
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val filterRecyclerLayout = filterRecyclerLayout
        val manager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        filterRecyclerLayout.layoutManager = manager
        // Arabic is read right to left, so the back arrow points forward.
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        }
        return view
    }
}
