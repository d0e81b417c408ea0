package com.calbedor.insta_pay.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import kotlin.jvm.JvmStatic

/**
 * mListener is held by each instance and set by newInstance; a sheet recreated by the system has
 * no listener.
 */
class HelpBottomSheet : BottomSheetDialogFragment() {

    lateinit var btnSend: RelativeLayout
    lateinit var cardCall: CardView
    lateinit var cardWhatsapp: CardView
    lateinit var callNumberLabel: OliveTextView

    var mListener: OnBottomSheetListener? = null

    companion object {

        @JvmStatic
        fun newInstance( listener: OnBottomSheetListener): HelpBottomSheet {
            val fragment = HelpBottomSheet()
            // This is the only place mListener is set. A sheet created without newInstance has no
            // listener, so card taps do nothing.
            fragment.mListener = listener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.layout_help_bottom_sheet, container, false)
        btnSend = view.findViewById(R.id.btn_send)
        cardCall = view.findViewById(R.id.card_call)
        cardWhatsapp = view.findViewById(R.id.card_whatsapp)
        callNumberLabel = view.findViewById(R.id.tv_call_number)

        // 121: call action
        cardCall.setOnClickListener {
            mListener?.onBottomSheetInteraction(121,"","")
        }

        // 131: WhatsApp action
        cardWhatsapp.setOnClickListener {
            mListener?.onBottomSheetInteraction(131,"","")
        }

        btnSend.setOnClickListener {
            // Dismisses only, with no listener callback.
            this.dismiss()
        }

        // Read once when the view is created, so a later change to the cached number is not shown
        // until the sheet is reopened.
        callNumberLabel.text = IPNCache.getInstance().customerCareNumber

        return view
    }
}
