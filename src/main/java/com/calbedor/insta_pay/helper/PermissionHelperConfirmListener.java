/*
 * Implements OnAlertDismiss by handing the confirm event, that is the dialog and the button index,
 * to the settings-dialog handler on the PermissionHelper captured at construction.
 */
package com.calbedor.insta_pay.helper;

import android.content.DialogInterface;

import com.calbedor.insta_pay.listener.OnAlertDismiss;

public final class PermissionHelperConfirmListener implements OnAlertDismiss {
    private static int cancelState = 1;
    private static int sideChannelDefaultState;

    public final PermissionHelper helper;

    public PermissionHelperConfirmListener(PermissionHelper permissionHelper) {
        this.helper = permissionHelper;
    }

    @Override // com.calbedor.insta_pay.listener.OnAlertDismiss
    public final void onConfirm(DialogInterface dialogInterface, int i) {
        // cancelState is never changed from 1, so the two writes set the fixed values 32 and 20.
        sideChannelDefaultState = (cancelState + 31) % 128;
        // This is an instance method, unlike the static helpers the other listeners call, so the
        // listener keeps a reference to its PermissionHelper.
        this.helper._lambda$showSettingsDialog$15$PermissionHelper(dialogInterface, i);
        sideChannelDefaultState = (cancelState + 19) % 128;
    }
}
