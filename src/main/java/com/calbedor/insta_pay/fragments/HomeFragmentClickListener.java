/*
 * Forwards view clicks to HomeFragment.relayClickToLambda2 through one shared instance, and
 * updates two static counters before and after each forward. The static block and onClick both
 * build counter values from bitwise sums and throw when a parity check fails.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {
    private static int defaultSlot;
    private static int cancelSlot = 1;
    public static final HomeFragmentClickListener INSTANCE;

    // The slot counters are stirred on every call; a counter of the wrong parity aborts with an exception.
    static {
        INSTANCE = new HomeFragmentClickListener();
        try {
            int seed = defaultSlot;
            // (a ^ b) + ((a & b) << 1) equals a + b, so with defaultSlot at 0 the sum is 109,
            // which is odd, and class loading completes.
            int sum = (seed ^ 109) + ((seed & 109) << 1);
            cancelSlot = sum % 128;
            if (sum % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
        } catch (NullPointerException e) {
            throw e;
        }
    }

    private HomeFragmentClickListener() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int seed;
        try {
            seed = defaultSlot;
        } catch (IllegalStateException e) {
            throw e;
        }
        int low = seed & 105;
        int high = seed | 105;
        try {
            // This sum equals seed + 105, so the first click sets cancelSlot to 105.
            cancelSlot = ((low & high) + (high | low)) % 128;
        } catch (IllegalStateException e2) {
            throw e2;
        }
        HomeFragment.relayClickToLambda2(view);
        int next = cancelSlot;
        // This is another addition: 105 + 41 = 146, stored as 18. defaultSlot starts even and each
        // call adds 146 modulo 128, so it stays even.
        int mixed = (next ^ 41) + ((next & 41) << 1);
        defaultSlot = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
    }
}
