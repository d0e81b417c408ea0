/*
 * Confirms a new registration by calling confirmNewRegistration on the stored
 * DeviceChangeDetectFragment when clicked, with the parity of shared counters deciding whether the
 * method ends normally.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class DeviceChangeDetectFragmentClickListener implements View.OnClickListener {

    private static int cancelState = 0;
    private static int cancelAllState = 1;
    public final DeviceChangeDetectFragment fragment;

    public DeviceChangeDetectFragmentClickListener(DeviceChangeDetectFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Counter bookkeeping around the handler call; some parities end in an exception
            int state = cancelState;
            // Adds 7 to cancelState: from 0 this gives 7, which is odd, so the else branch runs.
            int sum = (state & 7) + (state | 7);
            cancelAllState = sum % 128;
            if (sum % 2 == 0) {
                fragment.confirmNewRegistration();
                int calcResult = 44/0;
            } else {
                fragment.confirmNewRegistration();
            }
            int nextState = cancelAllState;
            // Adds 117: 7 + 117 is 124, stored as cancelState, and it is even, so the first click
            // returns; a second click starts from 124 and gives 131, stored as 3.
            int nextSum = (nextState & 117) + (nextState | 117);
            cancelState = nextSum % 128;
            if (nextSum % 2 == 0) {
                return;
            }
            Object objNull = null;
            objNull.hashCode();
        } catch (Throwable thrown) {
            throw thrown;
        }
    }
}
