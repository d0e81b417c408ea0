/*
 * Forwards each click to a static SetIPAFragment method, passing the fragment captured at
 * construction and the clicked view. A class-wide counter is recomputed from seed around that
 * call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$SetIPAFragment$5l42587MkdVPc1hI4Ka55MVtF_Y implements View.OnClickListener {
    private static int counter;
    private static int seed = 1;
    public final SetIPAFragment f$0;

    public _$$Lambda$SetIPAFragment$5l42587MkdVPc1hI4Ka55MVtF_Y(SetIPAFragment fragment) {
        f$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        // seed is never reassigned in this class, so this yields (1 + 59) % 128 = 60, and the
        // later step gives 38.
        counter = (seed + 59) % 128;
        SetIPAFragment._lambda$5l42587MkdVPc1hI4Ka55MVtF_Y(f$0, view);
        int next = seed + 37;
        counter = next % 128;
        // Deliberate crash path on an odd value
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
