package com.calbedor.insta_pay.fragments

import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.ComplaintRequest

class TxnHistoryComplaintBSheetFragment : BottomSheetDialogFragment(),
    OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification {
   /**
    * These lateinit views must each be assigned before their first access, or Kotlin throws at
    * runtime.
    */
   lateinit var piclayout: LinearLayout

   lateinit var attachment_layout: LinearLayout

   lateinit var Subject: OliveEditText

   lateinit var Description: OliveEditText

   lateinit var raisecomplaint: RelativeLayout

   /**
    * Reading this before it is assigned throws UninitializedPropertyAccessException, so assign it
    * before the first read.
    */
   lateinit var complaintRequest: ComplaintRequest

}
