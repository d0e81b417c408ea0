/*
 * Holds one account row of a RecyclerView list, finding the row's child views once when the holder
 * is built so the adapter's bind step can fill in text, the bank logo and click targets without
 * searching the view tree each time.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class AccountVH(var view : View): RecyclerView.ViewHolder(view) {

    /**
     * Each lookup runs once, at construction; an ID absent from the inflated row layout yields
     * null here instead of failing.
     */
    val psp_ipa = view.findViewById<OliveTextView>(R.id.psp_ipa)
    val ac_type = view.findViewById<OliveTextView>(R.id.ac_type)
    val mini_statement = view.findViewById<OliveTextView>(R.id.mini_statement)
    val refresh_blc = view.findViewById<OliveTextView>(R.id.refresh_blc)
    val home_acc_list = view.findViewById<RelativeLayout>(R.id.home_acc_list)
    val bank_logo = view.findViewById<ImageView>(R.id.bank_logo)
    val defaultTag = view.findViewById<OliveTextView>(R.id.text_default_tag)
    val text_bank = view.findViewById<OliveTextView>(R.id.text_bank)
    val image_Arrow = view.findViewById<ImageView>(R.id.img_arrow)


}
