/*
 * Shows bank logos in a RecyclerView, one row per entry in items. Each Int is passed to Glide as
 * an image resource and loaded into the row's ImageView, which the view holder looks up once.
 */
package com.calbedor.insta_pay.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calbedor.insta_pay.R

class SupportedBankListAdapter(private var items: ArrayList<Int>,private val context: Context) :
    RecyclerView.Adapter<SupportedBankListAdapter.SupportedBankViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportedBankListAdapter.SupportedBankViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Passing parent lets the row's layout params apply, and false leaves attaching the row to
        // RecyclerView.
        val bankView = inflater.inflate(R.layout.item_supported_banks_list, parent, false)

        return SupportedBankViewHolder(
                bankView
        )
    }

    override fun onBindViewHolder(holder: SupportedBankListAdapter.SupportedBankViewHolder, position: Int) {
       val item=items.get(position)
            Glide.with(context).load(item).into(holder.logo)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Caching the ImageView here keeps findViewById out of every bind when rows are recycled.
     */
    inner class SupportedBankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView = itemView.findViewById(R.id.item_image_bank_supported)


    }

}
