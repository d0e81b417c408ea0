/*
 * Collects and checks the recipient and amount for a money transfer, then hands a filled
 * TransactionData to the host for the next step. The selected recipient mode lives in
 * mobile_layout.tag, and the visible tab in transactionData.payTabMode, which comes from IPNCache
 * and is restored in onResume. The sending account is kept in the companion field ac, which
 * newInstance sets before onCreateView reads it. On the send button, proceedToPay validates the
 * inputs for the active mode. For mobile and payment-address modes it may first call verifyIPA,
 * whose asynchronous answer arrives in onSuccessResponse and continues into proceedPay and
 * initTransaction. Bottom sheets, the contact picker and the amount chips all report back through
 * the listener overrides, which write into the same input fields.
 */
package com.calbedor.insta_pay.fragments

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalbetix.meezapaysl.vo.SLDisplayData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.adapter.AccountVpaItem
import com.calbedor.insta_pay.adapter.IpaListAdapter
import com.calbedor.insta_pay.adapter.SelectAmountAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.CustomBottomSheetBankList
import com.calbedor.insta_pay.custom.CustomBottomSheetFavoriteList
import com.calbedor.insta_pay.custom.CustomBottomSheetListView
import com.calbedor.insta_pay.custom.MeezaInfoBottomSheet
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.custom.RecentTransactionsBottomSheet
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.FilterUnwantedChars
import com.calbedor.insta_pay.helper.PermissionHelper
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.AmountSource
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.BeneIpa
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.IpnBanks
import com.calbedor.oliveipn.transport.model.PayerInfo
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TransactionData
import com.calbedor.oliveipn.transport.model.VerifyIpa
import com.calbedor.oliveipn.transport.model.VerifyIpaResp

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * This fragment is used for money transfer
 *  */

class SendMoneyFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification, OnBottomSheetListener,
    MeezaInfoBottomSheet.ItemClickListener, ActivityResultHandler.OnActivityResult<ActivityResult> {

     val PICK_CONTACT_REQUEST: Int = 1

    /**
     * Standard Android permission name for reading contacts, checked by checkContactsPermission
     * before the contact picker is opened.
     */
    private val PERMISSIONS_CONTACTS = "android.permission.READ_CONTACTS"
    var REQUEST_CONTACTS_PERMISSION = 108

    /**
     * These constants are the values stored in mobile_layout.tag to record the active recipient
     * mode. Every branch in onClick, proceedToPay, proceedPay and onBottomSheetInteraction
     * compares the tag against them. They are separate from payTabMode: account and IBAN both use
     * payTabMode 2 and differ only by tag, which is 3 for account and 5 for IBAN.
     */
    private val TAG_MOBILE = 1// for mobile number selected
    private val TAG_IPA = 2 // for IPA selected
    private val TAG_ACCOUNT = 3 // for bank account selected
    private val TAG_IBAN = 5 // for iban number
    private val TAG_CARD = 4 // for card payment selected

    var mHandler: String = ""
    companion object {
        /**
         * Sending account held in the companion object, so it is shared by every instance of this
         * fragment rather than stored per instance. newInstance overwrites it, and choosing
         * another account in the account sheet (case 1 of onBottomSheetInteraction) replaces it.
         * verifyIPA, initTransaction and the isOnus checks all read it.
         */
        private var ac = Account()

        @JvmStatic
        fun newInstance(acreq: Account): SendMoneyFragment {
            // The account is not placed in the fragment arguments. It goes only into the companion
            // field, and onCreateView reads it from there through showAccountDetails.
            val instance = SendMoneyFragment()
            ac = acreq
            return instance
        }
    }


    // other variables and views for Fragment
    lateinit var transactionData: TransactionData
    lateinit var ipa_layout: LinearLayout
    lateinit var mobile_layout: LinearLayout
    lateinit var account_layout: LinearLayout
    lateinit var card_layout: LinearLayout
    lateinit var cardAccount: LinearLayout
    lateinit var cardIBAN: LinearLayout
    lateinit var layoutIban: LinearLayout
    lateinit var iban_label: OliveTextView
    lateinit var titleIban: OliveTextView
    lateinit var titleAccountNo: OliveTextView
    lateinit var layoutAccount: LinearLayout
    lateinit var layout_customer_name: LinearLayout
    lateinit var mobile_img: ImageView
    lateinit var ipa_img: ImageView
    lateinit var account_img: ImageView
    lateinit var card_img: ImageView
    lateinit var mobile_text: OliveTextView
    lateinit var ipa_text: OliveTextView
    lateinit var account_text: OliveTextView
    lateinit var card_text: OliveTextView
    lateinit var mobile_view: LinearLayout
    lateinit var ipa_view: LinearLayout
    lateinit var card_view_layout: LinearLayout
    lateinit var account_number_view: LinearLayout
    lateinit var bank_layout_view: LinearLayout
    lateinit var bankname: OliveTextView
    lateinit var mobileView: View
    lateinit var ipaView: View
    lateinit var accountView: View
    lateinit var cardView: View
    lateinit var cardAccountView: View
    lateinit var cardIBANView: View
    lateinit var tvCardViewHolder: OliveTextView
    lateinit var etCardHolderName: OliveEditText
    lateinit var domain_handler: OliveTextView
    lateinit var edit_mobile: OliveEditText
    lateinit var edit_ipa: OliveEditText
    lateinit var edit_account_number: OliveEditText
    lateinit var edit_iban_number: OliveEditText
    lateinit var etBankName: OliveEditText
    lateinit var edit_amount: OliveEditText
    lateinit var edit_card1: OliveEditText
    lateinit var edit_card2: OliveEditText
    lateinit var edit_card3: OliveEditText
    lateinit var edit_card4: OliveEditText
    lateinit var edit_customer_name: OliveEditText
    lateinit var bottomSheet: BottomSheetDialog
    lateinit var recent_layout: OliveTextView
    lateinit var fevorate_layout: OliveTextView
    lateinit var btn_send_money: OliveButton
    lateinit var add_remarks: OliveTextView
    lateinit var reasonLayout: LinearLayout
    lateinit var spinnerReason: OliveSpinner<String>
    lateinit var accounts: Account
    var payeeName = ""
    private lateinit var blockCharacterSet: String
    lateinit var rl1: RelativeLayout
    lateinit var mEditNote: OliveEditText
    private val filter =
        InputFilter { source, start, end, dest, dstart, dend ->
            if (source != null && blockCharacterSet.contains(source)) {
                return@InputFilter ""
            }
            null
        }
    lateinit var accountLabel: OliveTextView
    lateinit var layoutWallet: LinearLayout
    lateinit var layoutMeezaAccount: LinearLayout
    lateinit var reasonSpinnerArrowImage: ImageView
    lateinit var currency: OliveTextView
    lateinit var contact_book: ImageView
    lateinit var initiateCred: InitiateCred
    lateinit var ipa: OliveTextView
    lateinit var from: OliveTextView
    lateinit var senderIpa: OliveTextView
    lateinit var senderName: OliveTextView
    lateinit var payerInfo: PayerInfo
    /**
     * Payee address built by proceedToPay, verifyIPA or the verify-recipient click, and read by
     * initTransaction. Being lateinit, it must be assigned before initTransaction runs; every path
     * that reaches proceedPay sets it first.
     */
    lateinit var enteredIPA: String
    /**
     * Customer accounts read from IPNCache in onCreateView and passed to updateVpaAdapter.
     */
    var bankAccounts: ArrayList<CustomerBankAccounts>? = null
    var ipaListAdapter: IpaListAdapter? = null
    var selectedVpa: AccountVpaItem? = null
    lateinit var image_spinner_vpa: ImageView
    lateinit var amount_cycle: RecyclerView
    lateinit var bankThumbnail: ImageView
    lateinit var accountIcon: ImageView
    lateinit var walletIcon: ImageView
    var firstSelected = false
    lateinit var layoutAccounts: LinearLayout
    /**
     * Set to true when a request of type 14 (the verifyIPA request) succeeds, and reset to false
     * in onResume. While it is true, proceedToPay goes straight to proceedPay for the mobile and
     * payment-address modes instead of verifying again.
     */
    var ipaVerified = false
    lateinit var walletLabel: OliveTextView
    lateinit var meeza_info: ImageView
    lateinit var accountTabLayout: LinearLayout
    /**
     * Tells onSuccessResponse whether a verification was started by the send button. If it was, a
     * successful verification continues straight into proceedPay. If not, the payee details are
     * only stored and nothing more happens.
     */
    var throughSendBtn: Boolean = false
    lateinit var spinner_select: LinearLayout
    lateinit var spinner: OliveEditText

    // inherited methods and functions from Parent class
    override fun onResume() {
        // The screen name is registered before super.onResume. The numeric argument is passed
        // through to BaseFragment unchanged.
        setScreenName(11, getString(R.string.send_money))
        super.onResume()
        // Clearing both flags means the first send after returning to this screen verifies the
        // recipient again, instead of relying on a result from an earlier visit.
        throughSendBtn = false
        ipaVerified = false
        (ServiceUpdateListener.getInstance(activity)).setListener(this)
        // Restores the tab that was last shown: mode 1 is payment address, 2 is account or IBAN, 3
        // is card, and any other value (including 0) is mobile. For mode 2 the tag decides between
        // the two; for example payTabMode 2 with tag 5 reopens the IBAN fields instead of the
        // account number fields.
        val payTabMode = transactionData.payTabMode
        when (payTabMode) {
            1 -> {
                callSecondButton()
            }
            2 -> {
                if (mobile_layout.tag == TAG_IBAN) {
                    showIBANFields()
                } else {
                    callThirdButton()
                }
            }
            3 -> {
                callForthButton()
            }
            else -> {
                callFirstButton()
            }
        }
        // Reapplies the mobile-handler highlight after the tab is restored. This also makes sure
        // mHandler holds a suffix before the user can send.
        highlightHandeler()

    }

    private fun highlightHandeler() {
        if (mHandler == "@wallet.ipn") {
            selectMeezaDigital()
        }else{
            selectMeezaPay()
        }
    }

    override fun onDetach() {
        super.onDetach()
        (ServiceUpdateListener.getInstance(activity)).setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Views are bound in onCreateView. The tab methods, onResume and the click handlers all
        // use these lateinit fields, so none of them may run before this method has finished.
        val rootView = inflater.inflate(R.layout.fragment_send_money_layout, container, false)
        (activity as MainActivity).showBottomBar()
        (ServiceUpdateListener.getInstance(activity)).setListener(this)
        // transactionData is read from IPNCache before any tab method runs, because each tab
        // method writes payTabMode into it. The same object is later filled by initTransaction and
        // stored back into the cache.
        transactionData = IPNCache.getInstance().transactionData
        mobile_layout = rootView.findViewById<LinearLayout>(R.id.mobile_layout)
        from = rootView.findViewById<OliveTextView>(R.id.from)
        reasonLayout = rootView.findViewById<LinearLayout>(R.id.layout_reason)
        ipa_layout = rootView.findViewById<LinearLayout>(R.id.ipa_layout)
        account_layout = rootView.findViewById<LinearLayout>(R.id.account_layout)
        card_layout = rootView.findViewById<LinearLayout>(R.id.card_layout)
        bank_layout_view = rootView.findViewById<LinearLayout>(R.id.bank_layout_view)
        card_view_layout = rootView.findViewById<LinearLayout>(R.id.card_view)
        cardAccount = rootView.findViewById<LinearLayout>(R.id.card_account)
        cardIBAN = rootView.findViewById<LinearLayout>(R.id.card_iban)
        reasonSpinnerArrowImage = rootView.findViewById(R.id.image_reason_spinner_arrow)
        currency = rootView.findViewById<OliveTextView>(R.id.Currency)
        layoutIban = rootView.findViewById<LinearLayout>(R.id.layout_iban)
        iban_label = rootView.findViewById<OliveTextView>(R.id.iban_label)
        titleIban = rootView.findViewById<OliveTextView>(R.id.title_iban)
        titleAccountNo = rootView.findViewById<OliveTextView>(R.id.title_account_number)
        layoutAccount = rootView.findViewById<LinearLayout>(R.id.layout_account)
        edit_iban_number = rootView.findViewById<OliveEditText>(R.id.edit_iban_number)
        mobileView = rootView.findViewById<View>(R.id.view00)
        ipaView = rootView.findViewById<View>(R.id.view01)
        accountView = rootView.findViewById<View>(R.id.view02)
        cardView = rootView.findViewById<View>(R.id.view03)
        cardAccountView = rootView.findViewById<View>(R.id.view001)
        cardIBANView = rootView.findViewById<View>(R.id.view002)
        bankname = rootView.findViewById<OliveTextView>(R.id.bank_name)
        mEditNote = rootView.findViewById<OliveEditText>(R.id.edit_note)
        spinnerReason = rootView.findViewById(R.id.spinner_reason) as OliveSpinner<String>
        mobile_img = rootView.findViewById<ImageView>(R.id.mobile_img)
        ipa_img = rootView.findViewById<ImageView>(R.id.ipa_img)
        account_img = rootView.findViewById<ImageView>(R.id.account_img)
        card_img = rootView.findViewById<ImageView>(R.id.card_img)
        mobile_text = rootView.findViewById<OliveTextView>(R.id.mobile_text)
        ipa_text = rootView.findViewById<OliveTextView>(R.id.ipa_text)
        account_text = rootView.findViewById<OliveTextView>(R.id.account_text)
        card_text = rootView.findViewById<OliveTextView>(R.id.card_text)
        mobile_view = rootView.findViewById<LinearLayout>(R.id.mobile_view)
        ipa_view = rootView.findViewById<LinearLayout>(R.id.ipa_view)
        tvCardViewHolder = rootView.findViewById<OliveTextView>(R.id.card_view_holder)
        etCardHolderName = rootView.findViewById<OliveEditText>(R.id.et_card_holder_name)
        account_number_view = rootView.findViewById<LinearLayout>(R.id.account_number_view)
        btn_send_money = rootView.findViewById<OliveButton>(R.id.btn_next)
        add_remarks = rootView.findViewById<OliveTextView>(R.id.reason_text)
        domain_handler = rootView.findViewById<OliveTextView>(R.id.domain)
        edit_card1 = rootView.findViewById<OliveEditText>(R.id.card1)
        edit_card2 = rootView.findViewById<OliveEditText>(R.id.card2)
        edit_card3 = rootView.findViewById<OliveEditText>(R.id.card3)
        edit_card4 = rootView.findViewById<OliveEditText>(R.id.card4)
        image_spinner_vpa = rootView.findViewById<ImageView>(R.id.image_spinner_vpa)
        senderIpa = rootView.findViewById<OliveTextView>(R.id.sender_ipa)
        senderName = rootView.findViewById<OliveTextView>(R.id.sender_name)
        bankThumbnail = rootView.findViewById<ImageView>(R.id.item_thumbnail)
        accountLabel = rootView.findViewById<OliveTextView>(R.id.account_label)
        walletLabel = rootView.findViewById<OliveTextView>(R.id.wallet_label)
        accountIcon = rootView.findViewById<ImageView>(R.id.account_logo)
        walletIcon = rootView.findViewById<ImageView>(R.id.wallet_logo)
        rl1 = rootView.findViewById<RelativeLayout>(R.id.rl1)
        layout_customer_name = rootView.findViewById<LinearLayout>(R.id.layout_customer_name)
        edit_customer_name = rootView.findViewById<OliveEditText>(R.id.edit_customer_name)
        layoutMeezaAccount = rootView.findViewById<LinearLayout>(R.id.layout_meeza_pay)
        layoutWallet = rootView.findViewById<LinearLayout>(R.id.layout_meeza_digital)
        meeza_info = rootView.findViewById<ImageView>(R.id.meeza_info)
        edit_ipa = rootView.findViewById<OliveEditText>(R.id.edit_ipa)
        edit_mobile = rootView.findViewById<OliveEditText>(R.id.et_mobile_no)
        etBankName = rootView.findViewById<OliveEditText>(R.id.et_bank_name)
        edit_account_number = rootView.findViewById<OliveEditText>(R.id.edit_account_number)
        edit_amount = rootView.findViewById<OliveEditText>(R.id.edit_amountt)
        spinner_select = rootView.findViewById<LinearLayout>(R.id.spinner_select)
        contact_book = rootView.findViewById<ImageView>(R.id.contact_book)
        fevorate_layout = rootView.findViewById<OliveTextView>(R.id.fevorate_layout)
        recent_layout = rootView.findViewById<OliveTextView>(R.id.recent_layout)
        layoutAccounts = rootView.findViewById<LinearLayout>(R.id.item_layout)
        accountTabLayout = rootView.findViewById<LinearLayout>(R.id.lt1)
        // Fixed domain that is appended to the text typed in edit_ipa. It supplies the "@" that
        // the payment-address checks look for, and isSameUser uses it when comparing addresses.
        domain_handler.text = "@instapay"
        // The arrow image passes its click to the spinner's inner view, so tapping either one
        // opens the same reason list.
        reasonSpinnerArrowImage.setOnClickListener {
            spinnerReason.spinner.performClick()
        }

        // The drop-down icon and the account row both open the account picker. The chosen Account
        // comes back through case 1 of onBottomSheetInteraction.
        image_spinner_vpa.setOnClickListener {
            postDelay(image_spinner_vpa)
            openAccountBottomSheet()
        }
        layoutAccounts.setOnClickListener {
            postDelay(layoutAccounts)
            openAccountBottomSheet()
        }
        // Fills the sender card from the companion account, which is why newInstance must have set
        // ac before this view is created.
        showAccountDetails(ac)
        // All of these views share the single onClick handler below, which dispatches on the view
        // id.
        mobile_layout.setOnClickListener(this)
        cardAccount.setOnClickListener(this)
        cardIBAN.setOnClickListener(this)
        ipa_layout.setOnClickListener(this)
        account_layout.setOnClickListener(this)
        card_layout.setOnClickListener(this)
        btn_send_money.setOnClickListener(this)
        add_remarks.setOnClickListener(this)
        spinner_select.setOnClickListener(this)
        rl1.setOnClickListener(this)
        contact_book.setOnClickListener(this)
        fevorate_layout.setOnClickListener(this)
        recent_layout.setOnClickListener(this)
        layoutMeezaAccount.setOnClickListener(this)
        layoutWallet.setOnClickListener(this)
        meeza_info.setOnClickListener(this)
        // The cached bank accounts feed updateVpaAdapter, which builds or refreshes the IPA list
        // adapter.
        bankAccounts =	IPNCache.getInstance().myBankAccounts
        etBankName.setOnClickListener(this)

        updateVpaAdapter(bankAccounts)

        // The transfer reasons come from a string array resource, and the first entry is the
        // initial selection, so the array must contain at least one item. initTransaction later
        // reads the chosen value from spinnerReason.
        val items: Array<String> = resources.getStringArray(R.array.reason_for_transfor_list)
        val adapter =
            ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_item, items
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerReason.initialize(
            items.toMutableList(),
            initialSelection = items[0],
            optionDisplay = { it })

        // Fixed amount chips shown in a horizontal list. Tapping a chip reaches onListItemSelected
        // with R.id.item_layout and an AmountSource, which copies that amount into edit_amount.
        amount_cycle = rootView.findViewById<RecyclerView>(R.id.amount_cycle)
        var aCycle = arrayOf("50", "100", "200", "500", "1000")
        amount_cycle.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        )
        // If the fragment has no activity at this point, let returns null and the RecyclerView is
        // given a null adapter, so no chips are shown.
        activity?.let { SelectAmountAdapter(it, this, false, aCycle) }.also {
            amount_cycle.adapter = it
        }
        // each card field holds four digits; focus moves forward when full and back when emptied
        edit_card1.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 4) edit_card2.requestFocus()
            }
        })
        edit_card2.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 4) edit_card3.requestFocus() else if (s.length == 0) edit_card1.requestFocus()
            }
        })
        edit_card3.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 4) edit_card4.requestFocus() else if (s.length == 0) edit_card2.requestFocus()
            }
        })
        edit_card4.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 4) {
                } else if (s.length == 0) {
                    edit_card3.requestFocus()
                }
            }
        })

        // The sender section label is set from resources here rather than in the layout.
        from.text = resources.getString(R.string.from_label)

        // In Arabic, the sender labels are aligned right and the help icon uses its inverted
        // drawable. The payment-address input is aligned left.
        if (isArabic) {
            senderIpa.gravity = Gravity.RIGHT
            senderName.gravity = Gravity.RIGHT
            meeza_info.setImageResource(R.drawable.ic_help_inverted)
            edit_ipa.gravity = Gravity.LEFT
        }
        // Blocks "@", "$" and "&" while typing an IPA. Only the local part is typed here, because
        // the "@" and domain come from domain_handler when the full address is built.
        val listBlockChar = ArrayList(listOf("@", "\$", "&"))
        edit_ipa.addTextChangedListener(FilterUnwantedChars(edit_ipa, listBlockChar))
        return rootView
    }

    // other methods and functions for Fragment
    private fun openBanksBottomSheet() {
        // Opens the bank picker. The chosen IpnBanks entry comes back through case 3 of
        // onBottomSheetInteraction, which writes the bank's name into etBankName.
        val listView = CustomBottomSheetBankList.newInstance(this)
        listView.show(requireActivity().supportFragmentManager, listView.tag)

    }


    /**
     * Opens the info sheet for the given handler (callers pass mHandler). The option picked there
     * comes back through onItemClick, which switches the handler.
     */
    fun showBottomSheet(tag: String) {
        val listView = MeezaInfoBottomSheet.newInstance(tag, this)
        listView.show(requireActivity().supportFragmentManager, listView.tag)
    }

    /**
     * Only successful transactions are shown, after filtering through
     * Utils.getSuccessfulTransactions. The tag is passed unchanged to the sheet. A TranHistory
     * coming back through onBottomSheetInteraction is handled in case 11.
     */
    fun showRecentBottomSheet(tag: Int, tranList: java.util.ArrayList<TranHistory>) {
        val beneList1: java.util.ArrayList<TranHistory> = Utils.getSuccessfulTransactions(tranList)
        val listView =
            RecentTransactionsBottomSheet.newInstance(this, tag, beneList1)
        listView.show(requireActivity().supportFragmentManager, listView.tag)
    }

    /**
     * Switches to the mobile-number tab. It writes payTabMode 0 and TAG_MOBILE, and repaints the
     * indicators, icons and label colours of all four tabs so that only mobile appears selected.
     * Because payTabMode 0 falls into the else branch of onResume, this tab is also the default.
     */
    private fun callFirstButton() {
        hideKeyboard()
        transactionData.payTabMode=0
        mobile_layout.tag = TAG_MOBILE
        mobileView.setBackgroundColor(requireContext().getColor(R.color.blue))
        ipaView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        accountView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        cardView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        accountTabLayout.visibility = View.GONE
        mobile_img.setImageResource(R.drawable.ic_mobile_number_selected_image)
        ipa_img.setImageResource(R.drawable.ic_payment_address_image)
        account_img.setImageResource(R.drawable.ic_bank_account_image)
        card_img.setImageResource(R.drawable.ic_mezza_card_image)
        // Reapplies the handler highlight, because the handler choice is only relevant on the
        // mobile tab and must match mHandler when this tab appears.
        highlightHandeler()
        mobile_text.setTextColor(Color.parseColor("#6905b7"))
        ipa_text.setTextColor(Color.parseColor("#131826"))
        account_text.setTextColor(Color.parseColor("#131826"))
        card_text.setTextColor(Color.parseColor("#131826"))
        mobile_view.visibility = View.VISIBLE
        ipa_view.visibility = View.GONE
        card_view_layout.visibility = View.GONE
        bank_layout_view.visibility = View.GONE
        account_number_view.visibility = View.VISIBLE
        layout_customer_name.visibility = View.GONE
        tvCardViewHolder.visibility = View.GONE
        etCardHolderName.visibility = View.GONE
    }

    /**
     * Switches to the payment-address tab with payTabMode 1 and TAG_IPA. It shows ipa_view and
     * hides the mobile, card and bank sections as well as the account/IBAN sub-tabs.
     */
    private fun callSecondButton() {
        hideKeyboard()
        transactionData.payTabMode=1
        mobile_layout.tag = TAG_IPA
        mobileView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        ipaView.setBackgroundColor(requireContext().getColor(R.color.blue))
        accountView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        cardView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        accountTabLayout.visibility = View.GONE
        layout_customer_name.visibility = View.GONE
        mobile_img.setImageResource(R.drawable.ic_mobile_number_image)
        ipa_img.setImageResource(R.drawable.ic_payment_address_selected_image)
        account_img.setImageResource(R.drawable.ic_bank_account_image)
        card_img.setImageResource(R.drawable.ic_mezza_card_image)
        mobile_text.setTextColor(Color.parseColor("#131826"))
        ipa_text.setTextColor(Color.parseColor("#6905b7"))
        account_text.setTextColor(Color.parseColor("#131826"))
        card_text.setTextColor(Color.parseColor("#131826"))
        mobile_view.visibility = View.GONE
        ipa_view.visibility = View.VISIBLE
        card_view_layout.visibility = View.GONE
        bank_layout_view.visibility = View.GONE
        account_number_view.visibility = View.VISIBLE
        layout_customer_name.visibility = View.GONE
        tvCardViewHolder.visibility = View.GONE
        etCardHolderName.visibility = View.GONE
    }

    /**
     * Switches to the bank-account tab with payTabMode 2 and TAG_ACCOUNT. It shows the
     * account/IBAN sub-tab strip with "account" highlighted, along with the bank name, account
     * number and customer name fields, and hides the IBAN input.
     */
    private fun callThirdButton() {
        hideKeyboard()
        transactionData.payTabMode=2
        mobile_layout.tag = TAG_ACCOUNT
        titleAccountNo.setTextColor(requireContext().getColor(R.color.orange))
        titleIban.setTextColor(requireContext().getColor(R.color.greywhitess))
        mobileView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        ipaView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        accountView.setBackgroundColor(requireContext().getColor(R.color.blue))
        cardView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        cardAccountView.setBackgroundColor(requireContext().getColor(R.color.orange))
        cardIBANView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        tvCardViewHolder.visibility = View.GONE
        etCardHolderName.visibility = View.GONE
        layoutAccount.visibility = View.VISIBLE
        accountTabLayout.visibility = View.VISIBLE
        mobile_img.setImageResource(R.drawable.ic_mobile_number_image)
        ipa_img.setImageResource(R.drawable.ic_payment_address_image)
        account_img.setImageResource(R.drawable.ic_bank_account_selected_image)
        card_img.setImageResource(R.drawable.ic_mezza_card_image)
        mobile_text.setTextColor(Color.parseColor("#131826"))
        ipa_text.setTextColor(Color.parseColor("#131826"))
        account_text.setTextColor(Color.parseColor("#6905b7"))
        card_text.setTextColor(Color.parseColor("#131826"))
        mobile_view.visibility = View.GONE
        ipa_view.visibility = View.GONE
        card_view_layout.visibility = View.GONE
        bank_layout_view.visibility = View.VISIBLE
        account_number_view.visibility = View.VISIBLE
        layout_customer_name.visibility = View.VISIBLE
        layoutIban.visibility = View.GONE
    }

    /**
     * IBAN sub-tab of the bank tab. It keeps payTabMode 2 but sets TAG_IBAN, which is how onResume
     * tells it apart from the account sub-tab. It swaps which sub-tab title and underline are
     * highlighted and shows layoutIban in place of layoutAccount.
     */
    private fun showIBANFields() {
        hideKeyboard()
        transactionData.payTabMode=2
        mobile_layout.tag = TAG_IBAN
        titleIban.setTextColor(0xFFF2672A.toInt())
        titleAccountNo.setTextColor(0xFF8C919F.toInt())
        mobileView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        ipaView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        accountView.setBackgroundColor(requireContext().getColor(R.color.blue))
        cardView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        cardAccountView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        cardIBANView.setBackgroundColor(requireContext().getColor(R.color.orange))
        tvCardViewHolder.visibility = View.GONE
        layoutAccount.visibility = View.GONE
        etCardHolderName.visibility = View.GONE
        accountTabLayout.visibility = View.VISIBLE
        layoutIban.visibility = View.VISIBLE
        if (isArabic) {
            iban_label.gravity = Gravity.RIGHT
        }
        mobile_img.setImageResource(R.drawable.ic_mobile_number_image)
        ipa_img.setImageResource(R.drawable.ic_payment_address_image)
        account_img.setImageResource(R.drawable.ic_bank_account_selected_image)
        card_img.setImageResource(R.drawable.ic_mezza_card_image)
        mobile_text.setTextColor(Color.parseColor("#131826"))
        ipa_text.setTextColor(Color.parseColor("#131826"))
        account_text.setTextColor(Color.parseColor("#6905b7"))
        card_text.setTextColor(Color.parseColor("#131826"))
        mobile_view.visibility = View.GONE
        ipa_view.visibility = View.GONE
        card_view_layout.visibility = View.GONE
        bank_layout_view.visibility = View.VISIBLE
        account_number_view.visibility = View.VISIBLE
        layout_customer_name.visibility = View.VISIBLE

    }

    /**
     * Switches to the card tab with payTabMode 3 and TAG_CARD. It shows the four card-number
     * fields and the card-holder name, and hides the bank section and the account/IBAN sub-tabs.
     */
    private fun callForthButton() {
        hideKeyboard()
        transactionData.payTabMode=3
        mobile_layout.tag = TAG_CARD
        mobileView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        ipaView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        accountView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        cardView.setBackgroundColor(requireContext().getColor(R.color.blue))
        mobile_img.setImageResource(R.drawable.ic_mobile_number_image)
        ipa_img.setImageResource(R.drawable.ic_payment_address_image)
        account_img.setImageResource(R.drawable.ic_bank_account_image)
        card_img.setImageResource(R.drawable.ic_mezza_card_selected_image)
        tvCardViewHolder.visibility = View.VISIBLE
        etCardHolderName.visibility = View.VISIBLE
        accountTabLayout.visibility = View.GONE
        mobile_text.setTextColor(Color.parseColor("#131826"))
        ipa_text.setTextColor(Color.parseColor("#131826"))
        account_text.setTextColor(Color.parseColor("#131826"))
        card_text.setTextColor(Color.parseColor("#6905b7"))
        mobile_view.visibility = View.GONE
        ipa_view.visibility = View.GONE
        card_view_layout.visibility = View.VISIBLE
        account_number_view.visibility = View.VISIBLE
        bank_layout_view.visibility = View.GONE
        layout_customer_name.visibility = View.VISIBLE
    }


    /**
     * A null or empty list leaves the adapter unchanged. The first call with accounts creates
     * ipaListAdapter, using the VPA list built by Utils.getVpaFromBankAccounts. Later calls pass
     * the new list to updateBanks on the existing adapter. No adapter is created if the fragment
     * has no activity.
     */
    fun updateVpaAdapter(bankAccounts: ArrayList<CustomerBankAccounts>?) {
        bankAccounts?.let { it ->
            if (it.size > 0) {
                var vpaList = Utils.getVpaFromBankAccounts(it)
                if (ipaListAdapter==null){
                   activity?.let { it1 ->
                        IpaListAdapter(it1, vpaList).also {
                            ipaListAdapter = it
                        }
                    }
                }else{
                    ipaListAdapter?.updateBanks(vpaList)
                }

            }
        }

    }

    // menthods listener from this fragment
    override fun onClick(arg: View?) {
        // The view is force-unwrapped, so a click delivered with a null view throws here.
        when (arg!!.id) {
            R.id.mobile_layout -> {
                // Tapping the mobile tab while it is already active keeps the typed number. The
                // other tab taps clear edit_mobile every time, even when their tab is already
                // selected.
                if (mobile_layout.tag != TAG_MOBILE) {
                    edit_mobile.text?.clear()
                    callFirstButton()
                }
            }
            R.id.ipa_layout -> {
                edit_mobile.text?.clear()
                callSecondButton()
            }
            R.id.account_layout -> {
                edit_mobile.text?.clear()
                callThirdButton()
            }
            R.id.card_layout -> {
                edit_mobile.text?.clear()
                callForthButton()
            }
            R.id.card_account -> {
                edit_mobile.text?.clear()
                callThirdButton()
            }
            R.id.card_iban -> {
                edit_mobile.text?.clear()
                showIBANFields()
            }
            // The send button runs the full validation and payment path.
            R.id.btn_next -> proceedToPay()
            // Favourites are read from IPNCache for the mode given by the current tag. The group
            // number passed to callBeneList is 0 for mobile, 1 for payment address, 2 for account,
            // 3 for card and 4 for IBAN. A null or empty list shows a toast instead of opening the
            // sheet.
            R.id.fevorate_layout -> {
                postDelay(fevorate_layout)
                if (TAG_MOBILE == mobile_layout.tag) {
                    val list: ArrayList<BeneIpa?>? =
                        IPNCache.getInstance().getIPAList(IPNCache.IPA_MODES.MOBILE)
                    if (list != null && list.size > 0) {
                        callBeneList(0, list as ArrayList<BeneIpa>)
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.no_fav_found),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else if (TAG_IPA == mobile_layout.tag) {
                    val list: ArrayList<BeneIpa?>? =
                        IPNCache.getInstance().getIPAList(IPNCache.IPA_MODES.IPA)
                    if (list != null && list.size > 0) {
                        callBeneList(1, list as ArrayList<BeneIpa>)
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.no_fav_found),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else if (TAG_ACCOUNT == mobile_layout.tag) {
                    val list: ArrayList<BeneIpa?>? =
                        IPNCache.getInstance().getIPAList(IPNCache.IPA_MODES.ACCOUNT)
                    if (list != null && list.size > 0) {
                        callBeneList(2, list as ArrayList<BeneIpa>)
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.no_fav_found),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else if (TAG_IBAN == mobile_layout.tag) {
                    val list: ArrayList<BeneIpa?>? =
                        IPNCache.getInstance().getIPAList(IPNCache.IPA_MODES.IBAN)
                    if (list != null && list.size > 0) {
                        callBeneList(4, list as ArrayList<BeneIpa>)
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.no_fav_found),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else if (TAG_CARD == mobile_layout.tag) {
                    val list: ArrayList<BeneIpa?>? =
                        IPNCache.getInstance().getIPAList(IPNCache.IPA_MODES.CARD)
                    if (list != null && list.size > 0) {
                        callBeneList(3, list as ArrayList<BeneIpa>)
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.no_fav_found),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
            // Recent transactions for the current mode are shown with these tags: 0 or 7 for
            // mobile, 1 for payment address, 2 for account, 6 for IBAN and 3 for card. Only the
            // mobile branch passes a wallet flag to the cache filter, and it chooses tag 7 when
            // mHandler ends with "@wallet.ipn". A null or empty list shows a toast.
            R.id.recent_layout -> {
                postDelay(recent_layout)
                if (TAG_MOBILE == mobile_layout.tag) {
                    var list: ArrayList<TranHistory>? = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.MOBILE,mHandler.endsWith("@wallet.ipn"))
                    if (list != null && list.size > 0) {
                        if (mHandler.endsWith("@wallet.ipn")){
                            showRecentBottomSheet(7, list)
                        }else{
                            showRecentBottomSheet(0, list)
                        }
                    } else {
                        Toast.makeText(
                            activity, getString(R.string.no_trans_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (TAG_IPA == mobile_layout.tag) {
                    val list: ArrayList<TranHistory>? =
                        IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.IPA)
                    if (list != null && list.size > 0) {
                        showRecentBottomSheet(1, list)
                    } else {
                        Toast.makeText(
                            activity, getString(R.string.no_trans_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (TAG_ACCOUNT == mobile_layout.tag) {
                    val list: ArrayList<TranHistory>? =
                        IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.ACCOUNT)
                    if (list != null && list.size > 0) {
                        showRecentBottomSheet(2, list)
                    } else {
                        Toast.makeText(
                            activity, getString(R.string.no_trans_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (TAG_IBAN == mobile_layout.tag) {
                    val list: ArrayList<TranHistory>? =
                        IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.ACCOUNT)
                    if (list != null && list.size > 0) {
                        showRecentBottomSheet(6, list)
                    } else {
                        Toast.makeText(
                            activity, getString(R.string.no_trans_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (TAG_CARD == mobile_layout.tag) {
                    val list: ArrayList<TranHistory>? =
                        IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.CARD)
                    if (list != null && list.size > 0) {
                        showRecentBottomSheet(3, list)
                    } else {
                        Toast.makeText(
                            activity, getString(R.string.no_trans_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Manual recipient check. It validates the input the same way proceedToPay does, but
            // it does not set throughSendBtn. A successful verification therefore only stores the
            // payee name and marks the recipient as verified.
            R.id.verify_recipient -> if (TAG_MOBILE == mobile_layout.tag) {

                if (TextUtils.isEmpty(edit_mobile.text)) {
                    Toast.makeText(
                        activity, getString(R.string.enter_mobile_number),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }else if (edit_mobile.text!!.length < 11){
                    Toast.makeText(activity, getString(R.string.please_enter_valid_mobile_number), Toast.LENGTH_SHORT).show()
                    return
                }
                if (edit_mobile.length() == 11) {
                    enteredIPA = ("002" + edit_mobile.text.toString().trim { it <= ' ' } + mHandler)
                    verifyIPA(enteredIPA, "IPAInquiry")
                } else {
                    enteredIPA = edit_mobile.text.toString().trim { it <= ' ' } + mHandler
                    verifyIPA(enteredIPA, "IPAInquiry")
                }
            } else if (TAG_IPA == mobile_layout.tag) {
                // The typed local part is lowercased and the domain is appended. The local part
                // must be at least 3 characters, and the whole address at most 100. The address is
                // sent for verification only if it contains "@".
                val full =
                    edit_ipa.text.toString().lowercase(Locale.ROOT) + domain_handler.text
                if (TextUtils.isEmpty(full)) {
                    Toast.makeText(
                        activity, getString(R.string.please_enter_ipa),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }else if (edit_ipa.text!!.length < 3) {
                    Toast.makeText(activity, getString(R.string.enter_valid_ipa), Toast.LENGTH_SHORT)
                        .show()
                    return
                }else if (full.length > 100) {
                    Toast.makeText(
                        activity,
                        getString(R.string.enter_valid_ipa_max),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (full.trim { it <= ' ' }.contains("@")) {
                    verifyIPA(full.trim { it <= ' ' }, "IPAInquiry")
                } else {
                    Toast.makeText(
                        activity,
                        getString(R.string.invalid_ipa_entered),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.contact_book -> {
                // Asks for the contacts permission if needed, then opens the phone picker. The
                // chosen number comes back in onActivityResult.
                checkContactsPermission()
            }
            R.id.layout_meeza_pay -> {
                selectMeezaPay()
            }
            R.id.layout_meeza_digital -> {
                selectMeezaDigital()
            }
            R.id.meeza_info -> {
                postDelay(meeza_info)
                // Opens the handler info sheet for the handler currently in mHandler.
                showBottomSheet(mHandler)
            }
            R.id.et_bank_name -> {
                openBanksBottomSheet()
            }

            // Tapping the remarks prompt hides it and shows the reason section in its place.
            R.id.reason_text->{
                add_remarks.visibility = View.GONE
                reasonLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun selectMeezaPay() {
        layoutMeezaAccount.setBackgroundResource(R.drawable.background_for_meeza_detatils)
        layoutWallet.setBackgroundResource(R.drawable.background_edit_text)
        this.context?.let {
           var orange= ContextCompat.getColor(it, R.color.orange)
            accountIcon.setColorFilter(orange)
        }
        this.context?.let {
            var orange= ContextCompat.getColor(it, R.color.grey)
            walletIcon.setColorFilter(orange)
        }

        accountLabel.setTextColor(0xFFF2672A.toInt())
        walletLabel.setTextColor(0xFFBABCBE.toInt())
        mHandler = "@mobile.ipn"
    }

    private fun selectMeezaDigital() {
        layoutWallet.setBackgroundResource(R.drawable.background_for_meeza_detatils)
        layoutMeezaAccount.setBackgroundResource(R.drawable.background_edit_text)
        accountLabel.setTextColor(0xFFBABCBE.toInt())
        walletLabel.setTextColor(0xFFF2672A.toInt())

        this.context?.let {
            var orange= ContextCompat.getColor(it, R.color.grey)
            accountIcon.setColorFilter(orange)
        }
        this.context?.let {
            var orange= ContextCompat.getColor(it, R.color.orange)
            walletIcon.setColorFilter(orange)
        }
        mHandler = "@wallet.ipn"
    }

    /**
     * mGroup is passed to the favourites sheet unchanged. A picked BeneIpa comes back through case
     * 2 of onBottomSheetInteraction, which fills the fields for the current tag.
     */
    private fun callBeneList(mGroup: Int, beneList: java.util.ArrayList<BeneIpa>?) {
        val listView = CustomBottomSheetFavoriteList.newInstance(this, mGroup, beneList)
        listView.show(requireActivity().supportFragmentManager, listView.tag)
    }

    /**
     * Opens the sender-account picker with its three boolean options. The chosen Account comes
     * back through case 1 of onBottomSheetInteraction.
     */
    private fun openAccountBottomSheet() {
        val sheet = CustomBottomSheetListView.newInstance(this, true, false, true)
        sheet.show(requireActivity().supportFragmentManager, sheet.tag)
    }


    /**
     * The amount is checked first, in order: empty, leading ".", leading "0", then
     * Utils.amountValid. For example ".5" fails the dot check and "0.5" fails the zero check, each
     * with its own toast. Mobile and payment-address recipients then go through verifyIPA unless
     * already verified. Account, IBAN and card recipients go straight to proceedPay using the name
     * the user typed.
     */
    private fun proceedToPay() {
        if (TextUtils.isEmpty(edit_amount.text)) {
            Toast.makeText(activity, getString(R.string.please_enter_amount),
                Toast.LENGTH_SHORT
            ).show()
            return
        }else if (edit_amount.text!!.startsWith(".")) {
            Toast.makeText(activity, getString(R.string.amount_starts_dot),
                Toast.LENGTH_SHORT
            ).show()
            return
        }else  if (edit_amount.text!!.startsWith("0")) {
            Toast.makeText(activity, getString(R.string.amount_starts_zero), Toast.LENGTH_SHORT)
                .show()
            return
        }else if (!Utils.amountValid(edit_amount.text.toString())){
            Toast.makeText(activity,
                getString(R.string.amount_starts_format_worng), Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        if (TAG_MOBILE == mobile_layout.tag) {
            if (TextUtils.isEmpty(edit_mobile.text)) {
                Toast.makeText(
                    activity, getString(R.string.enter_mobile_number),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }else if (edit_mobile.text!!.length < 11){
                Toast.makeText(activity, getString(R.string.please_enter_valid_mobile_number),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (edit_mobile.length() == 11) {
                enteredIPA = ("002" + edit_mobile.text.toString().trim { it <= ' ' } + mHandler)
                throughSendBtn = true
                if (ipaVerified) {
                    proceedPay()
                } else {
                    verifyIPA(enteredIPA, "IPAInquiry")
                }


            } else {
                enteredIPA = edit_mobile.text.toString().trim { it <= ' ' } + mHandler
                throughSendBtn = true
                if (ipaVerified) {
                    proceedPay()
                } else {
                    verifyIPA(enteredIPA, "IPAInquiry")
                }

            }
        } else if (TAG_ACCOUNT == mobile_layout.tag) {

            // The account mode requires a bank name, an account number of at least 4 characters
            // and a customer name of at least 4 characters, checked in that order.
            if (TextUtils.isEmpty(etBankName.text.toString())) {
                Toast.makeText(activity, getString(R.string.enter_bank_name), Toast.LENGTH_SHORT)
                    .show()
                return
            } else if (TextUtils.isEmpty(edit_account_number.text)) {
                Toast.makeText(
                    activity, getString(R.string.enter_account_number),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            else if (edit_account_number.text!!.length < 4){
                Toast.makeText(activity, getString(R.string.acc_min_length), Toast.LENGTH_SHORT).show()
                return
            }

            if (TextUtils.isEmpty(edit_customer_name.text)) {
                Toast.makeText(activity, getString(R.string.entet_name),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }else if (edit_customer_name.text!!.length < 4){
                Toast.makeText(activity, getString(R.string.enter_valid_user_name), Toast.LENGTH_SHORT).show()
                return
            }

            // The bank id is looked up from the displayed bank name. isOnus becomes "Y" only when
            // that id equals the sender account's bankId.
            val selectedBankId =
                IPNCache.getInstance().findBankId(etBankName.text.toString())

            transactionData.isOnus="N"
            if (selectedBankId == ac.bankId) {
                transactionData.isOnus="Y"
            }else{
                transactionData.isOnus="N"
            }
            // An empty id means the typed name matched no known bank. Otherwise the bank code
            // found for the same name is stored on transactionData.
            if (TextUtils.isEmpty(selectedBankId)) {
                Toast.makeText(
                    activity, getString(R.string.please_validate_bank_name),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (!TextUtils.isEmpty((etBankName.text.toString()))) {
                val bankCode = IPNCache.getInstance().findBankCode((etBankName.text.toString()))
                transactionData.bankCode=bankCode
            }
            enteredIPA =
                (edit_account_number.text.toString()
                    .trim { it <= ' ' } + "." + selectedBankId + "@account.ipn")
            var name= edit_customer_name.text.toString()
            transactionData.payeeName=name.trim()
            proceedPay()
        } else if (TAG_IBAN == mobile_layout.tag) {

            // The IBAN mode applies the same checks and bank lookup as the account mode, but reads
            // the number from edit_iban_number.
            if (TextUtils.isEmpty(etBankName.text.toString())) {
                Toast.makeText(activity, getString(R.string.enter_bank_name),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (TextUtils.isEmpty(edit_iban_number.text)) {
                Toast.makeText(
                    activity, getString(R.string.enter_account_number),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            else if (edit_iban_number.text!!.length < 4){
                Toast.makeText(activity, getString(R.string.acc_min_length), Toast.LENGTH_SHORT).show()
                return
            }

            if (TextUtils.isEmpty(edit_customer_name.text)) {
                Toast.makeText(activity, getString(R.string.entet_name),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }else if (edit_customer_name.text!!.length < 4){
                Toast.makeText(activity, getString(R.string.enter_valid_user_name), Toast.LENGTH_SHORT).show()
                return
            }
            val selectedBankId =
                IPNCache.getInstance().findBankId((etBankName.text.toString()))

            transactionData.isOnus="N"
            if (selectedBankId == ac.bankId) {
                transactionData.isOnus="Y"
            }else{
                transactionData.isOnus="N"
            }
            if (TextUtils.isEmpty(selectedBankId)) {
                Toast.makeText(activity, "Please enter valid bank name", Toast.LENGTH_SHORT).show()
                return
            } else if (!TextUtils.isEmpty((etBankName.text.toString()))) {
                val bankCode = IPNCache.getInstance().findBankCode((etBankName.text.toString()))
                transactionData.bankCode=bankCode
            }
            enteredIPA =
                ("EG"+edit_iban_number.text.toString()
                    .trim { it <= ' ' } + "." + selectedBankId + "@account.ipn")
            var name= edit_customer_name.text.toString()
            transactionData.payeeName=name.trim()
            proceedPay()
        } else if (TAG_CARD == mobile_layout.tag) {

            // All four card fields must be non-empty. Their trimmed contents joined together must
            // be at least 16 characters, and the card-holder name at least 4 characters.
            if (TextUtils.isEmpty(edit_card1.text) || TextUtils.isEmpty(edit_card2.text) || TextUtils.isEmpty(
                    edit_card3.text) || TextUtils.isEmpty(edit_card4.text)
            ) {
                Toast.makeText(
                    activity, getString(R.string.enter_card_number),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (!TextUtils.isEmpty(edit_card1.text)) {
                enteredIPA =
                    (edit_card1.text.toString()
                        .trim { it <= ' ' } + edit_card2.text.toString()
                        .trim { it <= ' ' } + edit_card3.text.toString()
                        .trim { it <= ' ' }
                            + edit_card4.text.toString().trim { it <= ' ' }
                            )
                if (enteredIPA.length<16){
                    Toast.makeText(activity, "Please enter valid card number", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                if (TextUtils.isEmpty(etCardHolderName.text)) {
                    Toast.makeText(activity, getString(R.string.entet_name),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }else if (etCardHolderName.text!!.length < 4){
                    Toast.makeText(activity, getString(R.string.enter_valid_user_name), Toast.LENGTH_SHORT).show()
                    return
                }

                transactionData.isOnus="N"
                enteredIPA =
                    (edit_card1.text.toString()
                        .trim { it <= ' ' } + edit_card2.text.toString()
                        .trim { it <= ' ' } + edit_card3.text.toString()
                        .trim { it <= ' ' }
                            + edit_card4.text.toString().trim { it <= ' ' }
                            + "@card.ipn")

                var name= etCardHolderName.text.toString()
                transactionData.payeeName=name.trim()
                proceedPay()
            }
        } else if (TAG_IPA == mobile_layout.tag) {
            // Builds and validates the payment address with the same rules as the verify-recipient
            // click. It then either proceeds directly when already verified, or verifies first
            // with throughSendBtn set so that success continues the payment.
            val full =
                edit_ipa.text.toString().lowercase(Locale.ROOT) + domain_handler.text
            if (TextUtils.isEmpty(full)) {
                Toast.makeText(
                    activity, getString(R.string.please_enter_ipa),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }else if (edit_ipa.text!!.length < 3) {
                Toast.makeText(activity, getString(R.string.enter_valid_ipa), Toast.LENGTH_SHORT)
                    .show()
                return
            }else if (full.length > 100) {
                Toast.makeText(
                    activity,
                    getString(R.string.enter_valid_ipa_max),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (!full.trim { it <= ' ' }.contains("@")) {
                Toast.makeText(
                    activity,
                    getString(R.string.invalid_ipa_entered),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            if (TextUtils.isEmpty(edit_amount.text)) {
                Toast.makeText(activity, getString(R.string.please_enter_amount),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            enteredIPA = full.trim { it <= ' ' }
            throughSendBtn = true
            if (ipaVerified) {
                proceedPay()
            } else {
                verifyIPA(full.trim { it <= ' ' }, "IPAInquiry")
            }
        }
    }


    /**
     * True when the lowercased edit_ipa text plus the domain equals the sender account's IPA,
     * ignoring case. proceedPay uses it to block payments for the non-mobile modes.
     */
    private val isSameUser: Boolean
        get() {
            val full =
                edit_ipa.text.toString().lowercase(Locale.ROOT) + domain_handler.text
            return ac.ipa.equals(full, ignoreCase = true)
        }

    /**
     * Final gate before the transaction is built. A blank amount returns without a message, and a
     * formatted amount longer than 18 characters is rejected with a toast. The mobile mode always
     * continues. The other four modes continue only when isSameUser is false, and any other tag
     * value gets the invalid-transaction toast.
     */
    private fun proceedPay() {

        val amount: String = edit_amount.text.toString()
        if (TextUtils.isEmpty(amount.trim { it <= ' ' })) {
            return
        }

        val formattedAmount = Utils.getformattedAmount(edit_amount.text.toString().trim())
        if(formattedAmount.length > 18){
            Toast.makeText(activity, getString(R.string.amount_length_exceed), Toast.LENGTH_SHORT).show()
            return
        }
        if (TAG_MOBILE == mobile_layout.tag) {
            initTransaction(formattedAmount)
        } else if (TAG_IPA == mobile_layout.tag || TAG_IBAN == mobile_layout.tag
            || TAG_CARD == mobile_layout.tag || TAG_ACCOUNT == mobile_layout.tag
        ) {
            if (!isSameUser) {
                initTransaction(formattedAmount)
            } else {
                ToastUtil.toastShort(requireContext(), getString(R.string.invalid_transaction))
            }
        } else {
            ToastUtil.toastShort(requireContext(), getString(R.string.invalid_transaction))
        }
    }

    /**
     * Copies the amount, payee address, sender account details, trimmed note and selected reason
     * into the shared transactionData, and stores it back in IPNCache. It then tells the host
     * listener to move on with action 12. mListener is force-unwrapped, so it must be attached by
     * the time this runs.
     */
    private fun initTransaction(amt: String) {
        transactionData.amount=amt
        transactionData.payeeIPA=enteredIPA
        transactionData.account=ac
        transactionData.payerIPA=ac.ipa
        transactionData.payerName=ac.name
        transactionData.remarks=mEditNote.text.toString().trim()
        transactionData.reasonForTransfer=spinnerReason.getValue().toString()
        IPNCache.getInstance().transactionData=transactionData
        mListener!!.onFragmentInteraction(12, null)
    }

    /**
     * Sends a payee-address inquiry whose payer details come from the companion account and the
     * mobile number stored in DatabaseManager. It also stores the address in enteredIPA so that a
     * later proceedPay uses the same value. A progress dialog stays up until the response (request
     * type 14) reaches onSuccessResponse or onFailureResponse.
     */
    fun verifyIPA(enteredIpaa: String, ipaType: String) {
        payerInfo = PayerInfo()
        val ipain = VerifyIpa()
        ipain.payeeIpa = enteredIpaa
        enteredIPA = enteredIpaa
        ipain.type = ipaType
        payerInfo.setPayerIpa(ac.ipa)
        payerInfo.setBankId(ac.bankId)
        payerInfo.setName(ac.name)
        val mobile: String =
            DatabaseManager.getInstance().getStringForKey("mobile_number")
        payerInfo.setMobileNumber(mobile)
        ipain.setPayerinfo(payerInfo)
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(
            OliveRequest(
                11,
                14,
                ipain
            )
        )
    }

    // function from activity listener
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // The request is force-unwrapped, so a callback without a request throws before any branch
        // runs.
        DialogUtil.stopProgressDisplay()
        when (request!!.requestType) {
            // Verification succeeded: the payee name and on-us flag returned by the service
            // overwrite transactionData. The payment continues only if the send button started
            // this check.
            14 -> {
                ipaVerified = true
                DialogUtil.stopProgressDisplay()
                val result = data!!.data as VerifyIpaResp
                payeeName = result.name
                transactionData.isOnus=result.isOnus
                transactionData.payeeName=payeeName
                if (throughSendBtn) {
                    proceedPay()
                }
            }
            // Builds a balance display request from the response. It reads the lateinit field
            // accounts, which only case 503 of onBottomSheetInteraction assigns, so that case must
            // have run first. If the response data is null, the encrypted data becomes the text
            // "null".
            20 -> {
                DialogUtil.stopProgressDisplay()
                val displayData = SLDisplayData()
                displayData.displayType = "BALANCE"
                displayData.encryptedData = data?.data.toString()
                displayData.language =
                    DatabaseManager.getInstance().getStringForKey("Saved Locale")
                displayData.accountNo = accounts.maskedAccNo
                displayData.bankName = accounts.bankName
                displayData.accountSubType = accounts.subAccType
                ServiceUpdateListener.getInstance(activity)
                    .displaySLScreen(OliveRequest(11, 620, displayData))
            }
        }
    }

    /**
     * processFailureConditions reports whether the failure was already handled. If not, request
     * type 43 is ignored and any other type shows the service's result text. The progress dialog
     * is closed in every case.
     */
    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        val processFailure = processFailureConditions(request, data)
        if (!processFailure) {
            when (request.requestType) {
                43 -> {
                }
                else -> {
                    DialogUtil.showToast(
                        activity,
                        data?.result
                    )
                }
            }
        }
        DialogUtil.stopProgressDisplay()
    }

    /**
     * Only request type 20 is handled: its data is forwarded as a new request of type 20 with
     * progress shown. The reply comes back through case 20 of onSuccessResponse.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        when (reqType) {
            20 -> {
                DialogUtil.displayProgress(getmActivity())
                (ServiceUpdateListener.getInstance(getmActivity())).passData(
                    OliveRequest(
                        11,
                        20,
                        data
                    )
                )
            }
        }
    }

    /**
     * Opens the picker straight away when no permission prompt is needed. Otherwise it opens the
     * picker from the callback passed to requestPermission.
     */
    private fun checkContactsPermission() {
        if (PermissionHelper.with(activity).shouldAskPermission(PERMISSIONS_CONTACTS)) {
            PermissionHelper.with(activity).requestPermission(PERMISSIONS_CONTACTS) {
                pickContact()
            }
        } else {
            pickContact()
        }
    }

    /**
     * The phone content type makes the picker list phone-number entries. The result is delivered
     * to onActivityResult through activityLauncher, with this fragment as the handler.
     */
    private fun pickContact() {
        val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        activityLauncher.launch(intent, this)
    }

    // method from adapter listener
    override fun onListItemSelected(itemId: Int, data: Any?) {
        // Amount chip taps arrive with R.id.item_layout and an AmountSource, whose amount replaces
        // the contents of edit_amount.
        when (itemId) {
            R.id.item_layout -> {
                val value = data as AmountSource
                edit_amount.setText(value.amount)
            }
        }
    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {

    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }

    /**
     * Re-registers this fragment as the service listener first, so that requests sent from the
     * cases below report back here. The case is chosen by the id the sheet sends.
     */
    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {
        ServiceUpdateListener.getInstance().setListener(this)
        when (fragmentId) {
            1 -> {
                // Replaces the shared sending account. All later verification and payment requests
                // use the new account, and the sender card is redrawn.
                ac = data as Account
                showAccountDetails(ac)
            }

            // A favourite fills the fields of the current mode. Mobile and payment-address entries
            // have their handler or domain removed. Account and IBAN entries fill the bank name
            // from the bank id found in the account number. Card numbers are split into four
            // groups of four.
            2 -> {
                val ipa = data as BeneIpa
                if (TAG_MOBILE == mobile_layout.tag) {
                    edit_mobile.setText(Utils.displayWithOutHandler(ipa.mobileNumber))
                } else if (TAG_IPA == mobile_layout.tag) {
                    edit_ipa.setText(Utils.getIpaWithoutHandler(ipa.ipa))
                } else if (TAG_ACCOUNT == mobile_layout.tag) {
                    val selectedBankId = Utils.getBankId(ipa.accountNumber)
                    etBankName.setText(IPNCache.getInstance().findBankName(selectedBankId))
                    edit_account_number.setText(Utils.displayWithOutHandler(ipa.accountNumber))
                    edit_customer_name.setText(ipa.name)
                } else if (TAG_IBAN == mobile_layout.tag) {
                    val selectedBankId = Utils.getBankId(ipa.accountNumber)
                    etBankName.setText(IPNCache.getInstance().findBankName(selectedBankId))
                    val iban = Utils.displayWithOutHandler(ipa.accountNumber)
                    // replace removes every "EG", ignoring case, so the field holds the IBAN
                    // without its country letters.
                    edit_iban_number.setText(iban.replace("EG","",true))
                    edit_customer_name.setText(ipa.name)
                } else if (TAG_CARD == mobile_layout.tag) {
                    val ipaaadd = Utils.displayWithOutHandler(ipa.cardNumber)
                    // Only 16-character card numbers are split; for example "1234567890123456"
                    // fills "1234", "5678", "9012" and "3456". Any other length shows a toast and
                    // fills nothing.
                    if (ipaaadd.length == 16) {
                        val card_one = ipaaadd.substring(0, 4)
                        edit_card1.setText(card_one)
                        val card_two = ipaaadd.substring(4, 8)
                        edit_card2.setText(card_two)
                        val card_three = ipaaadd.substring(8, 12)
                        edit_card3.setText(card_three)
                        val card_four = ipaaadd.substring(12, 16)
                        edit_card4.setText(card_four)
                        etCardHolderName.setText(ipa.name)
                    } else {
                        DialogUtil.showToast(activity, "Invalid card number")
                    }
                }
            }

            3 ->{
                val bank = data as IpnBanks
                showSelectedBank(bank)
            }

            // A picked history entry fills the fields like a favourite does, using the payee
            // address for DEBIT entries and the payer address otherwise. Unlike the favourite
            // case, the account and IBAN branches leave the customer name untouched. In the card
            // branch the holder name is taken from the same side of the transaction.
            11 -> {
                val history = data as TranHistory
                val address: String
                address = if (history.paymentAction.equals("DEBIT", true)) {
                    history.payeeIpa
                } else {
                    history.payerIpa
                }
                if (TAG_MOBILE == mobile_layout.tag) {
                    edit_mobile.setText(Utils.displayWithOutHandler(address))
                } else if (TAG_IPA == mobile_layout.tag) {
                    edit_ipa.setText(Utils.getIpaWithoutHandler(address))
                } else if (TAG_ACCOUNT == mobile_layout.tag) {
                    val selectedBankId = Utils.getBankId(address)
                    etBankName.setText(IPNCache.getInstance().findBankName(selectedBankId))
                    edit_account_number.setText(Utils.displayWithOutHandler(address))

                } else if (TAG_IBAN == mobile_layout.tag) {
                    val selectedBankId = Utils.getBankId(address)
                    etBankName.setText(IPNCache.getInstance().findBankName(selectedBankId))
                    val iban = Utils.displayWithOutHandler(address)
                    edit_iban_number.setText(iban.replace("EG","",true))

                } else if (TAG_CARD == mobile_layout.tag) {
                    val ipaaadd = Utils.displayWithOutHandler(address)
                    if (ipaaadd.length == 16) {
                        val card_one = ipaaadd.substring(0, 4)
                        edit_card1.setText(card_one)
                        val card_two = ipaaadd.substring(4, 8)
                        edit_card2.setText(card_two)
                        val card_three = ipaaadd.substring(8, 12)
                        edit_card3.setText(card_three)
                        val card_four = ipaaadd.substring(12, 16)
                        edit_card4.setText(card_four)
                        if (history.paymentAction.equals("DEBIT")) {
                            etCardHolderName.setText(history.payeeName)
                        } else {
                            etCardHolderName.setText(history.payerName)
                        }
                    } else {
                        DialogUtil.showToast(activity, "Invalid card number")
                    }
                }
            }
            // A chosen account is used only if its status is "ACTIVE" and hasIPNPIN is "Y". It is
            // stored in accounts, which case 20 of onSuccessResponse reads later, and sent with
            // the cached key list as request 520. Any other account shows the inactive message.
            503 -> {
                accounts = data as Account
                if (accounts.status.equals("ACTIVE") && accounts.hasIPNPIN.equals("Y")){


                    initiateCred = InitiateCred()
                    initiateCred.account = accounts
                    initiateCred.keys = IPNCache.getInstance().listKeys
                    //seding the CipherList with request


                    ServiceUpdateListener.getInstance(activity).passData(OliveRequest(
                        11,
                        520,
                        initiateCred
                    ))
                }else{
                    Toast.makeText(activity, getString(R.string.in_active_msg), Toast.LENGTH_SHORT).show()
                }


            }
        }
    }

    /**
     * The bank name is written in the user's language. The account and IBAN paths later look the
     * bank up by this displayed text.
     */
    private fun showSelectedBank(bank: IpnBanks) {
        if (isArabic){
            etBankName.setText(bank.arName)
        }else{
            etBankName.setText(bank.enName)
        }
    }

    /**
     * The label is the account type with its first letter capitalised, a space, "•••" and the last
     * four characters of the masked number. For example "savings" and "XXXX1234" give "Savings
     * •••1234". An empty masked number leaves nothing after the dots, while an empty account type
     * throws because its first character is read. The bank's cached image is used when present;
     * otherwise a default icon is shown.
     */
    private fun showAccountDetails(account: Account) {
        val bankLastIbanFour: String = if (TextUtils.isEmpty(account.maskedAccNo))
            ""
        else
            account.maskedAccNo.takeLast(4)

        senderName.text =
            "${account.accounttype[0].uppercase() + account.accounttype.substring(1)} " + "•••" + bankLastIbanFour
        senderIpa.setText(account.ipa)
        if (IPNCache.getInstance().getImageFromBankId(account.bankId) != null) {
            bankThumbnail.setImageBitmap(
                IPNCache.getInstance().getImageFromBankId(
                    account.bankId))
        } else {
            bankThumbnail.setImageResource(R.drawable.bank_ic)
        }
    }

    /**
     * The info sheet reports the chosen option here, and the matching handler is selected.
     */
    override fun onItemClick(isMeezaDigital: Boolean) {
        if (isMeezaDigital) {
            selectMeezaDigital()
        } else {
            selectMeezaPay()
        }
    }

    /**
     * Reads the picked contact's phone number and reduces it to digits. One leading "2" is removed
     * so that a country-coded number returns to its 11-digit local form. For example "+20 101 234
     * 5678" becomes "201012345678", then "01012345678", and is shown as "00201012345678". A
     * 14-digit result is shown as it is, and lengths not handled below show a toast.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val contactUri: Uri? = data?.data

            // only the phone number column is needed
            val projection: Array<String> = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)

            if (contactUri == null) {
                return
            }
            var phone: String? = null
            // Only the first row of the cursor is read, and the cursor is closed right after. A
            // null cursor leaves phone null, so the method returns.
            val cursor: Cursor? = getmActivity()!!.contentResolver
                .query(contactUri, projection, null, null, null)
            cursor?.run {
                moveToFirst()
                val numberIndex: Int = getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                phone = getString(numberIndex)
                close()
            }

            if (phone == null) {
                return
            }
            var mnumber = phone!!.replace("[\\D]".toRegex(), "")
            if (mnumber.startsWith("+")) mnumber = mnumber.replace("+", "")
            if (mnumber.startsWith("2")) {
                mnumber = mnumber.removePrefix("2")
            }

            edit_mobile.setText("")
            when (mnumber.length) {

                11 -> edit_mobile.setText("002$mnumber")
                14 -> edit_mobile.setText(mnumber)
                13 -> edit_mobile.setText("00" + if (mnumber.startsWith("+")) mnumber.replace("+", "") else "")
                15 -> edit_mobile.setText(if (mnumber.startsWith("+")) mnumber.replace("+", "") else "")
                else -> DialogUtil.showToast(
                    getmActivity(),
                    getString(R.string.please_select_valid_mobile_number)
                )
            }
        }

    }
}
