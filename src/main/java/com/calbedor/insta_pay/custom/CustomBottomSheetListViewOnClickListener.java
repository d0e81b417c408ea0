/*
 * Sends each click to the list view's click handler, passing the clicked view, and updates two
 * shared static counters around the call.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class CustomBottomSheetListViewOnClickListener implements View.OnClickListener {
    private static int position;
    private static int slot = 1;
    public final CustomBottomSheetListView view;

    public CustomBottomSheetListViewOnClickListener(CustomBottomSheetListView customBottomSheetListView) {
        this.view = customBottomSheetListView;
    }

    @Override
    public final void onClick(View view) {
        int i = position;
        // The two terms add up to position + 123, so from 0 slot becomes 123.
        int i2 = (i & 123) + ((i | 123) & ((i & 123) ^ -1));
        slot = i2 % 128;
        // Here view is the method parameter, which hides the field; the sheet is reached through
        // this.view.
        this.view._lambda$onCreateView$3$CustomBottomSheetListView(view);
        int i3 = slot;
        // Adds 27: 123 + 27 = 150, and 150 % 128 gives position 22.
        int i4 = (i3 ^ 27) + ((i3 & 27) << 1);
        position = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
}
