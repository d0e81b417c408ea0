package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener;

/**
 * Reports a click on the wallet logo to the adapter's listener with the position fixed at
 * construction, not re-read per click.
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
        OnFragmentListItemSelectListener listener = this.adapter.getListener();
        if (listener != null) listener.onListItemSelected(R.id.ivWalletLogo, this.position);
    }
}
