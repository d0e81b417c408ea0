/*
 * Shows the payer, payee, amounts, reference id and remarks of one TransactionData on a read-only
 * screen. newInstance must set the data before the view is built: onCreateView reads it, and an
 * unset lateinit field throws. The fee line falls back to zero, and the total is worked out again
 * from the amount and the stored fee total. The go-back row pops the back stack.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.model.TransactionData

/**
 * All details of a payment just made, laid over the status screen (PayStatusFragment "more
 * details"); back returns to the status screen.
 */
class TransactionDetailsFragment : BaseFragment() {

    lateinit var transactionData: TransactionData
    /**
     * Chooses only the title: request details instead of transaction details.
     */
    private var isRequest = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_transaction_details, container, false)
        val title_text = view.findViewById<OliveTextView>(R.id.title_text)
        val back_arrow = view.findViewById<ImageView>(R.id.back_arrow)
        title_text.text = getString(if (isRequest) R.string.request_details else R.string.transaction_details)
        view.findViewById<OliveTextView>(R.id.sender_name).text = transactionData.payerName
        view.findViewById<OliveTextView>(R.id.sender_ipa).text = transactionData.payerIPA
        view.findViewById<OliveTextView>(R.id.receiver_name).text = transactionData.payeeName
        view.findViewById<OliveTextView>(R.id.receiver_ipa).text = transactionData.payeeIPA
        view.findViewById<OliveTextView>(R.id.transfer_amount).text =
            Utils.formatCurrency(transactionData.amount) + " " + TransportConstants.CURRENCY
        // Fees that are null or empty count as "0".
        val fees = if (TextUtils.isEmpty(transactionData.totalFeeAmount)) "0" else transactionData.totalFeeAmount
        view.findViewById<OliveTextView>(R.id.fee_amount).text =
            Utils.formatCurrency(fees) + " " + TransportConstants.CURRENCY
        view.findViewById<OliveTextView>(R.id.total_amount).text =
            Utils.formatCurrency((transactionData.amount.toDouble() + fees.toDouble()).toString()) + " " + TransportConstants.CURRENCY
        view.findViewById<OliveTextView>(R.id.reference_id).text = transactionData.referenceID
        view.findViewById<OliveTextView>(R.id.remarks).text = transactionData.remarks
        view.findViewById<RelativeLayout>(R.id.go_back).setOnClickListener {
            // Popping the back stack removes only this screen and returns to whatever was below
            // it.
            parentFragmentManager.popBackStack()
        }
        if (isArabic) back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        return view
    }

    override fun onResume() {
        setScreenName(13, getString(R.string.transaction_details))
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(transactionData: TransactionData, isRequest: Boolean): TransactionDetailsFragment {
            val fragment = TransactionDetailsFragment()
            fragment.transactionData = transactionData
            fragment.isRequest = isRequest
            return fragment
        }
    }
}
