package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class TransactionStatusSecondaryClickListener
        implements View.OnClickListener {
    private static int sideState;
    private static int lastResult = 1;
    public final TransactionStatusFragment f$0;

    public TransactionStatusSecondaryClickListener(TransactionStatusFragment transactionStatusFragment) {
        try {
            this.f$0 = transactionStatusFragment;
            return;
        }
        catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            int n = lastResult;
            // This equals n + 81, and lastResult is never assigned here so it stays 1, which gives
            // 82, an even value that takes the first branch.
            int n1 = (n & 0x51) + (n | 0x51);
            sideState = n1 % 128;
            boolean bl = n1 % 2 != 0;
            if (!bl) {
                TransactionStatusFragment._lambda$KgAMqSZlZ5X3yaoW6q_DGmt8rOc(this.f$0, view);
            } else {
                TransactionStatusFragment._lambda$KgAMqSZlZ5X3yaoW6q_DGmt8rOc(this.f$0, view);
                // An odd counter ends in a NullPointerException
                Object t = null;
                int n2 = t.hashCode();
            }
            return;
        }
        catch (Exception e2) {
            throw e2;
        }
    }
}
