package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SettingsSecondaryClickListener
        implements View.OnClickListener {
    private static int sideState = 1;
    private static int lastResult;
    public final SettingsFragment f$0;

    public SettingsSecondaryClickListener(SettingsFragment settingsFragment) {
        try {
            this.f$0 = settingsFragment;
            return;
        }
        catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            int n;
            // This equals sideState + 123, so the starting value of 1 gives 124, which is even,
            // and the first click takes the plain branch.
            int n2 = sideState + 125 - 1 + 0 - 1;
            lastResult = n2 % 128;
            boolean bl = n2 % 2 != 0;
            if (!bl) {
                SettingsFragment._lambda$xRj9YR7swAJNHGHrHce8OBOzDhA(this.f$0, view);
                n = 48;
            } else {
                SettingsFragment._lambda$xRj9YR7swAJNHGHrHce8OBOzDhA(this.f$0, view);
                n = 99;
                // An odd counter ends in an ArithmeticException
                int n3 = 31 / 0;
            }
            if (n != 99) {
                n2 = lastResult;
                // This equals n2 + 61, so 124 becomes 185, which leaves 57 in sideState for the
                // next click.
                int n4 = ((n2 | 0x3E) << 1) - (n2 ^ 0x3E) - 1;
                sideState = n4 % 128;
                int n5 = n4 % 2;
                return;
            }
            return;
        }
        catch (Exception e2) {
            throw e2;
        }
    }
}
