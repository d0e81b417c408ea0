/*
 * Passes each click to DonationFragment.onThirdButtonClicked with the owner and the clicked view,
 * while two static counters shared by all instances feed each other.
 */
package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationClickThree implements View.OnClickListener {
    // Scrambled counters updated around the call; some parities fault on purpose.
    private static int sideChannelState = 1;
    private static int cancelAllState = 0;
    public final DonationFragment owner;

    public DonationClickThree(DonationFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View _view) {
        // Equals sideChannelState + 39, so 1 gives 40; sideChannelState stays odd, so i is always
        // even and this first branch runs.
        int i = (sideChannelState ^ 39) + ((sideChannelState & 39) << 1);
        cancelAllState = i % 128;
        if (!(i % 2 != 0)) {
            DonationFragment.onThirdButtonClicked(this.owner, _view);
            int i2 = cancelAllState;
            // Equals i2 + 65, so 40 gives 105; the odd result keeps sideChannelState odd for the
            // next click.
            int i3 = (i2 + 66) - 1;
            sideChannelState = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        DonationFragment.onThirdButtonClicked(this.owner, _view);
        int i4 = 3 / 0;
    }
}
