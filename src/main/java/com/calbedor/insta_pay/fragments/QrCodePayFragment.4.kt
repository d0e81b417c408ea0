package com.calbedor.insta_pay.fragments

import android.view.View
import com.calbedor.insta_pay.adapter.AccountVpaItem
import com.calbedor.insta_pay.adapter.IpaListAdapter
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts
import com.calbedor.oliveipn.transport.model.PayerInfo
import com.calbedor.oliveipn.transport.model.VerifyIpa

class QrCodePayFragment : BaseFragment(), View.OnClickListener, ServiceUpdateListener.ServiceUpdateNotification {
    override fun setData(map: HashMap<*, *>?) {
    }

    companion object {
    }


    /****************** variable declaration  *********************/
    private var bankAccounts: ArrayList<CustomerBankAccounts>? = null
    private var ipaListAdapter: IpaListAdapter? = null
    private var acc: Account? = null

    /**
     * Reading this before verifyIPA has run throws UninitializedPropertyAccessException; each call
     * replaces it.
     */
    lateinit var payerInfo: PayerInfo
    lateinit var spinner_select_vpa: OliveSpinner<AccountVpaItem>


    /**************************  verifyIPA  *******************************************/
    fun verifyIPA(enteredIpaa: String, ipaType: String) {
        payerInfo = PayerInfo()
        val ipa = VerifyIpa()
        ipa.payeeIpa = enteredIpaa
        ipa.type = ipaType
        // acc must be set before this is called; each !! throws NullPointerException while it is
        // null.
        payerInfo.payerIpa = acc!!.ipa
        payerInfo.bankId = acc!!.bankId
        payerInfo.name = acc!!.name
        payerInfo.mobileNumber = DatabaseManager.getInstance().getStringForKey("mobile_number")

        ipa.payerinfo = payerInfo

        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(22, 14, ipa))
    }


    /************************* updateVpaAdapter *********************************/
    fun updateVpaAdapter(bankAccounts: ArrayList<CustomerBankAccounts>?) {
        // A null or empty list returns early, leaving the adapter and spinner as they were.
        if (bankAccounts == null || bankAccounts.size <= 0) {
            return
        }
        val itemList: ArrayList<AccountVpaItem> = Utils.getVpaFromBankAccounts(bankAccounts)
        if (ipaListAdapter != null)
            ipaListAdapter!!.updateBanks(itemList)
        else {
            // With no attached activity the adapter stays null, so a later call tries to create it
            // again.
            ipaListAdapter = activity?.let { IpaListAdapter(it, itemList) }
        }
        // Preselects the first item; throws if itemList comes back empty.
        spinner_select_vpa.initialize(itemList, itemList[0]) { it.ipa }
    }

}
