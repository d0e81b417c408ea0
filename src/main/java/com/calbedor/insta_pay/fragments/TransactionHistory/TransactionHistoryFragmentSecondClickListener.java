/*
 * Routes a click to TransactionHistoryFragment.handleSecondClick and, around the call, moves two
 * static counters that feed each other from one click to the next.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory;

import android.view.View;

public final class TransactionHistoryFragmentSecondClickListener implements View.OnClickListener {
	public final TransactionHistoryFragment fragment;
	private static int count;
	private static int state;

	static {
		TransactionHistoryFragmentSecondClickListener.state = 1;
	}

	public TransactionHistoryFragmentSecondClickListener(TransactionHistoryFragment transactionHistoryFragment) {
		super();
		this.fragment = transactionHistoryFragment;
	}

	@Override
	public final void onClick(View view) {
		try {
			// On the first click state is 1, so first is 122 and count is 122.
			int first = state + 122 - 1;
			count = first % 128;

			TransactionHistoryFragment.handleSecondClick(this.fragment, view);
			int current = count;
			int both = current & 37;
			// This is count + 37. After the first click it is 159, stored as 31 mod 128, and from
			// that the next click gives count 24 and state 61.
			int next = both + (current ^ 37 | both);
			state = next % 128;
		}
		catch (NullPointerException e) {
			throw e;
		}
	}
}
