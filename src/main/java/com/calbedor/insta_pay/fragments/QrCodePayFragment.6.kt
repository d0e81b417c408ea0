package com.calbedor.insta_pay.fragments

import android.view.View
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.models.ScanQrData
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.TransactionData
import com.calbedor.oliveipn.transport.model.VerifyIpaResp

class QrCodePayFragment : BaseFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification {

    private var ipaVerified = false
    private var throughSendBtn = false
    lateinit var transactionData: TransactionData
    var payeeName: String = ""

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        when (request!!.requestType) {
            14 -> {
                ipaVerified = true
                DialogUtil.stopProgressDisplay()
                val respData = data!!.data as VerifyIpaResp
                payeeName = respData.name
                // transactionData must be assigned before a type-14 success arrives, or this
                // lateinit access throws.
                transactionData.isOnus = respData.isOnus
                transactionData.payeeName = payeeName
                // Payment continues automatically only when verification was triggered by the send button
                if (throughSendBtn) proceedPay()
            }
            else -> {}
        }
    }

    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        if (!processFailureConditions(request, data)) {
            when (request.requestType) {
                // The toast appears only when processFailureConditions returns false.
                14 -> DialogUtil.showToast(activity, data?.result)
                else -> {}
            }
        }
        // The progress display is stopped on every failure, whether or not
        // processFailureConditions handled it.
        DialogUtil.stopProgressDisplay()
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {}

    companion object {
        private var qrData: ScanQrData? = null

        @JvmStatic
        fun newInstance(scanQrData: ScanQrData): QrCodePayFragment {
            val fragment = QrCodePayFragment()
            // qrData lives in the companion, so every instance shares it and each newInstance call
            // replaces it for all of them.
            qrData = scanQrData
            return fragment
        }
    }
}
