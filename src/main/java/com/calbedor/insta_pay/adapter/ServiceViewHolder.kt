/*
 * Caches one service row's image and name views, found once when the holder is built, so binding
 * code reuses them.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class ServiceViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
   /**
    * The inflated layout must contain both ids, or construction fails.
    */
   val service_image:ImageView = view.findViewById(R.id.service_image)
   val service_name: OliveTextView = view.findViewById(R.id.service_name)
}
