/*
 * Callback reporting that one filter, given by its String value, is removed.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory.Adapter

interface OnFilterActionListener {
    fun onRemove(filter: String)
}
