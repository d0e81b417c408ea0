package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class AuthenticationFragmentClickListenerThree implements View.OnClickListener {
    // Call counters; on some parities the listener fails after it has run.
    private static int defaultSlot;
    private static int lastSlot = 1;
    public final AuthenticationFragment f$0;

    public AuthenticationFragmentClickListenerThree(AuthenticationFragment authenticationFragment) {
        this.f$0 = authenticationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // lastSlot is never written, so it stays 1: i is 58, even, so the division is skipped and
        // defaultSlot becomes 58.
        int i = lastSlot + 57;
        defaultSlot = i % 128;
        this.f$0.requireActivity().onBackPressed();
        if (i % 2 != 0) {
            // Fails with an ArithmeticException on this parity.
            int i2 = 26 / 0;
        }
        // i3 is 70, even, so this returns with defaultSlot at 70.
        int i3 = lastSlot + 69;
        defaultSlot = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        // Fails with a NullPointerException on this parity.
        int length = ((Object[]) null).length;
    }
}
