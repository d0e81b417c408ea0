/*
 * Passes a click to CollectConfirmationFragment's static handler for this listener, along with the
 * captured fragment. Before the call it derives a counter whose parity selects the path.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$CollectConfirmationFragment$gvp8gley7Vq2ai2FqNkU_hXuCzA implements View.OnClickListener {
   /**
    * Never assigned in this class, so it stays 0.
    */
   private static int sideChannelDefaultIndex;
   private static int sideChannelIndex = 1;
   public final CollectConfirmationFragment f$0;

   public _$$Lambda$CollectConfirmationFragment$gvp8gley7Vq2ai2FqNkU_hXuCzA(CollectConfirmationFragment fragment) {
      super();

      try {
         this.f$0 = fragment;
      } catch (ClassCastException e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      int side = sideChannelDefaultIndex;
      // XOR plus the shifted AND adds 0x7c, so next is side + 123. With side fixed at 0 this is
      // always 123, which is odd, so control skips to the single call at the end.
      int next = (side ^ 0x7c) + ((side & 0x7c) << 1) - 1;
      sideChannelIndex = next % 128;

      if (next % 2 == 0) {
         CollectConfirmationFragment._lambda$gvp8gley7Vq2ai2FqNkU_hXuCzA(this.f$0, view);
         // deliberately throws NullPointerException
         ((_$$Lambda$CollectConfirmationFragment$gvp8gley7Vq2ai2FqNkU_hXuCzA) null).superHashCode();
         return;
      }

      CollectConfirmationFragment._lambda$gvp8gley7Vq2ai2FqNkU_hXuCzA(this.f$0, view);
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
