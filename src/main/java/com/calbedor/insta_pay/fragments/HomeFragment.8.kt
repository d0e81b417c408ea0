package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.viewpagerindicator.CirclePageIndicator
import java.util.Calendar

/**
 * Home screen. It shows a greeting, the customer's first name, a banner pager and clickable lists,
 * and receives service update notifications.
 */
class HomeFragment : BaseFragment(),
    OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {
    lateinit var account_list: RecyclerView
    lateinit var add_acc: OliveTextView
    lateinit var add_account_home: OliveTextView
    lateinit var add_new_acc: ImageView
    lateinit var day_status: OliveTextView
    lateinit var fragment_connection: FrameLayout
    lateinit var layout_add_account: RelativeLayout
    lateinit var pending_layout: RelativeLayout
    lateinit var pending_list: RecyclerView
    lateinit var service_list: RecyclerView
    lateinit var title_sub: OliveTextView
    lateinit var view_all: OliveTextView
    lateinit var view_all_offers: OliveTextView
    lateinit var view_all_services: OliveTextView
    private var notification_bell: ImageView? = null
    private var viewPager: ViewPager? = null
    private var dots: CirclePageIndicator? = null
    private var bannerFragment: BannerFragment? = null
    private var blcCalled = false
    private var donationRecall = false

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment becomes the update listener each time its view is created, replacing any
        // earlier listener.
        ServiceUpdateListener.getInstance(activity).setListener(this)
        (activity as MainActivity).showBottomBar()
        // The flag is reset on every view creation, so a recreated view starts with it cleared.
        blcCalled = false
        pending_list = view.findViewById(R.id.pending_list)
        account_list = view.findViewById(R.id.account_list)
        service_list = view.findViewById(R.id.service_list)
        customer_name = view.findViewById(R.id.customer_name)
        day_status = view.findViewById(R.id.day_status)
        layout_add_account = view.findViewById(R.id.layout_add_account)
        add_account_home = view.findViewById(R.id.add_account_home)
        add_acc = view.findViewById(R.id.add_acc)
        pending_layout = view.findViewById(R.id.pending_layout)
        title_sub = view.findViewById(R.id.title_sub)
        view_all_services = view.findViewById(R.id.view_all_services)
        manageAccount = view.findViewById(R.id.manage_account)
        view_all = view.findViewById(R.id.view_all)
        add_new_acc = view.findViewById(R.id.add_new_acc)
        viewPager = view.findViewById<View>(R.id.container) as ViewPager?
        dots = view.findViewById<View>(R.id.dots) as CirclePageIndicator?
        fragment_connection = view.findViewById(R.id.fragment_connection)
        notification_bell = view.findViewById<View>(R.id.notification_bell) as ImageView?
        view_all_offers = view.findViewById(R.id.view_all_offers)
        mViewAllTransactions =
            view.findViewById<View>(R.id.tv_view_all_transactions) as OliveTextView
        mLastTransactionsRecyclerView =
            view.findViewById<View>(R.id.recycler_last_transaction) as RecyclerView
        mLayoutEmptyView = view.findViewById<View>(R.id.layout_empty_view) as LinearLayout
        mNotificagtionCounter = view.findViewById<View>(R.id.notification_counter) as OliveTextView

        // The empty-state layout starts out visible.
        mLayoutEmptyView!!.visibility = View.VISIBLE

        bannerFragment = BannerFragment().instance
        val bundle = Bundle()
        bundle.putInt("fragment", 3)
        bannerFragment!!.arguments = bundle
        // The child fragment manager ties the banner's lifecycle to this fragment, and replace
        // leaves only one banner in the container when the view is rebuilt.
        val transactionBanner = childFragmentManager.beginTransaction()
        transactionBanner.replace(R.id.fragment_connection, bannerFragment!!)
        setAnimation(bannerFragment)
        transactionBanner.commit()
        manageAccount!!.setOnClickListener(this)
        mViewAllTransactions!!.setOnClickListener(this)
        add_account_home!!.setOnClickListener(this)
        view_all!!.setOnClickListener(this)
        view_all_services!!.setOnClickListener(this)
        view_all_offers!!.setOnClickListener(this)
        add_new_acc!!.setOnClickListener(this)
        notification_bell!!.setOnClickListener(this)
        customer_name!!.text =
            DatabaseManager.getInstance().getStringForKey("firstName")
        // The font size depends on the name's length, so longer names get the size that
        // Utils.autoFitTextSize returns for them.
        val size = customer_name!!.text.length
        customer_name!!.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            Utils.autoFitTextSize(size).toFloat()
        )
        // Selecting a page in the banner pager calls showBanner with that page's index.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                showBanner(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        initViews()
        // The greeting is computed once per view creation and is not refreshed while the screen
        // stays open.
        getTimeBasedMsg()

    }

    private fun callListEntities() {
        val instance = IPNCache.getInstance()
        // The bank list is requested again only when no donations are cached and a recall has been
        // flagged.
        if (instance.donations == null && donationRecall) {
            ServiceUpdateListener.getInstance().getUPIBankList(
                true,
                OliveRequest(3, 43, null)
            )
        }


    }


    private fun getTimeBasedMsg() {
        // HOUR_OF_DAY is on the 24-hour clock in the device's default time zone and locale.
        val mydate = Calendar.getInstance()
        val timeOfDay = mydate[Calendar.HOUR_OF_DAY]
        // The four ranges cover every hour from 0 to 23 with no gap, so the greeting is always
        // set. For example, hour 15 gives afternoon, 16 gives evening and 21 gives night.
        if (timeOfDay in 0..11) {
            day_status!!.text = getString(R.string.good_morning)
        } else if (timeOfDay in 12..15) {
            day_status!!.text = getString(R.string.good_afternoon)
        } else if (timeOfDay in 16..20) {
            day_status!!.text = getString(R.string.good_evening)
        } else if (timeOfDay in 21..23) {
            day_status!!.text = getString(R.string.good_night)
        }
    }
}
