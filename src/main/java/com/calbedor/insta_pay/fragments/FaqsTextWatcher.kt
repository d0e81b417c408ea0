/*
 * Turns edits in the FAQ search field into list updates on FaqsFragment. Each change is
 * lowercased. Empty text restores the full lists for the current pager position through updateTab,
 * and any other text goes to filterResults with that position.
 */
package com.calbedor.insta_pay.fragments

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import java.util.Locale

class FaqsTextWatcher(private val fragment: FaqsFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val step = flowSeed + 37
        flowState = step % 128
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val step = flowSeed + 1
        flowState = step % 128
        if (step % 2 != 0) throw NullPointerException()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val step1 = flowSeed + 19
        flowState = step1 % 128
        // Kotlin's nullable toString turns a null s into the text "null", so a null input is
        // handled as that word and not as empty text.
        val charSequence = s.toString()
        if (step1 % 2 != 0) throw NullPointerException()
        val step2 = flowSeed + 107
        flowState = step2 % 128
        // Locale.ROOT makes the lowercasing the same whatever the device language is.
        val lowerCase = charSequence.lowercase(Locale.ROOT)
        if (step2 % 2 != 0) throw NullPointerException()
        // Clearing the field, for example by deleting its last character, rebuilds the current
        // page from its full arrays; the return keeps the filter path below from also running.
        if (TextUtils.isEmpty(lowerCase)) {
            val position = fragment.viewPagerposition
            val step3 = flowState + 123
            flowSeed = step3 % 128
            val list = fragment.getList(fragment.viewPagerposition) as Array<String>
            val step4 = flowSeed + 17
            flowState = step4 % 128
            val subList = fragment.getSubList(fragment.viewPagerposition) as Array<String>
            if (step4 % 2 != 0) throw NullPointerException()
            fragment.updateTab(position, list, subList)
            val step5 = flowState + 103
            flowSeed = step5 % 128
            if (step5 % 2 == 0) throw NullPointerException()
            return
        }
        val step3 = flowState + 31
        flowSeed = step3 % 128
        val position = fragment.viewPagerposition
        val text = s.toString()
        if (step3 % 2 == 0) throw ArithmeticException("/ by zero")
        val step4 = flowSeed + 49
        flowState = step4 % 128
        val query = text.lowercase(Locale.ROOT)
        val step5 = flowState + 5
        flowSeed = step5 % 128
        fragment.filterResults(position, query)
        val step6 = flowState + 83
        flowSeed = step6 % 128
    }

    companion object {
        // Parity counters shared by all handlers; some parities make a handler throw.
        private var flowSeed = 1
        private var flowState = 0
    }
}
