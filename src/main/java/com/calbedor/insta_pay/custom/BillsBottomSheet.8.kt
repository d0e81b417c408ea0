package com.calbedor.insta_pay.custom

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.bill.ManageFavBillAdapter
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.SavedBillsList
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq

class BillsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener,
    OnBottomSheetListener {

    companion object {
        /**
         * Held in the companion, so every instance of this sheet shares one listener, and it must
         * be set before a bill is forwarded.
         */
        private var mListener: OnBottomSheetListener? = null
    }

    lateinit var mBillsRecycler: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private var billManageAdapter: ManageFavBillAdapter? = null

    private var lang: String? = null

    private fun updateBillsList(myBillsList: ArrayList<MyBillsReq>) {
        mBillsRecycler.visibility = View.VISIBLE
        layoutManager = LinearLayoutManager(requireActivity())
        // Clears the checked flag on every bill so no earlier selection carries into the new
        // grouping.
        for (check in myBillsList) {
            check.isChecked = false
        }
        val billsList = java.util.ArrayList<MyBillsReq>()
        val preBillsList = java.util.ArrayList<MyBillsReq>()
        billsList.clear()
        preBillsList.clear()
        for (item in myBillsList) {

            val billService =
                DatabaseManager.getInstance().getProviderLogoItem(item.serviceProviderId.toString())
            // With no matching provider, the bill keeps whatever logoUrl it already had. Any lang
            // other than "AR", null included, gets the English logo.
            if (billService != null) {
                if (lang == "AR") {
                    item.logoUrl = billService.arLogo.toString()
                } else {
                    item.logoUrl = billService.enLogo.toString()
                }
            }
            if (item.inquirable) {
                billsList.add(item)
            } else {
                preBillsList.add(item)
            }
        }
        // The favourite check is hidden only when there are no inquirable bills.
        if (billsList.size <= 0) {
            check_favourite.visibility = View.GONE
        }
        val list = ArrayList<SavedBillsList>()
        val billsListItem = SavedBillsList("Bills", billsList)
        val billsGroup = SavedBillsList("Pre-Paid", preBillsList)
        // Empty groups are left out, and "Bills" always comes before "Pre-Paid".
        if (billsList.size > 0) {
            list.add(billsListItem)
        }
        if (preBillsList.size > 0) {
            list.add(billsGroup)
        }
        // When both groups are empty, the previous adapter stays attached.
        if (list.size > 0) {
            billManageAdapter = ManageFavBillAdapter(requireActivity(), this, list)
            mBillsRecycler.layoutManager = layoutManager
            mBillsRecycler.adapter = billManageAdapter
            mBillsRecycler.suppressLayout(false)
            billManageAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {

        if (fragmentId == 911) {
            // Registers this sheet for service updates before the favourites are requested.
            ServiceUpdateListener.getInstance(activity).setListener(this)

            callBillFavorite()
        }
        else if (fragmentId == 1921) {
            // Throws if data is not a MyBillsReq. Any other fragmentId is ignored.
            val bill = data as MyBillsReq
            mListener!!.onBottomSheetInteraction(4101, bill, "")
        }
    }

}
