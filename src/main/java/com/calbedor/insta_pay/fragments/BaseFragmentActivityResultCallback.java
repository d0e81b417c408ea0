/*
 * Casts an activity result to ActivityResult and forwards it, with the BaseFragment captured at
 * construction, to a static BaseFragment handler. Both branches make the same forwarding call, and
 * a static counter only chooses between them.
 */
package com.calbedor.insta_pay.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class BaseFragmentActivityResultCallback implements ActivityResultCallback {
   /**
    * Only read in the shown code, so it stays 1 and every call computes a counter of 1 + 51 = 52.
    */
   private static int sideChannelState = 1;
   private static int sideChannelStateDefault;
   public final BaseFragment fragment;

   public BaseFragmentActivityResultCallback(BaseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Counter arithmetic around the delegated call
      int counter = sideChannelState + 51;
      sideChannelStateDefault = counter % 128;
      // With the counter at 52 the remainder is 0, so the else branch handles the result.
      if (counter % 2 != 0) {
         BaseFragment target = this.fragment;
         ActivityResult activityResult = (ActivityResult) result;
         BaseFragment._lambda$NS0jY28O__UNhMwGW6eMx0HlwjE(target, activityResult);
         // Throws a NullPointerException on this path
         ((BaseFragmentActivityResultCallback) null).superHashCode();
      } else {
         BaseFragment target = this.fragment;
         ActivityResult activityResult = (ActivityResult) result;
         BaseFragment._lambda$NS0jY28O__UNhMwGW6eMx0HlwjE(target, activityResult);
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
