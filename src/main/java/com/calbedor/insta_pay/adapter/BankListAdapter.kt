/*
 * Shows one row per IpnBanks entry, with the name picked by the saved locale and either the
 * decoded base64 logo or a default icon, and passes row taps to the listener. onCreateViewHolder
 * inflates a row, ViewHolderr finds its views once, and onBindViewHolder fills them for each
 * position.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.IpnBanks

class BankListAdapter(
    val context: Context,
    var listener: OnFragmentListItemSelectListener?,
    var items: ArrayList<IpnBanks>
) : RecyclerView.Adapter<BankListAdapter.ViewHolderr>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderr {
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.bank_list_row_adapter, parent, false)
        return ViewHolderr(rootView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolderr, position: Int) {
        val bank = items[position]
        // The locale is read on every bind; only the exact value "ar" gives the Arabic name, and
        // any other or missing value gives the English one.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            holder.bank_row.text = bank.arName
        } else {
            holder.bank_row.text = bank.enName
        }
        holder.bank_row.visibility = View.VISIBLE

        /** Set the bank logo, falling back to the default icon.  */
        val base64 = bank.logo
        if (base64 != null) {
            val bitMap = Utils.getImageFromBase64String(base64)
            // Keeps the text after the first comma, dropping a data-URI header; with no comma,
            // indexOf returns -1 and the whole string is kept.
            val imageName = base64.substring(base64.indexOf(",") + 1)
            if (!imageName.startsWith("[base64 logo data]")) {
                holder.bank_logo.setImageBitmap(bitMap)
            } else {
                holder.bank_row.visibility = View.VISIBLE
                holder.bank_logo.setImageResource(R.drawable.bank_ic)
            }
        } else {
            holder.bank_row.visibility = View.VISIBLE
            holder.bank_logo.setImageResource(R.drawable.bank_ic)
        }

        // Each bind sets a fresh listener, so a recycled row reports its current bank; taps are
        // ignored while listener is null.
        holder.bank_item.setOnClickListener {
            listener?.onListItemSelected(R.id.bank_item, bank)
        }

    }

    class ViewHolderr(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bank_row: TextView=itemView.findViewById(R.id.bank_row)
        var bank_logo:ImageView=itemView.findViewById(R.id.bank_logo)
        var bank_item: LinearLayout=itemView.findViewById(R.id.bank_item)

    }
}
