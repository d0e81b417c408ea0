/*
 * Singleton listener that passes the clicked view to the static
 * PendingDetailsFragment.handleInfoClick; it keeps no fragment, so INSTANCE can serve any view.
 * Both branches make that same call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class PendingDetailsInfoClickListener implements View.OnClickListener {
    public static final PendingDetailsInfoClickListener INSTANCE = new PendingDetailsInfoClickListener();
    // Counters mixed on every click; their parity selects the branch taken.
    private static int clickCount = 1;
    private static int defaultCount;

    static {
        int i = defaultCount;
        // Simplifies to defaultCount + 85, so with defaultCount still 0, clickCount becomes 85.
        int i2 = (i & 85) - (~((i ^ 85) | (i & 85))) - 1;
        clickCount = i2 % 128;
        int i3 = i2 % 2;
    }

    private PendingDetailsInfoClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int i;
        try {
            int i2 = clickCount;
            int i3 = (i2 & (~35)) | ((~i2) & 35);
            int i4 = (i2 & 35) << 1;
            // The three lines add 35 to clickCount; clickCount stays 85 after class setup, so
            // every click gives 120, which is even, so the else branch runs.
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            try {
                defaultCount = i5 % 128;
                try {
                    if (i5 % 2 != 0) {
                        PendingDetailsFragment.handleInfoClick(view);
                        Object[] objArr = null;
                        i = objArr.length;
                    } else {
                        PendingDetailsFragment.handleInfoClick(view);
                    }
                } catch (ClassCastException e) {
                    throw e;
                }
            } catch (ClassCastException e2) {
                throw e2;
            }
        } catch (UnsupportedOperationException e3) {
            throw e3;
        }
    }
}
