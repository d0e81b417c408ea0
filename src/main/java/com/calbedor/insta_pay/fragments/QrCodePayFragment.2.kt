package com.calbedor.insta_pay.fragments

import android.view.View
import com.calbedor.insta_pay.adapter.IpaListAdapter
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts

class QrCodePayFragment : BaseFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * Reading any of these four fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var edit_merchant_ipa: OliveEditText
    lateinit var edit_amount: OliveEditText
    lateinit var edit_merchant_name: OliveEditText
    lateinit var tip_amount: OliveEditText

    var ipaListAdapter: IpaListAdapter? = null

    /**
     * Null until assigned, so every reader must handle null.
     */
    var bankAccounts: ArrayList<CustomerBankAccounts>? = null

}
