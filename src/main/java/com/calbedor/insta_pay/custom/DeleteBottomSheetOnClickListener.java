/*
 * Sends each click to the delete sheet's handler with the clicked view. It writes a shared static
 * counter from a second one that this class never changes.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class DeleteBottomSheetOnClickListener implements View.OnClickListener {
    private static int offset = 1;

    private static int slot;
    public final DeleteBottomSheet sheet;

    public DeleteBottomSheetOnClickListener(DeleteBottomSheet deleteBottomSheet) {
        this.sheet = deleteBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Slot + 107, so offset becomes 107 while slot is still 0.
        int i0 = slot + 108 + 0 - 1;
        offset = i0 % 128;
        this.sheet._lambda$onCreateView$5$DeleteBottomSheet(view);
        int i = slot;
        // Adds 39 to slot, which is unchanged, so offset ends at 39 and the earlier value is
        // replaced.
        int i2 = ((i | 39) << 1) - (i ^ 39);
        offset = i2 % 128;
    }
}
