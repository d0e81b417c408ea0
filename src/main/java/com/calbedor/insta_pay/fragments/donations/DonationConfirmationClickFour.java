/*
 * Passes each click to DonationConfirmationFragment.onClickFour with the owner and the clicked
 * view, rewriting the static sideChannelDefault before and after the call.
 */
package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationConfirmationClickFour implements View.OnClickListener {
    // Scrambled counters updated around the call.
    private static int sideChannelDefault = 0;
    private static int sideChannelState = 1;
    public final DonationConfirmationFragment owner;

    public DonationConfirmationClickFour(DonationConfirmationFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View _view) {
        int i = (sideChannelState ^ 76) + ((sideChannelState & 76) << 1);
        // ((i | -1) << 1) - ~i equals i - 1, so 77 gives 76; sideChannelState is never written
        // here, so i is always 77.
        sideChannelDefault = (((i | (-1)) << 1) - (~i)) % 128;
        DonationConfirmationFragment.onClickFour(this.owner, _view);
        int i2 = sideChannelState;
        // Equals i2 + 21, always 22, which replaces the 76 stored before the call.
        int i3 = (i2 ^ 21) + ((i2 & 21) << 1);
        sideChannelDefault = i3 % 128;
        int i4 = i3 % 2;
    }
}
