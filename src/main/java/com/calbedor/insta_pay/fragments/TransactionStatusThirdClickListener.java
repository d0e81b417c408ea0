/*
 * Forwards a view click to TransactionStatusFragment.handleThirdClick with the held fragment, with
 * writes to seed computed from state before and after the call. It ends with a parity test that
 * reads a null array when the final value is even. The nested catch blocks rethrow unchanged, so
 * handler exceptions propagate as thrown.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class TransactionStatusThirdClickListener implements View.OnClickListener {
    // Counters feeding the parity check in onClick.
    private static int seed = 1;
    private static int state = 0;
    public final TransactionStatusFragment fragment;

    public TransactionStatusThirdClickListener(TransactionStatusFragment transactionStatusFragment) {
        try {
            this.fragment = transactionStatusFragment;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            try {
                int i = state;
                // state is only read in this class and stays 0, so adding 86 and subtracting 1
                // sets seed to 85.
                int i2 = i + 86;
                int i3 = i2 - 1;
                int i4 = i3 % 128;
                try {
                    seed = i4;
                    TransactionStatusFragment transactionStatusFragment = this.fragment;
                    try {
                        TransactionStatusFragment.handleThirdClick(transactionStatusFragment, view);
                        int i6 = state;
                        // (i6 & 61) + (i6 | 61) equals i6 + 61, so i7 is 61 and seed 61; being
                        // odd, it skips the null access.
                        int i7 = ((i6 & 61) + (i6 | 61));
                        int i8 = i7 % 128;
                        try {
                            seed = i8;
                            // Deliberate NullPointerException on an even result.
                            if (i7 % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                        } catch (NullPointerException e) {
                            throw e;
                        }
                    } catch (Exception e2) {
                        throw e2;
                    }
                } catch (IllegalStateException e4) {
                    throw e4;
                }
            } catch (Exception e5) {
                throw e5;
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
