/*
 * Shows a pay-by-QR screen that pre-fills the merchant name, IPA and amount from a scanned QR and
 * lets the user pick a paying account from a spinner. On confirm it builds payer, payee and
 * transaction data for a merchant payment. onCreateView must run before onClick, because it binds
 * the views, sets the paying account and starts an inquiry on the payee IPA. The QR data sits in a
 * companion field shared by every instance. It must be assigned before the view is created, or
 * reading the lateinit throws.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.AccountVpaItem
import com.calbedor.insta_pay.adapter.IpaListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.models.ScanQrData
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts
import com.calbedor.oliveipn.transport.model.PayerInfo
import com.calbedor.oliveipn.transport.model.TransactionData

class QrCodePayFragment : BaseFragment(), View.OnClickListener, ServiceUpdateListener.ServiceUpdateNotification {

    private var ipaListAdapter: IpaListAdapter? = null
    private var bankAccounts: ArrayList<CustomerBankAccounts>? = null

    /**
     * The paying account. It starts as the first active IPA account, is replaced on each spinner
     * selection, and is checked against the amount on confirm.
     */
    private lateinit var acc: Account

    lateinit var spinner_select: LinearLayout
    lateinit var spinner_select_vpa: OliveSpinner<AccountVpaItem>
    lateinit var btn_confirm: OliveButton

    lateinit var edit_merchant_name: OliveEditText
    lateinit var edit_merchant_ipa: OliveEditText
    lateinit var edit_amount: OliveEditText
    lateinit var tip_amount: OliveEditText

    lateinit var payerInfo: PayerInfo

    lateinit var transactionData: TransactionData

    companion object {
        /**
         * Held in the companion object, so all instances of this fragment read the same scanned
         * QR.
         */
        private lateinit var qrData: ScanQrData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View

        v = inflater.inflate(R.layout.qr_pay_frgmanet, container, false)

        // Taken from the IPNCache singleton. On confirm the values are written into this object
        // through its setters.
        transactionData = IPNCache.getInstance().transactionData
        spinner_select = v.findViewById(R.id.spinner_select)
        spinner_select_vpa = v.findViewById(R.id.spinner_select_vpa)
        btn_confirm = v.findViewById(R.id.btn_confirm)


        edit_merchant_name = v.findViewById(R.id.edit_merchant_name)
        edit_merchant_ipa = v.findViewById(R.id.edit_merchant_ipa)
        edit_amount = v.findViewById(R.id.edit_amount)
        tip_amount = v.findViewById(R.id.tip_amount)

        edit_merchant_name.setText(qrData.payeeName)
        edit_merchant_ipa.setText(qrData.payeeIPA)
        edit_amount.setText(qrData.amount)



        val myBankAccounts = IPNCache.getInstance().myBankAccounts
        bankAccounts = myBankAccounts
        updateVpaAdapter(myBankAccounts)
        // The first entry of this list becomes the default payer. If the list has no elements,
        // indexing it at zero throws.
        val list = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
        acc = list[0] as Account
        // Preselects the spinner entry that the adapter finds for the first account's IPA. The
        // lambda gives the spinner each item's IPA.
        spinner_select_vpa.setValue(
            ipaListAdapter!!.getValueFromVpa(list[0].ipa)
        ) { account: AccountVpaItem -> account.ipa }


        spinner_select_vpa.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The selected row's view carries its Account in its tag, and that Account
                    // becomes the payer.
                    val spinnerItem = (view?.tag ?: "") as Account
                    acc = spinnerItem
                    UtilsLogging.logDebug(BaseActivity.TAG, "" + spinnerItem.ipa)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        spinner_select.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)

        // Runs an IPA inquiry on the payee from the QR as soon as the screen is built, before any
        // confirm.
        verifyIPA(qrData.payeeIPA.toString(), "IPAInquiry")

        return v

    }

    override fun onClick(v: View) {
        when (v.id) {

            // Tapping the selector row, or any of these fields when it has this listener, opens
            // the account spinner.
            R.id.spinner_select, R.id.edit_amount, R.id.edit_merchant_name, R.id.edit_merchant_ipa ->
                spinner_select_vpa.performClick()


            R.id.btn_confirm -> {

                // Text that does not parse falls back to 0.0, so the next check rejects it. For
                // example, "abc" gives 0.0 and fails, "0.5" fails because it is below 1, and
                // "12.5" passes.
                val amount: Double = try {
                    edit_amount.text.toString().toDouble()
                } catch (e: Exception) {
                    0.0
                }

                if (amount == 0.0 || amount < 1) {
                    edit_amount.error = resources.getString(R.string.error_balance)
                    UtilsErrors.showError(resources.getString(R.string.error_balance))
                    return
                }
                // With a balance of 100 and an amount of 150, this shows the balance error and
                // stops.
                if (acc.availableBalance < amount) {
                    edit_amount.error = resources.getString(R.string.error_balance)
                    UtilsErrors.showError(resources.getString(R.string.error_balance))
                    return
                }


                payerInfo = PayerInfo()
                // Only the identifying fields are copied into a fresh Account; the balance is left
                // out.
                val payerAcc = Account()
                payerAcc.ifsc = acc.ifsc
                payerAcc.name = acc.name
                payerAcc.number = acc.number
                payerAcc.type = acc.type
                payerAcc.verifiedName = acc.verifiedName

                payerInfo!!.addr = ""
                // The QR's merchant category code is used when it is non-empty; otherwise "lc" is
                // used.
                payerInfo!!.code = if (qrData!!.mcc?.isEmpty()!!) {
                    "lc"
                } else {
                    qrData!!.mcc
                }
                payerInfo!!.mobile = acc.customerMobileNo
                payerInfo!!.email = UtilsPrefs.getUserEmail()
                payerInfo!!.name = acc.name
                payerInfo!!.acc = payerAcc


                // The amount is sent as a string credit, so 12.5 becomes "12.5", with a debit of
                // "0".
                transactionData.setCredit(amount.toString())
                transactionData.setDebit("0")
                transactionData.setAccount(acc)

                transactionData.setToIfsc("")
                transactionData.setToAc("")

                transactionData.setTxnId(qrData?.txnId)
                // Both the from value and the from address are set to the payee IPA from the QR.
                transactionData.setFrom(qrData!!.payeeIPA)

                transactionData.setTo("")
                // PHONE_TO_PHONE is used only when the payee name parses as the integer zero, such
                // as "0" or "00". Any other name, including non-numeric text, gives
                // PHONE_TO_OTHER.
                transactionData.setPurpose(
                    if (qrData?.payeeName?.toIntOrNull() == 0) AppConstants.PHONE_TO_PHONE else AppConstants.PHONE_TO_OTHER
                )
                transactionData.setRemarks("")
                transactionData.setFromAddr(qrData!!.payeeIPA)
                val payeeInfo = PayeeInfo()
                payeeInfo.mobileNo = ""
                // Uses the same code-or-"lc" rule as the payer info.
                payeeInfo.code = if (qrData!!.mcc?.isEmpty()!!) {
                    "lc"
                } else {
                    qrData!!.mcc
                }
                payeeInfo.name = qrData!!.payeeName
                payeeInfo.sign = ""
                payeeInfo.email = ""
                payeeInfo.addr = ""
                payeeInfo.loc = ""


                // Runs verifyPayment first, then passes the filled transaction, payee, payer and
                // account to verifyPaymentSend under PAY_MERCHANT.
                verifyPayment()
                verifyPaymentSend(
                    PAY_MERCHANT,
                    transactionData,
                    payeeInfo,
                    payerInfo,

                    acc
                )
            }
        }
    }

    /**
     * Reads the field at call time, so any edit made after the QR pre-fill is returned.
     */
    fun getPayeeName(): String {
        return edit_merchant_name.text.toString()
    }
}
