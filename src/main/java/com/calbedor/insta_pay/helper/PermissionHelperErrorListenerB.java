/*
 * Singleton Dexter error listener that forwards errors from the general permissions request to
 * PermissionHelper's static handler. This handler is separate from the contact-permission one.
 */
package com.calbedor.insta_pay.helper;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionHelperErrorListenerB implements PermissionRequestErrorListener {
    private static int sideChannelDefaultState;
    public static final PermissionHelperErrorListenerB INSTANCE;
    private static int sideChannelState;

    static {
        sideChannelState = 1;
        INSTANCE = new PermissionHelperErrorListenerB();
        // sideChannelDefaultState is still 0 during class initialisation, so sideChannelState
        // becomes 59 and is never written again.
        sideChannelState = (sideChannelDefaultState + 59) % 128;
    }

    private PermissionHelperErrorListenerB() {
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        sideChannelDefaultState = (sideChannelState + 91) % 128;
        // The handler is called before the parity check, so it runs for each reported error.
        PermissionHelper._lambda$requestPermissions$14(dexterError);
        // sideChannelState is always 59, so state is always 60. 60 is even, so the check that
        // follows does not trigger.
        int state = sideChannelState + 1;
        sideChannelDefaultState = state % 128;
        if (state % 2 != 0) {
            // always throws ArithmeticException
            int crash = 21 / 0;
        }
    }
}
