/*
 * Dismisses the popup sheet on click, after deriving one static counter from another.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class PopupBottomSheetOnClickListener2 implements View.OnClickListener {
    private static int counter = 1;
    private static int defaultSlot;

    public final PopupBottomSheet sheet;

    public PopupBottomSheetOnClickListener2(PopupBottomSheet popupBottomSheet) {
        this.sheet = popupBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = defaultSlot;
        // Equals defaultSlot + 71, so from 0 counter becomes 71, which is odd and selects the else
        // branch.
        int i2 = ((i | 71) << 1) - (i ^ 71);
        counter = i2 % 128;
        // Both branches call dismiss on the sheet.
        if ((i2 % 2 == 0 ? 'I' : 29) != 29) {
            this.sheet.dismiss();
            int length = ((Object[]) null).length;
        } else {
            this.sheet.dismiss();
        }
    }
}
