/*
 * Supplies one shared, stateless binder that casts each spinner item to String and returns
 * TxnHistoryComplaintBSheetFragment.formatText of it. An item that is not a String fails the cast
 * with ClassCastException, and the catch clauses rethrow it.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.custom.OliveSpinner;

/**
 * Spinner bind listener that turns each item into its display text.
 */
public final class SpinnerBindListener implements OliveSpinner.onBindListener {
    private static int bindState;
    /**
     * The single shared instance. Because the constructor is private, callers use this field.
     */
    public static final SpinnerBindListener INSTANCE;
    private static int lastIndex;

    private SpinnerBindListener() {
    }

    static {
        try {
            lastIndex = 1;
            SpinnerBindListener INSTANCE2 = new SpinnerBindListener();
            INSTANCE = INSTANCE2;
            int i = bindState;
            // Counter bookkeeping: i3 = bindState + 121
            int i2 = (i & 122) + (i | 122);
            // (i2 | -1) is -1, so this is -2 + i2 + 1, which equals i2 - 1. With bindState at its
            // default 0, lastIndex becomes 121.
            int i3 = ((i2 | -1) << 1) - (~i2);
            lastIndex = i3 % 128;
            int i4 = i3 % 2;
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e2) {
            throw e2;
        }
    }

    @Override // com.calbedor.insta_pay.custom.OliveSpinner.onBindListener
    public final String onBind(Object obj) {
        boolean z = false;
        try {
            // bindState is never written here, so it is 0. That makes i2 = 73, which is odd, and
            // the method returns from the first formatText call.
            int i = bindState;
            // Counter bookkeeping: i2 = bindState + 73, an even result takes the failing branch
            int i2 = ((i | 73) << 1) - (i ^ 73);
            lastIndex = i2 % 128;
            if (i2 % 2 != 0) {
                z = true;
            }
            if (z) {
                return TxnHistoryComplaintBSheetFragment.formatText((String) obj);
            }
            String formatText = TxnHistoryComplaintBSheetFragment.formatText((String) obj);
            int i4 = 3 / 0;
            return formatText;
        } catch (UnsupportedOperationException e) {
            throw e;
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Exception e3) {
            throw e3;
        }
    }
}
