/*
 * Click handler for one account row: each click passes the adapter, the row position captured at
 * construction and the clicked view to the static SelectAccountListAdapter.handleAccountClick.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

public final class SelectAccountListAdapterClickListener implements View.OnClickListener {
    // Rolling counters that drive the parity checks below.
    private static int lastIndex = 1;
    private static int nextIndex;
    public final /* synthetic */ SelectAccountListAdapter adapter;
    public final /* synthetic */ int position;

    public /* synthetic */ SelectAccountListAdapterClickListener(SelectAccountListAdapter selectAccountListAdapter, int i) {
        this.adapter = selectAccountListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Twice the OR minus the XOR equals lastIndex + 85. With lastIndex 1 that gives 86, which
        // is even, so the first branch runs.
        int i = ((lastIndex | 85) << 1) - (lastIndex ^ 85);
        nextIndex = i % 128;
        if (!(i % 2 != 0)) {
            SelectAccountListAdapter.handleAccountClick(this.adapter, this.position, view);
        } else {
            SelectAccountListAdapter.handleAccountClick(this.adapter, this.position, view);
            int i3 = 46 / 0;
        }
        // This bitwise form reduces to lastIndex + 107, because the AND-NOT term is the XOR and
        // ~(-x) is x - 1. With lastIndex 1 it gives 108.
        int i2 = (((lastIndex | 107) << 1) - (~(-((lastIndex | 107) & (~(lastIndex & 107)))))) - 1;
        nextIndex = i2 % 128;
        // The character comparison only tests whether i2 is odd.
        if ((i2 % 2 != 0 ? '\u001b' : '.') == '\u001b') {
            Object[] obj = null;
            int length = obj.length;
        }
    }
}
