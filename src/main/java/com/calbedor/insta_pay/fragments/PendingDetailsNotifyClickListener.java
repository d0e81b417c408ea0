/*
 * Passes a notify click on the pending-details screen to PendingDetailsFragment.handleNotifyClick
 * with the fragment given at construction; both branches make that same call, chosen by the parity
 * of a counter sum.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class PendingDetailsNotifyClickListener implements View.OnClickListener {
    // Counters mixed on every click; their parity selects the branch taken.
    private static int clickCount;
    private static int notifyCount = 1;

    public final PendingDetailsFragment pendingFragment;

    public PendingDetailsNotifyClickListener(PendingDetailsFragment pendingFragment) {
        try {
            this.pendingFragment = pendingFragment;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int i = clickCount;
            int i2 = i & 29;
            int i3 = (i ^ 29) | i2;
            // Together these lines compute clickCount + 29; clickCount is never reassigned from 0
            // here, so every click yields 29 and stores it in notifyCount.
            int i4 = (i2 & i3) + (i2 | i3);
            int i5 = i4 % 128;
            try {
                notifyCount = i5;
                try {
                    // An odd sum maps to '6', which differs from '2', so the value 29 selects this
                    // first branch.
                    if ((i4 % 2 != 0 ? '6' : '2') != '2') {
                        try {
                            PendingDetailsFragment.handleNotifyClick(this.pendingFragment, view);
                        } catch (IndexOutOfBoundsException e) {
                            throw e;
                        }
                    } else {
                        PendingDetailsFragment.handleNotifyClick(this.pendingFragment, view);
                        int i6 = 66 / 0;
                    }
                } catch (NullPointerException e2) {
                    throw e2;
                }
            } catch (IllegalArgumentException e3) {
                throw e3;
            }
        } catch (Exception e4) {
            throw e4;
        }
    }
}
