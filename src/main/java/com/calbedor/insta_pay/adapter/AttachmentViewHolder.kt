/*
 * Wraps one RecyclerView attachment row just as AttachmentHolder does, finding the same
 * item_attachment and item_remove views once at construction.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R

class AttachmentViewHolder(
    var view: View
) : RecyclerView.ViewHolder(view) {
    val mImageAttachment: ImageView = view.findViewById(R.id.item_attachment)
    val mImageRemove: ImageView = view.findViewById(R.id.item_remove)
}
