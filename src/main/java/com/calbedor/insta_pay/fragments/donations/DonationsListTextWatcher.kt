/*
 * Passes each edit of the search field to the donations list fragment as a lowercased query, so
 * filtering runs on every keystroke.
 */
package com.calbedor.insta_pay.fragments.donations

import android.text.Editable
import android.text.TextWatcher

class DonationsListTextWatcher(private val fragment: DonationsListFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString().lowercase()
        fragment.updateList(text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(p0: Editable?) {}

}
