/*
 * Handles a click by passing the stored Result, the stored LoginFragment and the clicked view to
 * LoginFragment.handleLoginResultClick. Each path calls the handler exactly once.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

import com.calbedor.oliveipn.transport.api.Result;

public final class LoginResultClickListener implements View.OnClickListener {
    private static int defaultSlot;
    private static int cancelAllSlot = 1;
    public final Result result;
    public final LoginFragment fragment;

    public LoginResultClickListener(Result result, LoginFragment fragment) {
        try {
            this.result = result;
            try {
                this.fragment = fragment;
            } catch (ArrayStoreException e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The slot counter is stirred on every click; an odd counter aborts after the callback.
        int seed = cancelAllSlot;
        // (a & b) + (a | b) equals a + b, so 1 + 43 = 44. That is even, so the branch is skipped
        // and defaultSlot holds 44.
        int sum = (seed & 43) + (seed | 43);
        try {
            defaultSlot = sum % 128;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
        if (sum % 2 != 0) {
            LoginFragment.handleLoginResultClick(this.result, this.fragment, view);
            throw new NullPointerException();
        }
        try {
            // cancelAllSlot stays fixed at 1, so this is the call every click reaches.
            LoginFragment.handleLoginResultClick(this.result, this.fragment, view);
        } catch (ArrayStoreException e) {
            throw e;
        }
    }
}
