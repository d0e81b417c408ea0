/*
 * Binds TranHistory entries into recent-transaction rows and forwards row clicks to the listener
 * with the row's position and entry. Rows come from item_recent_transactions. Callers swap, append
 * to or clear the backing list through the public helpers, each of which sends the matching change
 * notification. Binding picks the counterparty from the payment action and the avatar from that
 * party's IPA suffix.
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
import com.calbedor.oliveipn.transport.model.TranHistory
import kotlin.text.endsWith

class RecentTransactionsBottomSheetAdapter(
    var context: Context,
    var listener: OnFragmentListItemSelectListener,
    var items: ArrayList<TranHistory>
) : RecyclerView.Adapter<RecentViewHolder>() {


    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_recent_transactions, parent, false)
        return RecentViewHolder(v)
    }

    // The bottom sheet shows at most five recent transactions
    public override fun getItemCount(): Int {
        // With eight entries only indexes 0 to 4 are bound; the rest stay in items unseen.
        return if (items.size <= 5) items.size else 5
    }

    fun getAllItems(): ArrayList<TranHistory> {
        return items
    }

    public fun updateList(list: ArrayList<TranHistory>) {
        // Keeps the caller's list itself, so the caller's later changes to it reach this adapter.
        this.items = list
        notifyDataSetChanged()
    }

     fun addNewData(newItems: ArrayList<TranHistory>) {
            // Read before addAll so the range starts at the old end: three entries plus two new
            // ones notify positions 3 and 4.
            val startPosition = items.size
            items.addAll(newItems)
            notifyItemRangeInserted(startPosition, newItems.size)
    }

     fun totalData(newItems: ArrayList<TranHistory>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clearData() {
        // Captured first, because clear drops the size to zero.
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    public override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        val item = items[position]

        holder.date.text = Utils.getFormattedDate(item.txnDate)

        holder.tran_amount.text = Utils.formatCurrency(item.amount.orgValue)+" EGP"

        var IPA: String
        // DEBIT rows name the payee and any other action names the payer; IPA holds that party's
        // address for the avatar choice.
        if (item.paymentAction!!.equals("DEBIT")) {
            holder.name.text = item.payeeName
            IPA = item.payeeIpa
        } else {
            IPA = item.payerIpa
            holder.name.text = item.payerName
        }
        val language = DatabaseManager.getInstance().getStringForKey("Saved Locale")
        if (language == "ar"){
            holder.name.gravity = Gravity.RIGHT
        }

        when {
            IPA.endsWith("@mobile.ipn") -> {
                holder.avatar.setImageResource(R.drawable.ic_mobile)
            }
            IPA.endsWith("@wallet.ipn") -> {
                holder.avatar.setImageResource(R.drawable.ic_wallet)
            }
            IPA.endsWith("@account.ipn") -> {
                holder.avatar.setImageResource(R.drawable.ic_account)
            }
            IPA.endsWith("@card.ipn") -> {
                holder.avatar.setImageResource(R.drawable.ic_meeza_orange)
            }
            else -> {
                holder.avatar.setImageResource(R.drawable.ic_ipn)
                // An unmatched suffix forces left alignment, even after the Arabic branch set it
                // right.
                holder.name.gravity = Gravity.LEFT

            }
        }

        holder.view.setOnClickListener {
            // The position is fixed when the row is bound.
            listener.onListItemSelected(position, item);
        }
    }


}
