/*
 * Adapts LoginFragment to IPermissionListener for a second callback: onPermissionGranted hands the
 * captured fragment to the static _lambda$qt_x9JCM_TIxg_pQc9KlUSj_N78.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.listener.IPermissionListener;

public final /* synthetic */ class _$$Lambda$LoginFragment$qt_x9JCM_TIxg_pQc9KlUSj_N78 implements IPermissionListener {
    private static int sideChannelDefault = 1;
    private static int counter;
    public final /* synthetic */ LoginFragment f$0;

    public /* synthetic */ _$$Lambda$LoginFragment$qt_x9JCM_TIxg_pQc9KlUSj_N78(LoginFragment loginFragment) {
        try {
            this.f$0 = loginFragment;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public final void onPermissionGranted() {
        try {
            // counter is never written in this class and stays 0, so i2 is 79 and
            // sideChannelDefault is set to 79.
            int i2 = counter + 79;
            int i3 = i2 % 128;
            try {
                sideChannelDefault = i3;
                int i4 = i2 % 2;
                LoginFragment._lambda$qt_x9JCM_TIxg_pQc9KlUSj_N78(this.f$0);
                // i5 is always 27, which is odd, so the branch below is skipped.
                int i5 = counter + 27;
                sideChannelDefault = i5 % 128;
                if (i5 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
            } catch (ClassCastException e2) {
                throw e2;
            }
        } catch (IllegalStateException e) {
            throw e;
        } catch (RuntimeException e3) {
            throw e3;
        }
    }
}
