/*
 * Runs FaqsFragment.reloadFaqs on the held fragment when executed as a task. Two private counters
 * each feed the other's update around the call.
 */
package com.calbedor.insta_pay.fragments;

public final class FaqsReloadRunnable implements Runnable {
    private static int sideChannelState = 1;
    private static int notifyState;
    public final FaqsFragment fragment;

    public FaqsReloadRunnable(FaqsFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (NumberFormatException e) {
            throw e;
        }
    }

    @Override
    public final void run() {
        // Counter arithmetic only rewrites static state; it does not affect the task.
        int value = notifyState;
        // Reduces to value + 0x3d, so the first run sets sideChannelState to 61.
        int sum = (value & 0x3d) - ~-(-(value | 0x3d)) - 1;
        sideChannelState = sum % 128;
        FaqsFragment fragment = this.fragment;
        FaqsFragment.reloadFaqs(fragment);
        int next = sideChannelState;
        // Reduces to next + 0x2b: 61 gives notifyState 104, and a second run gives 37 then 80.
        int nextSum = (((next ^ 0x2b) | (next & 0x2b)) << 1) - ~-((~next & 0x2b) | (next & ~0x2b)) - 1;
        notifyState = nextSum % 128;
    }
}
