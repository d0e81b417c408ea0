/*
 * Shows a vertical list built from two string arrays in a RecyclerView. onCreateView inflates the
 * layout and stores the RecyclerView in a lateinit field, so updatePendingList must run after it
 * or that access throws. Each update builds a fresh layout manager and adapter, passing this
 * fragment as the item listener, whose callbacks do nothing.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.FaqsListAdapter
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class FaqsDataFragment : BaseFragment(), OnFragmentListItemSelectListener {
    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: LinearLayoutManager


    var mAdapter: FaqsListAdapter? = null


    var rootView: View?=null


    companion object {

        /**
         * Takes no arguments and sets no Bundle, so it equals calling the constructor.
         */
        @JvmStatic
        fun newInstance(
        ) =
            FaqsDataFragment()


    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        rootView =
            inflater.inflate(R.layout.pending_list_fragment, container, false)

        val recyclerView = rootView!!.findViewById<RecyclerView>(R.id.pending_tran_list)


        this.recyclerView = recyclerView

        return rootView
    }

    /**
     * Only pList's size is checked; subList goes to the adapter unchecked. An empty pList keeps
     * any earlier adapter attached, just hidden.
     */
    fun updatePendingList(pList: Array<String>,subList: Array<String>){

        // An empty list hides the view
        if(pList.count() == 0){
            recyclerView.visibility= View.GONE;
        }else{
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // requireActivity throws if the fragment is not attached when this runs.
            mAdapter = FaqsListAdapter(requireActivity(), this, pList,subList)
            recyclerView .layoutManager = layoutManager
            recyclerView .adapter =mAdapter
            recyclerView .visibility= View.VISIBLE;

        }

    }



    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }


    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
    }

}
