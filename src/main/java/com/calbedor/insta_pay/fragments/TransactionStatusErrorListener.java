package com.calbedor.insta_pay.fragments;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class TransactionStatusErrorListener
        implements PermissionRequestErrorListener {
    private static int sideState;
    public static final TransactionStatusErrorListener INSTANCE;
    private static int lastResult;

    private TransactionStatusErrorListener() {
    }

    @Override
    public final void onError(DexterError dexterError) {
        try {
            int n2 = sideState;
            // This equals sideState + 87, so with sideState at 0 lastResult becomes 87.
            int n3 = ((n2 ^ 0x57 | n2 & 0x57) << 1) - ~-((n2 | 0x57) & ~(n2 & 0x57)) - 1;
            lastResult = n3 % 128;
            int n4 = n3 % 2;
            TransactionStatusFragment._lambda$5ycYU0hw44dHL3_3dcWmpDXqr0Y(dexterError);
            n2 = sideState;
            // This equals n2 + 97, so 0 gives 97, which is odd, and the branch below is not taken.
            int n5 = (n2 & 0x61) + (n2 | 0x61);
            lastResult = n5 % 128;
            // An even counter ends in a NullPointerException
            if (n5 % 2 == 0) {
                Object[] objectArray = null;
                int n6 = objectArray.length;
                return;
            }
            return;
        }
        catch (Exception e2) {
            throw e2;
        }
    }

    static {
        // The static block's own result below overwrites this value.
        lastResult = 1;
        INSTANCE = new TransactionStatusErrorListener();
        int n = sideState;
        // This equals n + 123, so at load lastResult becomes 123.
        int n2 = ((n ^ 0x7B | n & 0x7B) << 1) - (~n & 0x7B | n & ~0x7B);
        lastResult = n2 % 128;
        int n3 = n2 % 2;
    }
}
