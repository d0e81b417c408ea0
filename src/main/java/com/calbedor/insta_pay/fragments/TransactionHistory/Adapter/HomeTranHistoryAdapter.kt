/*
 * Shows a short transaction history list on the home screen as RecyclerView rows, with each
 * TranHistory turned into one row in onBindViewHolder. Binding picks the status chip from status
 * and description, and picks which side's address and name to show from paymentAction. The suffix
 * of that address chooses the identity icon, and mobile or wallet numbers may be swapped for a
 * device contact name. Donation remarks can override the shown text, and alignment follows the
 * saved locale. Taps go to the listener, updateList swaps in a new list, and clearData empties the
 * current one in place.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory.Adapter

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.TranHistory
import java.util.Locale

/**
 * items is held by reference, so clearData empties the same ArrayList object the caller passed in
 * or last handed to updateList.
 */
class HomeTranHistoryAdapter(var context: Context, var listener: OnFragmentListItemSelectListener, var items: ArrayList<TranHistory>) : RecyclerView.Adapter<HomeTransViewHolder>() {


    override fun getItemCount(): Int {
        // the home list shows at most five entries
        return if (items.size <= 5) items.size else 5
    }

    /**
     * Returns the whole backing list, not capped at five like getItemCount.
     */
    fun getAllItems(): ArrayList<TranHistory> {
        return items
    }

    fun updateList(list: ArrayList<TranHistory>) {
        items = list
        notifyDataSetChanged()
    }

    fun clearData() {
        // The count is read before clearing because itemCount would report 0 afterwards; with 8
        // items it is 5, so rows 0 to 4, the ones on screen, are removed.
        val size: Int = itemCount
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Returns the display name of the first contact matching the number, or an empty string when
     * none matches.
     */
    fun getContactName(phoneNumber: String?): String {
        var uri = ContactsContract.Contacts.CONTENT_FILTER_URI
        val projection = arrayOf(ContactsContract.CommonDataKinds.Identity.DISPLAY_NAME)
        try {
            val c = Class.forName("android.provider.ContactsContract\$PhoneLookup")
            // The PhoneLookup filter URI is read by reflection; since the field is static, the
            // argument to get is ignored, and on any failure the Contacts filter URI stays in use.
            uri = c.getField("CONTENT_FILTER_URI")[uri] as Uri
        } catch (e: Exception) {
        }


        // encode the phone number and build the filter URI
        val lookupUri = Uri.withAppendedPath(uri, Uri.encode(phoneNumber))

        // A null cursor throws at the !! below, and the only caller here runs this inside a try
        // that swallows exceptions.
        val cursor = context.contentResolver.query(lookupUri, projection, null, null, null) // query time
        // Stays empty when no contact matches, and the caller then keeps the address text.
        var contactName = ""
        if (cursor!!.moveToFirst()) {
            contactName = cursor.getString(0) // 0 is the index of display_name given in the projection
        }
        cursor.close()
        return contactName
    }

    override fun onBindViewHolder(holder: HomeTransViewHolder, position: Int) {
        val tranHistory: TranHistory = items!![position]

        holder.ipa.text = Utils.displayWithOutHandler(tranHistory.payeeIpa)
        holder.date.text = Utils.getFormattedDate(tranHistory.txnDate)
        holder.tran_status.text = tranHistory.status
        // Branch order matters: the "Deemed Success" check must come before plain SUCCESS or such
        // rows would show as successful; any status other than FAILURE or SUCCESS is shown as
        // pending.
        when {
            tranHistory.status.equals("FAILURE") -> { // failed
                holder.tran_status.text = context.getString(R.string.failed)
                holder.tran_status.setTextColor(0xFFEC2F5D.toInt())
                holder.tran_status.background.setTint(0xFFFCBCD4.toInt())
            }
            tranHistory.status.equals("SUCCESS") && tranHistory.description.equals("Deemed Success") -> {
                holder.tran_status.text = context.getString(R.string.pending_status)
                holder.tran_status.setTextColor(0xFFF2A22A.toInt())
                holder.tran_status.background.setTint(0xFFFFECC8.toInt())
            }
            tranHistory.status.equals("SUCCESS") -> { // successful

                holder.tran_status.text = context.getString(R.string.successful)
                holder.tran_status.setTextColor(0xFF00CFB0.toInt())
                holder.tran_status.background.setTint(0xFFC1F8EF.toInt())
            }
            else -> {
                holder.tran_status.text = context.getString(R.string.pending_status)
                holder.tran_status.setTextColor(0xFFF2A22A.toInt())
                holder.tran_status.background.setTint(0xFFFFECC8.toInt())
            }
        }
        holder.tran_amount.text = Utils.formatCurrency(tranHistory.amount.orgValue).toString() + " EGP"


        // Holds the payee address for DEBIT rows and the payer address for every other row; the
        // icon and contact lookup below use it.
        val payerIpa: String
        when {
            tranHistory.paymentAction.equals("DEBIT") -> {
                holder.ipa.text = Utils.displayWithOutHandler(tranHistory.payeeIpa)
                holder.tran_icon.setImageResource(R.drawable.ic_send_circle)
                if (tranHistory.payeeName != null) {
                    holder.name.text = Utils.displayWithOutHandler( tranHistory.payeeName)
                }
                payerIpa = tranHistory.payeeIpa
                holder.transactionType.text = context.getString(R.string.send_money_label)
            }
            else -> {
                holder.ipa.text = Utils.displayWithOutHandler(tranHistory.payerIpa)
                holder.tran_icon.setImageResource(R.drawable.ic_collect_circle)
                payerIpa = tranHistory.payerIpa
                holder.name.text =Utils.displayWithOutHandler( tranHistory.payerName)
                holder.transactionType.text = context.getString(R.string.received_money_label)
            }
        }

        var customerNumber =""
        when {
            payerIpa.endsWith("@mobile.ipn") -> {
                holder.imageview_idendity.setImageResource(R.drawable.ic_mobile)
                customerNumber = payerIpa.replace("@mobile.ipn", "")

            }
            payerIpa.endsWith("@wallet.ipn") -> {
                holder.imageview_idendity.setImageResource(R.drawable.ic_wallet)
                customerNumber = payerIpa.replace("@wallet.ipn", "")
            }
            payerIpa.endsWith("@account.ipn") -> {
                // Works on the text already shown, not on payerIpa: when the address starts with
                // "eg" in any case, the first two shown characters are uppercased, turning "eg12…"
                // into "EG12…".
                val payeeIPA = holder.ipa.text.toString()
                if (payerIpa.startsWith("eg", true)) {
                    holder.ipa.text = payeeIPA.substring(
                        0,
                        2
                    ).uppercase(Locale.ROOT) + payeeIPA.substring(2)
                }
                holder.imageview_idendity.setImageResource(R.drawable.ic_account)

                if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
                    holder.ipa.gravity = Gravity.RIGHT
                    holder.name.gravity = Gravity.RIGHT
                } else {
                    holder.ipa.gravity = Gravity.LEFT
                    holder.name.gravity = Gravity.LEFT
                }
            }
            payerIpa.endsWith("@card.ipn") -> holder.imageview_idendity.setImageResource(R.drawable.ic_meeza_orange)
            else -> {
                holder.imageview_idendity.setImageResource(R.drawable.ic_ipn)

                if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
                    holder.ipa.gravity = Gravity.RIGHT
                    holder.name.gravity = Gravity.RIGHT
                } else {
                    holder.ipa.gravity = Gravity.LEFT
                    holder.name.gravity = Gravity.LEFT
                }
            }
        }

        // The contact lookup runs only when the cached permission flag is set; any exception
        // leaves the address text as it is.
        if(payerIpa.endsWith("@mobile.ipn") || payerIpa.endsWith("@wallet.ipn")){
            try {
                if(IPNCache.getInstance().isContactPermissionAvailable){
                    val contactName = getContactName(customerNumber)
                    if (contactName.isNotEmpty()) {
                        holder.ipa.text = contactName
                    }
                }
            } catch (e:Exception){

            }
        }

        // For Arabic, the details arrow points left and date, amount and name are right-aligned.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            holder.imageDetails.setImageResource(R.drawable.ic_keyboard_arrow_left)
            holder.date.gravity = Gravity.RIGHT
            holder.tran_amount.gravity = Gravity.RIGHT
            holder.name.gravity = Gravity.RIGHT
        }

        // The listener gets -1 as the position together with the bound item.
        holder.view.setOnClickListener { listener.onListItemSelected(-1, tranHistory) }

        // Remarks such as "DONATION-Fund" show "Fund" in place of the address; the text is split
        // on every dash, so only the part between the first and second dash is used.
        if (!TextUtils.isEmpty(tranHistory.remarks)) {
            val value = tranHistory.remarks!!.split("-")[0]
            if (value.equals("DONATION", ignoreCase = true)) {
                tranHistory.remarks!!.split("-").getOrNull(1)?.let { holder.ipa.text = it }
            }
        }

        // Runs last on every bind, so ipa and name alignment always follows the locale, whatever
        // the branches above set.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            holder.ipa.gravity = Gravity.RIGHT
            holder.name.gravity = Gravity.RIGHT
        } else {
            holder.ipa.gravity = Gravity.LEFT
            holder.name.gravity = Gravity.LEFT
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTransViewHolder {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself.
        return HomeTransViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_transaction_history, parent, false))
    }
}
