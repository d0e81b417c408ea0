/*
 * Holds the child views of one list row, each found by id once when the holder is built, so an
 * adapter can rebind recycled rows without looking the views up again.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class PendingVH(view: View) : RecyclerView.ViewHolder(view) {
    var view: View = view
    /**
     * The layout passed in must contain every id below, because all of these lookups run in the
     * constructor.
     */
    val sent_from: OliveTextView = view.findViewById(R.id.sent_from)
    val received_to: OliveTextView = view.findViewById(R.id.received_to)
    val requested_amount : OliveTextView = view.findViewById(R.id.requested_amount)
    val created_date : OliveTextView = view.findViewById(R.id.created_date)
    val requested_date : OliveTextView = view.findViewById(R.id.requested_date)
    val card_click : RelativeLayout = view.findViewById(R.id.card_click)
    val imageDetails: ImageView = view.findViewById(R.id.details)
    val block: OliveTextView = view.findViewById(R.id.block)

}
