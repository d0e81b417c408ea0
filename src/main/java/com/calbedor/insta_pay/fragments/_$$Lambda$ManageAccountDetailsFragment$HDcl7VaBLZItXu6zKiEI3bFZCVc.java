/*
 * Stateless click listener reached through INSTANCE: onClick hands the clicked view to
 * ManageAccountDetailsFragment's static _lambda$HDcl7VaBLZItXu6zKiEI3bFZCVc and picks a branch
 * from the parity of counter + 85.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final /* synthetic */ class _$$Lambda$ManageAccountDetailsFragment$HDcl7VaBLZItXu6zKiEI3bFZCVc implements View.OnClickListener {
    private static int counter;
    private static int sideChannelDefault = 1;
    public static final /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$HDcl7VaBLZItXu6zKiEI3bFZCVc INSTANCE = new _$$Lambda$ManageAccountDetailsFragment$HDcl7VaBLZItXu6zKiEI3bFZCVc();

    private /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$HDcl7VaBLZItXu6zKiEI3bFZCVc() {
    }

    static {
        try {
            // counter is 0 at class load, so i is 27, which is odd; sideChannelDefault becomes 27
            // and the branch below is skipped.
            int i = counter + 27;
            sideChannelDefault = i % 128;
            if (i % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            try {
                try {
                    // counter is only read and stays 0, so i is always 85, which is odd. The else
                    // branch runs the plain call, and sideChannelDefault becomes 85.
                    int i = counter + 85;
                    sideChannelDefault = i % 128;
                    if (i % 2 == 0) {
                        ManageAccountDetailsFragment._lambda$HDcl7VaBLZItXu6zKiEI3bFZCVc(view);
                        int i2 = 76 / 0;
                    } else {
                        ManageAccountDetailsFragment._lambda$HDcl7VaBLZItXu6zKiEI3bFZCVc(view);
                    }
                } catch (ArrayStoreException e) {
                    throw e;
                }
            } catch (IllegalArgumentException e2) {
                throw e2;
            }
        } catch (UnsupportedOperationException e3) {
            throw e3;
        }
    }
}
