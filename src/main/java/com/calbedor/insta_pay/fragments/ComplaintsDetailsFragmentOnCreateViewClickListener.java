/*
 * Forwards a click to ComplaintsDetailsFragment.onCreateViewClick for the stored fragment, then
 * derives a new counter whose parity decides whether the method returns.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ComplaintsDetailsFragmentOnCreateViewClickListener implements View.OnClickListener {

    private static int sideChannel = 1;
    private static int sideChannelDefault = 0;
    public final ComplaintsDetailsFragment fragment;

    public ComplaintsDetailsFragmentOnCreateViewClickListener(ComplaintsDetailsFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        // Counter bookkeeping around the handler call; an even result ends in an ArithmeticException
        int counter = sideChannel;
        int sum = (counter & 44) + (counter | 44);
        // Since sum | -1 is -1, this is -2 - ~sum, which is sum - 1: from 1, sum is 45 and this
        // gives 44.
        int decremented = ((sum | 0xffffffff) << 1) - ~sum;
        sideChannelDefault = decremented % 128;
        ComplaintsDetailsFragment.onCreateViewClick(fragment, view);
        int nextCounter = sideChannelDefault;
        int doubled = (nextCounter ^ 67 | nextCounter & 67) << 1;
        int negated = -(~nextCounter & 67 | nextCounter & (~67));
        // These steps add 67 to sideChannelDefault: 44 + 67 gives 111, which is odd, so the first
        // click returns.
        int nextSum = ((doubled | negated) << 1) - (negated ^ doubled);
        sideChannel = nextSum % 128;
        if (nextSum % 2 != 0) {
            return;
        }
        int divByZero = 11 / 0;
    }
}
