/*
 * Forwards a click on the EULA agree control to EULAFragment.onAgreeClick with the held fragment
 * and view. A counter decides which branch makes the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class EulaAgreeClickListener implements View.OnClickListener {
    private static int sideChannelDefault;
    private static int cancelState = 1;
    public final EULAFragment fragment;

    public EulaAgreeClickListener(EULAFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        // Counter arithmetic only rewrites static state; it does not affect the click.
        int sum = sideChannelDefault + 33;
        cancelState = sum % 128;
        if (sum % 2 != 0) {
            EULAFragment.onAgreeClick(this.fragment, view);
            return;
        }
        EULAFragment.onAgreeClick(this.fragment, view);
        ((EulaAgreeClickListener) null).superHashCode();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
