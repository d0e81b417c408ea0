/*
 * Adapts LoginFragment to View.OnClickListener: each click forwards the captured fragment and the
 * clicked view to LoginFragment's static _lambda$l4QqSfLAiPr0aK8UfcWMgSElE4U. Around that call it
 * updates two static ints, each from the other.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final /* synthetic */ class _$$Lambda$LoginFragment$l4QqSfLAiPr0aK8UfcWMgSElE4U implements View.OnClickListener {
    private static int sideChannelDefault;
    private static int counter = 1;
    public final /* synthetic */ LoginFragment f$0;

    public /* synthetic */ _$$Lambda$LoginFragment$l4QqSfLAiPr0aK8UfcWMgSElE4U(LoginFragment loginFragment) {
        try {
            this.f$0 = loginFragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            try {
                // sideChannelDefault starts at 0 and is later set to (odd counter + 105) % 128, so
                // it stays even, i2 is always odd and the first branch runs. On the first click i2
                // and counter are both 89.
                int i2 = sideChannelDefault + 89;
                counter = i2 % 128;
                if (i2 % 2 != 0) {
                    LoginFragment._lambda$l4QqSfLAiPr0aK8UfcWMgSElE4U(this.f$0, view);
                } else {
                    LoginFragment._lambda$l4QqSfLAiPr0aK8UfcWMgSElE4U(this.f$0, view);
                    int i3 = 69 / 0;
                }
                // On the first click, 89 + 105 = 194, so sideChannelDefault becomes 66; the next
                // click then gives i2 = 155 and counter = 27.
                int i4 = counter + 105;
                sideChannelDefault = i4 % 128;
                int i5 = i4 % 2;
            } catch (ClassCastException e2) {
                throw e2;
            }
        } catch (IndexOutOfBoundsException e) {
            throw e;
        } catch (NullPointerException e3) {
            throw e3;
        }
    }
}
