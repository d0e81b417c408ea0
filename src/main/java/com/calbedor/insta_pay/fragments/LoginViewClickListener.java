/*
 * Passes clicks to LoginFragment.handleViewClick for the fragment given at construction, after
 * setting defaultSlot from notifySlot.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class LoginViewClickListener implements View.OnClickListener {
    private static int defaultSlot = 1;
    private static int notifySlot;
    public final LoginFragment fragment;

    public LoginViewClickListener(LoginFragment loginFragment) {
        try {
            this.fragment = loginFragment;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The slot counter is stirred on every click; an even counter aborts after the callback.
        int sum = (notifySlot + 18) - 1;
        try {
            defaultSlot = sum % 128;
            try {
                if (sum % 2 != 0) {
                    LoginFragment.handleViewClick(this.fragment, view);
                } else {
                    LoginFragment.handleViewClick(this.fragment, view);
                    throw null;
                }
            } catch (IllegalArgumentException e) {
                throw e;
            }
        } catch (IllegalArgumentException e2) {
            throw e2;
        }
    }
}
