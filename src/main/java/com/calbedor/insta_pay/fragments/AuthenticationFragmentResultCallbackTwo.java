package com.calbedor.insta_pay.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AuthenticationFragmentResultCallbackTwo implements ActivityResultCallback {
    // Call counters; on some parities the callback fails after it has run.
    private static int defaultSlot;
    private static int lastSlot = 1;
    public final AuthenticationFragment f$0;

    public AuthenticationFragmentResultCallbackTwo(AuthenticationFragment authenticationFragment) {
        this.f$0 = authenticationFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // defaultSlot is never written, so i is 83, then i2 is 105 (odd), and the call returns
        // with lastSlot at 105.
        int i = defaultSlot + 83;
        lastSlot = i % 128;
        // The cast runs first, so a non-ActivityResult throws ClassCastException without reaching
        // the handler.
        AuthenticationFragment._lambda$g2wRwiOF8bskAySh65CrWy5jh10(this.f$0, (ActivityResult) obj);
        int i2 = defaultSlot + 105;
        lastSlot = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        // Fails with a NullPointerException on this parity.
        int length = ((Object[]) null).length;
    }
}
