/*
 * Shows a bottom sheet that lists recent bill transactions and passes the tapped entry back to a
 * listener. newInstance copies the given list into a static list and stores the listener
 * statically, so it must run before the sheet is shown. onViewCreated binds that list to a
 * RecyclerView through an adapter that reports taps to onListItemSelected. The listener is cleared
 * on destroy unless the activity is changing configuration.
 */
package com.calbedor.insta_pay.fragments.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.utils.delayUsingHandler
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.billModel.billEnquiry.MerchantHistoryData

class RecentBillsBottomSheet : BottomSheetDialogFragment(),
    OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification {

    private var paramsLang: String? = null
    private lateinit var mRecentRecycler: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mBackBtn: OliveButton

    companion object {
        var mListener: OnBottomSheetListener? = null
        /**
         * Shared by every instance; each newInstance call replaces its contents with the latest
         * list.
         */
        var tranLists: ArrayList<TranHistory> = ArrayList()

        @JvmStatic
        fun newInstance(
            listener: OnBottomSheetListener,
            tranList: ArrayList<TranHistory>
        ): RecentBillsBottomSheet {
            val fragment = RecentBillsBottomSheet()
            // Clearing first keeps the stored list equal to the newest argument instead of adding
            // to entries from earlier calls.
            this.tranLists.clear()
            this.tranLists.addAll(tranList)
            mListener = listener
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.fragment_recent_bills_bottom_sheet, container, false)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecentRecycler = view.findViewById(R.id.recent_bill_list)
        layoutManager = LinearLayoutManager(activity)
        mBackBtn = view.findViewById(R.id.btnBack)


        mBackBtn.setOnClickListener {
            dismiss()
        }
        mRecentRecycler.layoutManager = layoutManager
        // The adapter gets this fragment as its selection callback, so row taps come back through
        // onListItemSelected.
        updateRecentBills()

        // Set after the list is bound, to "AR" when Utils.isArabic() is true and "EN" otherwise.
        if (Utils.isArabic()) {
            paramsLang = "AR"
        } else {
            paramsLang = "EN"
        }


    }


    private fun updateRecentBills() {
        val recentBillsFavAdapter =
            RecentBillsBottomSheetAdapter(requireContext(), this, tranLists)
        mRecentRecycler.adapter = recentBillsFavAdapter

    }


    override fun onFailureResponse(olivRequest: OliveRequest?, result: Result<*>?) {

    }

    override fun onListItemSelected(resId: Int, data: Any?) {
        when (resId) {
            R.id.fav_bill_layout -> {
                // Requires newInstance to have set mListener and the row data to be a
                // MerchantHistoryData. The fixed code 13207 and an empty string are passed on
                // unchanged.
                mListener!!.onBottomSheetInteraction(
                    13207,
                    data as MerchantHistoryData,
                    ""
                )
                // The sheet is dismissed 500 ms after the listener has been notified, not at once.
                delayUsingHandler(500) {
                    dismiss()
                }

            }
        }
    }

    override fun onListItemSelected(resId: Int, redId: Int, data: Any?) {
    }

    override fun onListItemLongClicked(resId: Int, data: Any?, view: View?) {
    }

    override fun onSuccessResponse(olivRequest: OliveRequest?, result: Result<*>?) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeping the listener through a configuration change lets a recreated sheet report to it;
        // `!= true` also clears it when there is no activity.
        if (activity?.isChangingConfigurations != true) {
            mListener = null
        }
    }

    override fun onCommonLibResponse(tag: Int, response: Any?) {
    }


}
