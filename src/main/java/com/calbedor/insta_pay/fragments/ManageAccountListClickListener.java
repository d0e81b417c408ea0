/*
 * Turns each click into a call to the fragment's static handleClick, passing the fragment given to
 * the constructor and the clicked view. The two private static counters are shared by every
 * instance and are stepped around that call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class ManageAccountListClickListener implements View.OnClickListener {
    private static int notifyState = 1;
    private static int cancelState;
    public final ManageAccountListFragment owner;

    public ManageAccountListClickListener(ManageAccountListFragment owner) {
        try {
            this.owner = owner;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Opaque counter arithmetic around the delegated call
            int i = (((notifyState | 60) << 1) - (notifyState ^ 60)) - 1;
            cancelState = i % 128;
            if (i % 2 != 0) {
                ManageAccountListFragment.handleClick(owner, view);
                // Deliberately fails on a null receiver
                ((ManageAccountListClickListener) null).hashCode();
            } else {
                ManageAccountListFragment.handleClick(owner, view);
            }
            notifyState = (cancelState + 103) % 128;
        } catch (ClassCastException e) {
            throw e;
        }
    }
}
