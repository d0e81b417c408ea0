package com.calbedor.insta_pay.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Stateless date listener singleton which forwards the picked date
 * to {@link TxnHistoryFilterBSheetFragment}.
 */
public final class FilterDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds no state, so one shared instance serves every date dialog.
     */
    public static final FilterDateSetListener INSTANCE = new FilterDateSetListener();

    private FilterDateSetListener() {}

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The handler gets no fragment; month arrives zero-based, unchanged.
        TxnHistoryFilterBSheetFragment.onFilterDateSet(view, year, month, dayOfMonth);
    }
}
