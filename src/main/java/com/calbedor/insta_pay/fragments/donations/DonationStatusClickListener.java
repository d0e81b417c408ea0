/*
 * Forwards each click to DonationStatusFragment.onStatusClick with the owner fragment and the
 * clicked view, storing a new cancelState before and after the call.
 */
package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationStatusClickListener implements View.OnClickListener {
    // Scrambled counters updated around the call; some parities fault on purpose.
    private static int sideChannelState = 1;
    private static int cancelState = 0;
    public final DonationStatusFragment owner;

    public DonationStatusClickListener(DonationStatusFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View _view) {
        int i = sideChannelState;
        // 2(a | b) - (a ^ b) equals a + b, so this is always 92, as sideChannelState is never
        // written here.
        int i2 = ((91 | i) << 1) - (i ^ 91);
        cancelState = i2 % 128;
        int i1 = i2 % 2;
        DonationStatusFragment.onStatusClick(this.owner, _view);
        int i3 = sideChannelState;
        // Equals i3 + 111, always 112, which is even, so the method returns.
        int i4 = (i3 ^ 111) + ((i3 & 111) << 1);
        cancelState = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        throw null;
    }
}
