/*
 * Closes the about-us sheet on click by calling dismiss on the sheet passed to the constructor.
 * Two static counters, shared by every instance of this listener, are updated before and after the
 * call.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

public final class AboutUsBottomSheetOnClickListener implements View.OnClickListener {
    private static int counter = 1;

    private static int position;
    public final AboutUsBottomSheet sheet;

    public AboutUsBottomSheetOnClickListener(AboutUsBottomSheet aboutUsBottomSheet) {
        this.sheet = aboutUsBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = position;
        // Works out to position + 29, so from position 0 counter becomes 29.
        int i2 = ((i | 29) << 1) - (i ^ 29);
        counter = i2 % 128;
        this.sheet.dismiss();
        int i3 = counter;
        // Adds 95 to counter, so counter 29 gives position 124.
        int i4 = (i3 & 95) + (i3 | 95);
        position = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 28 / 0;
        }
    }
}
