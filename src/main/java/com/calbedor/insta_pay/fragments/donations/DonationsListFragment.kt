/*
 * Loads a list of donation entities from the service layer, filters it by name as the user types,
 * and passes a chosen donation on once a funding account is set. On each resume the fragment
 * registers itself as the service update listener, shows a progress dialog and sends a request of
 * type 43. A successful response fills mDonations and builds a DonationAdapter from it. Search
 * text filters that stored list into a new adapter. Failures and empty results switch to the empty
 * view. Selecting an item writes an account into the cached transaction data before mListener is
 * notified.
 */
package com.calbedor.insta_pay.fragments.donations

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.DonationAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.Entity
import java.util.Locale

class DonationsListFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification {


    lateinit var mSearch: OliveEditText
    lateinit var mDonationsRecyclerView: RecyclerView
    /**
     * Holds the full, unfiltered result of the last successful load, and filtering never changes
     * it, so clearing the search brings the whole list back; it stays empty until a response
     * arrives.
     */
    var mDonations: ArrayList<Entity> =  ArrayList()
    lateinit var mEmptyView: LinearLayout
    lateinit var mBackArrow : ImageView
    lateinit var mGoBack : RelativeLayout
    lateinit var mTitle : OliveTextView

    override fun onResume() {
        // 44: donations list screen id
        setScreenName(44, getString(R.string.donation_title))
        super.onResume()

        // The listener is set before the request goes out so that this fragment receives the
        // reply.
        ServiceUpdateListener.getInstance().setListener(this)
        DialogUtil.displayProgress(activity)
        // 43: request type for loading the donations list
        ServiceUpdateListener.getInstance(activity).passData(
            OliveRequest(
                44,
                43, null
            )
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(): DonationsListFragment {

            val fragment: DonationsListFragment = DonationsListFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_donation_list, container, false)
        mDonationsRecyclerView = view.findViewById(R.id.donations_recycler_view)
        mDonationsRecyclerView.setNestedScrollingEnabled(false)
        mSearch = view.findViewById(R.id.search_donation)
        mEmptyView = view.findViewById(R.id.empty_view)
        mBackArrow = view.findViewById(R.id.back_arrow)
        mGoBack = view.findViewById(R.id.go_back)
        mTitle = view.findViewById(R.id.title_text)
        mTitle.text = resources.getString(R.string.donation_title)
        mGoBack.setOnClickListener { requireActivity().onBackPressed() }
        mSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filtering reruns on every change with the whole current text, not just the
                // edited part.
                updateList(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // In Arabic the back control points forward, to match the right-to-left layout.
        if(isArabic) {
            mBackArrow.setImageResource(R.drawable.ic_arrow_forward)
        }

        val layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false)
        mDonationsRecyclerView.setLayoutManager(layoutManager)

        return view
    }

    private fun updateList(constraint: String) {

        // While no donations have been loaded, typing does nothing and the current view is left as
        // it is.
        if(mDonations.size > 0) {
            if( TextUtils.isEmpty(constraint)) {
                updateAdapter(mDonations)
            } else {
                val filteredDonations : ArrayList<Entity> = ArrayList()
                for (entity in mDonations) {
                    var entityName: String
                    // Matching is a case-insensitive substring test on the name in the current
                    // language, with both sides lowercased using Locale.ROOT; for example "cres"
                    // matches "Red Crescent".
                    entityName = if (isArabic) {
                        (entity.entityNameAr.toString()).lowercase(Locale.ROOT)
                    } else {
                        (entity.entityNameEn.toString()).lowercase(Locale.ROOT)
                    }
                    if (entityName.contains(constraint.lowercase(Locale.ROOT))) {
                        filteredDonations.add(entity)
                    }
                }

                updateAdapter(filteredDonations)

            }
        }
    }

    /**
     * Each call builds a new adapter rather than updating the existing one; an empty list shows
     * the empty view instead.
     */
    fun updateAdapter(entities: ArrayList<Entity>) {

        if(entities.size > 0){
            val adapter = DonationAdapter(requireActivity() as Context,this,entities)
            mDonationsRecyclerView.setAdapter(adapter)
            mDonationsRecyclerView.setVisibility(View.VISIBLE)
            mEmptyView.setVisibility(View.GONE)
        } else {
            showEmptyView()
        }
    }

    private fun showEmptyView() {
        mDonationsRecyclerView.setVisibility(View.GONE)
        mEmptyView.setVisibility(View.VISIBLE)
    }

    override fun onListItemSelected(screenId: Int, entity: Any?) {

        when (screenId) {
            R.id.action_donation_to_details -> {
                // Picks the first active account whose isGi equals "Y", ignoring case, and
                // otherwise falls back to the first active account. For example, with [A isGi "N",
                // B isGi "y"], B is chosen. With no active accounts, only a toast is shown and
                // nothing navigates.
                val accounts = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
                if(accounts != null && accounts.size > 0 ) {
                    var selectedAccount:Account ?= null
                    for (account in accounts) {
                        if(account.isGi.equals("Y", true)) {
                            selectedAccount = account
                            break
                        }
                    }
                    if(selectedAccount != null) {
                        IPNCache.getInstance().getTransactionData().setAccount(selectedAccount)
                    } else {
                        var account = accounts[0]
                        IPNCache.getInstance().getTransactionData().setAccount(account)
                    }
                    // The selected item must be an Entity, otherwise the non-null assertion throws
                    // before any navigation.
                    val donation = (entity as? Entity)!!
                    // 45: donation preview screen id
                    mListener?.onFragmentInteraction( 45, donation)
                } else {
                    DialogUtil.showToast(
                        requireActivity() as Context,
                        getString(R.string.no_active)
                    )
                }
            }
        }
    }

    override fun onListItemLongClicked(screenId: Int, entity: Any?, view: View?) {
    }

    override fun onSuccessResponse(request: OliveRequest?, response: Result<*>?) {

        // Replies to other request types return before the progress dialog is stopped, leaving it
        // for the type 43 reply to close.
        if(request!!.requestType != 43) {
            return
        }

        DialogUtil.stopProgressDisplay()
        // The data is cast unchecked; null or empty data shows the empty view and keeps the
        // previous mDonations.
        val donations = response!!.data as ArrayList<Entity>?
        if( donations != null && donations.size > 0) {
            mDonations = donations
            updateAdapter(donations)
        } else {
            showEmptyView()
        }
    }

    override fun onFailureResponse(request: OliveRequest?, response: Result<*>?) {
        // The request type is not checked here, so a failure of any request this listener receives
        // closes the progress dialog and hides the list.
        DialogUtil.stopProgressDisplay()
        processFailureConditions(request!!, response)
        showEmptyView()
    }

    override fun onCommonLibResponse(requestType: Int, response: Any?) {
    }

    override fun onListItemSelected(position: Int, requestType: Int, entity: Any?) {
    }
}
