/*
 * Singleton click listener that passes the clicked view to DialogUtil's
 * _lambda$showDialogWithOneButton$12, a different one-button handler from the one
 * DialogUtilClickListenerA uses.
 */
package com.calbedor.insta_pay.helper;

import android.view.View;

public final class DialogUtilClickListenerC implements View.OnClickListener {
    private static int notifyState;
    public static final DialogUtilClickListenerC INSTANCE;
    private static int cancelAllState;

    static {
        cancelAllState = 1;
        INSTANCE = new DialogUtilClickListenerC();
        // notifyState is only read in this class, so it is 0 and state is 67. 67 is odd, so the
        // branch is skipped during class initialisation.
        int state = notifyState + 67;
        cancelAllState = state % 128;
        if (state % 2 == 0) {
            // always throws ArithmeticException
            int crash = 97 / 0;
        }
    }

    private DialogUtilClickListenerC() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // notifyState stays 0, so both counter updates give the fixed values 105 and 55.
        cancelAllState = (notifyState + 105) % 128;
        DialogUtil._lambda$showDialogWithOneButton$12(view);
        cancelAllState = (notifyState + 55) % 128;
    }
}
