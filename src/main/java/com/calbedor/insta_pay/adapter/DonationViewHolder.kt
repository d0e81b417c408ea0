/*
 * Caches one donation row's name text, logo and details image so binding code can reuse them
 * without repeated view lookups.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class DonationViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Lookups run once at construction; a missing id fails there, since these fields are non-null.
     */
    val mName : OliveTextView = view.findViewById(R.id.item_donation_name)
    val mLogo : ImageView = view.findViewById(R.id.item_logo)

    val mDetailsImage : ImageView = view.findViewById(R.id.item_details)
}
