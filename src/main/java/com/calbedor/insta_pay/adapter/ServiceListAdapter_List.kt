/*
 * Adapter that shows one row per service, pairing the image resource in items with the text in
 * name at the same index. getItemCount uses only name, so items must hold at least as many
 * entries. Tapping a row reports its position to listener with null as the second argument.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager

class ServiceListAdapter_List(val context: Context, var listener: OnFragmentListItemSelectListener, var items: ArrayList<Int>, var name: Array<String>) :
        RecyclerView.Adapter<ServiceViewHolder_List>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder_List {
        return inflateHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder_List, position: Int) {

        // With three names but two images, binding position 2 throws IndexOutOfBoundsException.
        holder.service_image!!.setImageResource(items[position])
        holder.service_name!!.setText(name[position])
        holder.view.setOnClickListener {
            // The position is captured when the row is bound.
            listener.onListItemSelected(position, null)
        }

        // Arabic layouts point the row arrow to the left
        val lang = DatabaseManager.getInstance().getStringForKey("Saved Locale")
        if (lang == "ar"){
            holder.arrow_image.setImageResource(R.drawable.ic_keyboard_arrow_left)
        }
    }

    override fun getItemCount(): Int {
        return name.size
    }

    fun inflateHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder_List {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = layoutInflater.inflate(R.layout.ip_service_list_row, parent, false)
        return ServiceViewHolder_List(view)
    }
}
