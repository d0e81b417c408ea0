/*
 * Forwards clicks to RegistrationFragment.forwardViewClick3 with the fragment given to the
 * constructor.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ViewClickListener3 implements View.OnClickListener {

    public final RegistrationFragment fragment;
    // Counters for the opaque predicates; the null dereference is a deliberate trap.
    private static int opaqueState = 0;
    private static int opaqueSeed = 1;

    public ViewClickListener3(RegistrationFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View v) {
        int i = opaqueSeed + 17;
        opaqueState = i % 128;
        RegistrationFragment target = this.fragment;
        // opaqueSeed is never assigned, so it stays 1 and i is always 1 + 17 = 18; the even test
        // holds and the first branch, which only passes on whatever the fragment throws, runs on
        // every click.
        if (i % 2 == 0) {
            try {
                RegistrationFragment.forwardViewClick3(target, v);
            } catch (NumberFormatException e) {
                throw e;
            }
        } else {
            RegistrationFragment.forwardViewClick3(target, v);
            int length = ((Object[]) null).length;
        }
    }
}
