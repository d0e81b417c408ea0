/*
 * Holds a list row and its text view, which is looked up once by id when the holder is created.
 */
package com.calbedor.insta_pay.fragments.bill

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.calbedor.insta_pay.R

class ValueItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvItem: AppCompatTextView = view.findViewById(R.id.text_amount)
}
