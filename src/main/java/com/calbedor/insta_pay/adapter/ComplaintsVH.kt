/*
 * Holds the views of one complaint row, looking each up by id once when the holder is built so a
 * RecyclerView adapter can bind data without repeated searches.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class ComplaintsVH(var view: View) : RecyclerView.ViewHolder(view) {

    val sent_from: OliveTextView? = view.findViewById(R.id.sent_from)
    val received_to: OliveTextView? = view.findViewById(R.id.received_to)
    val created_date: OliveTextView? = view.findViewById(R.id.date)
    val reference_number: OliveTextView? =
        view.findViewById(R.id.reference_number)
    val amount: OliveTextView? = view.findViewById(R.id.amount)
    val queryStatus: OliveTextView? = view.findViewById(R.id.queryStatus)
    /**
     * Declared non-null, unlike the other views, so a layout without this id fails when the holder
     * is built instead of yielding null.
     */
    val complaintlist: RelativeLayout = view.findViewById(R.id.complaintlist)
    val details: ImageView? = view.findViewById(R.id.detailsss)
}
