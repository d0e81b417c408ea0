/*
 * Shows a user's saved bills in a RecyclerView and, when the wrapper's key is "Bills", lets the
 * user tick up to nine bills for selection. The constructor seeds a selection list with bills that
 * are already checked, usable and current. onBindViewHolder fills each row and wires its clicks to
 * the row and checkbox handlers. Those handlers change the bill's isChecked flag, the checkbox
 * drawable and the shared selection list, then hand the whole list to the listener. Rows for bills
 * whose service is unavailable or needs an update show an action label that reports the bill with
 * a distinct numeric code.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.SavedBillsList
import com.calbedor.insta_pay.utils.setLogo
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq

/**
 * favBillsLists.key picks the mode: "Bills" gives selectable rows with checkboxes, and any other
 * key gives plain rows whose click passes the bill straight to the listener.
 */
class SavedBillsAdapter(private val context: Context, private val favBillsLists: SavedBillsList, private val listener: OnFragmentListItemSelectListener) : RecyclerView.Adapter<SavedBillsAdapter.SavedBillsViewHolder>() {
    /**
     * Holds the bills currently ticked in "Bills" mode. The same instance is handed to the
     * listener on every change, so the listener sees later changes to it too.
     */
    private val mutableList: MutableList<MyBillsReq> = ArrayList()
    private var lang: String = ""


    var isSelectedAll = false;

    /**
     * Seeds the selection from the incoming data so that pre-checked bills count toward the
     * nine-bill limit. Only available bills that need no update qualify; for example, a bill with
     * isChecked set but isUpdateRequired true is left out.
     */
    init {
        mutableList.clear()
        if (favBillsLists.key == "Bills") {
            favBillsLists.billsList.forEach { reqData ->
                if (reqData.isServiceAvailable && !reqData.isUpdateRequired){
                    if(reqData.isChecked)
                        mutableList.add(reqData)

                }
            }
        }

        // Read once at construction, so a language change only affects rows after a new adapter is
        // made.
        lang = if (Utils.isArabic()) "AR" else "EN"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedBillsViewHolder {
        val mInflater = LayoutInflater.from(context)
        return SavedBillsViewHolder(mInflater.inflate(R.layout.recent_bills_single_item_adapter, parent, false))
    }

    override fun getItemCount(): Int {
        // Each time RecyclerView asks for the count, the full list size (not the selection size)
        // is reported to the listener under code 1.
        listener.onListItemSelected(1, favBillsLists.billsList.size)
        return favBillsLists.billsList.size
    }

    override fun onBindViewHolder(holder: SavedBillsViewHolder, position: Int) {

        // Aligns the row's text to the reading direction. Any value other than "AR" or "EN" leaves
        // the gravity as inflated.
        when {
            lang.equals("AR") -> {
                holder.billFavName.gravity = Gravity.RIGHT
                holder.billFavId.gravity = Gravity.RIGHT
                holder.billFavCheckBox.gravity = Gravity.RIGHT
                holder.billFavAmount.gravity = Gravity.RIGHT
            }

            lang.equals("EN") -> {
                holder.billFavName.gravity = Gravity.LEFT
                holder.billFavId.gravity = Gravity.LEFT
                holder.billFavCheckBox.gravity = Gravity.LEFT
                holder.billFavAmount.gravity = Gravity.LEFT
            }
        }

        if (favBillsLists.key == "Bills") {
            holder.billFavCheckBox.visibility = VISIBLE
            val data = favBillsLists.billsList[position] as MyBillsReq
            holder.billFavName.text = data.billName
            // Shows the value of the entry whose key equals "billingAccount" in any letter case.
            // If several entries match, the last one wins.
            data.billServiceParam.forEach {
                if (it.key.toString().equals("billingAccount", ignoreCase = true)) {
                    holder.billFavId.text = it.value.toString()
                }
            }

            // The checkbox state and drawable come from the bill's own isChecked flag. This keeps
            // recycled rows showing the right state.
            if (data.isServiceAvailable) {
                if (!data.isUpdateRequired) {
                    holder.billFavCheckBox.isChecked = data.isChecked
                    holder.billFavCheckBox.setButtonDrawable(if (data.isChecked) R.drawable.ic_checked else R.drawable.ic_checkbox_uncheck)
                    // Every bind of a selectable row sends the current selection again. The
                    // listener therefore gets the list repeatedly while scrolling, not only on
                    // clicks.
                    listener.onListItemSelected(R.id.iv_bill_fav_logo, mutableList)
                }

            }

            setLogo(context, holder.billFavLogo, data.logoUrl, R.drawable.ic_bill_high_res)

            // An unavailable service hides the checkbox and shows an edit/delete label. Tapping
            // the label reports the bill with code 1919, which tells the listener it is the
            // unavailable case.
            if (!data.isServiceAvailable) {
                holder.billFavCheckBox.visibility = GONE
                holder.billDetails.visibility = VISIBLE
                holder.serviceDetails.visibility = VISIBLE

                holder.billDetails.setTextColor(ContextCompat.getColor(context, R.color.orange))
                holder.serviceDetails.setTextColor(ContextCompat.getColor(context, R.color.light_red_text_color))
                holder.billDetails.text = context.resources.getString(R.string.edit_delete)
                holder.serviceDetails.text = context.resources.getString(R.string.services_unavailable_text)


                holder.billDetails.setOnClickListener {
                    listener.onListItemSelected(R.id.details_tv, 1919, data)
                }
            } else {
                // An available bill needing an update instead shows an update label and reports
                // code 2020. A bill needing neither hides both labels, so only the checkbox
                // remains.
                if (!data.isUpdateRequired) {
                    holder.billDetails.visibility = GONE
                    holder.serviceDetails.visibility = GONE
                } else {
                    holder.billFavCheckBox.visibility = GONE
                    holder.billDetails.visibility = VISIBLE
                    holder.serviceDetails.visibility = VISIBLE

                    holder.billDetails.setTextColor(ContextCompat.getColor(context, R.color.orange))
                    holder.serviceDetails.setTextColor(ContextCompat.getColor(context, R.color.darkPurple1))
                    holder.billDetails.text = context.resources.getString(R.string.btn_update)
                    holder.serviceDetails.text = context.resources.getString(R.string.bill_update_required)


                    holder.billDetails.setOnClickListener {
                        listener.onListItemSelected(R.id.details_tv, 2020, data)
                    }
                }
            }
            // A tap on the row and a tap on the checkbox both toggle selection. They share the
            // same rules through the two handlers below.
            holder.itemView.setOnClickListener {
                onBillItemClick(data, holder)
            }
            holder.billFavCheckBox.setOnClickListener {
                onBillCheckBoxClick(data, holder)
            }
        } else {
            // Outside "Bills" mode the checkbox is always hidden and nothing is added to the
            // selection list.
            val data = favBillsLists.billsList[position] as MyBillsReq

            holder.billFavName.text = data.billName
            holder.billFavCheckBox.visibility = GONE

            data.billServiceParam.forEach {

                if (it.key.toString().equals("billingAccount", ignoreCase = true)) {
                    holder.billFavId.text = it.value.toString()
                }
            }
            setLogo(context, holder.billFavLogo, data.logoUrl, R.drawable.ic_bill_high_res)

            // In this mode the row click hands the single bill to the listener, keyed by the
            // layout id, instead of toggling a selection.
            holder.itemView.setOnClickListener {
                listener.onListItemSelected(R.id.fav_bill_layout, data)
            }

            // Uses the same two label cases and codes as "Bills" mode: 2020 when an update is
            // required and 1919 when the service is unavailable.
            if (data.isServiceAvailable) {

                if (data.isUpdateRequired) {
                    holder.billFavCheckBox.visibility = GONE
                    holder.billDetails.visibility = VISIBLE
                    holder.serviceDetails.visibility = VISIBLE

                    holder.billDetails.setTextColor(ContextCompat.getColor(context, R.color.orange))
                    holder.serviceDetails.setTextColor(ContextCompat.getColor(context, R.color.darkPurple1))
                    holder.billDetails.text = context.resources.getString(R.string.btn_update)
                    holder.serviceDetails.text = context.resources.getString(R.string.bill_update_required)

                    holder.billDetails.setOnClickListener {
                        listener.onListItemSelected(R.id.details_tv, 2020, data)
                    }

                } else {
                    holder.billDetails.visibility = GONE
                    holder.serviceDetails.visibility = GONE
                }

            } else {
                holder.billFavCheckBox.visibility = GONE
                holder.billDetails.visibility = VISIBLE
                holder.serviceDetails.visibility = VISIBLE

                holder.billDetails.setTextColor(ContextCompat.getColor(context, R.color.orange))
                holder.serviceDetails.setTextColor(ContextCompat.getColor(context, R.color.light_red_text_color))
                holder.billDetails.text = context.resources.getString(R.string.edit_delete)
                holder.serviceDetails.text = context.resources.getString(R.string.services_unavailable_text)

                holder.billDetails.setOnClickListener {
                    listener.onListItemSelected(R.id.details_tv, 1919, data)
                }

            }
        }
    }

    /**
     * Toggles a bill when its row is tapped. Bills that are unavailable or need an update are
     * ignored. Checking adds the bill to the selection list and unchecking removes it, while
     * keeping isChecked and the drawable in step with the list.
     */
    private fun onBillItemClick(reqData: MyBillsReq, holder: SavedBillsViewHolder) {
        if (reqData.isServiceAvailable) {
            if (!reqData.isUpdateRequired) {
                if (!reqData.isChecked) {
                    // Caps the selection at nine bills. With 8 selected, size 8 is not above 8, so
                    // the bill is added and the size becomes 9. With 9 selected, 9 > 8, so a toast
                    // built from the format string with 9 is shown and nothing changes.
                    if (mutableList.size > 8) {
                        val maxlimit = String.format(context.resources.getString(R.string.bill_selected_limit), 9)
                        DialogUtil.showToast(context, maxlimit)
                    } else {
                        reqData.isChecked = true
                        holder.billFavCheckBox.setButtonDrawable(R.drawable.ic_checked)
                        mutableList.add(reqData)
                    }
                    // Runs after both the add and the refusal, so the listener gets the list even
                    // when it did not change.
                    listener.onListItemSelected(R.id.iv_bill_fav_logo, mutableList)

                } else {
                    reqData.isChecked = false
                    holder.billFavCheckBox.setButtonDrawable(R.drawable.ic_checkbox_uncheck)
                    mutableList.remove(reqData)
                    listener.onListItemSelected(R.id.iv_bill_fav_logo, mutableList)

                }
            }
        }
    }

    /**
     * Follows the same rules as onBillItemClick, but here the CheckBox has already toggled its own
     * checked state before this runs.
     */
    private fun onBillCheckBoxClick(reqData: MyBillsReq, holder: SavedBillsViewHolder) {
        if (reqData.isServiceAvailable) {
            if (!reqData.isUpdateRequired) {
                if (!reqData.isChecked) {
                    if (mutableList.size > 8) {
                        // The tap has just set the box's checked state, so it is reset to keep the
                        // view matching the refused selection.
                        holder.billFavCheckBox.isChecked = false
                        val maxlimit = String.format(context.resources.getString(R.string.bill_selected_limit), 9)
                        DialogUtil.showToast(context, maxlimit)
                    } else {
                        reqData.isChecked = true
                        holder.billFavCheckBox.setButtonDrawable(R.drawable.ic_checked)
                        mutableList.add(reqData)
                    }
                    listener.onListItemSelected(R.id.iv_bill_fav_logo, mutableList)

                } else {
                    reqData.isChecked = false
                    holder.billFavCheckBox.setButtonDrawable(R.drawable.ic_checkbox_uncheck)
                    mutableList.remove(reqData)
                    listener.onListItemSelected(R.id.iv_bill_fav_logo, mutableList)

                }
            }
        }
    }

    /**
     * Looks up every view of the recent_bills_single_item_adapter layout once per holder. Only
     * some of them are set by onBindViewHolder.
     */
    inner class SavedBillsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val billFavLogo: ImageView = itemView.findViewById(R.id.iv_bill_fav_logo)
        val billFavSideDropLogo: ImageView = itemView.findViewById(R.id.iv_bill_fav_side_drop)
        val billFavName: OliveTextView = itemView.findViewById(R.id.favourite_name_text_view)
        val billFavId: OliveTextView = itemView.findViewById(R.id.favourite_id_text_view)
        val billFavDate: OliveTextView = itemView.findViewById(R.id.favourite_date_text_view)
        val billFavAmount: OliveTextView = itemView.findViewById(R.id.tv_bill_fav_amount)
        val billDetails: OliveTextView = itemView.findViewById(R.id.details_tv)
        val serviceDetails: OliveTextView = itemView.findViewById(R.id.bill_service_details)
        val billFavCheckBox: CheckBox = itemView.findViewById(R.id.checkbox_fav_bill)
        val favBillLayout: ConstraintLayout = itemView.findViewById(R.id.fav_bill_layout)
    }

    fun selectAll(isSelected: Boolean){

    }
}
