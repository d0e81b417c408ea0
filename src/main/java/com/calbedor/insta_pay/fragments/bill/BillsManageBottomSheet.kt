/*
 * Shows the bills layout as a Material bottom sheet dialog, inflating it in onCreateView, and can
 * be handed to code that reports list item clicks, action clicks and long clicks through
 * OnFragmentListItemSelectListener.
 */
package com.calbedor.insta_pay.fragments.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class BillsManageBottomSheet: BottomSheetDialogFragment(), OnFragmentListItemSelectListener {

    private var billsTitle: OliveTextView? = null;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot lets the fragment framework attach the returned view to
        // the sheet itself.
        val view = inflater.inflate(R.layout.bills_bottom_sheet, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {

    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {

    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {

    }

    companion object{
        @JvmStatic
        fun newInstance(): BillsManageBottomSheet {
            return BillsManageBottomSheet()
        }
    }
}
