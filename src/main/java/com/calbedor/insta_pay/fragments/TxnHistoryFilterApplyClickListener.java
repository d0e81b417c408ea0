/*
 * Handles a click by passing the held fragment and the clicked view to
 * TxnHistoryFilterBSheetFragment.onResetClicked. Two static counters, shared by every instance,
 * are advanced around that call on each click.
 */
package com.calbedor.insta_pay.fragments;

import java.util.Objects;

/**
 * Click listener that forwards clicks to
 * {@link TxnHistoryFilterBSheetFragment}.
 */
public final class TxnHistoryFilterApplyClickListener implements android.view.View.OnClickListener {
  private static int entryState = 1;
 private static int exitState;

  public final TxnHistoryFilterBSheetFragment viewBindingClass;

  public TxnHistoryFilterApplyClickListener(TxnHistoryFilterBSheetFragment viewBindingClass) {
    try {
      this.viewBindingClass = viewBindingClass;
    } catch (NullPointerException npe) {
      throw npe;
    }
  }

  @Override
  public final void onClick(android.view.View view) {
    try {
      // Rotating click counters; the branch that throws is never taken.
      int Home  = 27 ;
      int c = 55 ;
      // (a & b) + (a | b) equals a + b, so d is 27 + exitState: 27 on the first click, then 109
      // once exitState holds 82.
      int d = (Home & exitState)+(Home | exitState);
      entryState=d%128;
      if (d%2==0){TxnHistoryFilterBSheetFragment.onResetClicked(viewBindingClass, view);
        String y = null;
        Objects.requireNonNull(y);
      }else {TxnHistoryFilterBSheetFragment.onResetClicked(viewBindingClass, view);
      }
      // Adds 55 to entryState the same way, so an entryState of 27 gives 82.
      d = (c ^ entryState) + ((c & entryState) << 1);
      exitState=d%128;
    } catch (IllegalArgumentException iae) {
      throw iae;
    } catch (Throwable throwable) {
      throw throwable;
    }
  }
}
