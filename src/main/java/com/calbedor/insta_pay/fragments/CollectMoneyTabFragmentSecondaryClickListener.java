/*
 * Forwards a secondary click to CollectMoneyTabFragment.onSecondaryClick, choosing a path by the
 * parity of values derived from cancelAllState; the handler runs before any other step that can
 * throw.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class CollectMoneyTabFragmentSecondaryClickListener implements View.OnClickListener {

    private static int sideChannel = 1;
    private static int cancelAllState = 0;
    public final CollectMoneyTabFragment fragment;

    public CollectMoneyTabFragmentSecondaryClickListener(CollectMoneyTabFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        // Counter bookkeeping around the handler call; some parities end in a NullPointerException
        int state = cancelAllState;
        // Adds 72 to cancelAllState; the next step subtracts 1, since ~s + 2s is s - 1, so with 0
        // it gives 71.
        int sum = (state ^ 72) + ((state & 72) << 1);
        int decremented = ~sum + ((sum & ~0) << 1);
        sideChannel = decremented % 128;
        // 71 is odd, so the else branch makes the single handler call.
        if (decremented % 2 == 0) {
            CollectMoneyTabFragment.onSecondaryClick(fragment, view);
            Object objNull = null;
            objNull.hashCode();
        } else {
            CollectMoneyTabFragment.onSecondaryClick(fragment, view);
        }
        int nextState = cancelAllState;
        // cancelAllState is only read in this class, so with 0 this gives 7, which is odd and
        // returns.
        int nextSum = (nextState ^ 7) + ((nextState & 7) << 1);
        sideChannel = nextSum % 128;
        if (nextSum % 2 != 0) {
            return;
        }
        Object[] objArrayNull = null;
        int lengthOfNull = objArrayNull.length;
    }
}
