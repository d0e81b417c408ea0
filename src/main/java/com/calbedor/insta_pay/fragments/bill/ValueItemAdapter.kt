/*
 * Shows one key's selectable values as rows and highlights a single chosen row. A value stored
 * under that key preselects its matching row during binding and is reported to the listener as if
 * clicked. A click clears the old row's flag, marks the new row, reports it and redraws the list.
 */
package com.calbedor.insta_pay.fragments.bill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.oliveipn.transport.model.billModel.billparams.ValueList

class ValueItemAdapter(
    private val key: String,
    private val values: ArrayList<ValueList>,
    private val listener: OnItemClickListener,
    private val storedValueMap: HashMap<String, String>
) :
    RecyclerView.Adapter<ValueItemViewHolder>() {

    /**
     * Position in values of the chosen row, or -1 when none is chosen.
     */
    var selected = -1
    private var myValue = ""

    init {
        // Finds the stored value for this key; it stays empty when the key is absent.
        for (items in storedValueMap) {
            if (items.key == key) {
                myValue = items.value
                break
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueItemViewHolder {
        var inflater = LayoutInflater.from(parent.context)
        var view = inflater.inflate(R.layout.amount_list_row, parent, false)
        return ValueItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ValueItemViewHolder, index: Int) {
        var item = values[index]
        holder.tvItem.setText(item.value)

        // A stored value preselects the first bound row that equals it, only once
        if (myValue != "") {
            if (item.value == myValue) {
                selected = index
                item.isSelected = true
                listener.onItemClick(key, myValue)
                myValue = ""
            }
        }

        holder.itemView.setOnClickListener {
            if(selected != -1){
                values[selected].isSelected = false
            }
            selected = index
            item.isSelected = true
            listener.onItemClick(key,  "${item.value}")
            // A full refresh also rebinds the previously selected row so it loses its highlight.
            notifyDataSetChanged()
        }
        // Both branches set a background, because a recycled holder keeps the previous row's
        // drawable.
        if (selected == index) {
            holder.tvItem.setBackgroundResource(R.drawable.selected_item_drawable)
        }else{
            holder.tvItem.setBackgroundResource(R.drawable.background_edit_text)
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }
}
