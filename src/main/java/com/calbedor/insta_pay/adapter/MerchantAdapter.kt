/*
 * Shows bill categories in a RecyclerView, one inflated bill row per item, with the name and logo
 * picked by whether the app language is Arabic. Each bind looks up the category's logo record in
 * the database by id, and each card tap is passed to the listener with its row position.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.utils.setLogo
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.billModel.Categories
import androidx.recyclerview.widget.RecyclerView

class MerchantAdapter(val context: Context, var listener: OnFragmentListItemSelectListener?, var items: ArrayList<Categories>)
    : RecyclerView.Adapter<MerchantViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_bill_list_item, parent, false)
        return MerchantViewHolder(v)
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        val item = items[position]
        val categoryId = item.id.toString()
        // The category id is turned into a string for the lookup; a missing record or a missing
        // logo for the current language gives an empty string.
        val categoryLogoItem = DatabaseManager.getInstance().getCategoryLogoItem(categoryId)
        val logo = categoryLogoItem?.let {
            if (!Utils.isArabic()) {
                it.enLogo ?: ""
            } else {
                it.arLogo ?: ""
            }

        } ?: ""
        setLogo(context, holder.merchantLogo, logo, R.drawable.ic_bill_high_res)
        if (Utils.isArabic()) {
            holder.label.text = item.arName
            holder.sideDropIcon.setImageResource(R.drawable.ic_back_arrow)
        } else {
            holder.label.text = item.enName
        }

        // The listener must be set before a tap, or the non-null assertion throws.
        holder.card.setOnClickListener { listener!!.onListItemSelected(R.id.item_card, position) }
    }

    override fun getItemCount(): Int {
        // The count reads the list directly, so changes to items show only after the adapter is
        // notified.
        return items.size
    }

}
