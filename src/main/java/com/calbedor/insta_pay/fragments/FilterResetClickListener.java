/*
 * Relays each click to TxnHistoryFilterBSheetFragment.onResetClicked with the held fragment and
 * view. No branch depends on the counters, so the call is made once on every click that reaches
 * it.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

/**
 * Forwards view clicks to the filter sheet fragment.
 */
public final class FilterResetClickListener implements View.OnClickListener {
    private static int sideChannel = 1;
    private static int lastIndex = 0;
    public final TxnHistoryFilterBSheetFragment fragment;

    public FilterResetClickListener(TxnHistoryFilterBSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            int i = sideChannel;
            // Counter bookkeeping: i4 = sideChannel + 81
            int i2 = i ^ 81;
            int i3 = (i & 81) << 1;
            // Both counter steps reduce to plain addition: i4 is sideChannel + 81, and i7 below is
            // lastIndex + 45. Starting from 1, lastIndex becomes 82 and sideChannel becomes 127.
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            lastIndex = i4 % 128;
            int i5 = i4 % 2;
            TxnHistoryFilterBSheetFragment.onResetClicked(this.fragment, v);
            int i6 = lastIndex;
            int i7 = ((i6 | 45) << 1) - (i6 ^ 45);
            sideChannel = i7 % 128;
            int i8 = i7 % 2;
        } catch (Throwable th) {
            throw th;
        }
    }
}
