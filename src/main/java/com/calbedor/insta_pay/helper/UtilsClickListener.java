/*
 * Click listener that passes the clicked view and the Activity it was created with to the static
 * updateApp handler in Utils.
 */
package com.calbedor.insta_pay.helper;

import android.app.Activity;
import android.view.View;

public final class UtilsClickListener implements View.OnClickListener {
    private static int sideChannelState;
    public final Activity activity;
    private static int cancelAllState = 1;

    public UtilsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        cancelAllState = (sideChannelState + 85) % 128;
        Utils._lambda$updateApp$0(activity, view);
        // sideChannelState starts even and stays even. On the first click, 0 gives cancelAllState
        // 85, state 182 and sideChannelState 54. An even value plus 85 is odd, and that plus 97 is
        // even again, so the branch is never entered.
        int state = cancelAllState + 97;
        sideChannelState = state % 128;
        if (state % 2 != 0) {
            // always throws NullPointerException
            ((UtilsClickListener) null).hashCode();
        }
    }
}
