/*
 * Singleton click listener that forwards the clicked view to DialogUtil's session-timeout
 * one-button dialog handler.
 */
package com.calbedor.insta_pay.helper;

import android.view.View;

public final class DialogUtilClickListenerB implements View.OnClickListener {
    private static int sideChannelDefaultState = 1;
    public static final DialogUtilClickListenerB INSTANCE = new DialogUtilClickListenerB();
    private static int cancelAllState;

    static {
        // sideChannelDefaultState is already 1 because its initializer comes before this block, so
        // cancelAllState starts at 114.
        cancelAllState = (sideChannelDefaultState + 113) % 128;
    }

    private DialogUtilClickListenerB() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // sideChannelDefaultState is never written after its initializer, so state is always 120.
        // 120 is even, so the else branch runs.
        int state = sideChannelDefaultState + 119;
        cancelAllState = state % 128;
        if (state % 2 != 0) {
            DialogUtil._lambda$showDialogWithOneButtonForSessionTimeout$11(view);
            // always throws ArithmeticException
            int crash = 56 / 0;
        } else {
            DialogUtil._lambda$showDialogWithOneButtonForSessionTimeout$11(view);
        }
        cancelAllState = (sideChannelDefaultState + 27) % 128;
    }
}
