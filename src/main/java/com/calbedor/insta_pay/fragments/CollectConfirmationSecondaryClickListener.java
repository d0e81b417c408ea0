/*
 * Forwards a secondary click to the static onSecondaryClicked with the held fragment and view,
 * stepping two static counters shared by all instances whose parity selects each branch.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

/**
 * Click listener that forwards the click to {@link CollectConfirmationFragment#onSecondaryClicked}.
 */
public final class CollectConfirmationSecondaryClickListener implements View.OnClickListener {
    public final CollectConfirmationFragment fragment;

    public CollectConfirmationSecondaryClickListener(CollectConfirmationFragment collectConfirmationFragment) {
        this.fragment = collectConfirmationFragment;
    }

    private static int sideChannelState = 0;
    private static int cancelAllState = 1;

    @Override
    // android.view.View.OnClickListener implementation
    public void onClick(View view) {
        // Opaque counters; the throwing branches are only taken on an unexpected parity.
        int i = (cancelAllState & 72) + (cancelAllState | 72) - 1;
        sideChannelState = i % 128;
        boolean z = i % 2 != 0;
        CollectConfirmationFragment collectConfirmationFragment = this.fragment;
        if (!z) {
            CollectConfirmationFragment.onSecondaryClicked(collectConfirmationFragment, view);
        } else {
            CollectConfirmationFragment.onSecondaryClicked(collectConfirmationFragment, view);
            ((CollectConfirmationSecondaryClickListener) null).hashCode();
        }
        // Equals sideChannelState + 105: 72 + 105 = 177, odd, so the check below is skipped and
        // cancelAllState becomes 49; odd plus 71 keeps the next i even.
        int i2 = ((sideChannelState | 105) << 1) - (sideChannelState ^ 105);
        cancelAllState = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
