/*
 * Shows each Banner in items as an image row in a RecyclerView, taking the picture from imgData as
 * a remote address, as encoded data decoded to a bitmap, or from defaultImg when imgData is empty.
 * Tapping a banner passes that banner to the listener.
 */
package com.calbedor.insta_pay.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.Banner

class BannerAdapter(val context: Context, var listener: OnFragmentListItemSelectListener, var items: ArrayList<Banner>) : RecyclerView.Adapter<BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.banner_list_row, parent, false)
        return BannerViewHolder(v)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = items[position]
        if (!TextUtils.isEmpty(banner.imgData)) {
            val imgData = banner.imgData
            // Any value starting with "url" counts as an address: for "url:a.png", indexOf gives
            // 3, so the address starts at index 4.
            if (imgData.startsWith("url")) {
                // image data of the form "url:<address>"
                val url = imgData.substring(imgData.indexOf(":") + 1)
                Utils.loadImage(holder.mBanner, url, banner.defaultImg)
            } else {
                val bitmap = Utils.getImageFromBase64Stringcolon(banner.imgData)
                holder.mBanner.setImageBitmap(bitmap)
            }
        } else
            holder.mBanner.setImageResource(banner.defaultImg)

        // Every banner reports the same view id, so the listener can tell banners apart only by
        // the Banner object it receives.
        holder.mBanner.setOnClickListener {
            listener.onListItemSelected(R.id.btn_cash_collector_link, banner)
        }
    }

    override fun getItemCount(): Int {
        // Rows read items directly, so any change to the list must be followed by an adapter
        // notify call.
        return items.size
    }
}
