/*
 * Forwards a click to ComplaintsListFragment.onItemClick for the stored fragment, recomputing
 * sideChannelDefault around the call; any Throwable is rethrown unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ComplaintsListFragmentClickListener implements View.OnClickListener {

    private static int sideChannel = 0;
    private static int sideChannelDefault = 1;
    public final ComplaintsListFragment fragment;

    public ComplaintsListFragmentClickListener(ComplaintsListFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Counter bookkeeping around the handler call; an even result ends in a NullPointerException
            int counter = sideChannel;
            // Twice (c | 35) minus (c ^ 35) equals c + 35, so from 0 this stores 35.
            int sum = ((counter | 35) << 1) - (~counter & 35 | counter & (~35));
            sideChannelDefault = sum % 128;
            ComplaintsListFragment.onItemClick(fragment, view);
            // sideChannel is only read in this class, so it is still 0 here and nextSum is 90.
            int nextCounter = sideChannel;
            int nextSum = (nextCounter & 90) + (nextCounter | 90);
            // x ^ -1 is -x - 1, and adding 2x gives x - 1, so this is 89; it is odd, the test is
            // false and no exception follows.
            int decremented = (nextSum ^ (-1)) + ((nextSum & (-1)) << 1);
            sideChannelDefault = decremented % 128;
            if ((decremented % 2 == 0 ? ')' : 'X') != 'X') {
                Object objNull = null;
                objNull.hashCode();
            }
        } catch (Throwable thrown) {
            throw thrown;
        }
    }
}
