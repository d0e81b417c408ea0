/*
 * Fills a RecyclerView with service rows, pairing the drawable id in items with the text at the
 * same index in name, and passes taps to the listener. Creation inflates the row layout; binding
 * fills and wires it.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class ServiceListAdapter(
    val context: Context,
    var listener: OnFragmentListItemSelectListener,
    var items: ArrayList<Int>,
    var name: Array<String?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast makes Kotlin choose the ServiceViewHolder overload below instead of calling
        // this method again.
        return onBindViewHolder(holder as ServiceViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createServiceViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        // The count comes from name, so items needs at least as many entries or binding throws.
        return name.size
    }


    fun createServiceViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val inflater = LayoutInflater.from(this.context)
        val view = inflater.inflate(R.layout.service_list_row, parent, false)
        return ServiceViewHolder(view)
    }

    fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val image = holder.service_image!!
        image.setImageResource(items.get(position))
        holder.service_name!!.text = name.get(position)
        holder.view.setOnClickListener {
            // The bound position is passed, with null as the second argument.
            listener.onListItemSelected(position, null)
        }
    }
}
