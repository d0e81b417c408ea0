/*
 * Receives an activity result for a LoginFragment held from construction, casts it to
 * ActivityResult and passes it to LoginFragment.handleActivityResult. Both branches call the
 * handler once and differ only in whether an exception follows.
 */
package com.calbedor.insta_pay.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class LoginActivityResultListener implements ActivityResultCallback {
    private static int cancelAllSlot = 1;
    private static int cancelSlot;

    public final LoginFragment fragment;

    public LoginActivityResultListener(LoginFragment loginFragment) {
        try {
            this.fragment = loginFragment;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // The slot counters are stirred on every result; a counter of the wrong parity aborts with an exception.
        int seed;
        try {
            seed = cancelAllSlot;
        } catch (IllegalArgumentException e) {
            throw e;
        }
        int sum = ((seed | 62) << 1) - (seed ^ 62);
        // (sum | -1) is -1, so this reduces to -2 - ~sum, which is sum - 1. With cancelAllSlot at
        // 1 it gives 63 - 1 = 62, which is even and takes the else branch.
        int shifted = ((sum | -1) << 1) - ~sum;
        try {
            cancelSlot = shifted % 128;
        } catch (ClassCastException e2) {
            throw e2;
        }
        if (shifted % 2 != 0) {
            // The result must be an ActivityResult, or the cast throws ClassCastException before
            // the handler runs.
            LoginFragment.handleActivityResult(this.fragment, (ActivityResult) result);
            throw null;
        } else {
            try {
                LoginFragment.handleActivityResult(this.fragment, (ActivityResult) result);
            } catch (UnsupportedOperationException e5) {
                throw e5;
            }
        }
        int next = cancelAllSlot;
        // 1 + 75 = 76, which is even, so the method returns normally with cancelSlot at 76.
        int mixed = ((next | 75) << 1) - (next ^ 75);
        cancelSlot = mixed % 128;
        if (mixed % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }
}
