/*
 * Shows drawable resource ids as tappable images in a RecyclerView, one item_wallet_icon row per
 * id, and reports each tap to the optional listener with the image's view id and row position.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class WalletIconAdapter(
    val context: Context,
    var listener: OnFragmentListItemSelectListener?,
    var items: ArrayList<Int>
) : RecyclerView.Adapter<WalletIconAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView

        init {
            logo = view.findViewById(R.id.ivWalletLogo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(context).inflate(R.layout.item_wallet_icon, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Each entry in items goes to setImageResource, so it must be a drawable resource id.
        var data = items[position]
        holder.logo.setImageResource(data)
        // A null listener makes taps do nothing; the reported position is the one passed at bind
        // time.
        holder.logo.setOnClickListener { listener?.onListItemSelected(R.id.ivWalletLogo, position) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
