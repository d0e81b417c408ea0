/*
 * Forwards the clicked view and the captured BeneficiaryListFragment to a static
 * BeneficiaryListFragment handler, then updates a pair of static counters.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class BeneficiaryListClickListener implements View.OnClickListener {
   private static int sideChannelState = 1;
   private static int cancelState;
   public final BeneficiaryListFragment fragment;

   public BeneficiaryListClickListener(BeneficiaryListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Counter arithmetic around the delegated call
      int state = sideChannelState;
      // This expression equals state + 105, so the starting value 1 gives 106.
      int counter = ((state ^ 105 | state & 105) << 1) - (~state & 105 | state & ~105);
      cancelState = counter % 128;
      int parity = counter % 2;
      BeneficiaryListFragment target = this.fragment;
      BeneficiaryListFragment._lambda$5tMND2XM8iH7gvgsfM6Tq9gVu6M(target, view);
      int next = cancelState;
      // This is next + 107. An odd sideChannelState yields an even cancelState and then an odd
      // sum, so the state stays odd from call to call. For example, 106 + 107 = 213 is stored as
      // 85.
      int mixed = (next & 107) + (next | 107);
      sideChannelState = mixed % 128;
      // Throws a NullPointerException on even values
      if (mixed % 2 == 0) {
         ((BeneficiaryListClickListener) null).superHashCode();
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
