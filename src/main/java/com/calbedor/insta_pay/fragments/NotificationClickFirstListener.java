/*
 * Forwards each click to NotificationFragment.dispatchClickFirst with the fragment given at
 * construction. Around the dispatch it recomputes a static index from a static counter that every
 * instance shares, so the values carry across listeners and clicks.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class NotificationClickFirstListener implements View.OnClickListener {
   public final NotificationFragment fragment;
   private static int counter;
   private static int index = 1;


   public NotificationClickFirstListener(NotificationFragment fragment) {
      try {
         this.fragment = fragment;
      } catch (IllegalStateException e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      try {
         int current = counter;
         // XOR plus the doubled AND is the plain sum, so this step adds 91 to counter; with
         // counter at 0, index becomes 91.
         int difference = current & ~0x5b | ~current & 0x5b;
         int carry = (current & 0x5b) << 1;
         int sum = (difference ^ carry) + ((carry & difference) << 1);
         index = sum % 128;
         NotificationFragment.dispatchClickFirst(this.fragment, view);
         current = counter;
         int nextDifference = current ^ 0x6b;
         int nextCarry = (current & 0x6b) << 1;
         // The same sum, written as twice the OR minus the XOR, adds 107; from counter 0 it gives
         // 107, which is odd, so the branch below is skipped.
         int next = ((nextDifference | nextCarry) << 1) - (nextCarry ^ nextDifference);
         index = next % 128;
         // An even counter ends in a NullPointerException.
         if (next % 2 == 0) {
            ((NotificationClickFirstListener) null).hashCode();
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

   }

}
