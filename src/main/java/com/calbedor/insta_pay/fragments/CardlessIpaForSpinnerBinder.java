/*
 * Bind listener returning the spinner text computed by
 * CardlessAccountSelectedFragment.getIpaForSpinner for an AccountVpaItem, through one shared
 * INSTANCE; two static counters advance on each call without changing the result.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.adapter.AccountVpaItem;
import com.calbedor.insta_pay.custom.OliveSpinner;

/**
 * Spinner bind listener that returns the text from
 * {@link CardlessAccountSelectedFragment#getIpaForSpinner}.
 */
public final class CardlessIpaForSpinnerBinder implements OliveSpinner.onBindListener {
    public static final CardlessIpaForSpinnerBinder INSTANCE = new CardlessIpaForSpinnerBinder();
    private static int defaultState = 0;
    private static int sideChannelState = 1;

    private CardlessIpaForSpinnerBinder() {
    }

    @Override
    public String onBind(Object obj) {
        // Opaque counters; the throwing branches are only taken on an unexpected parity.
        int i = (sideChannelState & 25) + (sideChannelState | 25);
        defaultState = i % 128;
        String ipaForSpinner;
        if (!(i % 2 == 0)) {
            ipaForSpinner =
                    CardlessAccountSelectedFragment.getIpaForSpinner((AccountVpaItem) obj);
            ((CardlessIpaForSpinnerBinder) null).hashCode();
        } else {
            // The cast throws ClassCastException when obj is not an AccountVpaItem.
            ipaForSpinner =
                    CardlessAccountSelectedFragment.getIpaForSpinner((AccountVpaItem) obj);
        }
        // Adds 91: 26 + 91 = 117 is odd, so the check below is skipped and sideChannelState stays
        // odd.
        int i2 = defaultState + 92 - 1;
        sideChannelState = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return ipaForSpinner;
    }

    static {
        int i = (sideChannelState & 73) + (sideChannelState | 73);
        defaultState = i % 128;
        if (!(i % 2 == 0)) {
            int i2 = 64 / 0;
        }
    }
}
