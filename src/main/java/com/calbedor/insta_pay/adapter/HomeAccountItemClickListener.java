/*
 * Routes a click on an account row to the listener held by HomeAccountAdapter, reporting the list
 * id R.id.home_acc_list together with the Account bound when this listener was made. The adapter
 * and account are final fields, so one instance serves a single row, while the two static counters
 * are shared by every instance and are rewritten on each click.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.R;
import com.calbedor.oliveipn.transport.model.Account;

/* Generated class from synthetic method */
public final class HomeAccountItemClickListener implements View.OnClickListener
{
    public final HomeAccountAdapter adapter;
    
    public final Account account;
    private static int tickCounter = 1;
    private static int sideChannelDefault = 0;
    
    public HomeAccountItemClickListener(final HomeAccountAdapter adapter, final Account account) {
        try {
            this.adapter = adapter;
            this.account = account;
        }
        catch (RuntimeException e) {
            throw e;
        }
    }
    
    @Override
    public final void onClick(final View view) {
        // tickCounter is only read; the results go to sideChannelDefault
        int next = (tickCounter & 5) + (tickCounter | 5);
        // (tickCounter & 5) + (tickCounter | 5) equals tickCounter + 5; with tickCounter at 1 this
        // gives 6, so sideChannelDefault becomes 6.
        sideChannelDefault = next % 128;
        try {
            int i = next % 2;
        }
        catch (RuntimeException e) {
            throw e;
        }
        try {
            final HomeAccountAdapter accountAdapter = this.adapter;
            final Account clickedAccount = this.account;
            // The click goes to the adapter's listener, with the account captured when this
            // listener was built.
            accountAdapter.getListener().onListItemSelected(R.id.home_acc_list, clickedAccount);
            int after = tickCounter + 83;
            // tickCounter is only read in this class, so after is 1 + 83 = 84 and
            // sideChannelDefault is set to 84 on every click.
            sideChannelDefault = after % 128;
            int parity = after % 2;
        }
        catch (final NumberFormatException ex) {
            throw ex;
        }
    }
}
