/*
 * Lets the user pick one bank account, card or wallet from a fetched account response and register
 * an IPA handle ending in "@instapay" for it, then drives the enrollment requests that follow.
 * newInstance stores the response in a companion field. onResume turns its three groups into three
 * lists and checks whether every entry already has an IPA. Requests go out through
 * ServiceUpdateListener.passData and come back in onSuccessResponse, onFailureResponse and
 * onCommonLibResponse, each keyed by request type: one chain runs 26 from checkAvailability, then
 * 9 from validateIPA, then either navigation or the credential requests 710, 511 and 11. A bank
 * picked in the bottom sheet starts a second chain, 510 then 7, which replaces the stored response
 * and rebuilds the screen; the selected account, saveAccount, isGI and isChangeBank carry state
 * between these callbacks.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalbetix.meezapaysl.vo.CredMessage
import com.google.gson.Gson
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.SelectAccountListAdapter
import com.calbedor.insta_pay.adapter.SuggitionListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.CustomBottomSheetBankList
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.AcResponse
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.CustIpaResponse
import com.calbedor.oliveipn.transport.model.FetchAccount
import com.calbedor.oliveipn.transport.model.GenOTPRequest
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.IpnBanks
import com.calbedor.oliveipn.transport.model.IpnPinRequest
import com.calbedor.oliveipn.transport.model.SaveAccount
import com.calbedor.oliveipn.transport.model.SuggestionsRequest
import com.calbedor.oliveipn.transport.model.TransactionData

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * One class receives clicks, list selections from the three account adapters and the suggestion
 * adapter, service responses and bottom-sheet results, so all of the flow state lives in its
 * fields.
 */
class SetIPAFragment : BaseFragment(), View.OnClickListener , OnFragmentListItemSelectListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnBottomSheetListener {
    lateinit var tvPageTitle: OliveTextView
    lateinit var account_list: RecyclerView
    lateinit var card_list: RecyclerView
    lateinit var down_arrow: ImageView
    lateinit var down_arrow1: ImageView
    lateinit var down_arrow2: ImageView

    lateinit var up_arrow2: ImageView

    lateinit var up_arrow: ImageView
    lateinit var up_arrow1: ImageView

    lateinit var ipa: OliveEditText
    lateinit var Wallet_list: RecyclerView
    lateinit var tool_tip: ImageView
    lateinit var bank_logo: ImageView
    lateinit var psp_handlar: OliveTextView
    lateinit var main_title: LinearLayout
    lateinit var card_title: LinearLayout
    lateinit var wallet_title: LinearLayout
    lateinit var bank_acc_count: OliveTextView
    lateinit var mChange: OliveTextView
    lateinit var card_count: OliveTextView
    lateinit var wallet_count: OliveTextView
    lateinit var btn_proceed: RelativeLayout
    lateinit var go_back: RelativeLayout
    lateinit var back_arrow: ImageView
    /**
     * The three adapters are always initialised in onResume, even for empty groups, because
     * onListItemSelected calls resetSelection on the two adapters it did not come from, and
     * reading an uninitialised lateinit would throw.
     */
    lateinit var selectAccountListAdapter: SelectAccountListAdapter
    lateinit var selectCardListAdapter: SelectAccountListAdapter
    lateinit var selectWalletListAdapter: SelectAccountListAdapter
    /**
     * Reassigned on every update call, because a RecyclerView needs its own layout manager; this
     * field only ever holds the one built last.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var transactionData: TransactionData
    lateinit var saveAccount: SaveAccount
    /**
     * The full handle, lowercase, trimmed and with the suffix, set when the proceed button passes
     * its checks; the request-26 success handler later passes it to validateIPA.
     */
    var ipaSelected: String = ""
    lateinit var suggion_list: RecyclerView
    lateinit var suggion_layout: LinearLayout
    lateinit var layoutIpa: LinearLayout
    /**
     * True when no entry lacks an IPA (and also for an empty list); the proceed button then
     * navigates on instead of asking for a handle.
     */
    var iPAAvailable: Boolean = true
    /**
     * Copied from the request-9 response result and written to the account once the IPA is saved,
     * either at once or in the request-11 success handler.
     */
    var isGI: String = "N"
    /**
     * The account, card or wallet last tapped in any of the three lists; the save, credential and
     * OTP requests all send this object.
     */
    lateinit var accounts: Account
    lateinit var mBankName: OliveTextView
    lateinit var mBtnLabel: OliveTextView
    lateinit var skip_to_home: OliveTextView
    lateinit var ipnBanks: IpnBanks
    /**
     * Reset to false on every onResume, so checkAvailability asks for a new selection after the
     * screen returns.
     */
    var isAccountSelected: Boolean = false
    /**
     * Switches the 510 failure retry and the common-library type-10 callback from the plain
     * enrollment route to the bank-change route.
     */
    var isChangeBank: Boolean = false


    companion object {
        /**
         * Static, so it is shared by every instance. It is read by onResume and the credential
         * calls, and it must be set through newInstance (or the request-7 success handler) before
         * onResume runs, or the lateinit access throws.
         */
        private lateinit var acResponse: AcResponse
        @JvmStatic
        fun newInstance(sourceId: AcResponse): SetIPAFragment {
            val instance = SetIPAFragment()
            acResponse = sourceId
            return instance
        }
    }

    /**
     * Rebuilds all three lists from acResponse every time the screen resumes, including after the
     * detach and attach in the request-7 success handler.
     */
    override fun onResume() {
        setScreenName(6, "Select Account")
        super.onResume()
        // Collects every entry of the three groups so the IPA checks below see accounts, cards and
        // wallets together.
        val mAccountList = ArrayList<Account>()
        isAccountSelected=false
        ServiceUpdateListener.getInstance(getmActivity()).setListener(this)
        // Each non-empty group overwrites mBankName, so the label ends up showing the first entry
        // of the last non-empty group, in the order accounts, card, wallet. For example, with two
        // accounts and one wallet it shows the wallet's bank.
        if (acResponse.accounts != null && acResponse.accounts.size > 0) {
           updateBankList(acResponse.accounts)
            mAccountList.addAll(acResponse.accounts)
            mBankName.text = acResponse.accounts[0].bankName
        } else {
            // An empty or null group still gets an adapter over an empty list, and only its
            // section header is hidden.
            updateBankList(acResponse.accounts ?: ArrayList())
            main_title.visibility = View.GONE
        }
        if (acResponse.card != null && acResponse.card.size > 0) {
            updateCardList(acResponse.card)
            mAccountList.addAll(acResponse.card)
            mBankName.text = acResponse.card[0].bankName
        } else {
            updateCardList(acResponse.card ?: ArrayList())
            card_title.visibility = View.GONE
        }
        if (acResponse.wallet != null && acResponse.wallet.size > 0) {
            updateWalletList(acResponse.wallet)
            mAccountList.addAll(acResponse.wallet)
            mBankName.text = acResponse.wallet[0].bankName
        } else {
            updateWalletList(acResponse.wallet ?: ArrayList())
            wallet_title.visibility = View.GONE
        }

        // The finish view is shown only when at least one entry exists and all of them already
        // carry an IPA; an empty response keeps the IPA input visible.
        if (mAccountList.size>0) {
            showNoMoreAccounts(mAccountList)
        }
        // Computed for the same list as above, so an empty response still yields true, and proceed
        // navigates with interaction 3.
        iPAAvailable=isIPNAvailable(mAccountList)

    }

    private fun showNoMoreAccounts(accounts: java.util.ArrayList<Account>) {
        if (isIPNAvailable(accounts)) {
            showFinishView()
        }
    }
    /**
     * Returns false at the first entry whose getIpa() is null or empty. For example, [ipa
     * "a@instapay", ipa ""] gives false, and an empty list gives true.
     */
    private fun isIPNAvailable(accounts: ArrayList<Account>):Boolean{
        for (account in accounts)
            if(TextUtils.isEmpty(account.getIpa())){
                return false
            }
        return true
    }

    /**
     * Hides the handle input and turns the page title and the button label into the finish texts;
     * the proceed handler still reads iPAAvailable to decide what to do.
     */
    private fun showFinishView() {
        layoutIpa.visibility = View.GONE
        tvPageTitle.text = getString(R.string.no_more_accounts_to_add)
        mBtnLabel.text = getString(R.string.finish_btn)
    }

    /**
     * The count label shows the list size as text, for example "3". Index 0 tells the adapter that
     * this is the bank-account list, and onListItemSelected receives the same value back.
     */
    private fun updateBankList(items: ArrayList<Account>) {
            bank_acc_count.text = "" + items.size
            linearLayoutManager = LinearLayoutManager(activity)
        selectAccountListAdapter = SelectAccountListAdapter(
            requireActivity(),
            this@SetIPAFragment,
            items,
            0
        )
            account_list.layoutManager = linearLayoutManager
        account_list.setAdapter(selectAccountListAdapter)
        selectAccountListAdapter.notifyDataSetChanged()
    }

    private fun updateCardList(items: ArrayList<Account>) {
        card_count.text = "" + items.size
        linearLayoutManager = LinearLayoutManager(activity)
        selectCardListAdapter =
            SelectAccountListAdapter(requireActivity(), this@SetIPAFragment, items, 1)
        card_list.layoutManager = linearLayoutManager
        card_list.setAdapter(selectCardListAdapter)
        selectCardListAdapter.notifyDataSetChanged()
    }

    private fun updateWalletList(items: ArrayList<Account>) {
        wallet_count.text = "" + items.size
        linearLayoutManager = LinearLayoutManager(activity)
        selectWalletListAdapter =
            SelectAccountListAdapter(requireActivity(), this@SetIPAFragment, items, 2)
        Wallet_list.layoutManager = linearLayoutManager
        Wallet_list.setAdapter(selectWalletListAdapter)
        selectWalletListAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the suggestion list when the server returned at least one alternative handle and hides
     * the block when the list is empty. Picking an entry arrives in onListItemSelected under
     * R.id.tv_suggestion_upi.
     */
    private fun loadSuggestions(listData: ArrayList<String?>?) {
        if (listData?.size!! > 0) {
            val mLayoutManager = LinearLayoutManager(activity)
            suggion_list.setLayoutManager(mLayoutManager)
            suggion_list.setAdapter(
                activity?.let {
                    SuggitionListAdapter(
                        it,
                        this@SetIPAFragment,
                        listData
                    )
                })
            suggion_layout.setVisibility(View.VISIBLE)
        } else {
            suggion_layout.setVisibility(View.GONE)
        }
    }

    /**
     * Binds every view, sets the bank logo and wires the listeners; the lists themselves are
     * filled later in onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val viewRoot: View = inflater.inflate(R.layout.fragment_set_ipa, container, false)
        setScreenName(6, "")
        // Taken from the shared cache, so the IPA, account and payer changes made in the success
        // handlers are seen by whatever reads the cached transaction later.
        transactionData = IPNCache.getInstance().getTransactionData()
        ipnBanks = IpnBanks()
        account_list = viewRoot.findViewById<RecyclerView>(R.id.account_list)
        card_list = viewRoot.findViewById<RecyclerView>(R.id.card_list)
        Wallet_list = viewRoot.findViewById<RecyclerView>(R.id.Wallet_list)
        btn_proceed= viewRoot.findViewById(R.id.btn_next)
        main_title= viewRoot.findViewById(R.id.main_title)
        card_title= viewRoot.findViewById(R.id.card_title)
        wallet_title= viewRoot.findViewById(R.id.wallet_title)
        psp_handlar= viewRoot.findViewById(R.id.psp_handlar)
        tvPageTitle= viewRoot.findViewById(R.id.tv_page_title)

        up_arrow = viewRoot.findViewById(R.id.up_arrow)
        down_arrow = viewRoot.findViewById(R.id.down_arrow)
        up_arrow1 = viewRoot.findViewById(R.id.up_arrow1)
        down_arrow1 = viewRoot.findViewById(R.id.down_arrow1)
        up_arrow2 = viewRoot.findViewById(R.id.up_arrow2)
        bank_logo = viewRoot.findViewById(R.id.bank_logo)
        mChange = viewRoot.findViewById(R.id.tv_change)
        down_arrow2 = viewRoot.findViewById(R.id.down_arrow2)
        suggion_list= viewRoot.findViewById(R.id.suggion_list)
        suggion_layout= viewRoot.findViewById(R.id.suggion_layout)
        bank_acc_count= viewRoot.findViewById(R.id.bank_acc_count)
        card_count= viewRoot.findViewById(R.id.card_count)
        wallet_count= viewRoot.findViewById(R.id.wallet_count)
        back_arrow= viewRoot.findViewById(R.id.back_arrow)
        go_back= viewRoot.findViewById(R.id.go_back)
        layoutIpa=viewRoot.findViewById(R.id.layout_ipa)
        mBtnLabel=viewRoot.findViewById(R.id.btn_label)
        skip_to_home=viewRoot.findViewById(R.id.skip_to_home)
        mBankName=viewRoot.findViewById(R.id.bank_name)


           // The logo comes from the cache by the transaction's bank id; when no bitmap is cached,
           // the generic bank icon is shown.
           if (IPNCache.getInstance().getImageFromBankId(transactionData.bankId) != null) {
                      bank_logo.setImageBitmap(
                          IPNCache.getInstance().getImageFromBankId(
                              transactionData.bankId
                          )
                      )
                       } else {
                        bank_logo.setImageResource(R.drawable.bank_ic)
                      }
                      down_arrow.setOnClickListener(this)
                        up_arrow.setOnClickListener(this)
                        down_arrow1.setOnClickListener(this)
                        up_arrow1.setOnClickListener(this)
                        down_arrow2.setOnClickListener(this)
                        up_arrow2.setOnClickListener(this)
        ipa = viewRoot.findViewById(R.id.ipa)
        tool_tip= viewRoot.findViewById(R.id.tool_tip)
        psp_handlar.text="@instapay"
        tool_tip.setOnClickListener(View.OnClickListener {
            SimpleTooltip.Builder(activity)
                .anchorView(tool_tip)
                .text(getString(R.string.tool_tip_hint))
                .gravity(Gravity.BOTTOM)
                .animated(false)
                .transparentOverlay(false)
                .textColor(ContextCompat.getColor(requireContext(), R.color.text_title))
                .backgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                .arrowColor(ContextCompat.getColor(requireContext(), R.color.white))
                .padding(R.dimen.spacing_small)
                .build()
                .show()
        })
        // For the Arabic locale the back arrow points right, to match right-to-left layout.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar")
            back_arrow.setImageResource(R.drawable.ic_arrow_right)

        go_back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        mChange.setOnClickListener {
            openBanksBottomSheet()
        }
        // Clears the registration flag before asking the host for update 210, so the host no
        // longer treats the flow as part of registration.
        skip_to_home.setOnClickListener{
            DatabaseManager.getInstance().setValueForKey("isFromRegistration", false)
            mListener!!.onFragmentUpdate(210,null) }

        // canProceessButton decides first whether this click is handled at all; a false result
        // ignores the click.
        btn_proceed.setOnClickListener {
            if(!canProceessButton(R.id.btn_next)){
                return@setOnClickListener
            }
            // When every entry already has an IPA there is nothing to register, so the host gets
            // interaction 3 directly.
            if (iPAAvailable)
                mListener!!.onFragmentInteraction(3, null)
            else {
                // The length checks run on the raw text, before trimming. For example, "ab "
                // passes neither the empty check nor the length check and gets the too-short
                // message.
                if (TextUtils.isEmpty(ipa.text.toString())) {
                    DialogUtil.stopProgressDisplay()
                    Toast.makeText(
                        activity,
                        getString(R.string.enter_ipa_message),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (ipa.text!!.length < 5) {
                    Toast.makeText(
                        activity,
                        getString(R.string.enter_valid_ipa),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (ipa.text!!.length > 100) {
                    Toast.makeText(
                        activity,
                        getString(R.string.enter_valid_ipa_max),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The suffix is added after the 100-character input check, so the full handle
                    // can still exceed 100. For example, a 95-character name becomes 104
                    // characters and is rejected here.
                    ipaSelected = ipa.text.toString().lowercase().trim() + "@instapay"
                    if (ipaSelected.length > 100)
                    {
                        Toast.makeText(
                            activity,
                            getString(R.string.ipa_length_exceed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }else{
                    // Confirm rebuilds the same handle from the field and sends it to
                    // checkAvailability, while "change" clears the field so the user types again.
                    DialogUtil.showDialogWithTwoButton(requireActivity(), "", getString(R.string.set_ipa_confirmation_title),  getString(R.string.btn_confirm), View.OnClickListener {
                        DialogUtil.dismissDialog()
                        checkAvailability(ipa.text.toString().lowercase().trim() + "@instapay")

                    },getString(R.string.btn_change), View.OnClickListener {
                        DialogUtil.dismissDialog()
                        ipa.text!!.clear()

                    })}
                }
            }
        }

        return viewRoot
    }

    /**
     * The bottom sheet reports the chosen bank back through onBottomSheetInteraction with
     * fragmentId 3.
     */
    private fun openBanksBottomSheet() {
        val customBottomSheetBanks = CustomBottomSheetBankList.newInstance(this)
        customBottomSheetBanks.show(
            requireActivity().supportFragmentManager,
            customBottomSheetBanks.tag
        )
    }

    /**
     * Sends request 26 with the candidate handle and the selected account's uid. Its success
     * handler saves the handle, and its failure handlers may show suggestions.
     */
    private fun checkAvailability(ipa: String) {
        if (isAccountSelected) {
            val suggestionsRequest = SuggestionsRequest()
            // This limit counts the 9-character suffix, so the name part may have at most 21
            // characters. For example, a 22-character name gives 31 and is refused, even though
            // the proceed checks allowed it.
            if(ipa.length>30){
                Toast.makeText(activity, getString(R.string.enter_valid_ipa_max), Toast.LENGTH_SHORT).show()
                return
            }
            suggestionsRequest.selectIpa = ipa
            suggestionsRequest.uid = accounts.uid
            DialogUtil.displayProgress(activity)
            ServiceUpdateListener.getInstance(activity)
                .passData(OliveRequest(6, 26, suggestionsRequest))
        } else {
            Toast.makeText(activity, getString(R.string.please_select_account_create_ipa), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the SaveAccount for request 9 from the handle and the selected account. The progress
     * dialog shown here is stopped by the request-9 success or failure handler.
     */
    private fun validateIPA(ipa: String) {
        saveAccount = SaveAccount()
        // Appends the suffix only when it is missing, so the ipaSelected value, which already ends
        // in "@instapay", is used unchanged.
        if (!ipa.endsWith("@instapay")) {
            saveAccount.vpa=ipa + "@instapay"
        } else {
            saveAccount.vpa=ipa
        }
        if(saveAccount.vpa.length>100){
            Toast.makeText(activity, getString(R.string.ipa_length_exceed), Toast.LENGTH_SHORT).show()
            return
        }
        saveAccount.account=accounts

        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity)
            .passData(OliveRequest(6, 9, saveAccount))
    }

    /**
     * Ids 0, 1 and 2 are the list indexes given to the bank, card and wallet adapters. Picking in
     * one list resets the other two adapters, so only one selection remains across the three.
     */
    override fun onListItemSelected(itemId: Int, data: Any?) {
        when (itemId) {
            0 -> {
                // A null or non-Account payload throws here, because the safe cast is followed by
                // a non-null assertion.
                accounts = (data as? Account)!!
                isAccountSelected=true
                selectWalletListAdapter.resetSelection()
                selectCardListAdapter.resetSelection()
            }
            1 -> {
                accounts = (data as? Account)!!
                isAccountSelected=true
                selectAccountListAdapter.resetSelection()
                selectWalletListAdapter.resetSelection()
            }
            2 -> {
                accounts = (data as? Account)!!
                isAccountSelected=true
                selectAccountListAdapter.resetSelection()
                selectCardListAdapter.resetSelection()
            }
            // a suggested IPA was picked from the suggestion list
            R.id.tv_suggestion_upi -> {
                val value = data as String
                ipa.setText(value)
                // Only the 9-character suffix is cut off, so the field holds just the name part.
                // For example, "ali@instapay" becomes "ali", and the proceed button adds the
                // suffix back.
                if(value.endsWith("@instapay")){
                    ipa.setText(value.substring(0, value.length - 9))
                }
                suggion_layout.visibility = View.GONE
            }
        }
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {}

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {}

    /**
     * Each branch stops the progress dialog that the matching request showed, then starts the next
     * step of the chain or hands navigation to the host.
     */
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {


        when (request?.getRequestType()) {
            // The handle passed the server check, so it is now saved with request 9.
            26 -> {
                DialogUtil.stopProgressDisplay()
                this.validateIPA(ipaSelected)
            }
            // A result of "Y" in hasIPNPIN means the account already has a PIN, so the new handle
            // is applied locally and the host moves on with interaction 7 without any credential
            // exchange.
            9 -> {
                DialogUtil.stopProgressDisplay()
                val ipa = data!!.data as CustIpaResponse
                isGI= ipa.result
                if(accounts.hasIPNPIN.equals("Y")){
                    accounts.isGi = isGI
                    accounts.setIpa(saveAccount.vpa)
                    transactionData.defaultIPA=ipa.giIpa
                    transactionData.account=accounts
                    if (mListener != null) {
                        mListener!!.onFragmentInteraction(7, null)
                    }

                }else{
                    // Without a PIN, a credential blob is built from the stored access token, a
                    // fresh transaction id and the account's IPA, then parsed as CredMessage JSON
                    // and sent as request 710 for enrollment.
                    transactionData.defaultIPA=ipa.giIpa
                    DialogUtil.displayProgress(getmActivity())
                    var tranId = OliveUtils.getTranid()
                    var blob = TransportConstants.mClservices.generateCredential(acResponse.accToken,tranId,accounts.ipa)
                    // When no blob is produced, the dialog is only stopped and the screen stays as
                    // it is.
                    if(blob!=null){
                        val initiateCred1 = InitiateCred()
                        initiateCred1.account=accounts
                        initiateCred1.txnId =tranId
                        initiateCred1.keys = IPNCache.getInstance().getListKeys()
                        initiateCred1.purpose = "ENROLLMENT"
                        initiateCred1.credMessage= Gson().fromJson(blob, CredMessage::class.java)
                        ServiceUpdateListener.getInstance(getmActivity()).passData(
                            OliveRequest(
                                6,
                                710,
                                initiateCred1
                            )
                        )

                    } else {
                        DialogUtil.stopProgressDisplay()
                    }
                }

            }

            // Both the type-10 and type-710 responses lead to request 511. This InitiateCred
            // carries only the account and the keys, with no transaction id or purpose.
            10, 710 -> {
                DialogUtil.stopProgressDisplay()
                IPNCache.getInstance().setRefreshAccounts(true)
                val initiateCred = InitiateCred()
                initiateCred.account=accounts
                initiateCred.keys = IPNCache.getInstance().getListKeys()

                DialogUtil.displayProgress(activity)
                ServiceUpdateListener.getInstance(activity)
                    .passData(OliveRequest(6, 511, initiateCred))
            }

            // Needs saveAccount and isGI from an earlier request-9 success in this instance.
            11 -> {
                DialogUtil.stopProgressDisplay()
                transactionData.account=accounts
                // payerIPA is read before setIpa runs, so it takes the account's IPA as it was
                // before saveAccount.vpa is applied.
                transactionData.payerIPA=transactionData.account.ipa
                accounts.isGi = isGI
                accounts.setIpa(saveAccount.vpa)
                transactionData.account=accounts
                if (mListener != null) {
                    mListener!!.onFragmentInteraction(7, null)
                }
            }

            // Request 13 is the account refresh sent from the request-11 failure dialog. The
            // cached transaction account is then replaced by the cache's copy found under the same
            // IPA.
            13->{
                DialogUtil.stopProgressDisplay()
                 val account1= IPNCache.getInstance().findAccount(transactionData.account.ipa)
                 transactionData.account=account1
                 if (mListener != null) {
                    mListener!!.onFragmentInteraction(7, null)
                }

            }
            7->{
                DialogUtil.stopProgressDisplay()
                val accResponse = data!!.data as AcResponse
                if(accResponse.accounts.isNullOrEmpty() && accResponse.wallet.isNullOrEmpty() && accResponse.card.isNullOrEmpty()){
                    // Stops here when the fetched bank returned no accounts, cards or wallets.
                    // Otherwise this screen is rebuilt with the response.
                    DialogUtil.showToast(context, "Selected bank doesn't have any accounts or already fetched.")
                    return
                }

                if (mListener != null) {
                    // This is screen 6 already, which the activity does not open again: take the
                    // new bank's accounts and rebuild this screen with them (in two transactions:
                    // detached and attached again in one, the fragment keeps its view).
                    acResponse = accResponse
                    parentFragmentManager.beginTransaction().detach(this).commitNow()
                    parentFragmentManager.beginTransaction().attach(this).commitNow()
                }
            }
        }
    }
    /**
     * Starts request 510 for the already selected account, with a new transaction id and purpose
     * ENROLLMENT; the 510 failure handler calls it again on code CLRO when isChangeBank is false.
     */
    private fun initiateOTPProcess() {
        val initiateCred = InitiateCred()
        initiateCred.account = accounts
        initiateCred.txnId = OliveUtils.getTranid()
        initiateCred.keys = IPNCache.getInstance().getListKeys()
        initiateCred.purpose = "ENROLLMENT"
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity)
            .passData(OliveRequest(6, 510, initiateCred))
    }
    /**
     * Repeats the credential step of the request-9 success handler, building the blob from
     * acResponse.accToken and sending request 710, which is handled like request 10 on success.
     */
    private fun retryOTPProceed() {

        DialogUtil.displayProgress(getmActivity())
        var tranId = OliveUtils.getTranid()
        var blob = TransportConstants.mClservices.generateCredential(acResponse.accToken,tranId,accounts.ipa)
        if(blob!=null){
            val initiateCred1 = InitiateCred()
            initiateCred1.account=accounts
            initiateCred1.keys = IPNCache.getInstance().getListKeys()
            initiateCred1.txnId =tranId
            initiateCred1.purpose = "ENROLLMENT"
            initiateCred1.credMessage= Gson().fromJson(blob, CredMessage::class.java)
            ServiceUpdateListener.getInstance(getmActivity()).passData(
                OliveRequest(
                    6,
                    710,
                    initiateCred1
                )
            )

        }
    }
    /**
     * data is asserted non-null at once. Code "10003" shows a progress dialog for 300 ms and then
     * goes back, when the fragment is still attached to an activity.
     */
    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        if(data!!.code.equals("10003")){
            DialogUtil.displayProgress(activity)
            Handler().postDelayed({
                DialogUtil.stopProgressDisplay()
                if (activity != null) {
                    activity!!.onBackPressed()
                }
            }, 300)
            return
        }
        // Which of the two switches handles a request type depends only on the result of
        // processFailureConditions; types 9, 11 and 26 appear in both, with different handling for
        // type 11.
        if(!processFailureConditions(request,data)){
            when (request.getRequestType()) {
                26->{
                    if(data.data!=null) {
                        loadSuggestions(data.data as ArrayList<String?>)
                    }
                    DialogUtil.showToast(activity, data.result)
                }
                // A refused save clears the handle from both the selected account and the input
                // field, and the text of data.result, compared without case, selects which message
                // is shown.
                9 -> {
                    accounts.setIpa("")
                    ipa.setText("")
                    if(data.result.equals("Invalid Ipa Length",true)){
                        DialogUtil.showToast(activity, getString(R.string.invalid_ipa_id_length))
                    }else {
                        DialogUtil.showToast(activity, getString(R.string.invalid_ipa_id))
                    }
                }
                // A failed type-10 request leaves the screen at once, without any message.
                10 -> {
                    requireActivity().onBackPressed()
                }
                // Both 11 and 710 end the same way: after OK, the account refresh flag is set and
                // the host gets update 210.
                11 -> {
                    val fragment: SetIPAFragment = this
                    DialogUtil.showDialogWithOneButton(
                        activity, getString(R.string.failure),
                        getString(R.string.ipn_pin_fail_case), getString(R.string.ok), View.OnClickListener {
                            DialogUtil.dismissDialog()
                            IPNCache.getInstance().setRefreshAccounts(true)
                            fragment.mListener!!.onFragmentUpdate(210, null)
                        },
                    )
                }
                710->{
                    val fragment: SetIPAFragment = this
                    DialogUtil.showDialogWithOneButton(
                        activity, getString(R.string.failure),
                        getString(R.string.ipn_pin_fail_case), getString(R.string.ok), View.OnClickListener {
                            DialogUtil.dismissDialog()
                            IPNCache.getInstance().setRefreshAccounts(true)
                            fragment.mListener!!.onFragmentUpdate(210, null)
                        },
                    )
                }
            }
            return
        }

        // Unlike the branch above, this one handles 7 and 510; for 11 it also starts an account
        // fetch before update 210.
        when (request.getRequestType()) {
            7 -> {
                DialogUtil.showToast(context, data.result)
            }
            9 -> {
                accounts.setIpa("")
                ipa.setText("")
                if(data.result.equals("Invalid Ipa Length",true)){
                    DialogUtil.showToast(activity, getString(R.string.invalid_ipa_id_length))
                }else {
                    DialogUtil.showToast(activity, getString(R.string.invalid_ipa_id))
                }
            }
            11->{
                val fragment: SetIPAFragment = this
                DialogUtil.showDialogWithOneButton(
                    activity, "",
                    getString(R.string.ipn_pin_fail_case), getString(R.string.ok), View.OnClickListener {
                        DialogUtil.dismissDialog()
                        // Request 13 is issued through fetchMyAccounts, and its success handler
                        // replaces the cached transaction account.
                        ServiceUpdateListener.getInstance().fetchMyAccounts(true,OliveRequest(10, 13, null))
                        fragment.mListener!!.onFragmentUpdate(210, null)
                    })
            }
            26->{
                if(data.data!=null) {
                    loadSuggestions(data.data as ArrayList<String?>)
                }
                DialogUtil.showToast(activity, data.result)
            }
            // For 510, only the code CLRO triggers a retry. A bank-change request is sent again
            // for the chosen bank, so later responses keep the bank-change route.
            510 -> {
                if (data.code.equals("CLRO")) {
                    if (isChangeBank) {
                        inputCardNumber(ipnBanks)
                    } else {
                        isChangeBank=false
                        initiateOTPProcess()
                    }
                }
            }
        }
    }


    /**
     * Callbacks from the common library are forwarded as service requests of the same type (10 or
     * 11); the progress dialog shown first is stopped by the matching success or failure handler.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        when(reqType){
            10-> {
                DialogUtil.displayProgress(getmActivity())
                if(isChangeBank) {
                    // Only in the bank-change route with a GenOTPRequest payload does the result
                    // become a FetchAccount request 7 for the chosen bank. Its success handler
                    // replaces acResponse and rebuilds the lists.
                    if (data is GenOTPRequest) {
                        val ipnPinRequest = data as IpnPinRequest
                        // A missing payer sends the FetchAccount with a null cred message instead
                        // of failing here.
                        val credMessage = if (ipnPinRequest.payer == null) null else ipnPinRequest.payer.credmessage
                        val account = FetchAccount()
                        account.credMessage = credMessage
                        account.txnId = ipnPinRequest.txnId
                        account.bankId = ipnBanks.bankId
                        ServiceUpdateListener.getInstance(activity)
                            .passData(OliveRequest(5, 7, account))
                    } else {
                        ServiceUpdateListener.getInstance(getmActivity()).passData(
                            OliveRequest(
                                6,
                                10,
                                data
                            )
                        )
                    }
                }else{
                    ServiceUpdateListener.getInstance(getmActivity()).passData(
                        OliveRequest(
                            6,
                            10,
                            data
                        )
                    )
                }

            }
            11-> {
                DialogUtil.displayProgress(getmActivity())
                ServiceUpdateListener.getInstance(getmActivity())
                    .passData(OliveRequest(6, 11, data))
            }
        }

    }

    /**
     * Each section has a down and an up arrow; down shows the list and swaps to the up arrow, and
     * up hides the list and swaps back.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.down_arrow -> {
                down_arrow.visibility = View.GONE
                account_list.visibility=View.VISIBLE
                up_arrow.visibility = View.VISIBLE
            }
            R.id.up_arrow -> {
                down_arrow.visibility = View.VISIBLE
                account_list.visibility=View.GONE
                up_arrow.visibility = View.GONE
            }
            R.id.down_arrow1 -> {
                down_arrow1.visibility = View.GONE
                card_list.visibility=View.VISIBLE
                up_arrow1.visibility = View.VISIBLE
            }
            R.id.up_arrow1 -> {
                down_arrow1.visibility = View.VISIBLE
                card_list.visibility=View.GONE
                up_arrow1.visibility = View.GONE
            }
            R.id.down_arrow2 -> {
                down_arrow2.visibility = View.GONE
                Wallet_list.visibility=View.VISIBLE
                up_arrow2.visibility = View.VISIBLE
            }
            R.id.up_arrow2 -> {
                down_arrow2.visibility = View.VISIBLE
                Wallet_list.visibility=View.GONE
                up_arrow2.visibility = View.GONE
            }
        }
    }

    /**
     * Registers this fragment with ServiceUpdateListener again, as onResume does, before a bank
     * pick sends any request.
     */
    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {
        ServiceUpdateListener.getInstance().setListener(this)
        when (fragmentId) {
            3 -> {
                ipnBanks = IpnBanks()
                ipnBanks = data as IpnBanks
                inputCardNumber(ipnBanks)
                // The chosen bank id is written into the cached transaction data after the 510
                // request has already been sent.
                IPNCache.getInstance().getTransactionData().setBankId(ipnBanks.bankId)
            }
        }

    }
    /**
     * Sends request 510 with a new Account that holds only the bank name (Arabic or English,
     * following the saved locale) and a PIN length. For example, a bank with authPINLen 0 gets 4,
     * and one with 6 keeps 6.
     */
    private fun inputCardNumber(ipnBank: IpnBanks){

         val initiateCred = InitiateCred()
        val account = Account()
        if (DatabaseManager.getInstance()
                .getStringForKey("Saved Locale") == "ar"
        ) {
            account.bankName = ipnBank.arName
        } else {
            account.bankName = ipnBank.enName
        }

        if (ipnBank.authPINLen > 0) {
            account.authPINLen = ipnBank.authPINLen
        } else {
            account.authPINLen = 4
        }
        initiateCred.account = account
        initiateCred.txnId = OliveUtils.getTranid()
        initiateCred.keys = IPNCache.getInstance().getListKeys()
        initiateCred.purpose = "ENROLLMENT"
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity)
            .passData(OliveRequest(5, 510, initiateCred))
        // Set after the request is sent. No branch sets it back to false, because the one
        // assignment of false runs only when it is already false.
        isChangeBank=true
    }
}
