/*
 * Dismisses the help sheet on click, updating a static counter from another one before and after
 * the dismiss.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class HelpBottomSheetOnClickListener implements View.OnClickListener {
    private static int counter = 1;
    private static int slot;

    public final HelpBottomSheet sheet;

    public HelpBottomSheetOnClickListener(HelpBottomSheet helpBottomSheet) {
        this.sheet = helpBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = slot;
        int i2 = i & 95;
        int i3 = -(-(i | 95));
        // The combined expression reduces to slot + 95, so counter is 95 while slot is 0.
        counter = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        this.sheet.dismiss();
        int i4 = slot;
        // Equals slot + 91. Slot is never written in this class, so counter ends at 91.
        counter = (((i4 & 92) + (i4 | 92)) - 1) % 128;
    }
}
