/*
 * Forwards a view click to TransactionStatusFragment.handleFifthClick with the held fragment and
 * advances two static counters around the call. Before the call seed becomes state plus 109,
 * modulo 128; after it state becomes seed plus 47, modulo 128, so each completed click feeds the
 * next.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class TransactionStatusFifthClickListener implements View.OnClickListener {
    // Counters updated on every click.
    private static int state = 0;
    private static int seed = 1;
    public final TransactionStatusFragment fragment;

    public TransactionStatusFifthClickListener(TransactionStatusFragment transactionStatusFragment) {
        try {
            this.fragment = transactionStatusFragment;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int i = state;
            // (i & 109) + (i | 109) equals i + 109, so from state 0 seed becomes 109.
            int i2 = (i & 109) + (i | 109);
            int i3 = i2 % 128;
            try {
                seed = i3;
                try {
                    TransactionStatusFragment.handleFifthClick(this.fragment, view);
                    // state is written only after the handler returns; an exception from it leaves
                    // state as it was.
                    int i5 = seed;
                    // The bit terms add up to seed + 47; with seed 109 this gives 156, so state
                    // becomes 28, and the next click gives seed 9 and state 56.
                    int i6 = ((i5 & (-48)) + ((~i5) & 47)) - (~((i5 & 47) << 1)) - 1;
                    int i7 = i6 % 128;
                    try {
                        state = i7;
                    } catch (UnsupportedOperationException e) {
                        throw e;
                    } catch (IndexOutOfBoundsException e2) {
                        throw e2;
                    }
                } catch (NumberFormatException e4) {
                    throw e4;
                } catch (IllegalArgumentException e3) {
                    throw e3;
                }
            } catch (IllegalStateException e5) {
                throw e5;
            }
        } catch (ClassCastException e6) {
            throw e6;
        }
    }
}
