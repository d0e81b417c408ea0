/*
 * Relays each click and the captured fragment to a static SetIPAFragment method after setting
 * counter from seed.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$SetIPAFragment$SnTM3roN9cIr_LrJV3QzEZ2sj2w implements View.OnClickListener {
    private static int counter = 1;
    private static int seed;
    public final SetIPAFragment f$0;

    public _$$Lambda$SetIPAFragment$SnTM3roN9cIr_LrJV3QzEZ2sj2w(SetIPAFragment fragment) {
        f$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        // seed starts at 0 and nothing here writes it, so value is always 75 and counter is always
        // 75.
        int value = seed + 75;
        counter = value % 128;
        SetIPAFragment._lambda$SnTM3roN9cIr_LrJV3QzEZ2sj2w(f$0, view);
        // Deliberate crash path on an even value
        if (value % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
