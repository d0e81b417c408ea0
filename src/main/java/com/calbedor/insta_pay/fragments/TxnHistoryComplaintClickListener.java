/*
 * Forwards a view click to TxnHistoryComplaintBSheetFragment.handleComplaintClick with the held
 * fragment; both branches of a parity test call it, and the even branch then divides by zero. seed
 * is rewritten from state before and after the call, and every catch rethrows.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class TxnHistoryComplaintClickListener implements View.OnClickListener {
    // Counters feeding the parity check in onClick.
    private static int state = 0;
    private static int seed = 1;
    /**
     * Bottom sheet whose static handler receives each click; set once in the constructor.
     */
    public final TxnHistoryComplaintBSheetFragment fragment;

    public TxnHistoryComplaintClickListener(TxnHistoryComplaintBSheetFragment txnHistoryComplaintBSheetFragment) {
        try {
            this.fragment = txnHistoryComplaintBSheetFragment;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // The shifted OR minus the XOR reduces to state + 35; state is never written here, so
            // i is 35, which is odd, and the else branch runs.
            int i = (((state & 35) | (state ^ 35)) << 1) - (state ^ 35);
            seed = i % 128;
            boolean z = i % 2 == 0;
            TxnHistoryComplaintBSheetFragment txnHistoryComplaintBSheetFragment = this.fragment;
            if (z) {
                try {
                    TxnHistoryComplaintBSheetFragment.handleComplaintClick(txnHistoryComplaintBSheetFragment, view);
                } catch (NullPointerException e) {
                    throw e;
                }
                // Deliberate ArithmeticException on an even result.
                int i1 = 69 / 0;
            } else {
                TxnHistoryComplaintBSheetFragment.handleComplaintClick(txnHistoryComplaintBSheetFragment, view);
            }
            int i2 = state;
            // This is state + 79, so seed ends at 79.
            int i3 = (i2 ^ 79) + ((i2 & 79) << 1);
            seed = i3 % 128;
        } catch (ClassCastException e2) {
            throw e2;
        } catch (IndexOutOfBoundsException e3) {
            throw e3;
        } catch (NullPointerException e4) {
            throw e4;
        } catch (Exception e5) {
            throw e5;
        }
    }
}
