/*
 * Shows blocked beneficiaries in a RecyclerView, one row per BeneBlock in items, each with its
 * address, a formatted date and an icon that sends an unblock request to the listener. The adapter
 * binds straight from the list it was given, so the caller must notify the adapter after changing
 * items. Each bind reads the saved locale from the DatabaseManager singleton.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.BeneBlock

class BlockedListAdapter(
    val context: Context,
     var listener: OnFragmentListItemSelectListener?,
     var items: ArrayList<BeneBlock>

) :
    RecyclerView.Adapter<BlockedVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedVH {
        val inflater = LayoutInflater.from(context)
        // Passing false leaves attaching the row to RecyclerView; parent only supplies layout
        // params.
        val view = inflater.inflate(R.layout.blocked_list_row, parent, false)
        return BlockedVH(view)
    }

    /**
     * Returns the live list rather than a copy, so edits to it change what the rows show.
     */
    fun getAllItems(): ArrayList<BeneBlock> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BlockedVH, position: Int) {
        // position indexes items directly, so it must stay within getItemCount.
        val block: BeneBlock = items.get(position)
        holder.blocked_ipa!!.setText(block.ipa)
        val oliveIPN_Database: DatabaseManager = DatabaseManager.getInstance()
        // Arabic locale: align the address text to the right
        if (oliveIPN_Database.getStringForKey("Saved Locale") == "ar") {
            holder.blocked_ipa!!.setGravity(Gravity.RIGHT)
        }
        holder.last_date!!.text=Utils.getFormattedDate(block.date)
        holder.icon_req!!.setOnClickListener ({
            // Throws if listener is still null when the icon is tapped; the unblock id names
            // the requested action.
            listener!!.onListItemSelected(R.id.unblock, block)
        })
    }

}
