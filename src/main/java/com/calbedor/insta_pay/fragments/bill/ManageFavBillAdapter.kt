/*
 * Shows favourite bills in sections, one row per SavedBillsList, each with a title chosen by its
 * key and a nested list driven by its own SavedBillsAdapter. This adapter is the listener for
 * every nested adapter, so bill taps and checkbox changes come back here and go on to the outer
 * listener. Check state lives on the bill objects in the first section's billsList, which both the
 * checkbox callback and selectAll change directly.
 */
package com.calbedor.insta_pay.fragments.bill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.SavedBillsAdapter
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.SavedBillsList
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq

class ManageFavBillAdapter(
    val context: Context,
    var listener: OnFragmentListItemSelectListener,
    var favBillsLists: ArrayList<SavedBillsList>
) :
    RecyclerView.Adapter<ManageFavBillAdapter.ManageFavBillHolder>(), OnFragmentListItemSelectListener {
    /**
     * Reassigned on every bind, so it holds only the nested adapter of the row bound most
     * recently.
     */
    private var savedBillsAdapter: SavedBillsAdapter? = null
    var isSelectedAll = false

    inner class ManageFavBillHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: OliveTextView = itemView.findViewById(R.id.bills_title)
        val rvBills: RecyclerView = itemView.findViewById(R.id.bills_recycler_view_1)
    }

    override fun onBindViewHolder(holder: ManageFavBillHolder, position: Int) {
        val titleObj=favBillsLists[position]

        // Any key other than exactly "Bills" gets the prepaid title.
        if(titleObj.key=="Bills") {
            holder.title.text=context.resources.getString(R.string.bills)
        }else{
            holder.title.text=context.resources.getString(R.string.prepaid_bills)
        }
        // A new nested adapter is built on every bind, so a recycled row never keeps the previous
        // section's adapter.
        savedBillsAdapter =
            SavedBillsAdapter(context, titleObj, this)
        holder.rvBills.adapter = savedBillsAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageFavBillHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.saved_bills_bottom_sheet, parent, false)
        return ManageFavBillHolder(view)
    }

    override fun getItemCount(): Int {
        return favBillsLists.size
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        if (itemId == R.id.fav_bill_layout) {
            listener.onListItemSelected(
                R.id.fav_bill_layout,
                data as MyBillsReq
            )
        } else if (itemId == R.id.iv_bill_fav_logo) {
            // Copies each reported check state onto the bill with the same billId in the first
            // section. An empty list changes nothing but is still passed on.
            for (element in data as ArrayList<MyBillsReq>) {
                for (bill in favBillsLists[0].billsList) {
                    if (element.billId == bill.billId) {
                        bill.isChecked = element.isChecked
                    }
                }
            }
            listener.onListItemSelected(R.id.iv_bill_fav_logo, data)
        }
    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
        // Only the details action with action id 1919 or 2020 is passed on. Any other combination
        // is dropped.
        if (itemId == R.id.details_tv) {
            if (actionId == 1919) {
                listener.onListItemSelected(
                    R.id.details_tv,
                    1919,
                    data as MyBillsReq,
                )
            } else if (actionId == 2020) {
                listener.onListItemSelected(
                    R.id.details_tv,
                    2020,
                    data as MyBillsReq,
                )
            }
        }
    }

    /**
     * Long clicks from nested lists are ignored.
     */
    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }

    fun selectAll(isSelected: Boolean) {
        // Null until the first row is bound; until then selecting does nothing.
        if (savedBillsAdapter != null) {
            savedBillsAdapter!!.selectAll(isSelected)
            if (isSelected) {
                var checkedCount = 0
                for (bill in favBillsLists[0].billsList) {
                    if (bill.isServiceAvailable && !(bill.isUpdateRequired) && bill.isChecked == true) {
                        checkedCount++
                    }
                }
                // Check further eligible bills only while at most eight are already checked
                for (bill in favBillsLists[0].billsList) {
                    // For example, if seven eligible bills are already checked, the loop checks
                    // two more and ends with nine.
                    if (bill.isServiceAvailable && !(bill.isUpdateRequired) && checkedCount <= 8 && !bill.isChecked) {
                        bill.isChecked = true
                        checkedCount++
                    }
                }
            } else {
                // Bills that are unavailable or need an update keep their current check state.
                for (bill in favBillsLists[0].billsList) {
                    if (bill.isServiceAvailable && !(bill.isUpdateRequired)) {
                        bill.isChecked = false
                    }
                }
            }
            // Rebinds every row, which replaces the nested adapters with new ones built from the
            // updated bills.
            notifyDataSetChanged()
        }
    }

}
