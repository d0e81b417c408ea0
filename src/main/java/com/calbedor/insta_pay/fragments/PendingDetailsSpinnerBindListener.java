/*
 * Singleton bind listener that turns a spinner item, cast to String, into the label returned by
 * PendingDetailsFragment.formatSpinnerLabel. A static counter, fixed at 1, feeds sums stored in
 * clickCount, and their parity chooses whether the extra branch runs.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.custom.OliveSpinner;

public final class PendingDetailsSpinnerBindListener implements OliveSpinner.onBindListener {
    // Counters mixed on every call; their parity selects the branch taken.
    private static int bindCount = 1;
    private static int clickCount;

    public static final PendingDetailsSpinnerBindListener INSTANCE;

    static {
        try {
            PendingDetailsSpinnerBindListener pendingDetailsSpinnerBindListener = new PendingDetailsSpinnerBindListener();
            INSTANCE = pendingDetailsSpinnerBindListener;
            // bindCount is already 1 because its initializer is declared above this block, so this
            // is 1 + 99 and clickCount becomes 100.
            int i = ((bindCount | 99) << 1) - (bindCount ^ 99);
            try {
                clickCount = i % 128;
                int i2 = i % 2;
            } catch (UnsupportedOperationException e) {
                throw e;
            }
        } catch (ArrayStoreException e2) {
            throw e2;
        }
    }

    private PendingDetailsSpinnerBindListener() {
    }

    @Override // com.calbedor.insta_pay.custom.OliveSpinner.onBindListener
    public final String onBind(Object obj) {
        try {
            int i = ((bindCount ^ 59) | (bindCount & 59)) << 1;
            int i2 = -(((~bindCount) & 59) | (bindCount & (~59)));
            // Works out to bindCount + 59 = 60; clickCount gets 60 here, then is overwritten
            // below.
            int i5 = ((i | i2) << 1) - (i2 ^ i);
            try {
                clickCount = i5 % 128;
                try {
                    // The cast accepts a String or null; any other item type throws
                    // ClassCastException before the formatter is called.
                    String formatSpinnerLabel = PendingDetailsFragment.formatSpinnerLabel((String) obj);
                    int i6 = bindCount;
                    // Equals bindCount + 39 = 40, even, so the null call below is not reached.
                    int i7 = ((((i6 & 39) << 1) - (~(i6 ^ 39))) - 1) % 128;
                    clickCount = i7;
                    if ((i7 % 2 == 0 ? (char) 31 : '[') == '[') {
                        ((PendingDetailsSpinnerBindListener) null).hashCode();
                    }
                    return formatSpinnerLabel;
                } catch (IllegalStateException e) {
                    throw e;
                }
            } catch (IllegalStateException e2) {
                throw e2;
            }
        } catch (RuntimeException e3) {
            throw e3;
        }
    }
}
