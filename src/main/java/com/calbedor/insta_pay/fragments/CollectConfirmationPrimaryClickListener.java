/*
 * Forwards a primary click to the static onPrimaryClicked with the held fragment and view; two
 * static counters shared by all instances step around the call and their parity picks the branch.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

/**
 * Click listener that forwards the click to {@link CollectConfirmationFragment#onPrimaryClicked}.
 */
public final class CollectConfirmationPrimaryClickListener implements View.OnClickListener {
    public final CollectConfirmationFragment fragment;

    public CollectConfirmationPrimaryClickListener(CollectConfirmationFragment collectConfirmationFragment) {
        this.fragment = collectConfirmationFragment;
    }

    private static int cancelState = 1;
    private static int notifyState = 0;

    @Override
    // android.view.View.OnClickListener implementation
    public void onClick(View view) {
        // Opaque counters; the throwing branch is only taken on an unexpected parity.
        int i = (((cancelState ^ 97) | (cancelState & 97)) << 1);
        int i2 = ((cancelState & (~97)) | (~cancelState & 97));
        int i3 = (i - i2);
        notifyState = i3 % 128;
        boolean z = i3 % 2 != 0;
        CollectConfirmationFragment collectConfirmationFragment = this.fragment;
        if (!z) {
            CollectConfirmationFragment.onPrimaryClicked(collectConfirmationFragment, view);
        } else {
            CollectConfirmationFragment.onPrimaryClicked(collectConfirmationFragment, view);
            int i4 = 59 / 0;
        }
        // Equals notifyState + 73, e.g. 171 stored as 43; even plus 73 is odd, so the next i3 is
        // even.
        int i5 = ((notifyState | 73) << 1) - (notifyState ^ 73);
        cancelState = i5 % 128;
        int i6 = i5 % 2;
    }
}
