/*
 * On a permission grant, calls MobileBindingFragment.checkPermissionGranted for the fragment given
 * to the constructor. It recomputes the static checksum before and after that call.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.listener.IPermissionListener;

public final class MobileBindingPermissionGrantedListener implements IPermissionListener {
    public final MobileBindingFragment fragment;
    // Parity counters; an unexpected parity aborts the call with an exception.
    private static int sequence = 1;
    private static int checksum;

    public MobileBindingPermissionGrantedListener(final MobileBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionGranted() {
        // With sequence at its initial 1, first is 52, which is even, so the else branch runs.
        final int first = sequence + 52 - 1;
        checksum = first % 128;
        if (first % 2 != 0) {
            MobileBindingFragment.checkPermissionGranted(this.fragment);
            final int trap = 7 / 0;
        } else {
            MobileBindingFragment.checkPermissionGranted(this.fragment);
        }
        final int value = sequence;
        final int combined = value | 0x39;
        // Twice the OR minus the bits outside the AND equals value + 0x39, so from 1 second is 58,
        // which is even. Sequence is never written in this class, so it stays 1.
        final int second = (combined << 1) - (~(value & 0x39) & combined);
        checksum = second % 128;
        if (second % 2 != 0) {
            ((MobileBindingPermissionGrantedListener) null).hashCode();
        }
    }
}
