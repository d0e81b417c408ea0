package com.calbedor.insta_pay.fragments

import android.graphics.Bitmap
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.adapter.AttachmentAdapter
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.ComplaintRequest

class TxnHistoryComplaintBSheetFragment : BottomSheetDialogFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var Description : OliveEditText
    lateinit var Subject : OliveEditText
    lateinit var mRecyclerView : RecyclerView
    lateinit var spinner_complint_list : OliveSpinner<String>
    lateinit var raisecomplaint : RelativeLayout
    lateinit var complaintRequest : ComplaintRequest
    private var customerphoto_encode: Bitmap? = null
    private val REQUEST_CUSTOMER_PHOTO = 1
    private val REQUEST_CUSTOMER_PHOTO2 = 4
    lateinit var attachment_layout: LinearLayout
    private var isAttachmentAdded = false
    private var MAX_ATTACHMENTS = 5
    // Declare a member variable for the LinearLayout
    lateinit var piclayout: LinearLayout
    private var LOCATION_PERMISSION_ID = 10
    private var mImageAdapter: AttachmentAdapter? = null
    lateinit var attachments: ArrayList<Bitmap>
    lateinit var attachdata: ArrayList<String>
    /**
     * Kept in the companion object, so every instance of this sheet shares one listener and one
     * transaction id. A value set for one sheet outlives its dismissal, and the next sheet
     * overwrites it.
     */
    companion object {
        private var mListener: OnBottomSheetListener? = null
        private var transactionId: String? = null
    }
}
