/*
 * Forwards each click to the static handler
 * ManageAccountDetailsFragment._lambda$ZrATSSQTSBLjBw2vN3tU_iyTeIc, passing the clicked view
 * through unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

// $FF: synthetic class
public final class _$$Lambda$ManageAccountDetailsFragment$ZrATSSQTSBLjBw2vN3tU_iyTeIc implements View.OnClickListener {
    /**
     * The listener keeps no state, so this one shared instance can be attached to any number of
     * views.
     */
    public static final /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$ZrATSSQTSBLjBw2vN3tU_iyTeIc INSTANCE = new _$$Lambda$ManageAccountDetailsFragment$ZrATSSQTSBLjBw2vN3tU_iyTeIc();

    private /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$ZrATSSQTSBLjBw2vN3tU_iyTeIc() {
    }

    @Override
    public final void onClick(View view) {
        ManageAccountDetailsFragment._lambda$ZrATSSQTSBLjBw2vN3tU_iyTeIc(view);
    }
}
