/*
 * Forwards a decline click on the EULA screen to EULAFragment.onDeclineClick with the held
 * fragment and view. One private counter is rewritten before and after the call without touching
 * its arguments.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class EulaDeclineClickListener implements View.OnClickListener {
    private static int sideChannelState;
    private static int sideChannelDefault = 1;
    public final EULAFragment fragment;

    public EulaDeclineClickListener(EULAFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        // Counter arithmetic only rewrites static state; it does not affect the click.
        int value = sideChannelDefault;
        int diff = value ^ 0x4d;
        int carry = (value & 0x4d) << 1;
        int sum = (diff ^ carry) + ((carry & diff) << 1);
        sideChannelState = sum % 128;
        EULAFragment.onDeclineClick(this.fragment, view);
        int next = sideChannelDefault + 65 - 1;
        // Adding next | 0xffffffff, which is -1, subtracts one: 65 becomes 64, the value
        // sideChannelState keeps after the call.
        int nextSum = (next & ~0) + (next | 0xffffffff);
        sideChannelState = nextSum % 128;
    }
}
