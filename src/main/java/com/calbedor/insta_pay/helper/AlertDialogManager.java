/*
 * Shows Android confirmation dialogs. Every public method ends in the eight-argument
 * showAlertDialog, which builds the dialog from a title, a message, the platform alert icon, a
 * positive button that calls the OnAlertDismiss callback, a plain negative button and an optional
 * custom view. The shorter methods fix the title to "Confirm" and pick the button labels and
 * cancel behaviour. The static counters sequence and index are shared by all instances and
 * rewritten on each call, and their parity chooses between branches.
 */
package com.calbedor.insta_pay.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.calbedor.insta_pay.listener.OnAlertDismiss;

public class AlertDialogManager {

    // Rolling counters updated on every call; their parity picks the branch taken
    private static int sequence = 1;
    private static int index;

    /**
     * Forwards to the full overload with a null view, so only the message is shown.
     */
    public void showAlertDialog(Context context, String title, String message, String yesText, String NoText, boolean allowoutsidedismiss, final OnAlertDismiss alertdismiss)
    {
        int Q = sequence;
        // (Q & 27) + (Q | 27) equals Q + 27, so with sequence at its starting value 1, a is 28 and
        // index becomes 28.
        int a = (Q & 27) + (Q | 27);
        index = a % 128;

        int i = a % 2;
        showAlertDialog(context, title, message, yesText, NoText, allowoutsidedismiss, null, alertdismiss);
        int d = sequence;
        int e = (d & 99) + (99 | d);
        index = e % 128;
        int i2 = e % 2;
    }

    /**
     * Passes the caller's view through and lets the dialog be cancelled. Both branches make the
     * same call, so parity only changes the stored sequence.
     */
    public void showDialog(final Context context, final View view, String message, final OnAlertDismiss alertDismiss)
    {
        int e = index;
        sequence = (((e | 41) << 1) - (e ^ 41)) % 128;
        if (!((((e | 41) << 1) - (e ^ 41)) % 2 != 0)) {
            showAlertDialog(context, "Confirm", message, "Yes", "Cancel", true, view, alertDismiss);
        } else {
            showAlertDialog(context, "Confirm", message, "Yes", "Cancel", true, view, alertDismiss);
        }
    }

    public void showAlertDialog(Context context, String message, final OnAlertDismiss alertDismiss)
    {
        int r = sequence;
        // v is sequence + 87. For example, sequence 1 gives 88, which is even, so the else branch
        // runs and the dialog is cancelable. An odd v gives a dialog that cannot be cancelled.
        int v = (r & 87) + (r | 87);
        index = v % 128;
        if (!(v % 2 == 0)) {
            showAlertDialog(context, "Confirm", message, "Yes", "Cancel", false, null, alertDismiss);
        } else {
            showAlertDialog(context, "Confirm", message, "Yes", "Cancel", true, null, alertDismiss);
        }
        int sequence1 = sequence;
        index = ((sequence1 ^ 125) + ((sequence1 & 125) << 1)) % 128;
    }

    /**
     * Same as showDialog but without a view and with an "OK" label. Both branches are identical.
     */
    public void showPrompt(Context context, String message, final OnAlertDismiss alertDismiss)
    {
        int t = sequence;
        index = (25 + t) % 128;
        if (!((t + 25) % 2 == 0)) {
            showAlertDialog(context, "Confirm", message, "OK", "Cancel", true, null, alertDismiss);
        } else {
            showAlertDialog(context, "Confirm", message, "OK", "Cancel", true, null, alertDismiss);
        }
    }

    public void showAlertDialog(Context context, String title, String message, String yesText, String NoText, boolean allowoutsidedismiss, View view,final OnAlertDismiss alertdismiss)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        int V = index;
        int i = (V & 55) + (V | 55);
        sequence = i % 128;
        // Loads the built-in alert icon from the context's resources, so no app drawable is
        // needed.
        Drawable icon = context.getResources().getDrawable(android.R.drawable.ic_dialog_alert);
        builder.setMessage(message)
                .setIcon(icon)
                .setTitle(title);
        // Forwards the clicked dialog and button id to onConfirm. alertdismiss is called directly,
        // so it must be non-null when the positive button is pressed.
        DialogInterface.OnClickListener di = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertdismiss.onConfirm(dialog, which);
            }
        };
        int g = sequence;
        int k = g & 81;
        int k2 = -(-(g ^ 81 | k));
        int k3 = ((k2 | k) << 1) - (k2 ^ k);
        index = k3 % 128;
        if (k3 % 2 == 0) {
            builder.setPositiveButton(yesText, di);
            // A null listener means the negative button just closes the dialog without calling the
            // callback.
            builder.setNegativeButton(NoText, null);
        } else {
            builder.setPositiveButton(yesText, di);
            builder.setNegativeButton(NoText, null);
            // deliberately throws NullPointerException
            ((Object) null).hashCode();
        }
        // A custom view is attached only when supplied, and it appears together with the message.
        if (view != null) {
            builder.setView(view);
            int w = index;
            int w2 = (w ^ 60) + ((w & 60) << 1);
            sequence = ((w2 & ~0) + (w2 | 0xFFFFFFFF)) % 128;
        }
        final AlertDialog dialog = builder.create();
        // Dismisses the dialog when it is cancelled by the back key or by a touch outside it.
        DialogInterface.OnCancelListener l = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                int i1 = index;
                int i2 = (i1 ^ 47) + ((i1 & 47) << 1);
                sequence = i2 % 128;
                dialog.dismiss();
                int i3 = sequence + 111 - 1;
                index = (i3 - 1) % 128;
            }
        };
        int Y = sequence;
        int y2 = (Y ^ 95) + ((Y & 95) << 1);
        index = y2 % 128;
        if ((y2 % 2 != 0 ? 'Y' : 16) != 'Y') {
            dialog.setOnCancelListener(l);
            // The cancelable flag decides whether the back key and outside touches cancel the
            // dialog and reach the cancel listener.
            dialog.setCancelable(allowoutsidedismiss);
            dialog.show();
            // A dialog that cannot be cancelled needs nothing more, so the method returns here and
            // keeps listener l.
            if (!allowoutsidedismiss) {
                int i5 = sequence + 112 - 1;
                index = i5 % 128;
                return;
            }
        } else {
            dialog.setOnCancelListener(l);
            dialog.setCancelable(allowoutsidedismiss);
            dialog.show();
            // deliberately throws NullPointerException
            ((Object) null).hashCode();
            if (!allowoutsidedismiss) {
                int i5 = sequence + 112 - 1;
                index = i5 % 128;
                return;
            }
        }
        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                int i1 = index;
                int i2 = (i1 & 11) + (i1 | 11);
                sequence = i2 % 128;
                dialog.dismiss();
                int i3 = sequence + 10 - 1;
                index = i3 % 128;
                if (i3 % 2 != 0) {
                    // deliberately throws ArithmeticException
                    int i4 = 13 / 0;
                }
            }
        };
        // A dialog holds only one cancel listener, so this one replaces l for cancelable dialogs.
        dialog.setOnCancelListener(onCancelListener);
        int A = index;
        // C equals A + 95, and index then becomes sequence + 111, each kept below 128 by the
        // modulus.
        int C = (A & 95) + (A | 95);
        sequence = C % 128;
        int i6 = sequence + 112 - 1;
        index = i6 % 128;
    }

}
