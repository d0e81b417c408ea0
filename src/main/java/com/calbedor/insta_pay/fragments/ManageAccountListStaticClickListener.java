/*
 * A singleton that forwards each view click to ManageAccountListFragment.handleStaticClick without
 * holding a fragment. Two private static counters are set in the class initializer and stepped
 * before and after each call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ManageAccountListStaticClickListener implements View.OnClickListener {
    public static final ManageAccountListStaticClickListener INSTANCE = new ManageAccountListStaticClickListener();
    private static int notifyState = 1;
    private static int sideChannelState;

    static {
        // From notifyState 1 this gives 82, which is even, so the initializer skips the null-array
        // branch and leaves sideChannelState at 82.
        int i = notifyState + 81;
        sideChannelState = i % 128;
        if (i % 2 != 0) {
            // Deliberately fails on a null array
            int length = ((Object[]) null).length;
        }
    }

    private ManageAccountListStaticClickListener() {
    }

    @Override
    public final void onClick(View view) {
        try {
            // Opaque counter arithmetic around the delegated call
            int i = (sideChannelState & 67) + (sideChannelState | 67);
            notifyState = i % 128;
            ManageAccountListFragment.handleStaticClick(view);
            i = (notifyState ^ 117) + ((notifyState & 117) << 1);
            sideChannelState = i % 128;
        } catch (Throwable th) {
            throw th;
        }
    }
}
