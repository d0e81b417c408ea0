package com.calbedor.insta_pay.fragments

import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class ComplaintsDetailsFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener {

    /**
     * Reading any of these four before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var text_amount: OliveTextView
    lateinit var text_date: OliveTextView
    lateinit var text_note: OliveTextView
    lateinit var text_refernce: OliveTextView


}
