package com.calbedor.insta_pay.custom

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class BillsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener, ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener,
    OnBottomSheetListener {
    /**
     * Reading these lateinit views before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var btn_save: LinearLayout

    lateinit var back_arrow: RelativeLayout
    lateinit var btn_add: RelativeLayout
    /**
     * Companion values are shared by every BillsBottomSheet instance and outlive any single
     * dialog's dismissal.
     */
    companion object {
        private var cancelAll= 0
        private var cancel = 0
    }
}
