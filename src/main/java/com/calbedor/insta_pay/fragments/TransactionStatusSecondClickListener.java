/*
 * Forwards a view click to TransactionStatusFragment.handleSecondClick with the held fragment. It
 * writes seed before and after the call from state, which this class only reads, so state stays 0.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class TransactionStatusSecondClickListener implements View.OnClickListener {
    // Counters updated on every click.
    private static int seed = 1;
    private static int state = 0;
    public final TransactionStatusFragment fragment;

    public TransactionStatusSecondClickListener(TransactionStatusFragment transactionStatusFragment) {
        try {
            this.fragment = transactionStatusFragment;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int i = state;
            // The expression reduces to i + 23, so seed is 23 before the handler runs.
            int i2 = ((i & 23) - (~(i | 23))) - 1;
            int i3 = i2 % 128;
            try {
                seed = i3;
                try {
                    TransactionStatusFragment.handleSecondClick(this.fragment, view);
                    int i4 = state;
                    // i5 is state + 90 and i6 subtracts one, so seed ends at 89 after each click
                    // that returns normally; a handler exception leaves it at 23.
                    int i5 = (i4 ^ 90) + ((i4 & 90) << 1);
                    int i6 = (i5 & (-1)) + (i5 | (-1));
                    seed = i6 % 128;
                } catch (RuntimeException e) {
                    throw e;
                }
            } catch (IndexOutOfBoundsException e2) {
                throw e2;
            }
        } catch (NumberFormatException e3) {
            throw e3;
        }
    }
}
