/*
 * Forwards a click on a banner to BannerAdapter.handleClick with the adapter and the Banner bound
 * in the constructor.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.Banner;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final Banner banner;

    public BannerClickListener(BannerAdapter adapterRef, Banner banner) {
        this.adapter = adapterRef;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        try {
            int i = seed;
            // Since a + b = 2(a | b) - (a ^ b), this is seed + 101; seed starts at 0, so the
            // result is 101, odd, the ternary yields 'K', and the first branch runs.
            int i1 = ((i | 101) << 1) - (i ^ 101);
            state = i1 % 128;
            if ((i1 % 2 == 0 ? ')' : 'K') != ')') {
                BannerAdapter.handleClick(this.adapter, this.banner, v);
            } else {
                BannerAdapter.handleClick(this.adapter, this.banner, v);
                ((BannerClickListener) null).superHashCode();
            }
        } catch (Exception e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Click counters; their parity picks which path runs.
    private static int state = 1;
    private static int seed;
}
