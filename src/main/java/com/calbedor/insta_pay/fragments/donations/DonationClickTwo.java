/*
 * Forwards each click to DonationFragment.onFirstButtonClicked with the owner fragment and the
 * clicked view, advancing two static counters shared by all instances.
 */
package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationClickTwo implements View.OnClickListener {
    // Scrambled counters updated around the call.
    private static int cancelState = 1;
    private static int sideChannelState = 0;
    public final DonationFragment owner;

    public DonationClickTwo(DonationFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View _view) {
        // (a & b) + (a | b) equals a + b, so the first click stores 77; the step after the call
        // adds 99, and 176 wraps to 48.
        int i = (sideChannelState & 77) + (sideChannelState | 77);
        cancelState = i % 128;
        int i1 = i % 2;
        DonationFragment.onFirstButtonClicked(this.owner, _view);
        int i2 = cancelState;
        int i3 = (i2 ^ 99) + ((i2 & 99) << 1);
        sideChannelState = i3 % 128;
        int i4 = i3 % 2;
    }
}
