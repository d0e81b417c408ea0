package com.calbedor.insta_pay.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calbedor.insta_pay.custom.OliveEditText;

/**
 * Date listener which forwards the picked date together with the supplied
 * {@link com.calbedor.insta_pay.custom.OliveEditText} to
 * {@link TxnHistoryFilterBSheetFragment}.
 */
public final class EditTextDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Fixed at construction, so each date field needs its own listener.
     */
    public final OliveEditText text;

    public EditTextDateSetListener(OliveEditText text) {
        this.text = text;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month from DatePickerDialog is zero-based (0 means January) and is forwarded
        // unchanged.
        TxnHistoryFilterBSheetFragment.onEditTextDateSet(text, view, year, month, dayOfMonth);
    }
}
