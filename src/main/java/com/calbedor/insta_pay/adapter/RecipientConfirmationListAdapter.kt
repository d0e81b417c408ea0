/*
 * RecyclerView adapter that shows each SplitData entry as one confirmation row. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder fills it with the payer IPA, an optional name, the
 * amount in EGP and an icon chosen from the IPA suffix. The saved locale is read from
 * DatabaseManager on every bind, and rows are right-aligned when it is "ar". The list passed in is
 * kept by reference as the adapter's data.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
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

class RecipientConfirmationListAdapter : RecyclerView.Adapter<RecipientViewHolder> {
    var items: ArrayList<SplitData>
    var listener: OnFragmentListItemSelectListener? = null
    var context: Context
    var showLabel: Boolean

    constructor(context: Context, listener: OnFragmentListItemSelectListener?, items: ArrayList<SplitData>, showLabel: Boolean) : super() {
        this.listener = listener
        this.items = items
        this.context = context
        this.showLabel = showLabel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        //inflate your layout and pass it to view holder
        var view: View? = null
        val viewHolder: RecipientViewHolder
        view = LayoutInflater.from(context).inflate(R.layout.item_recipient_confirmation, parent, false)
        viewHolder = RecipientViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        val item: SplitData = items[position]
        // The header label shows only on the first row, and only when showLabel is true; every
        // other row sets it GONE because holders are recycled between positions.
        if (showLabel && position == 0) {
            holder.mLabel.visibility = View.VISIBLE
        } else {
            holder.mLabel.visibility = View.GONE
        }

        holder.payeripa.text = Utils.displayWithOutHandler(item.payerIpa)
        // Null or empty names hide the name view.
        if (!TextUtils.isEmpty(item.payerName)) {
            holder.payername.visibility = View.VISIBLE
            holder.payername.text = item.payerName
        } else {
            holder.payername.visibility = View.GONE
            holder.payername.text = ""
        }
        // The amount comes from Utils.formatCurrency on orgValue plus a literal " EGP" suffix, and
        // the result is parsed as HTML.
        holder.payeramount.text = Html.fromHtml(Utils.formatCurrency(item.amount.orgValue) + " " + "EGP")
        val ipa = item.payerIpa
        // The icon is picked by the IPA domain suffix, and "@mobile.ipn" and "@wallet.ipn" share
        // ic_mobile. Any other suffix falls through to ic_ipn, and only that branch right-aligns
        // the IPA for Arabic.
        if (ipa.endsWith("@mobile.ipn")){
            holder.item_recipient_image.setImageResource(R.drawable.ic_mobile)
        }else if (ipa.endsWith("@wallet.ipn")){
            holder.item_recipient_image.setImageResource(R.drawable.ic_mobile)
        }else if (ipa.endsWith("@account.ipn")){
            holder.item_recipient_image.setImageResource(R.drawable.ic_account)
        }else if (ipa.endsWith("@card.ipn")){
            holder.item_recipient_image.setImageResource(R.drawable.ic_meeza_orange)
        }else {
            if(DatabaseManager.getInstance().getStringForKey("Saved Locale").equals("ar")){
                holder.payeripa.gravity = Gravity.RIGHT
            }
            holder.item_recipient_image.setImageResource(R.drawable.ic_ipn)
        }

        val language = DatabaseManager.getInstance().getStringForKey("Saved Locale")
        if(language == "ar"){
            holder.mLabel.gravity = Gravity.RIGHT
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getAllItems(): ArrayList<SplitData> {
        return items
    }
}
