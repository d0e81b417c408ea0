/*
 * newInstance must build this fragment, because entity is lateinit and onCreateView reads it
 * straight away. onCreateView binds the views and shows the entity's name and logo and the payer's
 * IPA. It also hands this fragment to the click and focus listener objects, and the companion's
 * static handlers act on whichever fragment they receive. proceed checks the typed amount and
 * fills the cached transaction data before it signals the host.
 */
package com.calbedor.insta_pay.fragments.donations

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.utils.Constants
import com.calbedor.oliveipn.transport.model.Entity
import com.calbedor.oliveipn.transport.model.TransactionData

/**
 * Amount of a donation to the entity chosen in the donations list, paid from the account that list
 * put in IPNCache.transactionData; the confirmation (46) does the rest.
 */
class DonationFragment : BaseFragment() {

    /**
     * Set only by newInstance; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var entity: Entity
    lateinit var title_text: OliveTextView
    lateinit var go_back: RelativeLayout
    lateinit var back_arrow: ImageView
    lateinit var entity_logo: ImageView
    lateinit var entity_name: OliveTextView
    lateinit var sender_ipa: OliveTextView
    lateinit var amount_layout: LinearLayout
    lateinit var edit_amount: OliveEditText
    lateinit var image_clear: ImageView
    lateinit var btn_next: RelativeLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_donation, container, false)
        title_text = view.findViewById(R.id.title_text)
        go_back = view.findViewById(R.id.go_back)
        back_arrow = view.findViewById(R.id.back_arrow)
        entity_logo = view.findViewById(R.id.entity_logo)
        entity_name = view.findViewById(R.id.entity_name)
        sender_ipa = view.findViewById(R.id.sender_ipa)
        amount_layout = view.findViewById(R.id.amount_layout)
        edit_amount = view.findViewById(R.id.edit_amount)
        image_clear = view.findViewById(R.id.image_clear)
        btn_next = view.findViewById(R.id.btn_next)

        title_text.text = getString(R.string.donation_title)
        entity_name.text = entityName()
        // When the base64 logo yields no bitmap, the image from the layout stays.
        val logo = Utils.getImageFromBase64String(entity.entityLogo)
        if (logo != null) entity_logo.setImageBitmap(logo)
        // The safe call leaves the text empty when the cached data has no account.
        sender_ipa.text = IPNCache.getInstance().transactionData.account?.ipa

        go_back.setOnClickListener(DonationClickTwo(this))
        btn_next.setOnClickListener(DonationClickOne(this))
        image_clear.setOnClickListener(DonationClickThree(this))
        edit_amount.onFocusChangeListener = DonationFocusChangeListener(this, amount_layout)
        // In Arabic the forward arrow image is used for going back.
        if (isArabic) back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        return view
    }

    override fun onResume() {
        // Reports 45 and the donation title to setScreenName.
        setScreenName(45, getString(R.string.donation_title))
        super.onResume()
    }

    /**
     * The name in the current language; the confirmation finds the entity's logo by it.
     */
    private fun entityName(): String = if (isArabic) entity.entityNameAr else entity.entityNameEn

    private fun proceed() {
        // Each check below shows a toast and returns before transactionData is touched.
        val typed = edit_amount.text.toString().trim()
        if (TextUtils.isEmpty(typed)) {
            DialogUtil.showToast(activity, getString(R.string.please_enter_amount))
            return
        }
        // Text that is not a number, such as "1,5", gives null. Zero and negatives fail as well:
        // "0.00" parses to 0.0 and is refused.
        val value = typed.toDoubleOrNull()
        if (value == null || value <= 0.0) {
            DialogUtil.showToast(activity, getString(R.string.amount_starts_zero))
            return
        }
        val amount = Utils.getformattedAmount(typed)
        // The limit applies to the formatted text, not to what was typed.
        if (amount.length > 18) {
            DialogUtil.showToast(activity, getString(R.string.amount_length_exceed))
            return
        }
        val transactionData: TransactionData = IPNCache.getInstance().transactionData
        val account = transactionData.account
        transactionData.amount = amount
        // The entity is paid into its bank account: "<account>.<bankId>@account.ipn".
        transactionData.payeeIPA = entity.bankAccNumber + "." + entity.bankId + Constants.ACCOUNT_IPN
        transactionData.payeeName = entityName()
        transactionData.payerIPA = account.ipa
        transactionData.payerName = account.name
        // "Y" when the entity banks where the payer does: bank ids "12" and "12" give Y, while
        // "12" and "34" give N.
        transactionData.isOnus = if (entity.bankId == account.bankId) "Y" else "N"
        // The cached object can still hold the txnId and remarks of an earlier payment, so both
        // are reset.
        transactionData.txnId = null
        transactionData.remarks = ""
        // Remarks "DONATION-<entity>" mark the payment as a donation in the history.
        transactionData.reasonForTransfer = Constants.DONATION + "-" + entity.entityNameEn
        IPNCache.getInstance().transactionData = transactionData
        // With no mListener the data stays filled but nothing opens.
        mListener?.onFragmentInteraction(46, null)
    }

    companion object {
        @JvmStatic
        fun newInstance(entity: Entity): DonationFragment {
            val fragment = DonationFragment()
            fragment.entity = entity
            return fragment
        }

        @JvmStatic
        fun onFirstButtonClicked(fragment: DonationFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        @JvmStatic
        fun onSecondButtonClicked(fragment: DonationFragment, view: View) {
            // proceed runs only when canProceessButton allows this view's id.
            if (fragment.canProceessButton(view.id)) fragment.proceed()
        }

        @JvmStatic
        fun onThirdButtonClicked(fragment: DonationFragment, view: View) {
            // Clears the amount; the box's outline is left as it is.
            fragment.edit_amount.setText("")
        }

        /**
         * The amount box is outlined while it has the focus.
         */
        @JvmStatic
        fun onViewFocusChanged(fragment: DonationFragment, anchor: View, view: View, hasFocus: Boolean) {
            // anchor is the amount_layout given at set-up, so the outline is drawn on the box
            // around the text field.
            anchor.setBackgroundResource(if (hasFocus) R.drawable.transacation_type_border else R.drawable.sim_border)
        }
    }
}
