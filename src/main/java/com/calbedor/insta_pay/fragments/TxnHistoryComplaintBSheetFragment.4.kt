package com.calbedor.insta_pay.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.ComplaintRequest

class TxnHistoryComplaintBSheetFragment : BottomSheetDialogFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification {

    lateinit var raisecomplaint: RelativeLayout
    lateinit var attachment_layout: LinearLayout
    lateinit var piclayout: LinearLayout
    lateinit var Subject: OliveEditText
    lateinit var Description: OliveEditText
    lateinit var complaintRequest: ComplaintRequest
    lateinit var attachments: ArrayList<Bitmap>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bsheet, container, false)
        raisecomplaint = view.findViewById(R.id.raisecomplaint)
        Subject = view.findViewById(R.id.Subject)
        Description = view.findViewById(R.id.Description)
        attachment_layout = view.findViewById(R.id.attachment_layout)
        piclayout = view.findViewById(R.id.piclayout)
        mRecyclerView = view.findViewById(R.id.ss_recyclerview)
        // One request object is kept for the life of this view, and each submit overwrites its
        // fields before sending.
        complaintRequest = ComplaintRequest()
        attachments = ArrayList()
        attachdata = ArrayList()
        spinner_complint_list = view.findViewById(R.id.category)
        val complaintList = resources.getStringArray(R.array.complaint_list)
        // The first array entry is the initial selection, and the click handler treats position 0
        // as no category chosen. An empty complaint_list array makes complaintList[0] throw here.
        spinner_complint_list.initialize(complaintList.toMutableList(), complaintList[0], { item -> item })
        spinner_complint_list.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        raisecomplaint.setOnClickListener {
            // Validates the selected category, subject and description before submitting the complaint
            if (spinner_complint_list.spinner.selectedItemPosition != 0) {
                // Category is stored before the text checks, so a rejected attempt leaves it set.
                // The next attempt overwrites it.
                complaintRequest.category = spinner_complint_list.spinner.selectedItem.toString().trim()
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
                // The progress dialog is shown before the request is handed off. This fragment
                // registers as the service listener in onResume.
                DialogUtil.displayProgress(activity)
                val serviceUpdateListener = ServiceUpdateListener.getInstance(activity)
                serviceUpdateListener.passData(OliveRequest(38, 32, complaintRequest))
            } else {
                Toast.makeText(activity, getString(R.string.please_select_category), Toast.LENGTH_SHORT).show()
            }
        }
        attachment_layout.setOnClickListener(AttachmentClickListener(this))
        mRecyclerView.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL,
            false
        )
        return view
    }

    override fun onResume() {
        super.onResume()
        // Registration is repeated on every resume, so this instance is the listener while it is
        // in the foreground.
        ServiceUpdateListener.getInstance().setListener(this)
    }

    companion object {
        /**
         * Shared by every instance of this sheet and read when a complaint is raised. It must be
         * assigned before the raise button is tapped, or that read throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var transactionId: String
    }

}
