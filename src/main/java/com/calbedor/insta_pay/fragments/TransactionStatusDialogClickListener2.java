/*
 * Adapts a dialog button press to TransactionStatusFragment.handleDialogClick, passing the held
 * fragment, the dialog and the pressed button index through unchanged. Before that call onClick
 * sets seed from the static state counter, and after it returns a parity test dereferences null
 * when the result is even. Every catch block rethrows the same exception, so a failure from the
 * handler leaves onClick as thrown.
 */
package com.calbedor.insta_pay.fragments;

import android.content.DialogInterface;

public final class TransactionStatusDialogClickListener2 implements DialogInterface.OnClickListener {
    // Counters feeding the parity check in onClick.
    private static int seed = 1;
    private static int state = 0;
    /**
     * Fragment whose static dialog handler receives each press; set once in the constructor.
     */
    public final TransactionStatusFragment fragment;

    public TransactionStatusDialogClickListener2(TransactionStatusFragment transactionStatusFragment) {
        try {
            this.fragment = transactionStatusFragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            int i2 = state;
            int i3 = i2 + 117;
            int i4 = i3 % 128;
            try {
                seed = i4;
                try {
                    // The handler runs before the parity test, so its effects stand even if the
                    // null dereference below fires.
                    TransactionStatusFragment.handleDialogClick(this.fragment, dialogInterface, i);
                    // state is never written in this class and stays 0, so i6 is 37 and i7 is 37;
                    // 37 is odd, so the branch below is skipped.
                    int i6 = (state + 38) - 1;
                    int i7 = i6 % 128;
                    try {
                        seed = i7;
                        boolean z = i6 % 2 == 0;
                        try {
                            if (z) {
                                try {
                                    // Deliberate NullPointerException on an even result.
                                    ((TransactionStatusDialogClickListener2) null).hashCode();
                                } catch (IllegalStateException e) {
                                    throw e;
                                }
                            }
                        } catch (NumberFormatException e2) {
                            throw e2;
                        }
                    } catch (IllegalArgumentException e3) {
                        throw e3;
                    }
                } catch (UnsupportedOperationException e4) {
                    throw e4;
                } catch (IllegalArgumentException e5) {
                    throw e5;
                }
            } catch (RuntimeException e6) {
                throw e6;
            }
        } catch (IllegalStateException e7) {
            throw e7;
        }
    }
}
