/*
 * Shows a list of Entity records as donation rows in a RecyclerView, inflating item_donation for
 * each holder and filling it from items by position. Each bind reads the saved locale from
 * DatabaseManager to pick the Arabic or English name, the text alignment and the arrow icon. Taps
 * on the row or on its arrow pass that item to listener with the donation-to-details action id.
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
import com.calbedor.oliveipn.transport.model.Entity

class DonationAdapter(val context: Context, var listener: OnFragmentListItemSelectListener, var items: ArrayList<Entity>) : RecyclerView.Adapter<DonationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonationViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_donation, parent, false)
        return DonationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DonationViewHolder, position: Int) {
        val item = items[position]
        // Without a logo the bundled bank icon is shown; otherwise the logo is decoded from Base64
        // into a bitmap.
        if (item.entityLogo == null) {
            holder.mLogo.setImageResource(R.drawable.bank_ic)
        } else {
            holder.mLogo.setImageBitmap(Utils.getImageFromBase64String(item.entityLogo))
        }
        val saveLocalStr = DatabaseManager.getInstance().getStringForKey("Saved Locale")
        // Only the exact value "ar" selects the Arabic layout; any other value, or null, falls
        // through to English.
        if (saveLocalStr == "ar") {
            holder.mName.gravity = Gravity.RIGHT
            holder.mName.text = item.entityNameAr
            holder.mDetailsImage.setImageResource(R.drawable.ic_keyboard_arrow_left)
        } else {
            // Gravity is set in both branches because holders are reused across rows.
            holder.mName.gravity = Gravity.LEFT
            holder.mName.text = item.entityNameEn
        }
        holder.view.setOnClickListener {
            listener.onListItemSelected(R.id.action_donation_to_details, item)
        }
        holder.mDetailsImage.setOnClickListener {
            listener.onListItemSelected(R.id.action_donation_to_details, item)
        }
    }
}
