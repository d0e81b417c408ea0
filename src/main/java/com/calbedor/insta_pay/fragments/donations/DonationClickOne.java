/*
 * Forwards each click to DonationFragment.onSecondButtonClicked with the owner fragment and the
 * clicked view, recomputing two private static counters shared by all instances before and after
 * the call.
 */
package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationClickOne implements View.OnClickListener {
    // Scrambled counters updated around the call; some parities fault on purpose.
    private static int cancelState = 0;
    private static int notifyState = 1;
    public final DonationFragment owner;

    public DonationClickOne(DonationFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View _view) {
        int i = cancelState;
        // Equals i + 115; cancelState is never written in this class, so i2 is always 115, which
        // is odd and selects the else branch.
        int i2 = (i ^ 115) + ((i & 115) << 1);
        notifyState = i2 % 128;
        if (i2 % 2 == 0) {
            DonationFragment.onSecondButtonClicked(this.owner, _view);
            int i5 = 12 / 0;
        } else {
            DonationFragment.onSecondButtonClicked(this.owner, _view);
        }
        int i3 = cancelState;
        int i4 = (i3 ^ 63) + ((i3 & 63) << 1);
        notifyState = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        throw null;
    }
}
