/*
 * Forwards a click on a filter item to FilterAdapter.handleFilterClick, passing along the adapter
 * and filter string captured at construction and the clicked view.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory.Adapter;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
	public final FilterAdapter adapter;
	public final String filter;
	private static int slot;
	private static int state = 1;

	public FilterClickListener(FilterAdapter filterAdapter, String stringVal) {
		super();
		this.adapter = filterAdapter;
		this.filter = stringVal;
	}

	@Override
	public final void onClick(View view) {
		try {
			int current = state;
			// The bitwise steps add 59 to state. This class only reads state, so it stays 1, next
			// is 60 and slot becomes 60.
			int next = ((current ^ 0x3b) - ~-(-((current & 0x3b) << 1))) - 1;
			slot = next % 128;
			// An even next selects 66, not 58, so this branch is skipped and the call below runs.
			if ((next % 2 != 0 ? 58 : 66) == 58) {
				FilterAdapter.handleFilterClick(this.adapter, this.filter, view);
				int length = ((Object[]) null).length;
				return;
			}

			FilterAdapter.handleFilterClick(this.adapter, this.filter, view);
		}
		catch (ArrayStoreException e) {
			throw e;
		}
	}
}
