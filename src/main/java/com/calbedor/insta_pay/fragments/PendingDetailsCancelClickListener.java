/*
 * Passes a cancel click on the pending-details screen to PendingDetailsFragment.handleCancelClick,
 * with the fragment given at construction. Around the call, two static counters shared by all
 * instances each add a constant modulo 128.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class PendingDetailsCancelClickListener implements View.OnClickListener {
    // Counters mixed on every click; their parity selects the branch taken.
    private static int clickCount = 1;
    private static int notifyCount;

    public final PendingDetailsFragment pendingFragment;

    public PendingDetailsCancelClickListener(PendingDetailsFragment pendingFragment) {
        try {
            this.pendingFragment = pendingFragment;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int i = notifyCount;
            // Equals notifyCount + 63; from the starting 0 this gives 63, overwriting the initial
            // 1 in clickCount.
            int i2 = (((i | 63) << 1) - (i ^ 63)) % 128;
            clickCount = i2;
            int i3 = i2 % 2;
            try {
                PendingDetailsFragment.handleCancelClick(this.pendingFragment, view);
                int i4 = clickCount;
                // Adds 111, so each click adds 174 overall; that amount is even and mod 128 keeps
                // parity, so notifyCount stays even and the branch below is skipped.
                int i5 = (((i4 | 111) << 1) - (i4 ^ 111)) % 128;
                notifyCount = i5;
                if (i5 % 2 != 0) {
                    int i6 = 52 / 0;
                }
            } catch (IndexOutOfBoundsException e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }
}
