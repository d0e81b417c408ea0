/*
 * Reports a click on a transaction-history row to the adapter's listener, passing the row position
 * and the TranHistory stored when the listener was created.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory.Adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.TranHistory;

public final class TranHistoryClickListener implements View.OnClickListener {
	public final TranHistoryAdapter adapter;
	public final int position;
	public final TranHistory history;
	private static int slot;
	private static int state = 1;

	public TranHistoryClickListener(TranHistoryAdapter tranHistoryAdapter, int positionVal, TranHistory tranHistory) {
		super();
		this.adapter = tranHistoryAdapter;
		this.position = positionVal;
		this.history = tranHistory;
	}

	@Override
	public final void onClick(View view) {
		try {
			int current = state;
			int both = current & 25;
			// The AND of state and 25 plus their OR equals state + 25, so with state at 1, next is
			// 26.
			int next = both + (current ^ 25 | both);
			slot = next % 128;

			this.adapter.getListener().onListItemSelected(this.position, this.history);
			// Here after is state + 117. State is only read in this class, so it stays 1, after is
			// 118, and since 118 is even the check below returns.
			int after = state + 118 - 1;
			slot = after % 128;
			if ((after % 2 != 0 ? 0 : 1) != 0) {
				return;
			}

			int quotient = 6 / 0;
		}
		catch (IllegalStateException e) {
			throw e;
		}
	}
}
