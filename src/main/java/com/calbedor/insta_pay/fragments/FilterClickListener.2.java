package com.calbedor.insta_pay.fragments;

import android.view.View;

/**
 * Click listener which forwards the clicked view to {@link TxnHistoryFilterBSheetFragment}.
 */
public final class FilterClickListener implements View.OnClickListener {

    public final TxnHistoryFilterBSheetFragment fragment;

    public FilterClickListener(TxnHistoryFilterBSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The handler is static, so the fragment is passed explicitly; this listener keeps it
        // referenced.
        TxnHistoryFilterBSheetFragment.onFilterClicked(fragment, v);
    }
}
