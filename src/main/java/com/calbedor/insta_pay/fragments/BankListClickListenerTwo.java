/*
 * Passes a click and its view to a second static helper of the bank list fragment, with a static
 * counter written around the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class BankListClickListenerTwo implements View.OnClickListener {
    // Call counters.
    private static int defaultSlot;
    private static int cancelSlot = 1;
    public final BankListFragment f$0;

    public BankListClickListenerTwo(BankListFragment bankListFragment) {
        this.f$0 = bankListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // cancelSlot is never written here and stays 1, so defaultSlot becomes 58 here and 68
        // after the call.
        defaultSlot = (cancelSlot + 57) % 128;
        BankListFragment._lambda$gMct_JYXm_3UfdNLG0JpxOycI4w(this.f$0, view);
        defaultSlot = (cancelSlot + 67) % 128;
    }
}
