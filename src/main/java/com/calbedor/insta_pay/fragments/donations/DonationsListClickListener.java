/*
 * Turns a click into a back press on the owner fragment's activity, recomputing two static
 * counters around it.
 */
package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationsListClickListener implements View.OnClickListener {
    // Scrambled counters updated around the call; some parities fault on purpose.
    private static int sideChannelDefault = 1;
    private static int notifyState = 0;
    public final DonationsListFragment owner;

    public DonationsListClickListener(DonationsListFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View _view) {
        // Equals sideChannelDefault + 19, always 20 since that field is never written here, so
        // this even value selects the first branch.
        int i = (sideChannelDefault & 19) + (sideChannelDefault | 19);
        notifyState = i % 128;
        if (!(i % 2 != 0)) {
            // requireActivity throws IllegalStateException when the fragment has no activity, so
            // clicks must arrive while it is attached.
            this.owner.requireActivity().onBackPressed();
        } else {
            this.owner.requireActivity().onBackPressed();
            int length = ((Object[]) null).length;
        }
        int i2 = sideChannelDefault;
        int i3 = (i2 ^ 83) + ((i2 & 83) << 1);
        notifyState = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        int length2 = ((Object[]) null).length;
    }
}
