/*
 * Relays a view click to the fragment's listener as interaction code 2 with a null argument, with
 * a static counter written before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class AuthenticationFragmentClickListenerOne implements View.OnClickListener {
    // Call counters.
    private static int defaultSlot;
    private static int lastSlot = 1;
    public final AuthenticationFragment f$0;

    public AuthenticationFragmentClickListenerOne(AuthenticationFragment authenticationFragment) {
        this.f$0 = authenticationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // defaultSlot is never written here, so it stays 0: lastSlot becomes 123, then 41.
        lastSlot = (defaultSlot + 123) % 128;
        this.f$0.getMListener().onFragmentInteraction(2, null);
        lastSlot = (defaultSlot + 41) % 128;
    }
}
