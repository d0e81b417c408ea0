/*
 * Sends each click to a third handler on the delete sheet, passing the clicked view, and
 * recomputes a static counter before and after the call.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class DeleteBottomSheetOnClickListener3 implements View.OnClickListener {
    private static int counter = 1;

    private static int offset;
    public final DeleteBottomSheet sheet;

    public DeleteBottomSheetOnClickListener3(DeleteBottomSheet deleteBottomSheet) {
        this.sheet = deleteBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = offset;
        // Evaluates to offset + 55, so counter becomes 55 from offset 0.
        int i2 = (i & 55) + (i ^ 55 | (i & 55));
        counter = i2 % 128;
        this.sheet._lambda$onCreateView$4$DeleteBottomSheet(view);
        int i3 = offset + 113 - 1;
        // ~x plus twice x is x - 1, so the result is offset + 111: from 0 it gives 111.
        int i4 = ~i3 + ((i3 & ~0) << 1);
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 60 / 0;
        }
    }
}
