/*
 * Caches a help-list row's leading view and label, found once per holder so later rebinding skips
 * repeated view lookups.
 */
package com.calbedor.insta_pay.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbedor.insta_pay.R

class HelpViewHolder (val view: View): RecyclerView.ViewHolder(view) {
    val viewLeading: View = view.findViewById(R.id.view_leading)
    val label: TextView = view.findViewById(R.id.tv_label)
}
