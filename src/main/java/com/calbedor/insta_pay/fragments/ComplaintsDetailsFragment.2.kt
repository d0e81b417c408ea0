package com.calbedor.insta_pay.fragments

import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class ComplaintsDetailsFragment : BaseFragment(),
    ServiceUpdateListener.ServiceUpdateNotification,
    OnFragmentListItemSelectListener {

    /**
     * These views must be assigned before first read; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleText: OliveTextView //Fragment Title text

    lateinit var text_recipient_name: OliveTextView

    lateinit var senderIpa: OliveTextView

    lateinit var senderAmount: OliveTextView

}
