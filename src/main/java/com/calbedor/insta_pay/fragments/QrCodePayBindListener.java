/*
 * Singleton bind listener that turns a spinner item, cast to AccountVpaItem, into its label
 * through QrCodePayFragment.vpaUpdateLabel. Class setup fixes bindCount, and each call derives a
 * sum from it whose parity picks which of two return paths runs; both return the same label.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.adapter.AccountVpaItem;
import com.calbedor.insta_pay.custom.OliveSpinner;

public final class QrCodePayBindListener implements OliveSpinner.onBindListener {
    // Counters mixed on every call; their parity selects the branch taken.
    private static int clickCount;
    private static int bindCount;

    public static final QrCodePayBindListener INSTANCE;

    private QrCodePayBindListener() {
    }

    static {
        // Overwritten a few lines below: clickCount is still 0, so bindCount becomes 0 + 47 = 47.
        bindCount = 1;
        try {
            QrCodePayBindListener qrCodePayBindListener = new QrCodePayBindListener();
            INSTANCE = qrCodePayBindListener;
            int i = clickCount;
            try {
                bindCount = (((i | 47) << 1) - ((i & (~47)) | ((~i) & 47))) % 128;
            } catch (ClassCastException e2) {
                throw e2;
            }
        } catch (IllegalArgumentException e3) {
            throw e3;
        }
    }

    @Override
    public final String onBind(Object obj) {
        try {
            // Equals bindCount + 65; bindCount stays 47, so every call gives 112.
            int i = ((bindCount ^ 66) + ((bindCount & 66) << 1)) - 0 - 1;
            try {
                clickCount = i % 128;
                int i2 = 1;
                try {
                    if (i % 2 != 0) {
                        i2 = 0;
                    }
                    // 112 is even, so i2 keeps its value 1 and this first return is taken.
                    if (i2 != 0) {
                        try {
                            // A null item passes the cast; any type other than AccountVpaItem
                            // throws ClassCastException.
                            return QrCodePayFragment.vpaUpdateLabel((AccountVpaItem) obj);
                        } catch (UnsupportedOperationException e) {
                            throw e;
                        }
                    }
                    String vpaUpdateLabel = QrCodePayFragment.vpaUpdateLabel((AccountVpaItem) obj);
                    try {
                        ((QrCodePayBindListener) null).hashCode();
                        return vpaUpdateLabel;
                    } catch (Throwable th) {
                        throw th;
                    }
                } catch (NumberFormatException e2) {
                    throw e2;
                }
            } catch (ClassCastException e3) {
                throw e3;
            }
        } catch (RuntimeException e4) {
            throw e4;
        }
    }

}
