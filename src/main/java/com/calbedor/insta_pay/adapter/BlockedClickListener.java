/*
 * Forwards a tap on a blocked-beneficiary row to BlockedListAdapter.handleClick with the adapter
 * and the BeneBlock bound in the constructor.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.BeneBlock;

public final class BlockedClickListener implements View.OnClickListener {
    public final BlockedListAdapter adapter;
    public final BeneBlock block;

    public BlockedClickListener(BlockedListAdapter adapterRef, BeneBlock block) {
        this.adapter = adapterRef;
        this.block = block;
    }

    @Override
    public void onClick(View v) {
        try {
            int i = seed;
            // Unlike the listeners above, this one writes both counters: state becomes seed + 31
            // before the call, then seed becomes state + 27 modulo 128, so with seed 0 state is 31
            // and seed 58, even, and the check below is not taken.
            int i2 = i + 31;
            state = i2 % 128;
            BlockedListAdapter.handleClick(this.adapter, this.block, v);
            int i4 = state;
            int i5 = (i4 ^ 27) + ((i4 & 27) << 1);
            seed = i5 % 128;
            if ((i5 % 2 == 0 ? '-' : ':') == ':') {
                ((BlockedClickListener) null).superHashCode();
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Click counters; their parity picks which path runs.
    private static int state = 1;
    private static int seed;
}
