/*
 * Finishes account activation based on the isGi flag of the account in the fragment's transaction
 * data. A flag of "Y" reports code 210 to the listener at once. Otherwise a custom dialog shows
 * the default message for the account's IPA: set-as-default hands off to the fourth listener,
 * which validates the IPA, and skip hands off to the third, which reports 210.
 */
package com.calbedor.insta_pay.fragments;

import android.view.View;

import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.helper.DialogUtil;
import com.calbedor.oliveipn.transport.model.Account;

 public final class AccountActivationStatusSecondClickListener implements View.OnClickListener {
   private static int cancelAllCounter;
   private static int cancelCounter;

   static {
     cancelCounter = 1;
     cancelAllCounter = 0;
   }

   public  final AccountActivationStatusFragment owner;

    public AccountActivationStatusSecondClickListener(AccountActivationStatusFragment accountActivationStatusFragment) {
        super();
     this.owner = accountActivationStatusFragment;
   }

   @Override
   public  final void onClick(View view) {
     // cancelCounter starts at 1, so the first click stores 114 in cancelAllCounter.
     int temp = cancelCounter + 113;
     cancelAllCounter = temp % 128;
     // Only an isGi of exactly "Y" finishes straight away; any other value offers the
     // set-as-default dialog first.
     AccountActivationStatusFragment fragment = this.owner;
     Account account = fragment.getTransactionData().getAccount();
     if ("Y".equals(account.getIsGi())) {
       fragment.getMListener().onFragmentUpdate(210, null);
     } else {
       DialogUtil.customDialog(fragment.getmActivity(),
               fragment.getString(R.string.default_msg, account.getIpa()),
               fragment.getString(R.string.dialog_set_as_default),
               new AccountActivationStatusFourthClickListener(fragment),
               fragment.getString(R.string.skip),
               new AccountActivationStatusThirdClickListener(fragment));
     }
       // Since -~y is y + 1, this is (a & 49) + (a | 49), which is a + 49. From 114 that gives
       // 163, stored as 35. cancelCounter stays odd, so temp is even and temp2 is odd, and the
       // branch below is never entered.
       int temp2 = (cancelAllCounter & 49) - (~(cancelAllCounter | 49)) - 1;
       cancelCounter = temp2 % 128;
     if (temp2 % 2 == 0) {
         // throws NullPointerException
         int length = ((Object[]) null).length;
         }
   }
 }
