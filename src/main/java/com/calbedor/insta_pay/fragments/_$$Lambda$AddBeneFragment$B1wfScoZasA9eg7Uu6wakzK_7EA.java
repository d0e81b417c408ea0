package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.listener.IPermissionListener;

public final class _$$Lambda$AddBeneFragment$B1wfScoZasA9eg7Uu6wakzK_7EA implements IPermissionListener {
    private static int secondaryCounter = 1;
    private static int primaryCounter;
    public final AddBeneFragment f$0;

    public _$$Lambda$AddBeneFragment$B1wfScoZasA9eg7Uu6wakzK_7EA(AddBeneFragment addBeneFragment) {
        this.f$0 = addBeneFragment;
    }

    @Override
    public final void onPermissionGranted() {
        int i = primaryCounter;
        // Equals primaryCounter + 29. Nothing here assigns primaryCounter, so it stays 0 and this
        // is 29, which is odd and leads to the lower call.
        int i2 = ((i | 29) << 1) - (i ^ 29);
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            AddBeneFragment._lambda$B1wfScoZasA9eg7Uu6wakzK_7EA(this.f$0);
            // throws NullPointerException on purpose
            ((_$$Lambda$AddBeneFragment$B1wfScoZasA9eg7Uu6wakzK_7EA) null).superHashCode();
            return;
        }
        AddBeneFragment._lambda$B1wfScoZasA9eg7Uu6wakzK_7EA(this.f$0);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
