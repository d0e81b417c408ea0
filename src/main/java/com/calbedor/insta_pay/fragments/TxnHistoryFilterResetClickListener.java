/*
 * Handles a click by passing the held fragment and the clicked view to
 * TxnHistoryFilterBSheetFragment.onApplyClicked, setting a static state value shared by every
 * instance before and after that call.
 */
package com.calbedor.insta_pay.fragments;

/**
 * Click listener that forwards clicks to
 * {@link TxnHistoryFilterBSheetFragment}.
 */
public final class TxnHistoryFilterResetClickListener implements android.view.View.OnClickListener {
  private static int seed = 1;
 private static int state;

  public final TxnHistoryFilterBSheetFragment viewBindingClass;

  public TxnHistoryFilterResetClickListener(TxnHistoryFilterBSheetFragment viewBindingClass) {
    try {
      this.viewBindingClass = viewBindingClass;
    } catch (NullPointerException npe) {
      throw npe;
    }
  }

  @Override
  public final void onClick(android.view.View view) {
    try {
      // Rotating click counters; the branches that throw are never taken.
      int k = 0x52 ;
      // seed is never assigned, so d is 1 + 2 - 1 = 2 each time and the else branch runs.
      int d = seed+2-1;
      state =d%128;
      if (d%2 !=0 )
      {

        TxnHistoryFilterBSheetFragment.onApplyClicked(viewBindingClass, view);
        int length = ((Object[]) null).length;

      }else
      {
        TxnHistoryFilterBSheetFragment.onApplyClicked(viewBindingClass, view);

      }
      d=seed;
      // Equals d + k - 1, here 1 + 82 - 1 = 82, which is even.
      int productExCancelled =(d & k)+(d|k)-1;
      state=productExCancelled%128;
      if (productExCancelled%2!=0) {
        int quotient = 91 / 0;
      }
    } catch (ClassCastException iae) {
      throw iae;
    } catch (NumberFormatException throwable) {
      throw throwable;
    }
  }
}
