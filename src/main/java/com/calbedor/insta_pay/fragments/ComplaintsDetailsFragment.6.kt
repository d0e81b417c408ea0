package com.calbedor.insta_pay.fragments

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.adapter.AttachmentFromBaseData
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class ComplaintsDetailsFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    OnFragmentListItemSelectListener {
    var rootView: View? = null
    var mImageAdapter: AttachmentFromBaseData? = null
    /**
     * Reading any lateinit field here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerView: RecyclerView
    lateinit var attachdata: ArrayList<String>
    lateinit var attachments: ArrayList<Bitmap>

    // Registers this fragment for service update notifications.
    override fun onResume() {
        // Fragment requires the super call; skipping it throws SuperNotCalledException.
        super.onResume()
        ServiceUpdateListener.getInstance().setListener(this)
    }

}
