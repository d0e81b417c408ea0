/*
 * Forwards a click to the static TutorialActivity.handleFirstClick with the activity given at
 * construction, and updates two private static counters around that call.
 */
package com.calbedor.insta_pay.activity.Tutorials;

import android.view.View;

public final class TutorialFirstClickListener implements View.OnClickListener {
    // Counters advanced on every call; their parity is used as a guard value.
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    public final TutorialActivity activity;

    public TutorialFirstClickListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // From the initial 0, the first click sets primaryCounter to 89.
            int next = secondaryCounter + 89;
            primaryCounter = next % 128;
            int parity = next % 2;
            TutorialActivity.handleFirstClick(this.activity, view);
            int primary = primaryCounter;
            // Equals primary + 111, kept mod 128: 89 + 111 = 200 leaves secondaryCounter at 72.
            int after = ((primary | 0x6f) << 1) - (primary ^ 0x6f);
            secondaryCounter = after % 128;
            int afterParity = after % 2;
        } catch (Throwable th) {
            throw th;
        }
    }
}
