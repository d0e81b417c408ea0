/*
 * Sends each click to a second handler on the delete sheet, passing the clicked view. Which branch
 * runs depends on a static counter that this class reads but never writes.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class DeleteBottomSheetOnClickListener2 implements View.OnClickListener {
    private static int defaultSlot;

    private static int offset = 1;
    public final DeleteBottomSheet sheet;

    public DeleteBottomSheetOnClickListener2(DeleteBottomSheet deleteBottomSheet) {
        this.sheet = deleteBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i;
        int i2 = defaultSlot;
        // Equals defaultSlot + 119. DefaultSlot is never assigned here, so every click yields 119,
        // which is odd, so i is 11.
        int i3 = (i2 ^ 119) + ((i2 & 119) << 1);
        offset = i3 % 128;
        if (i3 % 2 != 0) {
            i = 11;
        } else {
            i = 28;
        }
        // Both branches make the same handler call with the clicked view.
        if (i != 28) {
            this.sheet._lambda$onCreateView$6$DeleteBottomSheet(view);
        } else {
            this.sheet._lambda$onCreateView$6$DeleteBottomSheet(view);
            int i5 = 65 / 0;
        }
    }
}
