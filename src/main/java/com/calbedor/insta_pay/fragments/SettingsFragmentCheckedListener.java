/*
 * Relays each checked-state change, with the label and fragment given at construction, to a static
 * SettingsFragment handler; a counter's parity picks the calling branch.
 */
package com.calbedor.insta_pay.fragments;

import android.widget.CompoundButton;

public final class SettingsFragmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Opaque counters that only steer which branch runs.
    private static int cancelCounter = 1;
    private static int cancelAllCounter;
    public final String label;
    public final SettingsFragment owner;

    public SettingsFragmentCheckedListener(String label, SettingsFragment settingsFragment) {
        this.label = label;
        this.owner = settingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int counter = cancelAllCounter;
        int common = counter & 77;
        // Equals counter + 77; cancelAllCounter is never written in this class, so it stays 0, sum
        // is 77, and the odd case takes the else branch.
        int sum = (((counter ^ 77) | common) << 1) - ((counter | 77) & (~common));
        cancelCounter = sum % 128;
        if (sum % 2 == 0) {
            SettingsFragment._lambda$fHvoh0h1yjdLkvVcjxf8PZfQY50(this.label, this.owner, compoundButton, isChecked);
            int quotient = 21 / 0;
        } else {
            SettingsFragment._lambda$fHvoh0h1yjdLkvVcjxf8PZfQY50(this.label, this.owner, compoundButton, isChecked);
        }
        int current = cancelAllCounter;
        int shared = current & 93;
        // Equals current + 93, so cancelCounter ends at 93 while cancelAllCounter stays 0.
        int next = ((((current ^ 93) | shared) << 1) - (~(-((current | 93) & (~shared))))) - 1;
        cancelCounter = next % 128;
    }
}
