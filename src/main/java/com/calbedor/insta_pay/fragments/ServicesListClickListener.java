/*
 * Holds the ServicesListFragment given at construction and, on each click, asks that fragment's
 * host activity to run its back navigation. The counters around the call write only
 * sideChannelDefault.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

/**
 * Goes back from ServicesListFragment on each click, as the fragment's own back handler.
 */
public final class ServicesListClickListener implements View.OnClickListener {
    private static int cancelState = 1;
    public final ServicesListFragment target;
    private static int sideChannelDefault = 0;

    public ServicesListClickListener(ServicesListFragment servicesListFragment) {
        try {
            this.target = servicesListFragment;
        } catch (NullPointerException nullPointerException) {
            try {
                throw nullPointerException;
            } catch (NullPointerException nullPointerException2) {
                throw nullPointerException2;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Obfuscation counters; they do not change the click handling.
        int current = cancelState;
        int shared = current & 0x6D;
        int combined = current | 0x6D;
        // The AND plus the OR of two numbers equals their sum, so this is cancelState + 109.
        // cancelState stays 1, which makes it 110.
        int counter = (shared & combined) + (combined | shared);
        sideChannelDefault = counter % 128;
        int parity = counter % 2;
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the click arrives.
        this.target.requireActivity().onBackPressed();
        counter = cancelState + 103;
        sideChannelDefault = counter % 128;
        parity = counter % 2;
    }
}
