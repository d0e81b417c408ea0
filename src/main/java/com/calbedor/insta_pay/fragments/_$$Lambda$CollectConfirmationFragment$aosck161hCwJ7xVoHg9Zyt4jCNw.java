/*
 * Runs CollectConfirmationFragment's static handler for this click listener with the captured
 * fragment and the view. It chooses between two branches by the parity of shared static counters.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$CollectConfirmationFragment$aosck161hCwJ7xVoHg9Zyt4jCNw implements View.OnClickListener {
   private static int cancelIndex = 1;
   private static int sideChannelIndex;
   public final CollectConfirmationFragment f$0;

   public _$$Lambda$CollectConfirmationFragment$aosck161hCwJ7xVoHg9Zyt4jCNw(CollectConfirmationFragment fragment) {
      super();

      try {
         this.f$0 = fragment;
      } catch (NumberFormatException e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      int side = sideChannelIndex;
      // (side & 0x22) + (side | 0x22) equals side + 34, so next is side + 33. sideChannelIndex
      // starts at 0, which gives 33; that is odd, so the else branch runs.
      int next = (side & 0x22) + (side | 0x22) - 1;
      cancelIndex = next % 128;

      if (next % 2 == 0) {
         CollectConfirmationFragment._lambda$aosck161hCwJ7xVoHg9Zyt4jCNw(this.f$0, view);
         // deliberately throws NullPointerException
         ((_$$Lambda$CollectConfirmationFragment$aosck161hCwJ7xVoHg9Zyt4jCNw) null).superHashCode();
      } else {
         CollectConfirmationFragment._lambda$aosck161hCwJ7xVoHg9Zyt4jCNw(this.f$0, view);
      }

      // cancelIndex is odd here, so after is even: 33 + 113 = 146, stored as 18, and the method
      // returns. That even value keeps the next click on the else branch as well.
      int after = cancelIndex + 113;
      sideChannelIndex = after % 128;
      if (after % 2 == 0) {
         return;
      }

      // deliberately throws ArithmeticException
      int trap = 53 / 0;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
