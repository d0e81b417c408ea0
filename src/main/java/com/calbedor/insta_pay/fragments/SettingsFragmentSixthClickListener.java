/*
 * Forwards each click to a static SettingsFragment handler with the stored fragment and view, on a
 * path chosen by a counter's parity.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SettingsFragmentSixthClickListener implements View.OnClickListener {
    // Opaque counters that only steer which branch runs.
    private static int cancelCounter = 1;
    private static int cancelAllCounter;
    public final SettingsFragment f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // cancelAllCounter is never written here, so it stays 0 and sum is 51, which is odd, so
        // the if is skipped and the call below runs.
        int sum = (cancelAllCounter + 52) - 1;
        cancelCounter = sum % 128;
        if (sum % 2 == 0) {
            SettingsFragment._lambda$hlFD_kXEjWDlFGVFnkzTY6Lr2Gc(this.f$0, view);
            int[] array = null;
            int length = array.length;
            return;
        }
        SettingsFragment._lambda$hlFD_kXEjWDlFGVFnkzTY6Lr2Gc(this.f$0, view);
    }

    public SettingsFragmentSixthClickListener(SettingsFragment settingsFragment) {
        this.f$0 = settingsFragment;
    }
}
