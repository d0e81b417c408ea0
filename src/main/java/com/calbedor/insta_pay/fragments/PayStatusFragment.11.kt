package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

/**
 * The fragment itself can be registered as each of these listeners.
 */
class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult,
    IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * These lateinit views throw UninitializedPropertyAccessException if read before assignment,
     * so set them before any click or callback touches them.
     */
    lateinit var fee_layout: LinearLayout
    lateinit var buttonsLayout: LinearLayout
    lateinit var btnPrimary: RelativeLayout
    lateinit var btn_home: RelativeLayout
    lateinit var btn_home_primary: RelativeLayout
}
