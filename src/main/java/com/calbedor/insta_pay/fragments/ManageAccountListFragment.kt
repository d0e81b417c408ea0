/*
 * Lists the user's accounts that have an IPA, filters them by bank name, and either moves on to
 * payment with the tapped account or starts lock and unlock credential requests for it. On view
 * creation it shows progress and asks the shared ServiceUpdateListener for the bank list (type 6)
 * or the accounts (type 13). Replies come back through onSuccessResponse and onFailureResponse
 * keyed by request type, and the type-13 reply fills the RecyclerView. Tapping an account stores
 * it in `accounts`, which the later reply handlers read, so a selection must come before those
 * replies.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalbetix.meezapaysl.vo.SLDisplayData
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.adapter.AccountListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.PayerInfo
import com.calbedor.oliveipn.transport.model.TransactionData
import com.calbedor.oliveipn.transport.model.VerifyIpa
import com.calbedor.oliveipn.transport.model.VerifyIpaResp

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ManageAccountListFragment : BaseFragment(), OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * Set to true only after mAccounts and accountListAdapter are assigned; it keeps the text
     * watcher from touching those lateinit fields before the list exists.
     */
    var isSearchEnable = false
    /**
     * Read from IPNCache when the view is created; the payment branch writes the payee IPA, onus
     * flag and payee name into it.
     */
    lateinit var transactionData: TransactionData
    lateinit var go_back: RelativeLayout
    lateinit var acc_list: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var accountListAdapter: AccountListAdapter
    lateinit var no_bank_accounts: LinearLayout
    lateinit var search_bank: OliveEditText
    lateinit var initiateCred: InitiateCred
    /**
     * Filled from the type-14 IPA verification reply and copied into transactionData.
     */
    var payeeName: String = ""
    lateinit var back_arrow: ImageView
    lateinit var add_acc_img: RelativeLayout
    /**
     * Full unfiltered list; search builds filtered copies, so clearing the text shows every
     * account again.
     */
    lateinit var mAccounts: ArrayList<Account>
    lateinit var payerInfo: PayerInfo
    /**
     * The account last acted on; replies for OTP, balance, mini statement, PIN set and IPA
     * verification all read it.
     */
    lateinit var accounts: Account
    companion object {
        @JvmStatic
        fun newInstance() = ManageAccountListFragment()
    }

    /**
     * Re-registers this fragment as the receiver of service replies each time it returns to the
     * foreground.
     */
    override fun onResume() {
        setScreenName(10, getString(R.string.manage_accounts))
        super.onResume()
        ServiceUpdateListener.getInstance(getActivity()).setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_manage_account_list, container, false)
        (activity as MainActivity).showBottomBar()
        // Taken from the cache here, so it must be populated before this fragment is shown.
        transactionData = IPNCache.getInstance().getTransactionData()
        acc_list = view.findViewById(R.id.acc_list)
        add_acc_img = view.findViewById(R.id.relativeLayout2)
        go_back = view.findViewById(R.id.go_back)
        no_bank_accounts = view.findViewById(R.id.no_bank_accounts)
        search_bank = view.findViewById(R.id.search_bank)
        back_arrow = view.findViewById(R.id.back_arrow)

        add_acc_img.setOnClickListener {

            if (!canProceessButton(R.id.relativeLayout2) ) {
                return@setOnClickListener
            }
            // 5: open the add-account screen
            mListener!!.onFragmentInteraction(5, null)

        }



        go_back.setOnClickListener { requireActivity().onBackPressed() }



        // With no cached bank list, the type-6 request runs first and its success branch chains
        // the type-13 account fetch. Otherwise the accounts are fetched directly. Either way, the
        // progress shown here is stopped in a reply handler.
        if(IPNCache.getInstance().getBankList()==null) {
            run {
                DialogUtil.displayProgress(getActivity())
                ServiceUpdateListener.getInstance()
                    .getUPIBankList(false, OliveRequest(10, 6, null))
            }

        }else{
            run {
                DialogUtil.displayProgress(getActivity())
                ServiceUpdateListener.getInstance().fetchMyAccounts(
                    true,
                    OliveRequest(10, 13, null)
                )
            }
        }

        search_bank.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both the query and each bank name are lowercased, so typing "NAT" matches a bank
                // named "National".
                if(isSearchEnable){
                    updateAdapter(s.toString().lowercase())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward);
        }

        return view
    }
    /**
     * Builds a fresh list of accounts whose bank name contains the text and hands it to the
     * adapter; mAccounts itself is never changed. An empty query matches every account because
     * contains("") is true.
     */
    fun updateAdapter(text: String) {
        var list = ArrayList<Account>()
        for (acc in mAccounts) {
            if (acc.bankName.toString().lowercase().contains(text)) {
                list.add(acc)
            }
        }
        accountListAdapter.updateList(list)
    }

    /**
     * Reads both the customer bank accounts and the WITH_IPA accounts from IPNCache. A new adapter
     * is built only when both lists are non-empty; otherwise the empty view is shown.
     */
    private fun updateBankList(items: ArrayList<Account>) {
        val activeBank: ArrayList<CustomerBankAccounts> = IPNCache.getInstance().getMyBankAccounts()
        if (activeBank.isNotEmpty()) {
            mAccounts =
                IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.WITH_IPA)
            if (mAccounts.size != 0) {

                // A new layout manager and adapter are made on every refresh, such as after a PIN
                // is set, replacing the previous ones.
                layoutManager = LinearLayoutManager(getActivity())
                accountListAdapter = AccountListAdapter(
                    requireActivity(),
                    this,
                    mAccounts
                )
                acc_list.layoutManager = layoutManager
                acc_list.adapter = accountListAdapter

                no_bank_accounts.visibility = View.GONE
                // Enables filtering only now that mAccounts and accountListAdapter both hold
                // values.
                isSearchEnable=true

            } else {
                showEmptyView()
            }

        } else {
            showEmptyView()
        }
    }

        /**
         * Turns search off so typed text cannot filter a list that is not shown.
         */
        private fun showEmptyView() {
        isSearchEnable=false
        no_bank_accounts.visibility = View.VISIBLE
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }

    /**
     * Dispatches on the view id the adapter reports: account row, lock action or unlock action.
     */
    override fun onListItemSelected(itemId: Int, data: Any?) {
        if (itemId == R.id.accountItem) {

            run {

                accounts = data as Account
                var mIPA = transactionData.getPayeeIPA()
                if (!TextUtils.isEmpty(mIPA) && mIPA.endsWith("@mobile.ipn")) {
                    this.transactionData.setPayeeIPA(mIPA)
                    this.transactionData.isOnus = "N"

                    proceesToPay()
                }else if (!TextUtils.isEmpty(mIPA) && mIPA.endsWith("@account.ipn")) {
                this.transactionData.setPayeeIPA(mIPA)
                    this.transactionData.isOnus = "N"

                    proceesToPay()
                }else  if (!TextUtils.isEmpty(mIPA) && mIPA.endsWith("@card.ipn")) {
                    this.transactionData.setPayeeIPA(mIPA)
                    this.transactionData.isOnus = "N"

                    proceesToPay()
                } else {
                    if (!TextUtils.isEmpty(mIPA)) {
                        // Returning here delays payment until the type-14 reply, whose handler
                        // calls proceesToPay.
                        verifyIPA(mIPA, "IPAInquiry")
                        return


                    }
                }
                if (TextUtils.isEmpty(mIPA)) {
                    proceesToPay()
                    return
                }
                return
            }

        } else if (itemId == R.id.action_lock) {
            if (!canProceessButton(R.id.action_lock) ) {
                return
            }
            accounts = data as Account
            // Lock is offered only for an ACTIVE account whose hasIPNPIN is "Y"; anything else
            // gets the inactive toast.
            if (accounts.getStatus().equals("ACTIVE") && accounts.hasIPNPIN.equals(
                    "Y"
                )
            ) {
                // The credential request carries the account and the cached key list, and is sent
                // as request type 536.
                initiateCred = InitiateCred()
                initiateCred.setAccount(accounts)
                initiateCred.setKeys(IPNCache.getInstance().getListKeys())
                ServiceUpdateListener.getInstance(getActivity())
                    .passData(OliveRequest(10, 536, initiateCred))
            } else {
                Toast.makeText(getActivity(), getString(R.string.in_active_msg), Toast.LENGTH_SHORT)
                    .show()
            }
        } else if (itemId == R.id.action_unlock) {
            if (!canProceessButton(R.id.action_unlock) ) {
                return
            }
            accounts = data as Account
            // Same ACTIVE and PIN checks as lock, but sent as request type 520.
            if (accounts.getStatus().equals("ACTIVE") && accounts.hasIPNPIN.equals(
                    "Y"
                )
            ) {
                initiateCred = InitiateCred()
                initiateCred.setAccount(accounts)
                initiateCred.setKeys(IPNCache.getInstance().getListKeys())
                ServiceUpdateListener.getInstance(getActivity())
                    .passData(OliveRequest(10, 520, initiateCred))
            } else {
                Toast.makeText(getActivity(), getString(R.string.in_active_msg), Toast.LENGTH_SHORT)
                    .show()
            }

        }
    }

    /**
     * Always passes `accounts`, so it must run after an account has been tapped.
     */
    private fun proceesToPay() {
        // 26: continue to the payment screen with the chosen account
        mListener!!.onFragmentInteraction(26, accounts)
    }

    /**
     * Payer details come from the selected account plus the mobile number stored under
     * "mobile_number". The result returns as request type 14 and is handled in onSuccessResponse.
     */
    fun verifyIPA(enteredIpa: String, ipaType: String) {
        payerInfo = PayerInfo()

        var vpa: VerifyIpa = VerifyIpa()

        vpa.payeeIpa = enteredIpa
        vpa.type = ipaType
        payerInfo.setPayerIpa(accounts.ipa)
        payerInfo.setBankId(accounts.getBankId())
        payerInfo.setName(accounts.name)
        val mMobileNo: String =
            DatabaseManager.getInstance().getStringForKey("mobile_number")
        run {

            payerInfo.setMobileNumber(mMobileNo)
        }
        vpa.setPayerinfo(payerInfo)
        DialogUtil.displayProgress(getActivity())

        ServiceUpdateListener.getInstance(getActivity())
            .passData(OliveRequest(10, 14, vpa))
    }

    /**
     * Only types 10, 11, 12, 20 and 36 are forwarded, each after showing progress. Any other type
     * is ignored.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {

        // Forward the common library's result as a request of the same type
        when (reqType) {
            10 -> {
                DialogUtil.displayProgress(getmActivity())
                ServiceUpdateListener.getInstance(getmActivity())
                    .passData(OliveRequest(10, 10, data))
            }
            11 -> {
                DialogUtil.displayProgress(getmActivity())
                ServiceUpdateListener.getInstance(getmActivity())
                    .passData(OliveRequest(10, 11, data))
            }
            12 -> {
                DialogUtil.displayProgress(getmActivity())
                ServiceUpdateListener.getInstance(getmActivity())
                    .passData(OliveRequest(10, 12, data))
            }
            20 -> {
                DialogUtil.displayProgress(getmActivity())
                ServiceUpdateListener.getInstance(getmActivity())
                    .passData(OliveRequest(10, 20, data))
            }
            36 -> {
                DialogUtil.displayProgress(getmActivity())
                ServiceUpdateListener.getInstance(getmActivity())
                    .passData(OliveRequest(10, 36, data))
            }

        }

    }


    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {

        // The non-null assertion throws if a reply arrives without its request.
        val reqType = request!!.getRequestType()


        when (reqType) {
            10 -> {
                // OTP received: verify it for the selected account
                DialogUtil.stopProgressDisplay()
                // Keys are re-read from the cache rather than reused from the earlier
                // initiateCred.
                var credVeirfy: InitiateCred = InitiateCred()
                credVeirfy.setAccount(accounts)
                credVeirfy.keys = IPNCache.getInstance().getListKeys()
                var otp: String = data!!.getData().toString()
                credVeirfy.setOtp(otp)
                DialogUtil.displayProgress(getActivity())
                ServiceUpdateListener.getInstance(getActivity())
                    .passData(OliveRequest(10, 511, credVeirfy))

            }
            20 -> {
                // balance inquiry
                DialogUtil.stopProgressDisplay()
                val spinnerType =  SLDisplayData()
                spinnerType.displayType = ("BALANCE")
                // The reply data is passed on as a string, and the display language comes from the
                // "Saved Locale" key.
                spinnerType.encryptedData = java.lang.String.valueOf(data?.data)
                spinnerType.language =
                    DatabaseManager.getInstance().getStringForKey("Saved Locale")
                // Bank name, masked number and sub-type come from the last tapped account.
                spinnerType.bankName =(accounts.bankName)
                spinnerType.accountNo = accounts.maskedAccNo
                spinnerType.accountSubType = accounts.subAccType
                ServiceUpdateListener.getInstance(getmActivity()).displaySLScreen(OliveRequest(10, 620,spinnerType))
            }
            36 -> {
                // mini statement
                DialogUtil.stopProgressDisplay()
                val spinnerType = SLDisplayData()
                spinnerType.displayType = ("MINISTATEMENT")
                // Built the same way as the balance display but with type MINISTATEMENT, and shown
                // as request 636.
                spinnerType.encryptedData = java.lang.String.valueOf(data?.data)
                spinnerType.language =
                    DatabaseManager.getInstance().getStringForKey("Saved Locale")
                spinnerType.bankName =(accounts.bankName)
                spinnerType.accountNo = accounts.maskedAccNo
                spinnerType.accountSubType = accounts.subAccType
                ServiceUpdateListener.getInstance(getmActivity()).displaySLScreen(OliveRequest(10, 636,spinnerType))
            }
            6 -> {
                // bank list loaded, now fetch the user's accounts
                DialogUtil.stopProgressDisplay()
                run {
                    ServiceUpdateListener.getInstance()
                        .fetchMyAccounts(true, OliveRequest(10, 13, null))
                }
            }
            // Only the nullness of the reply is checked; the list itself is rebuilt from IPNCache,
            // and a null reply leaves it as it was and shows a toast.
            13 -> {
                DialogUtil.stopProgressDisplay()
                val mIPABanks: ArrayList<CustomerBankAccounts>?

                if (data != null) {
                    mIPABanks = data.getData() as ArrayList<CustomerBankAccounts>

                    updateBankList(IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.WITH_IPA))
                } else {
                    DialogUtil.showToast(getContext(), "No Accounts Found")
                }
            }
            11 -> {

                DialogUtil.stopProgressDisplay()
                // Today's date in day-month-four-digit-year form, used only in the message for
                // non-wallet, non-card accounts.
                var formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                var current: LocalDateTime = LocalDateTime.now()
                var formatedDate: String = current.format(formatter)

                // Wallet and card accounts get a message without the date.
                if ((accounts.getAccounttype().equals("WALLET")) || (accounts.getAccounttype().equals("CARD") )) {
                    DialogUtil.showDialogWithOneButton(
                        getActivity(), "",
                        getString(R.string.wallet_mpin_success),
                        getString(R.string.ok)
                    ) {
                        // After OK, the accounts are fetched again so the list reflects the new
                        // PIN state; the reply lands in the type-13 branch.
                        DialogUtil.dismissDialog()
                        DialogUtil.displayProgress(getActivity())
                        ServiceUpdateListener.getInstance()
                            .fetchMyAccounts(true, OliveRequest(10, 13, null))
                    }

                } else {
                    DialogUtil.showDialogWithOneButton(
                        getActivity(), "",
                        getString(R.string.mpin_success, formatedDate),
                        getString(R.string.ok)
                    ) {
                        // Same refresh as the wallet and card branch, so both paths rebuild the
                        // list through type 13.
                        DialogUtil.dismissDialog()
                        DialogUtil.displayProgress(getActivity())
                        ServiceUpdateListener.getInstance().fetchMyAccounts(
                            true,
                            OliveRequest(10, 13, null)
                        )
                    }
                }


            }
            12 -> {
                // A change-PIN success only shows a dialog; the list is not refetched.
                DialogUtil.stopProgressDisplay()
               run {
                   DialogUtil.showDialogWithOneButton(
                       getActivity(), "",
                       getString(R.string.change_pin_successful),
                       getString(R.string.ok)
                   ) { DialogUtil.dismissDialog() }
               }
            }
            14 -> {
                // payee IPA verified
                DialogUtil.stopProgressDisplay()
                // Throws if the verification reply carries no data; otherwise the payee name and
                // onus flag from the bank overwrite those in transactionData before payment.
                var verifyIpaResp: VerifyIpaResp = (data!!.getData() as VerifyIpaResp)
                payeeName = verifyIpaResp.getName()
                transactionData.setIsOnus(verifyIpaResp.getIsOnus())
                transactionData.setPayeeName(payeeName)
                proceesToPay()

            }
        }
    }

    /**
     * When processFailureConditions returns true, the failure counts as handled there and no
     * message is shown here. Otherwise types 20 and 36 show a toast, 11 and 12 show a dialog, and
     * other types stay silent.
     */
    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {

        if (!processFailureConditions(request, data)) {

            val reqType = request.getRequestType()
            when (reqType) {


                20 -> {
                    DialogUtil.showToast(getActivity(), data?.getResult())
                }
                36 -> {
                    DialogUtil.showToast(getActivity(), data?.getResult())
                }
                11 -> {
                    DialogUtil.showDialogWithOneButton(
                        getActivity(), "",
                        data?.getResult(),
                        getString(R.string.ok)
                    ) { DialogUtil.dismissDialog() }
                }
                12 -> {
                    DialogUtil.showDialogWithOneButton(
                        getActivity(), "",
                        data?.getResult(),
                        getString(R.string.ok)
                    ) { DialogUtil.dismissDialog() }
                }
            }
        }
        // Runs on every failure path, so any progress started by a request is cleared.
        DialogUtil.stopProgressDisplay()

    }

    /**
     * This three-argument selection callback does nothing here; this fragment uses only the
     * two-argument form.
     */
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {

    }


}
