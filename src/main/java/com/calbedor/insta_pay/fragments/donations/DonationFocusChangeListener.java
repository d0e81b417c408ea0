/*
 * Forwards each focus change to DonationFragment.onViewFocusChanged, passing the owner fragment,
 * the anchor view fixed at construction, the view whose focus changed and whether it now has
 * focus.
 */
package com.calbedor.insta_pay.fragments.donations;

import android.view.View;

public final class DonationFocusChangeListener implements View.OnFocusChangeListener {
    // Scrambled counters updated around the call; some parities fault on purpose.
    private static int cancelAllState = 1;
    private static int sideChannelDefault = 0;
    public final DonationFragment owner;
    public final View anchor;

    public DonationFocusChangeListener(DonationFragment owner, View anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View _view, boolean _hasFocus) {
        // Equals sideChannelDefault + 97; that field is never written in this class, so i is
        // always 97, which is odd, and the second call path runs.
        int i = (sideChannelDefault & 97) + (sideChannelDefault | 97);
        cancelAllState = i % 128;
        if (i % 2 == 0) {
            DonationFragment.onViewFocusChanged(this.owner, this.anchor, _view, _hasFocus);
            throw null;
        }
        DonationFragment.onViewFocusChanged(this.owner, this.anchor, _view, _hasFocus);
        int i2 = sideChannelDefault;
        int i3 = (i2 | 63) + (i2 & 63);
        cancelAllState = i3 % 128;
        int i4 = i3 % 2;
    }
}
