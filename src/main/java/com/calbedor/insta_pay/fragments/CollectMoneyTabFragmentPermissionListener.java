/*
 * Forwards a granted permission to CollectMoneyTabFragment.onPermissionGrantedHandler for the
 * stored fragment, advancing two shared static counters around the call.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.listener.IPermissionListener;

public final class CollectMoneyTabFragmentPermissionListener implements IPermissionListener {

    private static int sideChannel = 0;
    private static int sideChannelDefault = 1;
    public final CollectMoneyTabFragment fragment;

    public CollectMoneyTabFragmentPermissionListener(CollectMoneyTabFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onPermissionGranted() {
        try {
            // Counter bookkeeping around the handler call; an odd result ends in a NullPointerException
            int counter = sideChannel;
            // (a & b) + (a | b) equals a + b, so this adds 61: from 0 it stores 61.
            int sum = (counter & 61) + (counter | 61);
            sideChannelDefault = sum % 128;
            CollectMoneyTabFragment.onPermissionGrantedHandler(fragment);
            int nextCounter = sideChannelDefault;
            // Adds 101: 61 + 101 is 162, so sideChannel becomes 34.
            int nextSum = (nextCounter ^ 101) + ((nextCounter & 101) << 1);
            sideChannel = nextSum % 128;
            // The character test is true only when nextSum is odd; 162 is even, so the first call
            // returns normally.
            if ((nextSum % 2 != 0 ? '@' : '<') != '<') {
                Object[] objArrayNull = null;
                int lengthOfNull = objArrayNull.length;
            }
        } catch (Throwable thrown) {
            throw thrown;
        }
    }
}
