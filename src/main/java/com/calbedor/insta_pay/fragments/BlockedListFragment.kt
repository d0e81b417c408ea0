/*
 * Shows the user's blocked entries in a list, with a search field and an unblock action on each
 * row. On view creation it shows a progress dialog and sends a type 37 request through the
 * ServiceUpdateListener singleton, and onResume registers this fragment as that singleton's
 * listener, so replies arrive in onSuccessResponse or onFailureResponse. A type 37 reply replaces
 * allBlockedItems and renders the list. Choosing unblock on a row sends type 38 with that row's
 * IPA, and when that succeeds type 37 is sent again to refresh the list. Search filters
 * allBlockedItems by IPA substring and rebuilds the adapter on each change.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.BlockedListAdapter
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.BeneBlock
import com.calbedor.oliveipn.transport.model.UnBlockRequest
import java.util.Locale

class BlockedListFragment : BaseFragment(),
    OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * Becomes true once a non-empty list has been shown and is never set back to false here, so
     * search stays active even if a later fetch returns nothing.
     */
    var isSearchEnable = false
    lateinit var blocked_list: RecyclerView
    lateinit var search_layout: RelativeLayout
    lateinit var search_vpa: OliveEditText
    lateinit var go_back: RelativeLayout
    lateinit var back_arrow: ImageView
    lateinit var no_blocked: RelativeLayout
    var blockedListAdapter: BlockedListAdapter? = null
    /**
     * Unfiltered copy of the last type 37 result; every search filters from this list, not from
     * the adapter's current contents.
     */
    private var allBlockedItems: ArrayList<BeneBlock> = ArrayList()
    override fun onResume() {
        setScreenName(24, getString(R.string.blocked))
        super.onResume()
        // Registers this fragment as the receiver of service responses on every resume.
        ServiceUpdateListener.getInstance().setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.blocked_ipa_list_fragment, container, false)
        blocked_list = view.findViewById(R.id.blocked_list)
        search_layout = view.findViewById(R.id.search_layout)
        search_vpa = view.findViewById(R.id.search_vpa)
        go_back = view.findViewById(R.id.go_back)
        back_arrow = view.findViewById(R.id.back_arrow)
        no_blocked = view.findViewById(R.id.no_blocked)
        go_back.setOnClickListener { requireActivity().onBackPressed() }
        search_vpa.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Search runs only after a non-empty list has set isSearchEnable; updateList
                // filters the most recently fetched full list.
                if (isSearchEnable) {
                    // Lowercased with Locale.ROOT, as updateList does with each IPA, so matching
                    // ignores case; typing "AbC" matches an IPA containing "abc".
                    updateList(s.toString().lowercase(Locale.ROOT))
                }
            }
        })
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity)
            .passData(OliveRequest(24, 37, null))

        // Arabic layouts get a forward-pointing back icon to suit right-to-left direction.
        if (isArabic) back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        return view
    }

    private fun updateList(str: String) {
        val factorItems = allBlockedItems
        // An empty query shows the full fetched item set again.
        if (TextUtils.isEmpty(str)) {
            updateBlockList(factorItems)
            return
        }
        val cList: ArrayList<BeneBlock> = ArrayList()
        for (item in factorItems) {
            if (item.getIpa().toString().lowercase(Locale.ROOT).contains(str)) {
                cList.add(item)
            }
        }
        updateBlockList(cList)
    }

    /**
     * Creates a new adapter and layout manager on every call rather than updating the existing
     * adapter. An empty list hides the RecyclerView and shows no_blocked but leaves search_layout
     * and isSearchEnable unchanged, so a search with no matches keeps the field visible and
     * usable.
     */
    fun updateBlockList(cList: ArrayList<BeneBlock>) {
        if (cList.size > 0) {
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            blockedListAdapter = BlockedListAdapter(requireActivity(), this, cList)
            blocked_list.layoutManager = layoutManager
            blocked_list.adapter = blockedListAdapter
            blocked_list.visibility = View.VISIBLE
            no_blocked.visibility = View.GONE
            search_layout.visibility = View.VISIBLE
            isSearchEnable = true
        } else {
            blocked_list.visibility = View.GONE
            no_blocked.visibility = View.VISIBLE
        }
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        when (request!!.requestType) {
            37 -> {
                DialogUtil.stopProgressDisplay()
                // The type 37 payload is cast to an ArrayList of BeneBlock; a null data throws
                // through !!.
                val cList: ArrayList<BeneBlock> = data!!.data as ArrayList<BeneBlock>
                // Copied so that later filtering works on its own list, apart from the one given
                // to the adapter.
                allBlockedItems = ArrayList(cList)
                if (cList.size > 0) {
                    updateBlockList(cList)
                } else {
                    blocked_list.visibility = View.GONE
                    // Unlike the empty branch of updateBlockList, this shows search_layout even
                    // when nothing is blocked.
                    search_layout.visibility = View.VISIBLE
                    no_blocked.visibility = View.VISIBLE
                }
            }
            38 -> {
                DialogUtil.stopProgressDisplay()
                // After an unblock succeeds, the full list is fetched again; progress is stopped
                // here and not shown again for the refetch.
                ServiceUpdateListener.getInstance(activity)
                    .passData(OliveRequest(24, 37, null))
            }
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        // The result text is shown as a toast only when processFailureConditions returns false;
        // the progress dialog is stopped in either case.
        if (!processFailureConditions(request!!, data)) {
            DialogUtil.showToast(activity, data?.result)
        }
        DialogUtil.stopProgressDisplay()
    }

    override fun onListItemSelected(viewId: Int, data: Any?) {
        // The safe cast gives null for anything that is not a BeneBlock, and !! then throws, so
        // callers must pass a BeneBlock.
        val blockItem = (data as? BeneBlock)!!
        // Only the unblock view sends a request; any other view id is ignored.
        if (viewId == R.id.unblock) {
            DialogUtil.displayProgress(activity)
            val unBlockRequest = UnBlockRequest()
            unBlockRequest.setIpa(blockItem.getIpa())
            ServiceUpdateListener.getInstance(activity)
                .passData(OliveRequest(24, 38, unBlockRequest))
        }
    }

    override fun onListItemSelected(viewId: Int, itemId: Int, data: Any?) {}
    override fun onListItemLongClicked(viewId: Int, data: Any?, view: View?) {}
    override fun onCommonLibResponse(reqType: Int, data: Any?) {}

    companion object {
        @JvmStatic
        fun newInstance(): BlockedListFragment {
            return BlockedListFragment()
        }
    }
}
