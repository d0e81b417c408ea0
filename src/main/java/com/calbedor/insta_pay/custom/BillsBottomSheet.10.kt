package com.calbedor.insta_pay.custom

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq

class BillsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification,
    OnFragmentListItemSelectListener, OnBottomSheetListener {


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }

    /**
     * These lists and the listener live in the companion, so every sheet shares them, and each
     * newInstance call replaces what an earlier sheet was given.
     */
    companion object {
        var mListener: OnBottomSheetListener? = null
        var mFavBillLists: ArrayList<MyBillsReq> = ArrayList()
        var validBillLists: ArrayList<MyBillsReq> = ArrayList()

        @JvmStatic
        fun newInstance(
            listener: OnBottomSheetListener,
            myBillsLists: ArrayList<MyBillsReq>
        ): BillsBottomSheet {
            val sheet = BillsBottomSheet()
            mListener = listener
            // Filling this list with addAll means later adds or removes on the caller's list do
            // not reach the sheet.
            mFavBillLists.clear()
            mFavBillLists.addAll(myBillsLists)
            // Rebuilt every call; empty input or no passing bill leaves it empty.
            validBillLists.clear()
            // Only inquirable bills whose service is available and up to date can be offered
            for (req in mFavBillLists) {
                if (req.inquirable
                    && IPNCache.getInstance().isServiceAvailable(req.serviceId)
                    && !IPNCache.getInstance().isUpdateRequired(req)
                ) {
                    validBillLists.add(req)
                }
            }
            return sheet
        }
    }
}
