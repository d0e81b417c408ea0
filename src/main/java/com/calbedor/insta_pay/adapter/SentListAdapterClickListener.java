/*
 * Click handler for one sent-transaction row: each click forwards the row position and its
 * TranHistory, both captured at construction, to the listener from SentListAdapter.getListener().
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.TranHistory;

public final class SentListAdapterClickListener implements View.OnClickListener {
    // Rolling counters that drive the parity check below.
    private static int lastIndex = 1;
    private static int nextIndex;
    public final /* synthetic */ SentListAdapter adapter;
    public final /* synthetic */ TranHistory history;
    public final /* synthetic */ int position;

    public /* synthetic */ SentListAdapterClickListener(SentListAdapter sentListAdapter, int i, TranHistory tranHistory) {
        this.adapter = sentListAdapter;
        this.position = i;
        this.history = tranHistory;
    }

    @Override
    public final void onClick(View view) {
        // This evaluates to lastIndex + 35. lastIndex is never reassigned here, so i is always 36.
        int i = ((lastIndex | 35) << 1) - (lastIndex ^ 35);
        nextIndex = i % 128;
        // An even i picks '=' (61), which is not 7, so the first branch runs.
        if ((i % 2 != 0 ? 7 : '=') != 7) {
            this.adapter.getListener().onListItemSelected(this.position, this.history);
        } else {
            this.adapter.getListener().onListItemSelected(this.position, this.history);
            int i2 = 45 / 0;
        }
    }
}
