/*
 * Adapts an OliveSpinner bind listener to the SpinnerAdapter bind interface, returning onBind's
 * string for each object unchanged, and updates two shared static counters.
 */
package com.calbedor.insta_pay.custom;

import com.calbedor.insta_pay.adapter.SpinnerAdapter;

public final class OliveSpinnerOnBindListener implements SpinnerAdapter.onBindListener {
    private static int counter;

    private static int slot = 1;
    public final OliveSpinner.onBindListener listener;

    public OliveSpinnerOnBindListener(OliveSpinner.onBindListener onbindlistener) {
        this.listener = onbindlistener;
    }

    @Override
    public final String getValue(Object obj) {
        int i = slot;
        int i2 = i & 119;
        // Reduces to slot + 119, so the starting slot 1 gives counter 120.
        int i3 = (i2 - (~((i ^ 119) | i2))) - 1;
        counter = i3 % 128;
        String value = this.listener.onBind(obj);
        int i4 = counter;
        // Adds 15: 120 + 15 = 135, and 135 % 128 sets slot to 7.
        slot = ((i4 ^ 15) + ((i4 & 15) << 1)) % 128;
        return value;
    }
}
