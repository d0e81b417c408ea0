/*
 * Holds one account row's logo and text views, looked up once when the holder is built so binding
 * code can fill them without searching the layout again.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var view: View = view

    /**
     * Each lookup is assigned to a non-null type, so a layout lacking any of these ids fails here.
     */
    val bank_logo: ImageView = view.findViewById(R.id.bank_logo)

    val psp_ipa: OliveTextView = view.findViewById(R.id.psp_ipa)

    val ac_type: OliveTextView = view.findViewById(R.id.ac_type)

    val viewBalance: OliveTextView = view.findViewById(R.id.tv_view_balance)

    val viewStatement: OliveTextView = view.findViewById(R.id.tv_view_statement)
}
