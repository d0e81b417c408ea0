/*
 * Holds the child views of one transaction history row, looked up once when the holder is built so
 * a RecyclerView adapter can fill in each transaction's fields without searching the layout again.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory.Adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

/**
 * The row's root view is also kept as a property, so callers can reach the whole row.
 */
class ViewHolder(var view:View) : RecyclerView.ViewHolder(view) {

    val ipa: OliveTextView

    val date: OliveTextView

    val tran_amount: OliveTextView

    val tran_icon: ImageView

    val tran_status: OliveTextView


    val imageview_idendity:ImageView
    val imageDetails:ImageView

    val name: OliveTextView
    val  transactionType: OliveTextView


    /**
     * Every lookup searches only inside the row view passed in.
     */
    init {

        ipa = view.findViewById(R.id.ipa)
        date = view.findViewById(R.id.date)
        tran_amount = view.findViewById(R.id.tran_amount)
        tran_icon = view.findViewById(R.id.tran_icon)
        tran_status = view.findViewById(R.id.tran_status)
        imageview_idendity= view.findViewById(R.id.imageview_idendity)
        imageDetails = view.findViewById(R.id.details)
        name = view.findViewById(R.id.name)
        transactionType= view.findViewById(R.id.transaction_type)
    }
}
