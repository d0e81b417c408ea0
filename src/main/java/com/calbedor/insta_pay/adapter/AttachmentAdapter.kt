/*
 * Shows a list of bitmaps as attachment thumbnails in a RecyclerView, each with a remove control
 * that reports back to the listener. The adapter draws from the attachments list it holds, so any
 * change made to that list must be followed by one of the notify calls.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class AttachmentAdapter(
    var context: Context,
    var listener: OnFragmentListItemSelectListener,
    var attachments: ArrayList<Bitmap>
) : RecyclerView.Adapter<AttachmentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_attachment, parent, false)
        )
    }

    /**
     * The click handler keeps the position and bitmap from bind time and passes both to the
     * listener.
     */
    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val bitmap = attachments[position]
        holder.mImageAttachment.setImageBitmap(bitmap)
        holder.mImageRemove.setOnClickListener {
            listener.onListItemSelected(position, bitmap)
        }
    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    /**
     * Returns the adapter's own list, so changes made through it reach the RecyclerView only after
     * a notify call.
     */
    fun getAllItems(): ArrayList<Bitmap> {
        return attachments
    }

    fun updateList(list: ArrayList<Bitmap>) {
        this.attachments = list
        notifyDataSetChanged()
    }

    /**
     * With 3 items and 2 new ones, lastPos is 3, so positions 3 and 4 are announced as inserted.
     */
    fun addNewData(newItems: ArrayList<Bitmap>) {
        val lastPos = attachments.size
        attachments.addAll(newItems)
        notifyItemRangeInserted(lastPos, newItems.size)
    }

    /**
     * Appends like addNewData but redraws the whole list.
     */
    fun totalData(newItems: ArrayList<Bitmap>) {
        attachments.addAll(newItems)
        notifyDataSetChanged()
    }

}
