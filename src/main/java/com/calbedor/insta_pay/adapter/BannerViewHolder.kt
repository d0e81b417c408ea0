/*
 * Holds one RecyclerView row and caches its banner ImageView, looked up once at construction.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R

class BannerViewHolder(var view: View) :
    RecyclerView.ViewHolder(view) {
    val mBanner: ImageView = view.findViewById(R.id.banner)
}
