/*
 * Supplies the pages of a ViewPager that swipes between account cards. instantiateItem builds each
 * page, attaches it to the container and returns the view itself as the page key. Because of that,
 * isViewFromObject compares the view with the key, and destroyItem removes the page by casting the
 * key back to a View. Each page offers either a check-balance or a set-PIN action, and taps go to
 * the listener tagged with a resource id.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.Account
import java.util.Locale

class HomeAccountAdapter(
    var context: Context?,
    var listener: OnFragmentListItemSelectListener,
    var items: ArrayList<Account>
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Every call inflates a new row, so no page views are reused.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val rowView: View =
            LayoutInflater.from(context).inflate(R.layout.home_account_list_row_adapter, container, false)
        val psp: OliveTextView? = rowView.findViewById(R.id.psp_ipa)
        val tx_ac_type: OliveTextView? = rowView.findViewById(R.id.ac_type)
        val home_acc_list = rowView.findViewById<RelativeLayout>(R.id.home_acc_list)
        val credential = rowView.findViewById<OliveTextView>(R.id.check_blc)
        val set_pin = rowView.findViewById<OliveTextView>(R.id.set_pin)
        val bank_logo = rowView.findViewById<ImageView>(R.id.bank_logo)
        val account = items[position]
        home_acc_list.visibility = View.VISIBLE
        // hasIPNPIN is compared case-sensitively, so any value other than exactly "Y" shows the
        // set-PIN prompt instead of check balance.
        if (!account.hasIPNPIN.equals("Y")) {
            set_pin.visibility = View.VISIBLE
        } else {
            credential.visibility = View.VISIBLE
        }
        // As in the list adapters, the type text below needs a non-empty subAccType and a
        // maskedAccNo of at least 8 characters.
        psp!!.text = account.ipa
        // Capitalised account type followed by the last 8 characters of the masked number
        tx_ac_type!!.text =
            account.subAccType.substring(0, 1).uppercase(Locale.ROOT) + account.subAccType.substring(
                1
            ).lowercase(Locale.ROOT) + " " + account.maskedAccNo.substring(account.maskedAccNo.length - 8)
        if(IPNCache.getInstance().getImageFromBankId(account.bankId)!=null){
            bank_logo.setImageBitmap(IPNCache.getInstance().getImageFromBankId(account.bankId))
        } else{
            bank_logo.setImageResource(R.drawable.bank_ic)
        }
        // The ids act as action codes: confirm_btn for check balance, home_acc_list for the card
        // and enter_otp for setting the PIN.
        credential.setOnClickListener {
            this.listener.onListItemSelected(
                R.id.confirm_btn,
                account
            )
        }
        home_acc_list.setOnClickListener {
            this.listener.onListItemSelected(
                R.id.home_acc_list,
                account
            )
        }
        set_pin.setOnClickListener {
            this.listener.onListItemSelected(
                R.id.enter_otp,
                account
            )
        }

        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {

            tx_ac_type.gravity = Gravity.RIGHT
            psp.gravity = Gravity.RIGHT

        }

        // PagerAdapter expects instantiateItem to add the page to the container itself before
        // returning its key.
        container.addView(rowView, 0)
        return rowView

    }


}
