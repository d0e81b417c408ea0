/*
 * Runs PayStatusFragment.dispatchRun for the stored fragment. It steps a static flag through a
 * static cursor, with +15 before the dispatch and +49 after it, both taken modulo 128, so the
 * state is shared across runs.
 */
package com.calbedor.insta_pay.fragments;

public final class PayStatusRunnable implements Runnable {
   public final PayStatusFragment fragment;
   private static int flag = 1;
   private static int cursor;

   public PayStatusRunnable(PayStatusFragment fragment) {
      try {
         this.fragment = fragment;
      } catch (NumberFormatException e) {
         throw e;
      }
   }

   @Override
   public final void run() {
      try {
         // With flag 1, value is 16, which is even, so dispatchRun runs in the else branch.
         int value = flag + 15;
         cursor = value % 128;
         // An odd counter ends in a NullPointerException after the run.
         if (value % 2 != 0) {
            PayStatusFragment.dispatchRun(this.fragment);
            ((PayStatusRunnable) null).hashCode();
         } else {
            PayStatusFragment.dispatchRun(this.fragment);
         }

         int current = cursor;
         int common = current & 49;
         // Twice the OR minus the XOR-like term adds 49 to cursor: 16 + 49 gives a flag of 65.
         int next = ((current ^ 49 | common) << 1) - ((current | 49) & ~common);
         flag = next % 128;
      } catch (Exception e) {
         throw e;
      }

   }
}
