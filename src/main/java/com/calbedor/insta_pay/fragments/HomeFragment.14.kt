package com.calbedor.insta_pay.fragments

import android.content.Context
import android.view.View
import android.widget.Toast
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.TransactionData

// Private flows that open the collect-money and send-money screens and start
// the PIN enrolment request.
class HomeFragment : BaseFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener{
    lateinit var account: Account

    private fun openCollectMoney() {
        // Any progress dialog still showing is stopped before the next screen is opened.
        if (DialogUtil.isInProgress()) {
            DialogUtil.stopProgressDisplay()
        }
        val accounts = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
        // Null and empty lists both show the toast; the accounts[0] call below relies on this
        // check.
        if (accounts != null && accounts.size > 0) {
            val transactionData: TransactionData = IPNCache.getInstance().getTransactionData()
            val iterator = accounts.iterator()

            while (iterator.hasNext()) {
                val account = iterator.next()

                // Accounts flagged as GI are handed to the listener as they are found
                if (account.isGi.equals("Y", ignoreCase = true)) {
                    // Each GI match overwrites the cached account, so after the loop the
                    // transaction data holds the last GI account in list order.
                    transactionData.account = account

                    mListener!!.onFragmentInteraction(14, transactionData.account)
                }
            }
            // Afterwards the first active account is always passed on
            mListener!!.onFragmentInteraction(14, accounts[0])
        } else {
            Toast.makeText(activity, getString(R.string.no_accounts_found_click_here_to_add_an_account), Toast.LENGTH_SHORT).show()
        }
    }
    private fun openSendMoney() {
        if (DialogUtil.isInProgress()) {
            DialogUtil.stopProgressDisplay()
        }
        val accounts = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
        if (accounts != null && accounts.size > 0) {
            // Unlike openCollectMoney, which reuses the cached transaction data, this flow clears
            // it first so no earlier transaction's fields carry into the send screen.
            IPNCache.getInstance().setTransactionData(null)
            val transactionData: TransactionData = IPNCache.getInstance().getTransactionData()
            val iterator = accounts.iterator()
            while (iterator.hasNext()) {
                val account = iterator.next()

                // Accounts flagged as GI are handed to the listener as they are found
                if (account.isGi.equals("Y", true)) {
                    transactionData.account = account

                    mListener!!.onFragmentInteraction(11, transactionData.account)
                }
            }

            // Afterwards the first active account is always passed on
            mListener!!.onFragmentInteraction(11, accounts[0])
        } else {

            Toast.makeText(activity, getString(R.string.no_accounts_found_click_here_to_add_an_account), Toast.LENGTH_SHORT).show()
        }
    }

    private fun initiatePINRequest(accounts: Account) {
        // Progress is shown before the request is built and passed to the service listener.
        DialogUtil.displayProgress(getmActivity() as Context?)
        val cred = InitiateCred()
        cred.account = accounts
        cred.keys = IPNCache.getInstance().listKeys
        // A new transaction id is taken for every enrolment request, so repeated calls never share
        // one.
        cred.txnId = OliveUtils.getTranid()
        cred.purpose = "ENROLLMENT"
        val serviceUpdateListener = ServiceUpdateListener.getInstance(activity)
        val request = OliveRequest(3, 510, cred)
        serviceUpdateListener.passData(request)
    }

}
