/*
 * Casts a completion result to ActivityResult and forwards it to
 * LoginFragment.handleCompletionResult for the fragment stored at construction. Only cancelAllSlot
 * is read and it is never written here, so sideChannel gets the same value on every result.
 */
package com.calbedor.insta_pay.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class LoginCompletionCallback implements ActivityResultCallback {
    private static int cancelAllSlot = 1;
    private static int sideChannel;
    public final LoginFragment fragment;

    public LoginCompletionCallback(LoginFragment loginFragment) {
        try {
            this.fragment = loginFragment;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // The slot counter is stirred on every result; an odd counter aborts after the callback.
        int seed;
        try {
            seed = cancelAllSlot;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
        int xored = seed ^ 39;
        int carry = -(-((seed & 39) << 1));
        // The xor, carry and shift steps add 39 to seed: for seed 1 that is 38 + 2 = 40, so
        // sideChannel is 40 and the even branch runs.
        int sum = ((xored | carry) << 1) - (carry ^ xored);
        try {
            sideChannel = sum % 128;
            if (sum % 2 != 0) {
                try {
                    LoginFragment.handleCompletionResult(this.fragment, (ActivityResult) result);
                    throw new ArithmeticException("/ by zero");
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                try {
                    // A result that is not an ActivityResult fails the cast here with
                    // ClassCastException.
                    LoginFragment.handleCompletionResult(this.fragment, (ActivityResult) result);
                } catch (ArrayStoreException e2) {
                    throw e2;
                }
            }
        } catch (NullPointerException e3) {
            throw e3;
        }
    }
}
