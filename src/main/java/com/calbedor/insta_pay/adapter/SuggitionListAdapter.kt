/*
 * Shows suggestion strings as RecyclerView rows and passes a tapped row's string to the listener.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class SuggitionListAdapter(val context : Context,var listener: OnFragmentListItemSelectListener?,
                           var items : ArrayList<String?>)
    : RecyclerView.Adapter<SuggitionVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggitionVH {
        val vh : SuggitionVH

        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies its layout params.
        val v = LayoutInflater.from(context).inflate(R.layout.suggition_list_row, parent, false)
        vh = SuggitionVH(v)

        return vh
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SuggitionVH, position: Int) {
        val temp = items[position]

        holder.suggested_ipa!!.setText(temp)

        // temp is captured at bind time, so a recycled row reports its latest item, and a null
        // listener makes taps do nothing.
        holder.suggested_ipa.setOnClickListener {
            listener?.onListItemSelected(R.id.tv_suggestion_upi,temp)
        }
    }
}
