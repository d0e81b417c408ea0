/*
 * Click handler for a pending request: it passes the adapter and the PendingRequest captured at
 * construction, plus the clicked view, to the static PendingListAdapter.handlePendingClick.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.PendingRequest;

public final class PendingListAdapterClickListener implements View.OnClickListener {
    // Rolling counters updated on every click.
    private static int lastIndex = 1;
    private static int nextIndex;
    public final /* synthetic */ PendingListAdapter adapter;
    public final /* synthetic */ PendingRequest request;

    public /* synthetic */ PendingListAdapterClickListener(PendingListAdapter pendingListAdapter, PendingRequest pendingRequest) {
        this.adapter = pendingListAdapter;
        this.request = pendingRequest;
    }

    @Override
    public final void onClick(View view) {
        PendingListAdapter pendingListAdapter = this.adapter;
        PendingRequest pendingRequest = this.request;
        // lastIndex is never assigned in this class and stays 1, so this always stores 76 in
        // nextIndex and does not affect the forwarded call.
        int i = lastIndex + 75;
        nextIndex = i % 128;
        PendingListAdapter.handlePendingClick(pendingListAdapter, pendingRequest, view);
        // This likewise always stores 1 + 71 = 72.
        int i2 = lastIndex + 71;
        nextIndex = i2 % 128;
    }
}
