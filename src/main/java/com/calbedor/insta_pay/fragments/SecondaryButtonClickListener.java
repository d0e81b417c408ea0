/*
 * Forwards a click to SendMoneyFragment.onSecondaryButtonClick for the fragment given at
 * construction, and computes flowCounter before and after the call. The NullPointerException and
 * IllegalArgumentException catches rethrow unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SecondaryButtonClickListener implements View.OnClickListener {
    // Control-flow counters; a parity mismatch throws on purpose.
    private static int flowCounter = 0;
    private static int flowState = 1;
    public final SendMoneyFragment owner;

    public SecondaryButtonClickListener(SendMoneyFragment sendMoneyFragment) {
        this.owner = sendMoneyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int i = flowState;
            // (i ^ 125) + 2 * (i & 125) equals i + 125, and the "- ~x - 1" form adds x, so
            // flowCounter becomes 126 from flowState 1.
            flowCounter = ((i ^ 125) - ~(-(-((i & 125) << 1))) - 1) % 128;
            SendMoneyFragment.onSecondaryButtonClick(this.owner, view);
            // flowState is never written here, so i2 is 98, which is even, and the null array
            // access below is skipped.
            int i2 = flowState + 97;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (NullPointerException e) {
                    throw e;
                }
            }
        } catch (NullPointerException e2) {
            throw e2;
        } catch (IllegalArgumentException e3) {
            throw e3;
        }
    }
}
