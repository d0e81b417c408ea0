/*
 * Filters the fragment's transaction list as the search text changes, comparing in lowercase. An
 * empty query hands the full mTransactions list to updateFilterDate, but only when the adapter
 * exists. Any other query goes to updateAdapter.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class TransactionHistoryTextWatcher(private val fragment: TransactionHistoryFragment) : TextWatcher{
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val text: String = charSequence.toString().lowercase()
        if (TextUtils.isEmpty(text)) {
            // Empty query: restore the unfiltered transaction list
            if (fragment.tranHistoryAdapter != null) {
                fragment.updateFilterDate(fragment.mTransactions)
            }
        } else {
            // Each change with non-empty text filters again; for example, typing "Abc" passes
            // "abc".
            fragment.updateAdapter(text)
        }
    }

    override fun afterTextChanged(p0: Editable?) {

    }

}
