/*
 * Shows bill amounts as a single-choice list. Each row is inflated from amount_list_row and shows
 * its amount. Tapping a row clears the earlier pick's selected flag, marks the tapped AmountBill
 * and passes it to the listener with the text_amount id. It then redraws every row so that only
 * the picked row has the highlight background.
 */
package com.calbedor.insta_pay.fragments.bill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.AmountBill

class SelectAmountBillAdapter(
    private val context: Context,
    private var amountList: ArrayList<AmountBill>,
    var listener: OnFragmentListItemSelectListener) : RecyclerView.Adapter<SelectAmountBillAdapter.AmountBillHolder>() {


    /**
     * Index of the highlighted row; -1 means nothing is picked yet, so no earlier item is cleared.
     */
    var selected : Int = -1
    inner class AmountBillHolder(var view: View) : RecyclerView.ViewHolder(view) {
        val amountTv = view.findViewById<TextView>(R.id.text_amount)
    }

    override fun onBindViewHolder(holder: AmountBillHolder, position: Int) {

        val model = amountList[position]
        holder.amountTv.text = model.amount.toString()
        val view = holder.view
        view.setOnClickListener {
            // For example, tapping row 3 after row 1 sets item 1's flag to false and selected to
            // 3.
            if (selected!=-1){
                amountList[selected].selected=false
            }
            selected=position

            model.amount
            model.selected=true
            listener.onListItemSelected(R.id.text_amount, model)
            // A full refresh rebinds every row, so the old highlight goes back to the plain
            // background.
            notifyDataSetChanged()
        }
        if (selected==position){
            holder.amountTv.setBackgroundResource(R.drawable.drawable_bill_item_selected_second)

        }
        else{
            holder.amountTv.setBackgroundResource(R.drawable.background_edit_text)
        }





    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountBillHolder {

        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(
            R.layout.amount_list_row,
            parent,
            false
        )
        return AmountBillHolder(itemView)
    }

    override fun getItemCount(): Int {
        return amountList.size
    }
}
