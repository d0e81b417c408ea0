/*
 * Forwards a click to the static TutorialActivity.handleSecondClick with the activity given at
 * construction, and updates two private static counters around that call.
 */
package com.calbedor.insta_pay.activity.Tutorials;

import android.view.View;

public final class TutorialSecondClickListener implements View.OnClickListener {
    // Counters advanced on every call; their parity is used as a guard value.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    public final TutorialActivity activity;

    public TutorialSecondClickListener(TutorialActivity tutorialActivity) {
        try {
            this.activity = tutorialActivity;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            int primary = primaryCounter;
            // Equals primary + 49; primaryCounter starts at 1, so the first click sets
            // secondaryCounter to 50.
            int next = (primary & 0x31) + (primary | 0x31);
            secondaryCounter = next % 128;
            int parity = next % 2;
            TutorialActivity.handleSecondClick(this.activity, view);
            int shifted = secondaryCounter + 10;
            // Since ~x + 2x is x - 1, this is secondaryCounter + 9: after the first click 50 + 9
            // makes primaryCounter 59.
            int after = ~shifted + ((shifted & ~0) << 1);
            primaryCounter = after % 128;
            int afterParity = after % 2;
        } catch (Throwable th) {
            throw th;
        }
    }
}
