/*
 * Forwards each click to DonationConfirmationFragment.onClickTwo with the owner fragment and the
 * clicked view, storing a new sideChannelDefault before and after the call.
 */
package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationConfirmationClickTwo implements View.OnClickListener {
    // Scrambled counters updated around the call; some parities fault on purpose.
    private static int sideChannelState = 0;
    private static int sideChannelDefault = 1;
    public final DonationConfirmationFragment owner;

    public DonationConfirmationClickTwo(DonationConfirmationFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View _view) {
        int i = sideChannelState;
        // Equals i + 11; sideChannelState is never written in this class, so this is always 11.
        int i2 = (i ^ 11) + ((i & 11) << 1);
        sideChannelDefault = i2 % 128;
        int i1 = i2 % 2;
        DonationConfirmationFragment.onClickTwo(this.owner, _view);
        int i3 = sideChannelState;
        // Equals i3 + 15, always 15, which is odd, so the method returns normally.
        int i4 = (i3 & 15) + (i3 | 15);
        sideChannelDefault = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }
}
