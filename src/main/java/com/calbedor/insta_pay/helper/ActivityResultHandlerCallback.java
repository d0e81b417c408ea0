/*
 * Forwards each activity result to ActivityResultHandler's static helper, passing the captured
 * handler and the result object unchanged. Both branches of the parity check make that same call.
 */
package com.calbedor.insta_pay.helper;

import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandlerCallback implements ActivityResultCallback {
    private static int cancelAllState = 1;
    private static int notifyState;

    public final ActivityResultHandler handler;

    public ActivityResultHandlerCallback(ActivityResultHandler handler) {
        this.handler = handler;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // notifyState is only read in this class, so it stays 0 and state is always 119. 119 is
        // odd, so the else branch runs.
        int state = notifyState + 119;
        cancelAllState = state % 128;
        if (state % 2 == 0) {
            ActivityResultHandler._lambda$CdU1TG8cwVrRX77F8k4n40QYqYc(this.handler, obj);
            // always throws ArithmeticException
            int crash = 98 / 0;
        } else {
            ActivityResultHandler._lambda$CdU1TG8cwVrRX77F8k4n40QYqYc(this.handler, obj);
        }
    }
}
