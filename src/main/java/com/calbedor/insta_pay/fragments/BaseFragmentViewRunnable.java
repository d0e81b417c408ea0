/*
 * Runs a static BaseFragment handler on the view captured at construction, recomputing a static
 * counter before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class BaseFragmentViewRunnable implements Runnable {
   private static int cancelState;
   private static int cancelAllState = 1;
   public final View view;

   public BaseFragmentViewRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      // Counter arithmetic around the delegated call
      int state = cancelAllState;
      int masked = state & 87;
      // With cancelAllState at 1, which the shown code never writes, masked is 1 and the or-term
      // is 87, so the counter is 1 + 88 - 1 = 88.
      int counter = masked - ~-(-(state ^ 87 | masked)) - 1;
      cancelState = counter % 128;
      int parity = counter % 2;
      View target = this.view;
      BaseFragment._lambda$yqudsKm_1sb8ZIyZSnFqPbEGuL0(target);
      int next = cancelAllState;
      int xored = next ^ 15;
      int shifted = (next & 15 | xored) << 1;
      int negated = -xored;
      int mixed = (shifted & negated) + (shifted | negated);
      cancelState = mixed % 128;
      int nextParity = mixed % 2;
   }
}
