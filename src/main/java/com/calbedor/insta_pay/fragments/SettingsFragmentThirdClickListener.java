/*
 * Forwards each click to a static SettingsFragment handler with the stored fragment and view, on a
 * branch chosen by a counter's parity.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SettingsFragmentThirdClickListener implements View.OnClickListener {
    // Opaque counters that only steer which branch runs.
    private static int cancelCounter;
    private static int cancelAllCounter = 1;
    public final SettingsFragment f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int counter = cancelCounter;
        int carry = (counter & 120) << 1;
        // Equals counter + 119, since (a ^ b) + ((a & b) << 1) is a + b; cancelCounter stays 0, so
        // sum is 119, which is odd, the test yields '4' and the first branch runs.
        int sum = (((120 ^ counter) + carry) - 0) - 1;
        cancelAllCounter = sum % 128;
        if ((sum % 2 == 0 ? (char) 1 : '4') != 1) {
            SettingsFragment._lambda$WhnNR6GiE2RIKW1pHDVfHbfJaBg(this.f$0, view);
        } else {
            SettingsFragment._lambda$WhnNR6GiE2RIKW1pHDVfHbfJaBg(this.f$0, view);
            int quotient = 5 / 0;
        }
    }

    public SettingsFragmentThirdClickListener(SettingsFragment settingsFragment) {
        this.f$0 = settingsFragment;
    }
}
