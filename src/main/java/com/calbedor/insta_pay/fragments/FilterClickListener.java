/*
 * Relays each click to TxnHistoryFilterBSheetFragment.onFilterClicked with the held fragment and
 * the clicked view. Two static counters are shared by all instances and feed each other: a click
 * derives cancelState from sideChannel, then sideChannel from cancelState.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

/**
 * Forwards view clicks to the filter sheet fragment.
 */

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Stays odd. An odd value plus 105 is even, modulo 128 keeps the parity, and an even value
     * plus 17 is odd again, so the odd check before the call never fires.
     */
    private static int sideChannel = 1;
    private static int cancelState = 0;
    public final TxnHistoryFilterBSheetFragment fragment;

    public FilterClickListener(TxnHistoryFilterBSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = 19;
        try {
            int i2 = sideChannel;
            // Counter bookkeeping: i3 = sideChannel + 105, an odd result takes the failing branch
            int i3 = ((i2 | 105) << 1) - (i2 ^ 105);
            cancelState = i3 % 128;
            if (i3 % 2 != 0) {
                i = 10;
            }
            if (i == 10) {
                TxnHistoryFilterBSheetFragment.onFilterClicked(this.fragment, v);
                super.hashCode();
                throw null;
            } else {
                TxnHistoryFilterBSheetFragment.onFilterClicked(this.fragment, v);
            }
            int i4 = cancelState;
            int i5 = i4 | 17;
            // Equals cancelState + 17. From the start value, 1 + 105 = 106 and then 106 + 17 =
            // 123.
            int i6 = (i4 & 17) - ~i5 - 1;
            sideChannel = i6 % 128;
            if (i6 % 2 == 0) {
                super.hashCode();
                throw null;
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
