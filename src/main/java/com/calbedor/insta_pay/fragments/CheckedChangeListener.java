/*
 * Routes on/off changes from a compound button to RegistrationFragment.forwardCheckedChange
 * through one shared instance, stepping two static counters around the call.
 */
package com.calbedor.insta_pay.fragments;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    // Counters for the opaque predicates; the divisions by zero are deliberate traps.
    private static int opaqueState = 0;
    public static final CheckedChangeListener INSTANCE = new CheckedChangeListener();
    private static int opaqueSeed = 1;

    private CheckedChangeListener() {
    }

    static {
        // Runs after the field initialisers and sets opaqueSeed to 35, an odd starting value.
        opaqueSeed = (opaqueState + 35) % 128;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = opaqueSeed + 1;
        opaqueState = i % 128;
        RegistrationFragment.forwardCheckedChange(compoundButton, isChecked);
        // While opaqueSeed is odd, i is even (35 + 1 = 36), so this check is false; opaqueSeed
        // then becomes 36 + 15 = 51, odd again, so the same holds on the next call.
        if (i % 2 != 0) {
            int trap = 48 / 0;
        }
        int i2 = opaqueState + 15;
        opaqueSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 88 / 0;
        }
    }
}
