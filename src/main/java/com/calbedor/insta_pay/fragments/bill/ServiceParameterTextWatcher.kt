/*
 * Reports every text change in a parameter's input field to the adapter's listener, together with
 * the full current text.
 */
package com.calbedor.insta_pay.fragments.bill

import android.text.Editable
import android.text.TextWatcher

import com.calbedor.oliveipn.transport.model.billModel.billparams.ServiceParameter

/**
 * Each watcher is tied to a single parameter, so all its edits are reported under that parameter's
 * fixed key, and the before and after hooks do nothing.
 */
class ServiceParameterTextWatcher internal constructor(
    private val adapter: ServiceParamAdapter,
    private val serviceParameter: ServiceParameter
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A missing key or text is passed on as the string "null"
        adapter.listener.onEditTextChanged(serviceParameter.key.toString(), s.toString())
    }
}
