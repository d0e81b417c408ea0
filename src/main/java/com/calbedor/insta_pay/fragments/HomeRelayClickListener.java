/*
 * Singleton click listener that passes the clicked view to HomeFragment.relayClickToLambda3. The
 * private constructor means the INSTANCE built in the static initializer is the only object, and
 * that initializer also seeds the counter onClick reads.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class HomeRelayClickListener
        implements View.OnClickListener {
    private static int sideChannelDefault = 1;
    public static final HomeRelayClickListener INSTANCE;
    private static int cancelState;

    static {
        HomeRelayClickListener listener = new HomeRelayClickListener();
        try {
            INSTANCE = listener;
            // Counter arithmetic only rewrites static state.
            int value = sideChannelDefault;
            // Equals value + 0x4f. sideChannelDefault is already 1 because its initializer runs
            // first in textual order, so cancelState starts at 80.
            int sum = ((value | 0x4f) << 1) - (value ^ 0x4f);
            cancelState = sum % 128;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    private HomeRelayClickListener() {
    }

    private int superHashCode() {
        return super.hashCode();
    }

    @Override
    public final void onClick(View view) {
        // cancelState keeps 80 after class setup, so sum is 139, sideChannelDefault becomes 11,
        // and the odd branch returns after the call.
        int sum = cancelState + 60 - 1;
        sideChannelDefault = sum % 128;
        if (sum % 2 != 0) {
            HomeFragment.relayClickToLambda3(view);
            return;
        }
        HomeFragment.relayClickToLambda3(view);
        ((HomeRelayClickListener) null).superHashCode();
    }
}
