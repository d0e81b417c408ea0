/*
 * Receives the dialog and the pressed button index when an alert is confirmed.
 */
package com.calbedor.insta_pay.listener;

import android.content.DialogInterface;

public interface OnAlertDismiss {
    void onConfirm(DialogInterface dialogInterface, int which);
}
