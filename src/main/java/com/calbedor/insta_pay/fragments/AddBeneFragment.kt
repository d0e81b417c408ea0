/*
 * A bottom-sheet dialog fragment for adding or editing a beneficiary, who is identified by a
 * mobile number, a payment address, a bank account or IBAN, or a card number. typeOfAdd switches
 * the visible inputs and sets the one active mode flag. The add button then validates that mode's
 * fields, builds its identifier string and calls proceeedWithAddBene. A payment address first goes
 * through an inquiry request of type 14, whose success sends the save request 28; success of 28
 * sends request 30. The response to 30 is cached, the sheet is dismissed and the result goes to
 * the listener that newInstance stores in the companion object. Shared TransactionData from
 * IPNCache supplies edit mode, the stored identifier and the beneficiary id. The contact picker
 * and the bank-list sheet feed back into the mobile field and the selected IpnBanks.
 */
package com.calbedor.insta_pay.fragments

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.content.Intent

import androidx.activity.result.ActivityResult

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.CustomBottomSheetBankList
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.FilterUnwantedChars
import com.calbedor.insta_pay.helper.PermissionHelper
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.BeneIpa
import com.calbedor.oliveipn.transport.model.BeneIpaRequest
import com.calbedor.oliveipn.transport.model.IpnBanks
import com.calbedor.oliveipn.transport.model.PayerInfo
import com.calbedor.oliveipn.transport.model.TransactionData
import com.calbedor.oliveipn.transport.model.VerifyIpa
import com.calbedor.oliveipn.transport.model.VerifyIpaResp

import java.util.ArrayList
import java.util.Locale

/**
 * Acts as its own click handler, contact-picker result handler, permission callback and bank-list
 * sheet listener, and receives service responses through ServiceUpdateNotification.
 */
class AddBeneFragment : BaseDialogFragment(),
    ServiceUpdateListener.ServiceUpdateNotification, View.OnClickListener,
    ActivityResultHandler.OnActivityResult<ActivityResult>,
    IPermissionListener, OnBottomSheetListener {

    var fragmentId: Int = 20
    /**
     * Mode flags. For cases 1 to 4 and 6, typeOfAdd sets exactly one of them true. The add button,
     * getIPA and proceeedWithAddBene each branch on them, so the single true flag decides which
     * fields are read and which identifier is built.
     */
    var isMobile = false
    var isBank = false
    var isCard = false
    var isIpn = false
    var isIBAN = false
    lateinit var mobile_view: LinearLayout
    lateinit var ipa_view: LinearLayout
    lateinit var card_view: LinearLayout
    lateinit var account_view: LinearLayout
    lateinit var mobile_img: ImageView
    lateinit var ipa_img: ImageView
    lateinit var card_img: ImageView
    lateinit var account_img: ImageView
    lateinit var edit_bene_name: OliveEditText
    lateinit var domain_handler: OliveTextView
    lateinit var edit_ipa: OliveEditText
    lateinit var edit_bank_name: OliveEditText
    lateinit var edit_mobile: OliveEditText
    lateinit var edit_iban_number: OliveEditText
    lateinit var edit_account_number: OliveEditText
    lateinit var cardName: OliveEditText
    lateinit var edit_card1: OliveEditText
    lateinit var edit_card2: OliveEditText
    lateinit var edit_card3: OliveEditText
    lateinit var edit_card4: OliveEditText
    lateinit var bankBeneName: OliveEditText
    lateinit var back_arrow: RelativeLayout
    lateinit var btn_add: RelativeLayout
    lateinit var contact_book: ImageView
    lateinit var contact_layout: RelativeLayout
    lateinit var mobile_number_layout: LinearLayout
    lateinit var payment_address_layout: LinearLayout
    lateinit var bank_account_layout: LinearLayout
    lateinit var mezza_card_layout: LinearLayout
    lateinit var cardIBAN: LinearLayout
    lateinit var name_layout: LinearLayout
    lateinit var cardAccount: LinearLayout
    /**
     * Assigned only inside typeOfAdd, so reading it before a mode switch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mobile_verify_name: String
    lateinit var ipa_verify_name: String
    /**
     * mobileVerified is set when the add button builds a mobile identifier. ipaVerified is set
     * just before the inquiry request is sent, and reset on failure or when no active account
     * exists.
     */
    var mobileVerified = false
    var ipaVerified = false
    /**
     * The identifier most recently built for the active mode. It is written by the add button's
     * mobile branch, getMobileNumber, verifyCardFields and verifyIPA(ipa, type).
     * proceeedWithAddBene reads it as the mobile number.
     */
    var enteredIPA: String = ""
    /**
     * The bank chosen in the bank-list sheet. It is replaced in onBottomSheetInteraction, and its
     * bankId and name go into account and IBAN identifiers.
     */
    lateinit var ipnBanks: IpnBanks
    /**
     * The shared transaction object from IPNCache. It decides edit mode, prefills the form and
     * supplies an existing beneficiary id.
     */
    lateinit var transactionData: TransactionData
    /**
     * Underline views under the four top tabs. typeOfAdd paints the selected one blue and the
     * others whitesmoke.
     */
    lateinit var mobileView: View
    lateinit var ipaView: View
    lateinit var cardView: View
    lateinit var accountView: View
    /**
     * Underlines for the account-number and IBAN sub-tabs. onClick colors the active one orange.
     */
    lateinit var cardAccountView: View
    lateinit var cardIBANView: View
    lateinit var btn_text: OliveTextView
    lateinit var text_mobile: OliveTextView
    lateinit var text_address: OliveTextView
    lateinit var text_bank_account: OliveTextView
    lateinit var text_mezza_card: OliveTextView
    lateinit var image_arrow: ImageView
    lateinit var titleAccountNo: OliveTextView
    lateinit var accountTabLayout: LinearLayout
    lateinit var titleIban: OliveTextView
    lateinit var layoutIban: LinearLayout
    lateinit var iban_label: OliveTextView
    lateinit var accountLayout: LinearLayout

    companion object {
        /**
         * Stored statically, so every instance reports to the listener passed to the latest
         * newInstance call. If newInstance was never called, any response callback throws
         * UninitializedPropertyAccessException when it reads this.
         */
        private lateinit var mListener: OnBottomSheetListener
        @JvmStatic
        fun newInstance(listener: OnBottomSheetListener): AddBeneFragment {
            val fragment = AddBeneFragment()
            mListener = listener
            return fragment
        }
    }

    /**
     * Inflates the sheet, binds every view, wires the listeners, applies locale and edit-mode
     * adjustments, and preselects the mode that matches any stored payee identifier. It also
     * installs the card auto-advance watchers and the add button handler.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = 1500
        val rootView = inflater.inflate(R.layout.add_bene_fragmant, container, false)
        // Starts with an empty bank selection so verifyBankFields and verifyIBANFields can read
        // bankId before the user picks a bank.
        ipnBanks = IpnBanks()
        transactionData = IPNCache.getInstance().getTransactionData()
        card_view = rootView.findViewById(R.id.card_number_layout)
        mobile_view = rootView.findViewById(R.id.layout_customer_name)
        ipa_view = rootView.findViewById(R.id.layout_payment_address)
        account_view = rootView.findViewById(R.id.account_view)
        edit_bene_name = rootView.findViewById(R.id.edit_bene_name)
        bankBeneName = rootView.findViewById(R.id.text_bene_name)
        cardName = rootView.findViewById(R.id.et_card_name)
        image_arrow = rootView.findViewById(R.id.image_arrow)
        domain_handler = rootView.findViewById(R.id.domain)
        edit_iban_number = rootView.findViewById(R.id.edit_iban_number)
        edit_ipa = rootView.findViewById(R.id.edit_ipa)
        edit_mobile = rootView.findViewById(R.id.edit_mobile)
        edit_account_number = rootView.findViewById(R.id.edit_account_number)
        contact_book = rootView.findViewById(R.id.contact_book)
        contact_layout = rootView.findViewById(R.id.contact_layout)
        mobile_img = rootView.findViewById(R.id.mobile_img)
        ipa_img = rootView.findViewById(R.id.ipa_img)
        account_img = rootView.findViewById(R.id.account_img)
        card_img = rootView.findViewById(R.id.card_img)
        back_arrow = rootView.findViewById(R.id.back_arrow)
        text_mobile = rootView.findViewById(R.id.text_mobile)
        text_address = rootView.findViewById(R.id.text_address)
        text_bank_account = rootView.findViewById(R.id.text_bank_account)
        text_mezza_card = rootView.findViewById(R.id.text_mezza_card)
        edit_card1 = rootView.findViewById(R.id.edit_card1)
        edit_card2 = rootView.findViewById(R.id.edit_card2)
        edit_card3 = rootView.findViewById(R.id.edit_card3)
        edit_card4 = rootView.findViewById(R.id.edit_card4)
        edit_bank_name = rootView.findViewById(R.id.edit_bank_name)
        mobile_number_layout = rootView.findViewById(R.id.mobile_number_layout)
        payment_address_layout = rootView.findViewById(R.id.payment_address_layout)
        bank_account_layout = rootView.findViewById(R.id.bank_account_layout)
        mezza_card_layout = rootView.findViewById(R.id.mezza_card_layout)
        name_layout = rootView.findViewById(R.id.name_layout)
        cardAccount = rootView.findViewById(R.id.card_account)
        cardIBAN = rootView.findViewById(R.id.card_iban)
        layoutIban = rootView.findViewById(R.id.layout_iban)
        iban_label = rootView.findViewById(R.id.iban_label)
        titleIban = rootView.findViewById(R.id.title_iban)
        titleAccountNo = rootView.findViewById(R.id.title_account_number)
        accountLayout = rootView.findViewById(R.id.account_layout)
        accountTabLayout = rootView.findViewById(R.id.lt1)
        btn_add = rootView.findViewById(R.id.btn_add)
        btn_text = rootView.findViewById(R.id.btn_text)
        mobileView = rootView.findViewById(R.id.view00)
        ipaView = rootView.findViewById(R.id.view01)
        accountView = rootView.findViewById(R.id.view02)
        cardView = rootView.findViewById(R.id.view03)
        cardAccountView = rootView.findViewById(R.id.view001)
        cardIBANView = rootView.findViewById(R.id.view002)
        // This text is appended to the typed payment address in getIPA, proceeedWithAddBene and
        // verifyIPA. For example, "shop" becomes "shop@instapay".
        domain_handler.setText("@instapay")
        mobile_number_layout.setOnClickListener(this)
        payment_address_layout.setOnClickListener(this)
        bank_account_layout.setOnClickListener(this)
        mezza_card_layout.setOnClickListener(this)
        back_arrow.setOnClickListener(this)
        cardAccount.setOnClickListener(this)
        cardIBAN.setOnClickListener(this)
        edit_bank_name.setOnClickListener(this)
        // When the saved locale is Arabic, the arrow image flips and the mobile and address fields
        // get their own gravity.
        if (isArabic()) {
            image_arrow.setImageResource(R.drawable.ic_arrow_right)
            edit_mobile.gravity = Gravity.RIGHT
            edit_ipa.gravity = Gravity.LEFT
        }
        // In edit mode only the beneficiary name stays editable. Every identifier field is
        // disabled, so the identifier kept in TransactionData is not changed here.
        val editMode = transactionData.getEditMode()
        if (editMode) {
            btn_text.setText(getString(R.string.btn_update))
            edit_bene_name.setText(transactionData.getPayeeName())
            edit_mobile.isEnabled = false
            edit_bank_name.isEnabled = false
            edit_ipa.isEnabled = false
            edit_account_number.isEnabled = false
            edit_card1.isEnabled = false
            edit_card2.isEnabled = false
            edit_card3.isEnabled = false
            edit_card4.isEnabled = false
        }
        contact_layout.setOnClickListener(this)
        contact_book.setOnClickListener(this)
        // Picks the starting mode from the suffix of the stored payee identifier, fills the
        // matching field, and calls viewLayouts to show that mode.
        val payeeIPA = transactionData.getPayeeIPA()
        if (!TextUtils.isEmpty(payeeIPA) && (payeeIPA.endsWith("@mobile.ipn") || payeeIPA.endsWith(
                "@mobile.ipn"
            ) || payeeIPA.endsWith("@wallet.ipn"))
        ) {
            edit_mobile.setText(Utils.displayWithOutHandler(payeeIPA))
            viewLayouts("Mobile")
        } else if (!TextUtils.isEmpty(payeeIPA) && payeeIPA.endsWith("@account.ipn")) {
            // Opens the bank picker before filling the account number. The chosen bank comes back
            // through onBottomSheetInteraction with fragmentId 3.
            openBankBottomSheet()
            edit_account_number.setText(Utils.displayWithOutHandler(payeeIPA))
            viewLayouts("Account")
        } else if (!TextUtils.isEmpty(payeeIPA) && payeeIPA.endsWith("@card.ipn")) {
            // The length test uses the stripped value, but the four groups are cut from the raw
            // identifier. For example, a stored value starting "1234567812345678" fills the fields
            // with "1234", "5678", "1234", "5678". If the stripped value is not 16 characters, a
            // toast is shown and the card mode still opens with empty fields.
            if (Utils.displayWithOutHandler(payeeIPA).length == 16) {
                edit_card1.setText(payeeIPA.substring(0, 4))
                edit_card2.setText(payeeIPA.substring(4, 8))
                edit_card3.setText(payeeIPA.substring(8, 12))
                edit_card4.setText(payeeIPA.substring(12, 16))
            } else {
                DialogUtil.showToast(requireActivity(), "Invalid card number")
            }
            viewLayouts("Card")
        } else if (!TextUtils.isEmpty(payeeIPA)) {
            edit_ipa.setText(Utils.displayWithOutHandler(payeeIPA))
            viewLayouts("IPA")
        } else {
            // With no stored identifier, only the flag is set. typeOfAdd is not called, so the
            // layout keeps its inflated appearance and mobile_verify_name stays unassigned.
            isMobile = true
        }
        // The four card watchers move focus forward when a group reaches 4 characters and back
        // when a group is emptied. That lets the user type or delete a 16-digit number as one
        // continuous entry.
        edit_card1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (editable.length == 4) {
                    edit_card2.requestFocus()
                }
            }
        })
        edit_card2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (editable.length == 4) {
                    edit_card3.requestFocus()
                } else if (editable.length == 0) {
                    edit_card1.requestFocus()
                }
            }
        })
        edit_card3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (editable.length == 4) {
                    edit_card4.requestFocus()
                } else if (editable.length == 0) {
                    edit_card2.requestFocus()
                }
            }
        })
        // The last group has no field after it, so reaching 4 characters keeps focus here. Only
        // emptying it moves focus back to the third group.
        edit_card4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                val length = editable.length
                if (length == 4) {
                    // do nothing
                } else {
                    if (length == 0)
                    {
                        edit_card3.requestFocus()
                    }
                }
            }
        })

        btn_add.setOnClickListener {
            // Outside edit mode, the duplicate check runs before any validation. getIPA builds the
            // identifier for the active mode, and a non-empty match from findIpa means that
            // beneficiary is already saved. In mobile mode this call also overwrites enteredIPA.
            if (!transactionData.getEditMode() && !TextUtils.isEmpty(IPNCache.getInstance().findIpa(getIPA()))) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.beneficiary_already_exist)
                )
            } else {
                if (isMobile) {
                    if (veryMobileFields()) {
                        if (edit_mobile.length() == 11) {
                            enteredIPA = ("002"+ edit_mobile.text
                                .toString()
                                .trim() + "@mobile.ipn")
                            mobileVerified = true
                        } else {
                            enteredIPA = edit_mobile.text.toString().trim() + "@mobile.ipn"
                            mobileVerified = true
                        }
                        proceeedWithAddBene()
                    }
                } else if (isBank) {
                    // Bank, IBAN and card modes save directly after their checks pass. Only
                    // payment addresses go through the inquiry request first.
                    if (verifyBankFields()) {
                        proceeedWithAddBene()
                    }
                } else if (isIBAN) {
                    if (verifyIBANFields()) {
                        proceeedWithAddBene()
                    }
                } else if (isCard) {
                    if (verifyCardFields()) {
                        proceeedWithAddBene()
                    }
                } else if (isIpn) {
                    // The return value is not used here. On success this path sends the inquiry,
                    // and the save happens later in onSuccessResponse for request type 14.
                    verifyIpnFields()
                }
            }
        }

        edit_ipa.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val ipa = domain_handler.text
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The three characters are handed to FilterUnwantedChars, which is attached as a second
        // text watcher on the address field.
        val mIpaChars = arrayOf("@", "$", "&")
        val unwntdCharList: List<String> = ArrayList(listOf(*mIpaChars))
        edit_ipa.addTextChangedListener(FilterUnwantedChars(edit_ipa, unwntdCharList))
        return rootView
    }

    /**
     * Compares the value stored under "Saved Locale" with "ar". Any other or missing value counts
     * as not Arabic.
     */
    private fun isArabic(): Boolean {
        return DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar"
    }

    /**
     * Every card group must be non-empty and the combined text must be at least 16 characters
     * long. The card holder name must be at least 4 characters. Each failure shows a toast and
     * returns false.
     */
    private fun verifyCardFields(): Boolean {
        // Registers this fragment with the ServiceUpdateListener singleton before a request can be
        // sent, so the response callbacks reach this instance. Every validator repeats this call.
        ServiceUpdateListener.getInstance().setListener(this)
        if (TextUtils.isEmpty(edit_card1.text) || TextUtils.isEmpty(edit_card2.text) || TextUtils.isEmpty(
                edit_card3.text
            ) || TextUtils.isEmpty(edit_card4.text)
        ) {
            ToastUtil.toastShort(
                context,
                getString(R.string.please_enter_valid_card_number)
            )
            return false
        } else {
            // The combined card number is stored in enteredIPA without a suffix.
            // proceeedWithAddBene rebuilds it from the fields and appends "@card.ipn" itself.
            enteredIPA = (edit_card1.text.toString().trim() + edit_card2.text.toString()
                .trim()
                    ) +
                    edit_card3.text.toString().trim() + edit_card4.text.toString()
                .trim()
            if (enteredIPA.length < 16) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.please_enter_valid_card_number)
                )
                return false
            } else if (TextUtils.isEmpty(cardName.text)) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.entet_name)
                )
                return false
            } else {
                if (cardName.text!!.length < 4) {
                    ToastUtil.toastShort(
                        context,
                        getString(R.string.enter_valid_user_name)
                    )
                    return false
                }
            }
            return true
        }
    }

    /**
     * Requires a selected bank with a non-empty bankId and a beneficiary name of at least 4
     * characters. The account number is only checked when it is non-empty, and then it needs at
     * least 4 characters.
     */
    private fun verifyBankFields(): Boolean {
        ServiceUpdateListener.getInstance().setListener(this)
        if (ipnBanks == null) {
            ToastUtil.toastShort(
                context,
                getString(R.string.please_enter_bank_name)
            )
            return false
        } else if (TextUtils.isEmpty(ipnBanks.bankId)) {
            ToastUtil.toastShort(
                context,
                getString(R.string.please_enter_valid_bank_name)
            )
            return false
        } else if (!TextUtils.isEmpty(edit_account_number.text)) {
            if (edit_account_number.text!!.length < 4) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.please_enter_valid_account_number)
                )
                return false
            }
        }
        if (TextUtils.isEmpty(bankBeneName.text)) {
            ToastUtil.toastShort(
                context,
                getString(R.string.entet_name)
            )
            return false
        } else {
            if (bankBeneName.text!!.length < 4) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.enter_valid_user_name)
                )
                return false
            }
        }
        return true
    }

    /**
     * Same rules as verifyBankFields, applied to the IBAN field. This mode shows the
     * account-number message when the IBAN has fewer than 4 characters.
     */
    private fun verifyIBANFields(): Boolean {
        ServiceUpdateListener.getInstance().setListener(this)
        if (ipnBanks == null) {
            ToastUtil.toastShort(
                context,
                getString(R.string.please_enter_bank_name)
            )
            return false
        } else if (TextUtils.isEmpty(ipnBanks.bankId)) {
            ToastUtil.toastShort(
                context,
                getString(R.string.please_enter_valid_bank_name)
            )
            return false
        } else if (!TextUtils.isEmpty(edit_iban_number.text)) {
            if (edit_iban_number.text!!.length < 4) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.please_enter_valid_account_number)
                )
                return false
            }
        }
        if (TextUtils.isEmpty(bankBeneName.text)) {
            ToastUtil.toastShort(
                context,
                getString(R.string.entet_name)
            )
            return false
        } else {
            if (bankBeneName.text!!.length < 4) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.enter_valid_user_name)
                )
                return false
            }
        }
        return true
    }

    /**
     * Requires an address of at least 3 characters and a beneficiary name of at least 4
     * characters. If the address has not been verified yet, it then sends the inquiry request. If
     * it is already verified, it returns true without sending anything.
     */
    private fun verifyIpnFields(): Boolean {

        ServiceUpdateListener.getInstance().setListener(this)

        if (!TextUtils.isEmpty(edit_ipa.text)) {
            if (edit_ipa.text!!.length < 3) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.enter_valid_ipa))
                return false
            }
        }
        if (TextUtils.isEmpty(edit_ipa.text)) {
            ToastUtil.toastShort(
                context,
                getString(R.string.please_enter_ipa))
            return false
        } else if (TextUtils.isEmpty(edit_bene_name.text)) {
            ToastUtil.toastShort(
                context,
                getString(R.string.entet_name))
            return false
        } else {
            if (edit_bene_name.text!!.length < 4) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.enter_valid_user_name))
                return false
            }
        }
        // ipaVerified is still false on the first attempt, so the result here is whatever
        // verifyIPA returns.
        return if (!TextUtils.isEmpty(edit_ipa.text) && !ipaVerified) verifyIPA() else true
    }

    /**
     * Requires a name of at least 4 characters and a mobile number between 11 and 14 characters
     * inclusive. Each check shows its own toast and returns false.
     */
    private fun veryMobileFields(): Boolean {
        ServiceUpdateListener.getInstance().setListener(this)
        if (TextUtils.isEmpty(edit_bene_name.text)) {
            ToastUtil.toastShort(
                context,
                getString(R.string.entet_name))
            return false
        } else {
            if (edit_bene_name.text!!.length < 4) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.enter_valid_user_name))
                return false
            }
        }
        if (TextUtils.isEmpty(edit_mobile.text)) {
            ToastUtil.toastShort(
                context,
                getString(R.string.enter_mobile_number))
            return false
        }
        if (!TextUtils.isEmpty(edit_mobile.text)) {
            if (edit_mobile.text!!.length < 11) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.please_enter_valid_mobile_number))
                return false
            }
        }
        if (!TextUtils.isEmpty(edit_mobile.text)) {
            if (edit_mobile.text!!.length > 14) {
                ToastUtil.toastShort(
                    context,
                    getString(R.string.please_enter_valid_mobile_number))
                return false
            }
        }
        return true
    }

    /**
     * The sheet reports the picked bank back to this fragment through onBottomSheetInteraction.
     */
    private fun openBankBottomSheet() {
        val bottomSheet =
            CustomBottomSheetBankList.newInstance(this@AddBeneFragment)
        bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Builds a favorite BeneIpa with an empty comment. The name and identifier come from the
     * active mode's fields. It then shows progress and sends request 28 carrying the BeneIpa. Its
     * success is handled in onSuccessResponse.
     */
    private fun proceeedWithAddBene() {
        val beneIpaRequest = BeneIpaRequest()
        val beneIpa = BeneIpa()
        beneIpa.setFavorite("Y")
        beneIpa.setComment("")
        val beneName = edit_bene_name.text.toString().trim()
        val pan = edit_card1.text.toString().trim().plus(edit_card2.text.toString().trim()).plus(edit_card3.text.toString().trim()).plus(edit_card4.text.toString().trim())
        if (isMobile) {
            beneIpa.setName(beneName)
            beneIpa.setMobileNumber(enteredIPA)
        } else if (isCard) {
            beneIpa.setName(cardName.text.toString().trim())
            beneIpa.setCardNumber(pan + "@card.ipn")
        } else if (isBank) {
            beneIpa.setName(bankBeneName.text.toString().trim())
            if (isArabic()) {
                beneIpa.setBankName(ipnBanks.arName)
            } else {
                beneIpa.setBankName(ipnBanks.enName)
            }
            beneIpa.setAccountNumber(edit_account_number.text.toString().trim() + '.' + ipnBanks.bankId + "@account.ipn")

        } else if (isIBAN) {
            beneIpa.setName(bankBeneName.text.toString().trim())
            beneIpa.setName(bankBeneName.text.toString().trim())
            if (isArabic()) {
                beneIpa.setBankName(ipnBanks.arName)
            } else {
                beneIpa.setBankName(ipnBanks.enName)
            }
            beneIpa.setAccountNumber("EG" + edit_iban_number.text.toString().trim() + '.' + ipnBanks.bankId + "@account.ipn")
        } else if (isIpn) {
            beneIpa.setName(beneName)
            beneIpa.setIpa(edit_ipa.text.toString().lowercase(Locale.ROOT).trim() + domain_handler.text)
        }
        // An empty stored beneficiary id means a new entry, so a fresh id comes from
        // OliveUtils.getTranid(). Otherwise the existing id is reused, so the save applies to the
        // beneficiary being edited.
        if (TextUtils.isEmpty(transactionData.getBeneId())) {
            beneIpa.setBeneId(OliveUtils.getTranid())
        } else {
            beneIpa.setBeneId(transactionData.getBeneId())
        }
        beneIpaRequest.setBeneIpa(beneIpa)
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(
            OliveRequest(
                20,
                28,
                beneIpaRequest)
        )
    }

    /**
     * Builds the identifier for the active mode with the same formats used when saving. If no mode
     * flag is set, it returns "". The duplicate check in the add button compares this value
     * against IPNCache.findIpa.
     */
    fun getIPA(): String {
        var ipa = ""
        if (isMobile) {
            ipa = getMobileNumber()
        } else if (isCard) {
            ipa = edit_card1.text.toString().trim()
                .plus(edit_card2.text.toString().trim()).plus(edit_card3.text.toString().trim())
                .plus(edit_card4.text.toString().trim()) + "@card.ipn"
        } else if (isBank) {
            ipa = edit_account_number.text.toString().trim() + '.' + ipnBanks.bankId + "@account.ipn"
        } else if (isIBAN) {
            ipa = "EG" + edit_iban_number.getText().toString().trim() + '.' + ipnBanks.bankId + "@account.ipn"
        } else if (isIpn) {
            ipa = edit_ipa.text.toString().lowercase(Locale.ROOT).trim() + domain_handler.text
        }

        return ipa
    }

    /**
     * The 11-digit check counts raw field length. The text is not trimmed here, unlike the add
     * button's own mobile branch.
     */
    fun getMobileNumber(): String {

        enteredIPA = if (edit_mobile.length() == 11) {
            ("002" + edit_mobile.getText() + "@mobile.ipn")
        } else {
            edit_mobile.getText().toString() + "@mobile.ipn"
        }

        return enteredIPA
    }


    private fun verifyIPA(): Boolean {
        var isValidIPA = true
        val ipa =
            edit_ipa.text.toString().lowercase(Locale.ROOT) + domain_handler.text

        if (ipa.length > 30) {
            isValidIPA = false
            ToastUtil.toastShort(
                context,
                getString(R.string.enter_valid_ipa_max))
        } else {
            if (!ipa.trim().contains("@")) {
                isValidIPA = false
                ToastUtil.toastShort(
                    context,
                    getString(R.string.invalid_ipa_entered))
            } else {
                ipaVerified = true
                isValidIPA = verifyIPA(ipa.trim(), "IPAInquiry")
            }
        }
        return isValidIPA

    }

    /**
     * Maps a case-insensitive payee type name to a typeOfAdd code. An unrecognized name changes
     * nothing.
     */
    private fun viewLayouts(payeeType: String) {


        if (payeeType.equals("Mobile", ignoreCase = true)) {
            typeOfAdd(1)
        } else if (payeeType.equals("IPA", ignoreCase = true)) {
            typeOfAdd(2)
        } else if (payeeType.equals("Account", ignoreCase = true)) {
            typeOfAdd(3)
        } else if (payeeType.equals("Card", ignoreCase = true)) {
            typeOfAdd(4)
        }
    }

    /**
     * Sends an inquiry of request type 14 for the address. The payer details come from the first
     * active account in IPNCache, and the payer mobile number from the "mobile_number" key in
     * DatabaseManager. With no active account it resets ipaVerified, shows a toast and returns
     * false.
     */
    private fun verifyIPA(ipa: String, type: String): Boolean {
        val payerInfo = PayerInfo()
        val verifyIpa = VerifyIpa()
        verifyIpa.payeeIpa = ipa
        // enteredIPA now holds the full lowercased address, for example "shop@instapay".
        enteredIPA = ipa
        verifyIpa.type = type
        val ipnAccountList: ArrayList<Account>?
        ipnAccountList = IPNCache.getInstance().getAccounts(IPNCache.ACCOUNT_MODES.ACTIVE_IPA)
        if (ipnAccountList != null && ipnAccountList.size > 0) {
            payerInfo.setPayerIpa(ipnAccountList[0].ipa)
            payerInfo.setBankId(ipnAccountList[0].getBankId())
            payerInfo.setName(ipnAccountList[0].name)
            val mobile_number = DatabaseManager.getInstance().getStringForKey("mobile_number")
            payerInfo.setMobileNumber(mobile_number)
            verifyIpa.setPayerinfo(payerInfo)
            DialogUtil.displayProgress(requireActivity())
            ServiceUpdateListener.getInstance(activity).passData(
                OliveRequest(20, 14, verifyIpa))
            return true
        } else {
            ipaVerified = false
            ToastUtil.toastShort(
                context,
                getString(R.string.no_accounts_found_click_here_to_add_an_account)
            )
        }
        return false
    }

    /**
     * Switches the visible mode. 1 is mobile, 2 is payment address, 3 is bank account, 4 is card
     * and 6 is IBAN. Each of these recolors the tabs, shows one input container, clears the other
     * modes' fields and sets exactly one mode flag. Case 5 only makes all four containers visible
     * and leaves the flags unchanged. Any other value does nothing.
     */
    fun typeOfAdd(toInt: Int) {
        when (toInt) {
            1 -> {
                mobileView.setBackgroundColor(requireContext().getColor(R.color.blue))
                ipaView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                accountView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                cardView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                accountTabLayout.visibility = View.GONE
                mobile_img.setImageResource(R.drawable.ic_mobile_number_selected_image)
                ipa_img.setImageResource(R.drawable.ic_payment_address_image)
                account_img.setImageResource(R.drawable.ic_bank_account_image)
                card_img.setImageResource(R.drawable.ic_mezza_card_image)
                text_mobile.setTextColor(Color.parseColor("#6905b7"))
                text_address.setTextColor(Color.parseColor("#131826"))
                text_bank_account.setTextColor(Color.parseColor("#131826"))
                text_mezza_card.setTextColor(Color.parseColor("#131826"))
                mobile_view.visibility = View.VISIBLE
                ipa_view.visibility = View.GONE
                account_view.visibility = View.GONE
                card_view.visibility = View.GONE
                name_layout.visibility = View.VISIBLE
                edit_ipa.setText("")
                clearCardFields()
                mobile_verify_name = ""
                ipa_verify_name = ""
                edit_account_number.setText("")
                isMobile = true
                isBank = false
                isIBAN = false
                isCard = false
                isIpn = false
            }
            2 -> {
                mobileView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                ipaView.setBackgroundColor(requireContext().getColor(R.color.blue))
                accountView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                cardView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                accountTabLayout.visibility = View.GONE
                mobile_img.setImageResource(R.drawable.ic_mobile_number_image)
                ipa_img.setImageResource(R.drawable.ic_payment_address_selected_image)
                account_img.setImageResource(R.drawable.ic_bank_account_image)
                card_img.setImageResource(R.drawable.ic_mezza_card_image)
                text_mobile.setTextColor(Color.parseColor("#131826"))
                text_address.setTextColor(Color.parseColor("#6905b7"))
                text_bank_account.setTextColor(Color.parseColor("#131826"))
                text_mezza_card.setTextColor(Color.parseColor("#131826"))
                mobile_view.visibility = View.GONE
                ipa_view.visibility = View.VISIBLE
                account_view.visibility = View.GONE
                card_view.visibility = View.GONE
                name_layout.visibility = View.VISIBLE
                edit_mobile.setText("")
                clearCardFields()
                mobile_verify_name = ""
                ipa_verify_name = ""
                edit_account_number.setText("")
                isMobile = false
                isBank = false
                isCard = false
                isIBAN = false
                isIpn = true
            }
            3 -> {
                mobileView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                ipaView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                accountView.setBackgroundColor(requireContext().getColor(R.color.blue))
                cardView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                mobile_img.setImageResource(R.drawable.ic_mobile_number_image)
                ipa_img.setImageResource(R.drawable.ic_payment_address_image)
                account_img.setImageResource(R.drawable.ic_bank_account_selected_image)
                card_img.setImageResource(R.drawable.ic_mezza_card_image)
                // Cases 3 and 6 share the account container and keep the sub-tab row visible. Case
                // 3 shows the account-number layout and hides the IBAN layout, and case 6 does the
                // reverse.
                accountLayout.visibility = View.VISIBLE
                accountTabLayout.visibility = View.VISIBLE
                layoutIban.visibility = View.GONE
                text_mobile.setTextColor(Color.parseColor("#131826"))
                text_address.setTextColor(Color.parseColor("#131826"))
                text_bank_account.setTextColor(Color.parseColor("#6905b7"))
                text_mezza_card.setTextColor(Color.parseColor("#131826"))
                mobile_view.visibility = View.GONE
                ipa_view.visibility = View.GONE
                account_view.visibility = View.VISIBLE
                card_view.visibility = View.GONE
                name_layout.visibility = View.GONE
                edit_ipa.setText("")
                clearCardFields()
                edit_mobile.setText("")
                mobile_verify_name = ""
                ipa_verify_name = ""
                isMobile = false
                isBank = true
                isCard = false
                isIpn = false
                isIBAN = false
            }
            4 -> {
                // Focuses the first card group so the auto-advance watchers can take the user
                // through all four groups.
                edit_card1.requestFocus()
                mobileView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                ipaView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                accountView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                cardView.setBackgroundColor(requireContext().getColor(R.color.blue))
                accountTabLayout.visibility = View.GONE
                mobile_img.setImageResource(R.drawable.ic_mobile_number_image)
                ipa_img.setImageResource(R.drawable.ic_payment_address_image)
                account_img.setImageResource(R.drawable.ic_bank_account_image)
                card_img.setImageResource(R.drawable.ic_mezza_card_selected_image)
                text_mobile.setTextColor(Color.parseColor("#131826"))
                text_address.setTextColor(Color.parseColor("#131826"))
                text_bank_account.setTextColor(Color.parseColor("#131826"))
                text_mezza_card.setTextColor(Color.parseColor("#6905b7"))
                mobile_view.visibility = View.GONE
                ipa_view.visibility = View.GONE
                account_view.visibility = View.GONE
                card_view.visibility = View.VISIBLE
                name_layout.visibility = View.GONE
                edit_ipa.setText("")
                edit_mobile.setText("")
                edit_account_number.setText("")
                mobile_verify_name = ""
                ipa_verify_name = ""
                isMobile = false
                isBank = false
                isCard = true
                isIpn = false
                isIBAN = false
            }
            5 -> {
                mobile_view.visibility = View.VISIBLE
                ipa_view.visibility = View.VISIBLE
                account_view.visibility = View.VISIBLE
                card_view.visibility = View.VISIBLE
            }
            6-> {
                mobileView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                ipaView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                accountView.setBackgroundColor(requireContext().getColor(R.color.blue))
                cardView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                mobile_img.setImageResource(R.drawable.ic_mobile_number_image)
                ipa_img.setImageResource(R.drawable.ic_payment_address_image)
                account_img.setImageResource(R.drawable.ic_bank_account_selected_image)
                card_img.setImageResource(R.drawable.ic_mezza_card_image)
                text_mobile.setTextColor(Color.parseColor("#131826"))
                text_address.setTextColor(Color.parseColor("#131826"))
                text_bank_account.setTextColor(Color.parseColor("#6905b7"))
                text_mezza_card.setTextColor(Color.parseColor("#131826"))
                accountLayout.visibility = View.GONE
                accountTabLayout.visibility = View.VISIBLE
                mobile_view.visibility = View.GONE
                ipa_view.visibility = View.GONE
                account_view.visibility = View.VISIBLE
                card_view.visibility = View.GONE
                name_layout.visibility = View.GONE
                edit_ipa.setText("")
                clearCardFields()
                edit_mobile.setText("")
                mobile_verify_name = ""
                ipa_verify_name = ""
                isMobile = false
                isIBAN = true
                isBank = false
                isCard = false
                isIpn = false
                layoutIban.visibility = View.VISIBLE
                // Only Arabic changes the IBAN label gravity. Other locales keep the layout's
                // gravity.
                if(isArabic()) {
                    iban_label.gravity = Gravity.RIGHT
                }
            }
        }
    }

    /**
     * Uses !! on each field's Editable, so this throws NullPointerException if a card field
     * reports null text.
     */
    private fun clearCardFields() {
        edit_card1.text!!.clear()
        edit_card2.text!!.clear()
        edit_card3.text!!.clear()
        edit_card4.text!!.clear()
    }

    override fun onCommonLibResponse(toInt: Int, data: Any?) {

    }



    /**
     * Routes responses by request type. Type 14 (address inquiry) goes on to the save, type 28
     * (save) triggers type 30, and type 30 delivers the refreshed beneficiary list. A null request
     * or null data throws NullPointerException through the !! operators.
     */
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        when (request!!.getRequestType()) {
            14 -> {
                DialogUtil.stopProgressDisplay()
                val verifyIpaResp = data!!.data as VerifyIpaResp
                proceeedWithAddBene()
            }
            28 -> {
                DialogUtil.stopProgressDisplay()
                // After a successful save, the list reload is requested before the edit state is
                // cleared. The sheet stays open until the type 30 response arrives.
                ServiceUpdateListener.getInstance(activity).passData(
                    OliveRequest(20, 30, null)
                )
                val editMode = transactionData.getEditMode()
                // Edit mode is always cleared. When editing, the new name is also written back so
                // the shared TransactionData matches what was saved.
                if (editMode) {
                    transactionData.setEditMode(false)
                    transactionData.setPayeeName(edit_bene_name.text.toString())
                } else {
                    transactionData.setEditMode(false)
                }
            }
            30 -> {
                DialogUtil.stopProgressDisplay()
                // Dismisses the sheet, replaces the cached beneficiary list, then hands the cached
                // list to the stored listener with code 10.
                dismiss()
                val beneDatas = data!!.data as ArrayList<BeneIpa>
                IPNCache.getInstance().setBeneList(beneDatas)
                mListener.onBottomSheetInteraction(10, IPNCache.getInstance().getBeneList(), null)
            }
        }
    }

    /**
     * Any failed request clears ipaVerified, so the next add attempt inquires again. The raw
     * result and the request are forwarded to the stored listener with code 100.
     */
    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        ipaVerified = false
        mListener.onBottomSheetInteraction(100, data, request)
        DialogUtil.stopProgressDisplay()
    }

    /**
     * If the helper says to ask, the picker opens from the grant callback. Otherwise it opens
     * right away. onPermissionGranted also opens the picker.
     */
    private fun checkContactsPermission() {
        if (PermissionHelper.with(activity)
                .shouldAskPermission(Manifest.permission.READ_CONTACTS)
        ) {
            PermissionHelper.with(activity).requestPermission(
                Manifest.permission.READ_CONTACTS
            ) { pickContact() }
        } else {
            pickContact()
        }
    }

    /**
     * Limits the pick to phone-number entries. The result comes back through onActivityResult,
     * because this fragment is passed as the handler to the inherited activityLauncher.
     */
    private fun pickContact() {
        val pickContactIntent = Intent(
            Intent.ACTION_PICK,
            Uri.parse("content://contacts")
        )
        pickContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        activityLauncher.launch(pickContactIntent, this)
    }

    /**
     * Tab clicks set the mode flags and then call typeOfAdd, which sets the same flags again. The
     * account and IBAN sub-tabs also swap their orange and grey highlight. A null view throws
     * NullPointerException.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back_arrow -> dismiss()
            R.id.mobile_number_layout -> {
                isMobile = true
                isBank = false
                isCard = false
                isIpn = false
                isIBAN = false
                typeOfAdd(1)
            }
            R.id.payment_address_layout -> {
                isMobile = false
                isBank = false
                isCard = false
                isIpn = true
                isIBAN = false
                typeOfAdd(2)
            }
            R.id.bank_account_layout -> {
                isMobile = false
                isBank = true
                isCard = false
                isIpn = false
                isIBAN = false
                titleAccountNo.setTextColor(requireContext().getColor(R.color.orange))
                titleIban.setTextColor(requireContext().getColor(R.color.greywhitess))
                cardAccountView.setBackgroundColor(requireContext().getColor(R.color.orange))
                cardIBANView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                typeOfAdd(3)
            }
            R.id.card_account -> {
                titleAccountNo.setTextColor(requireContext().getColor(R.color.orange))
                titleIban.setTextColor(requireContext().getColor(R.color.greywhitess))
                cardAccountView.setBackgroundColor(requireContext().getColor(R.color.orange))
                cardIBANView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                isMobile = false
                isBank = true
                isCard = false
                isIBAN = false
                isIpn = false
                typeOfAdd(3)
            }
            R.id.mezza_card_layout -> {
                isMobile = false
                isBank = false
                isCard = true
                isIpn = false
                isIBAN = false
                typeOfAdd(4)
            }
            R.id.contact_book -> checkContactsPermission()
            R.id.contact_layout -> checkContactsPermission()
            R.id.edit_bank_name -> openBankBottomSheet()
            R.id.card_iban -> {
                titleIban.setTextColor(requireContext().getColor(R.color.orange))
                titleAccountNo.setTextColor(requireContext().getColor(R.color.greywhitess))
                cardAccountView.setBackgroundColor(requireContext().getColor(R.color.whitesmoke))
                cardIBANView.setBackgroundColor(requireContext().getColor(R.color.orange))
                isMobile = false
                isBank = false
                isCard = false
                isIBAN = true
                isIpn = false

                typeOfAdd(6)
            }
        }
    }

    /**
     * Reads the number of the picked phone entry, keeps only its digits and drops one leading "2".
     * It then fills the mobile field when the result has 14 or 11 digits. Any other length clears
     * the field and shows a toast.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            var contactData: Uri? = null
            if (result.data != null) contactData = result.data!!.data
            val projection =
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
            var contactName: String? = null
            if (contactData != null) {
                val c = requireActivity().contentResolver
                    .query(contactData, projection, null, null, null)
                if (c != null) {
                    // Only the first row is read. The cursor is closed before the number is
                    // processed.
                    c.moveToFirst()
                    contactName =
                        c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    c.close()
                }
                if (contactName == null) {
                    return
                }
                // Worked example: "+20 101 234 5678" becomes "201012345678", then "01012345678".
                // That is 11 digits, so the field gets "00201012345678". A 14-digit result such as
                // "00201012345678" is set unchanged.
                contactName = contactName.replace("[\\D]".toRegex(), "")
                if (contactName.startsWith("+")) {
                    contactName = contactName.replace("+", "")
                }
                if (contactName.startsWith("2")) {
                    contactName = contactName.removePrefix("2")
                }
                edit_mobile.setText("")
                when (contactName.length) {
                    14 -> edit_mobile.setText(contactName)
                    11 -> edit_mobile.setText("002$contactName")
                    else -> DialogUtil.showToast(
                        requireActivity(),
                        getString(R.string.please_select_valid_mobile_number)
                    )
                }
            }
        }
    }

    override fun onPermissionGranted() {
        pickContact()
    }

    /**
     * Re-registers this fragment with ServiceUpdateListener. Only fragmentId 3, the bank-list
     * sheet, is handled: its payload becomes ipnBanks and the bank field shows the name in the
     * current locale.
     */
    override fun onBottomSheetInteraction(fragmentId: Int, any: Any?, data: Any?) {
        ServiceUpdateListener.getInstance().setListener(this)
        when (fragmentId) {
            3 -> {
                ipnBanks = IpnBanks()
                // The payload is cast without a check, so a non-IpnBanks value throws
                // ClassCastException.
                ipnBanks = any as IpnBanks
                if (isArabic()) {
                    edit_bank_name.setText(ipnBanks.arName)
                } else {
                    edit_bank_name.setText(ipnBanks.enName)
                }
            }
        }
    }


}
