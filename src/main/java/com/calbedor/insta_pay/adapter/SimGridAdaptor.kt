/*
 * Displays a list of SIM entries in a RecyclerView, inflating each row from item_sim and
 * highlighting one selected row. The field selectedPosition is shared by binding and the click
 * handler. Binding compares each row's position with it to pick the active or inactive drawables.
 * A click moves the selection, notifies the listener and redraws the old and new rows. With
 * exactly one item, that item is always shown active and becomes the selection.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.SimItem

class SimGridAdaptor(
    val context: Context,
    private var listener: OnFragmentListItemSelectListener?,
    private var items:ArrayList<SimItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * NO_POSITION (-1) means no row is selected until a click, or until a single-item list is
     * bound.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    fun getListener(): OnFragmentListItemSelectListener? {
        return listener
    }

    fun setListener(listener: OnFragmentListItemSelectListener?) {
        this.listener = listener
    }

    fun getItems(): ArrayList<SimItem> {
        return items
    }

    fun setItems(items:ArrayList<SimItem>) {
        this.items = items
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createSimViewHolder(parent, viewType)
    }

    fun createSimViewHolder(parent: ViewGroup, viewType: Int): SimViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_sim, parent, false)
        return SimViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns SimViewHolder instances.
        onBindViewHolder(holder as SimViewHolder, position)
    }


    fun onBindViewHolder(holder: SimViewHolder, position: Int) {
        val item: SimItem = items[position]
        holder.sim1.text = item.sim
        holder.sim1_serialNumber.text = item.operatorName

        // With two or more items, only the row equal to selectedPosition gets the active border
        // and icon.
        if(items.size!=1) {
            if (selectedPosition != position) {
                holder.itemView.isSelected = false
                holder.sim_layout.setBackgroundResource(R.drawable.sim_border)
                holder.sim1view.setImageResource(R.drawable.ic_sim_inactive)
            } else {
                holder.itemView.isSelected = true
                holder.sim_layout.setBackgroundResource(R.drawable.transacation_type_border)
                holder.sim1view.setImageResource(R.drawable.ic_sim_active)
            }
        }
        else
        {
            // A single SIM is always shown as the selected one
            holder.itemView.isSelected = true
            holder.sim_layout.setBackgroundResource(R.drawable.transacation_type_border)
            holder.sim1view.setImageResource(R.drawable.ic_sim_active)
            // Binding also writes the state here: a one-item list sets selectedPosition to 0.
            selectedPosition=position
        }
        holder.itemView.setOnClickListener(View.OnClickListener {
            // Redraws the previously selected row so it switches back to inactive; this is skipped
            // while nothing is selected (-1). For example, with row 2 selected and row 4 tapped,
            // row 2 is redrawn inactive, then the selection becomes 4 and row 4 is redrawn active.
            if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
            // The selection is read from adapterPosition at click time, but the listener receives
            // the position captured when the row was bound.
            holder.adapterPosition.let { selectedPosition = it }
            listener!!.onListItemSelected(position, item)
            notifyItemChanged(selectedPosition)
        })
    }
}
