/*
 * A singleton that forwards each view click to ManageAccountListFragment.handleInstanceClick. It
 * holds no fragment, and its only state is two private static counters that the class initializer
 * and onClick update.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ManageAccountListInstanceClickListener implements View.OnClickListener {
    public static final ManageAccountListInstanceClickListener INSTANCE = new ManageAccountListInstanceClickListener();
    private static int notifyState;
    private static int sideChannelState = 1;

    static {
        // Starting from notifyState 0, this gives 105, which is odd, so the null-array branch is
        // skipped and sideChannelState becomes 105.
        int i = notifyState + 106 - 1;
        sideChannelState = i % 128;
        if (i % 2 == 0) {
            // Deliberately fails on a null array
            int length = ((Object[]) null).length;
        }
    }

    private ManageAccountListInstanceClickListener() {
    }

    @Override
    public final void onClick(View view) {
        try {
            // Opaque counter arithmetic around the delegated call
            int i = (sideChannelState ^ 115) + ((sideChannelState & 115) << 1);
            notifyState = i % 128;
            ManageAccountListFragment.handleInstanceClick(view);
            // (a & 13) + (a | 13) equals a + 13. sideChannelState is set only in the static
            // initializer, so every click gives 105 + 13 = 118, which is even, and returns right
            // after the handler.
            i = (sideChannelState & 13) + (sideChannelState | 13);
            notifyState = i % 128;
            if (i % 2 == 0) {
                return;
            }
            // Deliberately fails on a null receiver
            ((ManageAccountListInstanceClickListener) null).hashCode();
        } catch (NullPointerException e) {
            throw e;
        }
    }
}
