/*
 * Shows each account as a card with its IPA, bank name, type line, bank logo and an optional
 * default tag. Three tap targets go to a shared listener, which gets the tapped account with a
 * resource id as the action code. The card reports accountItem, the mini-statement button reports
 * action_lock and refresh-balance reports action_unlock, so the listener must map these ids back
 * to actions.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.Account
import java.util.Locale

class AccountListAdapter (
    var context: Context,
    var  listener: OnFragmentListItemSelectListener,
    var items: ArrayList<Account>
) :RecyclerView.Adapter<AccountVH>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountVH {
        return AccountVH(LayoutInflater.from(context).inflate(R.layout.account_card_layout,parent,false))

    }
    override fun getItemCount(): Int {
        return items.size
    }
    fun getAllItems(): ArrayList<Account> {
        return items
    }
    /**
     * Replaces the held list reference and forces a full rebind of all cards.
     */
    fun updateList(items: ArrayList<Account>) {
        this.items  = items
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: AccountVH, position: Int) {
        val account = items[position]

        holder.psp_ipa!!.text = account.ipa
        holder.text_bank!!.text =  account.bankName
        // Capitalised account type followed by the last 8 characters of the masked number
        holder.ac_type!!.text = account.subAccType.substring(0,1).uppercase(Locale.ROOT) +
                account.subAccType.substring(1).lowercase(
                    Locale.ROOT
                ) + " " + account.maskedAccNo.substring(account.maskedAccNo.length - 8)
        // Without a cached bitmap for the bankId, the generic bank_ic icon is shown.
        if(IPNCache.getInstance().getImageFromBankId(account.bankId)!=null){

            holder.bank_logo.setImageBitmap(IPNCache.getInstance().getImageFromBankId(account.bankId))
        } else{
            holder.bank_logo.setImageResource(R.drawable.bank_ic)
        }
        // isGi matches "Y" case-insensitively, so "y" also shows the tag. Both branches set
        // visibility, so a recycled card never keeps the tag from the previous account.
        if(account.isGi.equals("Y",true)){
            holder.defaultTag.visibility = View.VISIBLE
        } else{
            holder.defaultTag.visibility = View.GONE
        }

        holder.home_acc_list.setOnClickListener {
            listener.onListItemSelected(R.id.accountItem, account)
        }
        holder.mini_statement.setOnClickListener {
            listener.onListItemSelected(R.id.action_lock, account)
        }
        holder.refresh_blc.setOnClickListener {
            listener.onListItemSelected(R.id.action_unlock, account)
        }

        // For the "ar" saved locale, the chevron is swapped to point left and all three texts are
        // right-aligned.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {

            holder.image_Arrow.setImageResource(R.drawable.ic_keyboard_arrow_left)
            holder.text_bank.gravity = Gravity.RIGHT
            holder.psp_ipa.gravity = Gravity.RIGHT
            holder.ac_type.gravity = Gravity.RIGHT
        }


    }
}
