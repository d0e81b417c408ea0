/*
 * A view click listener tied to one MainActivity. It forwards each click and its view to a static
 * handler, together with that activity.
 */
package com.calbedor.insta_pay.activity;

public final class _$$Lambda$MainActivity$mHxAQ3h4Y5dqrTxofuHr_I3xpe0 implements android.view.View.OnClickListener {
    /**
     * The activity is final, so the listener cannot be pointed at a different screen later.
     */
    public final com.calbedor.insta_pay.activity.MainActivity activity;

    public _$$Lambda$MainActivity$mHxAQ3h4Y5dqrTxofuHr_I3xpe0(com.calbedor.insta_pay.activity.MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        com.calbedor.insta_pay.activity.MainActivity._lambda$mHxAQ3h4Y5dqrTxofuHr_I3xpe0(this.activity, view);
    }
}
