/*
 * Caches one row's filter text and delete icon for a RecyclerView adapter, looking both up once
 * when the holder is built.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory.Adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

/**
 * Reassigning view later leaves text and delete pointing at the original layout's views.
 */
class VH(var view: View) : RecyclerView.ViewHolder(view){
    val text = view.findViewById<OliveTextView>(R.id.item_filter_text)
    val delete = view.findViewById<ImageView>(R.id.item_image_delete)
}
