/*
 * Passes each click to TxnHistoryFilterBSheetFragment.onDismissClicked, together with the fragment
 * captured when the listener was built.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final TxnHistoryFilterBSheetFragment fragment;

    public DismissClickListener(TxnHistoryFilterBSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TxnHistoryFilterBSheetFragment.onDismissClicked(fragment, v);
    }
}
