package com.calbedor.insta_pay.fragments;

import android.view.View;

import com.calbedor.oliveipn.transport.api.Result;

public final class _$$Lambda$AuthFragment$Y2SscI_2z4fUtH2s9MXMzFsVeBE implements View.OnClickListener {
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    public final Result f$0;
    public final AuthFragment f$1;

    public _$$Lambda$AuthFragment$Y2SscI_2z4fUtH2s9MXMzFsVeBE(Result result, AuthFragment authFragment) {
        this.f$0 = result;
        this.f$1 = authFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = primaryCounter;
        int i2 = i & 7;
        int i3 = i | 7;
        // (i & 7) + (i | 7) equals i + 7, so the initial 1 stores 8.
        secondaryCounter = ((i2 & i3) + (i3 | i2)) % 128;
        AuthFragment._lambda$Y2SscI_2z4fUtH2s9MXMzFsVeBE(this.f$0, this.f$1, view);
        int i4 = primaryCounter + 65 - 1;
        // Subtracting one via i4 | -1 gives primaryCounter + 63, which is 64.
        secondaryCounter = ((i4 & ~0) + (i4 | 0xffffffff)) % 128;
    }
}
