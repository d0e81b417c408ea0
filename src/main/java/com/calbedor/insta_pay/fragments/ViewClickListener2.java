/*
 * Forwards clicks to RegistrationFragment.forwardViewClick2 with the fragment given to the
 * constructor.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ViewClickListener2 implements View.OnClickListener {

    public final RegistrationFragment fragment;
    // Counters for the opaque predicates.
    private static int opaqueState = 0;
    private static int opaqueSeed = 1;

    public ViewClickListener2(RegistrationFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        int i = opaqueSeed + 25;
        opaqueState = i % 128;
        RegistrationFragment target = this.fragment;
        try {
            RegistrationFragment.forwardViewClick2(target, view);
        } catch (UnsupportedOperationException e) {
            throw e;
        }
        // Only opaqueState is written in this class, so opaqueSeed keeps its initial 1 and
        // opaqueState ends each click at (1 + 63) % 128 = 64; neither value changes what the
        // listener does.
        opaqueState = (opaqueSeed + 63) % 128;
    }
}
