/*
 * Binds one account and its bottom-sheet list adapter at construction, then on each click forwards
 * the clicked view and that account to the adapter's static onItemClick. Static counters are
 * updated before and after the call, but they never change what is passed.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.Account;

public final class AccountBottomSheetItemClickListener implements View.OnClickListener {
    /**
     * Static counters shared by every instance; each value written is reduced modulo 128, so it
     * stays within 0 to 127.
     */
    private static int cancelAllCount = 1;
    private static int sideChannel;
    public final AccountBottomSheetListAdapter adapter;
    public final Account account;

    public AccountBottomSheetItemClickListener(AccountBottomSheetListAdapter listAdapter, Account account) {
        try {
            this.adapter = listAdapter;
        } catch (Exception e) {
            throw e;
        }
        try {
            this.account = account;
        } catch (NullPointerException e2) {
            throw e2;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // step the click counters around the adapter call
        int i = cancelAllCount + 74 - 1;
        // From the initial cancelAllCount of 1, i is 74, and sideChannel becomes 74; the parity in
        // i2 is never read.
        sideChannel = i % 128;
        int i2 = i % 2;
        try {
            AccountBottomSheetListAdapter.onItemClick(this.adapter, this.account, view);
            int i3 = cancelAllCount;
            // (a & b) + (a | b) equals a + b, so a count of 1 gives 54.
            int i4 = (i3 & 53) + (i3 | 53);
            sideChannel = i4 % 128;
            int i5 = i4 % 2;
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
