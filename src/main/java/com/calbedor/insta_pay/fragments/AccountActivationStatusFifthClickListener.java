/*
 * Closes the open dialog and reports event code 210, with a null payload, to the owning fragment's
 * listener. Two static counters are updated before and after that work but never change what a
 * click does.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

import com.calbedor.insta_pay.helper.DialogUtil;

 public final class AccountActivationStatusFifthClickListener implements View.OnClickListener {
   private static int cancelAllCounter;
   private static int sideChannelCounter;

   static {
       cancelAllCounter = 1;
     sideChannelCounter = 0;
   }

   public  final AccountActivationStatusFragment owner;

    public AccountActivationStatusFifthClickListener(AccountActivationStatusFragment accountActivationStatusFragment) {
        super();
       this.owner = accountActivationStatusFragment;
   }

   @Override
   public  final void onClick(View view) {
       // (x & 69) + (x | 69) equals x + 69, so from the initial 1 the first click stores 70 here
       // and then (70 + 35) % 128 = 105 back in cancelAllCounter.
       int temp = (cancelAllCounter & 69) + (cancelAllCounter | 69);
       sideChannelCounter = temp % 128;
       DialogUtil.dismissDialog();
       this.owner.getMListener().onFragmentUpdate(210, null);
       int temp2 = sideChannelCounter;
       int result = (temp2 & 35) + (temp2 | 35);
       cancelAllCounter = result % 128;
       }
 }
