package com.calbedor.insta_pay.fragments

import android.view.View
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult, IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * All five views must be assigned before first use; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    lateinit var receiver_ipa:OliveTextView
    lateinit var reference_id : OliveTextView
    lateinit var remarks : OliveTextView
    lateinit var total_fee_amount : OliveTextView
    lateinit var tran_amount : OliveTextView
}
