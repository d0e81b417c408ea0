/*
 * Stateless click listener shared through INSTANCE: onClick passes only the view to
 * ManageAccountDetailsFragment's static _lambda$9IjdVRwX3jv4v2xnCrezEFGXTTM. The static
 * initializer and each click advance two static ints.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final /* synthetic */ class _$$Lambda$ManageAccountDetailsFragment$9IjdVRwX3jv4v2xnCrezEFGXTTM implements View.OnClickListener {
    private static int counter;
    private static int sideChannelDefault = 1;
    /**
     * The constructor is private, so callers use this single shared instance.
     */
    public static final /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$9IjdVRwX3jv4v2xnCrezEFGXTTM INSTANCE = new _$$Lambda$ManageAccountDetailsFragment$9IjdVRwX3jv4v2xnCrezEFGXTTM();

    private /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$9IjdVRwX3jv4v2xnCrezEFGXTTM() {
    }

    static {
        try {
            // Static initializers run in source order after INSTANCE is built; counter is 0, so i
            // is 123, which is odd, and sideChannelDefault becomes 123.
            int i = counter + 123;
            sideChannelDefault = i % 128;
            if (i % 2 == 0) {
                int i2 = 22 / 0;
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            try {
                // On the first click, 123 + 83 = 206, so counter becomes 78.
                int i = sideChannelDefault + 83;
                counter = i % 128;
                int i2 = i % 2;
                ManageAccountDetailsFragment._lambda$9IjdVRwX3jv4v2xnCrezEFGXTTM(view);
                // An odd sideChannelDefault gives an even counter and an odd i3, so
                // sideChannelDefault stays odd and the branch below is skipped. The first click
                // gives 133, stored as 5.
                int i3 = counter + 55;
                sideChannelDefault = i3 % 128;
                if (i3 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
            } catch (NumberFormatException e) {
                throw e;
            }
        } catch (NumberFormatException e2) {
            throw e2;
        }
    }
}
