/*
 * Holds one list row's date, amount, sender, recipient, container and image views, found by id
 * once when the holder is built so that binding can reuse them.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class SentVH(var view: View) : RecyclerView.ViewHolder(view) {

    /**
     * An id missing from the inflated layout gives null here, which fails only when the field is
     * first used.
     */
    val requested_date = view.findViewById<OliveTextView>(R.id.requested_date)
    val requested_amount = view.findViewById<OliveTextView>(R.id.requested_amount)
    val sent_from = view.findViewById<OliveTextView>(R.id.sent_from)
    val received_to = view.findViewById<OliveTextView>(R.id.received_to)
    val back = view.findViewById<RelativeLayout>(R.id.back)
    val imageDetails =view.findViewById<ImageView>(R.id.detailss)


}
