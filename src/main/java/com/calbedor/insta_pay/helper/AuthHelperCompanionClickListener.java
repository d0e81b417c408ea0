/*
 * Click handler that first dismisses the current dialog through DialogUtil and then reports a
 * SETUP_AUTH action, with the KeyguardManager it was built with, to the OnActionResult callback.
 */
package com.calbedor.insta_pay.helper;

import android.app.KeyguardManager;
import android.view.View;

import com.calbedor.insta_pay.utils.Constants;

public final class AuthHelperCompanionClickListener implements View.OnClickListener {
    private static int cancelState;
    private static int sideChannelDefaultState = 1;

    public final KeyguardManager manager;
    public final AuthHelper.Companion.OnActionResult result;

    public AuthHelperCompanionClickListener(AuthHelper.Companion.OnActionResult onActionResult, KeyguardManager keyguardManager) {
        this.result = onActionResult;
        this.manager = keyguardManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // On the first click, sideChannelDefaultState is 1, so cancelState becomes 32.
        cancelState = (sideChannelDefaultState + 31) % 128;
        DialogUtil.dismissDialog();
        this.result.onAction(Constants.Action.SETUP_AUTH, this.manager);
        // sideChannelDefaultState starts odd and stays odd. Adding 31 makes it even, taking it
        // modulo 128 keeps it even, and adding 1 makes it odd again. So state is always odd (33 on
        // the first click), and the check is never entered.
        int state = cancelState + 1;
        sideChannelDefaultState = state % 128;
        if (state % 2 == 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }
}
