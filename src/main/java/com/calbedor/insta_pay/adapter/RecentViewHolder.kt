/*
 * Caches one list row's date, amount, avatar and name views, each found once by id when the holder
 * is built, so an adapter can fill them on every bind or recycle.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class RecentViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
    val date: OliveTextView = view.findViewById(R.id.date)
    val tran_amount: OliveTextView = view.findViewById(R.id.amount)
    val avatar: ImageView = view.findViewById(R.id.item_avatar)
    val name: OliveTextView = view.findViewById(R.id.bene_name)
}
