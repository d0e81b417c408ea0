package com.calbedor.insta_pay.fragments;

import android.content.DialogInterface;

public final class TransactionStatusDialogClickListener
        implements DialogInterface.OnClickListener {
    private static int cancelState = 1;
    private static int lastResult;
    /**
     * The constructor is private, so this instance, created at class load, is the only one.
     */
    public static final TransactionStatusDialogClickListener INSTANCE;

    private TransactionStatusDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        try {
            // Bookkeeping counters around the delegated call
            int n2 = lastResult;
            // This equals n2 + 61, so the 48 set at load gives 109.
            int n3 = ((n2 | 0x3D) << 1) - (~(n2 & 0x3D) & (n2 | 0x3D));
            cancelState = n3 % 128;
            int n4 = n3 % 2;
            TransactionStatusFragment._lambda$LWGN_pI8UZfp_GicQFBFbfb389g(dialogInterface, n);
            // 109 + 73 is 182, and 182 % 128 makes lastResult 54.
            int n5 = cancelState + 74 - 1;
            lastResult = n5 % 128;
            int n6 = n5 % 2;
            return;
        }
        catch (IllegalArgumentException e2) {
            throw e2;
        }
    }

    static {
        INSTANCE = new TransactionStatusDialogClickListener();
        int n = cancelState;
        // This equals n + 47, so cancelState at 1 gives 48, which is even and skips the throw
        // below.
        int n2 = (n & ~0x2F | ~n & 0x2F) + ((n & 0x2F) << 1);
        lastResult = n2 % 128;
        // An odd counter ends in an ArithmeticException
        if (n2 % 2 != 0) {
            int n3 = 43 / 0;
        }
    }
}
