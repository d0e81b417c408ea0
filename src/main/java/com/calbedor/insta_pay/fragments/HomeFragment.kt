package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zalbetix.meezapaysl.vo.CredMessage
import com.calbedor.insta_pay.adapter.HomeAccountAdapter
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.TransactionHistory.Adapter.HomeTranHistoryAdapter
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.Account
import com.viewpagerindicator.CirclePageIndicator
import java.util.ArrayList

/**
 * Implements View.OnClickListener so the fragment itself can be passed as a view's click listener;
 * the other interfaces let it receive list selections and service update notifications.
 */
class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {
    /**
     * Every lateinit property here must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewAllTransactions: OliveTextView
    lateinit var mLastTransactionsRecyclerView: RecyclerView
    /**
     * The nullable fields may stay null, so each use needs a null check or ?. access.
     */
    private var bannerFragment: BannerFragment? = null
    lateinit var keys: ArrayList<CredMessage>
    lateinit var add_acc: OliveTextView
    lateinit var account_list: RecyclerView
    lateinit var customer_name: OliveTextView
    lateinit var view_all: OliveTextView
    lateinit var view_all_services: OliveTextView
    lateinit var view_all_offers: OliveTextView
    lateinit var mLayoutEmptyView: LinearLayout
    lateinit var mNotificagtionCounter: OliveTextView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var fragment_connection: FrameLayout
    lateinit var pending_list: RecyclerView
    lateinit var pending_layout: RelativeLayout
    lateinit var add_new_acc: ImageView
    lateinit var manageAccount: OliveTextView
    lateinit var layout_add_account: RelativeLayout
    lateinit var add_account_home: OliveTextView
    private var notification_bell: ImageView? = null
    lateinit var day_status: OliveTextView
    lateinit var title_sub: OliveTextView
    private var dots: CirclePageIndicator? = null
    private var viewPager: ViewPager? = null
    /**
     * The list reference never changes, but its contents can.
     */
    private val arrayListImage = ArrayList<Int>()
    private var donationRecall = true
    lateinit var service_list: RecyclerView
    lateinit var account: Account
    lateinit var homeAccountAdapter: HomeAccountAdapter
    private var tranHistoryAdapter: HomeTranHistoryAdapter? = null
    private var blcCalled = false
    private var isSwipeRefreshing = false

    companion object {

        /**
         * Lets Java callers write HomeFragment.newInstance() instead of going through Companion.
         */
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

}
