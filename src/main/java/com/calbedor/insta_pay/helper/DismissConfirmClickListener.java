/*
 * Adapts a DialogInterface button click to the OnAlertDismiss callback, forwarding the dialog and
 * the button index unchanged to onConfirm.
 */
package com.calbedor.insta_pay.helper;

import android.content.DialogInterface;

import com.calbedor.insta_pay.listener.OnAlertDismiss;

public final class DismissConfirmClickListener implements DialogInterface.OnClickListener {
    private static int notifyState = 1;
    private static int sideChannelState;

    public final OnAlertDismiss dismiss;

    public DismissConfirmClickListener(OnAlertDismiss onAlertDismiss) {
        this.dismiss = onAlertDismiss;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        notifyState = (sideChannelState + 65) % 128;
        // This runs on every click, for any button index, before the counter check. The listener
        // does not filter by button.
        this.dismiss.onConfirm(dialogInterface, i);
        // sideChannelState is never assigned, so state is always 95. 95 is odd, so the branch is
        // skipped.
        int state = sideChannelState + 95;
        notifyState = state % 128;
        if (state % 2 == 0) {
            // always throws ArithmeticException
            int crash = 80 / 0;
        }
    }
}
