/*
 * Binds each filter string in items to a chip row and reports removals to an
 * OnFilterActionListener. The list is the one passed to the constructor, not a copy. A delete tap
 * removes the string from that list first and then calls onRemove, so the listener already sees
 * the list without it.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R

/**
 * The filters applied to the transaction history, one chip each; a chip's delete icon removes its
 * filter.
 */
class FilterAdapter(
    val context: Context,
    val listener: OnFilterActionListener,
    val items: ArrayList<String>
) : RecyclerView.Adapter<VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val filter = items[position]
        holder.text.text = filter
        // Each bind makes a new listener that carries this row's string, so a recycled holder
        // removes the filter it now shows.
        holder.delete.setOnClickListener(FilterClickListener(this, filter))
    }

    companion object {
        @JvmStatic
        fun handleFilterClick(adapter: FilterAdapter, filter: String, view: View) {
            // remove drops only the first equal string, so if a filter appears twice, one copy
            // stays.
            adapter.items.remove(filter)
            adapter.listener.onRemove(filter)
        }
    }
}
