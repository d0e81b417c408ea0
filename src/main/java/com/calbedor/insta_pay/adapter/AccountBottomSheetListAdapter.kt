/*
 * Binds accounts into the rows of a bottom-sheet list, each showing the account's IPA, its type
 * with the tail of the masked number and the bank logo. The three flags fixed at construction
 * decide which id a row tap reports to the listener. That lets one adapter serve account picking,
 * balance viewing and statement viewing, with the caller telling these apart by the id.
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

class AccountBottomSheetListAdapter(
        var context: Context,
        var listener: OnFragmentListItemSelectListener,
        var items: ArrayList<Account>,
        var isBalanceView: Boolean,
        var isStatementView: Boolean,
        var showLabel: Boolean
) : RecyclerView.Adapter<AccountViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.item_account_bottom_sheet, parent, false)
        return AccountViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getAllItems(): ArrayList<Account> {
        return items
    }

    /**
     * Swaps in the new list reference and redraws every row, since notifyDataSetChanged gives
     * RecyclerView no per-item changes.
     */
    fun updateList(items: ArrayList<Account>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = items[position]
        if(showLabel){
            holder.viewBalance.visibility = View.VISIBLE
        }
        // The type text below needs a non-empty subAccType and a maskedAccNo of at least 8
        // characters, or substring throws; "sAVINGS" with "XXXXXXXX1234" gives "Savings XXXX1234".
        holder.psp_ipa!!.text = account.ipa
        // Capitalised account type followed by the last 8 characters of the masked number
        holder.ac_type!!.text = account.subAccType.substring(0, 1).uppercase(Locale.ROOT) +
                account.subAccType.substring(1).lowercase(
                    Locale.ROOT
                ) + " " + account.maskedAccNo.substring(account.maskedAccNo.length - 8)
            // Uses the generic bank_ic drawable when the cache has no bitmap for this bankId.
            if(IPNCache.getInstance().getImageFromBankId(account.bankId)!=null){
                holder.bank_logo.setImageBitmap(IPNCache.getInstance().getImageFromBankId(account.bankId))
            } else{
                holder.bank_logo.setImageResource(R.drawable.bank_ic)
            }
        // The balance label always reports view_bal_wrapper, whatever the flags are.
        holder.viewBalance.setOnClickListener {
            listener.onListItemSelected(
                R.id.view_bal_wrapper,account
            )
        }
        // The flags are checked in the order showLabel, isBalanceView, isStatementView, and the
        // first true one picks the id; with all three false, the tap does nothing.
        holder.view.setOnClickListener {
            if(showLabel){
                listener.onListItemSelected(
                    R.id.home_acc_list,account
                )
            } else if(isBalanceView){
                listener.onListItemSelected(
                    R.id.view_bal_wrapper,
                    account
                )
            } else if(isStatementView){
                listener.onListItemSelected(
                    R.id.all,
                    account
                )
            }
        }

        // When the stored "Saved Locale" is "ar", the texts are right-aligned.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            holder.ac_type.gravity = Gravity.RIGHT
            holder.psp_ipa.gravity = Gravity.RIGHT
        }
    }
}
