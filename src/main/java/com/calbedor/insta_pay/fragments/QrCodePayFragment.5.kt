package com.calbedor.insta_pay.fragments

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.models.ScanQrData
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.TransactionData

class QrCodePayFragment : BaseFragment(), View.OnClickListener, ServiceUpdateListener.ServiceUpdateNotification {
    companion object {
        /**
         * Companion storage is shared by every instance of this fragment, and it must be assigned
         * before a confirm tap or the payment step reads it.
         */
        private lateinit var qrData: ScanQrData
    }

    lateinit var spinner_select: LinearLayout
    lateinit var btn_confirm: OliveButton
    lateinit var transactionData: TransactionData
    private var acc: Account? = null
    private var ipaVerified = false
    private var throughSendBtn = false

    fun proceedPay() {
        // An empty amount returns without any message.
        val amountText = edit_amount.text.toString().trim()
        if (TextUtils.isEmpty(amountText)) {
            return
        }
        val amountStr = edit_amount.text.toString().trim()
        val amount = Utils.getformattedAmount(amountStr)
        // Amounts longer than 18 characters are rejected
        if (amount.length <= 18) {
            // The tip gets the same 18-character limit and is checked before transactionData is
            // changed, so a rejected tip leaves it untouched.
            if (!TextUtils.isEmpty(tip_amount.text.toString())) {
                if (Utils.getformattedAmount(tip_amount.text.toString().trim()).length > 18) {
                    Toast.makeText(activity, getString(R.string.amount_length_exceed), Toast.LENGTH_SHORT).show()
                    return
                }
            }

            if (!TextUtils.isEmpty(tip_amount.text)) {
                transactionData.tipsAmount = Utils.getformattedAmount(tip_amount.text.toString().trim())
            } else {
                transactionData.tipsAmount = null
            }

            transactionData.amount = amount
            transactionData.payeeIPA = qrData.payeeIPA
            transactionData.setAccount(acc)
            // An account must be selected by now, or these calls throw.
            transactionData.payerIPA = acc!!.ipa
            transactionData.payerName = acc!!.name
            transactionData.transactionMode = TransactionData.MODE_SCAN_PAY

            // The cache is filled before the listener is notified.
            IPNCache.getInstance().transactionData = transactionData

            mListener!!.onFragmentInteraction(12, null)
            return
        }

        Toast.makeText(activity, getString(R.string.amount_length_exceed), Toast.LENGTH_SHORT).show()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {

            R.id.btn_confirm -> {
                throughSendBtn = true
                // Until the payee is verified, a confirm tap only starts the inquiry and does not
                // pay.
                if (ipaVerified) {
                    proceedPay()
                    return
                }
                verifyIPA(qrData.payeeIPA.toString(), "IPAInquiry")
            }

            R.id.spinner_select -> {
                // Opens the dropdown only when it has entries.
                if (spinner_select_vpa.spinner.count != 0) {
                    spinner_select_vpa.spinner.performClick()
                }
            }

        }
    }
}
