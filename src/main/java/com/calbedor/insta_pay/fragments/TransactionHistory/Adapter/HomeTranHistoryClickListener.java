/*
 * Passes a click on a home-screen history row to the adapter's listener as a selection of the
 * bound TranHistory, always with position -1.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory.Adapter;

import android.view.View;

import com.calbedor.oliveipn.transport.model.TranHistory;

public final class HomeTranHistoryClickListener implements View.OnClickListener {
	public final HomeTranHistoryAdapter adapter;
	public final TranHistory history;
	private static int slot;
	private static int state = 1;

	public HomeTranHistoryClickListener(HomeTranHistoryAdapter homeTranHistoryAdapter, TranHistory tranHistory) {
		super();
		this.adapter = homeTranHistoryAdapter;
		this.history = tranHistory;
	}

	@Override
	public final void onClick(View view) {
		try {
			int current = slot;
			int both = current & 0x7D;
			// Built from the OR, XOR and AND of slot and 125, this works out to slot + 125. Slot
			// is never written in this class, so it stays 0, next is 125 and state becomes 125.
			int next = ((current ^ 0x7D | both) << 1) - ~-((current | 0x7D) & ~both) - 1;
			state = next % 128;
			// Both branches make the same onListItemSelected call with -1 and the history.
			if ((next % 2 == 0 ? 37 : 21) == 37) {
				this.adapter.getListener().onListItemSelected(-1, this.history);
				int quotient = 55 / 0;
				return;
			}

			this.adapter.getListener().onListItemSelected(-1, this.history);
		}
		catch (UnsupportedOperationException e) {
			throw e;
		}

	}
}
