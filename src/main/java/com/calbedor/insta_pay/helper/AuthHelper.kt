/*
 * Picks the next authentication step for the caller and reports it through a callback. Below API
 * 23 it only shows a toast. With a secure lock screen it reports unlock or change, and without one
 * it asks the user to confirm before reporting setup.
 */
package com.calbedor.insta_pay.helper

import android.app.Activity
import android.app.KeyguardManager
import android.os.Build
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.utils.Constants

class AuthHelper {

    companion object {
        fun checkAuthAvailability(
            activity: Activity,
            source: Int,
            onAction: OnActionResult
        ) {
            // KeyguardManager.isKeyguardSecure needs API 23, so older devices stop here and the
            // callback is never called.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                DialogUtil.showToast(
                    activity,
                    activity.getString(R.string.feature_not_supported)
                )
                return
            }

            val keyguardManager = activity.getSystemService(Activity.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isKeyguardSecure) {
                // When this check is false, the method returns without calling onAction at all.
                if (Utils.isOpenScreenLock()) {
                    // Source 3 asks to change the lock; any other source unlocks
                    if (source != 3) {
                        onAction.onAction(Constants.Action.UNLOCK, keyguardManager)
                    } else {
                        onAction.onAction(Constants.Action.CHANGE, keyguardManager)
                    }
                }
            } else {
                // The dialog's only button dismisses it before reporting SETUP_AUTH, so setup
                // begins only after the user confirms.
                DialogUtil.showDialogWithOneButton(
                    activity,
                    "",
                    activity.getString(R.string.lock_alert),
                    activity.getString(R.string.proceed)
                ) {
                    DialogUtil.dismissDialog()
                    onAction.onAction(Constants.Action.SETUP_AUTH, keyguardManager)
                }
            }
        }

        interface OnActionResult {
            fun onAction(action: Constants.Action, keyguardManager: KeyguardManager)
        }
    }
}
