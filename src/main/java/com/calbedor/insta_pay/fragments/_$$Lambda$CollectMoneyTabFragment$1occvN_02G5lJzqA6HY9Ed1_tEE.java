/*
 * Receives the chosen time from a TimePickerDialog and hands it to CollectMoneyTabFragment's
 * static handler. The two captured Calendar instances and the fragment are passed in field order,
 * and two shared counters are updated around the call.
 */
package com.calbedor.insta_pay.fragments;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public final class _$$Lambda$CollectMoneyTabFragment$1occvN_02G5lJzqA6HY9Ed1_tEE implements TimePickerDialog.OnTimeSetListener {
   private static int cancelIndex = 1;
   private static int notifyIndex;
   public final Calendar f$0;
   public final CollectMoneyTabFragment f$1;
   public final Calendar f$2;

   public _$$Lambda$CollectMoneyTabFragment$1occvN_02G5lJzqA6HY9Ed1_tEE(Calendar calendar, CollectMoneyTabFragment fragment, Calendar otherCalendar) {
      super();

      this.f$0 = calendar;
      this.f$1 = fragment;
      this.f$2 = otherCalendar;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      int cancel = cancelIndex;
      int shifted = cancel + 74;
      // (shifted | -1) is -1, so this is -2 - ~shifted, which equals shifted - 1. That makes next
      // cancel + 73, or 74 from the starting value 1.
      int next = ((shifted | 0xffffffff) << 1) - ~shifted;
      notifyIndex = next % 128;
      int parity = next % 2;

      CollectMoneyTabFragment._lambda$1occvN_02G5lJzqA6HY9Ed1_tEE(this.f$0, this.f$1, this.f$2, picker, hourOfDay, minute);

      int step = notifyIndex + 15 - 1;
      // step & ~0 is step, and step | 0xffffffff is -1, so after = notifyIndex + 13. notifyIndex
      // is even here (74 gives 87), so after is odd and the method returns.
      int after = (step & ~0) + (step | 0xffffffff);
      cancelIndex = after % 128;
      if (after % 2 != 0) {
         return;
      }

      // deliberately throws NullPointerException
      ((_$$Lambda$CollectMoneyTabFragment$1occvN_02G5lJzqA6HY9Ed1_tEE) null).superHashCode();
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
