/*
 * with(activity) wraps an activity, and each request method runs one Dexter check whose
 * PermissionListener comes from listener(). The caller's IPermissionListener therefore hears only
 * of a grant and never of a denial. The two request methods differ in whether a permanent denial
 * offers settings and in the error listener object they pass. The settings dialog takes its
 * positive action from PermissionHelperConfirmListener, and the dialog and the settings intent
 * both use the wrapped activity.
 */
package com.calbedor.insta_pay.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.listener.IPermissionListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Asks for one runtime permission through Dexter and calls the listener once it is granted. A
 * permission denied for good leads to the app's settings screen (requestPermission).
 */
public class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    /**
     * True while the permission is not granted. Each call checks afresh and nothing is cached.
     */
    public boolean shouldAskPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Short form that does offer the settings screen after a permanent denial.
     */
    public void requestPermission(String permission, IPermissionListener listener) {
        requestPermission(permission, true, listener);
    }

    /** With showSettings, a permanent denial offers the app's settings screen. */
    public void requestPermission(String permission, boolean showSettings, IPermissionListener listener) {
        // check() starts the request. The answer goes to the PermissionListener, and failures of
        // the request itself go to the error listener.
        Dexter.withContext(activity)
                .withPermission(permission)
                .withListener(listener(listener, showSettings))
                .withErrorListener(PermissionHelperErrorListenerB.INSTANCE)
                .check();
    }

    /** Contacts are optional: a denial only leaves the contact names out. */
    public void requestContactPermission(String permission, IPermissionListener listener) {
        // Same request, but without the settings prompt and with a different error listener.
        Dexter.withContext(activity)
                .withPermission(permission)
                .withListener(listener(listener, false))
                .withErrorListener(PermissionHelperErrorListenerA.INSTANCE)
                .check();
    }

    private PermissionListener listener(IPermissionListener listener, boolean showSettings) {
        return new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // The grant is the only outcome that reaches the caller's listener.
                listener.onPermissionGranted();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // A denial that is not permanent, or any denial when showSettings is false, ends
                // here with no callback at all.
                if (showSettings && response.isPermanentlyDenied()) {
                    showSettingsDialog();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                // The request goes on without a rationale screen, so the system prompt is shown
                // again.
                token.continuePermissionRequest();
            }
        };
    }

    private void showSettingsDialog() {
        // The positive button is served by this helper's PermissionHelperConfirmListener; Cancel
        // only closes the dialog.
        PermissionHelperConfirmListener confirm = new PermissionHelperConfirmListener(this);
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_settings)
                .setPositiveButton(R.string.open_settings, confirm::onConfirm)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    static void _lambda$requestContactPermission$13(DexterError error) {
        // Only logged under TAG; the caller's listener hears nothing.
        Log.w(TAG, "contact permission request failed: " + error);
    }

    static void _lambda$requestPermissions$14(DexterError error) {
        // Only logged under TAG; the caller's listener hears nothing.
        Log.w(TAG, "permission request failed: " + error);
    }

    /** Opens the app's settings screen, where the permission can be granted. */
    void _lambda$showSettingsDialog$15$PermissionHelper(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The package URI with this app's package name selects which app's details page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
