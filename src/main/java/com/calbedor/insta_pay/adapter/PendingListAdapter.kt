/*
 * Shows pending payment requests in a RecyclerView, one pending_list_row per PendingRequest, with
 * payer and payee addresses, the amount in EGP, and the initiated and expiry dates. A row gets a
 * highlight background when its txnId equals either the cached transaction's txnId or the stored
 * txnIdforTxnHighlight value, and only while the isThroughNotification flag is set. Tapping a card
 * clears both stored keys before notifying the listener with R.id.confirm, so rows bound
 * afterwards lose the highlight; the block button sends R.id.block.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.PendingRequest

class PendingListAdapter(
    var context: Context,
    var listener: OnFragmentListItemSelectListener?,
    var items: ArrayList<PendingRequest>
) : RecyclerView.Adapter<PendingVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingVH {
        val view = LayoutInflater.from(context).inflate(R.layout.pending_list_row, parent, false)
        return PendingVH(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PendingVH, position: Int) {
        val requestData = items.get(position)
        val transactionData = IPNCache.getInstance().getTransactionData()

        holder.sent_from.text = Utils.displayWithOutHandler(requestData.payerIpa)
        holder.received_to.text = Utils.displayWithOutHandler(requestData.payeeIpa)
        // The raw amount is trimmed before formatting and "EGP" is appended after a space.
        holder.requested_amount.text = "${Utils.formatCurrency(requestData.amount.orgValue.trim())} ${"EGP"}"
        holder.created_date.text = Utils.getFormattedDate(requestData.initiatedDate)
        holder.requested_date.text = Utils.getFormattedDate(requestData.expDate)

        // Highlight the request that was opened through a notification
        if (requestData.txnId == transactionData.txnId && DatabaseManager.getInstance().getBoolForKey("isThroughNotification")) {
            holder.card_click.setBackgroundResource(R.drawable.pending_transaction_highlight)
        } else if (requestData.txnId == DatabaseManager.getInstance().getStringForKey(
                "txnIdforTxnHighlight") && DatabaseManager.getInstance().getBoolForKey("isThroughNotification")) {
            holder.card_click.setBackgroundResource(R.drawable.pending_transaction_highlight)
        } else {
            // Clearing the background matters because a recycled row may still carry the highlight
            // from an earlier request.
            holder.card_click.background = null
        }

        holder.card_click.setOnClickListener {
            // With no listener the tap does nothing and the highlight keys stay set.
            if (listener != null) {
                DatabaseManager.getInstance().setValueForKey("isThroughNotification", false)
                DatabaseManager.getInstance().setValueForKey("txnIdforTxnHighlight","")
                listener!!.onListItemSelected(R.id.confirm, requestData)
            }
        }
        // Passes the whole request object rather than the position.
        holder.block.setOnClickListener { listener?.onListItemSelected(R.id.block, requestData) }
        // Under the Arabic locale the details arrow points left and the amount and address texts
        // are right-aligned.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            holder.imageDetails.setImageResource(R.drawable.ic_keyboard_arrow_left)
            holder.requested_amount.gravity = Gravity.RIGHT
            holder.sent_from.gravity = Gravity.RIGHT
            holder.received_to.gravity = Gravity.RIGHT
        }
    }

}
