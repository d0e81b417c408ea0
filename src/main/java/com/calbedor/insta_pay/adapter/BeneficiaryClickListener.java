/*
 * Forwards a tap on a beneficiary row to BeneficiaryListAdapter.handleClick with the adapter and
 * the BeneIpa bound in the constructor.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.BeneIpa;

public final class BeneficiaryClickListener implements View.OnClickListener {
    public final BeneficiaryListAdapter adapter;
    public final BeneIpa beneficiary;

    public BeneficiaryClickListener(BeneficiaryListAdapter adapterRef, BeneIpa beneficiary) {
        this.adapter = adapterRef;
        this.beneficiary = beneficiary;
    }

    @Override
    public void onClick(View v) {
        try {
            int i = seed;
            int i1 = i & 7;
            // (i | 7) & ~(i & 7) is i XOR 7, and adding the doubled AND gives seed + 7; with seed
            // 1 that is 8, even, so the ternary yields '+', which is not 'R', and the call
            // followed by return runs.
            int i2 = ((i | 7) & (~i1)) + (i1 << 1);
            state = i2 % 128;
            if ((i2 % 2 != 0 ? 'R' : '+') != 'R') {
                BeneficiaryListAdapter.handleClick(this.adapter, this.beneficiary, v);
                return;
            }
            BeneficiaryListAdapter.handleClick(this.adapter, this.beneficiary, v);
            int i6 = ((Object[]) null).length;
        } catch (RuntimeException e2) {
            throw e2;
        }
    }

    // Click counters; their parity picks which path runs.
    private static int state = 0;
    private static int seed = 1;
}
