/*
 * Holds one RecyclerView row, finding its two text views and three image views once at
 * construction so an adapter can bind them without repeated lookups.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class BeneListVH(var view: View) : RecyclerView.ViewHolder(view) {
    val bene_name: OliveTextView = view.findViewById(R.id.bene_name)
    val bene_ipa: OliveTextView = view.findViewById(R.id.bene_ipaa)
    val tran_icon: ImageView = view.findViewById(R.id.tran_iconn)
    val delete: ImageView = view.findViewById(R.id.delete_bene)
    val edit: ImageView = view.findViewById(R.id.edit_bene)
}
