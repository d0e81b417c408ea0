/*
 * Lists banks for the user to pick during registration, filters them by the search text, and
 * starts the account fetch for the chosen bank. onResume registers this fragment with
 * ServiceUpdateListener and either shows the cached list or requests it with a progress dialog;
 * responses come back through onSuccessResponse and onFailureResponse. Tapping a bank stores it in
 * ipnBanks and sends an InitiateCred request of type 510. onCommonLibResponse with reqType 10 then
 * builds a FetchAccount from the payer's cred message and sends a type 7 request. A non-empty
 * AcResponse goes to the host with code 6.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalbetix.meezapaysl.vo.CredMessage
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.adapter.BankListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.AcResponse
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.FetchAccount
import com.calbedor.oliveipn.transport.model.GenOTPRequest
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.IpnBanks
import com.calbedor.oliveipn.transport.model.IpnPinRequest
import kotlin.jvm.JvmStatic

class BankListFragment : BaseFragment() , OnFragmentListItemSelectListener ,
    ServiceUpdateListener.ServiceUpdateNotification {

    /**
     * All view fields are lateinit and bound in onCreateView, so updateList and updateBankList
     * must not run before the view exists.
     */
    lateinit var search_vpa: OliveEditText
    lateinit var list_banks: RecyclerView
    lateinit var clear_text: ImageView
    lateinit var no_banks: OliveTextView
    lateinit var skip_to_home: OliveTextView

    lateinit var bankListAdapter: BankListAdapter

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Set only when a bank row is tapped. inputCardNumber and onCommonLibResponse read it, so
     * reaching them before a selection throws UninitializedPropertyAccessException.
     */
    lateinit var ipnBanks: IpnBanks

    companion object {
        @JvmStatic
        fun newInstance() = BankListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_bank_list, container, false)
        (activity as MainActivity).hideBottomBar()
        list_banks = view.findViewById(R.id.list_banks)
        search_vpa = view.findViewById(R.id.search_vpa)
        clear_text = view.findViewById(R.id.clear_text)
        no_banks = view.findViewById(R.id.no_banks)
        skip_to_home = view.findViewById(R.id.skip_to_home)

        clear_text.setOnClickListener {
            search_vpa.setText("")
            // setText also fires the watcher's afterTextChanged, so the list is refreshed through
            // that path as well as by this call.
            val str = search_vpa.text.toString().lowercase()
            updateList(str)
        }

        skip_to_home.setOnClickListener {
            // Clears the registration flag before the host is told with code 210 to leave this
            // screen.
            DatabaseManager.getInstance().setValueForKey("isFromRegistration",false)
            mListener!!.onFragmentUpdate(210,null)
        }

        search_vpa.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Lowercasing here and on the bank names makes the match case-insensitive.
                val str = p0.toString().lowercase()
                updateList(str)
            }
        })
        return view
    }

    override fun onResume() {
        setScreenName(5,"Select Bank")
        super.onResume()
        ServiceUpdateListener.getInstance(activity).setListener(this)
        val bankList = IPNCache.getInstance().getBankList()
        if (!bankList.isNullOrEmpty() && bankList.size > 0){
            updateBankList(bankList)
        } else {
            // The progress dialog shown here is stopped when the type 6 response reaches
            // onSuccessResponse or onFailureResponse.
            DialogUtil.displayProgress(activity)
            // request type 6: bank list
            ServiceUpdateListener.getInstance().getUPIBankList(false, OliveRequest(5,6,null))
        }
    }

    private fun updateList(str: String) {
        if (IPNCache.getInstance().getBankList() != null) {
            val bankList = IPNCache.getInstance().getBankList()
            // An empty query restores the full cached list rather than filtering.
            if (TextUtils.isEmpty(str)) {
                updateBankList(bankList)
            } else {
                val filteredList = ArrayList<IpnBanks>()
                for (item in bankList) {
                    // isArabic picks which name is searched. For example, the query "nat" keeps a
                    // bank whose enName is "National Bank" only when isArabic is false.
                    if (isArabic) {
                        if (item.arName.lowercase().contains(str)) {
                            filteredList.add(item)
                        }
                    } else {
                        if (item.enName.lowercase().contains(str)) {
                            filteredList.add(item)
                        }
                    }
                }
                updateBankList(filteredList)
            }
        }
    }

    private fun updateBankList(bankList : ArrayList<IpnBanks>) {
        // An empty list hides the RecyclerView and shows no_banks. Otherwise a new adapter and
        // layout manager are built on every call, so each keystroke resets the scroll position.
        if (bankList.size > 0) {
            layoutManager = LinearLayoutManager(activity)
            bankListAdapter = BankListAdapter(requireActivity(),this,bankList)
            list_banks.layoutManager = layoutManager
            list_banks.adapter = bankListAdapter
            list_banks.visibility = View.VISIBLE
            no_banks.visibility = View.GONE
        } else {
            list_banks.visibility = View.GONE
            no_banks.visibility = View.VISIBLE
        }
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        when(itemId) {
            R.id.bank_item -> {
                ipnBanks = data as IpnBanks
                inputCardNumber(ipnBanks.authPINLen)
                // The bankId goes into the shared transaction data after the InitiateCred request
                // has been sent.
                IPNCache.getInstance().transactionData.bankId = ipnBanks.bankId
            }
        }
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {

    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {

    }

    private fun inputCardNumber(authPINLen: Int) {
        val initiateCred = InitiateCred()
        val account = Account()
        // The display name follows the "Saved Locale" value, where "ar" selects arName, not the
        // isArabic flag used for filtering.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar") {
            account.bankName = ipnBanks.arName
        } else {
            account.bankName = ipnBanks.enName
        }

        // A PIN length of zero or less falls back to 4. For example, 6 stays 6 and 0 becomes 4.
        if (authPINLen > 0) {
            account.authPINLen = authPINLen
        } else {
            account.authPINLen = 4
        }

        initiateCred.account = account
        // Each bank selection gets a fresh transaction id.
        initiateCred.txnId = OliveUtils.getTranid()
        initiateCred.keys = IPNCache.getInstance().getListKeys()
        initiateCred.purpose = "ENROLLMENT"
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(5,510,initiateCred))
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // request type 6: bank list, 7: fetch account
        if (request?.requestType?.toInt() == 6) {
            DialogUtil.stopProgressDisplay()
            updateBankList(data?.data as ArrayList<IpnBanks>)
        } else if (request?.requestType?.toInt() == 7) {
            DialogUtil.stopProgressDisplay()
            val acResponse: AcResponse = data?.data as AcResponse
            // The toast appears only when accounts, wallet and card are all null or empty. If any
            // one has entries, the whole response goes to the host.
            if (acResponse.accounts.isNullOrEmpty() && acResponse.wallet.isNullOrEmpty() && acResponse.card.isNullOrEmpty()) {
                DialogUtil.showToast(context,"Selected bank doesn't have any accounts or already fetched.")
            } else {
                mListener?.onFragmentInteraction(6,acResponse)
            }
        }
    }

    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // processFailureConditions handles the failure first. Only when it returns false does a
        // type 7 failure show the result text, and other request types only stop the progress
        // dialog.
        if (!processFailureConditions(request,data)) {
            if (request.requestType == 7) {
                DialogUtil.showToast(context,data!!.result)
            }
        }
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        // The progress dialog started here stays up until the type 7 request answers.
        if (reqType == 10) {
            DialogUtil.displayProgress(activity)
            if (data is GenOTPRequest) {
                val pinReq = data as IpnPinRequest
                var credMsg: CredMessage? = null
                val payer = pinReq.payer
                // A missing payer leaves credMessage null in the FetchAccount.
                if (payer != null) {
                    credMsg = payer.credmessage
                }
                val fetchAccount = FetchAccount()
                fetchAccount.credMessage = credMsg
                fetchAccount.txnId = pinReq.txnId
                // Uses the bank chosen in onListItemSelected, so a bank must have been selected
                // before this callback arrives.
                fetchAccount.bankId = ipnBanks.bankId
                ServiceUpdateListener.getInstance(activity).passData(OliveRequest(5,7,fetchAccount))
            }
        }
    }
}
