/*
 * Handles a click by passing the clicked view and the captured BaseFragment to a static
 * BaseFragment handler, updating static counters before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class BaseFragmentClickListener implements View.OnClickListener {
   private static int sideChannelState;
   private static int cancelAllState = 1;
   public final BaseFragment fragment;

   public BaseFragmentClickListener(BaseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Counter arithmetic around the delegated call
      int counter = cancelAllState + 104 - 1;

      int next;
      try {
         sideChannelState = counter % 128;
         int parity = counter % 2;
         BaseFragment target = this.fragment;
         BaseFragment._lambda$2tyGG1CyWw2J5N9BY_tDH_62KzI(target, view);
         int state = cancelAllState;
         // This expression equals state + 20. Since cancelAllState stays 1 in the shown code, it
         // gives 21, and the next line adds -1 to reach 20.
         int mixed = ((state | 20) << 1) - (state ^ 20);
         next = (mixed & ~0) + (mixed | -1);
         sideChannelState = next % 128;
      } catch (Exception e) {
         throw e;
      }

      // Throws an ArithmeticException on odd values
      if (next % 2 != 0) {
         int failure = 8 / 0;
      }
   }
}
