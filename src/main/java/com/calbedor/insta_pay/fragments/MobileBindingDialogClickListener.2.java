/*
 * Forwards a dialog button click to MobileBindingFragment.handleDialogClick, with the fragment
 * given at construction, the dialog and the button index. The two static counters are shared by
 * every instance and advance on each click.
 */
package com.calbedor.insta_pay.fragments;

import android.content.DialogInterface;

public final class MobileBindingDialogClickListener implements DialogInterface.OnClickListener {
    public final MobileBindingFragment fragment;
    // Parity counters; an unexpected parity aborts the call with an exception.
    private static int checksum = 1;
    private static int sequence;

    public MobileBindingDialogClickListener(final MobileBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // With sequence starting at 0, first is 35, which is odd, so this call takes the branch
        // that only forwards the click.
        final int first = sequence + 36 + 0 - 1;
        checksum = first % 128;
        if (first % 2 != 0) {
            MobileBindingFragment.handleDialogClick(this.fragment, dialogInterface, n);
        } else {
            MobileBindingFragment.handleDialogClick(this.fragment, dialogInterface, n);
            final int trap = 25 / 0;
        }
        final int sum = (checksum & 0x36) + (checksum | 0x36);
        // The AND plus the OR of checksum with 0x36 equals checksum + 54, and this step subtracts
        // one. From checksum 35 that gives 88, which is even, so sequence stays even for the next
        // click.
        final int second = ~sum + ((sum & ~0) << 1);
        sequence = second % 128;
        if (second % 2 != 0) {
            ((MobileBindingDialogClickListener) null).hashCode();
        }
    }
}
