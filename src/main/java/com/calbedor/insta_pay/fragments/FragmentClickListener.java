/*
 * Pairs one fragment with a view click and hands both to the static handleOptionClick.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

/**
 * Listener which forwards the clicked view to {@link TxnHistoryFilterBSheetFragment}.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final TxnHistoryFilterBSheetFragment fragment;

    public FragmentClickListener(TxnHistoryFilterBSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The handler is static, so the stored fragment is passed explicitly in place of a
        // receiver.
        TxnHistoryFilterBSheetFragment.handleOptionClick(fragment, v);
    }
}
