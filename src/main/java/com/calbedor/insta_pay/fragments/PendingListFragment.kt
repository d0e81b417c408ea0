/*
 * Shows the user's pending payment requests in a list, or an empty-state text when there are none,
 * and routes row actions. setPendingList stores the list and renders it, and onResume renders the
 * stored list again. During rendering, a request whose id matches the stored highlight key skips
 * the list and opens its details. Opening details builds TransactionData from the request and the
 * payer's account, caches it in IPNCache, and notifies the host listener. Blocking sends a
 * RejectRequest through ServiceUpdateListener. Rendering touches the lateinit views, so it must
 * run after onCreateView.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.PendingListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.PendingRequest
import com.calbedor.oliveipn.transport.model.RejectRequest
import com.calbedor.oliveipn.transport.model.TransactionData

class PendingListFragment : BaseFragment(), OnFragmentListItemSelectListener {
    var rootView: View? = null
    lateinit var pending_tran_list: RecyclerView
    lateinit var empty_view: OliveTextView
    lateinit var layoutManager: LinearLayoutManager
    var pendingListAdapter: PendingListAdapter? = null
    /**
     * Keeps the last list handed in, so onResume can redraw it.
     */
    private var pendingList: ArrayList<PendingRequest>? = null
    /**
     * The request most recently acted on; typedecline reads it, so it must be set by
     * onListItemSelected first or the lateinit access throws.
     */
    lateinit var pList: PendingRequest

    override fun onResume() {
        super.onResume()
        updatePendingList(pendingList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are looked up once here; both branches of updatePendingList need them.
        rootView = inflater.inflate(R.layout.pending_list_fragment, container, false)
        pending_tran_list = rootView!!.findViewById(R.id.pending_tran_list)
        empty_view = rootView!!.findViewById(R.id.empty_view)
        return rootView
    }

    fun setPendingList(pList: ArrayList<PendingRequest>?) {
        pendingList = pList
        updatePendingList(pList)
    }

    fun updatePendingList(pList: ArrayList<PendingRequest>?) {
        if (pList != null && pList.size > 0) {
            // A request marked for highlighting opens its details directly and skips the list setup
            for (list1 in pList) {
                if (list1.getTxnId() ==
                    DatabaseManager.getInstance().getStringForKey("txnIdforTxnHighlight")
                ) {
                    moveToDetailsFragment(list1)
                    // Overwriting the key after navigating stops this request from reopening on
                    // the next onResume.
                    DatabaseManager.getInstance().setValueForKey("txnIdforTxnHighlight", "")
                    return
                }
            }
            // Each call builds a fresh layout manager and adapter, replacing whatever the list
            // showed before.
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            pendingListAdapter = PendingListAdapter(requireActivity(), this, pList)
            pending_tran_list.setLayoutManager(layoutManager)
            pending_tran_list.adapter = pendingListAdapter
            pending_tran_list.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        } else {
            pending_tran_list.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        }
    }

    /**
     * Navigation only happens when the payer IPA maps to a cached account; otherwise a toast is
     * shown and nothing else changes.
     */
    private fun moveToDetailsFragment(item: PendingRequest) {
        val transactionData = TransactionData()
        val account = IPNCache.getInstance().findAccount(item.payerIpa)
        if (account == null) {
            ToastUtil.toastShort(context, "Invalid IPA")
            return
        }
        // The amount is taken from the original value with surrounding whitespace trimmed.
        transactionData.amount = item.amount.orgValue.trim()
        transactionData.payeeIPA = item.payeeIpa
        transactionData.payeeName = item.payeeName
        transactionData.payerIPA = item.payerIpa
        transactionData.txnId = item.txnId
        transactionData.remarks = item.remarks
        transactionData.payerName = account.name
        transactionData.setAccount(account)
        transactionData.invoiceUrl = item.invoiceUrl
        transactionData.expDate = item.expDate
        transactionData.referenceID = item.refId
        transactionData.setTransactionSubMode(TransactionData.MODE_REQUEST_LIST)
        transactionData.setTransactionMode(TransactionData.MODE_COLLECT_PAY)
        // The data is cached before the listener is called, so the receiving screen can read it;
        // mListener!! throws if no listener is attached.
        IPNCache.getInstance().setTransactionData(transactionData)
        mListener!!.onFragmentInteraction(40, item)
    }

    /**
     * The action string is passed unchanged to RejectRequest, and the progress dialog stays up
     * until the service response is handled elsewhere.
     */
    fun typedecline(type: String) {
        val rejectRequest = RejectRequest()
        rejectRequest.setPendingRequest(pList)
        rejectRequest.setAction(type)
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity)
            .passData(OliveRequest(16, 25, rejectRequest))
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        // A non-PendingRequest payload throws here; item ids other than block, details and confirm
        // only update pList.
        val list1 = data as PendingRequest
        pList = list1
        when (itemId) {
            R.id.block -> typedecline("BLOCK")
            R.id.details, R.id.confirm -> moveToDetailsFragment(pList)
        }
    }

    /**
     * Two-id selections and long clicks are ignored by this screen.
     */
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, selectedView: View?) {}

    companion object {
        /**
         * Lets Java callers use newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(): PendingListFragment {
            return PendingListFragment()
        }
    }
}
