/*
 * Passes the bound account to the adapter's listener with the action_unlock resource id on click,
 * using the same listener method as the other account-row listeners, so only the id tells the
 * actions apart. A static counter's parity decides which of two call sites runs.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.R;
import com.calbedor.oliveipn.transport.model.Account;

/**
 * Reports a tap on the refresh-balance control to the adapter's listener, with the account bound
 * in the constructor.
 */
public final class AccountItemTapListener implements View.OnClickListener {
    private static int cancelAllCount = 1;
    private static int sideChannel;
    public final AccountListAdapter adapter;
    public final Account account;

    /**
     * Both fields are assigned as given; each catch only rethrows.
     */
    public AccountItemTapListener(AccountListAdapter accountListAdapter, Account account) {
        IndexOutOfBoundsException e;
        try {
            this.adapter = accountListAdapter;
        } catch (IndexOutOfBoundsException e2) {
            e = e2;
            throw e;
        }
        try {
            try {
                this.account = account;
            } catch (IndexOutOfBoundsException e3) {
                e = e3;
                throw e;
            }
        } catch (IllegalStateException e4) {
            throw e4;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // step the click counter before the adapter call
        int i = sideChannel;
        // sideChannel starts at 0 and is never written in this class, so the sum is 15, which is
        // odd; cancelAllCount becomes 15 and the first branch runs.
        int i2 = (i & 15) + (i | 15);
        cancelAllCount = i2 % 128;
        if (i2 % 2 != 0) {
            // Returning here ends the click after a single listener call.
            this.adapter.getListener().onListItemSelected(R.id.action_unlock, this.account);
            return;
        }
        AccountListAdapter accountListAdapter = this.adapter;
        Account account = this.account;
        accountListAdapter.getListener().onListItemSelected(R.id.action_unlock, account);
        int i5 = 75 / 0;
    }
}
