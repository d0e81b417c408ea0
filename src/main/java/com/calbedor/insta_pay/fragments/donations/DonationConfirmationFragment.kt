/*
 * Shows the confirmation screen for a donation and runs its two network steps through
 * ServiceUpdateListener. When the view is created, the fragment reads the shared TransactionData
 * from IPNCache, fills the sender, recipient and remarks views, and sends a fees inquiry at once.
 * The success handler for that inquiry builds the InitiatePayCred and shows the fee breakdown.
 * Pressing confirm completes that InitiatePayCred and sends it. A later type 16 result, success or
 * failure, records status and reference on the TransactionData, stores it back in IPNCache and
 * raises listener interaction 47, so confirm depends on the fee inquiry having succeeded first.
 */
package com.calbedor.insta_pay.fragments.donations

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.Amount
import com.calbedor.oliveipn.transport.model.BankFeesInqRequest
import com.calbedor.oliveipn.transport.model.BankFeesInqResponse
import com.calbedor.oliveipn.transport.model.Fees
import com.calbedor.oliveipn.transport.model.InitiatePayCred
import com.calbedor.oliveipn.transport.model.Payee
import com.calbedor.oliveipn.transport.model.TransactionData

/**
 * The click and list-item interfaces are implemented with empty bodies; the screen's behaviour
 * comes from the ServiceUpdateNotification callbacks and the click lambdas set in onCreateView.
 */
class DonationConfirmationFragment : BaseFragment(), View.OnClickListener,
        OnFragmentListItemSelectListener,
        ServiceUpdateListener.ServiceUpdateNotification {

    lateinit var walletLabel: OliveTextView
    lateinit var receiver: OliveTextView
    lateinit var sender_ipa: OliveTextView
    lateinit var senderAccount: OliveTextView
    lateinit var mAmount: OliveTextView
    lateinit var mTitle: OliveTextView
    lateinit var more_details: OliveTextView
    lateinit var layout_reason: LinearLayout
    lateinit var expand_details: LinearLayout
    lateinit var back_arrow: ImageView
    lateinit var mGoBack: RelativeLayout
    lateinit var go_back: ImageView
    lateinit var sender_avatar: ImageView
    lateinit var recipient_avatar: ImageView
    lateinit var btn_proceed: RelativeLayout
    lateinit var amount: OliveTextView
    lateinit var serviceFee: OliveTextView
    lateinit var totalAmount: OliveTextView

    /**
     * Taken from IPNCache in onCreateView, changed in place (remarks, fee total, status,
     * reference) and written back to IPNCache before interaction 47 is raised.
     */
    lateinit var mTransactionData: TransactionData
    /**
     * Assigned only in the type 15 success handler, which sets amount, fees, tips and total; the
     * confirm lambda then adds account, keys, payee, remarks and transaction id.
     */
    lateinit var initiatePayCred: InitiatePayCred
    /**
     * Rebuilt on every verifyFeeEnq call from the transaction's account, amount and on-us flag.
     */
    lateinit var mFeesInqRequest: BankFeesInqRequest
    /**
     * Kept on the fragment instance, not the view, so it survives onCreateView running again and
     * the remarks are rebuilt from the same base each time.
     */
    private var mOriginalRemarks: String? = null

    companion object {
        private var mAccount: Account? = null

        /**
         * Takes no arguments; all input for the screen comes from IPNCache when the view is
         * created.
         */
        @JvmStatic
        fun newInstance(
        ) =
                DonationConfirmationFragment().apply {
                }
    }

    override fun onResume() {

        // Runs after onCreateView, so in collect-pay and scan-pay modes this title replaces the
        // payee name set there, and in any other mode the payee name stays as the title.
        if (mTransactionData.getTransactionMode() == TransactionData.MODE_COLLECT_PAY) {
            setScreenName(12, getString(R.string.request_to_pay))
            mTitle.setText(getResources().getString(R.string.request_to_pay))
        } else if (mTransactionData.getTransactionMode() == TransactionData.MODE_SCAN_PAY) {
            setScreenName(12, getString(R.string.scan_qr_code))
            mTitle.setText(getResources().getString(R.string.scan_qr_code))
        } else {
            setScreenName(12, getString(R.string.send_money))
        }

        super.onResume()
        // Registering again on each resume points the listener back at this fragment whenever it
        // becomes active.
        ServiceUpdateListener.getInstance(activity).setListener(this)
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_donation_confirmation, container, false)
        (activity as MainActivity).hideBottomBar()
        // Registers before verifyFeeEnq sends its request below, so the fee result comes to this
        // fragment's callbacks.
        ServiceUpdateListener.getInstance(activity).setListener(this)

        mTransactionData = IPNCache.getInstance().getTransactionData()

        // The fee inquiry goes out before the views are looked up, and its success handler writes
        // to the view fields assigned below.
        verifyFeeEnq()

        // Init Views
        layout_reason = view.findViewById<LinearLayout>(R.id.layout_reason)
        walletLabel = view.findViewById<OliveTextView>(R.id.tv_wallet_label)
        receiver = view.findViewById<OliveTextView>(R.id.receiver)
        sender_ipa = view.findViewById<OliveTextView>(R.id.sender_ipa)
        senderAccount = view.findViewById<OliveTextView>(R.id.sender_account)
        mAmount = view.findViewById<OliveTextView>(R.id.total_amount)
        mTitle = view.findViewById<OliveTextView>(R.id.title_text)
        more_details = view.findViewById<OliveTextView>(R.id.more_details)
        expand_details = view.findViewById<LinearLayout>(R.id.expand_details)
        back_arrow = view.findViewById<ImageView>(R.id.back_arrow)
        mGoBack = view.findViewById<RelativeLayout>(R.id.go_back)
        go_back = view.findViewById<ImageView>(R.id.image_back)
        sender_avatar = view.findViewById<ImageView>(R.id.sender_avatar)
        recipient_avatar = view.findViewById<ImageView>(R.id.recipient_avatar)
        btn_proceed = view.findViewById<RelativeLayout>(R.id.btn_confirm)
        amount = view.findViewById<OliveTextView>(R.id.transfer_amount)
        serviceFee = view.findViewById<OliveTextView>(R.id.fee_amount)
        totalAmount = view.findViewById<OliveTextView>(R.id.total_amount_donation)

        mTitle.setText(mTransactionData.getPayeeName())

        // Sender details
        sender_ipa.text = mTransactionData.getPayerIPA()

        // The sender avatar is replaced only when IPNCache has an image for the payer account's
        // bank id; otherwise the layout's image stays.
        var account: Account = IPNCache.getInstance().findAccount(mTransactionData.payerIPA)
        if (IPNCache.getInstance().getImageFromBankId(account.bankId) != null)
            sender_avatar.setImageBitmap(IPNCache.getInstance().getImageFromBankId(account.bankId))
        mTitle.setTextColor(Color.parseColor("#FFFFFF")) // Using parseColor with hex string

        // Toggles the fee breakdown and the reason row together and flips the label and arrow, so
        // both are either shown or hidden.
        more_details.setOnClickListener {
            if (expand_details.getVisibility() == View.VISIBLE) {
                more_details.setText(getResources().getString(R.string.more_details))
                more_details.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                )
                expand_details.setVisibility(View.GONE)
                layout_reason.setVisibility(View.GONE)
            } else {
                more_details.setText(getResources().getString(R.string.hide_details))
                more_details.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_keyboard_arrow_up,
                        0
                )
                expand_details.setVisibility(View.VISIBLE)
                layout_reason.setVisibility(View.VISIBLE)
            }
        }

        // The recipient logo is found by payee name; if the entity's base64 logo does not decode,
        // a null bitmap is set and the view shows no image.
        val ef = IPNCache.getInstance().findEntityByName(mTransactionData.payeeName)
        if (ef != null) {
            val bitmap: Bitmap? = Utils.getImageFromBase64String(ef.entityLogo)
            this.recipient_avatar.setImageBitmap(bitmap)
        }



        // Shows the account type, the dot string and the last four characters of the masked
        // account number.
        senderAccount.setText(mTransactionData.getAccount().accounttype + " " + getString(R.string.dot) +
                Utils.getLastCharacters(4, mTransactionData.getAccount().maskedAccNo))


        // Example: remarks "gift" and reason "Charity" give "Charity - gift"; when the view is
        // rebuilt, the base is still "gift", not the combined text, so the reason is not added
        // twice. Null or empty remarks leave just the reason.
        if (mOriginalRemarks == null) {
            mOriginalRemarks = mTransactionData.getRemarks() ?: ""
        }
        if (TextUtils.isEmpty(mOriginalRemarks)) {
            mTransactionData.setRemarks(mTransactionData.getReasonForTransfer())
        } else {
            mTransactionData.setRemarks(mTransactionData.getReasonForTransfer() + " - " + mOriginalRemarks)
        }

        // An empty payee name shows "NA" here, and in that case the Payee built on confirm carries
        // no name.
        if (!TextUtils.isEmpty(mTransactionData.getPayeeName())) {
            receiver.setText(mTransactionData.getPayeeName())
        } else {
            receiver.setText("NA")
        }


        btn_proceed.setOnClickListener {

            // Returns early when canProceessButton rejects the click for this button id.
            if (!canProceessButton(R.id.btn_confirm)) {
                return@setOnClickListener
            }

            // This local amount hides the amount field; it reads the total view that the fee
            // handler fills, and nothing is sent while that text is blank.
            val amount: String = mAmount.text.toString()

            if (!TextUtils.isEmpty(amount.trim())) {

                val payee = Payee()
                payee.setIpa(mTransactionData.getPayeeIPA())
                if (!TextUtils.isEmpty(mTransactionData.getPayeeName())) {
                    payee.setName(mTransactionData.getPayeeName())
                }
                payee.setType("CONSUMER")

                initiatePayCred.setAccount(mTransactionData.getAccount())
                initiatePayCred.setKeys(IPNCache.getInstance().getListKeys())
                initiatePayCred.setPayee(payee)
                initiatePayCred.setIsOnus(
                        mTransactionData.getIsOnus()
                )
                initiatePayCred.setRemarks(mTransactionData.getRemarks())
                // An existing transaction id is reused; a new one comes from OliveUtils.getTranid
                // only when none is set.
                if (TextUtils.isEmpty(mTransactionData.getTxnId())) {
                    initiatePayCred.setTxnId(OliveUtils.getTranid())
                } else {
                    initiatePayCred.setTxnId(mTransactionData.getTxnId())
                }

                // The progress shown here is stopped by the type 16 result in onSuccessResponse or
                // onFailureResponse.
                DialogUtil.displayProgress(activity)
                initiatePayCred.setClMode(5)
                ServiceUpdateListener.getInstance(activity)
                        .passData(
                                OliveRequest(
                                        12,
                                        516,
                                        initiatePayCred
                                )
                        )
            }
        }

        back_arrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
        mGoBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        go_back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // When isArabic is set, the back icons are swapped for forward- and right-pointing
        // drawables.
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
            go_back.setImageResource(R.drawable.ic_arrow_right)

        }

        return view
    }

    /**
     * Call fees enquiry to calculate fees.
     */
    private fun verifyFeeEnq() {

        // Sends the original transaction amount in TransportConstants.CURRENCY with the payer
        // account and on-us flag; the response supplies the amount and fees used on confirm.
        mFeesInqRequest = BankFeesInqRequest()
        mFeesInqRequest.account = mTransactionData.getAccount()
        val amount = Amount()
        amount.setOrgValue(mTransactionData.getAmount())
        amount.setOrgCurr(TransportConstants.CURRENCY)
        mFeesInqRequest.amount =
                amount
        mFeesInqRequest.isOnus = mTransactionData.getIsOnus()
        // Both response handlers stop this progress display, on success and on failure.
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity)
                .passData(
                        OliveRequest(
                                12,
                                15,
                                mFeesInqRequest
                        )
                )
    }

    override fun onClick(v: View?) {
        // Every button of this screen has its own click lambda.
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        // Forwards the payload unchanged as request type 16 and shows progress again; the result
        // is handled under 16 in the response callbacks. Any other type is ignored.
        if (reqType == 16) {

            DialogUtil.displayProgress(activity)
            ServiceUpdateListener.getInstance(activity)
                    .passData(
                            OliveRequest(
                                    12,
                                    16,
                                    data
                            )
                    )
        }
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // request and data are force-unwrapped, so a null either one throws here.
        when (request!!.getRequestType()) {
            15 -> {
                DialogUtil.stopProgressDisplay()
                if (data!!.getData() != null) {
                    val feeInqResponce = data.getData() as BankFeesInqResponse
                    var serviceFeesAmount: Double = 0.0;
                    var feesAmount: Double = 0.0;
                    var totalFeesAmount: Double = 0.0;
                    var beareFeesAmount: Double = 0.0;

                    // A fresh InitiatePayCred is made on each fee success, so anything set on an
                    // earlier one is dropped.
                    initiatePayCred = InitiatePayCred()

                    // Despite the names, feesAmount holds the response's transfer amount and
                    // totalFeesAmount holds the PSP fee; any part missing from the response stays
                    // 0.0.
                    if (feeInqResponce.amount != null) {
                        feesAmount = feeInqResponce.amount.getOrgValue().toDouble()
                        initiatePayCred.setAmount(feeInqResponce.amount)
                    }
                    if (feeInqResponce.bankFee != null) {
                        serviceFeesAmount = feeInqResponce.bankFee.value.toDouble()
                        initiatePayCred.bankFee = feeInqResponce.bankFee
                    }
                    if (feeInqResponce.pspFee != null) {
                        totalFeesAmount = feeInqResponce.pspFee.value.toDouble()
                        initiatePayCred.pspFee = feeInqResponce.pspFee
                    }
                    if (feeInqResponce.bearFee != null) {
                        beareFeesAmount = feeInqResponce.bearFee.value.toDouble()
                        initiatePayCred.bearFee = feeInqResponce.bearFee
                    }

                    // Example: amount 100, bank fee 2, PSP fee 1, bear fee 0.5 give a total of
                    // 102.5 and service charges of 2.5; the bear fee is subtracted from both.
                    var totalAmt = feesAmount + serviceFeesAmount + totalFeesAmount - beareFeesAmount
                    var serviceChargesAmt = totalFeesAmount + serviceFeesAmount - beareFeesAmount

                    if (!TextUtils.isEmpty(mTransactionData.getTipsAmount())) {
                        val fee = Fees()
                        fee.value = mTransactionData.getTipsAmount()
                        fee.curr = "EGP"
                        initiatePayCred.tipsFees = fee
                        totalAmt = totalAmt + mTransactionData.getTipsAmount().toDouble()
                        serviceChargesAmt =
                                serviceChargesAmt + mTransactionData.getTipsAmount().toDouble()
                    }
                    val ff: String = Utils.formatCurrency(serviceChargesAmt.toString())
                    serviceFee.text = """$ff EGP"""
                    // The fee amount saved on the transaction is service charges plus tips, the
                    // same value shown in the fee row.
                    mTransactionData.setTotalFeeAmount(Utils.getformattedAmount(serviceChargesAmt.toString()))
                    val rr: String = Utils.formatCurrency(totalAmt.toString())


                    mAmount.text = """$rr EGP"""

                    // The length counts the " EGP" suffix, so any formatted total longer than six
                    // characters switches to the smaller text size.
                    if (mAmount.length() > 10) {
                        mAmount.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                getResources().getDimension(R.dimen.text_12)
                        )
                    }
                    // The total sent with the payment is the formatted display string, not the raw
                    // double.
                    initiatePayCred.setTotalAmount(rr)
                    // This row shows the amount stored on the TransactionData, not the amount
                    // returned by the fee inquiry.
                    amount.text = mTransactionData.amount + " EGP"
                    totalAmount.text = """$rr EGP"""
                }
            }

            16 -> {
                DialogUtil.stopProgressDisplay()
                // Success is recorded as status 0, and the text before the first "|" becomes the
                // reference; data with no "|" is used whole.
                mTransactionData.setTransactionStatus(0)
                val dataVals: String = data!!.getData().toString()
                val fields = dataVals.split("|")
                mTransactionData.setReferenceID(fields[0])
                IPNCache.getInstance().setTransactionData(mTransactionData)
                // The updated TransactionData is stored before interaction 47 is raised, so
                // whatever handles it reads the final status from IPNCache.
                mListener?.onFragmentInteraction(47, null)

            }
        }


    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        // Progress is stopped before processFailureConditions runs, whichever request failed.
        DialogUtil.stopProgressDisplay()

        // The type-specific handling below runs only when processFailureConditions returns false.
        if (!processFailureConditions(request!!, data)) {
            when (request.getRequestType()) {
                15 -> {
                    // Without a fee result, initiatePayCred is never built, so the screen shows
                    // the error and leaves.
                    DialogUtil.showToast(requireContext(), data!!.getResult())
                    requireActivity().onBackPressed()
                }
                16 -> {

                    // Handle status
                    if (data!!.code.equals("91")) {
                        // Code "91" is recorded as status 8 with the result text. Like the other
                        // two branches, it stores any returned data as the reference, saves to
                        // IPNCache and raises interaction 47.
                        mTransactionData.setTransactionStatus(8)
                        mTransactionData.setStatusMsg(data.getResult())
                        if (data.getData() != null) {
                            mTransactionData.setReferenceID(data.getData().toString())
                        }
                        IPNCache.getInstance().setTransactionData(mTransactionData)
                        mListener?.onFragmentInteraction(
                                47,
                                null
                        )
                    } else if (data.code.equals("00001")) {
                        // Code "00001" is recorded as status 1, with the code itself, not the
                        // result text, as the status message.
                        mTransactionData.setTransactionStatus(1)
                        mTransactionData.setStatusMsg(data.code.toString())

                        if (data.getData() != null) {
                            mTransactionData.setReferenceID(data.getData().toString())
                        }

                        IPNCache.getInstance().setTransactionData(mTransactionData)
                        mListener?.onFragmentInteraction(
                                47,
                                null
                        )
                    } else {
                        // Any other code is also status 1 but keeps the result text as the
                        // message.
                        mTransactionData.setTransactionStatus(1)
                        mTransactionData.setStatusMsg(data.getResult())

                        if (data.getData() != null) {
                            mTransactionData.setReferenceID(data.getData().toString())
                        }
                        IPNCache.getInstance().setTransactionData(mTransactionData)
                        mListener?.onFragmentInteraction(
                                47,
                                null
                        )
                    }

                }
            }


        }
    }


    /**
     * The three list-item callbacks have empty bodies; nothing on this screen uses item selection
     * or long clicks.
     */
    override fun onListItemSelected(itemId: Int, data: Any?) {}

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {}

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {}

}
