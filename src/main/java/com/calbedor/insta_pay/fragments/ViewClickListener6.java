/*
 * Forwards clicks to RegistrationFragment.forwardViewClick6 with the fragment given to the
 * constructor; the counter arithmetic around the call has no branch.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ViewClickListener6 implements View.OnClickListener {

    public final RegistrationFragment fragment;
    // Counters for the opaque predicates.
    private static int opaqueState = 0;
    private static int opaqueSeed = 1;

    public ViewClickListener6(RegistrationFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        int i = opaqueSeed + 99;
        opaqueState = i % 128;
        RegistrationFragment target = this.fragment;
        RegistrationFragment.forwardViewClick6(target, view);
        // On the first click opaqueState = (1 + 99) % 128 = 100, then opaqueSeed = 205 % 128 = 77;
        // these values only feed the next click's arithmetic.
        int i2 = opaqueState + 105;
        opaqueSeed = i2 % 128;
    }
}
