/*
 * Click listener that holds one ManageAccountDetailsFragment. onClick forwards that fragment and
 * the clicked view to the static _lambda$2gSy8UjQzma5uF_7KwWrMZ_eHDM and records counter-based
 * values in sideChannelDefault before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final /* synthetic */ class _$$Lambda$ManageAccountDetailsFragment$2gSy8UjQzma5uF_7KwWrMZ_eHDM implements View.OnClickListener {
    private static int counter;
    private static int sideChannelDefault = 1;
    public final /* synthetic */ ManageAccountDetailsFragment f$0;

    public /* synthetic */ _$$Lambda$ManageAccountDetailsFragment$2gSy8UjQzma5uF_7KwWrMZ_eHDM(ManageAccountDetailsFragment manageAccountDetailsFragment) {
        try {
            this.f$0 = manageAccountDetailsFragment;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            try {
                // counter is only read, so it stays 0; sideChannelDefault is set to 67 before the
                // call and to 63 after it returns.
                int i = counter + 67;
                sideChannelDefault = i % 128;
                int i2 = i % 2;
                try {
                    // If this call throws, the update to 63 is skipped and sideChannelDefault
                    // keeps 67; each enclosing catch rethrows unchanged.
                    ManageAccountDetailsFragment._lambda$2gSy8UjQzma5uF_7KwWrMZ_eHDM(this.f$0, view);
                    int i3 = counter + 63;
                    sideChannelDefault = i3 % 128;
                    int i4 = i3 % 2;
                } catch (IllegalArgumentException e2) {
                    throw e2;
                }
            } catch (NumberFormatException e3) {
                throw e3;
            }
        } catch (NumberFormatException e4) {
            throw e4;
        }
    }
}
