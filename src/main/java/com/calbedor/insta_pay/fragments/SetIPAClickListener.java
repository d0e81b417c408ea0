/*
 * Passes each click on its view to a static lambda helper of SetIPAFragment, with the captured
 * fragment and the view. It then updates two static counters, and the second one decides how
 * onClick exits.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SetIPAClickListener implements View.OnClickListener {
    private static int cancelAllState = 1;
    private static int sideChannelDefault = 0;
    public final SetIPAFragment target;

    public SetIPAClickListener(SetIPAFragment setIPAFragment) {
        try {
            this.target = setIPAFragment;
        } catch (ClassCastException classCastException) {
            throw classCastException;
        }
    }

    @Override
    public final void onClick(View view) {
        // Obfuscation counters; the parity of the second one picks the exit below.
        int current = cancelAllState;
        int counter = (current & 0x21) + (current | 0x21);
        sideChannelDefault = counter % 128;
        int parity = counter % 2;
        SetIPAFragment._lambda$36m_H5WnqkGjVaB3RDnsRnpmqLY(this.target, view);
        current = sideChannelDefault;
        counter = ((current | 0x1E) << 1) - (current ^ 0x1E) - 1;
        cancelAllState = counter % 128;
        // The counter above is sideChannelDefault + 29. cancelAllState starts odd and every click
        // keeps it odd, so the first counter is even and this one is odd, and the method returns
        // here. On the first click 1 + 33 gives 34, and 34 + 29 gives 63.
        if ((counter % 2 == 0 ? 20 : 96) == 96) {
            return;
        }
        int quotient = 27 / 0;
    }
}
