package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$AuthenticationFragment$145y7mawkrSR2f4nVKky2pPFXaw implements View.OnClickListener {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    public final AuthenticationFragment f$0;

    public _$$Lambda$AuthenticationFragment$145y7mawkrSR2f4nVKky2pPFXaw(AuthenticationFragment authenticationFragment) {
        this.f$0 = authenticationFragment;
    }

    @Override
    public final void onClick(View view) {
        // Nothing here assigns primaryCounter, so it keeps its initial 1 and i is 2. That is even,
        // so the first branch calls the handler and returns.
        int i = primaryCounter + 2 - 1;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            AuthenticationFragment._lambda$145y7mawkrSR2f4nVKky2pPFXaw(this.f$0, view);
            return;
        }
        AuthenticationFragment._lambda$145y7mawkrSR2f4nVKky2pPFXaw(this.f$0, view);
        // throws NullPointerException on purpose
        ((_$$Lambda$AuthenticationFragment$145y7mawkrSR2f4nVKky2pPFXaw) null).superHashCode();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
