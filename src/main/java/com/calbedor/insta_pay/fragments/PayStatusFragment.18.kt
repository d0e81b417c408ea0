package com.calbedor.insta_pay.fragments

import android.view.View
import com.calbedor.insta_pay.adapter.RecipientConfirmationListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.PayerInfo
import com.calbedor.oliveipn.transport.model.SplitData
import com.calbedor.oliveipn.transport.model.VerifyIpa

class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult, IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {
    private val recipientList =arrayListOf<SplitData>()
    private fun updateAdapter() {
        val adapter = RecipientConfirmationListAdapter(requireActivity(), this,
                recipientList, true)
        recipientListAdapter = adapter
        this.payer_list.adapter = recipientListAdapter
        recipientListAdapter.notifyDataSetChanged()
    }

    // "Y" when the transaction's bank is the same bank as the payer's account, otherwise "N".
    private fun isOnUs(): String {
        var isOnUs = "Y"
        // The declared non-null Account type makes a payer IPA missing from the cache throw here
        // instead of comparing against a null bank id.
        val ac: Account = IPNCache.getInstance().findAccount(
                transactionData.payerIPA)
        val isOnUS = IPNCache.getInstance().findBankIdFromBankCode(
                transactionData.bankCode) == ac.bankId

        if (isOnUS) {
            isOnUs = "Y"
        } else {
            isOnUs = "N"
        }
        return isOnUs
    }

    private fun verifyPayeeIPA(payeeIpa: String) {
        // The payer's IPA, bank id and name all come from the cached account for the transaction's
        // payer IPA, so that account must already be cached before a payee is verified.
        val ac = IPNCache.getInstance().findAccount(transactionData.payerIPA)
        val info = PayerInfo()
        val request = VerifyIpa()
        request.payeeIpa = (payeeIpa)
        request.type = ("IPAInquiry")
        info.setPayerIpa(ac.ipa)
        info.setBankId(ac.getBankId())
        info.setName(ac.name)

        val db = DatabaseManager.getInstance()
        // The mobile number is read from the local database, not from the account.
        info.setMobileNumber(db.getStringForKey("mobile_number"))
        request.setPayerinfo(info)
        // The progress dialog is shown before the request is dispatched and is not closed in this
        // method.
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity)
                .passData(OliveRequest(13, 14, request))
    }
}
