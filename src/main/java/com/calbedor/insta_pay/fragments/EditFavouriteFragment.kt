/*
 * Shows a bottom sheet for renaming a saved favourite payee. onCreateView reads the payee address
 * of the favourite's first entry and, from its suffix or an "eg" prefix, picks one of five modes.
 * viewLayouts then shows that mode's layout, raises its flag and fills the fields, which are
 * read-only apart from the name. The add button checks the name for the active mode, and
 * proceeedWithAddBene sends the rebuilt beneficiary as request type 28. A successful 28 fires
 * request type 30, whose returned list replaces the cached beneficiaries and goes to the listener.
 * newInstance must run first, since favourite and mListener are read throughout.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.FilterUnwantedChars
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.models.BeneIpaDetails
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.BeneIpa
import com.calbedor.oliveipn.transport.model.BeneIpaRequest
import com.calbedor.oliveipn.transport.model.IpnBanks
import com.calbedor.oliveipn.transport.model.TransactionData

import java.util.ArrayList

import kotlin.jvm.JvmStatic

/**
 * Responses to the requests sent here come back through onSuccessResponse and onFailureResponse,
 * because onCreateView registers this instance with ServiceUpdateListener.
 */
class EditFavouriteFragment : BottomSheetDialogFragment(), ServiceUpdateListener.ServiceUpdateNotification {
    lateinit var titleText: OliveTextView

    lateinit var back_arrow: RelativeLayout
    lateinit var contact_layout: RelativeLayout
    lateinit var image_arrow: ImageView
    lateinit var contact_book: ImageView
    lateinit var btn_add: RelativeLayout
    lateinit var btn_text: OliveTextView
    lateinit var account_layout: LinearLayout
    lateinit var iban_layout: LinearLayout

    lateinit var name_layout: LinearLayout

    lateinit var card_view: LinearLayout
    lateinit var mobile_view: LinearLayout
    lateinit var ipa_view: LinearLayout
    lateinit var account_view: LinearLayout

    /**
     * viewLayouts sets exactly one of these five mode flags to true. The button handler and
     * proceeedWithAddBene act on the first flag that is true, so they must not be left true
     * together.
     */
    var isMobile: Boolean = false;
    var isBank: Boolean = false;
    var isCard: Boolean = false;
    var isIpn: Boolean = false;
    var isIBAN: Boolean = false;

    lateinit var edit_bene_name: OliveEditText
    lateinit var edit_ipa: OliveEditText
    lateinit var edit_mobile: OliveEditText
    lateinit var edit_account_number: OliveEditText
    lateinit var edit_iban_number: OliveEditText
    lateinit var edit_bank_name: OliveEditText
    lateinit var edit_card1: OliveEditText
    lateinit var edit_card2: OliveEditText
    lateinit var edit_card3: OliveEditText
    lateinit var edit_card4: OliveEditText
    lateinit var bankBeneName: OliveEditText
    lateinit var cardName: OliveEditText

    lateinit var card_img: ImageView
    lateinit var mobile_img: ImageView
    lateinit var ipa_img: ImageView
    lateinit var account_img: ImageView

    lateinit var text_address: OliveTextView
    lateinit var text_bank_account: OliveTextView
    lateinit var text_mobile: OliveTextView
    lateinit var text_mezza_card: OliveTextView
    lateinit var iban_label: OliveTextView
    var enteredIPA: String = ""
    var beneName: String = ""
    var verifiedName: String = ""

    lateinit var ipa_verify_name: String
    lateinit var mobile_verify_name: String
    var ipaVerified: Boolean = false
    var mobileVerified: Boolean = false

    /**
     * Taken from IPNCache when the view is created; after a successful save its editMode decides
     * whether the payee name is copied into it.
     */
    lateinit var transactionData: TransactionData

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.edit_favourite_fragmant, container, false)

        // Registration happens before any request can be sent from the button, so the type 28 and
        // 30 replies reach this fragment.
        ServiceUpdateListener.getInstance()
            .setListener(this)

        transactionData = IPNCache.getInstance().transactionData

        card_view = view.findViewById(R.id.card_number_layout);
        mobile_view = view.findViewById(R.id.layout_customer_name);
        ipa_view = view.findViewById(R.id.layout_payment_address);
        account_view = view.findViewById(R.id.account_view);

        edit_bene_name = view.findViewById(R.id.edit_bene_name)
        bankBeneName = view.findViewById(R.id.text_bene_name);
        cardName = view.findViewById(R.id.et_card_name);

        image_arrow = view.findViewById(R.id.image_arrow);
        iban_label = view.findViewById(R.id.iban_label);

        account_layout = view.findViewById(R.id.account_layout);
        iban_layout = view.findViewById(R.id.layout_iban);


        edit_ipa = view.findViewById(R.id.edit_ipa)
        edit_mobile = view.findViewById(R.id.edit_mobile)
        edit_account_number = view.findViewById(R.id.edit_account_number)
        edit_iban_number = view.findViewById(R.id.edit_iban_number)

        contact_book = view.findViewById(R.id.contact_book)
        contact_layout = view.findViewById(R.id.contact_layout)
        back_arrow = view.findViewById(R.id.back_arrow)
        titleText = view.findViewById(R.id.text_title)

        edit_card1 = view.findViewById(R.id.edit_card1)
        edit_card2 = view.findViewById(R.id.edit_card2)
        edit_card3 = view.findViewById(R.id.edit_card3)
        edit_card4 = view.findViewById(R.id.edit_card4)

        edit_bank_name = view.findViewById(R.id.edit_bank_name)

        name_layout = view.findViewById(R.id.name_layout);

        back_arrow.setOnClickListener {
            dismiss()
        }

        btn_add = view.findViewById(R.id.btn_add)
        btn_text = view.findViewById(R.id.btn_text)

        // With the saved locale "ar", the back arrow image is swapped and the IBAN label is
        // right-aligned.
        if (DatabaseManager.getInstance()
                .getStringForKey("Saved Locale") == "ar"
        ) {
            image_arrow.setImageResource(R.drawable.ic_arrow_right);
            iban_label.gravity = Gravity.RIGHT;
        }

        titleText.text = resources.getString(R.string.edit)

        // The cached bank list is only checked here for being empty; names are resolved later
        // through IPNCache.findBankName and findBankId.
        if (IPNCache.getInstance().bankList!= null) {
            val banks = IPNCache.getInstance().bankList
            updateContactList(banks)
        }

        // Only the first entry of the favourite's list is read, so that list must hold at least
        // one entry or indexing throws.
        val beneList = favourite.getBeneList()
        val LocalIpa = beneList[0].ipa

        // The payee address suffix decides which kind of favourite is being edited
        if (!TextUtils.isEmpty(LocalIpa) && (LocalIpa.endsWith("@mobile.ipn") || LocalIpa.endsWith("@mobile.ipn") || LocalIpa.endsWith(
                "@wallet.ipn"
            ))
        ) {
            viewLayouts("Mobile")
        } else if (!TextUtils.isEmpty(LocalIpa) && !LocalIpa.startsWith(
                "eg",
                true
            ) && LocalIpa.endsWith("@account.ipn")
        ) {
            // The bank id parsed from the address is turned into a bank name for the disabled bank
            // field; proceeedWithAddBene later maps that name back to an id.
            val bankId = Utils.getBankId(LocalIpa)
            setBankSelection(IPNCache.getInstance().findBankName(bankId))
            viewLayouts("Account")
        } else if (!TextUtils.isEmpty(LocalIpa) && LocalIpa.endsWith("@card.ipn")) {
            viewLayouts("Card")
        } else if (!TextUtils.isEmpty(LocalIpa) && LocalIpa.startsWith("eg", true)) {
            val bankId = Utils.getBankId(LocalIpa)
            setBankSelection(IPNCache.getInstance().findBankName(bankId))
            viewLayouts("IBAN")
        } else if (!TextUtils.isEmpty(LocalIpa)) {
            viewLayouts("IPA")
        } else {
            // With an empty address, only the mobile flag is set: no layout is switched and no
            // field is prefilled.
            isMobile = true;
        }

        // Each mode runs its own name check before the request is built; nothing is sent while a
        // check fails.
        btn_add.setOnClickListener {
            if (isMobile) {
                if (veryMobileFields()) {
                    proceeedWithAddBene()
                }
            } else if (isBank) {
                if (verifyBankFields()) {
                    proceeedWithAddBene()
                }
            } else if (isCard) {
                if (verifyCardFields()) {
                    proceeedWithAddBene()
                }
            } else if (isIpn) {

                if (verifyIpnFields()) {
                    proceeedWithAddBene()
                }
            } else if (isIBAN) {
                if (verifyBankFields()) {
                    proceeedWithAddBene()
                }
            }
        }

        // FilterUnwantedChars is given "@", "$" and "&" as the sequences it watches for in the
        // payee address field.
        val listOfIllegalSequences: MutableList<String> =
            ArrayList(listOf("@", "$", "&"))
        edit_ipa.addTextChangedListener(
            FilterUnwantedChars(
                edit_ipa,
                listOfIllegalSequences
            )
        )

        return view
    }

    /**
     * Only warns the user with a toast when the list is empty; the banks themselves are not bound
     * to any view here.
     */
    private fun updateContactList(banks: ArrayList<IpnBanks>) {
        if (banks.size <= 0) {
            Toast.makeText(requireActivity(), getString(R.string.no_banks_found), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The card name must be non-empty and at least 4 characters, so "Ali" (3) fails with the
     * valid-name toast while "Alia" passes.
     */
    private fun verifyCardFields(): Boolean {

        if (TextUtils.isEmpty(cardName.text)) {
            ToastUtil.toastShort(context, getString(R.string.entet_name))
            return false
        } else if ((cardName.text?.length ?: 0) < 4) {
            ToastUtil.toastShort(context, getString(R.string.enter_valid_user_name))
            return false
        }
        return true
    }

    /**
     * Used for both the Account and IBAN modes, because both take the name from bankBeneName
     * rather than edit_bene_name.
     */
    private fun verifyBankFields(): Boolean {

        if (TextUtils.isEmpty(bankBeneName.text)) {
            ToastUtil.toastShort(context, getString(R.string.entet_name))
            return false
        } else if ((bankBeneName.text?.length ?: 0) < 4) {
            ToastUtil.toastShort(context, getString(R.string.enter_valid_user_name))
            return false
        }
        return true
    }

    /**
     * Same name rule as the mobile check, applied to edit_bene_name, which the IPA layout shares
     * with the mobile layout.
     */
    private fun verifyIpnFields(): Boolean {

        if (TextUtils.isEmpty(edit_bene_name.text)) {
            ToastUtil.toastShort(context, getString(R.string.entet_name))
            return false
        } else if ((edit_bene_name.text?.length ?: 0) < 4) {
            ToastUtil.toastShort(context, getString(R.string.enter_valid_user_name))
            return false
        }

        return true
    }

    private fun veryMobileFields(): Boolean {

        if (TextUtils.isEmpty(edit_bene_name.text)) {
            ToastUtil.toastShort(context, getString(R.string.entet_name))
            return false
        } else if ((edit_bene_name.text?.length ?: 0) < 4) {
            ToastUtil.toastShort(context, getString(R.string.enter_valid_user_name))
            return false
        }
        return true
    }

    /**
     * Kotlin's toString on a null String yields "null", so an unknown bank id shows that text in
     * the field.
     */
    private fun setBankSelection(bankName: String?) {

        edit_bank_name.setText(bankName.toString());
    }

    /**
     * Builds a favourite-flagged BeneIpa from the visible fields and sends it. The address is
     * rebuilt per mode, so it must match the format the load step parsed.
     */
    private fun proceeedWithAddBene() {
        val request = BeneIpaRequest()
        val beneList = BeneIpa()
        beneList.setFavorite("Y")
        beneList.setComment("")

        // Read for every mode but used only by the mobile and IPA branches.
        var name = edit_bene_name.text.toString().trim()
        val cardNumber = StringBuilder()

        // The four card boxes are joined in order, e.g. "1234", "5678", "9012", "3456" become
        // "1234567890123456", to which "@card.ipn" is appended below.
        cardNumber.append(
            edit_card1.text.toString().trim()
        )
        cardNumber.append(
            edit_card2.text.toString().trim()
        )
        cardNumber.append(edit_card3.text.toString().trim())
        cardNumber.append(edit_card4.text.toString().trim())
        val finalCardNumber = cardNumber.toString()

        when {
            isMobile -> {
                beneList.name = name
                // The stored address is sent unchanged rather than the text shown in edit_mobile.
                beneList.setMobileNumber(favourite.beneList[0].ipa)
            }
            isCard -> {
                beneList.name = cardName.text.toString()
                beneList.setCardNumber(finalCardNumber + "@card.ipn")
            }
            isBank -> {
                val bankId = IPNCache.getInstance()
                    .findBankId(edit_bank_name.text.toString().trim())
                beneList.name = bankBeneName.text.toString()
                beneList.bankName = edit_bank_name.text.toString()
                beneList.setAccountNumber(
                    edit_account_number.text
                        .toString() + "." + bankId + "@account.ipn"
                )
            }
            isIpn -> {
                beneList.name = name
                beneList.setIpa(edit_ipa.text.toString())
            }
            isIBAN -> {
                val bankId = IPNCache.getInstance()
                    .findBankId(edit_bank_name.text.toString().trim())
                beneList.name = bankBeneName.text.toString()
                beneList.bankName = edit_bank_name.text.toString()
                // "EG" is put back in front because showIBANDetails removed it for display.
                beneList.setAccountNumber(
                    "EG" + edit_iban_number.text
                        .toString() + "." + bankId + "@account.ipn"
                )
            }
        }

        // Carries over the favourite's id so the request refers to the same saved entry.
        beneList.beneId = favourite.beneId
        request.setBeneIpa(beneList)
        // The progress dialog shown here is stopped in whichever response callback arrives.
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity)
            .passData(OliveRequest(42, 28, request))
    }

    /**
     * Any type string other than the five handled leaves visibility and flags as they were.
     */
    private fun viewLayouts(type: String) {

        if (type.equals("Mobile", ignoreCase = true)) {
            mobile_view.visibility = View.VISIBLE
            ipa_view.visibility = View.GONE
            account_view.visibility = View.GONE
            card_view.visibility = View.GONE
            name_layout.visibility = View.VISIBLE
            isMobile = true;
            isBank = false;
            isCard = false;
            isIpn = false;
            isIBAN = false;
            showMobileDetails();
        } else if (type.equals("IPA", ignoreCase = true)) {
            mobile_view.visibility = View.GONE
            ipa_view.visibility = View.VISIBLE
            account_view.visibility = View.GONE
            card_view.visibility = View.GONE
            name_layout.visibility = View.VISIBLE
            isMobile = false;
            isBank = false;
            isCard = false;
            isIpn = true;
            isIBAN = false;
            showIpaDetails();
        } else if (type.equals("Account", ignoreCase = true)) {
            mobile_view.visibility = View.GONE
            ipa_view.visibility = View.GONE
            account_view.visibility = View.VISIBLE
            // Account and IBAN share account_view and differ only in which inner layout, account
            // number or IBAN, is visible.
            account_layout.visibility = View.VISIBLE
            iban_layout.visibility = View.GONE
            card_view.visibility = View.GONE
            name_layout.visibility = View.GONE
            isMobile = false;
            isBank = true;
            isCard = false;
            isIpn = false;
            isIBAN = false;
            showAccountDetails();
        } else if (type.equals("IBAN", ignoreCase = true)) {
            mobile_view.visibility = View.GONE
            ipa_view.visibility = View.GONE
            account_view.visibility = View.VISIBLE
            account_layout.visibility = View.GONE
            iban_layout.visibility = View.VISIBLE
            card_view.visibility = View.GONE
            name_layout.visibility = View.GONE
            isMobile = false;
            isBank = false;
            isIBAN = true;
            isCard = false;
            isIpn = false;
            showIBANDetails()
        } else if (type.equals("Card", ignoreCase = true)) {
            mobile_view.visibility = View.GONE
            ipa_view.visibility = View.GONE
            account_view.visibility = View.GONE
            card_view.visibility = View.VISIBLE
            name_layout.visibility = View.GONE
            isMobile = false;
            isBank = false;
            isCard = true;
            isIpn = false;
            isIBAN = false;
            showCardDetails()
        }
    }

    private fun showIBANDetails() {
        var iban_number = Utils.displayWithOutHandler(favourite.beneList[0].ipa)
        // replace is case-sensitive and strips every "EG" in the string, not only the leading one.
        iban_number = iban_number.replace("EG", "")
        edit_iban_number.setText(iban_number)

        // Only the payee name stays editable, since the address fields feed the rebuilt address
        // unchanged.
        edit_iban_number.setEnabled(false);
        edit_bank_name.setEnabled(false);

        bankBeneName.setText(favourite.name);

    }

    private fun showCardDetails() {

        // The card number is shown in four groups of four digits
        val card = favourite.beneList[0].ipa
        var card1 = card.substring(0, 4)
        edit_card1.setText(card1)
        card1 = card.substring(4, 8)
        edit_card2.setText(card1)
        card1 = card.substring(8, 12)
        edit_card3.setText(card1)
        card1 = card.substring(12, 16)
        edit_card4.setText(card1)

        edit_card1.setEnabled(false);
        edit_card2.setEnabled(false);
        edit_card3.setEnabled(false);
        edit_card4.setEnabled(false);

        cardName.setText(favourite.name)
    }

    private fun showAccountDetails() {

        edit_account_number.setText(Utils.displayWithOutHandler(favourite.beneList[0].ipa))

        edit_account_number.setEnabled(false);
        edit_bank_name.setEnabled(false);

        bankBeneName.setText(favourite.name);

    }

    private fun showIpaDetails() {
        edit_bene_name.setText(favourite.name)
        edit_ipa.setText(Utils.displayWithOutHandler(favourite.beneList[0].ipa))
        edit_ipa.setEnabled(false);
    }

    private fun showMobileDetails() {

        edit_bene_name.setText(favourite.name)
        edit_mobile.setText(Utils.displayWithOutHandler(favourite.beneList[0].ipa))
        edit_mobile.setEnabled(false);
    }

    /**
     * Dispatches on the request type: 28 is the save, 30 the refreshed list, and 14 triggers a
     * resend.
     */
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // The request is force-unwrapped, so a null request throws here.
        when (request!!.getRequestType()) {
            28 -> {
                DialogUtil.stopProgressDisplay()
                // After the save succeeds, the beneficiary list is requested again; its reply
                // arrives as type 30.
                ServiceUpdateListener.getInstance(activity)
                    .passData(OliveRequest(42, 30, null))
                // If an edit is in progress, the payee name is taken from the field the active
                // mode edits: bankBeneName for Account and IBAN, cardName for Card, otherwise
                // edit_bene_name. editMode ends false in both branches.
                val editMode: Boolean = transactionData.editMode;
                if (editMode) {
                    transactionData.setEditMode(false);
                    transactionData.setPayeeName(
                        if (isBank || isIBAN) bankBeneName.text.toString()
                        else if (isCard) cardName.text.toString()
                        else edit_bene_name.text.toString()
                    )
                } else {
                    transactionData.setEditMode(false);
                }
            }
            14 -> {
                DialogUtil.stopProgressDisplay()
                // Rebuilds and resends the same edit request from the current field values.
                proceeedWithAddBene()
            }
            30 -> {
                DialogUtil.stopProgressDisplay()
                // The sheet is dismissed before the cache and listener are updated, so the result
                // reaches the caller through mListener only.
                dismiss()
                var beneList: ArrayList<BeneIpa>? = null;
                // The payload is force-unwrapped and cast to a list of BeneIpa without checking
                // its type.
                beneList = data!!.getData() as ArrayList<BeneIpa>
                IPNCache.getInstance().beneList = beneList;
                // Code 11 hands the refreshed cached list to the caller.
                mListener.onBottomSheetInteraction(11, IPNCache.getInstance().beneList, null)
            }
        }
    }

    /**
     * Clears both verification flags, stops the progress dialog and passes the failure with code
     * 100, together with the failed request, to the listener.
     */
    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        ipaVerified = false
        mobileVerified = false
        DialogUtil.stopProgressDisplay()
        mListener.onBottomSheetInteraction(100, data, request)
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {}

    companion object {
        /**
         * These live in the companion object, so every instance shares them and the latest
         * newInstance call wins. Reading either before newInstance throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mListener: OnBottomSheetListener
        private lateinit var favourite: BeneIpaDetails
        @JvmStatic
        fun newInstance(bd: BeneIpaDetails, listener: OnBottomSheetListener): EditFavouriteFragment {
            val fragment = EditFavouriteFragment()
            favourite = bd
            mListener = listener
            return fragment
        }
    }
}
