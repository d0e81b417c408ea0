package com.calbedor.insta_pay.fragments

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

// View references of the complaint details screen, exposed through their property accessors.
class ComplaintsDetailsFragment : BaseFragment(),ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener {

    /**
     * These lateinit views must be assigned before any read, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var senderImage : ImageView

    lateinit var back_arrow: ImageView

    lateinit var go_back : RelativeLayout

    lateinit var layoutClose : RelativeLayout

    lateinit var mRecyclerView: RecyclerView
}
