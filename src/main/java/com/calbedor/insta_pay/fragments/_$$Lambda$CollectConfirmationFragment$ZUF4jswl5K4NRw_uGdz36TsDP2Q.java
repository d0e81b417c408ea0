/*
 * Adapts a view click to CollectConfirmationFragment's static handler for this listener. It passes
 * the captured fragment and the clicked view, and steps two shared static counters whose parity
 * picks a branch.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$CollectConfirmationFragment$ZUF4jswl5K4NRw_uGdz36TsDP2Q implements View.OnClickListener {
   private static int cancelIndex;
   /**
    * Starts at 1 and is only rewritten with an odd value, because taking % 128 of a non-negative
    * sum keeps its parity.
    */
   private static int notifyIndex = 1;
   public final CollectConfirmationFragment f$0;

   public _$$Lambda$CollectConfirmationFragment$ZUF4jswl5K4NRw_uGdz36TsDP2Q(CollectConfirmationFragment fragment) {
      super();

      try {
         this.f$0 = fragment;
      } catch (NumberFormatException e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      int notify = notifyIndex;
      // The XOR term plus the shifted AND term is plain addition, so next is notify + 13. From the
      // starting value 1 this gives 14, which is even, so the first branch runs.
      int next = (notify & ~0xd | ~notify & 0xd) + ((notify & 0xd) << 1);
      cancelIndex = next % 128;

      if (next % 2 == 0) {
         CollectConfirmationFragment._lambda$ZUF4jswl5K4NRw_uGdz36TsDP2Q(this.f$0, view);
      } else {
         CollectConfirmationFragment._lambda$ZUF4jswl5K4NRw_uGdz36TsDP2Q(this.f$0, view);
         // deliberately throws ArithmeticException
         int trap = 55 / 0;
      }

      int cancel = cancelIndex;
      int mixed = cancel & ~0x23 | ~cancel & 0x23;
      int carry = -(-((cancel & 0x23) << 1));
      // mixed plus carry equals cancel + 35. cancel is even here (14 gives 49), so sum is odd and
      // the method returns early.
      int sum = ((mixed | carry) << 1) - (carry ^ mixed);
      notifyIndex = sum % 128;
      if (sum % 2 != 0) {
         return;
      }

      // deliberately throws NullPointerException
      int length = ((Object[]) null).length;
   }
}
