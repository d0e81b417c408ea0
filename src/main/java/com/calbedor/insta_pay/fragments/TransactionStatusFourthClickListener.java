/*
 * Forwards a view click to TransactionStatusFragment.handleFourthClick with the held fragment; the
 * handler runs on either branch of a parity test, and the odd branch follows it with a null array
 * access. After the call a second parity test on seed plus one decides whether a null dereference
 * follows. Only state is written here, so seed keeps its initial 1.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class TransactionStatusFourthClickListener implements View.OnClickListener {
    // Counters feeding the parity checks in onClick.
    private static int state = 0;
    private static int seed = 1;
    public final TransactionStatusFragment fragment;

    public TransactionStatusFourthClickListener(TransactionStatusFragment transactionStatusFragment) {
        try {
            this.fragment = transactionStatusFragment;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int i = seed;
            int i2 = i & 101;
            int i3 = i | 101;
            // (i & 101) + (i | 101) reduces to i + 101; with seed fixed at 1, i5 is 102, so state
            // is 102 and i7 is 0, which chooses the else branch.
            int i5 = (i2 & i3) + (i3 | i2);
            int i6 = i5 % 128;
            try {
                state = i6;
                int i7 = i5 % 2;
                try {
                    TransactionStatusFragment transactionStatusFragment = this.fragment;
                    if (i7 != 0) {
                        try {
                            TransactionStatusFragment.handleFourthClick(transactionStatusFragment, view);
                        } catch (NullPointerException e) {
                            throw e;
                        }
                        try {
                            // Deliberate NullPointerException on an odd result.
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        TransactionStatusFragment.handleFourthClick(transactionStatusFragment, view);
                    }
                    int i8 = seed;
                    // ((a | 1) << 1) - (a ^ 1) equals a + 1, so i9 is 2, state becomes 2, and the
                    // even result skips the throw.
                    int i9 = ((i8 | 1) << 1) - (i8 ^ 1);
                    int i10 = i9 % 128;
                    try {
                        state = i10;
                        if (i9 % 2 != 0) {
                            // Deliberate NullPointerException on an odd result.
                            ((TransactionStatusFourthClickListener) null).hashCode();
                        }
                    } catch (ClassCastException e2) {
                        throw e2;
                    } catch (NumberFormatException e3) {
                        throw e3;
                    }
                } catch (RuntimeException e4) {
                    throw e4;
                }
            } catch (RuntimeException e5) {
                throw e5;
            }
        } catch (IllegalArgumentException e7) {
            throw e7;
        }
    }
}
