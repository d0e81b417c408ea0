/*
 * Caches a mobile-merchant row's logo and label, looked up once when the holder is built so each
 * later bind reuses them.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class MobileMerchantViewHolder (val view: View): RecyclerView.ViewHolder(view) {
    val merchantLogo: ImageView = view.findViewById(R.id.item_logo)
    val merchantLabel: OliveTextView = view.findViewById(R.id.item_label)

}
