/*
 * Binds split-payment rows of SplitData into a RecyclerView using SplitVH views from
 * item_recipient. Each row shows the amount with a coloured currency suffix, the payer address
 * through Utils.displayWithOutHandler and an icon chosen by the address suffix, and its cancel
 * button reports the row position to the listener. The adapter works on the items list reference
 * it holds: clearData empties that same list in place, while addNewData replaces the reference and
 * redraws everything.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.SplitData

class PayerListAdapter(var context: Context, var listener: OnFragmentListItemSelectListener?, var items: ArrayList<SplitData>) :
    RecyclerView.Adapter<SplitVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplitVH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recipient, parent, false)
        return SplitVH(view)
    }
    override fun getItemCount(): Int {
        return items!!.size
    }
    fun getAllItems(): ArrayList<SplitData> {
        return items!!
    }
    fun clearData() {
        // The size is read before clearing so the removal notice covers every old row.
        val size: Int = items!!!!.size
        items!!!!.clear()
        notifyItemRangeRemoved(0, size)
    }
    fun addNewData(list: ArrayList<SplitData>) {
        items = list
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holderList: SplitVH, position: Int) {
        val ipaItem = items!![position]
        // Html.fromHtml turns the font tag into styling, so only the "EGP" suffix after the
        // formatted amount is coloured.
        holderList.payeramount.text = Html.fromHtml(Utils.getformattedAmount(ipaItem.amount.orgValue)+" "+"<font color='#ffce56'>"+"EGP"+"</font>")
        holderList.payeripa.text = Utils.displayWithOutHandler(ipaItem.payerIpa)
        holderList.payername.text = ipaItem.payerName
        // The name is filled in but the view is hidden.
        holderList.payername.visibility = View.GONE

        // The first matching suffix wins; an address with none of these suffixes gets the generic
        // icon and, under the Arabic locale, a right-aligned address.
        when {
            ipaItem.payerIpa.endsWith("@mobile.ipn") -> holderList.item_recipient_image.setImageResource(R.drawable.ic_mobile)
            ipaItem.payerIpa.endsWith("@mobile.ipn") -> holderList.item_recipient_image.setImageResource(R.drawable.ic_mobile)
            ipaItem.payerIpa.endsWith("@wallet.ipn") -> holderList.item_recipient_image.setImageResource(R.drawable.ic_mobile)
            ipaItem.payerIpa.endsWith("@account.ipn") -> holderList.item_recipient_image.setImageResource(R.drawable.ic_account)
            ipaItem.payerIpa.endsWith("@card.ipn") -> holderList.item_recipient_image.setImageResource(R.drawable.ic_meeza_orange)
            else -> {
                if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
                    holderList.payeripa.gravity = Gravity.RIGHT
                }
                holderList.item_recipient_image.setImageResource(R.drawable.ic_ipn)
            }
        }

        holderList.item_cancle.setOnClickListener {
            // Sends the position captured at bind time, not the SplitData item.
            listener!!.onListItemSelected(R.id.list_cancle, position)
        }
        // The "Saved Locale" value stored in DatabaseManager decides right alignment for the
        // amount and name.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            holderList.payeramount.gravity = Gravity.RIGHT
            holderList.payername.gravity = Gravity.RIGHT
        }
    }
}
