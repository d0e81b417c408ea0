package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class BannerListClickListener implements View.OnClickListener {
    // Call counters; on some parities the listener fails after it has run.
    private static int cancelSlot = 1;
    private static int pendingSlot;
    public final BannerListFragment f$0;

    public BannerListClickListener(BannerListFragment bannerListFragment) {
        this.f$0 = bannerListFragment;
    }

    public final void onClick(View view) {
        // cancelSlot is never written, so it stays 1: i is 126, even, so the division is skipped
        // and pendingSlot becomes 126.
        int i = cancelSlot + 125;
        pendingSlot = i % 128;
        this.f$0.requireActivity().onBackPressed();
        if (i % 2 != 0) {
            // Fails with an ArithmeticException on this parity.
            int i2 = 1 / 0;
        }
    }
}
