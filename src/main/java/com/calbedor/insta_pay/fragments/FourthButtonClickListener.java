/*
 * Forwards a click to SendMoneyConfirmationFragment.onFourthButtonClick for the fragment given at
 * construction, and recomputes flowCounter before and after the call. The nested catches all
 * rethrow, including the outer RuntimeException catch, so no exception from the handler is
 * swallowed.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class FourthButtonClickListener implements View.OnClickListener {
    // Control-flow counters; a parity mismatch throws on purpose.
    private static int flowCounter = 0;
    private static int flowState = 1;
    public final SendMoneyConfirmationFragment owner;

    public FourthButtonClickListener(SendMoneyConfirmationFragment sendMoneyConfirmationFragment) {
        this.owner = sendMoneyConfirmationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            try {
                int i = flowState;
                int i2 = (i & 22) + (i | 22);
                // i2 is flowState + 22, and (i2 & ~0) + (i2 | -1) is i2 - 1, so flowCounter
                // becomes 22 while flowState stays at 1, since nothing here writes it.
                flowCounter = ((i2 & ~0) + (i2 | -1)) % 128;
                SendMoneyConfirmationFragment.onFourthButtonClick(this.owner, view);
                int i3 = flowState;
                // ((f | 3) << 1) - (f ^ 3) equals f + 3, which is 4 from flowState 1, so the odd
                // branch below is not taken.
                int i4 = ((i3 | 3) << 1) - (i3 ^ 3);
                flowCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    int length = 98 / 0;
                }
            } catch (NumberFormatException e) {
                throw e;
            }
        } catch (NumberFormatException e2) {
            throw e2;
        } catch (RuntimeException e3) {
            throw e3;
        }
    }
}
