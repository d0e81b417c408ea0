/*
 * When the user picks an entry in the fragment's VPA spinner, stores that item and its matching
 * cached account on the fragment so other fragment code can read both.
 */
package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.AdapterView
import com.calbedor.insta_pay.adapter.AccountVpaItem
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.oliveipn.transport.model.Account

class QrCodeItemSelectedListener(private val fragment: QrCodePayFragment) :
    AdapterView.OnItemSelectedListener {

    override
    fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Throws if ipaListAdapter is unset or the item is not an AccountVpaItem.
        fragment.selectedVpa = fragment.ipaListAdapter!!.getItem(position) as AccountVpaItem
        val acc: Account = IPNCache.getInstance().findAccount(fragment.selectedVpa!!.ipa)
        fragment.acc = acc
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
