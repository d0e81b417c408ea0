/*
 * Lets SendMoneyFragment decide how edits to a text field are filtered. Android calls filter with
 * the proposed replacement range, and the call passes every argument to a static lambda helper of
 * the fragment and returns that helper's result as is. Under the InputFilter contract, a null
 * result keeps the typed source and any other CharSequence replaces it.
 */
package com.calbedor.insta_pay.fragments;

import android.text.InputFilter;
import android.text.Spanned;

public final class SendMoneyInputFilter implements InputFilter {
    public final SendMoneyFragment target;
    private static int sideChannel = 1;
    private static int cancelState = 0;

    public SendMoneyInputFilter(SendMoneyFragment sendMoneyFragment) {
        try {
            this.target = sendMoneyFragment;
        } catch (IllegalStateException illegalStateException) {
            try {
                throw illegalStateException;
            } catch (IllegalStateException illegalStateException2) {
                throw illegalStateException2;
            }
        }
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Obfuscation counters; they do not change the filtered result.
        int seed = sideChannel + 111 - 1;
        // Since ~seed equals -seed - 1, this is seed - 1; sideChannel is never written in this
        // class, so seed is 111 and the counter is 110.
        int counter = ~seed + ((seed & ~0) << 1);
        cancelState = counter % 128;
        int parity = counter % 2;
        CharSequence filtered = SendMoneyFragment._lambda$c3vD1f7bAQgqUe8LCkoZkP6PsDM(this.target, source, start, end, dest, dstart, dend);
        int current = sideChannel;
        int shared = current & 0x47;
        int doubled = (current ^ 0x47 | shared) << 1;
        int negated = -((current | 0x47) & ~shared);
        // The steps above reduce to current + 71, which gives 72 here.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        cancelState = next % 128;
        parity = next % 2;
        return filtered;
    }
}
