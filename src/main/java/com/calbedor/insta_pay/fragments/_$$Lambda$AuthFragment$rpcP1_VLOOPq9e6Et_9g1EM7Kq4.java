package com.calbedor.insta_pay.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class _$$Lambda$AuthFragment$rpcP1_VLOOPq9e6Et_9g1EM7Kq4 implements ActivityResultCallback {
    private static int secondaryCounter = 1;
    private static int primaryCounter;
    public final AuthFragment f$0;

    public _$$Lambda$AuthFragment$rpcP1_VLOOPq9e6Et_9g1EM7Kq4(AuthFragment authFragment) {
        this.f$0 = authFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = primaryCounter;
        int i2 = i & 0x41;
        int i3 = (i ^ 0x41) | i2;
        // Reduces to primaryCounter + 65. This is 65, since primaryCounter is never assigned in
        // this class.
        secondaryCounter = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        AuthFragment._lambda$rpcP1_VLOOPq9e6Et_9g1EM7Kq4(this.f$0, (ActivityResult) obj);
        int j = primaryCounter;
        int j2 = j & 0x51;
        int j3 = (j | 0x51) & ~j2;
        int j4 = j2 << 1;
        // Adds j3 and j4 without using +, giving primaryCounter + 81 = 81. That is odd, so the
        // method returns here.
        int next = (j3 ^ j4) + ((j3 & j4) << 1);
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        // throws ArithmeticException on purpose
        int quotient = 50 / 0;
    }
}
