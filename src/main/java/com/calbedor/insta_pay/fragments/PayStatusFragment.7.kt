package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.RelativeLayout
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener, OnBottomSheetListener,
    ActivityResultHandler.OnActivityResult, IPermissionListener,
    ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * Reading any of these lateinit views before it is assigned throws
     * UninitializedPropertyAccessException, so each must be bound before any callback touches it.
     */
    lateinit var sender: OliveTextView
    lateinit var layoutClose: RelativeLayout
    lateinit var btnSecondary: RelativeLayout
    lateinit var tran_time_collect: OliveTextView
    lateinit var tran_date_collect: OliveTextView
}
