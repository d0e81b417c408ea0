package com.calbedor.insta_pay.fragments

import android.view.View
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult, IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * Companion counters are shared by every instance and outlive fragment recreation until the
     * process dies.
     */
    companion object
    {
        private var primaryCounter = 1
        private var secondaryCounter = 0
    }

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var total_amount: OliveTextView
    lateinit var sender: OliveTextView
    lateinit var receiver: OliveTextView
    lateinit var receiver_name: OliveTextView
    lateinit var sender_name: OliveTextView

}
