/*
 * Sends each click to PayStatusFragment.dispatchClickZero with the stored fragment, setting a
 * static cursor from a static flag both before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class PayStatusClickZeroListener implements View.OnClickListener {
   public final PayStatusFragment fragment;
   private static int flag;
   private static int cursor = 1;

   public PayStatusClickZeroListener(PayStatusFragment fragment) {
      try {
         this.fragment = fragment;
      } catch (IndexOutOfBoundsException e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      try {
         int current = flag;
         int doubled = (current | 109) << 1;
         int negated = -(current ^ 109);
         // Adding twice the OR to the negated XOR gives flag + 109; with flag 0 cursor is 109.
         int sum = (doubled ^ negated) + ((negated & doubled) << 1);
         cursor = sum % 128;
         PayStatusFragment.dispatchClickZero(this.fragment, view);
         current = flag;
         // AND plus OR of flag and 8 is flag + 8, and minus one makes flag + 7, so cursor ends at
         // 7 when flag is 0.
         int next = (current & 8) + (current | 8) + 0 - 1;
         cursor = next % 128;
      } catch (NullPointerException e) {
         throw e;
      }

   }
}
