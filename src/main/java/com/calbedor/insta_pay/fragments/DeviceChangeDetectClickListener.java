package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class DeviceChangeDetectClickListener implements View.OnClickListener {
    private static int sideChannelState;
    private static int sideChannelDefault = 1;
    public final DeviceChangeDetectFragment fragment;

    public DeviceChangeDetectClickListener(DeviceChangeDetectFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        // Counter arithmetic only rewrites static state; it does not affect the click.
        int value = sideChannelDefault;
        // sideChannelDefault is never written in this class, so value is always 1 and the masked
        // steps add it to 0x4b: 1 + 75 = 76.
        int both = value & 0x4b;
        int either = (value ^ 0x4b) | both;
        int sum = ((both | either) << 1) - (either ^ both);
        sideChannelState = sum % 128;
        DeviceChangeDetectFragment fragment = this.fragment;
        DeviceChangeDetectFragment.onConfirmClick(fragment, view);
        // The same pattern adds 0x13 to 1, so every click stores 20.
        int next = sideChannelDefault;
        int nextBoth = next & 0x13;
        int nextEither = (next ^ 0x13) | nextBoth;
        int nextSum = (nextBoth & nextEither) + (nextEither | nextBoth);
        sideChannelState = nextSum % 128;
    }
}
