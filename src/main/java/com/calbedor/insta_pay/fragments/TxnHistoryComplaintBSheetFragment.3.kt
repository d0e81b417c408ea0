package com.calbedor.insta_pay.fragments

import android.graphics.Bitmap
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.adapter.AttachmentAdapter
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class TxnHistoryComplaintBSheetFragment : BottomSheetDialogFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification {

    lateinit var piclayout: LinearLayout

    /**
     * These three codes must stay distinct, or returned results cannot be told apart.
     */
    val REQUEST_CUSTOMER_PHOTO = 1337
    val REQUEST_CUSTOMER_PHOTO2 = 21
    var LOCATION_PERMISSION_ID  = 401

    var MAX_ATTACHMENTS  = 3

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var attachments: ArrayList<Bitmap>

    lateinit var attachdata: ArrayList<String>

    var mImageAdapter: AttachmentAdapter? = null
}
