/*
 * Sends each click on a SentDetailsFragment view to a static lambda helper of that fragment,
 * passing the fragment and the clicked view. onClick picks one of two branches from a static
 * counter. Both branches make the same helper call and differ only in the exception type their
 * catch blocks name, and each catch rethrows the same exception.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SentDetailsClickListener implements View.OnClickListener {
    public final SentDetailsFragment target;
    private static int cancelState = 1;
    private static int cancelAllState;

    public SentDetailsClickListener(SentDetailsFragment sentDetailsFragment) {
        try {
            this.target = sentDetailsFragment;
        } catch (NumberFormatException numberFormatException) {
            try {
                throw numberFormatException;
            } catch (NumberFormatException numberFormatException2) {
                throw numberFormatException2;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Obfuscation counter; its parity picks the branch below.
        int current = cancelAllState;
        // Adding the XOR to the doubled AND gives current + 57. cancelAllState is never assigned
        // in this class and stays 0, so the counter is 57 and branch is 1, which sends control to
        // the second branch.
        int counter = (current ^ 0x39) + ((current & 0x39) << 1);
        cancelState = counter % 128;
        int branch = counter % 2 == 0 ? 0 : 1;
        if (branch != 1) {
            SentDetailsFragment sentDetailsFragment = this.target;
            try {
                SentDetailsFragment._lambda$SpwgRcPOMBrPIUr7yaro3yMj5TM(sentDetailsFragment, view);
            } catch (ClassCastException classCastException) {
                try {
                    throw classCastException;
                } catch (ClassCastException classCastException2) {
                    throw classCastException2;
                }
            }
            ((SentDetailsClickListener) null).superHashCode();
        } else {
            SentDetailsFragment sentDetailsFragment = this.target;
            try {
                SentDetailsFragment._lambda$SpwgRcPOMBrPIUr7yaro3yMj5TM(sentDetailsFragment, view);
            } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                try {
                    throw indexOutOfBoundsException;
                } catch (IndexOutOfBoundsException indexOutOfBoundsException2) {
                    throw indexOutOfBoundsException2;
                }
            }
        }
    }

    /**
     * Returns Object.hashCode for this instance, because the class extends Object directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
