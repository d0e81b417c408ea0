/*
 * Passes each click, with the captured fragment, to a static SetIPAFragment method. counter and
 * seed are shared by all instances and are each derived from the other around that call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$SetIPAFragment$SQ8tfa1lk7ORdrWnHO_knQr4BFQ implements View.OnClickListener {
    private static int seed = 1;
    private static int counter;
    public final SetIPAFragment f$0;

    public _$$Lambda$SetIPAFragment$SQ8tfa1lk7ORdrWnHO_knQr4BFQ(SetIPAFragment fragment) {
        f$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        counter = (seed + 75) % 128;
        SetIPAFragment._lambda$SQ8tfa1lk7ORdrWnHO_knQr4BFQ(f$0, view);
        // On the first click counter is 76, so next is 93 and seed becomes 93.
        int next = counter + 17;
        seed = next % 128;
        // Deliberate crash path on an even value
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
}
