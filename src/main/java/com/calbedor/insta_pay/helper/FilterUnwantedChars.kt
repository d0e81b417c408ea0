package com.calbedor.insta_pay.helper

import android.text.Editable
import android.text.TextWatcher
import com.calbedor.insta_pay.custom.OliveEditText

/**
 * Removes every occurrence of each string in allowedChars from the text as it changes.
 */
class FilterUnwantedChars(var oliveEditText: OliveEditText, var allowedChars: List<String>):TextWatcher {
    // Skips the change event caused by our own setText call
    private var listenToTextChange = true
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!listenToTextChange){
            listenToTextChange = true
            return
        }
        var oldText = s.toString()
        var newText = oldText
        for (char in allowedChars){
            newText = newText.replace(char, "")
        }
        if (oldText != newText){
            listenToTextChange = false
            // Captured before setText, which moves the cursor. The text before the cursor is
            // filtered the same way to find where the cursor belongs in the new text.
            var selectionStart = oliveEditText.selectionStart.coerceIn(0, oldText.length)
            var textBeforeCursor = oldText.substring(0, selectionStart)
            for (char in allowedChars){
                textBeforeCursor = textBeforeCursor.replace(char, "")
            }
            oliveEditText.setText(newText)
            try {
                // Keep the cursor after the same remaining characters
                oliveEditText.setSelection(textBeforeCursor.length.coerceAtMost(newText.length))
            }catch (_:Exception){}
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
