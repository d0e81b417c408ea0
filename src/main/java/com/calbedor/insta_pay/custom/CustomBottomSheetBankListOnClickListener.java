/*
 * Sends each click on to the bank list's own click handler, passing the clicked view, and updates
 * two static counters shared by every instance.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class CustomBottomSheetBankListOnClickListener implements View.OnClickListener {
    private static int position = 1;

    private static int slot;
    public final CustomBottomSheetBankList list;

    public CustomBottomSheetBankListOnClickListener(CustomBottomSheetBankList customBottomSheetBankList) {
        this.list = customBottomSheetBankList;
    }

    @Override
    public final void onClick(View view) {
        int i = slot;
        // The two terms sum to slot + 65. Slot is 0 at start, so position becomes 65.
        int i2 = (i & 65) + (i ^ 65 | (i & 65));
        position = i2 % 128;
        this.list._lambda$onCreateView$1$CustomBottomSheetBankList(view);
        int i4 = slot;
        // Slot is never assigned in this class, so it stays 0 and position ends at 57.
        int i5 = ((i4 | 57) << 1) - (i4 ^ 57);
        position = i5 % 128;
    }
}
