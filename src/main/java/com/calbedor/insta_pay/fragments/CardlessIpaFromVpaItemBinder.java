/*
 * Bind listener returning the text from CardlessAccountSelectedFragment.getIpaFromVpaItem for an
 * AccountVpaItem via the shared INSTANCE; the counters it touches never alter that text.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.adapter.AccountVpaItem;
import com.calbedor.insta_pay.custom.OliveSpinner;

/**
 * Spinner bind listener that returns the text from
 * {@link CardlessAccountSelectedFragment#getIpaFromVpaItem}.
 */
public final class CardlessIpaFromVpaItemBinder implements OliveSpinner.onBindListener {
    public static final CardlessIpaFromVpaItemBinder INSTANCE = new CardlessIpaFromVpaItemBinder();
    private static int sideChannelState = 1;
    private static int cancelAllState = 0;

    static {
        // Opaque counter; the throwing branch is only taken on an unexpected parity.
        int i = cancelAllState + 47 - 1 - 1;
        sideChannelState = i % 128;
        if (i % 2 == 0) {
            int i2 = 56 / 0;
        }
    }

    private CardlessIpaFromVpaItemBinder() {
    }

    @Override
    public String onBind(Object obj) {
        int i = (sideChannelState ^ 39) + ((sideChannelState & 39) << 1);
        cancelAllState = i % 128;
        int i2 = i % 2;
        String selectedItem =
                CardlessAccountSelectedFragment.getIpaFromVpaItem((AccountVpaItem) obj);
        // sideChannelState is only set in the static block, so each call leaves cancelAllState at
        // 45 + 15 = 60.
        int i3 = sideChannelState;
        int i4 = (i3 ^ 15) + ((i3 & 15) << 1);
        cancelAllState = i4 % 128;
        int i5 = i4 % 2;
        return selectedItem;
    }
}
