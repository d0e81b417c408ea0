/*
 * Forwards a clicked view and the captured BeneficiaryListFragment to a static
 * BeneficiaryListFragment handler, with updates to two static counters that feed each other around
 * the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class BeneficiaryListItemClickListener implements View.OnClickListener {
   private static int sideChannelStateDefault;
   private static int notifyState = 1;
   public final BeneficiaryListFragment fragment;

   public BeneficiaryListItemClickListener(BeneficiaryListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Counter arithmetic around the delegated call
      int state = notifyState;
      int shifted = (state ^ 29 | state & 29) << 1;
      int negated = -(~state & 29 | state & ~29);
      // The parts sum to state + 29, so the starting notifyState of 1 gives 30.
      int counter = (shifted & negated) + (negated | shifted);
      sideChannelStateDefault = counter % 128;
      int parity = counter % 2;

      BeneficiaryListFragment target = this.fragment;
      BeneficiaryListFragment._lambda$u050IJzgYlClUDtF6K1dwz2xhNU(target, view);

      int next = sideChannelStateDefault;
      // This equals next + 5, so 30 becomes 35. An odd notifyState yields an even counter and then
      // an odd result, so the even check below is not met.
      int mixed = ((next ^ 5 | next & 5) << 1) - ~-(~next & 5 | next & ~5) - 1;
      notifyState = mixed % 128;

      // Throws a NullPointerException on even values
      if (mixed % 2 == 0) {
         int length = ((Object[]) null).length;
      }
   }
}
