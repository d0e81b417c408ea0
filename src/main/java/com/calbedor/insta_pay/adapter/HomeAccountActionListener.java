/*
 * Forwards a click on a home-screen account view to HomeAccountAdapter.onAccountActionClick,
 * passing the adapter and Account captured at construction along with the clicked view. Each click
 * also sets a static counter from another static counter, both before and after the adapter call,
 * and the call runs before the parity check that decides whether onClick returns normally.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.Account;

/* Generated class from synthetic method */
public final class HomeAccountActionListener implements View.OnClickListener
{
    public final HomeAccountAdapter adapter;
    
    public final Account account;
    private static int tickCounter = 1;
    private static int notifyCounter = 0;
    
    public HomeAccountActionListener(final HomeAccountAdapter adapter, final Account account) {
        try {
            this.adapter = adapter;
            this.account = account;
        }
        catch (NumberFormatException e2) {
            throw e2;
        }
    }
    
    @Override
    public final void onClick(final View view) {
        // notifyCounter is only read; the results go to tickCounter
        int next = (notifyCounter & 0x59) + (notifyCounter | 0x59);
        // (n & 0x59) + (n | 0x59) equals n + 0x59, so with notifyCounter at 0, next is 89 and
        // tickCounter becomes 89; after the call, 0 + 0x13 gives 19, which is odd, so onClick
        // returns.
        tickCounter = next % 128;
        int i = next % 2;
        try {
            final HomeAccountAdapter accountAdapter = this.adapter;
            final Account clickedAccount = this.account;
            HomeAccountAdapter.onAccountActionClick(accountAdapter, clickedAccount, view);
            int after = (notifyCounter & 0x13) + (notifyCounter | 0x13);
            tickCounter = after % 128;
            if (after % 2 != 0) {
                return;
            }
            // Trap branch: throws for an even counter
            int fault = 52 / 0;
        }
        catch (ArrayStoreException e2) {
            throw e2;
        }
    }
}
