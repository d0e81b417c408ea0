/*
 * Lists Account rows in a RecyclerView so the user can pick one account. Each row shows one of two
 * layouts: a read-only line with the account's IPA, or a radio button for accounts without an IPA.
 * The adapter keeps one selected position. Each bind copies it into the Account's isChecked flag
 * and into the radio's check icon. Tapping a radio reports adapterIndex and the account to the
 * listener, then marks that position selected and redraws every row. resetSelection clears the
 * selection.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.Account

/**
 * adapterIndex defaults to -1 and is handed back unchanged with every selection, so the listener
 * can tell this list apart from others that share it.
 */
class SelectAccountListAdapter(
    val context: Context,
    var listener: OnFragmentListItemSelectListener?,
    var items: ArrayList<Account>,
    var adapterIndex: Int = -1
) :
    RecyclerView.Adapter<SelectAccountListAdapter.AccountViewHolderr>() {
    /**
     * -1 means no row is selected; no position equals it, so every radio binds unchecked.
     */
    var selectedPostions: Int = -1

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rebinding every row with no selection also sets each bound Account's isChecked back to
     * false.
     */
    fun resetSelection(){
        selectedPostions = -1
        notifyDataSetChanged()

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolderr {
        val view =
            LayoutInflater.from(context).inflate(R.layout.select_account_row, parent, false)
        return AccountViewHolderr(view)
    }

    override fun onBindViewHolder(holder: AccountViewHolderr, position: Int) {
        val account = items[position]
        holder.account_radio.isChecked =
            position == selectedPostions

        // The selection overwrites the Account's isChecked flag on every bind; with
        // selectedPostions 2, binding rows 0 to 3 leaves only items[2].isChecked true.
        account.isChecked = holder.account_radio!!.isChecked
        // Each row starts from the unchecked icon; the icon is set again once the check state is
        // settled below.
        holder.account_radio.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_checkbox_uncheck,
            0
        )


        // Rows with a non-empty IPA show ipa_layout and hide the radio. Only rows without an IPA
        // can be selected. An account its bank enrols by internet-banking credentials (IBC) shows as an account.
        if (account.accounttype == "ACCOUNT" || account.accounttype == "IBC") {
            if (!TextUtils.isEmpty(account.getIpa())){
                holder.radio_layout.visibility = View.GONE
                holder.ipa_layout.visibility = View.VISIBLE
                // Shows the last eight characters of the masked number, so maskedAccNo must be
                // non-null and at least eight long; a 12-character value keeps characters 4 to 11.
                holder.account_no.text = account.maskedAccNo!!.substring(account.maskedAccNo!!.length-8)
                holder.ipa.text = account.ipa
                holder.acc_type.text = account.subAccType

            }else{
                holder.radio_layout.visibility = View.VISIBLE
                holder.ipa_layout.visibility = View.GONE
                holder.ac_type.text = account.subAccType
                holder.account_radio.text =account.subAccType +" "+ account.maskedAccNo!!.substring(account.maskedAccNo!!.length-8)
                holder.customer_name.text = account.name
            }
        }else if (!TextUtils.isEmpty(account.accounttype) && account.accounttype!!.equals("WALLET")) {
            if (!TextUtils.isEmpty(account.getIpa())){
                holder.radio_layout.visibility = View.GONE
                holder.ipa_layout.visibility = View.VISIBLE
                holder.account_no.text = account.getAccDesc()
                holder.ipa.text = account.ipa
                holder.acc_type.text = account.subAccType

            }else{
                holder.radio_layout.visibility = View.VISIBLE
                holder.ipa_layout.visibility = View.GONE
                // The name slot is hidden but still filled, as is ac_type, with the mobile number
                // stored under "mobile_number".
                holder.customer_name.visibility = View.INVISIBLE
                holder.account_radio.text =account.subAccType +" "+ account.getAccDesc()
                holder.customer_name.text =  DatabaseManager.getInstance().getStringForKey("mobile_number")
                holder.ac_type.text =  DatabaseManager.getInstance().getStringForKey("mobile_number")
            }
        }else if (!TextUtils.isEmpty(account.accounttype) && account.accounttype!!.equals("CARD")) {
            if (!TextUtils.isEmpty(account.getIpa())){
                holder.radio_layout.visibility = View.GONE
                holder.ipa_layout.visibility = View.VISIBLE
                holder.account_no.text = account.maskedAccNo!!.substring(account.maskedAccNo!!.length-8)
                holder.ipa.text = account.ipa
                holder.acc_type.text = account.subAccType

            }else{
                holder.radio_layout.visibility = View.VISIBLE
                holder.ipa_layout.visibility = View.GONE
                holder.ac_type.text = account.subAccType
                holder.account_radio.text =account.subAccType +" "+ account.maskedAccNo!!.substring(account.maskedAccNo!!.length-8)
                holder.customer_name.text = account.name
            }
        }



        // The icon mirrors the flag: ic_checked only for the selected row.
        holder.account_radio.isChecked = account.isChecked
        if (account.isChecked)
            holder.account_radio.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_checked,
                0
            )
        else
            holder.account_radio.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_checkbox_uncheck,
                0
            )


        // position is the value captured at bind time. notifyDataSetChanged only schedules a
        // rebind, so assigning selectedPostions after it still takes effect when the rows redraw.
        // listener must be non-null by the time a row is tapped.
        holder.account_radio.setOnClickListener {
            listener!!.onListItemSelected(adapterIndex, items[position])
            notifyDataSetChanged()
            selectedPostions = position
        }



    }


    /**
     * Looks up every row view once at creation, so binding only sets text, visibility and icons.
     */
    class AccountViewHolderr(val view: View) : RecyclerView.ViewHolder(view) {
        val ac_type: OliveTextView = view.findViewById(R.id.ac_type)
        val account_radio: RadioButton = view.findViewById(R.id.account_radio)
        val radio_layout: LinearLayout = view.findViewById(R.id.radio_layout)
        val ipa_layout: LinearLayout = view.findViewById(R.id.ipa_layout)
        val account_no: OliveTextView = view.findViewById(R.id.account_no)
        val ipa: OliveTextView = view.findViewById(R.id.ipa)
        val acc_type: OliveTextView = view.findViewById(R.id.acc_type)
        val customer_name: OliveTextView = view.findViewById(R.id.customer_name)
    }
}
