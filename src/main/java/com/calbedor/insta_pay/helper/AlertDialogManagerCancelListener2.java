/*
 * Passes the captured AlertDialog and the cancelling interface to AlertDialogManager's static
 * helper _lambda$showAlertDialog$9, a different helper from the one the other cancel listener
 * calls.
 */
package com.calbedor.insta_pay.helper;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class AlertDialogManagerCancelListener2 implements DialogInterface.OnCancelListener {
    private static int cancelAllState = 1;
    private static int sideChannelDefaultState;

    public final AlertDialog dialog;

    public AlertDialogManagerCancelListener2(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        cancelAllState = (sideChannelDefaultState + 111) % 128;
        // The helper runs before any counter check, so it is called on every cancel.
        AlertDialogManager._lambda$showAlertDialog$9(this.dialog, dialogInterface);
        // sideChannelDefaultState is never written and stays 0, so state is always 61. 61 is odd,
        // so the check below does not fire.
        int state = sideChannelDefaultState + 61;
        cancelAllState = state % 128;
        if (state % 2 == 0) {
            // always throws ArithmeticException
            int crash = 52 / 0;
        }
    }
}
