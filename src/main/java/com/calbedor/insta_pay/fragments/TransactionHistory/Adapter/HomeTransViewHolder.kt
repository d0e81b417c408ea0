/*
 * Holds the child views of one transaction row so a RecyclerView adapter can fill them in on each
 * bind. Every field is looked up once by findViewById when the holder is built, and would be null
 * if the inflated layout lacked that id.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory.Adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

/**
 * The view is kept as a mutable property and also passed to the base class, so it starts as the
 * same object as itemView.
 */
class HomeTransViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
    val ipa = view.findViewById<OliveTextView>(R.id.ipa)
    val name = view.findViewById<OliveTextView>(R.id.payer_name)
    val date = view.findViewById<OliveTextView>(R.id.date)
    val tran_amount = view.findViewById<OliveTextView>(R.id.tran_amount)
    val tran_icon = view.findViewById<ImageView>(R.id.tran_icon)
    val tran_status = view.findViewById<OliveTextView>(R.id.tran_status)
    val imageview_idendity = view.findViewById<ImageView>(R.id.imageview_idendity)
    val imageDetails = view.findViewById<ImageView>(R.id.details)
    val transactionType = view.findViewById<OliveTextView>(R.id.tv_transaction_type)
}
