/*
 * Supplies one shared OliveSpinner bind callback that turns each spinner item into the String
 * returned by a static lambda helper of SendMoneyFragment. The static block builds the single
 * INSTANCE through the private constructor, so callers reuse that object. onBind casts its
 * argument to String, hands it to the helper and returns the helper's result unchanged. The static
 * counters written around each call never feed into that result.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.custom.OliveSpinner;

public final class SendMoneyBindListener implements OliveSpinner.onBindListener {
    public static final SendMoneyBindListener INSTANCE;
    private static int cancelState = 1;
    private static int sideChannelDefault;

    private SendMoneyBindListener() {
    }

    static {
        SendMoneyBindListener sendMoneyBindListener = new SendMoneyBindListener();
        try {
            INSTANCE = sendMoneyBindListener;
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
        // Obfuscation counter; its parity picks the branch below.
        int current = sideChannelDefault;
        int shared = current & 0x21;
        int counter = shared - ~(current ^ 0x21 | shared) - 1;
        cancelState = counter % 128;
        // The expression above reduces to current + 33; sideChannelDefault starts at 0, so at
        // class load the counter is 33, which is odd, giving branch 62 and skipping the block
        // below.
        int branch = counter % 2 == 0 ? 51 : 62;
        if (branch != 62) {
            Object[] objectArray = null;
            int length = ((Object[])objectArray).length;
        }
    }

    @Override
    public final String onBind(Object object) {
        int current = sideChannelDefault;
        int counter = (current ^ 0x55) + ((current & 0x55) << 1);
        cancelState = counter % 128;
        int parity = counter % 2;
        // The cast throws ClassCastException when the item is not a String.
        String item = (String)object;
        String bound;
        try {
            bound = SendMoneyFragment._lambda$xjA9raTtlmtTEE7vTUCAtkmLjCQ(item);
        } catch (IllegalArgumentException illegalArgumentException) {
            try {
                throw illegalArgumentException;
            } catch (IllegalArgumentException illegalArgumentException2) {
                throw illegalArgumentException2;
            }
        }
        current = sideChannelDefault;
        // This reduces to current + 123, so with sideChannelDefault still 0 the counter is 123,
        // stored mod 128 in cancelState.
        counter = (current & 0x7B) - ~(current | 0x7B) - 1;
        cancelState = counter % 128;
        parity = counter % 2;
        return bound;
    }
}
