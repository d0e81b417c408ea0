package com.calbedor.insta_pay.fragments

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.adapter.AttachmentFromBaseData
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.Complaints

class ComplaintsDetailsFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
        OnFragmentListItemSelectListener{


    /**
     * Each lateinit view must be assigned before first use, since an early read throws instead of
     * returning null.
     */
    lateinit var senderIpa:OliveTextView
    lateinit var senderImage:ImageView
    lateinit var recipientImage:ImageView
    lateinit var transTypeImage:ImageView

    lateinit var money_type:OliveTextView
    lateinit var amount: OliveTextView
    lateinit var tv_status: OliveTextView
    lateinit var titleText: OliveTextView

    lateinit var senderAmount: OliveTextView
    lateinit var text_amount: OliveTextView
    lateinit var text_recipient_name: OliveTextView
    lateinit var text_date: OliveTextView
    lateinit var text_refernce: OliveTextView
    lateinit var text_refernce_complain: OliveTextView
    lateinit var complaint_category: OliveTextView
    lateinit var text_note: OliveTextView
    /**
     * Reading either list before it is assigned throws UninitializedPropertyAccessException; it
     * never yields an empty list.
     */
    lateinit var attachments: ArrayList<Bitmap>
    lateinit var attachdata: ArrayList<String>
    lateinit var layoutClose:RelativeLayout
    lateinit var back_arrow:ImageView
    lateinit var go_back:RelativeLayout
    lateinit var mRecyclerView: RecyclerView
    /**
     * Starts null, so every use needs a null check.
     */
    private var mImageAdapter: AttachmentFromBaseData? = null
    private var rootView: View? = null

    /**
     * The companion value is shared by every instance, so a later assignment also changes what an
     * already open screen reads.
     */
    companion object {
        // Complaint whose details this screen shows; set before the fragment is opened
        var complaints: Complaints? = null
    }

}
