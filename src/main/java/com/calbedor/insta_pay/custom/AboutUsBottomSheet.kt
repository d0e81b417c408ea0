/*
 * Shows an about-us description in a Material bottom sheet, with a back button that dismisses it
 * and a clickable link inside the text. newInstance sets the listener, then onCreateView inflates
 * the layout, wires the back button and calls setClickableString to attach the link span. A tap on
 * the link passes a web address to the listener and closes the sheet.
 */
package com.calbedor.insta_pay.custom

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.models.WebViewParam

class AboutUsBottomSheet : BottomSheetDialogFragment() {
    lateinit var btn_back:RelativeLayout
    lateinit var tvDescription:OliveTextView
    /** Held by each instance and set by newInstance; a sheet recreated by the system has none. */
    private var mListener: OnBottomSheetListener? = null
    companion object {
        @JvmStatic
        fun newInstance(listener: OnBottomSheetListener): AboutUsBottomSheet {
            val fragment = AboutUsBottomSheet()
            fragment.mListener = listener
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_about_us_bottom_sheet, container, false)
        btn_back = view.findViewById<RelativeLayout>(R.id.btn_back)
        tvDescription = view.findViewById(R.id.tv_description)
        btn_back.setOnClickListener {
            dismiss()
        }
        val aboutDescription: String = getString(R.string.about_us_description)
        setClickableString("www.InstaPay.eg",aboutDescription,tvDescription)
        return view
    }

    /**
     * Finds the first occurrence of clickableValue and spans it to start plus its length, end
     * exclusive; text at index 10 of length 15 covers 10 to 25. clickableValue must occur in
     * wholeValue.
     */
    fun setClickableString(clickableValue:String, wholeValue:String, yourTextView: TextView) {
        val fullValue = wholeValue
        val spannableValue = SpannableString(fullValue)
        val start = wholeValue.indexOf(clickableValue)
        val clickEnd = start + clickableValue.length
        val clickableSpan = object: ClickableSpan() {
            // Keeps the default link paint from the superclass and adds an underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(true)
            }
            override fun onClick(widget: View) {
                val webViewParam = WebViewParam()
                webViewParam.url = "https://www.instapay.eg"
                // Sends code 1 with the web address; with no listener, the tap only dismisses the
                // sheet.
                mListener?.onBottomSheetInteraction(1,webViewParam,null)
                dismiss()
            }
        }
        spannableValue.setSpan(clickableSpan, start, clickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        yourTextView.text = spannableValue
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        yourTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}
