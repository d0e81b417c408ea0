/*
 * Forwards a view click to the static onItemClicked with the held fragment and the view, around
 * two static counters shared by all instances.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

/**
 * Click listener that forwards the click to {@link BlockedListFragment#onItemClicked}.
 */
public final class BlockedListItemClickListener implements View.OnClickListener {
    public final BlockedListFragment fragment;

    public BlockedListItemClickListener(BlockedListFragment blockedListFragment) {
        this.fragment = blockedListFragment;
    }

    private static int sideChannelState = 1;
    private static int notifyState = 0;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Opaque counters; the throwing branch is only taken on an unexpected parity.
        int i = (((notifyState | 124) << 1) - (notifyState ^ 124)) - 1;
        sideChannelState = i % 128;
        boolean z = i % 2 == 0;
        BlockedListFragment blockedListFragment = this.fragment;
        if (!z) {
            BlockedListFragment.onItemClicked(blockedListFragment, view);
        } else {
            BlockedListFragment.onItemClicked(blockedListFragment, view);
            int length = ((Object[]) null).length;
        }
        // Equals sideChannelState + 103, e.g. 226 stored as 98; odd plus 103 stays even, keeping
        // the next i odd.
        int i2 = ((sideChannelState | 103) << 1) - (sideChannelState ^ 103);
        notifyState = i2 % 128;
        int i3 = i2 % 2;
    }
}
