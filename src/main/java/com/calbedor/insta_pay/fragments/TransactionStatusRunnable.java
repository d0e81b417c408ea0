/*
 * Runs TransactionStatusFragment.runStatusTask on the held fragment when executed. It first stores
 * a value derived from the static state counter in seed and then applies a parity test after the
 * task returns.
 */
package com.calbedor.insta_pay.fragments;

public final class TransactionStatusRunnable implements Runnable {
    // Counters feeding the parity check in run.
    private static int seed = 1;
    private static int state = 0;
    public final TransactionStatusFragment fragment;

    public TransactionStatusRunnable(TransactionStatusFragment transactionStatusFragment) {
        try {
            this.fragment = transactionStatusFragment;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int i = state;
            int i2 = i & 59;
            // The bit terms reduce to (i & 59) + (i | 59), which is i + 59; state is never written
            // here and stays 0, so i3 and seed are both 59.
            int i3 = i2 - (~((i ^ 59) | i2)) - 1;
            try {
                seed = i3 % 128;
                try {
                    // The task runs before the test, so its work is done even when the even branch
                    // throws.
                    TransactionStatusFragment.runStatusTask(this.fragment);
                    // Deliberate NullPointerException on an even result.
                    if (i3 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                } catch (IndexOutOfBoundsException e) {
                    throw e;
                }
            } catch (UnsupportedOperationException e2) {
                throw e2;
            } catch (ClassCastException e3) {
                throw e3;
            }
        } catch (IndexOutOfBoundsException e4) {
            throw e4;
        } catch (IllegalStateException e5) {
            throw e5;
        }
    }
}
