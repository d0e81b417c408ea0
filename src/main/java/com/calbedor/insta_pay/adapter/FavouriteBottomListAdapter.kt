/*
 * A RecyclerView adapter that lists saved beneficiaries, each row showing a name plus one
 * identifier and a matching icon picked by tabId. onCreateViewHolder records the identifier view's
 * layout gravity in ipaGravity, and each bind resets the view to that value before locale rules
 * may switch it to RIGHT. The "Saved Locale" value from DatabaseManager is read during binding,
 * and a row click passes its BeneIpa to the listener.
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

class FavouriteBottomListAdapter(val context: Context, var listener: OnFragmentListItemSelectListener, var items: ArrayList<BeneIpa>, var tabId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Default gravity of bene_ipa as inflated from item_favourites; starts as NO_GRAVITY until the
     * first holder is created.
     */
    private var ipaGravity = Gravity.NO_GRAVITY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var inflater = LayoutInflater.from(context)

        var view = inflater.inflate(R.layout.item_favourites, parent, false)

        var holder = FavouriteViewHolder(view)
        // Read before any bind has changed the view, so it holds the layout's own gravity.
        ipaGravity = holder.bene_ipa.gravity

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders here come only from onCreateViewHolder, which always builds a
        // FavouriteViewHolder, so this cast holds.
        onBindViewHolder(holder as FavouriteViewHolder, position)
    }

    fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        var model = items[position]

        holder.bene_list.setBackgroundResource(R.color.white)
        holder.bene_name.text = model.name
        // Reset first because tab 1 and the fallback branch may set RIGHT, and a recycled view
        // would otherwise keep it.
        holder.bene_ipa.gravity = ipaGravity

        // tabId selects which identifier of the beneficiary is shown
        when (tabId) {
            0 -> {
                holder.bene_ipa.text = Utils.displayWithOutHandler(model.mobileNumber)
                holder.tran_icon.setImageResource(R.drawable.ic_mobile)
            }
            1 -> {
                holder.bene_ipa.text = Utils.displayWithOutHandler(model.ipa)
                holder.tran_icon.setImageResource(R.drawable.ic_ipn)
                if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
                    holder.bene_ipa.gravity = Gravity.RIGHT
                }
            }
            2 -> {
                holder.bene_ipa.text = Utils.displayWithOutHandler(model.accountNumber)
                holder.tran_icon.setImageResource(R.drawable.ic_account)
            }
            // Tab 4 shows the account number the same way tab 2 does.
            4 -> {
                holder.bene_ipa.text = Utils.displayWithOutHandler(model.accountNumber)
                holder.tran_icon.setImageResource(R.drawable.ic_account)
            }
            3 -> {
                holder.bene_ipa.text = Utils.displayWithOutHandler(model.cardNumber)
                holder.tran_icon.setImageResource(R.drawable.ic_meeza_orange)
            }
            else -> {
                // Fallback order is ipa, then mobile number, then card, then account; e.g. empty
                // ipa, empty mobile and card "1234" shows the card with the Meeza icon.
                if (!TextUtils.isEmpty(model.ipa)) {
                    holder.bene_ipa.text = Utils.displayWithOutHandler(model.ipa)
                    holder.tran_icon.setImageResource(R.drawable.ic_ipn)
                    if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
                        holder.bene_ipa.gravity = Gravity.RIGHT
                    }
                } else if (TextUtils.isEmpty(model.mobileNumber)) {

                    if (!TextUtils.isEmpty(model.cardNumber)) {
                        holder.bene_ipa.text = Utils.displayWithOutHandler(model.cardNumber)
                        holder.tran_icon.setImageResource(R.drawable.ic_meeza_orange)
                    } else if (!TextUtils.isEmpty(model.accountNumber)) {
                        holder.bene_ipa.text = Utils.displayWithOutHandler(model.accountNumber)
                        holder.tran_icon.setImageResource(R.drawable.ic_account)
                    }

                } else {
                    holder.bene_ipa.text = Utils.displayWithOutHandler(model.mobileNumber)
                    holder.tran_icon.setImageResource(R.drawable.ic_mobile)
                }
            }
        }

        finishBind(holder, model)
    }

    private fun finishBind(holder: FavouriteViewHolder, model: BeneIpa) {

        val currentLanguage = DatabaseManager.getInstance().getStringForKey("Saved Locale")

        if (currentLanguage == "ar") {
            holder.bene_name.gravity = Gravity.RIGHT
        }

        // Each bind installs a new listener that captures this row's model, replacing any listener
        // left from a previous binding.
        holder.bene_list.setOnClickListener {
            listener.onListItemSelected(R.id.bene_list, model)
        }
    }

    override fun getItemCount(): Int {
        // Reads items directly, so replacing or changing the public items list changes the count.
        return items.size
    }
}
