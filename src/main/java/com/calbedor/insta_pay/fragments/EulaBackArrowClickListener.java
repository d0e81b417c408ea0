/*
 * Forwards a back-arrow click on the EULA screen to EULAFragment.onBackArrowClick with the held
 * fragment and view. Two private counters feed each other around the call and leave its arguments
 * unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class EulaBackArrowClickListener implements View.OnClickListener {
    private static int sideChannelState;
    private static int sideChannelDefault = 1;
    public final EULAFragment fragment;

    public EulaBackArrowClickListener(EULAFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        // Counter arithmetic only rewrites static state; it does not affect the click.
        int sum = sideChannelState + 108 - 1;
        sideChannelDefault = sum % 128;
        EULAFragment fragment = this.fragment;
        EULAFragment.onBackArrowClick(fragment, view);
        int next = sideChannelDefault;
        int both = next & 0x2d;
        int either = (next ^ 0x2d) | both;
        int nextSum = ((both | either) << 1) - (either ^ both);
        sideChannelState = nextSum % 128;
    }
}
