/*
 * Forwards a compound button's checked-state change, together with a language string and a
 * TutorialActivity fixed at construction, to the static TutorialActivity.handleCheckedChange;
 * before and after that call it updates two private static counters.
 */
package com.calbedor.insta_pay.activity.Tutorials;

import android.widget.CompoundButton;

public final class TutorialCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Counters advanced on every call; their parity is used as a guard value.
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    public final String language;
    public final TutorialActivity activity;

    public TutorialCheckedChangeListener(String str, TutorialActivity tutorialActivity) {
        try {
            this.language = str;
        } catch (Exception e) {
            throw e;
        }
        try {
            this.activity = tutorialActivity;
        } catch (NumberFormatException e2) {
            throw e2;
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            int primary = primaryCounter;
            // Equals primary + 101; primaryCounter is only read in this class, so it stays 1 and
            // this sum is always 102.
            int next = (primary & 0x65) + (primary | 0x65);
            secondaryCounter = next % 128;
            int parity = next % 2;
            TutorialActivity.handleCheckedChange(this.language, this.activity, compoundButton, isChecked);
            primary = primaryCounter;
            // Equals primary + 99, always 1 + 99 = 100, which is even, so the ternary yields 41
            // and the method returns at the next line.
            int after = (primary & 0x63) + (primary | 0x63);
            secondaryCounter = after % 128;
            if ((after % 2 != 0 ? 35 : 41) == 41) {
                return;
            }
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }
}
