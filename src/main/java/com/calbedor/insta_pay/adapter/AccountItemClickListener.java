/*
 * Forwards the bound account to the adapter's listener under the accountItem resource id, so the
 * listener can tell a row click apart from the other actions reported through the same
 * onListItemSelected method. The parity of a static counter selects between two call sites with
 * the same arguments.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.R;
import com.calbedor.oliveipn.transport.model.Account;

/**
 * Reports a click on the account row to the adapter's listener, with the account bound in the
 * constructor.
 */
public final class AccountItemClickListener implements View.OnClickListener {
    private static int cancelCount = 1;
    private static int notifyCount;
    public final AccountListAdapter adapter;
    public final Account account;

    /**
     * Stores both arguments as given; each catch only rethrows, so no exception is changed or
     * swallowed here.
     */
    public AccountItemClickListener(AccountListAdapter accountListAdapter, Account account) {
        UnsupportedOperationException e;
        try {
            this.adapter = accountListAdapter;
        } catch (UnsupportedOperationException e2) {
            e = e2;
            throw e;
        }
        try {
            try {
                this.account = account;
            } catch (UnsupportedOperationException e3) {
                e = e3;
                throw e;
            }
        } catch (ClassCastException e4) {
            throw e4;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // step the click counter before the adapter call
        int i2 = notifyCount;
        // With notifyCount at its initial 0, the sum is 119, which is odd, so i becomes 51 and the
        // early-return branch runs; cancelCount is set to 119.
        int i3 = (i2 & 119) + (i2 | 119);
        cancelCount = i3 % 128;
        int i = i3 % 2 == 0 ? 7 : 51;
        if (i == 51) {
            // The listener is looked up through getListener at click time rather than kept in this
            // object.
            this.adapter.getListener().onListItemSelected(R.id.accountItem, this.account);
            return;
        }
        try {
            this.adapter.getListener().onListItemSelected(R.id.accountItem, this.account);
        } catch (RuntimeException e4) {
            throw e4;
        }
        ((AccountItemClickListener) null).hashCode();
    }
}
