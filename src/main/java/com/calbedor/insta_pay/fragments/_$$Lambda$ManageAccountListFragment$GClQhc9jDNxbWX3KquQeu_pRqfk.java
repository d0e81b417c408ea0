/*
 * Forwards each click to a static handler in ManageAccountListFragment, together with the fragment
 * captured at construction.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

// $FF: synthetic class
public final class _$$Lambda$ManageAccountListFragment$GClQhc9jDNxbWX3KquQeu_pRqfk implements View.OnClickListener {
    /**
     * The field is final, so every click reaches the same fragment that was passed to the
     * constructor.
     */
    public final /* synthetic */ ManageAccountListFragment f$0;

    public /* synthetic */ _$$Lambda$ManageAccountListFragment$GClQhc9jDNxbWX3KquQeu_pRqfk(ManageAccountListFragment manageAccountListFragment) {
        this.f$0 = manageAccountListFragment;
    }

    @Override
    public final void onClick(View view) {
        ManageAccountListFragment._lambda$GClQhc9jDNxbWX3KquQeu_pRqfk(this.f$0, view);
    }
}
