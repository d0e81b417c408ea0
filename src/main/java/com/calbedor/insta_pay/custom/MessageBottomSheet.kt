/*
 * Shows a bottom sheet with a message layout and reports a confirm tap to the listener that
 * newInstance attached. When the sheet's view is built, the arrow image is swapped if the saved
 * locale is Arabic. A confirm tap sends code 100 with two empty strings and then closes the sheet,
 * while the back control only closes it.
 */
package com.calbedor.insta_pay.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.oliveipn.database.DatabaseManager

class MessageBottomSheet : BottomSheetDialogFragment() {

    lateinit var back_arrow : RelativeLayout
    lateinit var btn_confirm : RelativeLayout
    lateinit var image_arrow : ImageView
    /** Held by each instance and set by newInstance; a sheet recreated by the system has none. */
    var mListener: OnBottomSheetListener? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: OnBottomSheetListener): MessageBottomSheet =
            MessageBottomSheet().apply { mListener = listener}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.layout_message_bottom_sheet, container, false)
        btn_confirm = rootView.findViewById(R.id.btn_confirm)
        back_arrow = rootView.findViewById(R.id.back_arrow)
        image_arrow = rootView.findViewById(R.id.image_arrow)

        // Only the exact stored value "ar" swaps the image; any other or absent locale keeps the
        // arrow set in the layout.
        if (isArabic()) {
            image_arrow.setImageResource(R.drawable.ic_arrow_right)
        }

        btn_confirm.setOnClickListener(View.OnClickListener {
            // With no listener attached, the callback is skipped and the tap just dismisses.
            mListener?.onBottomSheetInteraction(100,"","")
            dismiss()
        })
        back_arrow.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        return rootView
    }

    private fun isArabic(): Boolean {
        // Reads the locale text stored under the "Saved Locale" key through the DatabaseManager
        // singleton.
        val lang = DatabaseManager.getInstance().getStringForKey("Saved Locale")
        return lang == "ar"
    }
}
