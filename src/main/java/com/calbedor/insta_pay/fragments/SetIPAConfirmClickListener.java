/*
 * Sends each click on its view to another static lambda helper of SetIPAFragment, passing the
 * captured fragment and the view. onClick picks a path from a static counter. Both paths make the
 * same helper call, and any exception from it is rethrown unchanged.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SetIPAConfirmClickListener implements View.OnClickListener {
    private static int sideChannel;
    public final SetIPAFragment target;
    private static int cancelAllState = 1;

    public SetIPAConfirmClickListener(SetIPAFragment setIPAFragment) {
        try {
            this.target = setIPAFragment;
        } catch (IllegalStateException illegalStateException) {
            try {
                throw illegalStateException;
            } catch (IllegalStateException illegalStateException2) {
                throw illegalStateException2;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Obfuscation counter; its parity picks the branch below.
        int seed = cancelAllState + 27 - 1;
        int counter = ~seed + ((seed & ~0) << 1);
        sideChannel = counter % 128;
        // Since ~seed equals -seed - 1, the counter is seed - 1, that is cancelAllState + 25.
        // cancelAllState is never written in this class and stays 1, so the counter is 26, which
        // is even, branch is 69, and control skips to the second call.
        int branch = counter % 2 != 0 ? 81 : 69;
        if (branch != 69) {
            try {
                SetIPAFragment._lambda$5X72WPzAk_L9EEUQMg_rqTp0oJI(this.target, view);
            } catch (ClassCastException classCastException) {
                try {
                    throw classCastException;
                } catch (ClassCastException classCastException2) {
                    throw classCastException2;
                }
            }
            Object[] objectArray = null;
            int length = ((Object[])objectArray).length;
            return;
        }
        try {
            SetIPAFragment._lambda$5X72WPzAk_L9EEUQMg_rqTp0oJI(this.target, view);
        } catch (ClassCastException classCastException) {
            try {
                throw classCastException;
            } catch (ClassCastException classCastException3) {
                throw classCastException3;
            }
        }
    }
}
