package com.calbedor.insta_pay.fragments

import android.widget.ImageView
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class ComplaintsDetailsFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,OnFragmentListItemSelectListener {
    /**
     * Reading any of these views before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var text_note: OliveTextView
    lateinit var text_refernce_complain: OliveTextView
    lateinit var complaint_category: OliveTextView
    lateinit var recipientImage: ImageView
    lateinit var transTypeImage: ImageView

    /**
     * Shared by every instance of this fragment, so the counts outlive any single fragment.
     */
    companion object {
        private var notifyCounter = 0
        private var cancelAllCounter = 0
    }

}
