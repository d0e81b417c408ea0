/*
 * Shows a payment form for a scanned QR code and turns it into a scan-pay transaction. newInstance
 * stores the scan data in shared companion state, and onCreateView prefills the merchant fields
 * from it, fills the payer VPA spinner from cached bank accounts and sends an IPA verification
 * request. The result comes back through onSuccessResponse or onFailureResponse once onResume has
 * registered the fragment with ServiceUpdateListener. Confirming either pays at once, if
 * verification has already succeeded, or verifies again and lets the success handler pay.
 * proceedPay copies the form into the cached TransactionData and hands control to the host.
 */
package com.calbedor.insta_pay.fragments

import android.view.View
import android.widget.LinearLayout
import com.calbedor.insta_pay.adapter.AccountVpaItem
import com.calbedor.insta_pay.adapter.IpaListAdapter
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.models.ScanQrData
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts
import com.calbedor.oliveipn.transport.model.PayerInfo
import com.calbedor.oliveipn.transport.model.TransactionData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.VerifyIpa
import android.text.TextUtils
import android.widget.Toast
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.VerifyIpaResp


class QrCodePayFragment : BaseFragment(), View.OnClickListener,
        ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * Payer account used by verifyIPA and proceedPay; both dereference it with !!, so it must be
     * set before either runs.
     */
    var acc: Account? = null
    private var bankAccounts: ArrayList<CustomerBankAccounts>? = null
    lateinit var btn_confirm: OliveButton
    lateinit var edit_amount: OliveEditText
    lateinit var edit_merchant_ipa: OliveEditText
    lateinit var edit_merchant_name: OliveEditText
    /**
     * Set only by a successful type-14 response; a failure leaves it false, so the next confirm
     * tap verifies again.
     */
    private var ipaVerified: Boolean = false
    lateinit var payerInfo: PayerInfo
    var selectedVpa: AccountVpaItem? = null
    lateinit var spinner_select: LinearLayout
    lateinit var spinner_select_vpa: OliveSpinner<AccountVpaItem>
    /**
     * Records that the confirm button was tapped, so a verification answer that arrives later goes
     * straight on to payment.
     */
    private var throughSendBtn: Boolean = false
    lateinit var tip_amount: OliveEditText
    lateinit var transactionData: TransactionData
    private var payeeName: String = ""

    companion object {
        /**
         * Lives in the companion object, so all instances share it and onCreateView reads whatever
         * the last newInstance call stored.
         */
        private lateinit var qrData: ScanQrData

        @JvmStatic
        fun newInstance(scanQrData: ScanQrData): QrCodePayFragment {
            val fragment = QrCodePayFragment()
            qrData = scanQrData
            return fragment
        }
    }

    var ipaListAdapter: IpaListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View

        v = inflater.inflate(R.layout.qr_pay_frgmanet, container, false)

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
        val list = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
        // Assumes the cache holds at least one active IPA account; the first one becomes the
        // starting payer and the spinner's starting row.
        acc = list[0] as Account
        spinner_select_vpa.setValue(
            ipaListAdapter!!.getValueFromVpa(list[0].ipa)
        ) { account: AccountVpaItem -> account.ipa }


        // The selected row's account becomes the payer, so acc always follows the latest selection.
        spinner_select_vpa.spinner.onItemSelectedListener = QrCodeItemSelectedListener(this)

        spinner_select.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)

        // Verification starts as soon as the view is built; throughSendBtn is still false, so
        // success only records the payee and does not pay.
        verifyIPA(qrData.payeeIPA.toString(), "IPAInquiry")

        return v

    }

    fun getPayeeName(): String {
        // Returns the text in the merchant name field, not the name returned by verification.
        return edit_merchant_name.text.toString()
    }

    fun setData(map: HashMap<*, *>?) {
    }

    /**************************  verifyIPA  *******************************************/
    fun verifyIPA(enteredIpaa: String, ipaType: String) {
        // A new PayerInfo is built on each call, so the payer details always reflect the current
        // acc.
        payerInfo = PayerInfo()
        val ipa = VerifyIpa()
        ipa.payeeIpa = enteredIpaa
        ipa.type = ipaType
        payerInfo.payerIpa = acc!!.ipa
        payerInfo.bankId = acc!!.bankId
        payerInfo.name = acc!!.name
        payerInfo.mobileNumber = DatabaseManager.getInstance().getStringForKey("mobile_number")

        ipa.payerinfo = payerInfo

        DialogUtil.displayProgress(activity)
        // The response handlers below react only to request type 14, which is the type used here;
        // the progress dialog shown above stays open until one of them stops it.
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(22, 14, ipa))
    }


    /************************* updateVpaAdapter *********************************/
    fun updateVpaAdapter(bankAccounts: ArrayList<CustomerBankAccounts>?) {
        // With no accounts the method returns before building the adapter or filling the spinner,
        // so ipaListAdapter stays as it was.
        if (bankAccounts == null || bankAccounts.size <= 0) {
            return
        }
        val itemList: ArrayList<AccountVpaItem> = Utils.getVpaFromBankAccounts(bankAccounts)
        if (ipaListAdapter != null)
            ipaListAdapter!!.updateBanks(itemList)
        else {
            // Yields null if the fragment has no activity at this point.
            ipaListAdapter = activity?.let { IpaListAdapter(it, itemList) }
        }
        // The first VPA item becomes the spinner's initial selection.
        spinner_select_vpa.initialize(itemList, itemList[0]) { it.ipa }
    }

    fun proceedPay() {
        val amountText = edit_amount.text.toString().trim()
        // An empty amount makes the tap do nothing, with no message.
        if (TextUtils.isEmpty(amountText)) {
            return
        }
        val amountStr = edit_amount.text.toString().trim()
        val amount = Utils.getformattedAmount(amountStr)
        // Amounts longer than 18 characters are rejected
        if (amount.length <= 18) {
            if (!TextUtils.isEmpty(tip_amount.text.toString())) {
                if (Utils.getformattedAmount(tip_amount.text.toString().trim()).length > 18) {
                    Toast.makeText(activity, getString(R.string.amount_length_exceed), Toast.LENGTH_SHORT).show()
                    return
                }
            }

            if (!TextUtils.isEmpty(tip_amount.text)) {
                transactionData.tipsAmount = Utils.getformattedAmount(tip_amount.text.toString().trim())
            } else {
                // Clearing the tip stops a tip left over in the cached TransactionData from being
                // reused.
                transactionData.tipsAmount = null
            }

            transactionData.amount = amount
            transactionData.payeeIPA = qrData.payeeIPA
            transactionData.setAccount(acc)
            transactionData.payerIPA = acc!!.ipa
            transactionData.payerName = acc!!.name
            transactionData.transactionMode = TransactionData.MODE_SCAN_PAY

            // The filled transaction is written back to the cache before the host is notified, so
            // whatever handles code 12 reads the current values.
            IPNCache.getInstance().transactionData = transactionData

            mListener!!.onFragmentInteraction(12, null)
            return
        }

        Toast.makeText(activity, getString(R.string.amount_length_exceed), Toast.LENGTH_SHORT).show()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {

            R.id.btn_confirm -> {
                // This is set before the verification check, so that if verification is still
                // needed, a later success continues to payment.
                throughSendBtn = true
                if (ipaVerified) {
                    proceedPay()
                    return
                }
                verifyIPA(qrData.payeeIPA.toString(), "IPAInquiry")
            }

            R.id.spinner_select -> {
                // The dropdown opens only when the spinner has items.
                if (spinner_select_vpa.spinner.count != 0) {
                    spinner_select_vpa.spinner.performClick()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this fragment to receive request responses each time it resumes.
        ServiceUpdateListener.getInstance().setListener(this)
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        when (request!!.requestType) {
            14 -> {
                ipaVerified = true
                DialogUtil.stopProgressDisplay()
                val respData = data!!.data as VerifyIpaResp
                payeeName = respData.name
                // The on-us flag and the verified payee name go into the shared TransactionData
                // before any payment step reads it.
                transactionData.isOnus = respData.isOnus
                transactionData.payeeName = payeeName
                // Payment continues automatically only when verification was triggered by the send button
                if (throughSendBtn) proceedPay()
            }
            else -> {}
        }
    }

    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        // Responses not already handled by processFailureConditions get a toast with the result
        // text for verification requests.
        if (!processFailureConditions(request, data)) {
            when (request.requestType) {
                14 -> DialogUtil.showToast(activity, data?.result)
                else -> {}
            }
        }
        // The progress dialog is closed on every failure, whether or not a message was shown.
        DialogUtil.stopProgressDisplay()
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {}

}
