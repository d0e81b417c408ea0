/*
 * Passes each click to PendingDetailsFragment.dispatchClick with the stored fragment. Before the
 * dispatch it sets a static counter from a static index, and the parity of that counter chooses
 * the branch.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class PendingDetailsClickListener implements View.OnClickListener {
   public final PendingDetailsFragment fragment;
   private static int counter = 1;
   private static int index;

   public PendingDetailsClickListener(PendingDetailsFragment fragment) {
      try {
         this.fragment = fragment;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      try {
         int current = index;
         int common = current & 37;
         // The double negation cancels, leaving (index ^ 37) | common, which equals index | 37.
         int combined = -(-(current ^ 37 | common));
         // AND plus OR equals the sum, so counter is index + 37; from 0 this is 37, which is odd,
         // so marker is 7 and the plain dispatch runs.
         int sum = (common & combined) + (combined | common);
         counter = sum % 128;
         int marker = sum % 2 == 0 ? 30 : 7;
         // An even counter ends in a NullPointerException after the click is handled.
         if (marker == 30) {
            PendingDetailsFragment.dispatchClick(this.fragment, view);
            ((PendingDetailsClickListener) null).hashCode();
         } else {
            PendingDetailsFragment.dispatchClick(this.fragment, view);
         }
      } catch (RuntimeException e) {
         throw e;
      }
   }
}
