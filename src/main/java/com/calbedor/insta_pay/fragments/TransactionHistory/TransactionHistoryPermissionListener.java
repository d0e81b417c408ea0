/*
 * Provides one shared IPermissionListener whose onPermissionGranted calls the static
 * TransactionHistoryFragment.handlePermissionGranted, so granting a permission needs no fragment
 * reference.
 */
package com.calbedor.insta_pay.fragments.TransactionHistory;

import com.calbedor.insta_pay.listener.IPermissionListener;

public final class TransactionHistoryPermissionListener implements IPermissionListener {
	private static int state = 1;

	/**
	 * The constructor is private, so only this class can create instances, and its static
	 * initializer creates this one once.
	 */
	public static final TransactionHistoryPermissionListener INSTANCE;

	private static int slot;

	static {
		try {
			TransactionHistoryPermissionListener listener = new TransactionHistoryPermissionListener();
			try {
				INSTANCE = listener;
				int current = state;
				// Twice the OR minus the XOR equals state + 91. With state at 1, next and slot are
				// 92, and since that is even the check below is false.
				int next = ((current | 0x5b) << 1) - (current ^ 0x5b);
				slot = next % 128;
				if ((next % 2 != 0 ? 47 : 35) != 35) {
					((TransactionHistoryPermissionListener) null).hashCode();
				}
			}
			catch (NumberFormatException e) {
				throw e;
			}
		} catch (Throwable e) {
			throw e;
		}
	}

	private TransactionHistoryPermissionListener() {
		super();
	}

	@Override
	public final void onPermissionGranted() {
		try {
			int current = state;
			// Let a be 41 XOR state and b twice their AND. Then the expression is 2·(a|b) − (a^b)
			// = a + b = state + 41. State stays 1 in this class, so next is 42 and slot is 42.
			int next = ((((0x29 ^ current) | (-(-((0x29 & current) << 1)))) << 1) - ((-(-((
				0x29 & current) << 1))) ^ (0x29 ^ current)));
			slot = next % 128;
			// An even next yields 8, which is not 17, so this branch calls handlePermissionGranted
			// and returns.
			if ((next % 2 != 0 ? 17 : 8) != 17) {
				TransactionHistoryFragment.handlePermissionGranted();
				return;
			}

			TransactionHistoryFragment.handlePermissionGranted();
			((TransactionHistoryPermissionListener) null).hashCode();
		}
		catch (IllegalArgumentException e) {
			throw e;
		}
	}
}
