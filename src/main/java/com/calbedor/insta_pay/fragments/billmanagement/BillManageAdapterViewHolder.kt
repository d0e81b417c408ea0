/*
 * Holds the child views of one bill row for a RecyclerView adapter. Each view is looked up once,
 * when the holder is built, so binding code can reuse the references without searching the layout
 * again.
 */
package com.calbedor.insta_pay.fragments.billmanagement

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class BillManageAdapterViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each id must exist in the inflated row; a null lookup throws here, since every property is
     * non-null.
     */
    val edit_view1: ImageView = view.findViewById(R.id.edit_view1)
    val delete_view2: ImageView = view.findViewById(R.id.delete_view2)
    /**
     * This property reads image_view3, so its name and its layout id differ.
     */
    val sideDropIcon: ImageView = view.findViewById(R.id.image_view3)
    val billsLogo: ImageView = view.findViewById(R.id.bills_logo)
    val bill_name: OliveTextView = view.findViewById(R.id.tv_bill_name)
    val bill_id: OliveTextView = view.findViewById(R.id.tv_bill_id)
    val bill_amount: OliveTextView = view.findViewById(R.id.tv_bill_amount)
    val fav_bill_layout: CardView = view.findViewById(R.id.fav_bill_item)

}
