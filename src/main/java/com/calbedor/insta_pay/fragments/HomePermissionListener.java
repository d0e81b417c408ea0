/*
 * Relays a granted permission to HomeFragment.relayPermissionGrantedToLambda through one shared
 * instance, and sets notifySlot from defaultSlot before and after the relay. defaultSlot is set
 * once in the static block and only read afterwards, so every call computes the same values.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.listener.IPermissionListener;

public final class HomePermissionListener implements IPermissionListener {
    private static int defaultSlot = 1;
    private static int notifySlot;
    public static final HomePermissionListener INSTANCE;

    // The slot counters are stirred on every call; a counter of the wrong parity aborts with an exception.
    static {
        INSTANCE = new HomePermissionListener();
        // notifySlot is still 0 here, so sum is 53. That is odd, so nothing is thrown and
        // defaultSlot holds 53 from then on.
        int sum = notifySlot + 54 - 1;
        defaultSlot = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
    }

    private HomePermissionListener() {
    }

    @Override // com.calbedor.insta_pay.listener.IPermissionListener
    public final void onPermissionGranted() {
        int seed;
        try {
            seed = defaultSlot;
        } catch (ClassCastException e) {
            throw e;
        }
        // 2 * (a | b) - (a ^ b) equals a + b, so 53 + 83 = 136, which is stored as 8.
        int sum = ((seed | 83) << 1) - (seed ^ 83);
        try {
            notifySlot = sum % 128;
            try {
                HomeFragment.relayPermissionGrantedToLambda();
                int next = defaultSlot;
                int doubled = (next | 6) << 1;
                int diff = next ^ 6;
                // This works out to next + 5, so 53 gives 58. That is even and passes the check,
                // and notifySlot ends at 58.
                int mixed = ((doubled - diff) + 0) - 1;
                try {
                    notifySlot = mixed % 128;
                    if (mixed % 2 != 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                } catch (IllegalStateException e) {
                    throw e;
                }
            } catch (NullPointerException e2) {
                throw e2;
            }
        } catch (ClassCastException e3) {
            throw e3;
        }
    }
}
