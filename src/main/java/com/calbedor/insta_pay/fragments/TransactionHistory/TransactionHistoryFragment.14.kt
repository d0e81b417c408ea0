package com.calbedor.insta_pay.fragments.TransactionHistory

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.OnFilterActionListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.TranHistoryAdapter
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class TransactionHistoryFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, OnFilterActionListener {

    /**
     * Both lateinit views must be assigned before onDataChanged runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerView: RecyclerView
    private var tranHistoryAdapter: TranHistoryAdapter? = null
    lateinit var empty_view: ConstraintLayout
    
    // Shows the empty view when there is no adapter or it holds no items
    private fun onDataChanged() {
        if(tranHistoryAdapter == null || tranHistoryAdapter?.itemCount == 0 ){

            // The two branches always flip both views, so exactly one of the list and the empty
            // view is visible.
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

    companion object {
        @JvmStatic
        fun newInstance(): TransactionHistoryFragment {
            return TransactionHistoryFragment()
        }
    }
}
