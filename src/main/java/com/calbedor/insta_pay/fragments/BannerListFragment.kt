/*
 * Shows banner offers in a vertical list and turns a tap on a banner into navigation. On resume
 * the fragment registers itself with ServiceUpdateListener, then shows banners from IPNCache, or
 * requests them when the cache has none; the reply comes back through onSuccessResponse. Both
 * paths end in showBanners, which relies on the views that onCreateView binds, so onCreateView
 * must run before onResume. Tapping a banner opens its click URL in a web view, or, for URLs
 * starting with "app", picks a screen from the text after the colon. Some of those screens first
 * set the shared transaction data in IPNCache before the listener is called.
 */
package com.calbedor.insta_pay.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.Strings
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.adapter.BannerAdapter
import com.calbedor.insta_pay.adapter.BannerViewHolder
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.WebViewParam
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Banner
import com.calbedor.oliveipn.transport.model.TransactionData

class BannerListFragment : BaseFragment(),
    OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * These view fields are lateinit and are bound in onCreateView, so reading them before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var mTitle: OliveTextView
    lateinit var mImageArrow: ImageView
    lateinit var mBackArrow: RelativeLayout
    lateinit var mRecyclerView: androidx.recyclerview.widget.RecyclerView

    companion object {
        @JvmStatic
        fun newInstance() = BannerListFragment()
    }

    override fun onResume() {
        setScreenName(
            43,
            getString(R.string.offers)
        )
        super.onResume()
        // Registering on every resume lets the banner request below report back to this fragment;
        // it must come before bannerRequest so that the reply reaches onSuccessResponse here.
        ServiceUpdateListener.getInstance().setListener(this)

        //fetch from cache
        val banners = IPNCache.getInstance().getBanners()
        // An empty cached list counts as a miss, so a cached list of size 0 triggers a fresh
        // request.
        if (null != banners && banners.size != 0) {
            showBanners(banners)
        } else {
            // Request type 39 matches the only branch handled in onSuccessResponse.
            ServiceUpdateListener.getInstance().bannerRequest(true,OliveRequest(3, 39, null))
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_banner_list, container, false)
        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        val activity = activity as MainActivity
        activity.hideBottomBar()
        mRecyclerView = view.findViewById<View>(R.id.banners_recycler_view) as androidx.recyclerview.widget.RecyclerView
        mTitle = view.findViewById(R.id.title_text)
        mBackArrow = view.findViewById(R.id.go_back)
        mImageArrow = view.findViewById(R.id.back_arrow)
        mTitle.text = resources.getString(R.string.offers)
        mBackArrow.setOnClickListener(View.OnClickListener {
            requireActivity().onBackPressed()
        })
        val layoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.hasFixedSize()

        // When isArabic is true, the back control shows the forward-arrow drawable instead of the
        // default one.
        if(isArabic){
            mImageArrow.setImageResource(R.drawable.ic_arrow_forward)
        }

        return view
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        when (itemId) {
            R.id.btn_cash_collector_link -> {
                // The selected item's data must be a Banner, or the cast throws.
                val banner = data as Banner
                val param = WebViewParam()
                // A missing or whitespace-only clickUrl makes the tap do nothing.
                if (Strings.isEmptyOrWhitespace(banner.clickUrl)) {
                    return;
                }
                val url = banner.clickUrl
                // Any URL not starting with "app", such as a web address, goes to the web view
                // through interaction code 32.
                if(!url.startsWith("app")) {
                    param.url = banner.clickUrl
                    // Records in the cache that the web view was opened from the banner list.
                    IPNCache.getInstance().setBannerList(true)
                    mListener!!.onFragmentInteraction(32, param)
                }else{
                    // in-app links carry the target screen after the ':'
                    val action = url.substring(url.indexOf(":")+1)
                    when(action){
                        "PAY" -> {
                            // The shared transaction data is cleared. The first active IPA account
                            // is then stored on it and passed on with code 11; with no such
                            // account, only a toast is shown.
                            IPNCache.getInstance().setTransactionData(null)
                            val accountsList = IPNCache.getInstance()
                                .getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
                            if (null != accountsList && accountsList.size > 0) {
                                IPNCache.getInstance().getTransactionData()
                                    .setAccount(accountsList.get(0))
                                mListener!!.onFragmentInteraction(
                                    11,
                                    accountsList.get(0)
                                )
                            } else {
                                ToastUtil.toastShort(
                                    getActivity(),
                                    getString(R.string.no_accounts_found_click_here_to_add_an_account)
                                )
                            }
                        }
                        "COLLECT" -> {
                            // Same as PAY, but the transaction is also switched to collect-request
                            // mode and the listener gets code 14.
                            IPNCache.getInstance().setTransactionData(null)
                            val accountsList = IPNCache.getInstance()
                                .getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
                            if (null != accountsList && accountsList.size > 0) {
                                val transactionData = IPNCache.getInstance().getTransactionData()
                                transactionData
                                    .setAccount(accountsList.get(0))
                                transactionData.setTransactionMode(TransactionData.MODE_COLLECT_REQUEST)
                                mListener!!.onFragmentInteraction(
                                    14,
                                    accountsList.get(0)
                                )
                            } else {
                                ToastUtil.toastShort(
                                    getActivity(),
                                    getString(R.string.no_accounts_found_click_here_to_add_an_account)
                                )
                            }
                        }

                        "ACCOUNTS" -> {
                            // The tab mode is set on the shared transaction data before the
                            // listener is called, so the next screen can read it.
                            IPNCache.getInstance().getTransactionData().setTabMode(3)
                            mListener!!.onFragmentInteraction(
                                10,
                                null
                            )
                        }

                        "ADDACCOUNT" -> {
                            mListener!!.onFragmentInteraction(
                                5,
                                null
                            )
                        }

                        "HISTORY" -> {
                            // selectedAcc is reset on the shared transaction data before opening
                            // code 8.
                            IPNCache.getInstance().getTransactionData().selectedAcc = ""
                            mListener!!.onFragmentInteraction(
                                8,
                                null
                            )
                        }

                        "FAVOURITES" -> {
                            mListener!!.onFragmentInteraction(
                                19,
                                null
                            )
                        }
                        "ATMSERVICES" -> {
                            mListener!!.onFragmentInteraction(
                                18,
                                null
                            )
                        }


                    }

                }
            }
        }
    }


    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
        TODO("Not yet implemented")
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
        TODO("Not yet implemented")
    }


    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        TODO("Not yet implemented")
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // The request must be non-null or this throws; replies of any type other than 39 are
        // ignored.
        when (request!!.getRequestType()) {
            39 -> {
                DialogUtil.stopProgressDisplay()
                // The payload is cast unchecked to a Banner list. An empty list leaves any current
                // adapter in place, while the progress display is still stopped.
                val banners = data!!.getData() as ArrayList<Banner>
                if (banners.size > 0) {
                    showBanners(banners)
                }
            }
        }
    }

    /**
     * Each call builds a new adapter and passes this fragment as its listener, so banner taps come
     * back to onListItemSelected.
     */
    private fun showBanners(banners: ArrayList<Banner>) {
        val listAdapter: RecyclerView.Adapter<BannerViewHolder> = BannerAdapter(
            requireActivity() as Context,
            this, banners
        )
        mRecyclerView.adapter = listAdapter
        listAdapter.notifyDataSetChanged()
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        // The progress display is stopped first, then the result text from the reply, if any, is
        // shown as a toast.
        DialogUtil.stopProgressDisplay()
        val processed = processFailureConditions(request!!, data)
        if (processed) {
            DialogUtil.showToast(getActivity(), data?.getResult())
        } else {
            DialogUtil.showToast(getActivity(), data?.getResult())
        }
    }

}
