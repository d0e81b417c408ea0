/*
 * Holds one recipient row's views, found once by id when the holder is built so an adapter can
 * rebind them without searching again.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class RecipientViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    /**
     * A missing id yields null here, which surfaces only when the field is first used.
     */
    val payername = view.findViewById<OliveTextView>(R.id.item_recipient_name)
    val payeramount = view.findViewById<OliveTextView>(R.id.item_amount)
    val payeripa = view.findViewById<OliveTextView>(R.id.item_recipient_ipa)
    val mLabel = view.findViewById<OliveTextView>(R.id.item_title)
    val item_recipient_image = view.findViewById<ImageView>(R.id.item_recipient_image)

}
