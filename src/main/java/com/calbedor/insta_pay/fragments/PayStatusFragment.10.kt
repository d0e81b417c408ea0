package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult,IPermissionListener,ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * Reading any of these lateinit views before it is assigned throws
     * UninitializedPropertyAccessException, so each must be set before its first use.
     */
    lateinit var reference_layout_collect: RelativeLayout
    lateinit var reference_layout: RelativeLayout

    lateinit var fee_layout: LinearLayout
    lateinit var amount_layout: RelativeLayout

}
