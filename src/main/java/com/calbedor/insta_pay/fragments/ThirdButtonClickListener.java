/*
 * Forwards a click to SendMoneyConfirmationFragment.onThirdButtonClick for the fragment given at
 * construction, setting flowCounter before and after the call. The three catch levels each rethrow
 * the same exception, so handler failures propagate unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ThirdButtonClickListener implements View.OnClickListener {
    // Control-flow counters; they do not affect the click handling.
    private static int flowCounter = 0;
    private static int flowState = 1;
    public final SendMoneyConfirmationFragment owner;

    public ThirdButtonClickListener(SendMoneyConfirmationFragment sendMoneyConfirmationFragment) {
        this.owner = sendMoneyConfirmationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            try {
                int i = flowState + 123;
                // flowState stays 1 because this class never writes it, so flowCounter becomes
                // 124.
                flowCounter = i % 128;
                try {
                    SendMoneyConfirmationFragment.onThirdButtonClick(this.owner, view);
                    int i2 = flowState;
                    int i3 = i2 ^ 51;
                    // i3 is 1 ^ 51 = 50, (1 & 51) | 50 = 51 shifted gives 102, and subtracting
                    // ~(-50) = 49 plus 1 leaves 52, i.e. flowState + 51.
                    flowCounter = ((((i2 & 51) | i3) << 1) - ~(-i3) - 1) % 128;
                } catch (IllegalStateException e) {
                    throw e;
                }
            } catch (IllegalStateException e2) {
                throw e2;
            }
        } catch (NumberFormatException e3) {
            throw e3;
        }
    }
}
