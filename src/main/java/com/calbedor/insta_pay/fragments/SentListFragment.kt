/*
 * Shows a list of sent transaction history entries, or a "no sent items" message when there are
 * none. onCreateView inflates the layout and binds the list and empty views. updateSentList must
 * be called after onCreateView, because those views are lateinit. The adapter reports taps back
 * through onListItemSelected. That method stores the chosen entry, caches a TransactionData in the
 * IPNCache singleton and passes the entry to the host listener.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.SentListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TransactionData
import kotlin.jvm.JvmStatic

class SentListFragment : BaseFragment(), OnFragmentListItemSelectListener {


    var rootView: View? = null
    lateinit var empty_view: OliveTextView
    lateinit var pending_tran_list: RecyclerView
    var sentListAdapter: SentListAdapter? = null
    lateinit var layoutManager: LinearLayoutManager
    lateinit var pList : TranHistory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.pending_list_fragment, container, false)
        pending_tran_list = rootView!!.findViewById(R.id.pending_tran_list)
        empty_view = rootView!!.findViewById(R.id.empty_view)
        empty_view.text = getString(R.string.no_sent_items_found)
        return rootView
    }

    /**
     * Each call with a non-empty list builds a new layout manager and adapter instead of reusing
     * the old ones. A null list and an empty list both hide the list and show the empty view.
     */
    fun updateSentList(pList: ArrayList<TranHistory>?) {
        if(pList != null && pList.size > 0) {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            sentListAdapter = SentListAdapter(requireActivity(), this, pList)
            pending_tran_list.layoutManager = layoutManager
            pending_tran_list.adapter = sentListAdapter
            sentListAdapter!!.notifyDataSetChanged()
            pending_tran_list.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
        else {
            pending_tran_list.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        }

    }

    companion object {
        @JvmStatic
        fun newInstance() = SentListFragment()
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        // The cast throws if the adapter passes anything other than a TranHistory.
        pList = data as TranHistory
        val transData = TransactionData()
        transData.setTransactionSubMode(TransactionData.MODE_SENT_LIST)
        transData.setTransactionMode(TransactionData.MODE_COLLECT_PAY)
        // The transaction data is cached before the listener is notified. mListener must be
        // non-null here, or the !! throws.
        IPNCache.getInstance().setTransactionData(transData)
        mListener!!.onFragmentInteraction(41, pList)
    }



    /**
     * The action and long-click callbacks do nothing in this fragment.
     */
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {

    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {

    }


}
