/*
 * Caches a service row's image, name and arrow views once per holder, so binding code reuses them
 * without further lookups.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class ServiceViewHolder_List(var view: View) : RecyclerView.ViewHolder(view) {
   val service_image:ImageView = view.findViewById(R.id.service_image)
   val service_name: OliveTextView = view.findViewById(R.id.service_name)
   /**
    * Unlike the other two views, this one is a var and can be reassigned after construction.
    */
   var arrow_image: ImageView = view.findViewById(R.id.item_arrow_image)
}
