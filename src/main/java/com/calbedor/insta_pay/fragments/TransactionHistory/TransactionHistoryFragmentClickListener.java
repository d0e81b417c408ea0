/*
 * Routes a click to TransactionHistoryFragment.handleFirstClick for the fragment given at
 * construction, and updates the static slot counter before and after the call.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory;

import android.view.View;

public final class TransactionHistoryFragmentClickListener implements View.OnClickListener {
	public final TransactionHistoryFragment fragment;
	private static int slot = 1;
	private static int state;

	public TransactionHistoryFragmentClickListener(TransactionHistoryFragment transactionHistoryFragment) {
		super();
		this.fragment = transactionHistoryFragment;
	}

	@Override
	public final void onClick(View view) {
		try {
			int current = state;
			int doubled = (current | 0x3d) << 1;
			int negated = -(current ^ 0x3d);
			// The AND plus the OR of doubled and negated equals their sum, 2·(state|61) −
			// (state^61), which is state + 61. State starts at 0 and is not written here, so slot
			// gets 61.
			int next = (doubled & negated) + (negated | doubled);
			slot = next % 128;

			TransactionHistoryFragment.handleFirstClick(this.fragment, view);
			int updated = state;
			// The XOR plus the doubled AND gives state + 3, so slot ends at 3.
			int after = (updated ^ 3) + ((updated & 3) << 1);
			slot = after % 128;
		}
		catch (IndexOutOfBoundsException e) {
			throw e;
		}
	}
}
