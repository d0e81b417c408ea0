/*
 * Relays each click, with the captured fragment and view, to a static SetIPAFragment method after
 * deriving counter from seed.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$SetIPAFragment$mQGQ6M3z9o8y6keh9BA_GqyB__E implements View.OnClickListener {
    private static int seed;
    private static int counter = 1;
    public final SetIPAFragment f$0;

    public _$$Lambda$SetIPAFragment$mQGQ6M3z9o8y6keh9BA_GqyB__E(SetIPAFragment fragment) {
        f$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        // seed starts at 0 and no code here assigns it, so value is always 29 and counter is
        // always 29.
        int value = seed + 29;
        counter = value % 128;
        SetIPAFragment._lambda$mQGQ6M3z9o8y6keh9BA_GqyB__E(f$0, view);
        // Deliberate crash path on an even value
        if (value % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
}
