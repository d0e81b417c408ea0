package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

/**
 * The fragment itself is the listener for clicks, list selection, bottom sheets, activity results,
 * permissions and service updates.
 */
class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener, OnBottomSheetListener,
    ActivityResultHandler.OnActivityResult,
    IPermissionListener,
    ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * Reading any of these lateinit views before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addFavourite: ImageView
    lateinit var primaryBtnImage: ImageView
    lateinit var primaryBtnText: OliveTextView
    lateinit var resendButton: RelativeLayout
    lateinit var success_img: ImageView

}
