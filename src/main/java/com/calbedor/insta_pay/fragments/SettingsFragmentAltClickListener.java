/*
 * Forwards each click to a static SettingsFragment handler with the stored fragment and view, then
 * advances two static counters whose parity guards a trailing branch.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SettingsFragmentAltClickListener implements View.OnClickListener {
    // Opaque counters that only steer which branch runs.
    private static int cancelAllCounter = 1;
    private static int notifyCounter;
    public final SettingsFragment f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int[] array;
        int base = (cancelAllCounter + 87) - 1;
        // base | -1 is -1, so this reduces to base - 1, making sum cancelAllCounter + 85; from the
        // initial 1 that gives 86.
        int sum = ((base | (-1)) << 1) - (~base);
        notifyCounter = sum % 128;
        SettingsFragment._lambda$WM5szvShiI_qV3iU3yw64RtnGvo(this.f$0, view);
        int notify = notifyCounter;
        int xor = notify ^ 103;
        int carry = -(-((notify & 103) << 1));
        // Equals notify + 103: 86 + 103 = 189 leaves 61, and because an odd counter plus 85 is
        // even and plus 103 is odd again, flag stays 1.
        int next = ((xor | carry) << 1) - (carry ^ xor);
        cancelAllCounter = next % 128;
        int flag = 1;
        if (next % 2 == 0) {
            flag = 0;
        }
        if (flag != 1) {
            array = null;
            int length = array.length;
        }
    }

    public SettingsFragmentAltClickListener(SettingsFragment settingsFragment) {
        this.f$0 = settingsFragment;
    }
}
