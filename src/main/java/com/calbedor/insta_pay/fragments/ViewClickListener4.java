/*
 * Forwards clicks to RegistrationFragment.forwardViewClick4 with the fragment given to the
 * constructor.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ViewClickListener4 implements View.OnClickListener {

    public final RegistrationFragment fragment;
    // Counters for the opaque predicates; the null dereference is a deliberate trap.
    private static int opaqueState = 0;
    private static int opaqueSeed = 1;

    public ViewClickListener4(RegistrationFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        opaqueSeed = (opaqueState + 13) % 128;
        RegistrationFragment target = this.fragment;
        RegistrationFragment.forwardViewClick4(target, view);
        // opaqueState is never assigned and stays 0, so i is always 19, which is odd, and the
        // check below is false; changing either constant so the sum becomes even would make each
        // click throw after forwarding.
        int i = opaqueState + 19;
        opaqueSeed = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
