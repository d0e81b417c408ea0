package com.calbedor.insta_pay.adapter;

import android.view.View;

/**
 * Passes the suggestion text captured at construction to onSuggestionClick; the text never changes
 * for this listener.
 */
public final class SuggestionClickListener implements View.OnClickListener {

    public final SuggitionListAdapter adapter;
    public final String text;

    public SuggestionClickListener(SuggitionListAdapter suggitionListAdapter, String str) {
        this.adapter = suggitionListAdapter;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        SuggitionListAdapter.onSuggestionClick(this.adapter, this.text, view);
    }
}
