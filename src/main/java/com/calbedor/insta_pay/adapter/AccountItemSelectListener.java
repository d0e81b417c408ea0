/*
 * Sends the bound account to the adapter's listener tagged with the action_lock resource id when
 * the view is clicked. The parity of a static counter picks between two call sites passing the
 * same id and account, and a second counter update follows.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.R;
import com.calbedor.oliveipn.transport.model.Account;

/**
 * Reports a tap on the mini statement to the adapter's listener, with the account bound in the
 * constructor.
 */
public final class AccountItemSelectListener implements View.OnClickListener {
    private static int cancelCount = 1;
    private static int sideChannelDefault;
    public final AccountListAdapter adapter;
    public final Account account;

    /**
     * Neither argument is checked for null, so a null adapter only fails later, when onClick calls
     * getListener on it.
     */
    public AccountItemSelectListener(AccountListAdapter accountListAdapter, Account account) {
        try {
            this.adapter = accountListAdapter;
        } catch (ClassCastException e) {
            throw e;
        }
        try {
            this.account = account;
        } catch (IllegalStateException e2) {
            throw e2;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // step the click counters around the adapter call
        int i = cancelCount;
        // This is the counter plus 117; from the initial 1 it is 118, which is even, so the first
        // branch runs and sideChannelDefault becomes 118.
        int i3 = (i & 117) + (i | 117);
        sideChannelDefault = i3 % 128;
        if (i3 % 2 == 0) {
            this.adapter.getListener().onListItemSelected(R.id.action_lock, this.account);
        } else {
            AccountListAdapter accountListAdapter = this.adapter;
            Account account = this.account;
            accountListAdapter.getListener().onListItemSelected(R.id.action_lock, account);
            int i5 = 10 / 0;
        }
        int i2 = cancelCount;
        // With cancelCount still 1, adding 45 gives 46 for sideChannelDefault; the parity in i9 is
        // never read.
        int i7 = (i2 & 45) + (i2 | 45);
        sideChannelDefault = i7 % 128;
        int i9 = i7 % 2;
    }
}
