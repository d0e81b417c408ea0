/*
 * Forwards a permission grant to MobileBindingFragment.handlePermissionsReady for the fragment
 * passed in, after deriving a checksum from the static sequence.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.listener.IPermissionListener;

public final class MobileBindingPermissionListener implements IPermissionListener {
    public final MobileBindingFragment fragment;
    // Parity counters; an unexpected parity aborts the call with an exception.
    private static int checksum = 1;
    private static int sequence;

    public MobileBindingPermissionListener(final MobileBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionGranted() {
        final int value = sequence;
        final int common = value & 0x3d;
        final int differing = (value | 0x3d) & ~common;
        final int carry = common << 1;
        // Differing holds the XOR and carry holds the doubled common bits, so this sum adds 0x3d
        // to value. From sequence 0, next is 61, which is odd, so control skips to the plain call
        // below.
        final int next = (differing ^ carry) + ((differing & carry) << 1);
        checksum = next % 128;
        if (next % 2 == 0) {
            MobileBindingFragment.handlePermissionsReady(this.fragment);
            final int trap = 81 / 0;
            return;
        }
        MobileBindingFragment.handlePermissionsReady(this.fragment);
    }
}
