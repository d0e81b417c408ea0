/*
 * Forwards a click, with its view, to a static handler on AddFavouriteBottomSheet for the sheet
 * given at construction. Two static counters shared by all instances are updated around the call.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class AddFavouriteBottomSheetOnClickListener implements View.OnClickListener {
    private static int offset;
    private static int slot = 1;
    public final AddFavouriteBottomSheet sheet;

    public AddFavouriteBottomSheetOnClickListener(AddFavouriteBottomSheet addFavouriteBottomSheet) {
        this.sheet = addFavouriteBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = offset;
        // Equals offset + 17: from offset 0 slot is 17, which is odd, so the else branch runs.
        int i2 = ((i | 17) << 1) - (i ^ 17);
        slot = i2 % 128;
        // Both branches pass the sheet and the clicked view to the same static method.
        if (i2 % 2 == 0) {
            AddFavouriteBottomSheet._lambda$7AryzAwrfyEOhn7_sYL1deMlV_c(this.sheet, view);
            int length = ((Object[]) null).length;
        } else {
            AddFavouriteBottomSheet._lambda$7AryzAwrfyEOhn7_sYL1deMlV_c(this.sheet, view);
        }
        int i3 = slot;
        // Adds 57, so slot 17 makes offset 74.
        int i4 = ((i3 | 57) << 1) - (i3 ^ 57);
        offset = i4 % 128;
    }
}
