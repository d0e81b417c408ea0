/*
 * Forwards a click on the favourite delete control to EditFavouriteFragment.onDeleteClick with the
 * held fragment and the clicked view. A private static counter only decides which of two branches
 * makes that call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class EditFavouriteDeleteClickListener implements View.OnClickListener {
    private static int sideChannelState;
    private static int notifyState = 1;
    public final EditFavouriteFragment fragment;

    public EditFavouriteDeleteClickListener(EditFavouriteFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        // Counter arithmetic only rewrites static state; it does not affect the click.
        int value = sideChannelState;
        int sum = (value & 0x7d) + (value | 0x7d);
        notifyState = sum % 128;
        if (sum % 2 == 0) {
            EditFavouriteFragment.onDeleteClick(this.fragment, view);
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
            return;
        }
        EditFavouriteFragment.onDeleteClick(this.fragment, view);
    }
}
