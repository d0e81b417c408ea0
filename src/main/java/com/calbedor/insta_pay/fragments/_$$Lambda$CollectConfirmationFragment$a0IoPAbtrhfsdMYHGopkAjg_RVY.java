/*
 * Forwards a view click to CollectConfirmationFragment's static handler for this listener,
 * together with the captured fragment. It updates a static counter before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

public final class _$$Lambda$CollectConfirmationFragment$a0IoPAbtrhfsdMYHGopkAjg_RVY implements View.OnClickListener {
   /**
    * Only read in this class, so it stays at 1.
    */
   private static int notifyIndex = 1;
   private static int sideChannelIndex;
   public final CollectConfirmationFragment f$0;

   public _$$Lambda$CollectConfirmationFragment$a0IoPAbtrhfsdMYHGopkAjg_RVY(CollectConfirmationFragment fragment) {
      super();

      try {
         this.f$0 = fragment;
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   @Override
   public final void onClick(View view) {
      int notify = notifyIndex;
      int mixed = notify & ~0x3f | ~notify & 0x3f;
      int carry = -(-((notify & 0x3f) << 1));
      // XOR plus the shifted AND is ordinary addition, so sum is notify + 63. For the starting
      // value 1 that is 64.
      int sum = (mixed ^ carry) + ((carry & mixed) << 1);
      sideChannelIndex = sum % 128;
      int parity = sum % 2;

      CollectConfirmationFragment._lambda$a0IoPAbtrhfsdMYHGopkAjg_RVY(this.f$0, view);

      // notifyIndex is fixed at 1, so next is always 74 and the odd branch below is not entered.
      int next = notifyIndex + 74 - 1;
      sideChannelIndex = next % 128;
      if (next % 2 != 0) {
         // deliberately throws NullPointerException
         ((_$$Lambda$CollectConfirmationFragment$a0IoPAbtrhfsdMYHGopkAjg_RVY) null).superHashCode();
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
