/*
 * Holds one suggestion row and caches its suggested_ipa text view at construction, so each bind
 * reuses it.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView

class SuggitionVH(val view: View) : RecyclerView.ViewHolder(view)  {

    val suggested_ipa = view.findViewById<OliveTextView>(R.id.suggested_ipa)
}
