package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class TransactionStatusTertiaryClickListener
        implements View.OnClickListener {
    private static int sideState = 1;
    private static int lastResult;
    public final TransactionStatusFragment f$0;

    public TransactionStatusTertiaryClickListener(TransactionStatusFragment transactionStatusFragment) {
        try {
            this.f$0 = transactionStatusFragment;
            return;
        }
        catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            int n;
            n = lastResult;
            // This equals n + 67, so at 0 sideState becomes 67.
            int n1 = (n & 0x43) + (n | 0x43);
            sideState = n1 % 128;
            int n2 = n1 % 2;
            TransactionStatusFragment._lambda$ZQgagOxfpiUoD2vARuB5g_ILnsQ(this.f$0, view);
            n = lastResult;
            // These three steps add 0x15 to n: n3 is the XOR, n4 is the doubled carry, and their
            // sum is n + 21, which is 21 at 0.
            int n3 = n & ~0x15 | ~n & 0x15;
            int n4 = (n & 0x15) << 1;
            int n5 = (n3 & n4) + (n4 | n3);
            sideState = n5 % 128;
            boolean bl2 = n5 % 2 == 0;
            // 21 is odd, so the method returns here once the handler has run.
            if (!bl2) return;
            // An even counter ends in a NullPointerException
            Object t = null;
            int n6 = ((Object[]) t).length;
            return;
        }
        catch (NumberFormatException e2) {
            throw e2;
        }
    }
}
