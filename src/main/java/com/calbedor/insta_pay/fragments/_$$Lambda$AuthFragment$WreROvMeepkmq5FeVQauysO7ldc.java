package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$AuthFragment$WreROvMeepkmq5FeVQauysO7ldc implements View.OnClickListener {
    private static int secondaryCounter = 1;
    private static int primaryCounter;
    public final AuthFragment f$0;

    public _$$Lambda$AuthFragment$WreROvMeepkmq5FeVQauysO7ldc(AuthFragment authFragment) {
        this.f$0 = authFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = primaryCounter + 16;
        // Adding i | -1 subtracts one, so this is primaryCounter + 15. primaryCounter is never
        // assigned here and stays 0, giving 15, which is odd and leads to the final call.
        int i2 = (i & ~0) + (i | 0xffffffff);
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            AuthFragment._lambda$WreROvMeepkmq5FeVQauysO7ldc(this.f$0, view);
            // throws NullPointerException on purpose
            ((_$$Lambda$AuthFragment$WreROvMeepkmq5FeVQauysO7ldc) null).superHashCode();
            return;
        }
        AuthFragment._lambda$WreROvMeepkmq5FeVQauysO7ldc(this.f$0, view);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
