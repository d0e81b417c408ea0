/*
 * Shows a list of base64-encoded images in a RecyclerView, one row per string. createHolder
 * inflates item_attachment for each row, and onBindViewHolder decodes that row's string into its
 * image view. updateList swaps in a whole new list and redraws every row. The remove icon is
 * hidden, but it is still wired to pass the row's position and string to the listener.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class AttachmentFromBaseData(
    var context: Context, var listener: OnFragmentListItemSelectListener,
    var attachments: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {

        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_attachment, parent, false)
        return AttachmentViewHolder(view)

    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    fun getAllItems(): ArrayList<String> {
        return attachments
    }

    fun updateList(list: ArrayList<String>) {
        // The adapter keeps the caller's list itself, so getAllItems returns that same object, and
        // notifyDataSetChanged rebinds every row without computing a diff.
        attachments = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder always returns an AttachmentViewHolder and the adapter
        // has one view type.
        onBindViewHolder(holder as AttachmentViewHolder, position)
    }

    fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {

        val item = attachments[position]

        // The string is decoded again on every bind, including when a row scrolls back into view.
        holder.mImageAttachment.setImageBitmap(Utils.getImageFromBase64String(item))
        holder.mImageRemove.visibility = View.GONE


        // The position and string are captured when the row is bound.
        holder.mImageRemove.setOnClickListener {
            listener.onListItemSelected(position, item)
        }

    }

}
