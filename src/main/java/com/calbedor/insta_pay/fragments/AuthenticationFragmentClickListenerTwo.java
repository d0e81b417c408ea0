package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class AuthenticationFragmentClickListenerTwo implements View.OnClickListener {
    // Call counters; on some parities the listener fails after it has run.
    private static int defaultSlot;
    private static int pendingSlot = 1;
    public final AuthenticationFragment f$0;

    public AuthenticationFragmentClickListenerTwo(AuthenticationFragment authenticationFragment) {
        this.f$0 = authenticationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // defaultSlot is never written, so i is 83: pendingSlot becomes 83 and the odd check
        // returns after the handler.
        int i = defaultSlot + 83;
        pendingSlot = i % 128;
        this.f$0.processOptionSelection();
        if (i % 2 != 0) {
            return;
        }
        // Fails with a NullPointerException on this parity.
        int length = ((Object[]) null).length;
    }
}
