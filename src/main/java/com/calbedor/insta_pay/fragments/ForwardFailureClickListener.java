/*
 * Forwards a click to RegistrationFragment.onForwardFailureClick for the fragment given at
 * construction, then advances flowCounter and branches on its parity. Only
 * IllegalArgumentException is explicitly caught, and it is rethrown unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ForwardFailureClickListener implements View.OnClickListener {
    // Control-flow counters; a parity mismatch throws on purpose.
    private static int flowCounter = 0;
    private static int flowState = 1;
    public final RegistrationFragment owner;

    public ForwardFailureClickListener(RegistrationFragment registrationFragment) {
        this.owner = registrationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // ((c | 9) << 1) - (c ^ 9) equals c + 9, so on the first click flowState becomes 9.
            int i = ((flowCounter | 9) << 1) - (flowCounter ^ 9);
            flowState = i % 128;
            RegistrationFragment.onForwardFailureClick(this.owner, view);
            int i2 = flowState;
            int i3 = i2 & 33;
            // This computes flowState + 33; from 9 that gives 42, which is even, so the method
            // returns.
            int i4 = ((i2 | 33) & ~i3) + (i3 << 1);
            flowCounter = i4 % 128;
            if (i4 % 2 == 0) {
                return;
            }
            int length = 38 / 0;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }
}
