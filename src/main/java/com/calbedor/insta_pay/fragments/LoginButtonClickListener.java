/*
 * Passes clicks to LoginFragment.handleNotifyClick for the fragment given at construction,
 * advancing two static counters around the call; unlike the other listeners, no parity check
 * follows.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class LoginButtonClickListener implements View.OnClickListener {
    private static int defaultSlot;
    private static int notifySlot = 1;
    public final LoginFragment fragment;

    public LoginButtonClickListener(LoginFragment loginFragment) {
        try {
            this.fragment = loginFragment;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The slot counters are stirred around the callback.
        try {
            int seed = defaultSlot;
            // Adds 119 to defaultSlot, so starting from 0 this gives 119.
            notifySlot = ((seed ^ 119) + ((seed & 119) << 1)) % 128;
            try {
                LoginFragment.handleNotifyClick(this.fragment, view);
            } catch (RuntimeException e) {
                throw e;
            }
            int next = notifySlot;
            int xored = next ^ 21;
            int carry = (next & 21) << 1;
            // This equals notifySlot + 21 modulo 128, so 140 becomes 12 and defaultSlot advances
            // by 12 per click.
            defaultSlot = (((xored | carry) << 1) - (carry ^ xored)) % 128;
        } catch (IllegalArgumentException e2) {
            throw e2;
        }
    }
}
