/*
 * Forwards a view click to TransactionStatusFragment.handleFirstClick with the held fragment,
 * while parity checks on two static counters decide whether onClick returns early or goes on to a
 * null array access after the handler.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class TransactionStatusFirstClickListener implements View.OnClickListener {
    // Counters feeding the parity checks in onClick.
    private static int state = 0;
    private static int seed = 1;
    public final TransactionStatusFragment fragment;

    public TransactionStatusFirstClickListener(TransactionStatusFragment transactionStatusFragment) {
        try {
            this.fragment = transactionStatusFragment;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        try {
            // seed starts at 1 and each pass keeps it odd, so i is even: from 1, i is 108 and
            // state becomes 108.
            i = seed + 107;
            state = i % 128;
        } catch (IllegalArgumentException e) {
            throw e;
        }
        try {
            boolean z = i % 2 != 0;
            TransactionStatusFragment.handleFirstClick(this.fragment, view);
            if (!z) {
                // state is even here, so i2 is odd and the method returns; the first click gives
                // i2 205 and seed 77.
                int i2 = state + 97;
                seed = i2 % 128;
                if (i2 % 2 != 0) {
                    return;
                }
            }
            // Deliberate NullPointerException on the other parity.
            Object[] objArr = null;
            int length = objArr.length;
        } catch (UnsupportedOperationException e2) {
            throw e2;
        } catch (IndexOutOfBoundsException e3) {
            throw e3;
        } catch (Throwable th) {
            throw th;
        }
    }
}
