/*
 * Caches one RecyclerView row's views, the bank name text, logo image and container layout, so
 * binding code reuses them instead of searching the row again.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class ViewHolderr(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * These lookups run once per inflated row, so the layout must contain these ids or the fields
     * hold null.
     */
    val bank_row = view.findViewById<OliveTextView>(R.id.text_bankname)
    val bank_logo = view.findViewById<ImageView>(R.id.bank_logo)
    val bank_item = view.findViewById<RelativeLayout>(R.id.bank_item)
    /**
     * A plain constructor parameter is not a property, so this line keeps the row's root view
     * reachable from the holder.
     */
    val view: View = view
}
