/*
 * Fills each row of a RecyclerView with one TranHistory record taken from a list that the adapter
 * holds and changes in place. addNewData appends to that list and clearData empties it, and each
 * sends a ranged notification so only the affected rows redraw. getItemCount reads the list's
 * size. onBindViewHolder turns a record's status, payment direction, remarks and IPA suffix into
 * the row's texts, icons, colours and alignment, and it reads the stored locale to right-align
 * rows for "ar". A tap reports the row's position and record to the listener given at
 * construction.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory.Adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.utils.Constants
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.TranHistory
import java.util.Locale

/**
 * The items list passed in is the adapter's own data, and any outside change to that same list
 * must be followed by a notify call to keep rows in step.
 */
class TranHistoryAdapter(
    var context: Context,
    var listener: OnFragmentListItemSelectListener,
    var items: ArrayList<TranHistory>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Returns the live list, not a copy, so edits made through it skip the adapter's notify calls.
     */
    val allItems: ArrayList<TranHistory> // Getter
        get() = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.tran_history_row_adapter, parent, false)
        return ViewHolder(view)
    }

    // Methods for updating data
    // Method for Adding data to adapter
    fun addNewData(remainingTransactions: ArrayList<TranHistory>) {
        // The size is read before addAll so the notified range starts at the first new row. With
        // 20 rows and 10 new ones, positions 20 to 29 are notified as inserted.
        val initialSize: Int = items.size
        items.addAll(remainingTransactions)
        notifyItemRangeInserted(initialSize, remainingTransactions.size)
    }

    // Method for clearing the data
    fun clearData() {

        if (items != null) {
            // The count is taken before clear so the removal range covers every old row. With 30
            // rows, positions 0 to 29 are reported removed.
            val size = items.size
            items.clear()
            notifyItemRangeRemoved(0, size) // Notify removal instead of full refresh
        }
    }

   override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        val tranHistory: TranHistory = items[pos] // Get data object at position 'pos'

       holder.ipa.text = Utils.displayWithOutHandler(tranHistory.payeeIpa)
        holder.date.text = Utils.getFormattedDate(tranHistory.txnDate)
        holder.tran_status.text = tranHistory.status
       holder.name.text = tranHistory.payeeName
       holder.name.visibility = View.VISIBLE

       // Status text colour and badge tint per transaction status
       if(tranHistory.status == "FAILURE") {
            holder.tran_status.text = context.getString(R.string.failed)
            holder.tran_status.setTextColor(0xFFEC2F5D.toInt())
            holder.tran_status.background.setTint(0xFFFCBCD4.toInt())
        }else if(tranHistory.status == "SUCCESS"){
            holder.tran_status.text = context.getString(R.string.successful)
            holder.tran_status.setTextColor(0xFF00CFB0.toInt())
            holder.tran_status.background.setTint(0xFFC1F8EF.toInt())
        }else {
            holder.tran_status.text = context.getString(R.string.pending_status)
            holder.tran_status.setTextColor(0xFFF2A22A.toInt())
            holder.tran_status.background.setTint(0xFFFFECC8.toInt())
        }

        holder.tran_amount.text = "${Utils.formatCurrency(tranHistory.amount.orgValue)} ${"EGP"}"
        val payeeIpa: String

        // For "DEBIT" the row shows the payee and a send icon, and any other action shows the
        // payer and a collect icon. payeeIpa keeps whichever IPA was shown, and the suffix checks
        // below use it.
        if (tranHistory.paymentAction == "DEBIT") {
            holder.ipa.text = Utils.displayWithOutHandler(tranHistory.payeeIpa)
            holder.tran_icon.setImageResource(R.drawable.ic_send_circle)
            payeeIpa = tranHistory.payeeIpa
        } else {
            holder.ipa.text = Utils.displayWithOutHandler(tranHistory.payerIpa)
            holder.tran_icon.setImageResource(R.drawable.ic_collect_circle)
            payeeIpa = tranHistory.payerIpa
        }

        // Remarks are split on dashes. When the first part matches DONATION ignoring case, the
        // name line is hidden and the second part, if present, replaces the IPA text. For
        // "Donation-Food Bank" the row shows "Food Bank", and for a bare "DONATION" the IPA text
        // stays.
        if (!TextUtils.isEmpty(tranHistory.remarks) && tranHistory.remarks.split("-")[0].equals(
                Constants.DONATION,
                true
            )
        ) {
            holder.name.visibility = View.GONE
            tranHistory.remarks.split("-").getOrNull(1)?.let { holder.ipa.text = it }
        }

        when {
            // Branches are tried top to bottom and the first matching suffix wins, so only IPAs
            // with none of these suffixes reach else.
            payeeIpa.endsWith(Constants.MEEZA_PAY_IPN) -> {
                holder.imageview_idendity.setImageResource(R.drawable.ic_mobile)
            }

            payeeIpa.endsWith(Constants.WALLET_IPN) -> {
                holder.imageview_idendity.setImageResource(R.drawable.ic_mobile)
            }

            payeeIpa.endsWith(Constants.MEEZA_DIGITAL_IPN) -> {
                holder.imageview_idendity.setImageResource(R.drawable.ic_wallet)
            }

            payeeIpa.endsWith(Constants.ACCOUNT_IPN) -> {
                if (payeeIpa.startsWith(Constants.EG, true)) {
                    val text = holder.ipa.text.toString()
                    // For IPAs that start with "eg" in any case, the first two characters of the
                    // shown text are uppercased, so "eg0123" becomes "EG0123".
                    val first2 = text.substring(0, 2).uppercase(Locale.ROOT)
                    val fromIndex = text.substring(2)
                    holder.ipa.text = first2 + fromIndex
                }
                holder.imageview_idendity.setImageResource(R.drawable.ic_account)
                if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
                    holder.ipa.gravity = Gravity.RIGHT
                }
            }

            payeeIpa.endsWith(Constants.CARD_IPN) -> {
                holder.imageview_idendity.setImageResource(R.drawable.ic_meeza_orange)
            }

            else -> {
                holder.imageview_idendity.setImageResource(R.drawable.ic_ipn)
                if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
                    holder.ipa.gravity = Gravity.RIGHT
                }
            }
        }

        // When the stored locale is "ar", the detail arrow points left and the date, amount and
        // name are right-aligned. Otherwise the name is left-aligned.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            holder.imageDetails.setImageResource(R.drawable.ic_keyboard_arrow_left)
            holder.date.gravity = Gravity.RIGHT
            holder.tran_amount.gravity = Gravity.RIGHT
            holder.name.gravity = Gravity.RIGHT
        } else {
            holder.name.gravity = Gravity.LEFT
        }

        // The click passes the position and record captured when this row was bound.
        holder.view.setOnClickListener { view: View? ->
            listener.onListItemSelected(
                pos, tranHistory
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
