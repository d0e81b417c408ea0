/*
 * Tells the message sheet's listener that code 100 was chosen, with empty strings, and then
 * dismisses the sheet, updating two shared static counters.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

import com.calbedor.insta_pay.listener.OnBottomSheetListener;

public final class MessageBottomSheetOnClickListener implements View.OnClickListener {
    private static int counter;
    private static int defaultSlot = 1;

    public final MessageBottomSheet sheet;

    public MessageBottomSheetOnClickListener(MessageBottomSheet messageBottomSheet) {
        this.sheet = messageBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Counter + 19, so defaultSlot is 19 while counter is 0.
        defaultSlot = ((20 + counter) - 1) % 128;
        OnBottomSheetListener listener = this.sheet.getMListener();
        // The listener is told before dismiss runs, so it still sees the sheet showing.
        if (listener != null) listener.onBottomSheetInteraction(100, "", "");
        this.sheet.dismiss();
        int i = defaultSlot;
        int i2 = i & 69;
        // Sums to defaultSlot + 69, so 19 gives counter 88.
        counter = (i2 + (i | 69)) % 128;
    }
}
