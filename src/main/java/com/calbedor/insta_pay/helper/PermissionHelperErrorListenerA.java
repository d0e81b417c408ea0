/*
 * Singleton Dexter error listener that passes any permission-request error to PermissionHelper's
 * static handler for the contact permission request.
 */
package com.calbedor.insta_pay.helper;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionHelperErrorListenerA implements PermissionRequestErrorListener {
    private static int sideChannelDefaultState;
    public static final PermissionHelperErrorListenerA INSTANCE;
    private static int sideChannelState;

    static {
        sideChannelState = 1;
        INSTANCE = new PermissionHelperErrorListenerA();
        // Class initialisation finishes before any onError call, so sideChannelDefaultState is
        // still 0 here. That makes state 55, which is odd, and sideChannelState is left at 55.
        int state = sideChannelDefaultState + 55;
        sideChannelState = state % 128;
        if (state % 2 == 0) {
            // always throws ArithmeticException
            int crash = 71 / 0;
        }
    }

    private PermissionHelperErrorListenerA() {
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        // With sideChannelState fixed at 55, this line writes 64 and the later write gives 6.
        // Neither value is read again in this class after initialisation.
        sideChannelDefaultState = (sideChannelState + 9) % 128;
        PermissionHelper._lambda$requestContactPermission$13(dexterError);
        sideChannelDefaultState = (sideChannelState + 79) % 128;
    }
}
