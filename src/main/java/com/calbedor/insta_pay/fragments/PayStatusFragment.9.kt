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
 * Acts as its own listener for clicks, list selection, bottom sheets, activity results,
 * permissions and service updates.
 */
class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener,
    OnBottomSheetListener, ActivityResultHandler.OnActivityResult, IPermissionListener,
    ServiceUpdateListener.ServiceUpdateNotification {



    //  views here

    lateinit var senderImage: ImageView
    /**
     * Like senderImage, these lateinit views throw UninitializedPropertyAccessException if read
     * before being assigned.
     */
    lateinit var recieverrImage: ImageView
    lateinit var title_text: OliveTextView
    lateinit var totalAmountLabel: OliveTextView
}
