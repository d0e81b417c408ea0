package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.viewpagerindicator.CirclePageIndicator

class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {
    /**
     * Reading any of these lateinit views before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewAllTransactions: OliveTextView
    lateinit var mLastTransactionsRecyclerView: RecyclerView
    lateinit var mLayoutEmptyView: LinearLayout
    var isSwipeRefreshing: Boolean = false
    /**
     * Nullable, unlike the views above, so every use must handle null.
     */
    var viewPager: ViewPager? = null
    var dots: CirclePageIndicator? = null
}
