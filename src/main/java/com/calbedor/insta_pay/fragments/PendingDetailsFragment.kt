/*
 * onCreateView reads the request's TransactionData from IPNCache, fills the labels and builds the
 * payer spinner from the customer's active IPAs. Approve copies the chosen account onto that data,
 * sets collect-pay mode, writes the data back to IPNCache and moves on with code 12. Decline and
 * block both send request 25 carrying the pendingRequest given to newInstance, with a different
 * action. The response shows the matching toast and goes back. pendingRequest is assigned only in
 * newInstance, so the fragment must be created through it before reject runs.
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
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.models.WebViewParam
import com.calbedor.insta_pay.utils.Constants
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.PendingRequest
import com.calbedor.oliveipn.transport.model.RejectRequest
import com.calbedor.oliveipn.transport.model.TransactionData

/**
 * A money request received from another customer (from IPNCache.transactionData, filled by the
 * pending list): approve it (confirmation screen: fees, PIN, pay), decline or block the requester,
 * or open its invoice.
 */
class PendingDetailsFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * Assigned only in newInstance and read by reject. Reading it before assignment throws, as for
     * any lateinit.
     */
    lateinit var pendingRequest: PendingRequest
    lateinit var transactionData: TransactionData

    lateinit var title_text: OliveTextView
    lateinit var go_back: RelativeLayout
    lateinit var back_arrow: ImageView
    lateinit var amount: OliveTextView
    lateinit var requester_name: OliveTextView
    lateinit var requester_ipa: OliveTextView
    lateinit var spinner_payer_ipa: OliveSpinner<String>
    lateinit var tv_note: OliveTextView
    lateinit var exp_date: OliveTextView
    lateinit var reference_id: OliveTextView
    lateinit var tv_invoice: OliveTextView
    lateinit var image_info: ImageView
    lateinit var layout_confirm: RelativeLayout
    lateinit var layout_decline: RelativeLayout
    lateinit var layout_block: RelativeLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pending_details, container, false)
        ServiceUpdateListener.getInstance(activity).setListener(this)
        // The cache is read once per view creation, and approve later writes this same object
        // back.
        transactionData = IPNCache.getInstance().transactionData

        title_text = view.findViewById(R.id.title_text)
        go_back = view.findViewById(R.id.go_back)
        back_arrow = view.findViewById(R.id.back_arrow)
        amount = view.findViewById(R.id.transaction_total_amount)
        requester_name = view.findViewById(R.id.requester_name)
        requester_ipa = view.findViewById(R.id.requester_ipa)
        spinner_payer_ipa = view.findViewById(R.id.spinner_payer_ipa)
        tv_note = view.findViewById(R.id.tv_note)
        exp_date = view.findViewById(R.id.exp_date)
        reference_id = view.findViewById(R.id.reference_id)
        tv_invoice = view.findViewById(R.id.tv_invoice)
        image_info = view.findViewById(R.id.image_info)
        layout_confirm = view.findViewById(R.id.layout_confirm)
        layout_decline = view.findViewById(R.id.layout_decline)
        layout_block = view.findViewById(R.id.layout_block)

        title_text.text = getString(R.string.request_details)
        // Shows the amount text followed by a space and the currency constant. For example, "150"
        // becomes "150 " plus the currency.
        amount.text = transactionData.amount + " " + TransportConstants.CURRENCY
        requester_name.text = transactionData.payeeName
        requester_ipa.text = transactionData.payeeIPA
        tv_note.text = transactionData.remarks
        exp_date.text = transactionData.expDate
        reference_id.text = transactionData.referenceID
        // The invoice link is shown only when invoiceUrl is non-empty.
        tv_invoice.visibility = if (TextUtils.isEmpty(transactionData.invoiceUrl)) View.GONE else View.VISIBLE

        // The request names the IPA it was sent to; any other active IPA of the customer may pay.
        val ipas = ArrayList<String>()
        IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)?.forEach { ipas.add(it.ipa) }
        // For example, active IPAs [a, b] and a request sent to c give [c, a, b] with c selected.
        // If the request's IPA is already active, the order stays the same and it is selected in
        // place.
        if (!ipas.contains(transactionData.payerIPA)) ipas.add(0, transactionData.payerIPA)
        spinner_payer_ipa.initialize(ipas, transactionData.payerIPA) {
            PendingDetailsSpinnerBindListener.INSTANCE.onBind(it)
        }

        // One listener serves both back and confirm; dispatchClick tells them apart by view id.
        val click = PendingDetailsClickListener(this)
        go_back.setOnClickListener(click)
        layout_confirm.setOnClickListener(click)
        layout_decline.setOnClickListener(PendingDetailsCancelClickListener(this))
        layout_block.setOnClickListener(PendingDetailsRetryClickListener(this))
        tv_invoice.setOnClickListener(PendingDetailsNotifyClickListener(this))
        image_info.setOnClickListener(PendingDetailsInfoClickListener.INSTANCE)
        if (isArabic) back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        return view
    }

    override fun onResume() {
        setScreenName(40, getString(R.string.request_details))
        super.onResume()
        ServiceUpdateListener.getInstance(activity).setListener(this)
    }

    /**
     * Pays the request from the chosen IPA through the confirmation screen.
     */
    private fun approve() {
        // The account is looked up by the spinner's display text. When no account is found, for
        // example because the IPA was added only because it was not active, the payment stops with
        // the inactive message.
        val account = IPNCache.getInstance().findAccount(spinner_payer_ipa.getValue())
        if (account == null) {
            DialogUtil.showToast(activity, getString(R.string.in_active_msg))
            return
        }
        transactionData.setAccount(account)
        transactionData.payerIPA = account.ipa
        transactionData.payerName = account.name
        transactionData.setTransactionMode(TransactionData.MODE_COLLECT_PAY)
        // Written back so the next screen reads the payer account and collect-pay mode set above.
        IPNCache.getInstance().transactionData = transactionData
        mListener?.onFragmentInteraction(12, null)
    }

    private fun reject(action: String) {
        val rejectRequest = RejectRequest()
        rejectRequest.setPendingRequest(pendingRequest)
        rejectRequest.setAction(action)
        // The progress display stays until request 25 succeeds or fails.
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(40, 25, rejectRequest))
    }

    private fun openInvoice() {
        val param = WebViewParam()
        param.setUrl(transactionData.invoiceUrl)
        mListener?.onFragmentInteraction(32, param)
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        if (request!!.requestType == 25) {
            DialogUtil.stopProgressDisplay()
            // The action is read back from the request, so one handler serves both. REQUEST_BLOCK
            // shows the blocked message, and any other action shows the declined message.
            val action = (request.requestData as RejectRequest).getAction()
            DialogUtil.showToast(
                activity, getString(
                    if (action == Constants.REQUEST_BLOCK) R.string.request_blocked else R.string.request_declined
                )
            )
            requireActivity().onBackPressed()
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // After an unhandled failure, the server's text is shown and the screen stays open, so the
        // user can try again.
        if (!processFailureConditions(request!!, data)) {
            DialogUtil.showToast(activity, data?.result)
        }
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
    }

    companion object {
        @JvmStatic
        fun newInstance(pendingRequest: PendingRequest): PendingDetailsFragment {
            val fragment = PendingDetailsFragment()
            fragment.pendingRequest = pendingRequest
            return fragment
        }

        @JvmStatic
        fun dispatchClick(fragment: PendingDetailsFragment, view: View) {
            when (view.id) {
                R.id.go_back -> fragment.requireActivity().onBackPressed()
                // Only confirm passes through canProceessButton; going back is never held back.
                R.id.layout_confirm -> if (fragment.canProceessButton(view.id)) fragment.approve()
            }
        }

        @JvmStatic
        fun handleCancelClick(fragment: PendingDetailsFragment, view: View) {
            if (fragment.canProceessButton(view.id)) fragment.reject(Constants.REQUEST_DECLINE)
        }

        @JvmStatic
        fun handleRetryClick(fragment: PendingDetailsFragment, view: View) {
            if (fragment.canProceessButton(view.id)) fragment.reject(Constants.REQUEST_BLOCK)
        }

        @JvmStatic
        fun handleNotifyClick(fragment: PendingDetailsFragment, view: View) {
            fragment.openInvoice()
        }

        /**
         * Shows or hides the note on how long the request stays payable.
         */
        @JvmStatic
        fun handleInfoClick(view: View) {
            // Searches from the root view, so the info text can sit anywhere in the window's
            // hierarchy. If it is missing, nothing happens.
            val info = view.rootView.findViewById<View>(R.id.info_text) ?: return
            info.visibility = if (info.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun formatSpinnerLabel(ipa: String?): String {
            // A null IPA becomes an empty label.
            return ipa ?: ""
        }
    }
}
