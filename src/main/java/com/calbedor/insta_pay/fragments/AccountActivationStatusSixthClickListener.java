/*
 * Dismisses the open dialog and asks the owning fragment to validate the IPA of the account held
 * in its transaction data. This is the same action the fourth listener performs.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

import com.calbedor.insta_pay.helper.DialogUtil;

 public final class AccountActivationStatusSixthClickListener implements View.OnClickListener {
   private static int sideChannelCounter;
   private static int cancelAllCounter;

   static {
     cancelAllCounter = 1;
     sideChannelCounter = 0;
   }

   public  final AccountActivationStatusFragment owner;

    public AccountActivationStatusSixthClickListener(AccountActivationStatusFragment accountActivationStatusFragment) {
        super();
        this.owner = accountActivationStatusFragment;
   }

   @Override
   public  final void onClick(View view) {
       // (x & 123) + (x | 123) is x + 123. From the initial 1, the first click stores 124 here and
       // then (124 + 71) % 128 = 67 in cancelAllCounter.
       int temp = (cancelAllCounter & 123) + (cancelAllCounter | 123);
       sideChannelCounter = temp % 128;
       DialogUtil.dismissDialog();
       this.owner.validateIPA(this.owner.getTransactionData().getAccount().getIpa());
       cancelAllCounter = ((sideChannelCounter & 71) + (sideChannelCounter | 71)) % 128;
   }
}
