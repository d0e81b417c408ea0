/*
 * Forwards each view click, together with the MobileBindingFragment given to the constructor, to
 * that fragment's static handleViewClick. Two private static counters, shared by all instances,
 * are stepped around the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class MobileBindingClickListener implements View.OnClickListener {
    private static int cancelState = 1;
    private static int sideChannelState;
    public final MobileBindingFragment owner;

    public MobileBindingClickListener(MobileBindingFragment owner) {
        try {
            this.owner = owner;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Opaque counter arithmetic around the delegated call
            sideChannelState = ((cancelState + 83) % 128);
            MobileBindingFragment.handleViewClick(owner, view);
            cancelState = (((sideChannelState & 71) + (sideChannelState | 71)) % 128);
        } catch (NullPointerException e) {
            throw e;
        }
    }
}
