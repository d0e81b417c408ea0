/*
 * Serves as the skip action of the set-as-default dialog opened by the second listener. It
 * dismisses that dialog and reports code 210 with no payload to the owning fragment's listener, so
 * activation finishes without setting a default.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

import com.calbedor.insta_pay.helper.DialogUtil;

 public final class AccountActivationStatusThirdClickListener implements View.OnClickListener {
   private static int sideChannelCounter;
   private static int sideChannelDefaultCounter;

   static {
     sideChannelDefaultCounter = 1;
     sideChannelCounter = 0;
   }

   /**
    * Fragment whose listener receives the 210 event; it is set once in the constructor.
    */
   public  final AccountActivationStatusFragment owner;

    public AccountActivationStatusThirdClickListener(AccountActivationStatusFragment accountActivationStatusFragment) {
        super();
        this.owner = accountActivationStatusFragment;
   }

   @Override
   public  final void onClick(View view) {
     // sideChannelDefaultCounter stays 1, so temp2 is 1 + 21 = 22; being even, the else branch
     // always runs, and the skip is handled either way.
     int temp2 = (sideChannelDefaultCounter & 21) + (sideChannelDefaultCounter | 21);
     sideChannelCounter = temp2 % 128;
     if (temp2 % 2 != 0) {
       DialogUtil.dismissDialog();
       this.owner.getMListener().onFragmentUpdate(210, null);
       // throws NullPointerException
       int length = ((Object[]) null).length;
     } else {
       DialogUtil.dismissDialog();
       this.owner.getMListener().onFragmentUpdate(210, null);
     }
   }
 }
