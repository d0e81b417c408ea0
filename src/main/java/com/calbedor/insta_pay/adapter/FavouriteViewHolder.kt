/*
 * RecyclerView view holder that finds the row's two OliveTextView labels, its ConstraintLayout
 * container and its avatar ImageView once, at construction, so binding code can reuse them.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class FavouriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var view: View = view
        get(){
            return field
        }

    /**
     * These lookups run in declaration order when the holder is built; a missing id makes
     * construction throw, since the fields are non-null.
     */
    val bene_name: OliveTextView =  view!!.findViewById(R.id.bene_name)
    val bene_ipa: OliveTextView =  view!!.findViewById(R.id.bene_ipaa)
    val bene_list: ConstraintLayout =  view!!.findViewById(R.id.bene_listtt)
    val tran_icon: ImageView =  view!!.findViewById(R.id.avatar)



}
