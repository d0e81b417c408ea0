package com.calbedor.insta_pay.fragments

import android.graphics.Bitmap
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import java.util.ArrayList

// This file shows one part of the TxnHistoryComplaintBSheetFragment class: the list-item
// selection and the response callbacks, which remove attachments and close the sheet.
// Members used here but declared in other parts:
//   val complaintRequest: ComplaintRequest
//   private fun showAttachments()
//   private fun Bitmaptobase64(bitmap: Bitmap): String?
class TxnHistoryComplaintBSheetFragment : BottomSheetDialogFragment(),
    OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification {

    companion object {
        /**
         * One listener shared by all instances; a callback before it is set throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mListener: OnBottomSheetListener
    }

    lateinit var attachments: ArrayList<Bitmap>

    override fun onListItemSelected(itemId: Int, data: Any?) {

        if (data is Bitmap) {
            run {
                if (attachments.isEmpty()) {
                    showAttachments()
                    // run is inline, so this return leaves onListItemSelected and the refresh
                    // below is skipped.
                    return
                }
                if (attachments.contains(data)) {
                    attachments.remove(data)
                    // The matching complaintRequest entry is found by encoding the bitmap again,
                    // so it is removed only if this yields the stored string.
                    val base64 = Bitmaptobase64(data)
                    if (base64 != null)
                        complaintRequest.attachments.remove(base64)

                }
            }

        }
        showAttachments()
    }


    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // Only request type 32 is forwarded to the listener and closes the sheet
        if (request!!.requestType == 32) {
            mListener.onBottomSheetInteraction(10, data, null)
            DialogUtil.stopProgressDisplay()
            dismiss()
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        // Failures of any request type report code 100 with the request and close the sheet.
        mListener.onBottomSheetInteraction(100, data, request)
        DialogUtil.stopProgressDisplay()
        dismiss()
    }
}
