/*
 * Forwards each click to a static handler in ManageAccountListFragment, passing only the clicked
 * view and no fragment.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

// $FF: synthetic class
public final class _$$Lambda$ManageAccountListFragment$owCEd1St2xAVZ_HFfy78OAvczew implements View.OnClickListener {
    /**
     * The listener keeps no state, so this one shared instance can serve every view it is attached
     * to.
     */
    public static final /* synthetic */ _$$Lambda$ManageAccountListFragment$owCEd1St2xAVZ_HFfy78OAvczew INSTANCE = new _$$Lambda$ManageAccountListFragment$owCEd1St2xAVZ_HFfy78OAvczew();

    private /* synthetic */ _$$Lambda$ManageAccountListFragment$owCEd1St2xAVZ_HFfy78OAvczew() {
    }

    @Override
    public final void onClick(View view) {
        ManageAccountListFragment._lambda$owCEd1St2xAVZ_HFfy78OAvczew(view);
    }
}
