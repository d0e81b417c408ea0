/*
 * On click, reports code 1 with null strings to the popup sheet's listener, then dismisses the
 * sheet. Two shared static counters are updated around the work.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

import com.calbedor.insta_pay.listener.OnBottomSheetListener;

public final class PopupBottomSheetOnClickListener implements View.OnClickListener {
    private static int defaultSlot;

    private static int offset = 1;
    public final PopupBottomSheet sheet;

    public PopupBottomSheetOnClickListener(PopupBottomSheet popupBottomSheet) {
        this.sheet = popupBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = defaultSlot;
        // Sums to defaultSlot + 95, so offset is 95 while defaultSlot is 0.
        int i1 = (i & 95) + (i | 95);
        offset = i1 % 128;
        OnBottomSheetListener listener = this.sheet.getMListener();
        // The interaction is sent before dismiss; a null listener skips it and the sheet still
        // closes.
        if (listener != null) listener.onBottomSheetInteraction(1, null, null);
        this.sheet.dismiss();
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i2 = defaultSlot;
        // Works out to defaultSlot + 107. DefaultSlot is never written here, so offset ends at
        // 107.
        int i3 = (((i2 | 108) << 1) - (i2 ^ 108)) - 1;
        offset = i3 % 128;
    }
}
