package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.ImageView
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {

    /**
     * Reading a lateinit view before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var add_acc: OliveTextView
    /**
     * Nullable, unlike the lateinit views, so every use must handle null.
     */
    var notification_bell: ImageView? = null
    lateinit var title_sub: OliveTextView

    lateinit var view_all: OliveTextView

    lateinit var view_all_services: OliveTextView

}
