/*
 * Feeds a selection list of account addresses. getView inflates ipa_select_layout only when no row
 * is recycled, keeps its views in a ViewHolder stored on the row's tag, and fills them from the
 * AccountVpaItem at that position plus a bank image from IPNCache. The lookup helpers search the
 * same items list by the ipa field, ignoring case, and updateBanks swaps the whole list and
 * redraws.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView

class IpaListAdapter(
    var context: Context,
    var items: ArrayList<AccountVpaItem>
) : BaseAdapter() {

    class ViewHolder(view: View) {
        var sender_ipa: OliveTextView = view.findViewById(R.id.sender_ipa)
        var sender_name: OliveTextView = view.findViewById(R.id.sender_name)
        var sender_thumbnail: ImageView = view.findViewById(R.id.item_thumbnail)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var view: View? = convertView
        var holder: ViewHolder? = null

        if (view == null) {
            val mInflater: LayoutInflater = LayoutInflater.from(context)
            view = mInflater.inflate(R.layout.ipa_select_layout, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            // A recycled row already carries the holder set on its tag when it was inflated, so
            // its views are not looked up again.
            holder = view.tag as ViewHolder
        }

        val item: AccountVpaItem = items.get(position)
        holder?.sender_ipa?.text = item.eIpa
        // takeLast returns the whole id when it has fewer than four characters.
        val bank = item.bankid.takeLast(4)
        // Example: accType "SAVINGS" with bankid ending "5678" gives the label "Savings •••5678".
        var acType = item.accType!!.lowercase()
        // Capitalized account type followed by the masked last four digits of the bank id
        acType = acType.substring(0,1).uppercase() + acType.substring(1)+" ${"\u2022".repeat(3)}$bank"
        holder?.sender_name?.text = acType

        // The image is found through the cached account for eIpa, by its bankId; without a bitmap
        // the generic bank icon is shown.
        val account = IPNCache.getInstance().findAccount(item.eIpa)
        if(IPNCache.getInstance().getImageFromBankId(account.bankId) != null) {
            holder?.sender_thumbnail?.setImageBitmap(IPNCache.getInstance().getImageFromBankId(account.bankId))
        } else {
            holder?.sender_thumbnail?.setImageResource(R.drawable.bank_ic)
        }


        return view as View
    }

    /**
     * Compares against ipa, not eIpa, ignoring case; returns 0 when nothing matches.
     */
    fun getIndexFromVpa(vpa: String): Int {
        for (i in 0..items.size - 1) {
            if (items.get(i).ipa.lowercase() == vpa.lowercase()) {
                return i
            }
        }
        return 0
    }

    /**
     * Returns the argument itself on a match, otherwise an empty string.
     */
    fun getValueFromVpa(vpa: String): String {
        for (i in 0..items.size - 1) {
            if (items.get(i).ipa.lowercase() == vpa.lowercase()) {
                return vpa
            }
        }
        return ""
    }

    fun updateBanks(beneList: ArrayList<AccountVpaItem>) {
        this.items = beneList
        notifyDataSetChanged();
    }


    override fun getItem(position: Int): Any {
        return items.get(position)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }
}
