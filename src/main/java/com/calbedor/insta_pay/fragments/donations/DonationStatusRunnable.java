/*
 * Calls DonationStatusFragment.onStatusRefresh on the owner fragment each time run executes,
 * storing a new sideChannelDefault before and after the call.
 */
package com.calbedor.insta_pay.fragments.donations;

public final class DonationStatusRunnable implements Runnable {
    // Scrambled counters updated around the call.
    private static int sideChannelState = 0;
    private static int sideChannelDefault = 1;
    public final DonationStatusFragment owner;

    public DonationStatusRunnable(DonationStatusFragment owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = sideChannelState;
        // 2(a | b) - (a ^ b) equals a + b; sideChannelState is never written here, so this gives
        // 95 and the later sum gives 19.
        int i2 = ((i | 95) << 1) - (i ^ 95);
        sideChannelDefault = i2 % 128;
        int i3 = i2 % 2;
        DonationStatusFragment.onStatusRefresh(this.owner);
        int i4 = sideChannelState;
        int i5 = ((i4 | 19) << 1) - (i4 ^ 19);
        sideChannelDefault = i5 % 128;
        int i6 = i5 % 2;
    }
}
