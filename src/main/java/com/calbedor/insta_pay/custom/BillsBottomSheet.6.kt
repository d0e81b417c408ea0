package com.calbedor.insta_pay.custom

import android.os.Bundle
import android.widget.CheckBox
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.bill.BillPaymentCache
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq
import android.view.View

class BillsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener, OnBottomSheetListener {

   
    lateinit var button_text: OliveTextView
    lateinit var check_favourite: CheckBox

   
    companion object {
        private var mListener: OnBottomSheetListener? = null
        private lateinit var validBillLists: ArrayList<MyBillsReq>
    }


    private fun openBillUpdateBottomSheet() {
        val bundle = Bundle()
        bundle.putString("", "UpdateFavBills")
        val deleteBottomSheet = DeleteBottomSheet.newInstance(this, "Update", "UPDATE_BOTTOM")
        deleteBottomSheet.arguments = bundle
        deleteBottomSheet.show(requireActivity().supportFragmentManager, deleteBottomSheet.tag)
    }



    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // request must be non-null; the !! throws otherwise.
        when (request!!.requestType) {
            22, 46
            -> {
                DialogUtil.stopProgressDisplay()
                return
            }
            48
            -> DialogUtil.stopProgressDisplay()
        }
    }

    override fun onListItemSelected(itemId: Int, data: kotlin.Any?) {

        if (itemId == R.id.fav_bill_layout) {
            val billDetails = data as MyBillsReq
            DialogUtil.displayProgress(requireContext())
            // mListener lives in the companion object and must be set beforehand, or the !!
            // throws.
            mListener!!.onBottomSheetInteraction(50, billDetails, "")
            dismiss()
        } else if (itemId == R.id.iv_bill_fav_logo) {
            // The cache is cleared first, so an empty selection leaves no favourites stored; only
            // a non-empty list is written back below.
            BillPaymentCache.getBillCacheInstance().setFavBillLists(null)
            val list = data as ArrayList<MyBillsReq>

            // validBillLists is a lateinit companion field shared by every instance, so it must be
            // assigned before this point or this read throws.
            if (list.size > 0 && validBillLists.isNotEmpty()) {
                // The box shows as checked when the selection covers every valid bill or reaches 9
                // items.
                if ((list.size == validBillLists.size) || list.size == 9) {
                    check_favourite.setButtonDrawable(R.drawable.ic_checked)
                } else {
                    check_favourite.setButtonDrawable(R.drawable.ic_checkbox_uncheck)
                }
            }
            if (list.size == 0) {
                check_favourite.isChecked = false
                check_favourite.setButtonDrawable(R.drawable.ic_checkbox_uncheck)
                button_text.text = resources.getString(R.string.pay_text)
            }
            if (list.isNotEmpty()) {
                BillPaymentCache.getBillCacheInstance().setFavBillLists(list)
                // With 3 bills selected, the label reads the pay_text string followed by " (3)".
                button_text.text = StringBuilder().append(resources.getString(R.string.pay_text)).append(" (").append(list.size).append(')').toString()
            }
        }
    }

    
}
