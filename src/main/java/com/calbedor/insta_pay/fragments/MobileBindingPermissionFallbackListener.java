/*
 * Once a permission is granted, asks MobileBindingFragment to retry its permission request for the
 * fragment supplied at construction.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.listener.IPermissionListener;

public final class MobileBindingPermissionFallbackListener implements IPermissionListener {
    public final MobileBindingFragment fragment;
    // Parity counters; an unexpected parity aborts the call with an exception.
    private static int sequence = 1;
    private static int checksum;

    public MobileBindingPermissionFallbackListener(final MobileBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionGranted() {
        final int value = sequence;
        // The AND plus the OR of a value with 0x26 equals value + 38, so next is sequence + 37.
        // Sequence is only read here and stays 1, so next is 38, which is even, and the call
        // returns after the retry.
        final int next = (value & 0x26) + (value | 0x26) - 0 - 1;
        checksum = next % 128;
        if (next % 2 == 0) {
            MobileBindingFragment.retryPermissionRequest(this.fragment);
            return;
        }
        MobileBindingFragment.retryPermissionRequest(this.fragment);
        final int length = ((Object[]) null).length;
    }
}
