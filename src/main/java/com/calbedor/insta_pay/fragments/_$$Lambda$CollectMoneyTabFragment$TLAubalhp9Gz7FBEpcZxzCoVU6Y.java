/*
 * Passes a checked-state change to CollectMoneyTabFragment's static handler, together with the
 * captured fragment. It updates one static counter before and after the call.
 */
package com.calbedor.insta_pay.fragments;

import android.widget.CompoundButton;

public final class _$$Lambda$CollectMoneyTabFragment$TLAubalhp9Gz7FBEpcZxzCoVU6Y implements CompoundButton.OnCheckedChangeListener {
   private static int cancelIndex;
   private static int notifyIndex = 1;
   public final CollectMoneyTabFragment f$0;

   public _$$Lambda$CollectMoneyTabFragment$TLAubalhp9Gz7FBEpcZxzCoVU6Y(CollectMoneyTabFragment fragment) {
      super();

      try {
         this.f$0 = fragment;
      } catch (IndexOutOfBoundsException e) {
         throw e;
      }
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      int notify = notifyIndex;
      // Doubled OR minus XOR equals notify + 125. notifyIndex is never written in this class, so
      // the result is always 126.
      int next = ((notify | 0x7d) << 1) - (notify ^ 0x7d);
      cancelIndex = next % 128;
      int parity = next % 2;

      CollectMoneyTabFragment._lambda$TLAubalhp9Gz7FBEpcZxzCoVU6Y(this.f$0, button, isChecked);

      int current = notifyIndex;
      int common = current & 0x27;
      // common + (XOR | common) equals current + 0x27, here 1 + 39 = 40.
      int sum = common + (current ^ 0x27 | common);
      cancelIndex = sum % 128;
      int sumParity = sum % 2;
   }
}
