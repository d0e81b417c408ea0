package com.calbedor.insta_pay.fragments;

import android.view.View;

import java.text.DateFormat;

/**
 * Click listener which forwards the clicked view together with the supplied
 * date format to {@link TxnHistoryFilterBSheetFragment}.
 */
public final class DateFormatClickListener implements View.OnClickListener {

    public final TxnHistoryFilterBSheetFragment fragment;
    public final DateFormat format;

    public DateFormatClickListener(TxnHistoryFilterBSheetFragment fragment, DateFormat format) {
        this.fragment = fragment;
        this.format = format;
    }

    @Override
    public void onClick(View v) {
        // The format is fixed at construction, so each option view needs its own listener carrying
        // its format.
        TxnHistoryFilterBSheetFragment.onFilterOptionClicked(fragment, format, v);
    }
}
