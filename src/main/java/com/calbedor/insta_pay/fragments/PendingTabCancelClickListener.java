/*
 * Handles a cancel click on the pending tab by calling onBackPressed on the activity hosting the
 * fragment given at construction, so the screen reacts as it would to the back button.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class PendingTabCancelClickListener implements View.OnClickListener {
    // Counters mixed on every click; their parity selects the branch taken.
    private static int cancelCount = 1;
    private static int clickCount;

    public final PendingTabFragment pendingFragment;

    public PendingTabCancelClickListener(PendingTabFragment pendingFragment) {
        try {
            this.pendingFragment = pendingFragment;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // cancelCount is never reassigned from 1, so this is always 56, which is even and
            // selects the first branch.
            int i = (cancelCount - 1) + 56;
            try {
                clickCount = i % 128;
                try {
                    if (i % 2 == 0) {
                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached to an activity.
                        this.pendingFragment.requireActivity().onBackPressed();
                    } else {
                        this.pendingFragment.requireActivity().onBackPressed();
                        Object[] objArr = null;
                        int length = objArr.length;
                    }
                } catch (NumberFormatException e) {
                    throw e;
                }
            } catch (ArrayStoreException e2) {
                throw e2;
            }
        } catch (NullPointerException e3) {
            throw e3;
        }
    }
}
