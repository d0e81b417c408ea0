/*
 * Forwards a click to SendMoneyConfirmationFragment.onSecondButtonClick for the fragment given at
 * construction, then checks the parity of a value computed from flowCounter. Any Throwable raised
 * in the method is passed to rethrow, which throws the same object again.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SecondButtonClickListener implements View.OnClickListener {
    // Control-flow counters; a parity mismatch throws on purpose.
    private static int flowCounter = 0;
    private static int flowState = 1;
    public final SendMoneyConfirmationFragment owner;

    public SecondButtonClickListener(SendMoneyConfirmationFragment sendMoneyConfirmationFragment) {
        this.owner = sendMoneyConfirmationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // flowCounter is never written in this class, so this always yields 87.
            int i = flowCounter + 87;
            flowState = i % 128;
            SendMoneyConfirmationFragment.onSecondButtonClick(this.owner, view);
            int i2 = flowCounter;
            int i3 = i2 & 103;
            int i4 = -(-((i2 ^ 103) | i3));
            // With flowCounter 0, i3 is 0 and i4 is 103, and the sum i3 + i4 is 103, which is odd,
            // so the method returns.
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            flowState = i5 % 128;
            if (i5 % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast lets checked exceptions pass through without a throws clause. The
     * RuntimeException return type exists only so callers can write "throw rethrow(th)"; the
     * method itself always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
