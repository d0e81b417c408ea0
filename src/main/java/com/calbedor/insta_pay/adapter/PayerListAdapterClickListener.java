/*
 * Click handler for one payer row: each click reports the fixed R.id.list_cancle id and the row
 * position captured at construction to the listener returned by PayerListAdapter.getListener().
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.R;

public final class PayerListAdapterClickListener implements View.OnClickListener {
    // Rolling counters that drive the parity checks below.
    private static int lastIndex = 1;
    /**
     * Static, so both counters are shared by every instance of this class, across all rows, rather
     * than kept per row.
     */
    private static int nextIndex;
    public final /* synthetic */ PayerListAdapter adapter;
    public final /* synthetic */ int position;

    public /* synthetic */ PayerListAdapterClickListener(PayerListAdapter payerListAdapter, int i) {
        this.adapter = payerListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same listener call. Example: 1 + 9 = 10, which is even, so the
        // first branch runs.
        int i = lastIndex + 9;
        nextIndex = i % 128;
        if (!(i % 2 != 0)) {
            this.adapter.getListener().onListItemSelected(R.id.list_cancle, this.position);
        } else {
            this.adapter.getListener().onListItemSelected(R.id.list_cancle, this.position);
            int i3 = 35 / 0;
        }
        // On the first click nextIndex is 10, so 10 + 79 = 89, and lastIndex becomes 89 for the
        // next click.
        int i2 = nextIndex + 79;
        lastIndex = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] obj = null;
            int length = obj.length;
        }
    }
}
