/*
 * Passes each view click to a static SettingsFragment handler, together with the stored fragment
 * and the clicked view. Two static counters are stepped before and after the call, and the call
 * does not depend on them.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SettingsPrimaryClickListener
        implements View.OnClickListener {
    private static int state = 1;
    private static int lastResult;
    public final SettingsFragment f$0;

    public SettingsPrimaryClickListener(SettingsFragment settingsFragment) {
        try {
            this.f$0 = settingsFragment;
            return;
        }
        catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Bookkeeping counters around the delegated call
            int n = state;
            // This equals n + 121, so with state at its starting value of 1 it gives 122, and
            // lastResult becomes 122.
            int n2 = ((n | 0x7A) << 1) - (n ^ 0x7A) - 1;
            lastResult = n2 % 128;
            int n3 = n2 % 2;
            SettingsFragment._lambda$rP7XhFkqlFiBlp9x1E1wLTZ_bqk(this.f$0, view);
            n2 = lastResult;
            // This equals n2 + 93, so 122 becomes 215, and 215 % 128 leaves 87 in state.
            int n4 = ((n2 | 0x5D) << 1) - ~-(~(n2 & 0x5D) & (n2 | 0x5D)) - 1;
            state = n4 % 128;
            int n5 = n4 % 2;
            return;
        }
        catch (RuntimeException e) {
            throw e;
        }
    }
}
