/*
 * Runs a static lambda helper of SendMoneyFragment for the captured fragment when the
 * IPermissionListener callback reports a granted permission. The branch taken in
 * onPermissionGranted depends only on a static counter. Both branches make the same helper call
 * with the same fragment.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.listener.IPermissionListener;

public final class SendMoneyPermissionListener implements IPermissionListener {
    public final SendMoneyFragment target;
    private static int pending = 1;
    private static int notifyState = 0;

    /**
     * Stores the fragment whose helper runs on grant; the catch rethrows the same exception
     * unchanged.
     */
    public SendMoneyPermissionListener(SendMoneyFragment sendMoneyFragment) {
        try {
            this.target = sendMoneyFragment;
        } catch (IllegalStateException illegalStateException) {
            try {
                throw illegalStateException;
            } catch (IllegalStateException illegalStateException2) {
                throw illegalStateException2;
            }
        }
    }

    @Override
    public final void onPermissionGranted() {
        // Obfuscation counter; its parity picks the branch below.
        int current = notifyState;
        int counter = (current ^ 0x3D) - ~-(-((current & 0x3D) << 1)) - 1;
        pending = counter % 128;
        // The expression above reduces to current + 61. notifyState is never written in this class
        // and stays 0, so the counter is 61 and branch is 79, which runs the first branch.
        int branch = counter % 2 == 0 ? 66 : 79;
        if (branch != 66) {
            SendMoneyFragment sendMoneyFragment = this.target;
            try {
                SendMoneyFragment._lambda$iXovXiwpNyVcoms4s23_U_Lj81U(sendMoneyFragment);
            } catch (IllegalArgumentException illegalArgumentException) {
                throw illegalArgumentException;
            }
        } else {
            SendMoneyFragment sendMoneyFragment = this.target;
            try {
                SendMoneyFragment._lambda$iXovXiwpNyVcoms4s23_U_Lj81U(sendMoneyFragment);
            } catch (RuntimeException runtimeException) {
                try {
                    throw runtimeException;
                } catch (RuntimeException runtimeException2) {
                    throw runtimeException2;
                }
            }
            Object[] objectArray = null;
            int length = ((Object[])objectArray).length;
        }
    }
}
