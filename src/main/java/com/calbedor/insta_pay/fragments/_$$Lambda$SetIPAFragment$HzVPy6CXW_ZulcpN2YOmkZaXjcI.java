/*
 * Forwards each click to a static SetIPAFragment method with the captured fragment and the clicked
 * view. The class-wide counter is set from seed before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$SetIPAFragment$HzVPy6CXW_ZulcpN2YOmkZaXjcI implements View.OnClickListener {
    private static int counter;
    private static int seed = 1;
    public final SetIPAFragment f$0;

    public _$$Lambda$SetIPAFragment$HzVPy6CXW_ZulcpN2YOmkZaXjcI(SetIPAFragment fragment) {
        f$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        // seed stays 1 in this class, so value is 126 and counter becomes 126.
        int value = seed + 125;
        counter = value % 128;
        SetIPAFragment._lambda$HzVPy6CXW_ZulcpN2YOmkZaXjcI(f$0, view);
        // Deliberate crash path on an odd value
        if (value % 2 != 0) {
            int quotient = 64 / 0;
        }
        counter = (seed + 45) % 128;
    }
}
