package com.calbedor.insta_pay.adapter;

import android.view.View;

/**
 * Routes a click to WalletIconAdapter.onIconClick with the position fixed at construction, not
 * re-read per click.
 */
public final class WalletIconClickListener implements View.OnClickListener {

    public final WalletIconAdapter adapter;
    public final int position;

    public WalletIconClickListener(WalletIconAdapter walletIconAdapter, int i) {
        this.adapter = walletIconAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        WalletIconAdapter.onIconClick(this.adapter, this.position, view);
    }
}
