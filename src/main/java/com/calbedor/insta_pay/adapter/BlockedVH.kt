/*
 * Looks up three text views in a row view once at creation, so an adapter can fill that row on
 * each bind.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class BlockedVH(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each field is null when the inflated layout has no view with that id.
     */
    val blocked_ipa: OliveTextView? = view.findViewById(R.id.blocked_ipa)
    val last_date: OliveTextView? = view.findViewById(R.id.last_date)
    val icon_req: OliveTextView? = view.findViewById(R.id.icon_unblock)
}
