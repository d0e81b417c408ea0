/*
 * Forwards each click to DonationConfirmationFragment.onClickFive with the owner fragment and the
 * clicked view, first updating the static sideChannelState counter.
 */
package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationConfirmationClickFive implements View.OnClickListener {
    // Scrambled counters updated around the call; some parities fault on purpose.
    private static int sideChannelDefault = 0;
    private static int sideChannelState = 1;
    public final DonationConfirmationFragment owner;

    public DonationConfirmationClickFive(DonationConfirmationFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View _view) {
        int i = sideChannelDefault;
        // Equals i + 43; sideChannelDefault is never written in this class, so i2 is always 43,
        // which is odd, and the call at the end of the method runs.
        int i2 = ((i & 44) + (i | 44)) - 1;
        sideChannelState = i2 % 128;
        if (i2 % 2 == 0) {
            DonationConfirmationFragment.onClickFive(this.owner, _view);
            int i3 = 11 / 0;
            return;
        }
        DonationConfirmationFragment.onClickFive(this.owner, _view);
    }
}
