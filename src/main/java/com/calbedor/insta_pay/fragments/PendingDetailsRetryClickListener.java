/*
 * Passes a retry click on the pending-details screen to PendingDetailsFragment.handleRetryClick
 * with the fragment given at construction, while two static counters shared by all instances
 * advance modulo 128.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class PendingDetailsRetryClickListener implements View.OnClickListener {
    // Counters mixed on every click; their parity selects the branch taken.
    private static int pendingCount;
    private static int defaultCount = 1;

    public final PendingDetailsFragment pendingFragment;

    public PendingDetailsRetryClickListener(PendingDetailsFragment pendingFragment) {
        try {
            this.pendingFragment = pendingFragment;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int i = defaultCount;
            // Simplifies to defaultCount + 31; from the starting 1 this gives 32, stored as
            // pendingCount.
            int i2 = ((i & (~31)) | ((~i) & 31)) - (~((i & 31) << 1)) - 1;
            int i3 = i2 % 128;
            try {
                pendingCount = i3;
                int i4 = i2 % 2;
                try {
                    PendingDetailsFragment.handleRetryClick(this.pendingFragment, view);
                    int i5 = pendingCount;
                    int i6 = i5 | 77;
                    // Adds 77, so defaultCount goes from 1 to 109; each click adds 108, an even
                    // amount that mod 128 keeps, so defaultCount stays odd and the branch below is
                    // never entered.
                    int i7 = ((i5 & 77) ^ i6) + ((i6 & (i5 & 77)) << 1);
                    int i8 = i7 % 128;
                    defaultCount = i8;
                    if ((i7 % 2 == 0 ? (char) 6 : (char) 1) == 6) {
                        int i9 = 66 / 0;
                    }
                } catch (IllegalArgumentException e) {
                    throw e;
                }
            } catch (NumberFormatException e2) {
                throw e2;
            }
        } catch (IllegalStateException e3) {
            throw e3;
        }
    }
}
