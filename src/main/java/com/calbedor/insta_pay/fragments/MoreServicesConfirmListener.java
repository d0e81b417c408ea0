/*
 * Passes a dialog button click to MoreServices.handleConfirm with the services object given at
 * construction. The handler runs once on every click, with no branching.
 */
package com.calbedor.insta_pay.fragments;

import android.content.DialogInterface;

public final class MoreServicesConfirmListener implements DialogInterface.OnClickListener {
    public final MoreServices services;
    // Rolling counters updated around the call.
    private static int checksum;
    private static int sequence = 1;

    public MoreServicesConfirmListener(final MoreServices services) {
        this.services = services;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int value = sequence;
        final int common = value & 0x3B;
        final int merged = value ^ 0x3B | common;
        // Twice the OR minus the XOR equals value + 0x3B, so from sequence 1 first is 60.
        final int first = ((common | merged) << 1) - (merged ^ common);
        checksum = first % 128;
        MoreServices.handleConfirm(this.services, dialogInterface, n);
        final int current = checksum;
        // This adds 0x74 and subtracts one, so checksum 60 gives 175 and sequence becomes 47 for
        // the next click.
        final int second = (current ^ 0x74) + ((current & 0x74) << 1) + 0 - 1;
        sequence = second % 128;
    }
}
