/*
 * Adapts LoginFragment to IPermissionListener: the constructor captures one fragment, and
 * onPermissionGranted passes it to LoginFragment's static _lambda$UayZ6xjsW0HbwJBS_vGrUgthybw,
 * with static counter arithmetic before and after that call.
 */
package com.calbedor.insta_pay.fragments;

import com.calbedor.insta_pay.listener.IPermissionListener;

public final /* synthetic */ class _$$Lambda$LoginFragment$UayZ6xjsW0HbwJBS_vGrUgthybw implements IPermissionListener {
    private static int sideChannelDefault = 1;
    private static int counter;
    /**
     * Set once in the constructor, so each listener instance forwards to the same fragment.
     */
    public final /* synthetic */ LoginFragment f$0;

    public /* synthetic */ _$$Lambda$LoginFragment$UayZ6xjsW0HbwJBS_vGrUgthybw(LoginFragment loginFragment) {
        try {
            this.f$0 = loginFragment;
        } catch (ArrayStoreException e) {
            throw e;
        }
    }

    @Override
    public final void onPermissionGranted() {
        try {
            try {
                // counter is never assigned in this class and stays 0, so i is 39 and
                // sideChannelDefault becomes 39.
                int i = counter + 39;
                sideChannelDefault = i % 128;
                int i2 = i % 2;
                LoginFragment._lambda$UayZ6xjsW0HbwJBS_vGrUgthybw(this.f$0);
                // With counter still 0, i3 is always 93, which is odd, so the branch below is not
                // entered.
                int i3 = counter + 93;
                sideChannelDefault = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 52 / 0;
                }
            } catch (NullPointerException e2) {
                throw e2;
            }
        } catch (NullPointerException e) {
            throw e;
        }
    }
}
