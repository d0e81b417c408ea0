/*
 * Sends each click to the recent-transactions sheet's handler with the clicked view. It writes one
 * static counter from another that this class never assigns.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class RecentTransactionsBottomSheetOnClickListener implements View.OnClickListener {
    private static int defaultSlot;

    private static int slot = 1;
    public final RecentTransactionsBottomSheet sheet;

    public RecentTransactionsBottomSheetOnClickListener(RecentTransactionsBottomSheet recentTransactionsBottomSheet) {
        this.sheet = recentTransactionsBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i2 = defaultSlot;
        int i3 = i2 & 3;
        // The xor part plus twice the shared bits equals defaultSlot + 3, so slot becomes 3.
        int i4 = ((i2 | 3) & (i3 ^ -1)) + (i3 << 1);
        slot = i4 % 128;
        this.sheet._lambda$onCreateView$7$RecentTransactionsBottomSheet(view);
        int i5 = defaultSlot;
        // Equals defaultSlot + 119, so slot ends at 119 while defaultSlot stays 0.
        slot = ((((i5 | 120) << 1) - (i5 ^ 120)) + 0 - 1) % 128;
    }
}
