/*
 * Watches an edit field's text and, when it is non-empty, sorts it into cases by whether it starts
 * with a digit or a letter and whether it is made only of digits; the before and after callbacks
 * do nothing.
 */
package com.calbedor.insta_pay.fragments

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.calbedor.insta_pay.utils.EditTextUtils

class CollectMoneyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.length > 0) {
            if (EditTextUtils.startsWithDigit(s) && TextUtils.isDigitsOnly(s)) {
            } else if (EditTextUtils.startsWithDigit(s) && !TextUtils.isDigitsOnly(s)) {
            } else if (EditTextUtils.startsWithAlphabet(s) && !TextUtils.isDigitsOnly(s)) {
            } else if (EditTextUtils.startsWithAlphabet(s)) {
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
