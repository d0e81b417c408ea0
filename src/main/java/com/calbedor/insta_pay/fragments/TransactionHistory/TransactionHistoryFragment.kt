/*
 * Shows the signed-in user's transaction history as a paged list that can be searched and
 * filtered. Each page is requested by wrapping a TxnHistoryRequest in an OliveRequest of type 31
 * and passing it to ServiceUpdateListener. The answer comes back in onSuccessResponse or
 * onFailureResponse. onSuccessResponse keeps the echoed request in txReq, switches the filter
 * views and feeds the rows to the adapter. Paging depends on shared state: currentPage, isLoading,
 * newPageExist, txReq and tranHistoryAdapter. Filters live as display labels in mFilterParams;
 * they are built from a request in showFilters, removed one at a time in onRemove and turned back
 * into a request by transactionRequestHistory.
 */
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
import android.app.Activity
import android.database.Cursor
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.helper.Utils
import android.Manifest
import com.calbedor.insta_pay.helper.PermissionHelper
import java.util.Locale
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.TxnHistoryResponse
import java.util.ArrayList
import java.util.HashMap
import androidx.fragment.app.FragmentManager
import com.calbedor.insta_pay.fragments.TxnHistoryFilterBSheetFragment
import com.calbedor.oliveipn.OliveUtils


/**
 * Receives row taps from TranHistoryAdapter, removal of filter chips from FilterAdapter, and
 * service responses through the ServiceUpdateListener callbacks it registers for in onCreateView
 * and onResume.
 */
class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification,OnFilterActionListener {

    /**
     * All view references are bound with findViewById in onCreateView; they are lateinit, so
     * reading any of them before onCreateView throws.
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

    /**
     * Page number for unfiltered paging. fetchTransactions, clearField, a new search and clearing
     * every filter reset it to 1; the scroll listener and getTranHistory increase it.
     */
    private var currentPage:Int = 1
    /**
     * Set in onCreateView to the 180-day default range, formatted as dd-MM-yyyy with any slash
     * replaced by a dash.
     */
    private lateinit var fromDate: String
    private lateinit var toDate: String
    /**
     * Maps the keys amount, name, subTxnType, refNo and date to the labels shown as filter chips.
     * It is assigned only in showFilters, and onRemove matches removed chips against these values.
     */
    lateinit var mFilterParams: HashMap<String, String>
    private lateinit var startDate: Calendar
    private lateinit var endDate: Calendar
    var filterdata: Boolean = false

    /**
     * The request echoed back by the last successful type-31 response. It is assigned only in
     * onSuccessResponse, which is why the click and search handlers check isInitialized first.
     */
    lateinit var txReq:TxnHistoryRequest
    /**
     * Read from IPNCache in onCreateView; a non-empty selectedAcc makes requests carry it as uid
     * and changes which paths fetch data.
     */
    lateinit var transactionData: TransactionData


    private var tranSwipeRefresh: SwipeRefreshLayout? = null
    private var statement: Cursor? = null

    private var myActivity: Activity? = null

    var tranHistoryAdapter: TranHistoryAdapter? = null
    private var filterAdapter: FilterAdapter? = null

    private var currentPage1: Int = 1
    private var pageSize: Int = 15
    private var itemCount: Int = 0

    /**
     * Set to true just before a page request and cleared by either response callback, so scroll
     * events that arrive while a page is in flight send nothing more.
     */
    var isLoading: Boolean = false
    /**
     * Turned off when a response brings an empty history. A non-empty response, clearField or
     * clearing the last filter turns it back on.
     */
    var newPageExist: Boolean = true
    private var filterView: View? = null
    fun getCurrentPage(): Int {
        return currentPage
    }

    fun onServiceUpdated() {
    }

    companion object {
        private var rvFilter: RecyclerView? = null

        // Click handler set up in onCreateView: leaves the screen through the activity's back navigation
        private fun onCreateViewClick(fragment: TransactionHistoryFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        @JvmStatic
        fun newInstance(): TransactionHistoryFragment {
            return TransactionHistoryFragment()
        }
    }

    fun getFilterAdapter(): FilterAdapter? {
        return filterAdapter
    }

    fun setFilterAdapter(filterAdapter: FilterAdapter?) {
        this.filterAdapter = filterAdapter
    }



    /**
     * Holds the first non-empty list passed to updateTxnHistory when the adapter was created;
     * updateAdapter filters this list locally, without a request.
     */
    var mTransactions: ArrayList<TranHistory> = ArrayList()

    var layoutManager: LinearLayoutManager? = null

    /**
     * Registers this fragment again as the response listener and resets the search and paging
     * state. An existing adapter is emptied and page 1 is reloaded. With no adapter, a fetch is
     * sent only when no account is selected, because onCreateView has already sent the request for
     * a selected account.
     */
    override fun onResume() {
        setScreenName(8, getString(R.string.transation_history))
        super.onResume()
        ServiceUpdateListener.getInstance().setListener(this)
        // Clearing the search text fires the text watcher with length 0, which sends nothing.
        clearField()
        if (tranHistoryAdapter != null) {
            tranHistoryAdapter!!.clearData()
            fetchTransactions()
            return
        }
        if (TextUtils.isEmpty(transactionData.selectedAcc)) {
            fetchTransactions()
        }
    }

    /**
     * Starts an unfiltered page-1 load, dropping any filters and search. txReq only changes once
     * the response arrives.
     */
    private fun fetchTransactions() {
        val lastTransactionsFilterData = TxnHistoryRequest()
        currentPage = 1
        lastTransactionsFilterData.setPageNo(1)
        if (!TextUtils.isEmpty(transactionData.selectedAcc))
            lastTransactionsFilterData.setUid(transactionData.selectedAcc)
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
        val end: Calendar = Calendar.getInstance()
        // Default range: the last 180 days up to today
        val start: Calendar = Calendar.getInstance()
        start.add(Calendar.DAY_OF_MONTH, -180)
        startDate = start
        endDate = end
        fromDate = Utils.getStringFromDate(start.time, "dd-MM-yyyy").replace("/", "-")
        toDate = Utils.getStringFromDate(end.time, "dd-MM-yyyy").replace("/", "-")
        val lastTransactionsFilterData = TxnHistoryRequest()
        currentPage = 1
        lastTransactionsFilterData.setPageNo(1)
        // The cached transaction data must be read before any request is built, because
        // selectedAcc decides both the uid and whether this view sends the first request itself.
        transactionData = IPNCache.getInstance().transactionData
        // For a selected account the first page is requested straight away. onResume then skips
        // its own fetch, because the adapter is still null and selectedAcc is non-empty.
        if (!TextUtils.isEmpty(transactionData.selectedAcc)) {
            val lastTransactionsFilterData2 = TxnHistoryRequest()
            lastTransactionsFilterData2.setPageNo(1)
            lastTransactionsFilterData2.setUid(transactionData.selectedAcc)
            lastTransactionsFilterData2.setFiltersApplied(false)
            updateTransactionRequest(lastTransactionsFilterData2)
        }
        layoutFilter.setOnClickListener {
            // Before the first response assigns txReq, the sheet opens with an empty request.
            if (::txReq.isInitialized && txReq.isFiltersApplied)
                bottomSheet(txReq)
            else
                bottomSheet(TxnHistoryRequest())
        }
        search_vpa.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // One or two characters send no request and the list keeps its last results; from
                // three on, once a response has set the request, every keystroke restarts at page 1.
                if (s.length >= 3 && ::txReq.isInitialized) {
                    tranHistoryAdapter?.clearData()
                    currentPage = 1
                    // The search is set on the last echoed request, so its filters and uid are
                    // kept; only the text and the page change.
                    txReq.setSearch(s.toString())
                    txReq.setPageNo(currentPage)
                    updateTransactionRequest(txReq)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // This instance is replaced further down, and the later one is what updateTxnHistory
        // attaches.
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // These locals are captured and updated by the scroll listener below.
        var pastVisibleItems = 0
        var visibleItemCount = 0
        var totalItemCount = 0
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger loading, so scrolling back up never requests a
                // page.
                if (dy > 0) {
                    // The field is read on every event, so the listener uses whichever manager the
                    // field holds at that moment.
                    val manager = layoutManager ?: return
                    visibleItemCount = manager.childCount
                    totalItemCount = manager.itemCount
                    pastVisibleItems = manager.findFirstVisibleItemPosition()
                    // Reached the end of the list: request the next page
                    if (!isLoading && newPageExist && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // Example: 6 visible rows, first visible position 9 and 15 items in total
                        // gives 6 + 9 >= 15, so page currentPage + 1 is requested. isLoading
                        // blocks repeats until a callback resets it.
                        isLoading = true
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
        // This is the manager updateTxnHistory attaches to the list and the scroll listener reads.
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val filterRecyclerLayout = filterRecyclerLayout
        // Filter chips scroll horizontally.
        val manager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        filterRecyclerLayout.layoutManager = manager
        // In Arabic the back control shows the forward-arrow drawable.
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        }
        return view
    }

    /**
     * Records in IPNCache whether contact access is available. It stores true directly when no
     * prompt is needed and true from the callback given to requestContactPermission. It stores
     * false if anything throws.
     */
    private fun fetchContacts() {
        try {
            if (PermissionHelper.with(activity).shouldAskPermission(Manifest.permission.READ_CONTACTS)) {
                PermissionHelper.with(activity).requestContactPermission(Manifest.permission.READ_CONTACTS) {
                    IPNCache.getInstance().setContactPermissionAvailable(true)
                }
            } else {
                IPNCache.getInstance().setContactPermissionAvailable(true)
            }
        } catch (e: Exception) {
            IPNCache.getInstance().setContactPermissionAvailable(false)
        }
    }
    /**
     * Filters mTransactions locally by payee or payer address, with both addresses lowercased
     * using Locale.ROOT. The query itself is not lowercased, so "abc" matches "ABC@bank" but "ABC"
     * does not. The new adapter replaces tranHistoryAdapter, so later pages are appended to the
     * filtered list.
     */
    fun updateAdapter(queryParam: String) {
        val filteredTransactions = ArrayList<TranHistory>()
        val iterator = mTransactions.iterator()
        while (iterator.hasNext()) {
            val tran = iterator.next()
            val payeeIpa = tran.payeeIpa.lowercase(Locale.ROOT)
            // Keep the transaction if either the payee or the payer address matches the query
            if (!payeeIpa.contains(queryParam)) {
                val payerIpa = tran.payerIpa.lowercase(Locale.ROOT)
                if (!payerIpa.contains(queryParam)) continue
            }
            filteredTransactions.add(tran)
        }
        tranHistoryAdapter = TranHistoryAdapter(requireActivity(), this, filteredTransactions as ArrayList<TranHistory>)
        val tranHistoryAdapter1 = tranHistoryAdapter
        mRecyclerView.adapter = tranHistoryAdapter1
    }

    /**
     * Shows an already-built list without touching paging state. An empty list only hides the
     * recycler; the empty view is left as it is.
     */
    fun updateFilterDate(totalData: ArrayList<TranHistory>) {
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

    /**
     * The first non-empty result creates the adapter and shows the list and the search box. The
     * "last transactions" header appears only when no filter chips are showing. Later results
     * replace the rows when txReq is on page 1 and append otherwise. An empty result hides the
     * list, header and search box and shows the empty view.
     */
    private fun updateTxnHistory(current: ArrayList<TranHistory>) {
        if (current.size > 0) {
            if (tranHistoryAdapter == null) {
                mTransactions = current
                tranHistoryAdapter = TranHistoryAdapter(requireActivity(), this, current)
                mRecyclerView.layoutManager = layoutManager
                mRecyclerView.adapter = tranHistoryAdapter
                mRecyclerView.visibility = View.VISIBLE
                search_layout.visibility = View.VISIBLE
                if (filterRecyclerLayout.visibility == View.VISIBLE) {
                    last_transacations.visibility = View.GONE
                } else {
                    last_transacations.visibility = View.VISIBLE
                }
                empty_view.visibility = View.GONE
            } else {
                // txReq is always set here, because this is only reached from onSuccessResponse
                // after it assigns txReq.
                if (txReq.pageNo == 1) {
                    tranHistoryAdapter!!.clearData()
                }
                tranHistoryAdapter!!.addNewData(current)
            }
        } else {
            mRecyclerView.visibility = View.GONE
            last_transacations.visibility = View.GONE
            search_layout.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the adapter through updateTxnHistory when none exists yet.
     */
    private fun onAdapterDataChange(current: ArrayList<TranHistory>) {
        if (tranHistoryAdapter == null) {
            updateTxnHistory(current)
            return
        }
        // Example: a response to page 1 replaces everything, and a response to page 3 adds its
        // rows after the ones already shown.
        if (txReq.pageNo == 1) {
            tranHistoryAdapter!!.clearData()
        }
        tranHistoryAdapter!!.addNewData(current)
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        // Any data that is not a TranHistory throws a NullPointerException here.
        val TxHistory = (if (data is TranHistory) data else null)!!

        // Dropping the adapter makes onResume take its no-adapter path when the user returns, and
        // the next response builds a fresh adapter through updateTxnHistory.
        tranHistoryAdapter!!.clearData()

        tranHistoryAdapter = null
        mListener?.run {
            // Passes the selected transaction to the host with interaction code 9.
            onFragmentInteraction(9, TxHistory)
        }
    }


    fun clearField() {
        currentPage = 1
        search_vpa.text!!.clear()

        newPageExist = true
    }

    /**
     * Requests the next page unless paging has stopped. With filters active, it rebuilds the
     * request from mFilterParams and uses txReq.pageNo + 1; otherwise it advances currentPage. The
     * request is sent only when no account is selected.
     */
    fun getTranHistory() {
        if (!newPageExist)
            return


        isLoading = true
        val txnHistoryRequest =
            if (txReq.isFiltersApplied) {
                transactionRequestHistory.apply {
                    pageNo = txReq.pageNo + 1
                }

            } else {
                TxnHistoryRequest().apply {
                    currentPage++
                    pageNo = currentPage
                    isFiltersApplied = false
                }
            }

        if (TextUtils.isEmpty(transactionData.selectedAcc)) {
            updateTransactionRequest(txnHistoryRequest)
        }
    }

    // Handles a successful transaction history response: updates the filter views,
    // the history list and the paging state.
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // Only type 31, the type updateTransactionRequest sends, is handled; any other type leaves
        // the progress and isLoading untouched.
        if (request!!.requestType == 31) {
            DialogUtil.stopProgressDisplay()
            val histories = (data!!.data as TxnHistoryResponse).history as ArrayList<TranHistory>
            // Because the echoed request is stored, pageNo and the filter flag describe the
            // request this response answers, which decides whether rows are replaced or appended.
            txReq = request.requestData as TxnHistoryRequest
            if (!txReq.isFiltersApplied) {
                filterRecyclerLayout.visibility = View.GONE
                mFilter.visibility = View.VISIBLE
                filterCounter.visibility = View.GONE
            } else {
                filterRecyclerLayout.visibility = View.VISIBLE
                showFilters(txReq)
            }
            // Any non-empty page turns scroll loading back on, including after a new search or
            // filter.
            if (histories.size > 0) {
                newPageExist = true
            }
            if (histories.size != 0) {
                if (txReq.isFiltersApplied) {
                    if (histories.size == 0 && tranHistoryAdapter!!.allItems.size == 0) {
                        tranHistoryAdapter?.clearData()
                        onDataChanged()
                    } else {
                        // Filtered results go through onAdapterDataChange, which creates the
                        // adapter if needed, replaces the rows on page 1 and otherwise appends.
                        onAdapterDataChange(histories)
                        onDataChanged()
                    }
                    isLoading = false
                    return
                }
                // Unfiltered results go through updateTxnHistory, which also manages the search
                // box and header.
                if (histories.size > 0) {
                    updateTxnHistory(histories)
                    onDataChanged()
                }
            } else {
                // An empty first page means there is nothing left to show.
                newPageExist = false
                // Page 1 empties the list with or without filters. A later empty page keeps the
                // rows already loaded, and only paging stops.
                if (txReq.isFiltersApplied && txReq.pageNo == 1) {
                    tranHistoryAdapter?.clearData()
                } else if (txReq.pageNo == 1) {
                    tranHistoryAdapter?.clearData()
                }
                onDataChanged()
            }
            isLoading = false
        }
    }

    /**
     * Values come out in HashMap iteration order, so the chip order does not follow the order in
     * which filters were added.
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
        if (!TextUtils.isEmpty(txReq.getFromDate()) && !TextUtils.isEmpty(txReq.getToDate())) {
            mFilterParams.put("date", txReq.getFromDate() + " - " + txReq.getToDate())
        }
        // Without a context the chip list gets a null adapter, so no chips show, while the counter
        // still shows the number of filters.
        filterAdapter =
            if ((context != null)) FilterAdapter(
                (context)!!,
                this,
                getFiltersList()
            ) else null
        filterRecyclerLayout.setAdapter(filterAdapter)
        filterCounter.setVisibility(View.VISIBLE)
        mFilter.setVisibility(View.GONE)
        // Example: amount and name filters set gives a counter of "2".
        filterCounter.setText(mFilterParams.size.toString())
    }

    /**
     * @description   An asynchronous callback on failure response from webservice
     */
    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        // processFailureConditions decides whether the failure is already handled; when it returns
        // false, the server's result text is shown as a toast. The loading flag and progress are
        // cleared for every request type.
        if(!processFailureConditions(request, data)) {
            val error = data?.result
            DialogUtil.showToast(activity, error)
        }
        isLoading = false
        DialogUtil.stopProgressDisplay()
    }

    /**
     * The sheet gets the request through newInstance, plus a Bundle holding the request's text
     * form, and is shown on the fragment manager under the tag "TAG".
     */
    private fun bottomSheet(txnHistoryRequest: TxnHistoryRequest) {

        val args = Bundle()
        args.putString("BOTTOM SHEET STRING", txnHistoryRequest.toString())
        val frag = TxnHistoryFilterBSheetFragment.newInstance(txnHistoryRequest)
        frag.arguments = args
        val fm: FragmentManager = requireFragmentManager()
        frag.show(fm, "TAG")

    }

    /**
     * Receives the label of the removed chip. The first filter whose value equals it, ignoring
     * case, is removed. The list is emptied and a page-1 request is sent whether or not a filter
     * matched.
     */
    override fun onRemove(filter: String) {
        val iterator = mFilterParams.entries.iterator()
        var filterKey: String? = null

        // Find the key whose value matches the removed filter label
        while (iterator.hasNext()){
            val entryFilter = iterator.next()
            if(filter.equals(entryFilter.value, true)){
                filterKey = entryFilter.key
                break
            }
        }
        if (filterKey != null) {
            mFilterParams.remove(filterKey)
        }
        filterCounter.text = mFilterParams.keys.size.toString()
        tranHistoryAdapter?.clearData()

        // With no filters left, the screen returns to the unfiltered first page, keeping the
        // selected account's uid. Otherwise the remaining filters are rebuilt into a page-1
        // request.
        if(mFilterParams.keys.size == 0) {
            newPageExist = true
            filterCounter.visibility = View.GONE
            mFilter!!.visibility = View.VISIBLE
            filterRecyclerLayout.visibility = View.GONE
            last_transacations!!.visibility = View.VISIBLE
            val txnHistoryRequest = TxnHistoryRequest()
            this.currentPage = 1
            txnHistoryRequest.pageNo = 1
            if (!TextUtils.isEmpty(transactionData.selectedAcc))
                txnHistoryRequest.uid = transactionData.selectedAcc
            txnHistoryRequest.setFiltersApplied(false)
            updateTransactionRequest(txnHistoryRequest)
        }else{
            filterCounter.text = mFilterParams.keys.size.toString()
            val history = transactionRequestHistory
            updateTransactionRequest(history)
        }
        // Requires filterAdapter to exist, which holds once showFilters has run for a filtered
        // response.
        filterAdapter!!.notifyDataSetChanged()
    }

    /**
     * Build the Transaction history request object for you
     * @return the filter applied request
     */
    private val transactionRequestHistory: TxnHistoryRequest
        get() {
            val request = TxnHistoryRequest()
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
                // A date label without " - " gives a single part, and reading index 1 throws.
                request.setFromDate(fromToDate!![0])
                request.setToDate(fromToDate[1])
            }
            request.setPageNo(1)
            request.setDevice(OliveUtils.getDeviceDetails(requireActivity()))
            request.setFiltersApplied(true)
            return request
        }

    /**
     * Shows the progress indicator and sends the request as type 31, the type onSuccessResponse
     * handles; the progress is stopped by the response callbacks.
     */
    private fun updateTransactionRequest(txnHistoryRequest: TxnHistoryRequest) {
        DialogUtil.displayProgress(activity)
        // call to server
        ServiceUpdateListener.getInstance(activity).passData(
            OliveRequest(8, 31, txnHistoryRequest)
        )
    }

    // Shows the empty view when there is no adapter or it holds no items
    private fun onDataChanged() {
        if(tranHistoryAdapter == null || tranHistoryAdapter?.itemCount == 0 ){

            mRecyclerView.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            mRecyclerView.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {

    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {

    }

}
