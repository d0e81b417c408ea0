/*
 * Forwards a tap on a beneficiary's action control to BeneficiaryListAdapter.handleActionClick
 * with the adapter and the BeneIpa bound in the constructor, then updates the static counters.
 */
package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.BeneIpa;

public final class BeneficiaryActionClickListener implements View.OnClickListener {
    public final BeneficiaryListAdapter adapter;
    public final BeneIpa beneficiary;

    public BeneficiaryActionClickListener(BeneficiaryListAdapter adapterRef, BeneIpa beneficiary) {
        this.adapter = adapterRef;
        this.beneficiary = beneficiary;
    }

    @Override
    public void onClick(View v) {
        try {
            int i = seed;
            // i1 is seed XOR 115 and i2 is the doubled AND, and their sum is formed as (a & b) +
            // (a | b); so i3 = seed + 115, which is 116 for seed 1, even, so the else branch runs.
            int i1 = i & ~115 | ~i & 115;
            int i2 = (i & 115) << 1;
            int i3 = (i1 & i2) + (i2 | i1);
            state = i3 % 128;
            if ((i3 % 2 != 0 ? (char) 1 : '\n') != '\n') {
                BeneficiaryListAdapter.handleActionClick(this.adapter, this.beneficiary, v);
                int length = ((Object[]) null).length;
            } else {
                BeneficiaryListAdapter.handleActionClick(this.adapter, this.beneficiary, v);
            }
            int i4 = seed;
            int i5 = i4 & 71;
            // This reduces to seed + 71, which is 72 for seed 1, even, so the check below is not
            // taken.
            int i6 = ((i4 ^ 71 | i5) << 1) - ~-((i4 | 71) & ~i5) - 1;
            state = i6 % 128;
            if (i6 % 2 != 0) {
                int i8 = ((Object[]) null).length;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    // Click counters; their parity picks which path runs.
    private static int state = 0;
    private static int seed = 1;
}
