/*
 * Forwards a click to SendMoneyFragment.onPrimaryButtonClick for the fragment given at
 * construction, selecting one of two call paths by the parity of a value derived from flowState.
 * Both paths call the same handler, and their catch blocks rethrow unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class PrimaryButtonClickListener implements View.OnClickListener {
    // Control-flow counters; a parity mismatch throws on purpose.
    private static int flowState = 1;
    private static int flowCounter = 0;
    public final SendMoneyFragment owner;

    public PrimaryButtonClickListener(SendMoneyFragment sendMoneyFragment) {
        this.owner = sendMoneyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = flowState;
        int i2 = i | 89;
        int i3 = i2 << 1;
        // With flowState 1, i2 is 89, i3 is 178 and i4 is -88.
        int i4 = -(~(i & 89) & i2);
        // (a | b) * 2 - (a ^ b) equals a + b, so i5 is 178 - 88 = 90. It is even, and flowState is
        // never written here, so the first branch is the one taken.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        flowCounter = i5 % 128;
        if (i5 % 2 == 0) {
            try {
                SendMoneyFragment.onPrimaryButtonClick(this.owner, view);
                return;
            } catch (RuntimeException e) {
                throw e;
            }
        }
        try {
            SendMoneyFragment.onPrimaryButtonClick(this.owner, view);
            int length = 17 / 0;
        } catch (RuntimeException e2) {
            throw e2;
        }
    }
}
