package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationConfirmationClickOne implements View.OnClickListener {
    // Scrambled counters updated around the call; some parities fault on purpose.
    private static int sideChannelState = 1;
    private static int sideChannelDefault = 0;
    public final DonationConfirmationFragment owner;

    public DonationConfirmationClickOne(DonationConfirmationFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View _view) {
        int i = sideChannelDefault;
        // Equals i + 95; from the initial 0 this stores 95 in sideChannelState.
        int i2 = (i + 96) - 1;
        sideChannelState = i2 % 128;
        int i3 = i2 % 2;
        DonationConfirmationFragment.onClickOne(this.owner, _view);
        int i4 = sideChannelState;
        // Equals i4 + 13, so 95 gives 108. An odd result reaches the division by zero only after
        // the owner has handled the click.
        int i5 = (i4 ^ 13) + ((i4 & 13) << 1);
        sideChannelDefault = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 94 / 0;
        }
    }
}
