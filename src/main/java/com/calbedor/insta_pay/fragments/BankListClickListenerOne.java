/*
 * Passes a click and its view to a static helper of the bank list fragment, with a static counter
 * written around the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class BankListClickListenerOne implements View.OnClickListener {
    // Call counters.
    private static int sideSlot;
    private static int defaultSlot = 1;
    public final BankListFragment f$0;

    public BankListClickListenerOne(BankListFragment bankListFragment) {
        this.f$0 = bankListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // defaultSlot is never written here and stays 1, so sideSlot becomes 12 here and 72 after
        // the call.
        sideSlot = (defaultSlot + 11) % 128;
        BankListFragment._lambda$APiRFR5XI0OhfTtSffqJir31A4A(this.f$0, view);
        sideSlot = (defaultSlot + 71) % 128;
    }
}
