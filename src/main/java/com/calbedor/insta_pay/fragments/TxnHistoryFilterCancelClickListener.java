/*
 * Handles a click by passing the held fragment and the clicked view to
 * TxnHistoryFilterBSheetFragment.onCancelClicked, advancing two static counters shared by every
 * instance.
 */
package com.calbedor.insta_pay.fragments;

/**
 * Click listener that forwards clicks to
 * {@link TxnHistoryFilterBSheetFragment}.
 */
public final class TxnHistoryFilterCancelClickListener implements android.view.View.OnClickListener {
  private static int exitState;
 private static int entryState = 1;

  public final TxnHistoryFilterBSheetFragment viewBindingClass;

  public TxnHistoryFilterCancelClickListener(TxnHistoryFilterBSheetFragment viewBindingClass) {
    try {
      this.viewBindingClass = viewBindingClass;
    } catch (RuntimeException npe) {
      throw npe;
    }
  }

  @Override
  public final void onClick(android.view.View view) {
    try {
      // Rotating click counters; the branch that throws is never taken.
      int d = exitState + 59;
      entryState = d % 128;

      TxnHistoryFilterBSheetFragment.onCancelClicked(viewBindingClass, view);

      int h = entryState;
      // XOR plus shifted AND is h + 0x61 (97): from exitState 0, h is 59 and sum 156, stored as
      // 28.
      int sum = (h ^ 0x61) + ((h & 0x61) << 1);
      exitState = sum % 128;
      if (sum % 2 != 0) {
        ((TxnHistoryFilterCancelClickListener) null).hashCode();
      }
    } catch (Exception iae) {
        // Exceptions from the callback are rethrown unchanged and reach the view's caller.
        throw iae;
    } catch (Throwable throwable) {
      throw throwable;
    }
  }
}
