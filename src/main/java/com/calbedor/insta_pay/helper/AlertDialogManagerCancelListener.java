/*
 * Hands a dialog cancel event to AlertDialogManager's static helper, together with the AlertDialog
 * captured at construction, so the helper receives both the dialog this listener was built for and
 * the interface that reported the cancel.
 */
package com.calbedor.insta_pay.helper;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class AlertDialogManagerCancelListener implements DialogInterface.OnCancelListener {
    private static int cancelState = 1;
    private static int sideChannelDefaultState;

    public final AlertDialog dialog;

    public AlertDialogManagerCancelListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // sideChannelDefaultState is never written, so it stays 0 and state is always 53. 53 is
        // odd, so the else branch is the one taken.
        int state = sideChannelDefaultState + 53;
        cancelState = state % 128;
        if (state % 2 == 0) {
            AlertDialogManager._lambda$showAlertDialog$8(this.dialog, dialogInterface);
            // always throws ArithmeticException
            int crash = 21 / 0;
        } else {
            AlertDialogManager._lambda$showAlertDialog$8(this.dialog, dialogInterface);
        }
    }
}
