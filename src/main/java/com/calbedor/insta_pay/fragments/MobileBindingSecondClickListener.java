/*
 * A second view-click adapter for MobileBindingFragment that passes the stored fragment and the
 * view to handleSecondClick. In both branches the handler is called before anything else.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class MobileBindingSecondClickListener implements View.OnClickListener {
    private static int cancelState = 1;
    private static int sideChannelDefaultState;
    public final MobileBindingFragment owner;

    public MobileBindingSecondClickListener(MobileBindingFragment owner) {
        try {
            this.owner = owner;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Opaque counter arithmetic around the delegated call
            int i = sideChannelDefaultState;
            // This equals sideChannelDefaultState + 1. That field is never assigned here, so it
            // stays 0; each click therefore gives 1, which is odd, sets cancelState to 1 and takes
            // the first branch.
            int i2 = ((i | 1) << 1) - (i ^ 1);
            cancelState = i2 % 128;
            if (i2 % 2 != 0) {
                MobileBindingFragment.handleSecondClick(owner, view);
            } else {
                MobileBindingFragment.handleSecondClick(owner, view);
                // Deliberately throws ArithmeticException
                int i3 = 43 / 0;
            }
        } catch (Throwable th) {
            // Any throwable from the handler is rethrown unchanged to the caller.
            throw th;
        }
    }
}
