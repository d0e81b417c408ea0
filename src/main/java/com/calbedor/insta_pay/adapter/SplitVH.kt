/*
 * Caches the child views of one split row, each looked up once by ID when the holder is built, so
 * binding skips repeated searches.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

/**
 * Reassigning view later leaves these fields pointing at the children of the view passed in here.
 */
class SplitVH(var view: View) : RecyclerView.ViewHolder(view)  {

    val payeripa = view.findViewById<OliveTextView>(R.id.item_recipient_ipa)
    val payername = view.findViewById<OliveTextView>(R.id.item_recipient_name)
    val payeramount = view.findViewById<OliveTextView>(R.id.item_amount)
    val item_recipient_image = view.findViewById<ImageView>(R.id.item_recipient_image)
    val item_cancle = view.findViewById<ImageView>(R.id.item_cancle)
}
