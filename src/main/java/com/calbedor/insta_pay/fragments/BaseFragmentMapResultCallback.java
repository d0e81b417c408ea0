/*
 * Casts an activity result to a Map and forwards it, with the captured BaseFragment, to a static
 * BaseFragment handler; both branches make the same call. Static counters are recomputed before
 * and after the forward.
 */
package com.calbedor.insta_pay.fragments;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class BaseFragmentMapResultCallback implements ActivityResultCallback {
   private static int sideChannelStateDefault;
   private static int notifyState = 1;
   public final BaseFragment fragment;

   public BaseFragmentMapResultCallback(BaseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Counter arithmetic around the delegated call
      int state = notifyState;
      // The xor plus the shifted carry bits equals state + 74. With notifyState at 1, which the
      // shown code never writes, the counter is 74, so the even branch forwards the result.
      int counter = (state ^ 74) + ((state & 74) << 1) - 1;
      sideChannelStateDefault = counter % 128;
      if (counter % 2 != 0) {
         BaseFragment target = this.fragment;
         Map resultMap = (Map) result;
         BaseFragment._lambda$GkPQhwKYm1m1nu7nMF1zuY3W63g(target, resultMap);
         // Throws an ArithmeticException on this path
         int failure = 24 / 0;
      } else {
         BaseFragment target = this.fragment;
         Map resultMap = (Map) result;
         BaseFragment._lambda$GkPQhwKYm1m1nu7nMF1zuY3W63g(target, resultMap);
      }

      int next = notifyState;
      // This is again an addition: 1 + 97 = 98, which replaces the value stored before the
      // forward.
      int mixed = (next ^ 97) + ((next & 97) << 1);
      sideChannelStateDefault = mixed % 128;
      int parity = mixed % 2;
   }
}
