/*
 * Dismisses the open dialog and asks the owning fragment to validate the IPA of the account in its
 * transaction data. The second listener wires it in as the set-as-default action of its dialog.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

import com.calbedor.insta_pay.helper.DialogUtil;

 public final class AccountActivationStatusFourthClickListener implements View.OnClickListener {
   private static int sideChannelCounter;
   private static int cancelCounter;

   static {
     cancelCounter = 1;
     sideChannelCounter = 0;
   }

   public  final AccountActivationStatusFragment owner;

    public AccountActivationStatusFourthClickListener(AccountActivationStatusFragment accountActivationStatusFragment) {
        super();
       this.owner = accountActivationStatusFragment;
   }

   @Override
   public  final void onClick(View view) {
       int temp = (cancelCounter & 49) + (cancelCounter | 49);
       sideChannelCounter = temp % 128;
       DialogUtil.dismissDialog();
       // The IPA is read from the fragment's transaction data at click time, so this chain needs
       // that data and its account to be present.
       this.owner.validateIPA(this.owner.getTransactionData().getAccount().getIpa());
       // (x ^ 37) | (x & 37) equals x | 37. With cancelCounter at 1 this gives 37 << 1 = 74, and
       // 74 - 36 = 38 is stored.
       int temp2 = ((cancelCounter ^ 37) | (cancelCounter & 37)) << 1;
     sideChannelCounter = (temp2 - (cancelCounter ^ 37)) % 128;
   }
 }
