/*
 * A single shared Dexter error listener, exposed as INSTANCE, hands any DexterError reported for a
 * permission request to the static MoreServices.handlePermissionError.
 */
package com.calbedor.insta_pay.fragments;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class MoreServicesPermissionErrorListener implements PermissionRequestErrorListener {
    public static final MoreServicesPermissionErrorListener INSTANCE;
    // Parity counters; an unexpected parity aborts the call with an exception.
    private static int sequence = 1;
    private static int checksum;

    static {
        INSTANCE = new MoreServicesPermissionErrorListener();
        final int value = sequence;
        final int common = value & 0x1f;
        // The OR term is 31 and the double negation and complement turn it into -32, so from
        // sequence 1 next is 1 + 32 - 1 = 32.
        final int next = common - ~-(-(value ^ 0x1f | common)) - 1;
        checksum = next % 128;
    }

    private MoreServicesPermissionErrorListener() {
    }

    @Override
    public final void onError(final DexterError dexterError) {
        // From sequence 1, next is 72, which is even, so the first branch is skipped and the error
        // is handled below. Sequence is never reassigned.
        final int next = sequence + 72 - 0 - 1;
        checksum = next % 128;
        if (next % 2 != 0) {
            MoreServices.handlePermissionError(dexterError);
            ((MoreServicesPermissionErrorListener) null).hashCode();
            return;
        }
        MoreServices.handlePermissionError(dexterError);
    }
}
