/*
 * Lists each string of name as a tappable row; a tap wraps that row's text and the adapter's split
 * flag in an AmountSource and passes it to the listener. The click work sits in a static helper
 * that takes the holder and adapter as arguments.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.AmountSource

class SelectAmountAdapter(
    val context: Context,
    var listener: OnFragmentListItemSelectListener,
    var isSplitAmount: Boolean,
    var name: Array<String>
) : RecyclerView.Adapter<AmountViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.amount_list_row, parent, false)
        return AmountViewHolder(view)
    }

    /**
     * Each bind replaces the view's click listener, so a recycled row never keeps its old handler.
     */
    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        holder.text_amount!!.text = name[position]
        holder.text_amount.setOnClickListener { view ->
            handleItemClick(holder, this, view)
        }

    }

    override fun getItemCount() = name.size

    companion object {
        @JvmStatic
        fun handleItemClick(
            holder: AmountViewHolder,
            adapter: SelectAmountAdapter,
            view: View
        ) {
            // The flag is read when the tap happens, not at bind time, so changing isSplitAmount
            // affects rows already shown.
            val amount = AmountSource().apply {
                this.amount = holder.text_amount.text.toString()
                splitAmount = adapter.isSplitAmount
            }
            // Fixed resource id tells the listener which list produced the selection
            adapter.listener.onListItemSelected(
                R.id.item_layout, amount
            )

        }
    }
}
