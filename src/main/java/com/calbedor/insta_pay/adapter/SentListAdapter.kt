/*
 * Shows transaction history entries as rows, each with two IPAs, a formatted date and the amount
 * in EGP. Tapping a row hands its position and TranHistory to the listener. When the locale saved
 * in DatabaseManager is Arabic, the row's arrow points left and its text is right-aligned.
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
import com.calbedor.oliveipn.transport.model.TranHistory

class SentListAdapter(
    var context: Context,
    var listener: OnFragmentListItemSelectListener,
    var items: ArrayList<TranHistory>
) : RecyclerView.Adapter<SentVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentVH {
        val view = LayoutInflater.from(context).inflate(R.layout.sent_list_row, parent, false)
        return SentVH(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SentVH, position: Int) {
        val history = items.get(position)
        // Both IPAs pass through Utils.displayWithOutHandler before display.
        holder.sent_from.text = Utils.displayWithOutHandler(history.getPayeeIpa())
        holder.received_to.text = Utils.displayWithOutHandler(history.getPayerIpa())
        holder.requested_date.text = Utils.getFormattedDate(history.getTxnDate())
        // getOrgValue() gives the amount, which Utils.formatCurrency formats before the fixed
        // "EGP" suffix is added.
        holder.requested_amount.text =
            Utils.formatCurrency(history.getAmount().getOrgValue()) + " " + "EGP"

        // The listener receives the position captured at bind time.
        holder.view.setOnClickListener {
            listener.onListItemSelected(position, history)
        }


        // Matches only the exact "ar" value stored under "Saved Locale"; any other value keeps the
        // layout's own arrow and gravity.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            holder.imageDetails.setImageResource(R.drawable.ic_keyboard_arrow_left)
            //seeting TexView to Right
            holder.requested_amount.gravity = Gravity.RIGHT
            holder.sent_from.gravity = Gravity.RIGHT
            holder.received_to.gravity = Gravity.RIGHT
        }
    }
}
