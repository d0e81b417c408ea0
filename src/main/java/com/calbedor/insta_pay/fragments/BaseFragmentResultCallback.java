/*
 * Forwards an ActivityResult and the captured BaseFragment to a static BaseFragment handler on
 * every call. Two static counters feed each other from call to call.
 */
package com.calbedor.insta_pay.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class BaseFragmentResultCallback implements ActivityResultCallback {
   private static int cancelState = 1;
   private static int cancelAllState;
   public final BaseFragment fragment;

   public BaseFragmentResultCallback(BaseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Counter arithmetic around the delegated call
      int state = cancelAllState;
      int sum = (state ^ 66) + ((state & 66) << 1);
      // This line equals sum - 1, so the counter is cancelAllState + 65; the first call turns 0
      // into 65.
      int counter = ((sum | -1) << 1) - ~sum;
      cancelState = counter % 128;
      int parity = counter % 2;

      BaseFragment target = this.fragment;
      ActivityResult activityResult = (ActivityResult) result;
      BaseFragment._lambda$S7hVA__o1ugr9cNRCOAl5ttx5Ss(target, activityResult);

      int next = cancelState;
      int masked = next & 13;
      int combined = next ^ 13 | masked;
      // This equals cancelState + 13, so 65 becomes 78, which seeds the next call.
      int mixed = (masked & combined) + (combined | masked);
      cancelAllState = mixed % 128;
      int nextParity = mixed % 2;
   }
}
