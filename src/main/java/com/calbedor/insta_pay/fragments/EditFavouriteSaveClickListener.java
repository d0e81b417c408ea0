/*
 * Forwards a click on the favourite save control to EditFavouriteFragment.onSaveClick with the
 * held fragment and view. Private static counters are rewritten before and after the call but take
 * no part in it.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class EditFavouriteSaveClickListener implements View.OnClickListener {
    private static int sideChannelState = 1;
    private static int cancelState;
    public final EditFavouriteFragment fragment;

    public EditFavouriteSaveClickListener(EditFavouriteFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        // Counter arithmetic only rewrites static state; it does not affect the click.
        int value = cancelState;
        int both = value & 3;
        int diff = (value | 3) & ~both;
        int carry = both << 1;
        int sum = (diff & carry) + (diff | carry);
        sideChannelState = sum % 128;
        EditFavouriteFragment fragment = this.fragment;
        EditFavouriteFragment.onSaveClick(fragment, view);
        int next = cancelState;
        // Likewise this adds 0x17 to cancelState, giving 23, so sideChannelState ends at 23 and
        // the even test below is false.
        int nextBoth = next & 0x17;
        int nextSum = ((next | 0x17) & ~nextBoth) + (nextBoth << 1);
        sideChannelState = nextSum % 128;
        if (nextSum % 2 == 0) {
            int zero = 10 / 0;
        }
    }
}
