/*
 * Forwards each click to the static handler
 * ManageAccountDetailsFragment._lambda$tWo5wWJuXSCg9x2Zt2_UxN9UUFw, passing the clicked view
 * through unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

// $FF: synthetic class
public final class _$$Lambda$ManageAccountDetailsFragment$tWo5wWJuXSCg9x2Zt2_UxN9UUFw implements View.OnClickListener {
    /**
     * The listener keeps no state, so this one shared instance can be attached to any number of
     * views.
     */
    public static final /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$tWo5wWJuXSCg9x2Zt2_UxN9UUFw INSTANCE = new _$$Lambda$ManageAccountDetailsFragment$tWo5wWJuXSCg9x2Zt2_UxN9UUFw();

    private /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$tWo5wWJuXSCg9x2Zt2_UxN9UUFw() {
    }

    @Override
    public final void onClick(View view) {
        ManageAccountDetailsFragment._lambda$tWo5wWJuXSCg9x2Zt2_UxN9UUFw(view);
    }
}
