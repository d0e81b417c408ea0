package com.calbedor.insta_pay.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore

import androidx.core.app.ActivityCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class TxnHistoryComplaintBSheetFragment : BottomSheetDialogFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification {

    private val REQUEST_CUSTOMER_PHOTO: Int
    private val REQUEST_CUSTOMER_PHOTO2: Int
    private var customerphoto_encode: Bitmap? = null

    private var LOCATION_PERMISSION_ID: Int

    lateinit var attachdata: ArrayList<String>
    lateinit var attachments: ArrayList<Bitmap>

    private var isAttachmentAdded = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Any result except cancelled falls through to showAttachments, even an unknown request
        // code or a result that is not OK.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_CUSTOMER_PHOTO) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Camera capture returns a thumbnail bitmap in the "data" extra
                    val photo = data.extras?.get("data") as Bitmap
                    customerphoto_encode = photo
                    // Camera photos set this false; gallery picks set it true.
                    isAttachmentAdded = false

                    attachments.add(photo)
                    // When encoding yields null, the bitmap stays in attachments with no string in
                    // attachdata, so the two lists can differ in length.
                    val encoded64 = Bitmaptobase64(customerphoto_encode!!)
                    if (encoded64 != null) {
                        attachdata.add(encoded64)
                    }
                    // The whole accumulated list is set each time, not only the new photo.
                    complaintRequest.setAttachments(attachdata)
                }
            } else if (requestCode == REQUEST_CUSTOMER_PHOTO2) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // data.data holds the Uri of the picked image.
                    val photo = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, data.data)
                    customerphoto_encode = photo
                    isAttachmentAdded = true

                    attachments.add(photo)

                    val encoded64 = Bitmaptobase64(customerphoto_encode!!)
                    if (encoded64 != null) {
                        attachdata.add(encoded64)
                    }
                    complaintRequest.setAttachments(attachdata)
                }
            }
            showAttachments()
        }

    }

    private fun checkPermission(): Boolean {
        return (ActivityCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun askPermission() {
        // The camera permission result comes back under LOCATION_PERMISSION_ID, so any result
        // handler must match that code.
        ActivityCompat.requestPermissions(requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                LOCATION_PERMISSION_ID)
    }


}
