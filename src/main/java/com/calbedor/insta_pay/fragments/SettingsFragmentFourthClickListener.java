/*
 * Forwards each click to a static SettingsFragment handler, then chains two counters so that the
 * parity of the last one guards a trailing branch.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SettingsFragmentFourthClickListener implements View.OnClickListener {
    // Opaque counters that only steer which branch runs.
    private static int sideChannelDefault = 1;
    private static int cancelCounter;
    public final SettingsFragment f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int[] array;
        int counter = cancelCounter;
        int common = counter & 67;
        int doubled = ((counter ^ 67) | common) << 1;
        int negated = -((counter | 67) & ~common);
        // (a & b) + (a | b) is a + b, and doubled plus negated is counter + 67; from the initial 0
        // this gives 67.
        int sum = (doubled & negated) + (negated | doubled);
        sideChannelDefault = sum % 128;
        SettingsFragment._lambda$byOU3Eq5duIzpjR7Ud1GZViXCfs(this.f$0, view);
        int side = sideChannelDefault;
        // Equals side + 13: 67 + 13 = 80, and because an even counter plus 67 and then 13 stays
        // even, the branch is skipped.
        int next = (((side ^ 14) + ((side & 14) << 1)) - 0) - 1;
        cancelCounter = next % 128;
        if (next % 2 != 0) {
            array = null;
            int length = array.length;
        }
    }

    public SettingsFragmentFourthClickListener(SettingsFragment settingsFragment) {
        this.f$0 = settingsFragment;
    }
}
