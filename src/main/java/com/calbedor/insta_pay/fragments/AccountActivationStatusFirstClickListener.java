/*
 * Dismisses the open dialog and sends event code 210, with a null argument, to the owning
 * fragment's listener.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

import com.calbedor.insta_pay.helper.DialogUtil;

 public final class AccountActivationStatusFirstClickListener implements View.OnClickListener {
   private static int cancelAllCounter;
   private static int cancelCounter;

   static {
     cancelCounter = 1;
     cancelAllCounter = 0;
   }

   public  final AccountActivationStatusFragment owner;

    public AccountActivationStatusFirstClickListener(AccountActivationStatusFragment accountActivationStatusFragment) {
        super();
        this.owner = accountActivationStatusFragment;
   }

   @Override
   public  final void onClick(View view) {
     // (x & 69) + (x | 69) is x + 69. cancelCounter is set to 1 and never written again, so temp2
     // is always 70, which is even, and the else branch is the one that runs.
     int temp2 = (cancelCounter & 69) + (cancelCounter | 69);
     cancelAllCounter = temp2 % 128;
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
