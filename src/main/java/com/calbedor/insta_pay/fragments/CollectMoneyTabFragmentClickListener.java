/*
 * Forwards a view click to CollectMoneyTabFragment.onViewClicked for the fragment given at
 * construction, advancing two static counters before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class CollectMoneyTabFragmentClickListener implements View.OnClickListener {

    /**
     * Static, so every instance of this listener shares and advances both counters.
     */
    private static int sideChannel = 1;
    private static int cancelState = 0;
    public final CollectMoneyTabFragment fragment;

    public CollectMoneyTabFragmentClickListener(CollectMoneyTabFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Counter bookkeeping around the handler call; an odd result ends in a NullPointerException
            int state = cancelState;
            // These three steps add 49 to cancelState: with 0, doubled is 98, negated is -49 and
            // sum is 49.
            int doubled = (state | 49) << 1;
            int negated = -(state ^ 49);
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            sideChannel = sum % 128;
            CollectMoneyTabFragment.onViewClicked(fragment, view);
            int counter = sideChannel;
            // Adds 109: after a first click sideChannel is 49, nextSum is 158 and cancelState
            // becomes 30, and the even sum returns.
            int nextSum = (counter ^ 109) + ((counter & 109) << 1);
            cancelState = nextSum % 128;
            if (nextSum % 2 == 0) {
                return;
            }
            Object[] objArrayNull = null;
            int lengthOfNull = objArrayNull.length;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }
}
