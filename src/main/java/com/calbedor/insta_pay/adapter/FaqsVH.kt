/*
 * Caches the child views of one list row (two text views, a divider, an arrow image and a layout)
 * so a RecyclerView adapter can bind data without repeated lookups.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class FaqsVH(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each lookup runs once, when the holder is built; an id missing from the inflated layout
     * makes this non-null assignment throw at construction.
     */
    val main_text: OliveTextView = view.findViewById<OliveTextView>(R.id.main_text)

    val sub_text: OliveTextView = view.findViewById<OliveTextView>(R.id.sub_text)

    val horizontalLine: View = view.findViewById<View>(R.id.horizontal_line)

    val faq_arrow: ImageView = view.findViewById<ImageView>(R.id.faq_arrow)

    val rl: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl)
}
