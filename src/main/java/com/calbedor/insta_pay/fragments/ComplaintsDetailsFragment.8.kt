package com.calbedor.insta_pay.fragments

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.adapter.AttachmentFromBaseData
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Complaints

class ComplaintsDetailsFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener {

    lateinit var attachments: ArrayList<Bitmap>
    private var mImageAdapter: AttachmentFromBaseData? = null

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance of this fragment;
         * reading it before assignment throws UninitializedPropertyAccessException.
         */
        private lateinit var complaints: Complaints
    }

    lateinit var mRecyclerView: RecyclerView

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        request!!.requestType
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        // The toast shows only when processFailureConditions returns false; the progress display
        // is stopped either way.
        if (!processFailureConditions(request!!, data)) {
            DialogUtil.showToast(activity, data?.result)
        }
        DialogUtil.stopProgressDisplay()
    }

    private fun showAttachments() {
        // Needs both complaints and mRecyclerView assigned before this runs.
        mImageAdapter = AttachmentFromBaseData(requireActivity(), this, complaints.attachments)
        mRecyclerView.adapter = mImageAdapter
    }

}
