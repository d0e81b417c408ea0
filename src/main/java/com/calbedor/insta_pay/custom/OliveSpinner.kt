/*
 * A generic spinner that shows its rows through a text function supplied by the caller. initialize
 * stores that function, gives it to SpinnerAdapter and selects the starting item. After that,
 * setValue and getValue convert between the selected row and its text. Until initialize runs,
 * getValue falls back to toString.
 */
package com.calbedor.insta_pay.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import com.calbedor.insta_pay.adapter.SpinnerAdapter

/** A spinner whose rows show the text optionDisplay gives for each item. */
class OliveSpinner<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {

    interface onBindListener<T> {
        fun onBind(item: T): String
    }

    private var optionDisplay: (T) -> String = { it.toString() }

    val spinner: Spinner
        get() = this

    fun initialize(items: MutableList<T>, initialSelection: T, optionDisplay: (T) -> String) {
        this.optionDisplay = optionDisplay
        @Suppress("UNCHECKED_CAST")
        adapter = SpinnerAdapter<T>(context, items, OliveSpinnerOnBindListener(object : onBindListener<T> {
            override fun onBind(item: T): String = optionDisplay(item)
        }) as SpinnerAdapter.onBindListener<T>)
        // indexOf returns -1 when initialSelection is not in the list, so maxOf falls back to row
        // 0. For example, items [a, b] with selection c start on a.
        setSelection(maxOf(0, items.indexOf(initialSelection)))
    }

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: String, display: (T) -> String) {
        // Checks each row in order and selects the first one whose text under display equals
        // value. If no row matches, the current selection is left unchanged.
        for (i in 0 until count) {
            if (display(getItemAtPosition(i) as T) == value) {
                setSelection(i)
                return
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getValue(): String = selectedItem?.let { optionDisplay(it as T) } ?: ""
}
