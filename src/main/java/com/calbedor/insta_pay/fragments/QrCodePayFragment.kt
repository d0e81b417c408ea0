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

class QrCodePayFragment : BaseFragment(), View.OnClickListener,
        ServiceUpdateListener.ServiceUpdateNotification {

    private var acc: Account? = null
    private var bankAccounts: ArrayList<CustomerBankAccounts>? = null
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException, so views and payment models must be set before first
     * use.
     */
    lateinit var btn_confirm: OliveButton
    lateinit var edit_amount: OliveEditText
    lateinit var edit_merchant_ipa: OliveEditText
    lateinit var edit_merchant_name: OliveEditText
    private var ipaListAdapter: IpaListAdapter? = null
    private var ipaVerified: Boolean = false
    lateinit var payerInfo: PayerInfo
    private var selectedVpa: AccountVpaItem? = null
    lateinit var spinner_select: LinearLayout
    lateinit var spinner_select_vpa: OliveSpinner<AccountVpaItem>
    private var throughSendBtn: Boolean = false
    lateinit var tip_amount: OliveEditText
    lateinit var transactionData: TransactionData
    private var payeeName: String = ""

    /**
     * Companion state is one slot per process, shared by every instance of this fragment and kept
     * across fragment recreation until it is overwritten.
     */
    companion object {
        // Scanned QR payload shared with the fragment
        var qrData: ScanQrData? = null
    }
}
