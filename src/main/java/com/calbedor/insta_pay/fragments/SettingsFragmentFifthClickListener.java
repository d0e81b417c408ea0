/*
 * Forwards each click to a static SettingsFragment handler with the stored fragment and view, with
 * no condition, updating sideChannelCounter before and after.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SettingsFragmentFifthClickListener implements View.OnClickListener {
    // Opaque counters that only steer which branch runs.
    private static int sideChannelCounter;
    private static int cancelAllCounter = 1;
    public final SettingsFragment f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int counter = cancelAllCounter;
        // (a ^ b) + ((a & b) << 1) is a + b, so this stores 1 + 88 - 1 = 88; cancelAllCounter is
        // never written, and the later step stores 1 + 15 = 16.
        sideChannelCounter = (((counter ^ 88) + ((counter & 88) << 1)) - 1) % 128;
        SettingsFragment._lambda$eYLPvp0TZyBcdlwLONMddXlK2j0(this.f$0, view);
        int current = cancelAllCounter;
        sideChannelCounter = ((current ^ 15) + ((current & 15) << 1)) % 128;
    }

    public SettingsFragmentFifthClickListener(SettingsFragment settingsFragment) {
        this.f$0 = settingsFragment;
    }
}
