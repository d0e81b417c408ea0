/*
 * Click handler shared through one static instance, which is built in the static initializer
 * behind a private constructor. A click only dismisses the open dialog. The static counters change
 * on each click without affecting the dismissal.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

import com.calbedor.insta_pay.helper.DialogUtil;

 public final class AccountActivationStatusSingletonClickListener implements View.OnClickListener {
   private static int cancelAllCounter;
  private static int notifyCounter;
   public static final AccountActivationStatusSingletonClickListener INSTANCE;

   static {
     notifyCounter = 1;
     cancelAllCounter = 0;
     INSTANCE = new AccountActivationStatusSingletonClickListener();
     // notifyCounter is 1 here, so temp is 1 + 99 = 100. Being even, the branch below is not
     // entered while the class initializes.
     int temp = (notifyCounter & 99) + (notifyCounter | 99);
       cancelAllCounter = temp % 128;
     if (temp % 2 != 0) {
       // throws NullPointerException
       ((AccountActivationStatusSingletonClickListener) null).superHashCode();
     }
   }

   @Override
   public  final void onClick(View it) {
     int temp2 = (cancelAllCounter & 79) + (cancelAllCounter | 79);
       notifyCounter = temp2 % 128;
     DialogUtil.dismissDialog();
     int temp3 = cancelAllCounter + 96 - 1;
       notifyCounter = temp3 % 128;
   }

   private AccountActivationStatusSingletonClickListener() {
   }

   private  int superHashCode() {
         return super.hashCode();
   }
 }
