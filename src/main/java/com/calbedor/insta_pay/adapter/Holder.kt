/*
 * RecyclerView view holder that finds a single ImageView once, at construction.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R

class Holder(view: View) : RecyclerView.ViewHolder(view) {

    val view: View = view
        get(){
            return field
        }

    /**
     * Throws when built if the layout lacks this id.
     */
    val logo: ImageView =  view!!.findViewById(R.id.item_image)

}
