/*
 * Shows pending payment requests in two tabs, received and sent, and loads each tab's data through
 * the shared ServiceUpdateListener. On each resume the fragment registers itself as the listener,
 * builds or reuses the pager adapter, and calls updateTab for the saved position. The tab and page
 * listeners keep viewPagerposition in sync, and selecting a tab calls updateTab again. Replies
 * arrive in onSuccessResponse, keyed by request type: 27 fills the received list, 31 fills the
 * sent list after an expiry-date filter, and 25 triggers a fresh 27 request. The txnCalled flag
 * ties a type-31 reply to a request made since the last resume or failure.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.PendingRequest
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest
import com.calbedor.oliveipn.transport.model.TxnHistoryResponse
import java.util.Date

class PendingTabFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification {
    private var pendingList: ArrayList<PendingRequest>? = null
    private var txnHistory: ArrayList<TranHistory>? = null
    var receivedPendingListFragment: PendingListFragment? = null
    var sentPendingListFragment: SentListFragment? = null
    /**
     * Index of the current tab, 0 for received and 1 for sent; it survives across resumes, so the
     * fragment reopens on the last tab.
     */
    var viewPagerposition = 0
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    var adapter: ViewPagerAdapter? = null
    lateinit var title_text: OliveTextView
    lateinit var go_back: RelativeLayout
    lateinit var back_arrow: ImageView
    /**
     * Set only when updateTab sends a type-31 request; a type-31 reply is applied only while it is
     * true, and it is cleared on resume, on any failure and after each type-31 reply.
     */
    var txnCalled = false

    override fun onResume() {
        setScreenName(16, getString(R.string.pending_request))
        super.onResume()
        // Registering here routes every later service reply to this fragment's onSuccessResponse
        // and onFailureResponse.
        ServiceUpdateListener.getInstance().setListener(this)
        txnCalled = false;
        // Relies on viewPager having been assigned in onCreateView, which the fragment lifecycle
        // runs before onResume.
        setupViewPager(viewPager)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater!!.inflate(R.layout.pending_tab_layout, container, false)
        // Inflate the layout for this fragment
        tabLayout = root.findViewById(R.id.tab_layout)
        viewPager = root.findViewById(R.id.view_pager)
        title_text = root.findViewById(R.id.title_text)
        go_back = root.findViewById(R.id.go_back)
        back_arrow = root.findViewById(R.id.back_arrow)
        title_text.setText(getString(R.string.pending_request_title))
        go_back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Swaps the back icon to the forward arrow when isArabic is true.
        if (isArabic) back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        return root
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // The adapter and both page fragments are created once and reused, so repeated resumes
        // never add duplicate pages.
        if (adapter == null) {
            adapter = ViewPagerAdapter(childFragmentManager)
        }
        if (receivedPendingListFragment == null) {
            receivedPendingListFragment = PendingListFragment.newInstance()
            adapter!!.addFragment(receivedPendingListFragment!!, getString(R.string.received))
        }
        if (sentPendingListFragment == null) {
            sentPendingListFragment = SentListFragment.newInstance()
            adapter!!.addFragment(sentPendingListFragment!!, getString(R.string.sent))
        }
        // Both listener lists are cleared before new listeners are added, so each resume leaves
        // one set instead of stacking another.
        tabLayout.clearOnTabSelectedListeners()
        viewPager.clearOnPageChangeListeners()
        viewPager.adapter = adapter
        // Requests data for the restored tab straight away, since no tab-selected callback fires
        // for it during setup.
        updateTab(viewPagerposition)
        viewPager.setCurrentItem(viewPagerposition, true)
        tabLayout.setupWithViewPager(viewPager, true)
        resources
        Utils.tabTextBold(tabLayout, viewPagerposition, 0, -0xd98d6)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Utils.tabTextBold gets the new position and the old viewPagerposition, so the
                // field must be updated only after this call.
                Utils.tabTextBold(tabLayout, tab.position, viewPagerposition, -0xd98d6)
                viewPager.setCurrentItem(tab.position, true)
                viewPagerposition = tab.position
                updateTab(viewPagerposition)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // not needed
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // not needed
            }
        })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //not needed
            }

            override fun onPageSelected(position: Int) {
                // A swipe selects the matching tab, which fires onTabSelected and so calls
                // updateTab for the new page.
                tabLayout.getTabAt(position)!!.select()
                viewPagerposition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                //not needed
            }
        })
    }

    /**
     * Position 0 shows a progress dialog and sends request type 27 with no payload; position 1
     * sends type 31 with a first-page history request. Any other position does nothing.
     */
    fun updateTab(currentItem: Int) {
        if (currentItem == 0) {
            DialogUtil.displayProgress(activity)
            val instance = ServiceUpdateListener.getInstance(activity)
            val request = OliveRequest(
                16, 27, null
            )
            instance.passData(request)
        } else if (currentItem == 1) {
            txnCalled = true;
            val req = TxnHistoryRequest()
            req.pageNo = 1
            req.txnType = "R2POUT"
            val instance = ServiceUpdateListener.getInstance(activity)
            val request = OliveRequest(16, 31, req)
            instance.passData(request)
        }
    }

    private fun refreshList(pList: ArrayList<PendingRequest>) {
        pendingList = pList
        receivedPendingListFragment!!.updatePendingList(pList)
    }

    /**
     * Rebuilds txnHistory from scratch on every call, so the sent list holds only items kept by
     * this pass.
     */
    fun refreshTxnList(pList: ArrayList<TranHistory>) {
        txnHistory = ArrayList()
        for (item in pList) {
            val request =
                Utils.getDateFromString(item.expDate, "dd-MM-yyyy hh:mm:ss aa")
            val fromdate = Date()
            val today = Date()
            // Both bounds are set to the current time; an item is kept only when Utils.isInRange
            // returns true for that range and its parsed expiry date.
            if (Utils.isInRange(fromdate, today, request)) {
                txnHistory!!.add(item)
            }
        }
        sentPendingListFragment!!.updateSentList(txnHistory)
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // Type 25 does not update a list itself; it sends a new type 27 request, and that reply
        // then refreshes the received tab.
        if (request!!.requestType == 25) {
           DialogUtil.stopProgressDisplay()
            val instance = ServiceUpdateListener.getInstance(activity)
            val request1 = OliveRequest(
                16, 27, null
            )
            instance.passData(request1)
        } else if (request.requestType == 27) {
            DialogUtil.stopProgressDisplay()
            refreshList(data!!.data as ArrayList<PendingRequest>)
        } else if (request.requestType == 31) {
            DialogUtil.stopProgressDisplay()
            val pReq = data!!.data as TxnHistoryResponse
            val pList = pReq.history as ArrayList<TranHistory>
            // A type-31 reply that arrives while txnCalled is false is dropped, for example one
            // that lands after a resume has reset the flag.
            if (txnCalled) {
                refreshTxnList(pList)
            }
            txnCalled=false
        }
    }

    override fun onFailureResponse(
        request: OliveRequest,
        data: Result<*>?
    ) {
        txnCalled = false
        DialogUtil.stopProgressDisplay()
        // A toast with the result text is shown only when processFailureConditions returns false.
        if (!processFailureConditions(request, data)) DialogUtil.showToast(
            activity, data?.result
        )
        DialogUtil.stopProgressDisplay()
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {

    }

    class ViewPagerAdapter(manager: FragmentManager?) :
        FragmentStatePagerAdapter(manager!!) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        /**
         * Returning POSITION_NONE makes the pager treat every page as changed, so a data-set
         * change rebuilds all pages rather than keeping old instances.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PendingTabFragment {
            return PendingTabFragment()
        }
    }
}
