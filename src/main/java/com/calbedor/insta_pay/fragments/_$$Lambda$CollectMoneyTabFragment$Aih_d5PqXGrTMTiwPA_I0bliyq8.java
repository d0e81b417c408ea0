/*
 * Forwards a date picked in a DatePickerDialog to CollectMoneyTabFragment's static handler,
 * together with the captured fragment. It writes a static counter before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class _$$Lambda$CollectMoneyTabFragment$Aih_d5PqXGrTMTiwPA_I0bliyq8 implements DatePickerDialog.OnDateSetListener {
   private static int cancelIndex;
   /**
    * Never assigned in this class, so it stays 1.
    */
   private static int sideChannelDefaultIndex = 1;
   public final CollectMoneyTabFragment f$0;

   public _$$Lambda$CollectMoneyTabFragment$Aih_d5PqXGrTMTiwPA_I0bliyq8(CollectMoneyTabFragment fragment) {
      super();

      try {
         this.f$0 = fragment;
      } catch (UnsupportedOperationException e) {
         throw e;
      }
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      int side = sideChannelDefaultIndex;
      // XOR plus the shifted AND is side + 0x37, which is 56 for the fixed value 1.
      int next = (side ^ 0x37) + ((side & 0x37) << 1);
      cancelIndex = next % 128;
      int parity = next % 2;

      CollectMoneyTabFragment._lambda$Aih_d5PqXGrTMTiwPA_I0bliyq8(this.f$0, picker, year, month, dayOfMonth);

      // Always 1 + 75 = 76, which is stored unchanged because it is below 128.
      int after = sideChannelDefaultIndex + 76 - 1;
      cancelIndex = after % 128;
      int afterParity = after % 2;
   }
}
