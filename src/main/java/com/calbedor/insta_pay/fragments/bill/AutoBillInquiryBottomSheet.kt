/*
 * A bottom sheet dialog that shows the auto bill inquiry layout. It keeps references to a recycler
 * view, a check box, two text views and three tappable layouts. The framework inflates the layout
 * in onCreateView, and onViewCreated then binds each view to its field. The views are bound in
 * that order, so the fields are usable only from onViewCreated onward.
 */
package com.calbedor.insta_pay.fragments.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result

/**
 * Implementing the list selection and service update interfaces lets this sheet be passed wherever
 * those callback types are expected.
 */
class AutoBillInquiryBottomSheet : BottomSheetDialogFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * These lateinit fields are set only in onViewCreated, and reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvAutoBills: RecyclerView
    private lateinit var payAll: RelativeLayout
    private lateinit var manageView: OliveTextView
    private lateinit var checkAll: CheckBox
    private lateinit var payAllText: OliveTextView
    private lateinit var goBack: RelativeLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching to the dialog fragment, while container
        // still supplies layout parameters for the root.
        return inflater.inflate(R.layout.auto_inquiry_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout lacks any of these ids, the lookup returns null and assigning it to the
        // non-null field fails at once.
        manageView = view.findViewById(R.id.tv_bills_manage)
        checkAll = view.findViewById(R.id.auto_check_favourite)
        rvAutoBills = view.findViewById(R.id.auto_bills_recycler_view)
        goBack=view.findViewById(R.id.back_arrow)
        payAll = view.findViewById(R.id.btn_add)
        payAllText=view.findViewById(R.id.btn_text)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
    }
}
