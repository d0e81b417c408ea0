package com.calbedor.insta_pay.custom

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

/**
 * This fragment serves as its own click, service-update, list-selection and bottom-sheet listener.
 */
class BillsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener,
    OnBottomSheetListener {

    /**
     * These lateinit views throw UninitializedPropertyAccessException if read before being
     * assigned.
     */
    lateinit var bills_Manage: OliveTextView

    lateinit var button_text: OliveTextView

    lateinit var mBillsRecycler: RecyclerView

    lateinit var check_favourite: CheckBox

    lateinit var btnBack: OliveButton

}
