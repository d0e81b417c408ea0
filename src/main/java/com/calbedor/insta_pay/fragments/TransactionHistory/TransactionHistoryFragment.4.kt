package com.calbedor.insta_pay.fragments.TransactionHistory

import android.app.Activity
import android.database.Cursor
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.FilterAdapter
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.TranHistoryAdapter
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TransactionData

class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification,
    OnFilterActionListener {

    private var tranSwipeRefresh: SwipeRefreshLayout? = null
    private var statement: Cursor? = null

    private var myActivity: Activity? = null

    private var layoutManager: LinearLayoutManager? = null

    private var tranHistoryAdapter: TranHistoryAdapter? = null
    private var filterAdapter: FilterAdapter? = null

    /**
     * Page counters start at 1, not 0, and pages hold 15 items each.
     */
    private var currentPage: Int = 1
    private var currentPage1: Int = 1
    private var pageSize: Int = 15
    private var itemCount: Int = 0

    private var filterdata: Boolean = false

    var isLoading: Boolean = false
    var newPageExist: Boolean = false
    private var filterView: View? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var transactionData: TransactionData
    /**
     * The page counter can be read from outside but has no setter.
     */
    fun getCurrentPage(): Int {
        return currentPage
    }

    /**
     * Service update notifications are received but deliberately ignored; nothing is refreshed
     * here.
     */
    override fun onServiceUpdated() {
    }

    companion object {
        /**
         * Companion state is shared by every instance of this fragment and outlives any single
         * one, so a RecyclerView stored here persists across fragment recreation.
         */
        private var rvFilter: RecyclerView? = null
    }

    fun getLayoutManager(): LinearLayoutManager? {
        return layoutManager
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun getTranHistoryAdapter(): TranHistoryAdapter? {
        return tranHistoryAdapter
    }

    fun setTranHistoryAdapter(tranHistoryAdapter: TranHistoryAdapter?) {
        this.tranHistoryAdapter = tranHistoryAdapter
    }

    fun getFilterAdapter(): FilterAdapter? {
        return filterAdapter
    }

    fun setFilterAdapter(filterAdapter: FilterAdapter?) {
        this.filterAdapter = filterAdapter
    }

    fun getFilterdata(): Boolean {
        return filterdata
    }

    fun setFilterdata(filterdata: Boolean) {
        this.filterdata = filterdata

    }


}
