/*
 * Sends each click to PayStatusFragment.dispatchClickSecond with the stored fragment. Static
 * cursor and index fields, shared by all instances, are updated in a chain: cursor gives index
 * before the dispatch, and index gives the next cursor after it.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class PayStatusClickSecondListener implements View.OnClickListener {
   public final PayStatusFragment fragment;
   private static int cursor = 1;
   private static int index;

   public PayStatusClickSecondListener(PayStatusFragment fragment) {
      try {
         this.fragment = fragment;
      } catch (ArrayStoreException e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      try {
         int current = cursor;
         int doubled = (current ^ 69 | current & 69) << 1;
         int negated = -(~current & 69 | current & ~69);
         // XOR plus the shifted carry adds doubled and negated, which comes to cursor + 69; from
         // cursor 1 index is 70, which is even, so the plain dispatch runs.
         int sum = (doubled ^ negated) + ((negated & doubled) << 1);
         index = sum % 128;
         // An odd counter ends in a NullPointerException after the click is handled.
         if (sum % 2 != 0) {
            PayStatusFragment.dispatchClickSecond(this.fragment, view);
            int length = ((Object[]) null).length;
         } else {
            PayStatusFragment.dispatchClickSecond(this.fragment, view);
         }

         int shifted = index + 64;
         // (shifted | -1) << 1 is -2, and subtracting ~shifted adds shifted + 1, so next is
         // shifted - 1: 70 + 64 - 1 = 133, which leaves cursor at 5, an odd value.
         int next = ((shifted | -1) << 1) - ~shifted;
         cursor = next % 128;
         // An even result ends in an ArithmeticException.
         if ((next % 2 == 0 ? 0 : 1) != 1) {
            int quotient = 94 / 0;
         }
      } catch (RuntimeException e) {
         throw e;
      }

   }
}
