package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class TransactionStatusPrimaryClickListener
        implements View.OnClickListener {
    private static int sideState;
    private static int state = 1;
    public final TransactionStatusFragment f$0;

    public TransactionStatusPrimaryClickListener(TransactionStatusFragment transactionStatusFragment) {
        try {
            this.f$0 = transactionStatusFragment;
            return;
        }
        catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Bookkeeping counters around the delegated call
            int n = state + 24;
            // ~n + 2n equals n - 1, so state + 24 at 1 gives 24.
            int n1 = ~n + ((n & ~0) << 1);
            sideState = n1 % 128;
            int n2 = n1 % 2;
            TransactionStatusFragment._lambda$EPtfWFFGL8AqhctoCym3WPZuYrk(this.f$0, view);
            int n3 = state;
            // This equals n3 + 8, and the next line subtracts 1 in the same way, so 1 becomes 9
            // and then 8, which sideState keeps.
            n3 = ((n3 | 8) << 1) - (n3 ^ 8);
            n = ~n3 + ((n3 & ~0) << 1);
            sideState = n % 128;
            int n4 = n % 2;
            return;
        }
        catch (NullPointerException e) {
            throw e;
        }
    }
}
