package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.ImageView
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener,
    OnBottomSheetListener,
    ServiceUpdateListener.ServiceUpdateNotification,
    ActivityResultHandler.OnActivityResult, IPermissionListener {

    /**
     * These lateinit views must be assigned before first use, since reading one earlier throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var remarks: OliveTextView
    lateinit var remarks_collect: OliveTextView
    lateinit var tran_date: OliveTextView

    lateinit var mMoreDetails: OliveTextView

    lateinit var imagePaymentStatus: ImageView
}
