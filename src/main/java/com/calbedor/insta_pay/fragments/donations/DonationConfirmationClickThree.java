/*
 * Forwards each click to DonationConfirmationFragment.onClickThree with the owner fragment and the
 * clicked view, advancing two static counters shared by all instances.
 */
package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationConfirmationClickThree implements View.OnClickListener {
    // Scrambled counters updated around the call.
    private static int sideChannelDefault = 1;
    private static int sideChannelState = 0;
    public final DonationConfirmationFragment owner;

    public DonationConfirmationClickThree(DonationConfirmationFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View _view) {
        int i = sideChannelState;
        // Equals i + 81, and the step after the call adds 49, so starting from 0 the counters go
        // to 81 and then 130, which wraps to 2; sideChannelState climbs by 2 per click.
        int i2 = (i ^ 81) + ((i & 81) << 1);
        sideChannelDefault = i2 % 128;
        int i3 = i2 % 2;
        DonationConfirmationFragment.onClickThree(this.owner, _view);
        int i4 = sideChannelDefault;
        int i5 = ((i4 & 50) + (i4 | 50)) - 1;
        sideChannelState = i5 % 128;
        int i6 = i5 % 2;
    }
}
