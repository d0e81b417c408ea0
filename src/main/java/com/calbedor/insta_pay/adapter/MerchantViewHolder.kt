/*
 * Caches a merchant row's logo, side icon, label and card, looked up once when the holder is
 * created.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class MerchantViewHolder (val view: View): RecyclerView.ViewHolder(view) {
    /**
     * A missing id fails at construction, since these non-null fields reject a null lookup result.
     */
    val merchantLogo: ImageView = view.findViewById(R.id.image_tab_image)
    val sideDropIcon: ImageView = view.findViewById(R.id.icon_image_drop)
    val label: OliveTextView = view.findViewById(R.id.tv_tab_label)
    val card: CardView = view.findViewById(R.id.item_card)
}
