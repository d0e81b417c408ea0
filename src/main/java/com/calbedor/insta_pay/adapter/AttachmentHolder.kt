/*
 * Wraps one RecyclerView attachment row, finding its preview image and remove icon views once when
 * the holder is created.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R

class AttachmentHolder(
        var view: View
) : RecyclerView.ViewHolder(view) {
    val mImageAttachment: ImageView = view.findViewById(R.id.item_attachment)
    val mImageRemove: ImageView = view.findViewById(R.id.item_remove)
}
