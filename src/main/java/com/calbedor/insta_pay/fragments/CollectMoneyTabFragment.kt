/*
 * Runs the request-money screen, where the user asks one payer, by mobile number or payment
 * address, or several payers in a split bill, to pay into the selected account. Three tabs share
 * one layout: callFirstButton, callSecondButton and callThirdButton switch the views, record the
 * mode in transactionData and put a TAG_* value on mobile_layout, which onClick, the favorites and
 * recent lists and the bottom-sheet callbacks read to pick the right input. Each payer is checked
 * by verifyIPA, and the reply reaches onSuccessResponse. There it either adds a split payer to
 * mRecipientMap and the list adapter or, when throughSendBtn is set, continues into
 * proceedRequest. A finished request is written into TransactionData and handed on through
 * mListener.
 */
package com.calbedor.insta_pay.fragments

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.ToggleButton

import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalbetix.meezapaysl.vo.SLDisplayData
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.adapter.IpaListAdapter
import com.calbedor.insta_pay.adapter.PayerListAdapter
import com.calbedor.insta_pay.adapter.SelectAmountAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.CustomBottomSheetFavoriteList
import com.calbedor.insta_pay.custom.CustomBottomSheetListView
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.custom.RecentTransactionsBottomSheet
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.PermissionHelper
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.AmountSource
import com.calbedor.insta_pay.utils.EditTextUtils
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.Amount
import com.calbedor.oliveipn.transport.model.BeneIpa
import com.calbedor.oliveipn.transport.model.CustomerBankAccounts
import com.calbedor.oliveipn.transport.model.InitiateCred
import com.calbedor.oliveipn.transport.model.PayerInfo
import com.calbedor.oliveipn.transport.model.SplitData
import com.calbedor.oliveipn.transport.model.SplitRequest
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TransactionData
import com.calbedor.oliveipn.transport.model.VerifyIpa
import com.calbedor.oliveipn.transport.model.VerifyIpaResp

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

/**
 * Listens to its own widgets, to list-row and bottom-sheet selections, to service replies and to
 * the contact-picker result. All of these callbacks read and write the shared fields below, so the
 * current tab tag and the split fields must stay in step across them.
 */
class CollectMoneyTabFragment : BaseFragment(), View.OnClickListener,
        OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification,
        OnBottomSheetListener, ActivityResultHandler.OnActivityResult<ActivityResult> {
    /**
     * Tab markers stored in mobile_layout.tag by the three tab methods. Every branch that depends
     * on the active tab compares the tag against one of these values.
     */
    private val TAG_MOBILE = 1
    private val TAG_IPA = 2
    private val TAG_SPLIT_BILL = 3

    /**
     * Address last prepared for verification. It is assigned just before verifyIPA is called and
     * is copied into transactionData as the payee in proceedRequest. Reading it before the first
     * assignment throws.
     */
    lateinit var enteredIPA: String
    lateinit var etMobile: OliveEditText
    lateinit var etIPA: OliveEditText
    lateinit var etIpaMobileNumber: OliveEditText
    lateinit var etAmount: OliveEditText
    lateinit var etSplitAmount: OliveEditText
    lateinit var note: OliveEditText
    lateinit var validityDate: OliveEditText
    lateinit var validityTime: OliveEditText
    lateinit var ipa_img: ImageView
    lateinit var mobile_img: ImageView
    lateinit var mobile_text: OliveTextView
    lateinit var ipa_text: OliveTextView
    lateinit var senderIpa: OliveTextView
    lateinit var senderName: OliveTextView
    lateinit var bankThumbnail: ImageView
    lateinit var mobileView: View
    lateinit var ipaView: View
    lateinit var collectView: View
    lateinit var amountTitle: OliveTextView
    lateinit var notesTitle: OliveTextView
    lateinit var tvValidity: OliveTextView
    lateinit var mobileLinearLayout: LinearLayout
    lateinit var ipaLinearLayout: LinearLayout
    lateinit var layoutAmount: LinearLayout
    lateinit var layoutAccounts: LinearLayout
    lateinit var ipa_layout: LinearLayout
    lateinit var shareBillLayout: LinearLayout
    lateinit var layoutSplitBill: LinearLayout
    lateinit var splitAmountLayout: LinearLayout
    lateinit var mobile_layout: LinearLayout
    lateinit var image_spinner_vpa: ImageView
    lateinit var layoutMultipleCollect: LinearLayout
    lateinit var splitAmountRecyclerView: RecyclerView
    lateinit var splitRecipientRecyclerView: RecyclerView
    /**
     * Account picked through the 503 bottom-sheet branch. The 20 branch of onSuccessResponse reads
     * its masked number, bank name and sub type, so it must already be set when such a reply is
     * handled.
     */
    lateinit var accounts: Account
    lateinit var fevorate_layout: OliveTextView
    lateinit var recent_layout: OliveTextView
    lateinit var btnSendMoney: OliveButton
    lateinit var addRecipientLayout: RelativeLayout
    /**
     * Set only by the add-recipient button. It tells the verification reply to add the verified
     * payer to the split list. The mobile and IPA tab methods reset it.
     */
    var isComesfrombene = false
    lateinit var recipientLayout: LinearLayout
    lateinit var recipientCount: OliveTextView
    lateinit var initiateCred: InitiateCred
    lateinit var payerInfo: PayerInfo
    /**
     * Working list of split payers. updateAdapter rebuilds it from mRecipientMap, and the
     * verification reply appends the new payer to it before it gives every entry the same share.
     */
    lateinit var splitList1: ArrayList<SplitData>
    /**
     * One entry that is reused. The mobile and IPA add-recipient paths fill it with an address and
     * the etAmount value before they start verification.
     */
    lateinit var splitData: SplitData
    lateinit var payeeName: String
    var isPhoneNumber = false
    var isIpa = false
    /**
     * True while the split tab is active, and set again when a payer is added. proceedToRequest
     * uses it to choose the split flow, and the contact picker uses it to choose which field
     * receives the number.
     */
    var splitBill = false
    lateinit var splitBillToggleButton: ToggleButton
    lateinit var amount_cycle: RecyclerView
    lateinit var imageContactBook: ImageView
    lateinit var imageMultipleContactBook: ImageView
    lateinit var transactionData: TransactionData
    /**
     * Cached bank accounts, passed to updateVpaAdapter when the view is created.
     */
    var bankAccounts: ArrayList<CustomerBankAccounts>? = null
    private var firstSelected: Boolean = false
    var ipaListAdapter: IpaListAdapter? = null
    /**
     * Stays null until the first payer passes verification and updateAdapter creates it.
     * proceedToRequest treats null as "no payers yet". The adapter attached in onCreateView is a
     * separate, empty one.
     */
    var payerListAdapter: PayerListAdapter? = null
    lateinit var cl1: ConstraintLayout
    lateinit var domain_handler: OliveTextView
    private var blockCharacterSet: String? = null
    var datepicked = false
    lateinit var shareBillText: OliveTextView
    lateinit var shareBillImage: ImageView
    /**
     * Number of split payers added so far plus one, so it equals the payer count after the next
     * add and serves as the divisor for the share. It is restored as map size plus one from a
     * saved split request, incremented on each accepted payer and decremented on removal.
     */
    var count = 1
    /**
     * Total typed into the split amount field. It is stored when a payer is added and reused by
     * removeRecipient to work out the remaining shares.
     */
    var mSplitAmount = 0.0
    var mHandler = "@mobile.ipn"
    /**
     * Split payers keyed by payer address. A key that already exists makes the verification reply
     * refuse the payer, and the visible list is always rebuilt from these values.
     */
    var mRecipientMap: HashMap<String, SplitData> = HashMap()
    /**
     * Date chosen in the date picker, as dd-MM-yyyy. timePick joins it with the chosen time to
     * reject moments that are already past.
     */
    var dateforvalid = ""
    /**
     * Normalised address of the split payer being added. The split add-recipient branch sets it,
     * and the verification reply uses it as the map key.
     */
    lateinit var finalIpa: String
    /**
     * Amount written onto new split entries: either the equal share of the split total or the full
     * etAmount value.
     */
    lateinit var finalAmount: String
    var ipaVerified = false
    /**
     * Set when verification starts from the send button, so that the reply continues into
     * proceedRequest. onResume clears it, so after the screen resumes a reply only continues if
     * the button was pressed again.
     */
    var throughSendBtn = false


    companion object {
        /**
         * Held in the companion object, so every instance shares it. It keeps the last account
         * passed to newInstance or picked in the account sheet. It is lateinit and onCreateView
         * reads it through showAccountDetails, so newInstance or an account pick must come first.
         */
        private lateinit var selectedAccount: Account
        @JvmStatic
        fun newInstance(acreq: Account): CollectMoneyTabFragment {
            val fragment = CollectMoneyTabFragment()
            this.selectedAccount = acreq
            return fragment
        }
    }

    /**
     * Restores the tab recorded in transactionData: mode 1 gives the payment-address tab, mode 2
     * the split tab, and any other value the mobile tab. The tab methods write the mode
     * themselves, so reopening the screen shows the tab that was last active. It also registers
     * this fragment as the service listener, so verification replies reach it.
     */
    override fun onResume() {
        setScreenName(14, getString(R.string.request_money_title))
        super.onResume()
        throughSendBtn = false
        ServiceUpdateListener.getInstance(activity).setListener(this)
        when {
            transactionData.getPayTabMode() == 1 -> {
                callSecondButton()
            }
            transactionData.getPayTabMode() == 2 -> {
                callThirdButton()
            }
            else -> {
                callFirstButton()
            }
        }
    }

    /**
     * Gives transactionData a fresh object so that it is never uninitialised. onCreateView then
     * replaces it with the cached instance. If a payer adapter survives from an earlier attach,
     * its rows are cleared and count returns to 1 to match the empty list.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        transactionData = TransactionData()
        if (payerListAdapter != null) {
            payerListAdapter!!.clearData()
            count = 1
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_collect_money, container, false)
        (activity as MainActivity).showBottomBar()
        // Uses the cached TransactionData shared with other screens, so the tab mode and any saved
        // split request carry over between visits.
        transactionData = IPNCache.getInstance().getTransactionData()
        splitData = SplitData()
        splitList1 = arrayListOf()
        cl1 = view.findViewById(R.id.constraintLayout)
        addRecipientLayout = view.findViewById(R.id.add_bene)
        recipientLayout = view.findViewById(R.id.layout_recipient)
        layoutSplitBill = view.findViewById(R.id.layout_split_bill)
        shareBillText = view.findViewById(R.id.share_bill_text)
        shareBillImage = view.findViewById(R.id.share_bill_image)
        image_spinner_vpa = view.findViewById(R.id.image_spinner_vpa)
        notesTitle = view.findViewById(R.id.title_note)
        amountTitle = view.findViewById(R.id.title_amount)
        recipientCount = view.findViewById(R.id.tv_beneficiary_count)
        layoutAmount = view.findViewById(R.id.layout_amount)
        domain_handler = view.findViewById(R.id.domain)
        mobile_layout = view.findViewById(R.id.mobile_layout)
        ipa_layout = view.findViewById(R.id.ipa_layout)
        shareBillLayout = view.findViewById(R.id.share_bill_layout)
        mobile_img = view.findViewById(R.id.mobile_img)
        ipa_img = view.findViewById(R.id.ipa_img)
        mobile_text = view.findViewById(R.id.mobile_text)
        ipa_text = view.findViewById(R.id.ipa_text)
        senderIpa = view.findViewById(R.id.sender_ipa)
        senderName = view.findViewById(R.id.sender_name)
        bankThumbnail = view.findViewById(R.id.item_thumbnail)
        layoutAccounts = view.findViewById(R.id.item_layout)
        mobileView = view.findViewById(R.id.view00)
        ipaView = view.findViewById(R.id.view01)
        collectView = view.findViewById(R.id.view02)
        mobileLinearLayout = view.findViewById(R.id.layout_mobile_view)
        ipaLinearLayout = view.findViewById(R.id.layout_ipa)
        etIPA = view.findViewById(R.id.edit_ipa)
        etMobile = view.findViewById(R.id.edit_mobile)
        etAmount = view.findViewById(R.id.edit_amount)
        imageContactBook = view.findViewById(R.id.contact_book)
        tvValidity = view.findViewById(R.id.tv_validity)
        validityDate = view.findViewById(R.id.edit_validity_date)
        validityTime = view.findViewById(R.id.edit_validity_time)
        note = view.findViewById(R.id.edit_note)
        btnSendMoney = view.findViewById(R.id.btn_next)
        firstSelected = true
        splitAmountLayout = view.findViewById(R.id.split_amount_layout)
        etSplitAmount = view.findViewById(R.id.edit_split_amount)
        splitBillToggleButton = view.findViewById(R.id.split_toggle)
        layoutMultipleCollect = view.findViewById(R.id.layout_multiple_collect)
        etIpaMobileNumber = view.findViewById(R.id.edit_mobile_ipa)
        imageMultipleContactBook = view.findViewById(R.id.multiple_collect_contact_book)
        fevorate_layout = view.findViewById(R.id.fevorate_layout)
        recent_layout = view.findViewById(R.id.recent_layout)
        mobile_layout.setOnClickListener(this)
        addRecipientLayout.setOnClickListener(this)
        ipa_layout.setOnClickListener(this)
        shareBillLayout.setOnClickListener(this)

        // Turning the split toggle on or off empties the split total. When it is on, the split
        // total field replaces the amount field and its chips, and the verification reply divides
        // that total among payers. When it is off, the amount views come back and each new payer
        // gets the full etAmount value.
        splitBillToggleButton.setOnCheckedChangeListener { _, isChecked ->
            etSplitAmount.text!!.clear()
            if (!isChecked) {
                amount_cycle.isEnabled = true
                amount_cycle.visibility = View.VISIBLE
                splitAmountLayout.visibility = View.GONE
                etAmount.isEnabled = true
                amountTitle.visibility = View.VISIBLE
                layoutAmount.visibility = View.VISIBLE
            } else {
                splitAmountLayout.visibility = View.VISIBLE
                etAmount.isEnabled = false
                amount_cycle.visibility = View.GONE
                amount_cycle.isEnabled = false
                amountTitle.visibility = View.GONE
                layoutAmount.visibility = View.GONE
            }
        }
        imageContactBook.setOnClickListener(this)
        imageMultipleContactBook.setOnClickListener(this)
        btnSendMoney.setOnClickListener(this)
        tvValidity.setOnClickListener(this)
        validityDate.setOnClickListener(this)
        validityTime.setOnClickListener(this)
        cl1.setOnClickListener(this)
        fevorate_layout.setOnClickListener(this)
        recent_layout.setOnClickListener(this)
        // amount_cycle is looked up after the toggle listener is attached. The listener only runs
        // on a later toggle, by which time the field is set.
        amount_cycle = view.findViewById(R.id.amount_cycle)
        splitRecipientRecyclerView = view.findViewById(R.id.split_recipient_cycle)
        splitAmountRecyclerView = view.findViewById(R.id.split_amount_cycle)

        // Suffix added to whatever is typed in etIPA. The IPA checks and isSameUser build the full
        // address as lowercased text plus this suffix, so typing shop gives shop@instapay.
        domain_handler.text = "@instapay"
        // The spinner arrow and the account row both open the account sheet. An account picked
        // there comes back through the id 1 branch of onBottomSheetInteraction.
        image_spinner_vpa.setOnClickListener {
            postDelay(image_spinner_vpa)
            openAccountBottomSheet()
        }
        layoutAccounts.setOnClickListener {
            postDelay(layoutAccounts)
            openAccountBottomSheet()
        }
        // Needs selectedAccount to be set already, because the companion field is lateinit.
        showAccountDetails(selectedAccount)
        // Preset amounts shown as chips in both the amount row and the split total row.
        val data = arrayOf("50", "100", "200", "500", "1000")
        amount_cycle.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        splitAmountRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        splitRecipientRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The boolean decides whether a chip fills the split amount or the amount field (see
        // item_layout in onListItemSelected).
        amount_cycle.adapter = activity?.let { SelectAmountAdapter(it, this, false, data) }
        // The true flag marks these chips as split-total chips. onListItemSelected routes them to
        // etSplitAmount instead of etAmount.
        splitAmountRecyclerView.adapter = activity?.let { SelectAmountAdapter(it, this, true, data) }
        val recipientList: ArrayList<SplitData> = ArrayList()
        // Placeholder empty adapter. payerListAdapter is created separately by updateAdapter once
        // payers exist.
        splitRecipientRecyclerView.adapter = PayerListAdapter(requireActivity(), this, recipientList)

        // Builds or refreshes the IPA adapter from the cached accounts. A null or empty cache
        // leaves the adapter as it is.
        bankAccounts = IPNCache.getInstance().getMyBankAccounts()
        updateVpaAdapter(bankAccounts)
        val layoutManger = LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false)
        splitRecipientRecyclerView.layoutManager = layoutManger
        // Restores a split request saved in the cache. Payers go into the map keyed by address,
        // the list is rebuilt, and count becomes payers plus one, so three saved payers give a
        // count of 4.
        if (transactionData.getSplitRequest() != null && transactionData.getSplitRequest().splitData.size != 0) {
            splitList1 = transactionData.getSplitRequest().splitData
            splitList1.forEach { mRecipientMap[it.payerIpa] = it }
            updateAdapter(mRecipientMap)
            count = mRecipientMap.size + 1
        }
        // Right-aligns the validity fields for Arabic while keeping the address input
        // left-aligned, because addresses are written in Latin characters.
        if (isArabic) {
            validityTime.gravity = Gravity.RIGHT
            validityDate.gravity = Gravity.RIGHT
            etIPA.gravity = Gravity.LEFT
        } else {
            validityTime.gravity = Gravity.LEFT
            validityDate.gravity = Gravity.LEFT
        }
        etIPA.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s!!
                domain_handler.text
            }

        })
        etIpaMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        return view
    }

    /**
     * Switches to the mobile-number tab. It records mode 0, tags mobile_layout with TAG_MOBILE,
     * highlights this tab, shows only the mobile input and turns off the split state. The input
     * accepts digits only and runs left to right even in Arabic.
     */
    private fun callFirstButton() {
        hideKeyboard()
        transactionData.setPayTabMode(0)
        mobile_layout.tag = TAG_MOBILE
        etAmount.isEnabled = true
        mobileView.setBackgroundColor(requireContext().getColor(R.color.blue))
        ipaView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        collectView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        addRecipientLayout.visibility = View.GONE
        mobile_img.setImageResource(R.drawable.ic_mobile_number_selected_image)
        ipa_img.setImageResource(R.drawable.ic_payment_address_image)
        shareBillImage.setImageResource(R.drawable.ic_split_bill_inactive)
        mobile_text.setTextColor(Color.parseColor("#6905b7"))
        ipa_text.setTextColor(Color.parseColor("#131826"))
        shareBillText.setTextColor(Color.parseColor("#131826"))
        mobileLinearLayout.visibility = View.VISIBLE
        ipaLinearLayout.visibility = View.GONE
        layoutMultipleCollect.visibility = View.GONE
        splitBill = false
        isComesfrombene = false
        btnSendMoney.visibility = View.VISIBLE
        etMobile.hint = getString(R.string.type_mobile_number)
        // Fourteen characters fit either an 11-digit local number or the form with 002 in front.
        // The send path treats exactly 11 digits as local and anything longer as already prefixed.
        etMobile.filters = arrayOf(InputFilter.LengthFilter(14))
        if (isArabic) {
            etMobile.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        etMobile.inputType = InputType.TYPE_CLASS_NUMBER
        layoutSplitBill.visibility = View.GONE
        recipientLayout.visibility = View.GONE
    }

    /**
     * Switches to the payment-address tab. It records mode 1, tags mobile_layout with TAG_IPA,
     * highlights this tab, shows only the address input and turns off the split state.
     */
    private fun callSecondButton() {
        hideKeyboard()
        transactionData.setPayTabMode(1)
        mobile_layout.tag = TAG_IPA
        etAmount.isEnabled = true
        mobileView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        ipaView.setBackgroundColor(requireContext().getColor(R.color.blue))
        collectView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        addRecipientLayout.visibility = View.GONE
        mobile_img.setImageResource(R.drawable.ic_mobile_number_image)
        ipa_img.setImageResource(R.drawable.ic_payment_address_selected_image)
        shareBillImage.setImageResource(R.drawable.ic_split_bill_inactive)
        mobile_text.setTextColor(Color.parseColor("#131826"))
        ipa_text.setTextColor(Color.parseColor("#6905b7"))
        shareBillText.setTextColor(Color.parseColor("#131826"))
        ipaLinearLayout.visibility = View.VISIBLE
        mobileLinearLayout.visibility = View.GONE
        layoutMultipleCollect.visibility = View.GONE
        splitBill = false
        isComesfrombene = false
        btnSendMoney.visibility = View.VISIBLE
        layoutSplitBill.visibility = View.GONE
        recipientLayout.visibility = View.GONE
    }

    /**
     * Switches to the split tab. It records mode 2, sets splitBill, tags mobile_layout with
     * TAG_SPLIT_BILL, and shows the add-recipient row, the payer input, the split toggle and the
     * payer list. The amount field keeps whatever enabled state the split toggle last gave it.
     */
    private fun callThirdButton() {
        hideKeyboard()
        transactionData.setPayTabMode(2)
        splitBill = true
        mobile_layout.tag = TAG_SPLIT_BILL
        mobileView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        ipaView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
        collectView.setBackgroundColor(requireContext().getColor(R.color.blue))
        mobile_img.setImageResource(R.drawable.ic_mobile_number_image)
        ipa_img.setImageResource(R.drawable.ic_payment_address_image)
        shareBillImage.setImageResource(R.drawable.ic_split_bill_active)
        addRecipientLayout.visibility = View.VISIBLE
        if (isArabic) {
            etIpaMobileNumber.gravity = Gravity.RIGHT
        }
        mobile_text.setTextColor(Color.parseColor("#131826"))
        ipa_text.setTextColor(Color.parseColor("#131826"))
        shareBillText.setTextColor(Color.parseColor("#6905b7"))
        layoutMultipleCollect.visibility = View.VISIBLE
        mobileLinearLayout.visibility = View.GONE
        ipaLinearLayout.visibility = View.GONE
        layoutSplitBill.visibility = View.VISIBLE
        recipientLayout.visibility = View.VISIBLE
    }

    /**
     * Creates the IPA adapter on the first call and later passes new data to the existing adapter.
     * For a null or empty account list it does nothing.
     */
    private fun updateVpaAdapter(bankAccounts: ArrayList<CustomerBankAccounts>?) {
        if (bankAccounts != null && bankAccounts.size > 0) {
            val vpaData = Utils.getVpaFromBankAccounts(bankAccounts)
            if (ipaListAdapter == null) {
                ipaListAdapter = activity?.let { IpaListAdapter(it, vpaData) }
            } else {
                ipaListAdapter!!.updateBanks(vpaData)
            }
        }
    }

    /**
     * Passes this fragment as the sheet's listener, so the chosen account comes back through
     * onBottomSheetInteraction.
     */
    private fun openAccountBottomSheet() {
        val bottomSheet = CustomBottomSheetListView.newInstance(this, true, false, true)
        bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Builds a payee inquiry for enteredIpa. The selected account acts as payer, together with the
     * mobile number stored in DatabaseManager under mobile_number. It shows a progress dialog and
     * sends the inquiry; onSuccessResponse or onFailureResponse stops the dialog. payerInfo is
     * replaced on each call and enteredIPA is updated to match.
     */
    private fun verifyIPA(enteredIpa: String, ipaType: String) {
        payerInfo = PayerInfo()
        val ipa = VerifyIpa()
        ipa.payeeIpa = enteredIpa
        enteredIPA = enteredIpa
        ipa.type = ipaType
        payerInfo.setPayerIpa(selectedAccount.ipa)
        payerInfo.setBankId(selectedAccount.bankId)
        payerInfo.setName(selectedAccount.name)
        payerInfo.mobileNumber = DatabaseManager.getInstance().getStringForKey("mobile_number")
        ipa.setPayerinfo(payerInfo)
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(11, 14, ipa))
    }


    fun verifyRecipient1() {
        var mobileNumber = etIpaMobileNumber.text.toString().lowercase().trim()
        // Any text that Kotlin can parse as a Double counts as a number here. Everything else is
        // treated as a payment address.
        val isNumber = try {
            mobileNumber.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
        when {
            isNumber -> {
                // The length test uses the raw field text, while the built address uses the
                // lowercased, trimmed value.
                if (etIpaMobileNumber.text!!.length < 11) {
                    Toast.makeText(activity, getString(R.string.please_enter_valid_mobile_number), Toast.LENGTH_SHORT).show()
                    return
                } else {
                    if (etIpaMobileNumber.length() == 11) {
                        mobileNumber = "002" + etIpaMobileNumber.text.toString().lowercase().trim() + "@mobile.ipn"

                    } else {
                        mobileNumber = "$mobileNumber@mobile.ipn"
                    }
                }
            }
            etIpaMobileNumber.text!!.length < 3 -> {
                Toast.makeText(activity, getString(R.string.enter_valid_ipa), Toast.LENGTH_SHORT).show()
                return
            }
            etIpaMobileNumber.text!!.length > 100 -> {
                Toast.makeText(activity, getString(R.string.enter_valid_ipa_max), Toast.LENGTH_SHORT).show()
                return
            }
            !EditTextUtils.isValidIpaFormat(mobileNumber) -> {
                Toast.makeText(activity, getString(R.string.invalid_ipa_entered), Toast.LENGTH_SHORT).show()
                return
            }
        }
        enteredIPA = mobileNumber
        verifyIPA(enteredIPA, "IPAInquiry")
    }


    override fun onClick(view: View?) {
        when (view!!.id) {
            // Adds a payer to the split list. Once the payer adapter exists, it allows at most
            // eight. The path depends on the current tab tag, and each path ends in a verification
            // whose reply, with isComesfrombene set, inserts the payer.
            R.id.add_bene -> {
                if (payerListAdapter != null && payerListAdapter!!.itemCount >= 8) {
                    ToastUtil.toastShort(context, getString(R.string.cannot_add_more_than_eight_recipients))
                    return
                }
                isComesfrombene = true
                when {
                    // Uses getValidMobile for the 002-prefixed number and adds the mobile suffix.
                    // The shared splitData entry receives that address and the etAmount value
                    // before the inquiry is sent.
                    TAG_MOBILE == mobile_layout.tag -> {
                        ipaVerified = true
                        enteredIPA = "${getValidMobile()}@mobile.ipn"
                        splitData.payerIpa = enteredIPA
                        val amount = Amount()
                        amount.orgCurr = "EGP"
                        amount.orgValue = Utils.getformattedAmount(etAmount.text.toString().trim())
                        splitData.amount = amount
                        splitList1.add(splitData)
                        verifyIPA(enteredIPA, "IPAInquiry")
                    }
                    // Runs the same checks as the send path. The typed part needs at least 3
                    // characters, the full address with its suffix at most 100, an @ must be
                    // present, an amount must be entered, and the address must not be the user's
                    // own.
                    TAG_IPA == mobile_layout.tag -> {
                        var ipaAddress = etIPA.text.toString().lowercase() + domain_handler.text
                        if (TextUtils.isEmpty(ipaAddress)) {
                            Toast.makeText(activity, getString(R.string.please_enter_ipa), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (etIPA.text!!.length < 3) {
                            Toast.makeText(activity, getString(R.string.enter_valid_ipa), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (ipaAddress.length > 100) {
                            Toast.makeText(activity, getString(R.string.enter_valid_ipa_max), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (!ipaAddress.trim().contains("@")) {
                            Toast.makeText(activity, getString(R.string.invalid_ipa_entered), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (TextUtils.isEmpty(etAmount.text)) {
                            Toast.makeText(activity, getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (!isSameUser()) {
                            ipaAddress = ipaAddress.trim()
                            enteredIPA = ipaAddress
                        } else {
                            ToastUtil.toastShort(requireContext(), getString(R.string.invalid_transaction))
                            return
                        }
                        splitData.payerIpa = enteredIPA
                        val amount = Amount()
                        amount.orgCurr = "EGP"
                        amount.orgValue = Utils.getformattedAmount(etAmount.text.toString().trim())
                        splitData.amount = amount
                        splitList1.add(splitData)
                        verifyIPA(ipaAddress.trim(), "IPAInquiry")
                    }
                    // Requires a payer and either an amount or a split total, and refuses an
                    // amount starting with a dot or a zero. When a split total exists, that is the
                    // value amountValid checks. finalIpa is worked out here as the future map key,
                    // then verifyRecipient1 repeats the normalisation and sends the inquiry.
                    TAG_SPLIT_BILL == mobile_layout.tag -> {
                        if (TextUtils.isEmpty(etIpaMobileNumber.text)) {
                            Toast.makeText(activity, getString(R.string.please_enter_ipa_or_mobile), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (TextUtils.isEmpty(etAmount.text) && TextUtils.isEmpty(etSplitAmount.text)) {
                            Toast.makeText(activity, getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show()
                            return
                        }
                        val mobileNumber = etIpaMobileNumber.text.toString().lowercase().trim()
                        val isNumber = try {
                            mobileNumber.toDouble()
                            true
                        } catch (e: NumberFormatException) {
                            false
                        }
                        if (TextUtils.isEmpty(etAmount.text) && TextUtils.isEmpty(etSplitAmount.text)) {
                            Toast.makeText(activity, getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show()
                            return
                        }


                        // These two prefix checks only look at etAmount. A split total is checked
                        // only by amountValid below.
                        if (etAmount.text!!.startsWith(".")) {
                            Toast.makeText(activity, getString(R.string.amount_starts_dot), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (etAmount.text!!.startsWith("0")) {
                            Toast.makeText(activity, getString(R.string.amount_starts_zero), Toast.LENGTH_SHORT).show()
                            return
                        }
                        val result = if (!TextUtils.isEmpty(etSplitAmount.text)) {
                            Utils.amountValid(etSplitAmount.text.toString())
                        } else {
                            Utils.amountValid(etAmount.text.toString())
                        }
                        if (!result) {
                            Toast.makeText(activity, getString(R.string.amount_starts_format_worng), Toast.LENGTH_SHORT).show()
                            return
                        }

                        when {
                            isNumber -> {
                                finalIpa = if (etIpaMobileNumber.length() == 11) {
                                    "002" + mobileNumber + "@mobile.ipn"

                                } else {
                                    "$mobileNumber@mobile.ipn"
                                }
                            }
                            // A non-numeric payer equal to the selected account's address,
                            // compared without regard to case, is refused as an invalid
                            // transaction.
                            isSameUserWithIpa() -> {
                                ToastUtil.toastShort(requireContext(), getString(R.string.invalid_transaction))
                                return

                            }
                            else -> {
                                finalIpa = mobileNumber
                            }
                        }
                        verifyRecipient1()
                    }
                }
            }
            // Verifies the mobile number or address from the first two tabs without sending.
            // throughSendBtn stays unchanged, so the reply only records the payee name unless a
            // send is already pending.
            R.id.verify_recipient -> {
                when {
                    TAG_MOBILE == mobile_layout.tag -> {
                        if (TextUtils.isEmpty(etMobile.text)) {
                            Toast.makeText(activity, getString(R.string.enter_mobile_number), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (etMobile.text!!.length < 11) {
                            Toast.makeText(activity, getString(R.string.please_enter_valid_mobile_number), Toast.LENGTH_SHORT).show()
                            return
                        } else {
                            if (etMobile.length() == 11) {
                                enteredIPA = "002${etMobile.text.toString().trim()}@mobile.ipn"
                                verifyIPA(enteredIPA, "IPAInquiry")
                            } else {
                                enteredIPA = "${etMobile.text.toString().trim()}@mobile.ipn"
                                verifyIPA(enteredIPA, "IPAInquiry")
                            }
                        }
                    }
                    TAG_IPA == mobile_layout.tag -> {
                        val ipaAddress = etIPA.text.toString().lowercase() + domain_handler.text
                        if (TextUtils.isEmpty(ipaAddress)) {
                            Toast.makeText(activity, getString(R.string.please_enter_ipa), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (etIPA.text!!.length < 3) {
                            Toast.makeText(activity, getString(R.string.enter_valid_ipa), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (ipaAddress.length > 100) {
                            Toast.makeText(activity, getString(R.string.enter_valid_ipa_max), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (!ipaAddress.trim().contains("@")) {
                            Toast.makeText(activity, getString(R.string.invalid_ipa_entered), Toast.LENGTH_SHORT).show()
                            return
                        } else {
                            verifyIPA(ipaAddress.trim(), "IPAInquiry")
                        }
                    }
                }
            }
            // Each tab switch empties the inputs first, so text from one tab is never read as
            // another tab's payer.
            R.id.mobile_layout -> {
                clearView()
                callFirstButton()
            }
            R.id.ipa_layout -> {
                clearView()
                callSecondButton()
            }
            R.id.share_bill_layout -> {
                clearView()
                callThirdButton()
            }
            R.id.btn_next -> {
                proceedToRequest()
            }
            R.id.spinner_select -> {
                openAccountBottomSheet()
            }
            R.id.contact_book -> {
                checkContactsPermission()
            }
            // Reveals the optional validity date and time fields and the note in place of the
            // prompt.
            R.id.tv_validity -> {
                tvValidity.visibility = View.GONE
                validityDate.visibility = View.VISIBLE
                validityTime.visibility = View.VISIBLE
                note.visibility = View.VISIBLE

            }
            R.id.multiple_collect_contact_book -> {
                checkContactsPermission()

            }
            R.id.edit_validity_date -> {
                postDelay(validityDate)
                showDateSelectionDialog()
            }
            R.id.edit_validity_time -> {
                // A time needs a date, because timePick combines the chosen time with
                // dateforvalid.
                if (validityDate.text!!.isEmpty()) {
                    ToastUtil.toastShort(context, "Please select date first")
                    return
                }
                postDelay(validityTime)
                showTimeSelectionDialog()
            }
            // Opens the cached favorites for the active tab, using mode 0, 1 or 5. A BeneIpa
            // passed to the id 2 branch of onBottomSheetInteraction fills that tab's input. An
            // empty or null list shows a toast instead.
            R.id.fevorate_layout -> {
                postDelay(fevorate_layout)
                when {
                    // The is Int test skips every branch while no tab method has set the tag.
                    mobile_layout.tag is Int && TAG_MOBILE == mobile_layout.tag -> {
                        val mBeneList = IPNCache.getInstance().getIPAList(IPNCache.IPA_MODES.MOBILE)
                        if (mBeneList != null && mBeneList.size > 0) {
                            callBeneList(0, mBeneList)
                        } else {
                            Toast.makeText(activity, getString(R.string.no_fav_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                    mobile_layout.tag is Int && TAG_IPA == mobile_layout.tag -> {
                        val mBeneList = IPNCache.getInstance().getIPAList(IPNCache.IPA_MODES.IPA)
                        if (mBeneList != null && mBeneList.size > 0) {
                            callBeneList(1, mBeneList)
                        } else {
                            Toast.makeText(activity, getString(R.string.no_fav_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                    mobile_layout.tag is Int && TAG_SPLIT_BILL == mobile_layout.tag -> {
                        val mBeneList = IPNCache.getInstance().getIPAList(IPNCache.IPA_MODES.MOBILE_IPA)
                        if (mBeneList != null && mBeneList.size > 0) {
                            callBeneList(5, mBeneList)
                        } else {
                            Toast.makeText(activity, getString(R.string.no_fav_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            // Opens the filtered recent transactions for the active tab, using mode 0, 1 or 5. A
            // TranHistory passed to the id 11 branch of onBottomSheetInteraction fills the
            // counterparty into the tab's input.
            R.id.recent_layout -> {
                postDelay(recent_layout)
                when {
                    mobile_layout.tag is Int && TAG_MOBILE == mobile_layout.tag -> {
                        // The second argument is whether mHandler ends with the wallet suffix.
                        val tranList = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.MOBILE,
                                mHandler.endsWith("@wallet.ipn"))
                        if (tranList != null && tranList.size > 0) {
                            showRecentBottomSheet(0, tranList)
                        } else {
                            Toast.makeText(activity, getString(R.string.no_trans_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                    mobile_layout.tag is Int && TAG_IPA == mobile_layout.tag -> {
                        val tranList = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.IPA)
                        if (tranList != null && tranList.size > 0) {
                            showRecentBottomSheet(1, tranList)
                        } else {
                            Toast.makeText(activity, getString(R.string.no_trans_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                    mobile_layout.tag is Int && TAG_SPLIT_BILL == mobile_layout.tag -> {
                        val tranList = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.MOBILE_IPA)
                        if (tranList != null && tranList.size > 0) {
                            showRecentBottomSheet(5, tranList)
                        } else {
                            Toast.makeText(activity, getString(R.string.no_trans_found), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun showTimeSelectionDialog() {
        timePick()
    }

    /**
     * Shows recent transactions in a bottom sheet, with this fragment as its listener.
     */
    fun showRecentBottomSheet(mode: Int, tranList: ArrayList<TranHistory>) {
        val bottomSheetFragmentListView = RecentTransactionsBottomSheet.newInstance(this, mode, tranList)
        bottomSheetFragmentListView.show(requireActivity().supportFragmentManager, bottomSheetFragmentListView.tag)
    }

    /**
     * Shows a favorites list in a bottom sheet, with this fragment as its listener.
     */
    fun callBeneList(mode: Int, beneList: ArrayList<BeneIpa>) {
        val bottomSheetFragmentListView = CustomBottomSheetFavoriteList.newInstance(this, mode, beneList)
        bottomSheetFragmentListView.show(requireActivity().supportFragmentManager, bottomSheetFragmentListView.tag)
    }

    /**
     * Compares the selected account's address with the full typed address, ignoring case. Callers
     * refuse a match as an invalid transaction.
     */
    private fun isSameUser(): Boolean {
        return selectedAccount.ipa.equals(etIPA.text.toString().lowercase() + domain_handler.text, true)
    }

    /**
     * Same comparison for the split-tab input, with no suffix added.
     */
    private fun isSameUserWithIpa(): Boolean {
        return selectedAccount.ipa.equals(etIpaMobileNumber.text.toString().lowercase(), true)
    }

    /**
     * Returns the 14-digit form: 11 digits get 002 in front, and 14 digits are used as typed.
     * Empty or short input shows a toast and returns an empty string. Lengths 12 and 13 return an
     * empty string without a toast.
     */
    private fun getValidMobile(): String {
        var myNumber = ""
        when {
            TextUtils.isEmpty(etMobile.text) -> {
                Toast.makeText(activity, getString(R.string.enter_mobile_number), Toast.LENGTH_SHORT).show()
            }
            etMobile.length() < 11 -> {
                Toast.makeText(activity, getString(R.string.please_enter_valid_mobile_number), Toast.LENGTH_SHORT).show()
            }
            etMobile.length() == 11 -> myNumber = "002" + etMobile.text.toString().trim()
            etMobile.length() == 14 -> myNumber = etMobile.text.toString().trim()
        }
        return myNumber
    }

    /**
     * Handles the send button. In the split tab with a payer adapter, it needs at least two payers
     * and packs them with the account, the note and a one-day expiry into a SplitRequest, then
     * hands off at once. Otherwise it checks the amount, builds the payee for the current tab and
     * starts verification with throughSendBtn set, so the reply calls proceedRequest.
     */
    private fun proceedToRequest() {
        val splitRequest = SplitRequest()
        if (mobile_layout.tag == TAG_IPA && isSameUser()) {
            ToastUtil.toastShort(requireContext(), getString(R.string.invalid_transaction))
            return
        }
        if (splitBill && payerListAdapter != null) {
            if (payerListAdapter!!.itemCount < 2) {
                Toast.makeText(activity, getString(R.string.minimum_recipients), Toast.LENGTH_SHORT).show()
                return
            } else {
                splitRequest.account = selectedAccount
                splitRequest.splitData = payerListAdapter!!.getAllItems()
                val myNote = note.text.toString().trim()
                if (!TextUtils.isEmpty(myNote)) {
                    splitRequest.remarks = myNote
                }
                // Split requests always expire one day ahead. expDate is the display string, while
                // the request carries the gap in whole minutes. The current time is read after
                // tomorrowDate and convert truncates, so the value is usually 1439 rather than
                // 1440.
                val tomorrowDate = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
                transactionData.setExpDate(Utils.getStringFromDate(tomorrowDate, "dd-MM-yyyy hh:mm aa"))
                splitRequest.expDate = TimeUnit.MINUTES.convert(tomorrowDate.time - Date().time, TimeUnit.MILLISECONDS).toString()
                transactionData.setSplitRequest(splitRequest)
                transactionData.setAccount(selectedAccount)
                transactionData.setPayerIPA(selectedAccount.ipa)
                transactionData.setPayerName(selectedAccount.name)
                val myNote1 = note.text.toString().trim()
                transactionData.setRemarks(myNote1)
                mListener!!.onFragmentInteraction(15, null)
                return
            }
        }
        if (splitBill && payerListAdapter == null) {
            ToastUtil.toastShort(context, getString(R.string.add_recipient_and_try_again))
            return
        }
        // The amount checks run in this order: present, not starting with a dot, not starting with
        // a zero, then the format check in Utils.amountValid.
        if (TextUtils.isEmpty(etAmount.text)) {
            Toast.makeText(activity, getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show()
            return
        }
        if (etAmount.text!!.startsWith(".")) {
            Toast.makeText(activity, getString(R.string.amount_starts_dot), Toast.LENGTH_SHORT).show()
            return
        }
        if (etAmount.text!!.startsWith("0")) {
            Toast.makeText(activity, getString(R.string.amount_starts_zero), Toast.LENGTH_SHORT).show()
            return
        }
        if (!Utils.amountValid(etAmount.text.toString())) {
            Toast.makeText(activity, getString(R.string.amount_starts_format_worng), Toast.LENGTH_SHORT).show()
            return
        }

        when {
            (TAG_MOBILE == mobile_layout.tag) -> {
                ipaVerified = true
                when {
                    TextUtils.isEmpty(etMobile.text) -> {
                        Toast.makeText(activity, getString(R.string.enter_mobile_number), Toast.LENGTH_SHORT).show()
                        return
                    }
                    etMobile.text!!.length < 11 -> {
                        Toast.makeText(activity, getString(R.string.please_enter_valid_mobile_number), Toast.LENGTH_SHORT).show()
                        return
                    }
                    etMobile.length() == 11 -> {
                        enteredIPA = "002${etMobile.text.toString().trim()}@mobile.ipn"
                        throughSendBtn = true
                        verifyIPA(enteredIPA, "IPAInquiry")
                    }
                    else -> {
                        enteredIPA = "${etMobile.text.toString().trim()}@mobile.ipn"
                        throughSendBtn = true
                        verifyIPA(enteredIPA, "IPAInquiry")
                    }
                }
            }
            (TAG_IPA == mobile_layout.tag) -> {
                // Same address checks as the add-recipient path. The user's own address was
                // already refused at the top of this method.
                val ipaAddress = etIPA.text.toString().lowercase() + domain_handler.text
                if (TextUtils.isEmpty(ipaAddress)) {
                    Toast.makeText(activity, getString(R.string.please_enter_ipa), Toast.LENGTH_SHORT).show()
                    return
                }
                if (etIPA.text!!.length < 3) {
                    Toast.makeText(activity, getString(R.string.enter_valid_ipa), Toast.LENGTH_SHORT).show()
                    return
                }
                if (ipaAddress.length > 100) {
                    Toast.makeText(activity, getString(R.string.enter_valid_ipa_max), Toast.LENGTH_SHORT).show()
                    return
                }
                if (!ipaAddress.trim().contains("@")) {
                    Toast.makeText(activity, getString(R.string.invalid_ipa_entered), Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(etAmount.text)) {
                    Toast.makeText(activity, getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show()
                    return
                } else {
                    enteredIPA = ipaAddress.trim()
                    throughSendBtn = true
                    verifyIPA(ipaAddress.trim(), "IPAInquiry")
                }
            }
        }
    }

    /**
     * Finishes a single-payer request after verification. It copies the formatted amount, payee,
     * payer account and note into transactionData, sets an expiry, stores the result in the cache
     * and hands off. It returns silently when the amount is empty.
     */
    fun proceedRequest() {
        if (TextUtils.isEmpty(etAmount.text.toString().trim())) return
        // Refuses formatted amounts longer than 18 characters.
        if (Utils.getformattedAmount(etAmount.text.toString().trim()).length > 18) {
            Toast.makeText(activity, getString(R.string.amount_length_exceed), Toast.LENGTH_SHORT).show()
            return
        }
        transactionData.setAmount(Utils.getformattedAmount(etAmount.text.toString().trim()))
        transactionData.setPayeeIPA(enteredIPA)
        transactionData.setAccount(selectedAccount)
        transactionData.setPayerIPA(selectedAccount.ipa)
        transactionData.setPayerName(selectedAccount.name)

        transactionData.setRemarks(note.text.toString().trim())

        // When both date and time are chosen, the expiry string is the dd-MM-yyyy date followed by
        // the 12-hour time, for example a date then 02:30 PM. It is parsed back with the same
        // pattern in English, and expTime is the number of whole minutes from now until then.
        if (!TextUtils.isEmpty(validityDate.text) && !TextUtils.isEmpty(validityTime.text)) {
            transactionData.setExpDate("${validityDate.text} ${validityTime.text}")
            val format = SimpleDateFormat(
                    "dd-MM-yyyy hh:mm aa", Locale.ENGLISH
            ).parse(transactionData.getExpDate())
            transactionData.setExpTime(TimeUnit.MINUTES
                    .convert(
                            format.time - Date().time,
                            TimeUnit.MILLISECONDS
                    ).toString())
        } else {
            // Without a chosen expiry, the request expires one hour from now. That gives an
            // expTime of about 60 minutes, often 59 after the milliseconds already elapsed are
            // truncated.
            val tomorrowDate = Calendar.getInstance()
                    .apply { add(Calendar.HOUR_OF_DAY, 1) }.time
            transactionData.setExpDate(Utils
                    .getStringFromDate(tomorrowDate, "dd-MM-yyyy hh:mm aa"))
            transactionData.setExpTime(
                    TimeUnit.MINUTES.convert(tomorrowDate.time - Date().time, TimeUnit.MILLISECONDS)
                            .toString())
        }
        IPNCache.getInstance().setTransactionData(transactionData)
        mListener!!.onFragmentInteraction(15, null)
    }

    /**
     * Handles service replies by request type, and each branch stops the progress dialog first.
     * Type 20 passes the reply data as encrypted text in an SLDisplayData for displaySLScreen,
     * using the account picked through id 503. Type 42 shows the result text, and type 14 handles
     * a payee verification.
     */
    override fun onSuccessResponse(req: OliveRequest?, data: Result<*>?) {
        when (req!!.requestType) {
            20 -> {
                DialogUtil.stopProgressDisplay()
                val displayData = SLDisplayData()
                displayData.setDisplayType("BALANCE")
                displayData.setEncryptedData(data?.data.toString())
                displayData.setLanguage(DatabaseManager.getInstance().getStringForKey("Saved Locale"))
                displayData.setAccountNo(accounts.maskedAccNo)
                displayData.setBankName(accounts.bankName)
                displayData.setAccountSubType(accounts.subAccType)
                ServiceUpdateListener.getInstance(activity)
                        .displaySLScreen(OliveRequest(11, 620, displayData))
            }
            42 -> {
                DialogUtil.stopProgressDisplay()
                Toast.makeText(activity, data!!.result, Toast.LENGTH_SHORT).show()
            }
            14 -> {
                DialogUtil.stopProgressDisplay()
                // The cast expects a VerifyIpaResp. The onus flag is stored for every
                // verification, whether it came from sending or from adding a payer.
                val verifyIpaResp = data!!.data as VerifyIpaResp
                transactionData.setIsOnus(verifyIpaResp.isOnus)
                // When verification came from the add-recipient button, the payer joins the split
                // list. With a split total, each share is the total divided by count: 300 with one
                // payer already present gives count 2 and 150 each. A share under 1 is refused,
                // for example 1.5 across three payers gives 0.5. Without a total, the new payer
                // gets the full etAmount value.
                if (isComesfrombene) {
                    splitBill = true
                    val amt1 = etSplitAmount.text.toString()
                    var mAmount = 0.0
                    if (!TextUtils.isEmpty(amt1)) {
                        mSplitAmount = amt1.toDouble()
                        mAmount = mSplitAmount / count
                        // A payer already in mRecipientMap is refused both with and without a
                        // split total. The payer then has to be deleted first.
                        if (!mRecipientMap.containsKey(finalIpa)) {
                            if (mAmount >= 1.0) {
                                finalAmount = Utils.getformattedAmount(mAmount.toString())
                            } else {
                                ToastUtil.toastShort(activity, "Minimum Amount is 1 EGP")
                                return
                            }

                        } else {
                            ToastUtil.toastShort(requireContext(), "Recipient already exists, delete this recipient and try again.")
                            return
                        }
                    } else {
                        finalAmount = Utils.getformattedAmount(etAmount.text.toString().trim())
                        if (mRecipientMap.containsKey(finalIpa)) {
                            ToastUtil.toastShort(requireContext(), "Recipient already exists, delete this recipient and try again.")
                            return
                        }
                    }
                    when {
                        // Old payers and the new one are all given the new share and written back
                        // into the map, so the shares stay equal after each add.
                        !TextUtils.isEmpty(amt1) -> {
                            val data1 = SplitData()
                            data1.payerIpa = finalIpa
                            data1.txnId = OliveUtils.getTranid()
                            data1.payerName = verifyIpaResp.name
                            splitList1.add(data1)
                            splitList1.forEach {
                                val amount = Amount()
                                amount.orgCurr = "EGP"
                                amount.orgValue = finalAmount
                                it.amount = amount
                                mRecipientMap[it.payerIpa] = it
                            }
                        }
                        else -> {
                            // Without a split total, only the new payer is added and existing
                            // payers keep their own amounts.
                            val data1 = SplitData()
                            val amount = Amount()
                            amount.orgCurr = "EGP"
                            amount.orgValue = finalAmount
                            data1.amount = amount
                            data1.payerIpa = finalIpa
                            data1.txnId = OliveUtils.getTranid()
                            data1.payerName = verifyIpaResp.name
                            mRecipientMap[data1.payerIpa] = data1
                        }
                    }
                    // count grows once per accepted payer, keeping it at payers plus one.
                    // updateAdapter then rebuilds the visible list, and clearView empties the
                    // inputs for the next payer.
                    count++
                    updateAdapter(mRecipientMap)
                    clearView()
                }

                // Runs for every verification, including split adds, so transactionData holds the
                // name of the payee verified last.
                payeeName = verifyIpaResp.name
                transactionData.setPayeeName(payeeName)
                if (throughSendBtn) {
                    proceedRequest()
                }
            }
        }
    }


    /**
     * Rebuilds splitList1 from the map values in HashMap order, so the shown order need not match
     * the order of adding. It creates the payer adapter on first use and otherwise replaces its
     * data. It then attaches the adapter and shows the item count. The parameter shadows the field
     * of the same name.
     */
    private fun updateAdapter(mRecipientMap: HashMap<String, SplitData>) {
        splitList1.clear()
        if (!mRecipientMap.isEmpty()) {
            for (key in mRecipientMap.keys) {
                val splitData = mRecipientMap[key]
                if (splitData != null) {
                    splitList1.add(splitData)
                }
            }
        }
        if (payerListAdapter == null) {
            payerListAdapter = PayerListAdapter(requireActivity(), this, splitList1)

        } else {
            payerListAdapter!!.addNewData(splitList1)
            payerListAdapter!!.notifyDataSetChanged()
        }
        splitRecipientRecyclerView.adapter = payerListAdapter
        recipientCount.text = payerListAdapter!!.getAllItems().size.toString()

    }


    /**
     * Always stops the progress dialog. When processFailureConditions returns true, the result
     * text is shown. When it returns false, the text is shown only for type 14 replies.
     */
    override fun onFailureResponse(req: OliveRequest, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        if (!processFailureConditions(req, data)) {
            if (req.requestType == 14) {
                DialogUtil.showToast(activity, data?.result)
            }
            return
        }
        DialogUtil.showToast(activity, data?.result)
    }

    /**
     * For type 20, shows progress and sends the library data on as a new request. A success reply
     * of type 20 is handled in onSuccessResponse.
     */
    override fun onCommonLibResponse(reqType: Int, srcData: Any?) {
        when (reqType) {
            20 -> {
                DialogUtil.displayProgress(getmActivity())
                ServiceUpdateListener.getInstance(getmActivity())
                        .passData(
                                OliveRequest(
                                        14,
                                        20, srcData
                                )
                        )
            }
        }
    }

    /**
     * Asks for READ_CONTACTS only when PermissionHelper says it should, and opens the picker from
     * the request callback. Otherwise it opens the picker at once. Both contact-book icons use
     * this path.
     */
    private fun checkContactsPermission() {
        if (PermissionHelper.with(activity).shouldAskPermission(Manifest.permission.READ_CONTACTS)) {
            PermissionHelper.with(activity).requestPermission(Manifest.permission.READ_CONTACTS) {
                pickContact()
            }
        } else {
            pickContact()
        }
    }

    /**
     * Opens a picker limited to phone-number entries. The result comes back to onActivityResult
     * because this fragment is passed as the handler.
     */
    private fun pickContact() {
        val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        activityLauncher.launch(intent, this)
    }


    /**
     * Handles row selections from the favorites list, the payer list and the amount chips. The id
     * tells which kind of payload data holds.
     */
    override fun onListItemSelected(fragmentId: Int, data: Any?) {
        when (fragmentId) {
            R.id.bene_list -> {
                val ipa = data as BeneIpa
                if (TAG_MOBILE == mobile_layout.tag) {
                    etMobile.setText(ipa.mobileNumber)
                } else if (TAG_IPA == mobile_layout.tag) {
                    etIPA.setText(ipa.ipa)
                }

            }
            // The payer list passes the position of the row to delete.
            R.id.list_cancle -> {
                val pos = data as Int
                removeRecipient(pos)
            }
            R.id.item_layout -> {
                // Amount chips carry a flag that sends their value either to the split total or to
                // the amount field.
                val source = data as AmountSource
                if (source.isSplitAmount) {
                    etSplitAmount.setText(source.amount)
                } else {
                    etAmount.setText(source.amount)
                }
            }
        }
    }

    override fun onListItemLongClicked(fragmentId: Int, data: Any?, view: View?) {

    }

    override fun onListItemSelected(fragmentId: Int, pos: Int, data: Any?) {
    }

    /**
     * Finds the payer at the given position in the adapter's items and removes it from the map by
     * address. When the split toggle is on with a positive total and payers remain, each remaining
     * payer gets an equal share, so 300 over two remaining payers gives 150 each. count goes down
     * by one and the list is rebuilt.
     */
    private fun removeRecipient(position: Int) {
        mRecipientMap.remove((payerListAdapter!!.getAllItems()[position] as SplitData).payerIpa)
        when {
            splitBillToggleButton.isChecked && mSplitAmount > 0 && mRecipientMap.keys.size != 0 -> {
                for (key in mRecipientMap.keys) {
                    val splitData = mRecipientMap[key]
                    if (splitData != null) {
                        splitData.amount = getSplitAmount(mRecipientMap.keys.size)
                    }
                }
            }
        }
        count--

        updateAdapter(mRecipientMap)
    }

    /**
     * Returns an equal EGP share of mSplitAmount. removeRecipient only calls it when at least one
     * payer remains, so size is at least 1.
     */
    private fun getSplitAmount(size: Int): Amount {
        return Amount().also {
            it.orgCurr = "EGP"
            it.orgValue = Utils.getformattedAmount((mSplitAmount / size).toString())
        }
    }

    /**
     * Opens a date picker preset to tomorrow and limited to the range from one minute before now
     * to 29 days ahead. The chosen day, formatted as dd-MM-yyyy, goes into dateforvalid and the
     * date field, and datepicked is set.
     */
    private fun showDateSelectionDialog() {
        val myCalendar = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        val year = myCalendar.get(Calendar.YEAR)
        val month = myCalendar.get(Calendar.MONTH)
        val day = myCalendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
                getmActivity()!!, DatePickerDialog.OnDateSetListener
        { view, year, monthOfYear, dayOfMonth ->
            val calendar: Calendar = Calendar.getInstance()
            // Sets year, month and day on a calendar that still carries the current time of day.
            calendar[year, monthOfYear] = dayOfMonth
            val now: Calendar = Calendar.getInstance().apply { add(Calendar.DATE, 0) }
            val calendar1: Calendar = Calendar.getInstance().apply { add(Calendar.DATE, 30) }
            if (now < calendar) {
                calendar1.compareTo(calendar)
            }
            val formattedDate: String = Utils.getStringFromDate(calendar.time, "dd-MM-yyyy")
            dateforvalid = formattedDate
            datepicked = true
            validityDate.visibility = View.VISIBLE
            validityDate.setText(dateforvalid)

        }, year, month, day
        )
        // The minimum sits one minute in the past so that today stays selectable.
        val nowL30 = Calendar.getInstance().apply { add(Calendar.DATE, 29); }
        val now0 = Calendar.getInstance().apply { add(Calendar.DATE, 0); add(Calendar.MINUTE, -1); }
        datePickerDialog.datePicker.maxDate = nowL30.timeInMillis
        datePickerDialog.datePicker.minDate = now0.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Opens a 12-hour time picker starting at the current time. The chosen hour and minute are
     * joined with dateforvalid as dd-MM-yyyy HH:mm. If that moment is before now, an Invalid Time
     * toast appears and the field keeps its old value. Otherwise the field shows the time as hh:mm
     * aa, the form that proceedRequest parses.
     */
    private fun timePick() {
        val myCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            val sdf2 = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH)
            val sdf: SimpleDateFormat = SimpleDateFormat(
                    "dd-MM-yyyy", Locale.ENGLISH)
            try {
                sdf.parse(dateforvalid)
            } catch (e: ParseException) {
            }
            myCalendar.add(Calendar.MINUTE, 9)
            val myy = Utils.getStringFromTime(calendar.time, "HH:mm")

            val myData = dateforvalid + " " + myy

            // The onClick guard on the date field ensures dateforvalid holds a picked date before
            // this listener can run.
            val date2 = sdf2.parse(myData.trim())
            val today = Date()

            val time = today.after(date2)
            if (time) {
                Toast.makeText(activity, "Invalid Time", Toast.LENGTH_SHORT).show()
                return@OnTimeSetListener
            }
            validityTime.setText(Utils.getStringFromTime(calendar.time, "hh:mm aa"))
        }
        TimePickerDialog(activity, timeSetListener, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE],
                false).show()
    }

    /**
     * Registers this fragment as the service listener again, then handles the sheet result by id.
     * Id 1 switches the payer account, 503 starts credential setup, 2 fills a favorite, and 11
     * fills the counterparty of a recent transaction into the active tab's input.
     */
    override fun onBottomSheetInteraction(id: Int, data: Any?, data2: Any?) {
        ServiceUpdateListener.getInstance(activity).setListener(this)
        when {
            id == 1 -> {
                selectedAccount = data as Account
                showAccountDetails(selectedAccount)
            }
            id == 503 -> {
                accounts = data as Account
                // Both values must match exactly: status ACTIVE and hasIPNPIN Y. Otherwise the
                // inactive message is shown and no request is sent.
                if (accounts.status.equals("ACTIVE") && accounts.hasIPNPIN.equals("Y")) {
                    initiateCred = InitiateCred()
                    initiateCred.account = accounts
                    initiateCred.setKeys(IPNCache.getInstance().getListKeys())
                    ServiceUpdateListener.getInstance(activity)
                            .passData(OliveRequest(14, 520, initiateCred))

                } else {
                    Toast.makeText(activity, getString(R.string.in_active_msg), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                when (id) {
                    2 -> {
                        val ipa = data as BeneIpa
                        if (TAG_MOBILE == mobile_layout.tag) {
                            etMobile.setText(Utils.displayWithOutHandler(ipa.mobileNumber))
                        } else if (TAG_IPA == mobile_layout.tag) {
                            etIPA.setText(Utils.getIpaWithoutHandler(ipa.ipa))
                        } else if (TAG_SPLIT_BILL == mobile_layout.tag) {
                            // In the split tab, a favorite with no mobile number fills its address
                            // as stored. Otherwise the mobile number is shown without its handler.
                            if (TextUtils.isEmpty(ipa.mobileNumber)) {
                                etIpaMobileNumber.setText(ipa.ipa)
                            } else {
                                etIpaMobileNumber.setText(Utils.displayWithOutHandler(ipa.mobileNumber))
                            }
                        }
                    }
                    11 -> {
                        val tran = data as TranHistory
                        // For DEBIT entries the other party is the payee, and otherwise it is the
                        // payer. The action is compared without regard to case.
                        val payeeIpa: String = if (tran.paymentAction.equals("DEBIT", true)) {
                            tran.payeeIpa
                        } else {
                            tran.payerIpa
                        }
                        if (TAG_MOBILE == mobile_layout.tag) {
                            etMobile.setText(Utils.displayWithOutHandler(payeeIpa))
                        } else if (TAG_IPA == mobile_layout.tag) {
                            etIPA.setText(Utils.getIpaWithoutHandler(payeeIpa))
                        } else if (TAG_SPLIT_BILL == mobile_layout.tag) {
                            etIpaMobileNumber.setText(Utils.displayWithOutHandler(payeeIpa))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the account address and a label made of the account type with its first letter
     * upper-cased, followed by the last four characters of the masked number. Type savings with a
     * masked number ending in 4321 gives Savings •••4321. It uses the cached bank bitmap when
     * there is one, otherwise a default icon. accounttype must not be empty, because substring(0,
     * 1) needs one character.
     */
    private fun showAccountDetails(account: Account) {
        var str = account.maskedAccNo
        str = str.takeLast(4)
        senderIpa.text = account.ipa
        val accountType = account.accounttype.substring(0, 1).uppercase() + account.accounttype.substring(1)
        resources
        senderName.text = "$accountType \u2022\u2022\u2022$str"
        if (IPNCache.getInstance().getImageFromBankId(account.bankId) != null) {
            bankThumbnail.setImageBitmap(IPNCache.getInstance().getImageFromBankId(account.bankId))
        } else {
            bankThumbnail.setImageResource(R.drawable.bank_ic)
        }
        if (isArabic) {
            senderIpa.gravity = Gravity.RIGHT
            senderName.gravity = Gravity.RIGHT
        }
    }

    /**
     * Empties the mobile, amount, address and split payer inputs. The note, the validity fields
     * and the split total keep their values.
     */
    private fun clearView() {
        etMobile.text!!.clear()
        etAmount.text!!.clear()
        etIPA.text!!.clear()
        etIpaMobileNumber.text!!.clear()
    }


    /**
     * Reads the first phone number of the picked contact, keeps digits only and drops one leading
     * 2. For example, +20 101 234 5678 becomes 201012345678, then 01012345678. An 11-digit result
     * gets 002 in front and a 14-digit result is used as it is. The number goes into the split
     * payer field while splitBill is set, otherwise into the mobile field. Lengths not handled
     * below show a toast.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data: Uri? = result.data!!.data
            val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            if (data == null) {
                return
            }
            val cursor =
                    getmActivity()!!.contentResolver
                            .query(
                                    data, projection,
                                    null, null, null
                            )
            var number: String? = null
            if (cursor != null) {
                cursor.moveToFirst()
                val column: Int =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                // Reads the number column of the first row returned for the picked entry, then
                // closes the cursor.
                number = cursor.getString(column)
                cursor.close()
            }
            if (number == null) {
                return
            }
            number = number.replace(Regex("[\\D]"), "")
            if (number.startsWith("+")) {
                number = number.replace("+", "")
            }
            // removePrefix drops only one 2, so a 20 country code leaves the 0 that starts an
            // 11-digit local number.
            if (number.startsWith("2")) {
                number = number.removePrefix("2")
            }
            // Both fields are emptied first, so only the field for the current flow ends up
            // holding the picked number.
            etMobile.setText("")
            etIpaMobileNumber.setText("")

            when (number.length) {
                11 -> {
                    val mnuber11 = "002$number"
                    if (splitBill) {
                        etIpaMobileNumber.setText(mnuber11)
                    } else {
                        etMobile.setText(mnuber11)
                    }
                }
                14 -> {
                    if (splitBill) {
                        etIpaMobileNumber.setText(number)
                    } else {
                        etMobile.setText(number)
                    }
                }
                15 -> {
                    var number15 = ""
                    if (number.startsWith("+")) {
                        number15 = number.replace("+", "")
                    }
                    if (splitBill) {
                        etIpaMobileNumber.setText(number15)
                    } else {
                        etMobile.setText(number15)
                    }
                }
                else -> {
                    DialogUtil.showToast(getmActivity(), getString(R.string.please_select_valid_mobile_number))
                    return
                }
            }
        }
    }
}
