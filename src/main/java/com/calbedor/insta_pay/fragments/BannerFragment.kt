/*
 * Shows a rotating strip of promotional banners in a ViewPager and turns a tap on a banner into a
 * navigation request. onResume asks ServiceUpdateListener for banners when the IPNCache list is
 * null or empty, and otherwise builds the pages at once; updateView runs the same build on demand.
 * pageViewer copies the cached banners into ImagesArray, attaches the adapter and indicator, and
 * posts timeCounter, which moves the pager on every 5 seconds through the handler until onPause
 * removes it. Taps reach onListItemSelected, which maps "app" URLs to numbered fragment
 * interactions and sends any other URL on as a WebViewParam.
 */
package com.calbedor.insta_pay.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.common.util.Strings
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.HomePageAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.WebViewParam
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.Banner
import com.calbedor.oliveipn.transport.model.TransactionData
import com.viewpagerindicator.CirclePageIndicator

class BannerFragment : BaseFragment(), OnFragmentListItemSelectListener {

    var rootView: View? = null
    var mPager: ViewPager? = null
    /**
     * Index the timer shows next; onPageSelected overwrites it, so after a manual swipe the
     * auto-advance carries on from the page the user chose.
     */
    private var currentPage: Int = 0
    private var indicator: CirclePageIndicator? = null
    /**
     * Page count the timer wraps at, set from ImagesArray.size in updateTimer; it is at least 1
     * after pageViewer, since an empty cache still adds one placeholder.
     */
    private var NUM_PAGES: Int = 0
    /**
     * A Handler built with no arguments uses the looper of the thread that constructs the
     * fragment.
     */
    val handler = Handler()
    private val ImagesArray = ArrayList<Banner>()

    fun getInstance(): BannerFragment {
        return BannerFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_banner, container, false)
        mPager = rootView!!.findViewById(R.id.container)
        indicator = rootView!!.findViewById(R.id.dots)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Drops any pending tick first, so coming back to the fragment does not leave an earlier
        // timer chain running beside a new one.
        handler.removeCallbacks(timeCounter)
        val banner = IPNCache.getInstance().banners
        // With no cached banners only a request is sent here and no pages are built.
        if (banner == null || banner.size == 0) {
            ServiceUpdateListener.getInstance().bannerRequest(
                true,
                OliveRequest(
                    3,
                    39,
                    null
                )
            )
        } else {
            pageViewer()
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(timeCounter)
    }

    fun updateView() {
        pageViewer()
    }

    private fun pageViewer() {
        // The fragment may be detached or have no activity when updateView is called; returning
        // early keeps the views and the activity cast from being used then.
        if(activity==null)
            return
        if(isDetached){
            return
        }
        ImagesArray.clear()
        val bannerList = IPNCache.getInstance().banners
        // An empty list yields one placeholder banner with the default drawable, and the pager is
        // hidden.
        if (bannerList.size == 0) {
            val temp = Banner()
            temp.setDefaultImg(R.drawable.add_attach)
            ImagesArray.add(temp)
            mPager!!.visibility = View.GONE
        } else {
            for (i in bannerList.indices) {
                // Each banner is copied with its image data and click URL and given add_attach as
                // its fallback image.
                val temp = Banner(
                    bannerList[i].imgData,
                    bannerList[i].clickUrl
                )
                temp.setDefaultImg(R.drawable.add_attach)
                ImagesArray.add(temp)
            }
        }

        // handler.post runs on a later looper pass, so on the main thread the first tick comes
        // after the adapter below is attached.
        updateTimer()
        val homeAdpter = HomePageAdapter(activity as Context, this, ImagesArray)

        // Turning off clipping and padding the sides lets neighbouring pages peek in at the edges;
        // these values are in pixels.
        mPager!!.clipToPadding = false
        mPager!!.setPadding(90, 28, 90, 28)
        mPager!!.pageMargin = 20
        mPager!!.adapter = homeAdpter
        indicator!!.setViewPager(mPager)


        // The indicator is bound to the pager, and this listener keeps currentPage in step with
        // swipes.
        indicator!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }

            override fun onPageScrolled(pos: Int, arg1: Float, arg2: Int) {}

            override fun onPageScrollStateChanged(pos: Int) {}
        })
    }

    private fun updateTimer(){
        NUM_PAGES = ImagesArray.size
        handler.post(timeCounter)
    }

    /**
     * Reposts itself every 5000 ms until its callbacks are removed. currentPage counts up to
     * NUM_PAGES - 1 and then back to 0, so with 3 banners it steps through 0, 1, 2, 0.
     */
    var timeCounter: Runnable = object : Runnable {
        override fun run() {
            // Shows the page first and then moves the index, so with 3 banners the ticks show 0,
            // 1, 2, 0.
            mPager!!.setCurrentItem(currentPage, true)
            if (currentPage < NUM_PAGES - 1) {
                currentPage++
            } else {
                currentPage = 0
            }
            // The chain ends only when removeCallbacks is called with this Runnable.
            handler.postDelayed(this, 5000)
        }
    }

    /**
     * Only taps on R.id.image are handled, and data is cast to Banner; an empty or whitespace
     * click URL does nothing.
     */
    override fun onListItemSelected(itemId: Int, data: Any?) {

        when {
            itemId == R.id.image -> {
                val banner: Banner = data as Banner
                val args:WebViewParam= WebViewParam()
                val url = banner.clickUrl
                if (Strings.isEmptyOrWhitespace(url)) {
                    return
                } else if (url.startsWith("app")) {
                    // The key is the text after the first colon, so "app:PAY" gives "PAY"; with no
                    // colon, indexOf returns -1 and the whole URL is used, which matches no
                    // branch, as does any unknown key.
                    val title = url.substring(url.indexOf(":") + 1)
                    when (title) {
                        "ADDACCOUNT" -> mListener!!.onFragmentInteraction(5, null)
                        "PAY" -> {
                            // Resets the cached transaction, then stores the first active account
                            // on it and passes that account with interaction 11.
                            IPNCache.getInstance().transactionData = null
                            val accountList = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
                            if(accountList!=null&&accountList.size>0){
                                IPNCache.getInstance().transactionData.account = (accountList[0])
                                mListener!!.onFragmentInteraction(11, accountList[0])
                            }
                            else{
                                // When there is no active account, only a short toast is shown and
                                // no navigation happens.
                                ToastUtil.toastShort(
                                    activity,
                                    getString(
                                        R.string.no_accounts_found_click_here_to_add_an_account
                                    )
                                )
                            }

                        }
                        "COLLECT" -> {
                            IPNCache.getInstance().transactionData = null
                            val accountList = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
                            if(accountList!=null&&accountList.size>0){
                                val transactionData = IPNCache.getInstance().transactionData
                                transactionData.account = (accountList[0])
                                // Works like PAY, but marks the transaction as a collect request
                                // and uses interaction 14.
                                transactionData.transactionMode = (TransactionData.MODE_COLLECT_REQUEST)
                                mListener!!.onFragmentInteraction(14, accountList[0])
                            }
                            else{
                                ToastUtil.toastShort(
                                    activity,
                                    getString(
                                        R.string.no_accounts_found_click_here_to_add_an_account
                                    )
                                )
                            }

                        }
                        "HISTORY" -> {
                            // Clears the selected account before history opens, so no earlier
                            // choice carries over.
                            IPNCache.getInstance().transactionData.setSelectedAcc("")
                            mListener!!.onFragmentInteraction(8, null)
                        }
                        "FAVOURITES" -> mListener!!.onFragmentInteraction(19, null)
                        "ATMSERVICES" -> {
                            mListener!!.onFragmentInteraction(18, null)
                        }
                        "ACCOUNTS" -> {
                            IPNCache.getInstance().transactionData.tabMode = (3)
                            mListener!!.onFragmentInteraction(10, null)
                        }
                    }
                } else {
                    // Any other URL is wrapped in a WebViewParam and sent as interaction 32.
                    args.url= banner.clickUrl
                    mListener!!.onFragmentInteraction(32, args)
                }
            }
        }
    }

    /**
     * The long-click callback and the three-argument overload do nothing in this fragment.
     */
    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {}
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {}
}
