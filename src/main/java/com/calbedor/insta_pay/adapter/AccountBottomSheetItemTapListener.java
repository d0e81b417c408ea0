/*
 * Holds an account and a bottom-sheet adapter and, when clicked, passes both with the view to the
 * adapter's static onItemTap. The parity of a static counter picks one of two branches around that
 * call, and a second counter update follows it; neither counter alters the arguments.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.Account;

public final class AccountBottomSheetItemTapListener implements View.OnClickListener {
    private static int sideChannel = 1;
    private static int sideChannelDefault;
    public final AccountBottomSheetListAdapter adapter;
    public final Account account;

    public AccountBottomSheetItemTapListener(AccountBottomSheetListAdapter listAdapter, Account account) {
        try {
            this.adapter = listAdapter;
        } catch (Exception e) {
            throw e;
        }
        try {
            this.account = account;
        } catch (ArrayStoreException e2) {
            throw e2;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // step the click counters around the adapter call
        int i = sideChannel;
        // (i & 78) + (i | 78) equals i + 78, so from the initial 1 the sum is 79, minus one is 78;
        // that is even, so the else branch runs.
        int i2 = ((i & 78) + (i | 78)) - 1;
        sideChannelDefault = i2 % 128;
        if (i2 % 2 != 0) {
            AccountBottomSheetListAdapter.onItemTap(this.adapter, this.account, view);
            ((AccountBottomSheetItemTapListener) null).hashCode();
        } else {
            // The fields are copied to locals first, but the arguments are the same as in the
            // other branch.
            AccountBottomSheetListAdapter listAdapter = this.adapter;
            Account account = this.account;
            try {
                AccountBottomSheetListAdapter.onItemTap(listAdapter, account, view);
            } catch (ClassCastException e2) {
                throw e2;
            }
        }
        int i3 = sideChannel;
        // Adds 115 the same way; from the initial 1 this stores 116 in sideChannelDefault, and its
        // parity is unused.
        int i7 = (i3 & 115) + (i3 | 115);
        sideChannelDefault = i7 % 128;
        int i8 = i7 % 2;
    }
}
