/*
 * Caches a RecyclerView row's view and its SIM layout, image and two text views, found once when
 * the holder is built, so binding code can reuse them.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class SimViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val view = view
        get() = field
    /**
     * These lookups run only at construction; a missing id yields null here, not an exception.
     */
    val sim_layout = view.findViewById<LinearLayout>(R.id.sim_layout)
        get() = field
    val sim1view = view.findViewById<ImageView>(R.id.sim1view)
        get() = field
    val sim1 = view.findViewById<OliveTextView>(R.id.sim1)
        get() = field
    val sim1_serialNumber = view.findViewById<OliveTextView>(R.id.sim1_serialNumber)
        get() = field
}
