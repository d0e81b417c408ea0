/*
 * Handles a click by passing the held fragment and the clicked view to
 * TxnHistoryFilterBSheetFragment.onDismissClicked; a static counter shared by every instance is
 * updated first.
 */
package com.calbedor.insta_pay.fragments;

/**
 * Click listener that forwards clicks to
 * {@link TxnHistoryFilterBSheetFragment}.
 */
public final class TxnHistoryFilterDismissClickListener implements android.view.View.OnClickListener {
  /**
   * Nothing in this class assigns seed, so it stays 1.
   */
  private static int seed = 1;
 private static int state;

  public final TxnHistoryFilterBSheetFragment viewBindingClass;

  public TxnHistoryFilterDismissClickListener(TxnHistoryFilterBSheetFragment viewBindingClass) {
    try {
      this.viewBindingClass = viewBindingClass;
    } catch (NullPointerException npe) {
      throw npe;
    }
  }

  @Override
  public final void onClick(android.view.View view) {
    try {
      // Rotating click counter; the branch that throws is never taken.
      int completion = 17;
      // Equals 17 + seed, which is 18 on every click, so state is always 18 and the else branch
      // runs.
      int d = (completion & seed) + (completion | seed);
      state=d%128;
      if (d%2 !=0 )
      {

        TxnHistoryFilterBSheetFragment.onDismissClicked(viewBindingClass, view);
        ((TxnHistoryFilterDismissClickListener) null).hashCode();

      }else
      {
        TxnHistoryFilterBSheetFragment.onDismissClicked(viewBindingClass, view);

      }
    } catch (IllegalArgumentException iae) {
      // Rethrows the caught exception unchanged to the view's caller.
      throw iae;
    } catch (IndexOutOfBoundsException throwable) {
      throw throwable;
    }
  }
}
