/*
 * Forwards each click to a static SetIPAFragment method with the captured fragment and the view.
 * counter is then fed back into seed, so both class-wide values change from click to click.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$SetIPAFragment$I5sqPeDTaOP2G_n4_OzmYNzwn34 implements View.OnClickListener {
    private static int counter;
    private static int seed = 1;
    public final SetIPAFragment f$0;

    public _$$Lambda$SetIPAFragment$I5sqPeDTaOP2G_n4_OzmYNzwn34(SetIPAFragment fragment) {
        f$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        counter = (seed + 103) % 128;
        SetIPAFragment._lambda$I5sqPeDTaOP2G_n4_OzmYNzwn34(f$0, view);
        // First click: counter is 104, so seed becomes (104 + 49) % 128 = 25.
        seed = (counter + 49) % 128;
    }
}
