/*
 * Click handler for one recent-transaction row in a bottom sheet: each click forwards the row
 * position and its TranHistory, both captured at construction, to the listener from
 * RecentTransactionsBottomSheetAdapter.getListener().
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.TranHistory;

public final class RecentTransactionsBottomSheetAdapterClickListener implements View.OnClickListener {
    // Rolling counters that drive the parity check below.
    private static int lastIndex = 1;
    private static int nextIndex;
    public final /* synthetic */ RecentTransactionsBottomSheetAdapter adapter;
    /**
     * The transaction shown in the row, passed to the listener unchanged.
     */
    public final /* synthetic */ TranHistory history;
    public final /* synthetic */ int position;

    public /* synthetic */ RecentTransactionsBottomSheetAdapterClickListener(RecentTransactionsBottomSheetAdapter recentTransactionsBottomSheetAdapter, int i, TranHistory tranHistory) {
        this.adapter = recentTransactionsBottomSheetAdapter;
        this.position = i;
        this.history = tranHistory;
    }

    @Override
    public final void onClick(View view) {
        // lastIndex stays 1 because this class never reassigns it, so i is always 88. That is
        // even, so each click takes the first branch.
        int i = lastIndex + 87;
        nextIndex = i % 128;
        if (i % 2 == 0) {
            this.adapter.getListener().onListItemSelected(this.position, this.history);
        } else {
            this.adapter.getListener().onListItemSelected(this.position, this.history);
            ((RecentTransactionsBottomSheetAdapterClickListener) null).hashCode();
        }
        // This always stores 110, because 1 + 109 is less than 128.
        int i2 = lastIndex + 109;
        nextIndex = i2 % 128;
    }
}
