package com.calbedor.insta_pay.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The raw callback type passes an Object; anything but an ActivityResult throws ClassCastException
 * before the fragment's handler runs.
 */
public final class AuthenticationFragmentResultCallbackOne implements ActivityResultCallback {
    // Call counters; on some parities the callback fails after it has run.
    private static int lastSlot = 1;
    private static int pendingSlot;
    public final AuthenticationFragment f$0;

    public AuthenticationFragmentResultCallbackOne(AuthenticationFragment authenticationFragment) {
        this.f$0 = authenticationFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // pendingSlot is never written, so i is 65 (odd) and lastSlot becomes 65.
        int i = pendingSlot + 65;
        lastSlot = i % 128;
        AuthenticationFragment._lambda$GrUmI1Z08Wks14xyItCUXQJ1eRw(f$0, (ActivityResult) obj);
        if (i % 2 == 0) {
            // Fails with a NullPointerException on this parity.
            int length = ((Object[]) null).length;
            return;
        }
        // i2 is 79, odd, so this returns.
        int i2 = pendingSlot + 79;
        lastSlot = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        // Fails with a NullPointerException on this parity.
        int length = ((Object[]) null).length;
    }
}
