package com.calbedor.insta_pay.fragments

import android.text.TextUtils
import android.view.View
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.TransactionData
import com.calbedor.oliveipn.transport.model.VerifyIpaResp

// This part of the PayStatusFragment class holds the resend-transaction setup,
// the IBAN account check, and the verify and failure response handlers.
class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult,
    IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {

    lateinit var remarks: OliveTextView

    lateinit var transactionData: TransactionData

    /**
     * Reads the lateinit transactionData, which must be set before this runs. Its fields are
     * copied onto the passed object, and that object is then cached for resend.
     */
    private fun initResend(isOnUs: String, mTransactionData: TransactionData) {
        var reasonForTransfer = ""
        var txnRemarks = ""
        if (!TextUtils.isEmpty(transactionData.remarks)) {
            // Remarks written as "reason - remarks" are split into both fields
            if (transactionData.remarks.contains(" - ")) {
                reasonForTransfer = transactionData.remarks.split(" - ")[0]
                // Only the first two pieces are kept, so "Rent - May - flat" gives the reason
                // "Rent" and the remarks "May".
                txnRemarks = transactionData.remarks.split(" - ")[1]
            } else {
                // Without the separator, the whole text becomes the reason and the remarks stay
                // empty.
                reasonForTransfer = transactionData.remarks
            }
        }
        mTransactionData.amount = transactionData.amount
        mTransactionData.payeeIPA = transactionData.payeeIPA
        mTransactionData.payeeName = transactionData.payeeName
        mTransactionData.account =
            IPNCache.getInstance().findAccount(transactionData.payerIPA)
        mTransactionData.payerIPA = transactionData.payerIPA
        mTransactionData.payerName = transactionData.payerName
        mTransactionData.reasonForTransfer = reasonForTransfer
        mTransactionData.isOnus = isOnUs
        mTransactionData.remarks = txnRemarks
        IPNCache.getInstance().setResendTxnData(mTransactionData)
        mListener!!.onFragmentInteraction(
            12,
            null
        )
    }

    private fun isAccountIbanTxn(payeeIPA: String): Boolean {
        // This suffix match is case-sensitive.
        return payeeIPA.endsWith("@account.ipn")
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // Responses of other request types do nothing here.
        if (request!!.requestType == 14) {
            DialogUtil.stopProgressDisplay()
            val verifyIpaResp = data!!.data as VerifyIpaResp
            initResend(
                verifyIpaResp.isOnus,
                TransactionData()
            )
        }
    }

    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // Progress stops on every failure. The message shows only when processFailureConditions
        // returns true or the type is 14, and data must then be non-null.
        if (processFailureConditions(request, data) || request.requestType == 14) {
            ToastUtil.toastShort(context, data!!.result)
        }
    }
}
