/*
 * Forwards each click to a static handler in ManageAccountListFragment, together with the fragment
 * captured at construction.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

// $FF: synthetic class
public final class _$$Lambda$ManageAccountListFragment$o0knxFUKgvmVyBT2NkbSaNYt1LU implements View.OnClickListener {
    /**
     * The field is final, so every click reaches the same fragment that was passed to the
     * constructor.
     */
    public final /* synthetic */ ManageAccountListFragment f$0;

    public /* synthetic */ _$$Lambda$ManageAccountListFragment$o0knxFUKgvmVyBT2NkbSaNYt1LU(ManageAccountListFragment manageAccountListFragment) {
        this.f$0 = manageAccountListFragment;
    }

    @Override
    public final void onClick(View view) {
        ManageAccountListFragment._lambda$o0knxFUKgvmVyBT2NkbSaNYt1LU(this.f$0, view);
    }
}
