/*
 * Shows service providers as a row of selectable logos and reports the chosen provider to a
 * listener. On bind, each row gets a font, a logo and a name chosen by the language flag in Utils.
 * Until a first preselection is made, every bind also checks the shared BillPaymentCache for a
 * provider to select. Taps update the `selected` index and the item flags, then rebind all rows so
 * the highlight moves. The cache and the listener are shared with the screen that hosts this
 * adapter.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.fragments.bill.BillPaymentCache
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.BillsSelectedObj
import com.calbedor.insta_pay.utils.setLogo
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.database.StoredProvidersLogos
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq
import com.calbedor.oliveipn.transport.model.billModel.ServiceProviders

/**
 * `listener` is dereferenced with `!!` during preselection and on taps, so it must be set before
 * rows are bound or tapped.
 */
class MobileMerchantAdapter(
    val context: Context,
    var listener: OnFragmentListItemSelectListener?,
    var items: ArrayList<ServiceProviders>
) : RecyclerView.Adapter<MobileMerchantViewHolder>() {

    /**
     * Adapter position of the highlighted row, or -1 when none is highlighted. The tap handler
     * uses it to clear the previous item's `isSelected` flag.
     */
    var selected = -1
    /**
     * Stays -1 until some bind makes a preselection, then becomes 0. Until that happens, every
     * bind checks the cache again.
     */
    var defaultSelected = -1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MobileMerchantViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_merchant_logo, parent, false)
        return MobileMerchantViewHolder(view)
    }

    override fun onBindViewHolder(holder: MobileMerchantViewHolder, position: Int) {
        val serviceProviders: ServiceProviders = items[position]
        // A cached bill request, when present, takes priority over every other source of
        // preselection below.
        var myBillsReq: MyBillsReq? = BillPaymentCache.getBillCacheInstance().myBillsReq
        val font = ResourcesCompat.getFont(context, R.font.cairo_semi_bold)
        val font2 = ResourcesCompat.getFont(context, R.font.avenir_regular)
        if (Utils.isArabic) {
            holder.merchantLabel.typeface = font
        } else {
            holder.merchantLabel.typeface = font2
        }
        // Preselect a provider on the first bind, based on the cached bill state
        if (defaultSelected == -1) {
            // The order of precedence is: the cached bill request's provider id, then the cache's
            // `mServiceProviderId` while `isDefaultSelected` is false, then the cached
            // `billsSelectedObj`, and finally the first item. For example, if the cached id is 7,
            // rows bound before the provider with id 7 leave `defaultSelected` at -1. The row with
            // id 7 is then selected when it binds.
            if (myBillsReq != null) {
                val serviceProviderId: Int = serviceProviders.serviceProviderId
                if (myBillsReq.getServiceProviderId() == serviceProviderId) {
                    selected = position
                    serviceProviders.isSelected = true
                    listener!!.onListItemSelected(R.id.item_logo, serviceProviders)
                    defaultSelected = 0
                }
            } else if (!BillPaymentCache.getBillCacheInstance().isDefaultSelected) {
                if (serviceProviders.serviceProviderId == BillPaymentCache.getBillCacheInstance()
                        .mServiceProviderId
                ) {
                    selected = position
                    serviceProviders.isSelected = true
                    listener!!.onListItemSelected(R.id.item_logo, serviceProviders)
                    BillPaymentCache.getBillCacheInstance().myBillsReq = null
                    defaultSelected = 0
                }
            } else {
                val billsSelectedObj: BillsSelectedObj? =
                    BillPaymentCache.getBillCacheInstance().billsSelectedObj
                if (billsSelectedObj != null) {
                    val providerId: Int? = billsSelectedObj.providerId
                    if (providerId != null && providerId == serviceProviders.serviceProviderId) {
                        selected = position
                        serviceProviders.isSelected = true
                        listener!!.onListItemSelected(R.id.item_logo, serviceProviders)
                        BillPaymentCache.getBillCacheInstance().myBillsReq = null
                        // Both cached values are cleared once used, so they are consumed by this
                        // preselection.
                        BillPaymentCache.getBillCacheInstance().billsSelectedObj = null
                        defaultSelected = 0
                    }
                } else {
                    // With no cached selection available, `items[0]` is the item flagged and
                    // reported to the listener.
                    selected = position
                    items[0].isSelected = true
                    listener!!.onListItemSelected(R.id.item_logo, items[0])
                    BillPaymentCache.getBillCacheInstance().myBillsReq = null
                    defaultSelected = 0
                }
            }
        }
        // Stays empty when the database has no logo entry for this provider or the entry lacks the
        // logo for the current language. It is then passed to `setLogo` together with the
        // `ic_bill_high_res` drawable.
        var url = ""
        val item: StoredProvidersLogos? = DatabaseManager.getInstance()
            .getProviderLogoItem(serviceProviders.serviceProviderId.toString())
        if (item != null) if (Utils.isArabic) {
            if (item.arLogo != null) url = item.arLogo.toString()
        } else {
            if (item.enLogo != null) url = item.enLogo.toString()
        }
        setLogo(
            context,
            holder.merchantLogo,
            url,
            R.drawable.ic_bill_high_res
        )
        if (Utils.isArabic) {
            holder.merchantLabel.text = serviceProviders.arServiceProviderName
        } else {
            holder.merchantLabel.text = serviceProviders.enServiceProviderName
        }
        // `position` is the value captured when this row was bound. `notifyDataSetChanged` rebinds
        // every row, which is how the old highlight is removed and the new one drawn.
        holder.merchantLogo.setOnClickListener(View.OnClickListener {
            if (selected != -1) {
                items[selected].isSelected = false
            }
            selected = position
            serviceProviders.isSelected = true
            listener!!.onListItemSelected(R.id.item_logo, serviceProviders)
            notifyDataSetChanged()
        })
        // The highlight follows the `selected` index, not the item's `isSelected` flag.
        if (selected == position) {
            holder.merchantLogo.setBackgroundResource(R.drawable.drawable_bill_item_selected_second)
        } else {
            holder.merchantLogo.setBackgroundResource(R.drawable.bill_unselected_provider_item)
        }
    }
}
