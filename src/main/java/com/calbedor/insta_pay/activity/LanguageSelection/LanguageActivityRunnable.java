/*
 * Runs LanguageActivity.handleRun on the activity given at construction, wrapping that call as a
 * Runnable; around the call it updates two private static counters.
 */
package com.calbedor.insta_pay.activity.LanguageSelection;

public final class LanguageActivityRunnable implements Runnable {
    // Counters advanced on every call; their parity is used as a guard value.
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    public final LanguageActivity activity;

    public LanguageActivityRunnable(LanguageActivity languageActivity) {
        try {
            this.activity = languageActivity;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public final void run() {
        try {
            int secondary = secondaryCounter;
            // The bit mix equals secondary + 35, so from the initial 0 the first run sets
            // primaryCounter to 35.
            int next = (secondary & ~0x23 | ~secondary & 0x23) + ((secondary & 0x23) << 1);
            primaryCounter = next % 128;
            int parity = next % 2;
            LanguageActivity.handleRun(this.activity);
            int primary = primaryCounter;
            // Equals primary + 53, so the first run leaves secondaryCounter at 88.
            int after = ((primary | 0x35) << 1) - (primary ^ 0x35);
            secondaryCounter = after % 128;
            int afterParity = after % 2;
        } catch (Throwable th) {
            throw th;
        }
    }
}
