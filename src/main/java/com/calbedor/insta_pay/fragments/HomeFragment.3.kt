package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.calbedor.insta_pay.adapter.HomeAccountAdapter
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var homeAccountAdapter: HomeAccountAdapter

    /**
     * These view references are also lateinit, so any read before assignment throws the same way.
     */
    lateinit var layout_add_account: RelativeLayout
    lateinit var pending_layout: RelativeLayout
    lateinit var add_new_acc: ImageView
    lateinit var add_account_home: OliveTextView
}
