/*
 * Forwards each click to TxnHistoryComplaintBSheetFragment.onSubmitClicked with the held fragment
 * and view. Two parity checks on static counters pick the path, and because cancelState is only
 * read, the outcome is the same on every click.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

/**
 * Forwards view clicks to the complaint sheet fragment.
 */

public final class SubmitClickListener implements View.OnClickListener {
    private static int sideChannel = 1;
    private static int cancelState = 0;
    public final TxnHistoryComplaintBSheetFragment fragment;

    public SubmitClickListener(TxnHistoryComplaintBSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            int i = cancelState;
            // Counter bookkeeping: i2 = cancelState + 95, an even result takes the failing branch
            int i2 = (i ^ 95) + ((i & 95) << 1);
            sideChannel = i2 % 128;
            int i3 = i2 % 2;
            // With cancelState at 0, i2 is 95, which is odd. i4 therefore keeps 71, and the else
            // branch makes the call.
            int i4 = 71;
            if (i3 == 0) {
                i4 = 34;
            }
            if (i4 == 34) {
                TxnHistoryComplaintBSheetFragment.onSubmitClicked(this.fragment, v);
                int i6 = 96 / 0;
            } else {
                TxnHistoryComplaintBSheetFragment.onSubmitClicked(this.fragment, v);
            }
            int i5 = ((cancelState | 57) << 1) - (57 ^ cancelState);
            sideChannel = i5 % 128;
            // cancelState + 57 is 57, which is odd and gives '^', so the method returns here.
            if ((i5 % 2 == 0 ? 'L' : '^') == '^') {
                return;
            }
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }
}
