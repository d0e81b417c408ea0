/*
 * A Runnable that calls MobileBindingFragment.runDeferred with the fragment stored at
 * construction. In both parity branches runDeferred runs first, and two private static counters,
 * shared by all instances, advance on each run.
 */
package com.calbedor.insta_pay.fragments;

public final class MobileBindingRunnable implements Runnable {
    private static int cancelAllState;
    private static int sideChannelDefaultState = 1;
    public final MobileBindingFragment owner;

    public MobileBindingRunnable(MobileBindingFragment owner) {
        try {
            this.owner = owner;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override
    public final void run() {
        try {
            // Opaque counter arithmetic around the delegated call
            int i = (((cancelAllState & 6) + (cancelAllState | 6)) - 1);
            sideChannelDefaultState = i % 128;
            if (i % 2 != 0) {
                MobileBindingFragment.runDeferred(owner);
            } else {
                MobileBindingFragment.runDeferred(owner);
                // Deliberately fails on a null array
                int length = ((Object[]) null).length;
            }
            int i2 = ((sideChannelDefaultState | 39) << 1) - (sideChannelDefaultState ^ 39);
            cancelAllState = i2 % 128;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }
}
