/*
 * Forwards each click to the static handler
 * ManageAccountDetailsFragment._lambda$Xbf739pvzuER8v3Yn6CUeYzBAV4, passing the clicked view
 * through unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

// $FF: synthetic class
public final class _$$Lambda$ManageAccountDetailsFragment$Xbf739pvzuER8v3Yn6CUeYzBAV4 implements View.OnClickListener {
    /**
     * The listener keeps no state, so this one shared instance can be attached to any number of
     * views.
     */
    public static final /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$Xbf739pvzuER8v3Yn6CUeYzBAV4 INSTANCE = new _$$Lambda$ManageAccountDetailsFragment$Xbf739pvzuER8v3Yn6CUeYzBAV4();

    private /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$Xbf739pvzuER8v3Yn6CUeYzBAV4() {
    }

    @Override
    public final void onClick(View view) {
        ManageAccountDetailsFragment._lambda$Xbf739pvzuER8v3Yn6CUeYzBAV4(view);
    }
}
