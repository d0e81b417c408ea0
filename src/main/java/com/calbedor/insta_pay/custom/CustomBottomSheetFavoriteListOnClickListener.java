/*
 * Sends each click to the favourite list's click handler with the clicked view. A static counter
 * pair is advanced before and after the call, and each step reads the value the other step last
 * wrote.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class CustomBottomSheetFavoriteListOnClickListener implements View.OnClickListener {
    private static int position;
    private static int counter = 1;
    public final CustomBottomSheetFavoriteList list;

    public CustomBottomSheetFavoriteListOnClickListener(CustomBottomSheetFavoriteList customBottomSheetFavoriteList) {
        this.list = customBottomSheetFavoriteList;
    }

    @Override
    public final void onClick(View view) {
        int i = counter;
        // Equals counter + 109, so the starting counter 1 gives position 110, which is even and
        // selects the else branch.
        int i2 = ((i & 110) + (i | 110)) - 1;
        position = i2 % 128;
        // Both branches make the same handler call with the clicked view.
        if (i2 % 2 != 0) {
            this.list._lambda$onCreateView$2$CustomBottomSheetFavoriteList(view);
            ((Object) null).hashCode();
        } else {
            this.list._lambda$onCreateView$2$CustomBottomSheetFavoriteList(view);
        }
        int i3 = position;
        int i4 = i3 & 11;
        int i5 = -(-(i3 | 11));
        // The negations cancel and the sum is position + 11, so 110 makes counter 121.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        counter = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
    }
}
