/*
 * Forwards a click to ComplaintsDetailsFragment.onDetailsClick for the stored fragment, updating a
 * static counter before and after; any Throwable is rethrown unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ComplaintsDetailsFragmentDetailsClickListener implements View.OnClickListener {

    private static int cancelState = 1;
    private static int cancelAllState = 0;
    public final ComplaintsDetailsFragment fragment;

    public ComplaintsDetailsFragmentDetailsClickListener(ComplaintsDetailsFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Counter bookkeeping around the handler call
            int state = cancelState;
            // These steps compute cancelState + 119: with 1, doubled is 238, negated is -118 and
            // sum is 120.
            int doubled = (state | 119) << 1;
            int negated = -(~state & 119 | state & (~119));
            int sum = (doubled ^ negated) + ((doubled & negated) << 1);
            cancelAllState = sum % 128;
            ComplaintsDetailsFragment.onDetailsClick(fragment, view);
            int nextState = cancelState;
            // cancelState is only read in this class, so this stores 22, replacing the 120 stored
            // before the call.
            int nextSum = nextState + 21;
            cancelAllState = nextSum % 128;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }
}
