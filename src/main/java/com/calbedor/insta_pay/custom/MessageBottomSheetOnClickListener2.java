/*
 * Dismisses the message sheet on click, after writing one static counter from another.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class MessageBottomSheetOnClickListener2 implements View.OnClickListener {
    private static int defaultSlot = 1;

    private static int slot;
    public final MessageBottomSheet sheet;

    public MessageBottomSheetOnClickListener2(MessageBottomSheet messageBottomSheet) {
        this.sheet = messageBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = defaultSlot;
        // Equals defaultSlot + 7. DefaultSlot is never changed here, so slot is 8 on every click.
        int i2 = ((i | 7) << 1) - (i ^ 7);
        slot = i2 % 128;
        this.sheet.dismiss();
        if (i2 % 2 != 0) {
            int i4 = 36 / 0;
        }
    }
}
