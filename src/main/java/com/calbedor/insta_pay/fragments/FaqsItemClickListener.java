/*
 * Forwards a click on a FAQ item to FaqsFragment.onItemClick with the held fragment and view.
 * Counter arithmetic before and after the call picks a branch and rewrites sideChannelDefault.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class FaqsItemClickListener implements View.OnClickListener {
    private static int sideChannelDefault;
    private static int cancelState = 1;
    public final FaqsFragment fragment;

    public FaqsItemClickListener(FaqsFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        // Counter arithmetic only rewrites static state; it does not affect the click.
        int sum = cancelState + 107;
        sideChannelDefault = sum % 128;
        if (sum % 2 == 0) {
            FaqsFragment.onItemClick(this.fragment, view);
        } else {
            FaqsFragment.onItemClick(this.fragment, view);
            int zero = 27 / 0;
        }
        int value = cancelState;
        int both = value & 0x3d;
        int diff = (value | 0x3d) & ~both;
        int carry = both << 1;
        // This computes value + 0x3d: diff 60 and carry 2 give 62, which is stored in
        // sideChannelDefault.
        int nextSum = (diff ^ carry) + ((diff & carry) << 1);
        sideChannelDefault = nextSum % 128;
    }
}
