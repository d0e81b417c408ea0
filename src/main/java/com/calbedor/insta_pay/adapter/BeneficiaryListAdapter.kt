/*
 * Shows a list of BeneIpa beneficiaries in a RecyclerView, one row per item, inflated from
 * beneficiary_list_row into a BeneListVH. The tabId given at construction picks which identifier
 * of each item fills the row's second text and which icon goes beside it, and any other tabId
 * falls back to the first non-empty identifier. When the stored "Saved Locale" is "ar", the texts
 * are aligned right. Delete and edit taps go to the listener with a view id naming the action,
 * together with the row's item.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.BeneIpa
import java.util.Locale

/**
 * getItemCount and onBindViewHolder read items directly, so rows only refresh after a change to
 * items if a matching RecyclerView notify call follows.
 */
class BeneficiaryListAdapter(
    val context: Context,
    var listener: OnFragmentListItemSelectListener,
    var items: ArrayList<BeneIpa>,
    var tabId: Int

) :
    RecyclerView.Adapter<BeneListVH>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneListVH {
        val view = LayoutInflater.from(context).inflate(R.layout.beneficiary_list_row, parent, false)
        return BeneListVH(view)
    }

    override fun onBindViewHolder(holder: BeneListVH, position: Int) {
        val ipa = items[position]

        with(holder.bene_name)
        {
            text = ipa.name
        }
        // Tabs 0 to 3 show the mobile number, IPA, account number and card number in that order,
        // whether or not that field is empty.
        if (tabId == 0) {
            holder.bene_ipa.text = Utils.displayWithOutHandler(ipa.mobileNumber)
            holder.tran_icon.setImageResource(R.drawable.ic_mobile)
        } else if (tabId == 1) {
            Utils.displayWithOutHandler(ipa.ipa).also { holder.bene_ipa.text = it }
            holder.tran_icon.setImageResource(R.drawable.ic_ipn)
            if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
                holder.bene_ipa.gravity = Gravity.RIGHT
            }
        } else if (tabId == 2) {
            holder.bene_ipa.text = Utils.displayWithOutHandler(ipa.accountNumber)
            holder.tran_icon.setImageResource(R.drawable.ic_account)
        } else if (tabId == 3) {
            holder.bene_ipa.text = Utils.displayWithOutHandler(ipa.cardNumber)
            holder.tran_icon.setImageResource(R.drawable.ic_meeza_orange)
        } else if (!TextUtils.isEmpty(ipa.ipa)) {
            holder.bene_ipa.text = Utils.displayWithOutHandler(ipa.ipa)
            holder.tran_icon.setImageResource(R.drawable.ic_ipn)
            if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
                holder.bene_ipa.gravity = Gravity.RIGHT
            }
        } else if (!TextUtils.isEmpty(ipa.mobileNumber)) {
            holder.bene_ipa.text = Utils.displayWithOutHandler(ipa.mobileNumber)
            holder.tran_icon.setImageResource(R.drawable.ic_mobile)
        } else if (!TextUtils.isEmpty(ipa.cardNumber)) {
            holder.bene_ipa.text = Utils.displayWithOutHandler(ipa.cardNumber)
            holder.tran_icon.setImageResource(R.drawable.ic_meeza_orange)
        } else if (!TextUtils.isEmpty(ipa.accountNumber)) {
            holder.bene_ipa.text = Utils.displayWithOutHandler(ipa.accountNumber)
            holder.tran_icon.setImageResource(R.drawable.ic_account)
        }
        if (tabId == 2) {
            // Show a leading "eg" country prefix in upper case
            if (holder.bene_ipa.text.startsWith("eg", true)) {
                // Reached only when the formatted text starts with "eg" in any case, so "eg0012"
                // becomes "EG0012" and the rest of the text is kept as is.
                val text = holder.bene_ipa.text.toString()
                val prefix = text.substring(0, 2).uppercase(Locale.ROOT)
                holder.bene_ipa.text = prefix + text.substring(2)
            }
        }
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            holder.bene_name.gravity = Gravity.RIGHT
        }
        // Each lambda captures the item bound here; starfav marks a delete and edit_fav an edit
        // for the listener.
        holder.delete.setOnClickListener {
            listener.onListItemSelected(R.id.starfav, ipa)
        }

        holder.edit.setOnClickListener {
            listener.onListItemSelected(R.id.edit_fav, ipa)
        }
    }
}
