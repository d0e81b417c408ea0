/*
 * Forwards each click to NotificationFragment.dispatchClickSecond with the stored fragment, and
 * sets a static counter before and after the dispatch. Both branches make the same dispatch, so
 * the parity test only decides what runs after it.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class NotificationClickSecondListener implements View.OnClickListener {
   public final NotificationFragment fragment;
   private static int defaultFlag = 1;
   private static int counter;

   public NotificationClickSecondListener(NotificationFragment fragment) {
      try {
         this.fragment = fragment;
      } catch (UnsupportedOperationException e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      try {
         int flag = defaultFlag;
         int shifted = (flag ^ 4) + ((flag & 4) << 1);
         // Since shifted | -1 is always -1, this subtracts one; with defaultFlag 1, shifted is 5
         // and value is 4, which is even, so the else branch runs.
         int value = (shifted & ~0) + (shifted | 0xffffffff);
         counter = value % 128;
         // An odd counter ends in an ArithmeticException after the click is handled.
         if (value % 2 != 0) {
            NotificationFragment.dispatchClickSecond(this.fragment, view);
            int quotient = 24 / 0;
         } else {
            NotificationFragment.dispatchClickSecond(this.fragment, view);
         }

         flag = defaultFlag;
         int common = flag & 0x47;
         int doubled = (flag ^ 0x47 | common) << 1;
         int negated = -((flag | 0x47) & ~common);
         // Twice the OR minus the XOR of flag and 0x47 equals their sum, so counter becomes
         // defaultFlag + 71, here 72.
         int next = ((doubled | negated) << 1) - (negated ^ doubled);
         counter = next % 128;
      } catch (NullPointerException e) {
         throw e;
      }

   }
}
