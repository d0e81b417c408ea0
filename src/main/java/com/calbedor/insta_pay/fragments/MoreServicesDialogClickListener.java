/*
 * A single shared listener, reachable through INSTANCE, passes dialog clicks to the static
 * MoreServices.handleClick. It holds no per-instance state, so one object serves every dialog.
 */
package com.calbedor.insta_pay.fragments;

import android.content.DialogInterface;

public final class MoreServicesDialogClickListener implements DialogInterface.OnClickListener {
    public static final MoreServicesDialogClickListener INSTANCE;
    // Parity counters; an unexpected parity aborts the call with an exception.
    private static int sequence = 1;
    private static int checksum;

    static {
        INSTANCE = new MoreServicesDialogClickListener();
        final int first = sequence + 113 - 1;
        // AND with all ones keeps first and OR with all ones is -1, so first 113 gives next 112,
        // which is even.
        final int next = (first & ~0) + (first | 0xffffffff);
        checksum = next % 128;
        if (next % 2 != 0) {
            final int trap = 26 / 0;
        }
    }

    private MoreServicesDialogClickListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int value = sequence;
        // This reduces to value + 3, so from sequence 1 next is 4 and the click is forwarded in
        // the even branch. Sequence is never reassigned, so every call sees 4.
        final int next = (value & ~3 | ~value & 3) - ~((value & 3) << 1) - 1;
        checksum = next % 128;
        if (next % 2 == 0) {
            MoreServices.handleClick(dialogInterface, n);
        } else {
            MoreServices.handleClick(dialogInterface, n);
            ((MoreServicesDialogClickListener) null).hashCode();
        }
    }
}
