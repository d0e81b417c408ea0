/*
 * Shows a payment held in the IPNCache transaction data for confirmation and takes it through
 * three round trips on ServiceUpdateListener: the fee enquiry sent when the view is created, the
 * PIN request sent by confirm(), and the pay or approve request sent when the secure library
 * answers. The fragment sets itself as the listener before it sends anything. Answers come back by
 * request type to onCommonLibResponse, onSuccessResponse and onFailureResponse. The fee answer
 * builds initiatePayCred, which confirm() needs, so the proceed button does nothing until fees
 * have arrived. The payment's outcome is written into the shared transaction data, which is put
 * back into the cache and handed to the status screen.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Amount
import com.calbedor.oliveipn.transport.model.BankFeesInqRequest
import com.calbedor.oliveipn.transport.model.BankFeesInqResponse
import com.calbedor.oliveipn.transport.model.Fees
import com.calbedor.oliveipn.transport.model.InitiatePayCred
import com.calbedor.oliveipn.transport.model.Payee
import com.calbedor.oliveipn.transport.model.TransactionData
import com.calbedor.oliveipn.transport.service.CommonLibService

/**
 * Confirms a payment (send, pay a received request, pay a scanned code): shows the fees from the
 * fee enquiry (15), takes the IPN PIN through the secure library (516, or 519 for a received
 * request) and pays (16, or approves with 19); the result goes to the status screen (13).
 */
class SendMoneyConfirmationFragment : BaseFragment(),
    ServiceUpdateListener.ServiceUpdateNotification {

    lateinit var mTitle: OliveTextView
    lateinit var receiver: OliveTextView
    lateinit var receiver_ipa: OliveTextView
    lateinit var sender_ipa: OliveTextView
    lateinit var senderAccount: OliveTextView
    lateinit var sender_avatar: ImageView
    lateinit var mAmount: OliveTextView
    lateinit var amount: OliveTextView
    lateinit var serviceFee: OliveTextView
    lateinit var reason: OliveTextView
    lateinit var more_details: OliveTextView
    lateinit var expand_details: LinearLayout
    lateinit var layout_reason: LinearLayout
    lateinit var back_arrow: ImageView
    lateinit var mGoBack: RelativeLayout
    lateinit var btn_proceed: RelativeLayout

    /**
     * The transaction being confirmed, taken from the cache in onCreateView. Its remarks, status,
     * status message, reference id and fee total are written here.
     */
    lateinit var mTransactionData: TransactionData
    /**
     * Built from the fee enquiry response. It stays null until then, and confirm() returns early
     * while it is null.
     */
    var initiatePayCred: InitiatePayCred? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_send_money_confirmation, container, false)
        // Set before verifyFeeEnq() sends the fee enquiry, so that the answer can come back to
        // this fragment.
        ServiceUpdateListener.getInstance(activity).setListener(this)

        // A resent payment comes from the status screen; it becomes the transaction in progress.
        val resend = IPNCache.getInstance().resendTxnData
        if (resend != null) {
            // Cleared so the resend data is taken only once. A later creation of this view uses
            // the cached transaction as it stands.
            IPNCache.getInstance().resendTxnData = null
            IPNCache.getInstance().transactionData = resend
        }
        mTransactionData = IPNCache.getInstance().transactionData

        mTitle = view.findViewById(R.id.title_text)
        receiver = view.findViewById(R.id.receiver)
        receiver_ipa = view.findViewById(R.id.receiver_ipa)
        sender_ipa = view.findViewById(R.id.sender_ipa)
        senderAccount = view.findViewById(R.id.sender_account)
        sender_avatar = view.findViewById(R.id.sender_avatar)
        mAmount = view.findViewById(R.id.total_amount)
        amount = view.findViewById(R.id.transfer_amount)
        serviceFee = view.findViewById(R.id.fee_amount)
        reason = view.findViewById(R.id.reason_text)
        more_details = view.findViewById(R.id.more_details)
        expand_details = view.findViewById(R.id.expand_details)
        layout_reason = view.findViewById(R.id.layout_reason)
        back_arrow = view.findViewById(R.id.back_arrow)
        mGoBack = view.findViewById(R.id.go_back)
        btn_proceed = view.findViewById(R.id.btn_confirm)

        back_arrow.setOnClickListener(FirstButtonClickListener(this))
        mGoBack.setOnClickListener(SecondButtonClickListener(this))
        more_details.setOnClickListener(ThirdButtonClickListener(this))
        btn_proceed.setOnClickListener(FourthButtonClickListener(this))
        // When isArabic is true, the back arrow image is swapped for the forward arrow.
        if (isArabic) back_arrow.setImageResource(R.drawable.ic_arrow_forward)

        sender_ipa.text = mTransactionData.payerIPA
        val account = mTransactionData.account
        if (account != null) {
            // Shows the account type, a dot separator and the last four characters of the masked
            // account number. The bank logo replaces the avatar only when the cache has one for
            // that bank id.
            senderAccount.text = account.accounttype + " " + getString(R.string.dot) +
                    Utils.getLastCharacters(4, account.maskedAccNo)
            val logo = IPNCache.getInstance().getImageFromBankId(account.bankId)
            if (logo != null) sender_avatar.setImageBitmap(logo)
        }
        // A payee name that is null or empty shows "NA".
        receiver.text = if (TextUtils.isEmpty(mTransactionData.payeeName)) "NA" else mTransactionData.payeeName
        receiver_ipa.text = mTransactionData.payeeIPA
        reason.text = mTransactionData.reasonForTransfer

        // The reason for transfer goes in front of the remarks: "Gift" and "Family" give
        // "Gift - Family"; empty remarks give "Gift". Remarks that already carry it are kept.
        if (!TextUtils.isEmpty(mTransactionData.reasonForTransfer) &&
            !TextUtils.equals(mTransactionData.remarks, mTransactionData.reasonForTransfer) &&
            mTransactionData.remarks?.startsWith(mTransactionData.reasonForTransfer + " - ") != true
        ) {
            // Running this again on remarks already built here changes nothing. With reason
            // "Gift", remarks of "Gift - Family" match the startsWith check, and remarks of "Gift"
            // match the equals check.
            if (TextUtils.isEmpty(mTransactionData.remarks)) {
                mTransactionData.remarks = mTransactionData.reasonForTransfer
            } else {
                mTransactionData.remarks = mTransactionData.reasonForTransfer + " - " + mTransactionData.remarks
            }
        }
        // The fee enquiry starts at once. Its answer fills the amounts and makes confirm() usable.
        verifyFeeEnq()
        return view
    }

    override fun onResume() {
        // A received request shows the request-to-pay title and a scanned code shows the scan
        // title. Every other mode shows send money.
        val title = when (mTransactionData.transactionMode) {
            TransactionData.MODE_COLLECT_PAY -> getString(R.string.request_to_pay)
            TransactionData.MODE_SCAN_PAY -> getString(R.string.scan_qr_code)
            else -> getString(R.string.send_money)
        }
        setScreenName(12, title)
        mTitle.text = title
        super.onResume()
        // The listener is set again on every resume, after super.onResume(), as it is in
        // onCreateView.
        ServiceUpdateListener.getInstance(activity).setListener(this)
    }

    /**
     * Sends the fee enquiry (15) for the chosen account, the entered amount in
     * TransportConstants.CURRENCY and the on-us flag. The progress dialog stays up until
     * onSuccessResponse or onFailureResponse stops it.
     */
    private fun verifyFeeEnq() {
        val feesInqRequest = BankFeesInqRequest()
        feesInqRequest.account = mTransactionData.account
        val amount = Amount()
        amount.setOrgValue(mTransactionData.amount)
        amount.setOrgCurr(TransportConstants.CURRENCY)
        feesInqRequest.amount = amount
        feesInqRequest.isOnus = mTransactionData.isOnus
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(12, 15, feesInqRequest))
    }

    /**
     * Shows or hides the extra details and the reason row together. The label and arrow switch to
     * match the new state.
     */
    private fun toggleDetails() {
        if (expand_details.visibility == View.VISIBLE) {
            more_details.text = getString(R.string.more_details)
            more_details.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            expand_details.visibility = View.GONE
            layout_reason.visibility = View.GONE
        } else {
            more_details.text = getString(R.string.hide_details)
            more_details.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0)
            expand_details.visibility = View.VISIBLE
            layout_reason.visibility = View.VISIBLE
        }
    }

    /**
     * Asks the secure library for the IPN PIN of the payment; it answers with the pay request
     * through onCommonLibResponse(16).
     */
    private fun confirm() {
        // canProceessButton can block the tap. Without fees from the enquiry there is nothing to
        // pay, so the tap also does nothing then.
        if (!canProceessButton(R.id.btn_confirm)) return
        val payCred = initiatePayCred ?: return
        val payee = Payee()
        payee.setIpa(mTransactionData.payeeIPA)
        if (!TextUtils.isEmpty(mTransactionData.payeeName)) {
            payee.setName(mTransactionData.payeeName)
        }
        // A scanned code pays a merchant; a send or a received request pays a consumer.
        payee.setType(if (mTransactionData.transactionMode == TransactionData.MODE_SCAN_PAY) "MERCHANT" else "CONSUMER")
        // The fee amounts set on payCred by the enquiry stay. These lines add the account, keys,
        // payee, on-us flag and remarks.
        payCred.setAccount(mTransactionData.account)
        payCred.setKeys(IPNCache.getInstance().listKeys)
        payCred.setPayee(payee)
        payCred.setIsOnus(mTransactionData.isOnus)
        payCred.setRemarks(mTransactionData.remarks)
        // A received request is paid under its own transaction id.
        if (TextUtils.isEmpty(mTransactionData.txnId)) {
            // A new transaction id is made only when the data carries none.
            payCred.setTxnId(OliveUtils.getTranid())
        } else {
            payCred.setTxnId(mTransactionData.txnId)
        }
        // A received request is approved (519, then 19); anything else is paid (516, then 16).
        val collect = mTransactionData.transactionMode == TransactionData.MODE_COLLECT_PAY
        payCred.setClMode(if (collect) CommonLibService.MODE_COLLECT_PAY_TXN else CommonLibService.MODE_INITIATE_TXN)
        DialogUtil.displayProgress(activity)
        // The progress dialog stays up while the library takes the PIN. onCommonLibResponse
        // decides what comes next.
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(12, if (collect) 519 else 516, payCred))
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        // For 16 or 19, the library's data is sent on unchanged under the same type, and its
        // result arrives in onSuccessResponse or onFailureResponse. Any other type only closes the
        // progress dialog.
        if (reqType == 16 || reqType == 19) {
            DialogUtil.displayProgress(activity)
            ServiceUpdateListener.getInstance(activity).passData(OliveRequest(12, reqType, data))
        } else {
            DialogUtil.stopProgressDisplay()
        }
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // request must not be null, since the !! throws otherwise. Request types other than 15, 16
        // and 19 are ignored here.
        when (request!!.requestType) {
            15 -> {
                DialogUtil.stopProgressDisplay()
                // A missing body leaves the screen without fees, so confirm() keeps returning
                // early.
                val response = data?.data as BankFeesInqResponse? ?: return
                val payCred = InitiatePayCred()
                // Any fee the response leaves out counts as zero and is not set on payCred.
                var transfer = 0.0
                var bankFee = 0.0
                var pspFee = 0.0
                var bearFee = 0.0
                if (response.amount != null) {
                    transfer = response.amount.orgValue.toDouble()
                    payCred.setAmount(response.amount)
                }
                if (response.bankFee != null) {
                    bankFee = response.bankFee.value.toDouble()
                    payCred.bankFee = response.bankFee
                }
                if (response.pspFee != null) {
                    pspFee = response.pspFee.value.toDouble()
                    payCred.pspFee = response.pspFee
                }
                if (response.bearFee != null) {
                    bearFee = response.bearFee.value.toDouble()
                    payCred.bearFee = response.bearFee
                }
                // Total = transfer + bank fee + PSP fee - fee borne by the bank, plus any tip.
                var total = transfer + bankFee + pspFee - bearFee
                // Charges are the same sum without the transfer. Example: a transfer of 1000, a
                // bank fee of 5, a PSP fee of 2 and a borne fee of 1 give a total of 1006 and
                // charges of 6. A tip of "10" makes them 1016 and 16.
                var charges = bankFee + pspFee - bearFee
                if (!TextUtils.isEmpty(mTransactionData.tipsAmount)) {
                    val tips = Fees()
                    tips.value = mTransactionData.tipsAmount
                    tips.curr = TransportConstants.CURRENCY
                    payCred.tipsFees = tips
                    total += mTransactionData.tipsAmount.toDouble()
                    charges += mTransactionData.tipsAmount.toDouble()
                }
                // The charges are kept on the transaction, and the details screen adds them to the
                // amount for its total.
                mTransactionData.totalFeeAmount = Utils.getformattedAmount(charges.toString())
                val totalText = Utils.formatCurrency(total.toString())
                payCred.setTotalAmount(totalText)
                // payCred is stored only after it is fully priced, so confirm() never sends a
                // request without its amounts.
                initiatePayCred = payCred
                serviceFee.text = Utils.formatCurrency(charges.toString()) + " " + TransportConstants.CURRENCY
                // The transfer line shows the entered amount as it was typed, while the fee and
                // total lines are formatted.
                amount.text = mTransactionData.amount + " " + TransportConstants.CURRENCY
                mAmount.text = totalText + " " + TransportConstants.CURRENCY
            }
            16, 19 -> {
                DialogUtil.stopProgressDisplay()
                mTransactionData.transactionStatus = TransactionData.STATUS_SUCCESS
                // The reference id is the text before the first "|".
                mTransactionData.referenceID = data!!.data.toString().split("|")[0]
                showStatus()
            }
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // processFailureConditions may handle the failure itself. When it returns true, nothing
        // else is done here.
        if (processFailureConditions(request!!, data)) return
        when (request.requestType) {
            15 -> {
                // Without fees the payment cannot go on, so the message is shown and the screen
                // goes back.
                DialogUtil.showToast(activity, data?.result)
                requireActivity().onBackPressed()
            }
            16, 19 -> {
                // "91" is a timeout (pending at the bank); "00001" keeps its code for the status
                // screen; any other code is a failure with the server's message.
                if (data!!.code == "91") {
                    mTransactionData.transactionStatus = TransactionData.STATUS_TIMEOUT
                    mTransactionData.statusMsg = data.result
                } else {
                    mTransactionData.transactionStatus = TransactionData.STATUS_FAILURE
                    mTransactionData.statusMsg = if (data.code == "00001") data.code else data.result
                }
                // On failure the reference id is the whole data string, not split at "|".
                if (data.data != null) {
                    mTransactionData.referenceID = data.data.toString()
                }
                showStatus()
            }
        }
    }

    private fun showStatus() {
        // The transaction is put in the cache before the status screen opens, so that screen reads
        // the final status, message and reference id from it.
        IPNCache.getInstance().transactionData = mTransactionData
        mListener?.onFragmentInteraction(13, null)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SendMoneyConfirmationFragment {
            return SendMoneyConfirmationFragment()
        }

        /**
         * The back arrow and the go-back button both leave the screen the same way.
         */
        @JvmStatic
        fun onFirstButtonClick(fragment: SendMoneyConfirmationFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        @JvmStatic
        fun onSecondButtonClick(fragment: SendMoneyConfirmationFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        @JvmStatic
        fun onThirdButtonClick(fragment: SendMoneyConfirmationFragment, view: View) {
            fragment.toggleDetails()
        }

        /**
         * The confirm button. See confirm() for the cases where a tap does nothing.
         */
        @JvmStatic
        fun onFourthButtonClick(fragment: SendMoneyConfirmationFragment, view: View) {
            fragment.confirm()
        }
    }
}
