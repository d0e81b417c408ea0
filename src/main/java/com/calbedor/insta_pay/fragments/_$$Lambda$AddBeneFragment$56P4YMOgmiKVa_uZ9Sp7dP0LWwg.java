/*
 * Forwards a view click, with the AddBeneFragment captured at construction, to a static handler on
 * that fragment. Two static counters shared by all instances are stepped around the call, and the
 * parity of the stepped value picks the path.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$AddBeneFragment$56P4YMOgmiKVa_uZ9Sp7dP0LWwg implements View.OnClickListener {
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    public final AddBeneFragment f$0;

    public _$$Lambda$AddBeneFragment$56P4YMOgmiKVa_uZ9Sp7dP0LWwg(AddBeneFragment addBeneFragment) {
        this.f$0 = addBeneFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = primaryCounter;
        int i2 = i ^ 5;
        int i3 = ((i & 5) | i2) << 1;
        int i4 = -i2;
        // Works out to primaryCounter + 5. From the initial 1 this is 6, which is even, so the
        // lower path runs.
        int next = (i3 & i4) + (i3 | i4);
        secondaryCounter = next % 128;
        if (next % 2 != 0) {
            AddBeneFragment._lambda$56P4YMOgmiKVa_uZ9Sp7dP0LWwg(this.f$0, view);
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
            return;
        }
        AddBeneFragment._lambda$56P4YMOgmiKVa_uZ9Sp7dP0LWwg(this.f$0, view);
        int j = secondaryCounter;
        int j2 = j ^ 0x71;
        // Gives (secondaryCounter + 113) % 128, so 6 becomes 119. An even input yields an odd
        // value, keeping primaryCounter odd.
        primaryCounter = ((((j & 0x71) | j2) << 1) - j2) % 128;
    }
}
