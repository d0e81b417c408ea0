/*
 * Single shared OliveSpinner.onBindListener that turns each spinner item into its display text by
 * passing it to RegistrationFragment.mapGovernorateLabel. Items must be Strings, because the cast
 * fails otherwise. The static block and every bind update the two counters.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.custom.OliveSpinner;

public final class GovernorateLabelMapper implements OliveSpinner.onBindListener {
    // Control-flow counters; a parity mismatch throws on purpose.
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Stateless apart from the static counters, so one instance serves every spinner.
     */
    public static final GovernorateLabelMapper INSTANCE = new GovernorateLabelMapper();

    private GovernorateLabelMapper() {
    }

    @Override // com.calbedor.insta_pay.custom.OliveSpinner.onBindListener
    public final String onBind(Object obj) {
        int i = (flowCounter & 73) + (flowCounter | 73);
        flowState = i % 128;
        String label = RegistrationFragment.mapGovernorateLabel((String) obj);
        // The first bind sets flowState to 73 and i2 to 158, which is even; flowCounter then holds
        // 30, so the next bind gives 103 and 188, again even.
        int i2 = flowState + 86 - 1;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return label;
        }
        int length = ((Object[]) null).length;
        return label;
    }

    static {
        try {
            // Runs after the field initialisers, so flowCounter is 0 and i is 55, which is odd,
            // and flowState is set to 55.
            int i = flowCounter + 56 - 1;
            flowState = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }
}
