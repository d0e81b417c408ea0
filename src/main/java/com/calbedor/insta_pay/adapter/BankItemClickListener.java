/*
 * Routes a tap on a bank row to the OnFragmentListItemSelectListener held by BankListAdapter,
 * reporting R.id.bank_item with the IpnBanks bound in the constructor.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener;
import com.calbedor.oliveipn.transport.model.IpnBanks;

public final class BankItemClickListener implements View.OnClickListener {
    public final BankListAdapter adapter;
    public final IpnBanks bank;

    public BankItemClickListener(BankListAdapter adapterRef, IpnBanks bankRef) {
        this.adapter = adapterRef;
        this.bank = bankRef;
    }

    @Override
    public void onClick(View v) {
        try {
            int i = seed + 15;
            int i2 = i - 1;
            int i3 = i2 - 0 - 1;
            state = i3 % 128;
            // The listener is fetched from the adapter on every click rather than stored, so one
            // set after this object was built is still reached; a null listener makes the tap do
            // nothing.
            OnFragmentListItemSelectListener listener = this.adapter.getListener();
            if (listener != null) listener.onListItemSelected(R.id.bank_item, this.bank);
            int i5 = seed;
            int i6 = ((i5 | 11) << 1) - (i5 ^ 11);
            state = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = ((Object[]) null).length;
            }
        } catch (RuntimeException e2) {
            throw e2;
        }
    }

    // Click counters; their parity picks which path runs.
    private static int state = 1;
    private static int seed = 0;
}
