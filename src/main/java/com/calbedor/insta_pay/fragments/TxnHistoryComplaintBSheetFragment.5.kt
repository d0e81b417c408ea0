package com.calbedor.insta_pay.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.adapter.AttachmentAdapter
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class TxnHistoryComplaintBSheetFragment : BottomSheetDialogFragment(),
        OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * Must be assigned before onAttachClick or showAttachments runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var attachments: ArrayList<Bitmap>
    private var mImageAdapter: AttachmentAdapter? = null
    lateinit var mRecyclerView: RecyclerView
    lateinit var piclayout: LinearLayout

    // Opens the picture source dialog when permission is granted and the attachment limit
    // is not reached; otherwise asks for permission.
    private fun onAttachClick(view: View) {
        if (checkPermission() && attachments.size < MAX_ATTACHMENTS) {
            // When the fragment is detached, activity is null and no dialog is shown.
            activity?.let { customerImage(it) }
        } else {
            askPermission()
        }
    }

    private fun showAttachments() {
        piclayout.visibility = View.VISIBLE
        // Each call builds a new adapter and replaces the one already on the list.
        mImageAdapter = AttachmentAdapter(requireActivity(), this, attachments)
        mRecyclerView.adapter = mImageAdapter
    }

    private fun customerImage(context: Context?) {
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Choose your customer picture")
        // Branches match on the label text, so any change to an entry in options must also be made
        // to the comparison here.
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                startActivityForResult(intent, REQUEST_CUSTOMER_PHOTO)
            } else if (options[item] == "Choose from Gallery") {
                val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // The gallery pick uses its own request code, separate from the camera's, so the
                // two results can be told apart.
                startActivityForResult(intent, REQUEST_CUSTOMER_PHOTO2)
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }
}
