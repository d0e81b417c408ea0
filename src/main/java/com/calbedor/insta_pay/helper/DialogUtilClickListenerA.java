/*
 * Singleton click listener that forwards the clicked view to DialogUtil's one-button dialog
 * handler. The private constructor leaves INSTANCE as the only instance.
 */
package com.calbedor.insta_pay.helper;

import android.view.View;

public final class DialogUtilClickListenerA implements View.OnClickListener {
    private static int cancelAllState = 1;
    public static final DialogUtilClickListenerA INSTANCE = new DialogUtilClickListenerA();
    private static int sideChannelState;

    static {
        // This block runs after cancelAllState is set to 1, so sideChannelState starts at 42.
        sideChannelState = (cancelAllState + 41) % 128;
    }

    private DialogUtilClickListenerA() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // sideChannelState is always even, so state is odd (91 on the first click) and the first
        // branch runs. sideChannelState then becomes (91+81)%128 = 44, which is still even.
        int state = sideChannelState + 49;
        cancelAllState = state % 128;
        if (state % 2 != 0) {
            DialogUtil._lambda$showDialogWithOneButton$10(view);
        }
        else {
            DialogUtil._lambda$showDialogWithOneButton$10(view);
            // always throws ArithmeticException
            int crash = 13 / 0;
        }
        sideChannelState = (cancelAllState + 81) % 128;
    }
}
