/*
 * Forwards clicks to RegistrationFragment.forwardViewClick5 with the fragment given to the
 * constructor; the counter updates around the call have no branch and do not change the result.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ViewClickListener5 implements View.OnClickListener {
    // Counters for the opaque predicates.
    private static int opaqueState = 0;
    private static int opaqueSeed = 1;

    public final RegistrationFragment fragment;

    public ViewClickListener5(RegistrationFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        int i = opaqueState + 101;
        opaqueSeed = i % 128;
        RegistrationFragment target = this.fragment;
        // No handler surrounds this call, so anything the fragment throws goes straight back to
        // the click dispatcher.
        RegistrationFragment.forwardViewClick5(target, view);
        int i2 = opaqueSeed + 39;
        opaqueState = i2 % 128;
    }
}
