/*
 * Collects a complaint about one transaction in a bottom sheet: a category from a spinner, a
 * subject, a description, and up to five pictures from the camera or gallery. Each picture is kept
 * twice, as a bitmap for the thumbnail list and as a base64 JPEG string in the ComplaintRequest.
 * The submit button checks the fields, shows a progress dialog and hands an OliveRequest to the
 * shared ServiceUpdateListener. onResume registers this fragment with that listener, so the
 * response comes back through onSuccessResponse or onFailureResponse, which report to the
 * OnBottomSheetListener and close the sheet. Build it through newInstance, and note that
 * onCreateView must run before any click, list callback or activity result touches the lateinit
 * fields.
 */
package com.calbedor.insta_pay.fragments

import android.graphics.Bitmap
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.adapter.AttachmentAdapter
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.ComplaintRequest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.oliveipn.transport.OliveRequest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import com.calbedor.oliveipn.transport.api.Result
import java.util.ArrayList
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import android.util.Base64
import java.io.ByteArrayOutputStream


/**
 * The fragment passes itself to AttachmentAdapter as the list-item listener, and registers itself
 * with ServiceUpdateListener to get submission results.
 */
class TxnHistoryComplaintBSheetFragment : BottomSheetDialogFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * These lateinit views and collections are assigned in onCreateView, and reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var Description : OliveEditText
    lateinit var Subject : OliveEditText
    lateinit var mRecyclerView : RecyclerView
    lateinit var spinner_complint_list : OliveSpinner<String>
    lateinit var raisecomplaint : RelativeLayout
    lateinit var complaintRequest : ComplaintRequest
    /**
     * Holds the most recently received picture, which is encoded right after it is stored.
     */
    private var customerphoto_encode: Bitmap? = null
    /**
     * The request codes 1 (camera) and 4 (gallery) let onActivityResult tell the two picture
     * sources apart.
     */
    private val REQUEST_CUSTOMER_PHOTO = 1
    private val REQUEST_CUSTOMER_PHOTO2 = 4
    lateinit var attachment_layout: LinearLayout
    private var isAttachmentAdded = false
    /**
     * onAttachClick compares attachments.size with this cap, so with five pictures already held, a
     * sixth tap only shows a toast.
     */
    private var MAX_ATTACHMENTS = 5
    // Declare a member variable for the LinearLayout
    lateinit var piclayout: LinearLayout
    private var CAMERA_PERMISSION_ID = 10
    private var mImageAdapter: AttachmentAdapter? = null
    /**
     * These lists grow together in onActivityResult: the bitmap goes into attachments and its
     * base64 string into attachdata.
     */
    lateinit var attachments: ArrayList<Bitmap>
    lateinit var attachdata: ArrayList<String>
    /** Listener and transaction id are held by each instance and set by newInstance. */
    private var transactionId: String? = null
    private var mListener: OnBottomSheetListener? = null

    companion object {
        @JvmStatic
        fun newInstance(transactionId : String, listener: OnBottomSheetListener) = TxnHistoryComplaintBSheetFragment().apply {
            mListener = listener
            // The qualifier is needed because the parameter shadows the property; without it,
            // the line would try to assign the read-only parameter.
            this.transactionId = transactionId
        }

        // Called by TxnHistoryComplaintClickListener, the attachment row's click listener.
        @JvmStatic
        fun handleComplaintClick(fragment: TxnHistoryComplaintBSheetFragment, view: View) {
            fragment.onAttachClick(view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every view reference, the request object and both attachment lists are created here, so
        // each new view starts with an empty complaint.
        val view = inflater.inflate(R.layout.bsheet, container, false)
        raisecomplaint = view.findViewById(R.id.raisecomplaint)
        Subject = view.findViewById(R.id.Subject)
        Description = view.findViewById(R.id.Description)
        attachment_layout = view.findViewById(R.id.attachment_layout)
        piclayout = view.findViewById(R.id.piclayout)
        mRecyclerView = view.findViewById(R.id.ss_recyclerview)
        complaintRequest = ComplaintRequest()
        attachments = ArrayList()
        attachdata = ArrayList()
        spinner_complint_list = view.findViewById(R.id.category)
        // The spinner gets the whole string array, its first entry and an identity mapping, and
        // the submit handler treats position 0 as having no category.
        val complaintList = resources.getStringArray(R.array.complaint_list)
        spinner_complint_list.initialize(complaintList.toMutableList(), complaintList[0], { item -> item })
        // Both callbacks are empty because the category is read from the spinner only when submit
        // is tapped.
        spinner_complint_list.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        raisecomplaint.setOnClickListener {
            // Validates the selected category, subject and description before submitting the complaint
            if (spinner_complint_list.spinner.selectedItemPosition != 0) {
                complaintRequest.category = spinner_complint_list.spinner.selectedItem.toString().trim()
                // TextUtils.isEmpty is true for null or zero length, so a subject of only spaces
                // passes here and becomes an empty string after trim.
                if (TextUtils.isEmpty(Subject.text)) {
                    Toast.makeText(activity, getString(R.string.please_enter_subject), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(Description.text)) {
                    Toast.makeText(activity, getString(R.string.please_enter_discription), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                complaintRequest.subject = Subject.text.toString().trim()
                complaintRequest.description = Description.text.toString().trim()
                complaintRequest.txnId = transactionId
                // The progress dialog opened here is closed in onSuccessResponse or
                // onFailureResponse.
                DialogUtil.displayProgress(activity)
                val serviceUpdateListener = ServiceUpdateListener.getInstance(activity)
                // The request goes to the singleton, and the answer arrives through the listener
                // that onResume registered.
                serviceUpdateListener.passData(OliveRequest(38, 32, complaintRequest))
            } else {
                Toast.makeText(activity, getString(R.string.please_select_category), Toast.LENGTH_SHORT).show()
            }
        }
        attachment_layout.setOnClickListener(TxnHistoryComplaintClickListener(this))
        // A horizontal row holds the attachment thumbnails.
        mRecyclerView.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL,
            false
        )
        return view
    }

    override fun onResume() {
        super.onResume()
        // Registering on every resume makes this fragment the receiver again after another screen
        // has taken the listener.
        ServiceUpdateListener.getInstance().setListener(this)
    }

    // Without permission, asks for it. With it, opens the picture source dialog while under the
    // attachment limit, and says the limit is reached otherwise.
    private fun onAttachClick(view: View) {
        if (checkPermission()) {
            if (attachments.size < MAX_ATTACHMENTS) {
                activity?.let { customerImage(it) }
            } else {
                Toast.makeText(activity, "You can add up to $MAX_ATTACHMENTS attachments", Toast.LENGTH_SHORT).show()
            }
        } else {
            askPermission()
        }
    }

    /**
     * Each call builds a new adapter over the same attachments list, so the row always shows the
     * list's current contents.
     */
    private fun showAttachments() {
        piclayout.visibility = View.VISIBLE
        mImageAdapter = AttachmentAdapter(requireActivity(), this, attachments)
        mRecyclerView.adapter = mImageAdapter
    }

    private fun customerImage(context: Context?) {
        // The click handler compares the tapped label with these literals, so the strings in both
        // places must match.
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Choose your customer picture")
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                // No output URI is given, so the camera returns its picture in the result's
                // extras.
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                startActivityForResult(intent, REQUEST_CUSTOMER_PHOTO)
            } else if (options[item] == "Choose from Gallery") {
                val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, REQUEST_CUSTOMER_PHOTO2)
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * A tapped bitmap that is in attachments is removed, together with its encoded string, and the
     * row is then redrawn. For example, with two pictures, tapping one leaves one thumbnail.
     */
    override fun onListItemSelected(itemId: Int, data: Any?) {

        if (data is Bitmap) {
            // run is inline, so the return below leaves onListItemSelected itself and skips the
            // showAttachments call at the end.
            run {
                if (attachments.isEmpty()) {
                    showAttachments()
                    return
                }
                if (attachments.contains(data)) {
                    attachments.remove(data)
                    // The bitmap is encoded again to find its string, so the removal only matches
                    // if this encoding gives the same text as the one made when the picture was
                    // added.
                    val base64 = Bitmaptobase64(data)
                    if (base64 != null)
                        complaintRequest.attachments.remove(base64)

                }
            }

        }
        showAttachments()
    }


    /**
     * A response of any other request type still stops the progress dialog but leaves the sheet
     * open.
     */
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // Only request type 32 is forwarded to the listener and closes the sheet
        if (request!!.requestType == 32) {
            // Success is reported with code 10 and the result data, and no request is passed.
            mListener?.onBottomSheetInteraction(10, data, null)
            DialogUtil.stopProgressDisplay()
            dismiss()
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        // Every failure is passed on with code 100, together with the request, with no type check.
        mListener?.onBottomSheetInteraction(100, data, request)
        DialogUtil.stopProgressDisplay()
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A cancelled result skips both branches and the refresh at the end.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_CUSTOMER_PHOTO) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Camera capture returns a thumbnail bitmap in the "data" extra
                    val photo = data.extras?.get("data") as? Bitmap ?: return
                    customerphoto_encode = photo
                    isAttachmentAdded = false

                    attachments.add(photo)
                    val encoded64 = Bitmaptobase64(customerphoto_encode!!)
                    if (encoded64 != null) {
                        attachdata.add(encoded64)
                    }
                    // The whole attachdata list is passed each time, so the request always carries
                    // every encoded picture added so far.
                    complaintRequest.setAttachments(attachdata)
                }
            } else if (requestCode == REQUEST_CUSTOMER_PHOTO2) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picked URI is read through the content resolver at full size, not as a
                    // thumbnail.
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
            // The row is redrawn after any result that was not cancelled, even one with an unknown
            // request code.
            showAttachments()
        }

    }

    /**
     * Only the CAMERA permission is checked, and onAttachClick uses it to gate both the camera and
     * the gallery option.
     */
    private fun checkPermission(): Boolean {
        return (ActivityCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun askPermission() {
        // The camera permission result comes back under CAMERA_PERMISSION_ID, so any result
        // handler must match that code.
        ActivityCompat.requestPermissions(requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_ID)
    }



    /**
     * The picture is compressed as JPEG at quality 100, and Base64.DEFAULT breaks the output into
     * lines of 76 characters ending with a newline.
     */
    private fun Bitmaptobase64(bitmap: Bitmap): String {
        val outstr = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstr)
        val b = outstr.toByteArray()
        val encoded = Base64.encodeToString(b, Base64.DEFAULT)
        return encoded
    }

    /**
     * These interface callbacks have empty bodies because this sheet does not use them.
     */
    override fun onListItemSelected(itemId: Int, actionId: Int, data : Any?) {

    }

    override fun onListItemLongClicked(itemId: Int, data : Any?, view : View?) {

    }

    override fun onCommonLibResponse(reqType: Int, data : Any?) {

    }

}
