/*
 * A bottom sheet dialog that shows a confirmation message built from a name and offers confirm and
 * back buttons. newInstance creates the sheet and stores the listener and name on it. onCreateView
 * then inflates the layout, binds the views, fills in the message and wires both buttons. Confirm
 * reports code 1 to the listener and then closes the sheet, while back only closes it.
 */
package com.calbedor.insta_pay.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.fragments.BaseDialogFragment
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.OnBottomSheetListener

class PopupBottomSheet : BaseDialogFragment(), ActivityResultHandler.OnActivityResult<ActivityResult>,
    OnBottomSheetListener {

    /**
     * These lateinit views are assigned only in onCreateView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tv_desctiption : OliveTextView
    lateinit var image_arrow : ImageView
    lateinit var btnArrowBack : RelativeLayout
    lateinit var btnConfirm : RelativeLayout

    /** Listener and name are held by each instance and set by newInstance. */
    var mListener : OnBottomSheetListener? = null
    private var beneficiaryName: String? = null

    companion object {

        /**
         * JvmStatic lets Java callers use PopupBottomSheet.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(
            name: String, listener: OnBottomSheetListener
        ): PopupBottomSheet {
            val popupBottomSheet = PopupBottomSheet()
            popupBottomSheet.mListener = listener
            popupBottomSheet.beneficiaryName = name
            return popupBottomSheet
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        val view= inflater.inflate(R.layout.layout_popup_bottom_sheet,container,false)
        tv_desctiption = view.findViewById(R.id.tv_description)
        image_arrow = view.findViewById(R.id.image_arrow)
        btnArrowBack = view.findViewById(R.id.back_arrow)
        btnConfirm = view.findViewById(R.id.layout_confirm)

        // The name passed to newInstance becomes the format argument of the confirmation message.
        tv_desctiption.text = this@PopupBottomSheet.getString(R.string.pending_txn_confirmation_message, beneficiaryName)

        btnConfirm.setOnClickListener {
            // The listener is told before dismiss runs, with fragmentId 1 and null data and
            // request; if no listener was set, the sheet just closes.
            mListener?.onBottomSheetInteraction(1, null, null)
            dismiss()
        }

        btnArrowBack.setOnClickListener {
            dismiss()
        }


        return view
    }

    override fun onActivityResult(result: ActivityResult) {
        TODO("Not yet implemented")
    }

    override fun onBottomSheetInteraction(
        fragmentId: Int,
        data: Any?,
        request: Any?
    ) {
        TODO("Not yet implemented")
    }

}
