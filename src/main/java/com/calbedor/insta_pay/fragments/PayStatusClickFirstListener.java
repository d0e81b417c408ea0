/*
 * Passes each click to PayStatusFragment.dispatchClickFirst with the stored fragment. It derives a
 * static index from a static counter, and then derives the next counter from that index, so each
 * click feeds the next one.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class PayStatusClickFirstListener implements View.OnClickListener {
   public final PayStatusFragment fragment;
   private static int counter;
   private static int index = 1;

   public PayStatusClickFirstListener(PayStatusFragment fragment) {
      try {
         this.fragment = fragment;
      } catch (NullPointerException e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      try {
         int current = counter;
         int common = current & 87;
         // AND plus OR equals the sum, so this is counter + 87; from 0 it is 87, which is odd, so
         // marker is 83.
         int sum = common + (current ^ 87 | common);
         index = sum % 128;
         int marker = sum % 2 == 0 ? 46 : 83;
         // An even counter ends in an ArithmeticException after the click is handled.
         if (marker != 46) {
            PayStatusFragment.dispatchClickFirst(this.fragment, view);
         } else {
            PayStatusFragment.dispatchClickFirst(this.fragment, view);
            int quotient = 43 / 0;
         }

         int last = index;
         // Twice the OR minus the XOR is index + 43; 87 + 43 = 130, and the modulo leaves counter
         // at 2, which keeps the next sum odd.
         int next = ((last | 43) << 1) - (last ^ 43);
         counter = next % 128;
      } catch (RuntimeException e) {
         throw e;
      }

   }

}
