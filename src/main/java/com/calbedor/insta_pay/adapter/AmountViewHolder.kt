/*
 * Keeps the single amount text view of a list row, found once at construction for later binding.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class AmountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var view: View = view

    /**
     * A layout missing this id fails when the holder is created.
     */
    val text_amount: OliveTextView = view.findViewById(R.id.text_amount)

}
