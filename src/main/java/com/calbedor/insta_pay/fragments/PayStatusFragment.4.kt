package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.ImageView
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

/**
 * Implementing these listener interfaces lets this fragment itself be passed wherever each
 * callback type is expected.
 */
class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult, IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {
        /**
         * These views must be assigned before first use; reading any lateinit property earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var receiverImageSplit: ImageView

        lateinit var receiverIpaSplit: OliveTextView

        lateinit var receiverTextSplit: OliveTextView

        lateinit var sender_ipa: OliveTextView
    }
