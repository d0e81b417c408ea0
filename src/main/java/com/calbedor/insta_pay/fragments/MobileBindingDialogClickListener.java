/*
 * A dialog button listener that hands the dialog, the button index and the stored
 * MobileBindingFragment to handleRetryPositive. The index arrives as i and is passed on unchanged,
 * and two private static counters are updated around the call.
 */
package com.calbedor.insta_pay.fragments;

import android.content.DialogInterface;

public final class MobileBindingDialogClickListener implements DialogInterface.OnClickListener {
    private static int notifyState;
    private static int sideChannelState = 1;
    public final MobileBindingFragment owner;

    public MobileBindingDialogClickListener(MobileBindingFragment owner) {
        try {
            this.owner = owner;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            // Opaque counter arithmetic around the delegated call
            int i2 = (((sideChannelState & 88) + (sideChannelState | 88)) - 1);
            notifyState = i2 % 128;
            MobileBindingFragment.handleRetryPositive(owner, dialogInterface, i);
            notifyState = (((sideChannelState & 51) + (sideChannelState | 51)) % 128);
        } catch (Exception e) {
            throw e;
        }
    }
}
