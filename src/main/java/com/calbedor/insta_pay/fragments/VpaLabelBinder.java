/*
 * Supplies OliveSpinner with the display text for each AccountVpaItem by delegating to
 * QrCodePayFragment.vpaCreateLabel, using one shared instance.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.adapter.AccountVpaItem;
import com.calbedor.insta_pay.custom.OliveSpinner;

public final class VpaLabelBinder implements OliveSpinner.onBindListener {

    public static final VpaLabelBinder INSTANCE = new VpaLabelBinder();
    // Counters for the opaque predicates; the division by zero is a deliberate trap.
    private static int opaqueState = 0;
    private static int opaqueSeed = 1;

    private VpaLabelBinder() {
    }

    static {
        int i = opaqueState + 125;
        opaqueSeed = i % 128;
        // Starting from opaqueState 0, i = 125 is odd, so this check is false when the class
        // loads.
        if (i % 2 == 0) {
            int trap = 70 / 0;
        }
    }

    @Override
    public final String onBind(Object obj) {
        opaqueState = (opaqueSeed + 113) % 128;
        // The cast throws ClassCastException if the spinner binds anything other than an
        // AccountVpaItem.
        String label = QrCodePayFragment.vpaCreateLabel((AccountVpaItem) obj);
        opaqueState = (opaqueSeed + 55) % 128;
        return label;
    }
}
