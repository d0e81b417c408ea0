/*
 * Binds a list of Complaints to complaints_list_row rows and reports a tapped row's complaint to
 * the listener it was given. Each row shows the complaint's payer and payee addresses, reference,
 * amount, date and status.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.fragments.ComplaintsDetailsFragment
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.Complaints

class ComplaintsListAdapter(
    var context: Context,
    var listener: OnFragmentListItemSelectListener,
    var items: ArrayList<Complaints>
) : RecyclerView.Adapter<ComplaintsVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplaintsVH {
        val view = LayoutInflater.from(context).inflate(R.layout.complaints_list_row, parent, false)
        return ComplaintsVH(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The list reference is replaced rather than copied, and notifyDataSetChanged redraws every
     * row.
     */
    fun updateList(items: ArrayList<Complaints>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ComplaintsVH, position: Int) {
        val complaint = items[position]
        // If an address is null, the text is set to null and the field shows empty.
        holder.sent_from?.text = complaint.payerIpa?.let { Utils.displayWithOutHandler(it) }
        holder.received_to?.text = complaint.payeeIpa?.let { Utils.displayWithOutHandler(it) }
        holder.reference_number?.text = complaint.queryRefNo
        // A null at any step leaves the text empty. Otherwise the trimmed value, for example " 150
        // ", is formatted as "150" and then " EGP" is appended.
        holder.amount?.text = complaint.amount?.orgValue?.let { "${Utils.formatCurrency(it.trim())} EGP" }
        holder.created_date?.text = complaint.queryDate
        holder.queryStatus?.text = complaint.queryStatus
        // ACTIVE and CLOSED take the words and colours the complaint's details show for them.
        holder.queryStatus?.let { ComplaintsDetailsFragment.showStatus(it, complaint.queryStatus) }
        // A tap on the row opens the complaint's details.
        holder.complaintlist.setOnClickListener {
            listener.onListItemSelected(R.id.complaintlist, complaint)
        }
    }
}
