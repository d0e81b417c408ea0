/*
 * Forwards each click, with the fragment captured at construction, to a static SetIPAFragment
 * method. The class-wide counter is recomputed from seed before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$SetIPAFragment$gOMDk74eAR2A7JzXA4CI1gm0nak implements View.OnClickListener {
    private static int seed = 1;
    private static int counter;
    public final SetIPAFragment f$0;

    public _$$Lambda$SetIPAFragment$gOMDk74eAR2A7JzXA4CI1gm0nak(SetIPAFragment fragment) {
        f$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        // seed stays 1 in this class, so counter is set to 104 here and then overwritten with 38
        // after the call.
        counter = (seed + 103) % 128;
        SetIPAFragment._lambda$gOMDk74eAR2A7JzXA4CI1gm0nak(f$0, view);
        int next = seed + 37;
        counter = next % 128;
        // Deliberate crash path on an odd value
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
