package com.calbedor.insta_pay.adapter;

import android.view.View;

import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener;

/**
 * Passes the suggestion text captured at construction to the adapter's listener, as the
 * adapter's own handler does; the text never changes for this listener.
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
        OnFragmentListItemSelectListener listener = this.adapter.getListener();
        if (listener != null) listener.onListItemSelected(R.id.tv_suggestion_upi, this.text);
    }
}
