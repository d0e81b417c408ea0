/*
 * Forwards each click to a static SettingsFragment handler with the stored fragment and clicked
 * view, on a branch chosen by a counter's parity.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SettingsFragmentClickListener implements View.OnClickListener {
    // Opaque counters that only steer which branch runs.
    private static int sideChannelDefault;
    private static int cancelCounter = 1;
    public final SettingsFragment f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int[] array;
        int counter = sideChannelDefault;
        // (counter & 49) + (counter | 49) equals counter + 49; sideChannelDefault is never
        // written, so this is 49, which is odd, and the test yields 'S', taking the first branch.
        cancelCounter = ((counter & 49) + (counter | 49)) % 128;
        if ((((counter & 49) + (counter | 49)) % 2 == 0 ? '5' : 'S') != '5') {
            SettingsFragment._lambda$TLoV7IenM95gqyL2wXNqe8NGjz4(this.f$0, view);
        } else {
            SettingsFragment._lambda$TLoV7IenM95gqyL2wXNqe8NGjz4(this.f$0, view);
            array = null;
            int length = array.length;
        }
    }

    public SettingsFragmentClickListener(SettingsFragment settingsFragment) {
        this.f$0 = settingsFragment;
    }
}
