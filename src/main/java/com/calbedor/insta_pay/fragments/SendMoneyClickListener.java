/*
 * Forwards each click on its view to a static lambda helper of SendMoneyFragment, passing the
 * fragment captured at construction and the clicked view. The counters computed before and after
 * the call touch only this class's static fields.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class SendMoneyClickListener implements View.OnClickListener {
    private static int sideChannel = 0;
    private static int sideChannelDefault = 1;
    public final SendMoneyFragment target;

    public SendMoneyClickListener(SendMoneyFragment sendMoneyFragment) {
        try {
            this.target = sendMoneyFragment;
        } catch (ClassCastException classCastException) {
            try {
                throw classCastException;
            } catch (ClassCastException classCastException2) {
                throw classCastException2;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Obfuscation counters; they do not change the click handling.
            int current = sideChannel;
            int combined = current | 0x61;
            // Twice the OR minus the XOR equals current + 97; sideChannel is only read in this
            // class, so it stays 0 and the counter is 97.
            int counter = (combined << 1) - (~(current & 0x61) & combined);
            sideChannelDefault = counter % 128;
            int parity = counter % 2;
            SendMoneyFragment._lambda$jz9MI30RUfDEfwl_mqfNBJ27oFg(this.target, view);
            counter = sideChannel + 31;
            sideChannelDefault = counter % 128;
            parity = counter % 2;
        } catch (Exception exception) {
            // Rethrows the same exception, so a failure in the fragment helper reaches the caller
            // as it was.
            throw exception;
        }
    }
}
