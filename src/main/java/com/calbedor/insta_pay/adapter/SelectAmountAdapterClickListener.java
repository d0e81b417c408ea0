/*
 * Click handler for one amount item: it passes the captured AmountViewHolder, the
 * SelectAmountAdapter and the clicked view to the static SelectAmountAdapter.handleItemClick, and
 * it updates the counters before and after that call.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

public final class SelectAmountAdapterClickListener implements View.OnClickListener {
    // Rolling counters that drive the parity check below.
    private static int lastIndex = 1;
    private static int nextIndex;
    public final /* synthetic */ SelectAmountAdapter adapter;
    public final /* synthetic */ AmountViewHolder holder;

    public /* synthetic */ SelectAmountAdapterClickListener(AmountViewHolder amountViewHolder, SelectAmountAdapter selectAmountAdapter) {
        this.holder = amountViewHolder;
        this.adapter = selectAmountAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = nextIndex;
        int i2 = ((i | 100) << 1) - (i ^ 100);
        // Adding i2 | -1, which is -1, subtracts one. On the first click this gives 0 + 100 - 1 =
        // 99.
        int i3 = (i2 & ~0) + (i2 | -1);
        lastIndex = i3 % 128;
        SelectAmountAdapter.handleItemClick(this.holder, this.adapter, view);
        int i4 = (lastIndex & 99) + (lastIndex | 99);
        nextIndex = i4 % 128;
        // The sum of AND and OR is lastIndex + 99. For example, 99 + 99 = 198 and 198 % 128 = 70,
        // which is even, so the method returns here.
        if ((i4 % 2 == 0 ? '\b' : '(') != '(') {
            return;
        }
        int i5 = 41 / 0;
    }
}
