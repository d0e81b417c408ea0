/*
 * Forwards clicks to RegistrationFragment.forwardViewClick1 with the fragment given to the
 * constructor, updating two static counters before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ViewClickListener1 implements View.OnClickListener {

    public final RegistrationFragment fragment;
    // Counters for the opaque predicates; the division by zero and null call are deliberate traps.
    private static int opaqueState = 0;
    private static int opaqueSeed = 1;

    public ViewClickListener1(RegistrationFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        int i = opaqueState + 23;
        opaqueSeed = i % 128;
        RegistrationFragment target = this.fragment;
        // opaqueState starts even (0), so i is odd (23) and the else branch runs; opaqueSeed
        // becomes 23, i2 = 23 + 99 = 122 is even, and opaqueState is left even for the next click,
        // keeping both checks false.
        if (i % 2 == 0) {
            RegistrationFragment.forwardViewClick1(target, view);
            int trap = 63 / 0;
        } else {
            try {
                RegistrationFragment.forwardViewClick1(target, view);
            } catch (RuntimeException e) {
                throw e;
            }
        }
        int i2 = opaqueSeed + 99;
        opaqueState = i2 % 128;
        if (i2 % 2 != 0) {
            ((ViewClickListener1) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
