/*
 * Declares a callback that receives a key together with its new text.
 */
package com.calbedor.insta_pay.fragments.bill

interface OnItemClickListener {
    fun onItemClick(key: String, newText: String)
}
