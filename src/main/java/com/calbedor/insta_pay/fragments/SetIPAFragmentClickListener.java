/*
 * Forwards each click to a static SetIPAFragment handler with the stored fragment and the clicked
 * view; a counter's parity picks the branch that makes that call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SetIPAFragmentClickListener implements View.OnClickListener {
    // Opaque counters that only steer which branch runs.
    private static int cancelCounter = 1;
    private static int notifyCounter;
    public final SetIPAFragment f$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int[] array;
        int counter = cancelCounter;
        // Works out to counter + 55, since a + b = 2(a | b) - (a ^ b); cancelCounter stays at 1 in
        // this class, giving 56, which is even, so the else branch runs.
        int sum = (((counter ^ 55) | (counter & 55)) << 1) - (~(-((~counter & 55) | (counter & (~55))))) - 1;
        notifyCounter = sum % 128;
        if ((sum % 2 != 0 ? '3' : '\"') != '\"') {
            SetIPAFragment._lambda$x59RMH7hFEddv7VTdEKqx7euhk4(this.f$0, view);
            array = null;
            int length = array.length;
        } else {
            SetIPAFragment._lambda$x59RMH7hFEddv7VTdEKqx7euhk4(this.f$0, view);
        }
    }

    public SetIPAFragmentClickListener(SetIPAFragment setIPAFragment) {
        this.f$0 = setIPAFragment;
    }
}
