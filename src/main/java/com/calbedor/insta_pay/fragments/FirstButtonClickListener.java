/*
 * Forwards a click on the view to SendMoneyConfirmationFragment.onFirstButtonClick for the
 * fragment given at construction, updating flowState before and after the call. Both catch blocks
 * rethrow the same exception, so any failure in the handler reaches the click dispatcher
 * unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class FirstButtonClickListener implements View.OnClickListener {
    // Control-flow counters; they do not affect the click handling.
    private static int flowState = 1;
    private static int flowCounter = 0;
    /**
     * Passed to the static handler so it acts on the fragment instance that created this listener.
     */
    public final SendMoneyConfirmationFragment owner;

    public FirstButtonClickListener(SendMoneyConfirmationFragment sendMoneyConfirmationFragment) {
        this.owner = sendMoneyConfirmationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            try {
                int i = (flowCounter & 78) + (flowCounter | 78);
                // (flowCounter & 78) + (flowCounter | 78) equals flowCounter + 78, and ~i + 2i
                // equals i - 1, so flowState becomes (flowCounter + 77) % 128; flowCounter is
                // never written here, so this gives 77.
                flowState = (~i + ((i & ~0) << 1)) % 128;
                SendMoneyConfirmationFragment.onFirstButtonClick(this.owner, view);
                int i2 = flowCounter;
                int i3 = (i2 & ~77) | (~i2 & 77);
                int i4 = (i2 & 77) << 1;
                // Adding the XOR part and the shifted AND part again sums to flowCounter + 77, so
                // flowState is reset to 77.
                flowState = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
            } catch (ClassCastException e) {
                throw e;
            }
        } catch (IndexOutOfBoundsException e2) {
            throw e2;
        }
    }
}
