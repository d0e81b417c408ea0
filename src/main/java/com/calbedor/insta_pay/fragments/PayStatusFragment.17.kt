package com.calbedor.insta_pay.fragments

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.SplitData
import com.calbedor.oliveipn.transport.model.TransactionData
import java.text.SimpleDateFormat
import java.util.Locale

class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener,
        OnBottomSheetListener, ActivityResultHandler.OnActivityResult,
        IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {

    lateinit var btn_home_primary: RelativeLayout
    lateinit var imagePaymentStatus: ImageView
    lateinit var primaryBtnText: OliveTextView
    lateinit var receiver_ipa: OliveTextView
    lateinit var recieverrImage: ImageView
    lateinit var reference_id: OliveTextView
    lateinit var resendButton: RelativeLayout
    lateinit var success_img: ImageView
    lateinit var title_text: OliveTextView
    lateinit var total_amount: OliveTextView
    lateinit var tran_date_collect: OliveTextView
    lateinit var tran_status_msg: OliveTextView
    lateinit var tran_time_collect: OliveTextView
    lateinit var tvCollapse: OliveTextView
    lateinit var walletLabel: OliveTextView

    private var amount:String = ""
    private val recipientList: ArrayList<SplitData> = ArrayList()

    // Fills the payment status screen: sender and receiver details, amounts, dates,
    // the status images and texts, and the buttons for each transaction state.
    fun initValues() {

        // The sender IPA and bank image are set only when a payer IPA exists. The image is applied
        // only if the cache has one for that account's bank.
        if(transactionData.getPayerIPA() != null){
            sender_ipa.setText(transactionData.getPayerIPA())
            val account = IPNCache.getInstance().findAccount(transactionData.getPayerIPA())
            if (IPNCache.getInstance().getImageFromBankId(account.bankId) != null) {
                senderImage.setImageBitmap(
                        IPNCache.getInstance().getImageFromBankId(account.bankId)
                )
            }
        }

        // A split request with a payer only offers the home button
        if (transactionData.getSplitRequest() != null && !TextUtils.isEmpty(transactionData.getSplitRequest().splitData[0].payerIpa)) {
            btn_home.setVisibility(View.VISIBLE)
            btnPrimary.setVisibility(View.GONE)
        } else {
            // Outside a payer-filled split, the home button is shown. The favourite button is
            // disabled when the cache already yields a non-empty IPA for the payee.
            val ipa = IPNCache.getInstance().findIpa(transactionData.getPayeeIPA())
            btn_home.setVisibility(View.VISIBLE)
            if (!TextUtils.isEmpty(ipa)) {
                disableFavouriteButton()
            }
        }

        tran_amount.setText(amount)
        // TextUtils.isEmpty covers both null and "", so either case shows "NA".
        if (TextUtils.isEmpty(transactionData.getReferenceID())) {
            reference_id.setText("NA")
        } else {
            reference_id.setText(transactionData.getReferenceID())
        }
        remarks.setText(transactionData.getRemarks())
        remarks_collect.setText(transactionData.getRemarks())
        total_amount.setText(Utils.getDisplayableAmount(amount.trim(),true))
        // Amounts longer than 7 characters get a smaller text size from Utils.autoFitTextSize,
        // scaled by length. The same check repeats wherever total_amount is rewritten.
        if(total_amount.length()>7) {
            total_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, Utils.autoFitTextSize(total_amount.length()))
        }
        // Shows the date from Utils.getCurrentDate(), not a date taken from transactionData.
        val date = Utils.getCurrentDate()
        tran_date.text = date
        sender_name.setText(transactionData.getPayerName())
        receiver_name.setText(transactionData.getPayeeName())

        // In a collect request the roles flip: the payee is shown as sender and the payer as
        // receiver. This overwrites the names set just above.
        if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_REQUEST) {
            totalAmountLabel.text = getString(R.string.total_requested_amount_in_collect)
            sender_name.setText(transactionData.getPayeeName())
            receiver_name.setText(transactionData.getPayerName())
        } else {
            totalAmountLabel.text = getString(R.string.total_amount)
        }


        // Payee addresses longer than 25 characters, without the handler, are shrunk to 11sp.
        if (!TextUtils.isEmpty(transactionData.getPayeeIPA()) && Utils.displayWithOutHandler(transactionData.getPayeeIPA()).length > 25) {
            receiver_ipa.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        }
        if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_REQUEST) {

            // For a collect request the payer's IPA and bank image fill the receiver slot. They
            // are skipped when the payer IPA is null.
            if(transactionData.getPayerIPA() != null){
                receiver_ipa.setText(transactionData.getPayerIPA())
                val account = IPNCache.getInstance().findAccount(transactionData.getPayerIPA())
                if (IPNCache.getInstance().getImageFromBankId(account.bankId) != null) {
                    recieverrImage.setImageBitmap(
                            IPNCache.getInstance().getImageFromBankId(account.bankId)
                    )
                }
            }
            // Collect requests carry an expiry string in "dd-MM-yyyy hh:mm aa" form. It is
            // re-formatted as "dd MMM yyyy hh:mm aa", and the fixed offsets below depend on that
            // layout. Locale.ENGLISH keeps the month at three letters and the marker as AM/PM, so
            // chars 0..10 hold the 11-char date and chars 12..19 the 8-char time.
            val expiryDate =
                    SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.ENGLISH).parse(transactionData.getExpDate())
            val expiryDate1 =
                    SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(expiryDate)
            // Date part, for example the leading "dd MMM yyyy".
            tran_date_collect.text = expiryDate1.substring(0, 11)
            // Time part after the separating space, for example "hh:mm aa".
            tran_time_collect.text = expiryDate1.substring(12, 20).trim()
            fee_layout.visibility = View.GONE
            total_fee_amount.setText(transactionData.getRemarks())

            // Single-party path: either there is no split request, or its first entry has no payer
            // IPA.
            if (transactionData.getSplitRequest() == null || TextUtils.isEmpty(transactionData.getSplitRequest().splitData[0].payerIpa)) {
                sender_ipa.text = Utils.displayWithOutHandler(transactionData.getPayeeIPA())
                if (transactionData.getPayeeIPA().endsWith("@mobile.ipn") || transactionData.getPayeeIPA().endsWith("@mobile.ipn")) {
                    senderImage.setImageResource(R.drawable.ic_mobile)
                } else if (transactionData.getPayeeIPA().endsWith("@wallet.ipn")) {
                    senderImage.setImageResource(R.drawable.ic_mobile)
                } else if (transactionData.getPayeeIPA().endsWith("@account.ipn")) {
                    senderImage.setImageResource(R.drawable.ic_account)
                } else if (transactionData.getPayeeIPA().endsWith("@card.ipn")) {
                    senderImage.setImageResource(R.drawable.ic_meeza_orange)
                } else {
                    senderImage.setImageResource(R.drawable.ic_ipn)
                }
            } else {
                // With more than one split entry the collapse row shows "and <setListSize> more
                // others". A single entry hides it.
                if (transactionData.getSplitRequest().splitData.size > 1) {
                    collapse.visibility = View.VISIBLE
                    tvCollapse.text =
                            getString(R.string.and) + " " + setListSize(transactionData.getSplitRequest().splitData) + " " + getString(
                                    R.string.more_others
                            )
                }else if (transactionData.getSplitRequest().splitData.size == 1) {
                    collapse.visibility = View.GONE
                }
                sendCollectLayout.visibility = View.GONE
                split_layout.visibility = View.VISIBLE
                amount_layout.visibility = View.GONE
                receiver_ipa.visibility = View.GONE
                fee_layout.visibility = View.GONE
                receiverNameSplit.text = transactionData.getPayerName()
                receiverIpaSplit.text =
                        Utils.displayWithOutHandler(transactionData.getPayerIPA())
                total_amount.setText(Utils.getDisplayableAmount(amount.trim(), true))
                if (total_amount.length() > 7) {
                    total_amount.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            Utils.autoFitTextSize(total_amount.length())
                    )
                }
                layoutManager = LinearLayoutManager(activity)
                remarks.setText(transactionData.getRemarks())
                payer_list.visibility = View.VISIBLE
                // Only the first split entry is added before the adapter refresh. The remaining
                // count is shown through tvCollapse instead.
                recipientList.add(transactionData.getSplitRequest().splitData[0])
                updateAdapter()
            }
        } else {

            receiver_ipa.text =
                    Utils.displayWithOutHandler(transactionData.getPayeeIPA())
            // With no fee, total_amount keeps the amount-only text already set from the amount
            // field.
            if (transactionData.getTotalFeeAmount() != null) {
                total_fee_amount.text =
                        Utils.formatCurrency(transactionData.getTotalFeeAmount()) + " EGP"
                // Total is fee plus amount, added as doubles and rendered through toString(). For
                // example, 2.5 + 100.0 gives "102.5" before Utils.getDisplayableAmount formats it.
                total_amount.text = Utils.getDisplayableAmount(
                        (transactionData.getTotalFeeAmount().toDouble() + transactionData.getAmount().toDouble()).toString().trim(),
                        true
                )
                if (total_amount.length() > 7) {
                    total_amount.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            Utils.autoFitTextSize(total_amount.length())
                    )
                }
            }

            if (transactionData.getPayeeIPA().endsWith("@mobile.ipn")) {
                recieverrImage.setImageResource(R.drawable.ic_mobile)
            } else if (transactionData.getPayeeIPA().endsWith("@wallet.ipn")) {
                recieverrImage.setImageResource(R.drawable.ic_wallet)
                walletLabel.setVisibility(View.VISIBLE)
            } else if (transactionData.getPayeeIPA().startsWith("EG") && transactionData.getPayeeIPA().endsWith("@account.ipn") ){
                val findIbanCode = IPNCache.getInstance().findBankIdFromIbanCode(Utils.getIbanBankId(transactionData.getPayeeIPA()))
                if (IPNCache.getInstance().getImageFromBankId(findIbanCode) != null) {
                    recieverrImage.setImageBitmap(
                            IPNCache.getInstance().getImageFromBankId(findIbanCode)
                    )
                }
            } else if (transactionData.getPayeeIPA().endsWith("@account.ipn")){
                val bankId = Utils.getBankId(transactionData.getPayeeIPA())
                if (IPNCache.getInstance().getImageFromBankId(bankId) != null) {
                    recieverrImage.setImageBitmap(
                            IPNCache.getInstance().getImageFromBankId(bankId)
                    )
                }
            }  else if (transactionData.getPayeeIPA().endsWith("@card.ipn")) {
                recieverrImage.setImageResource(R.drawable.ic_meeza_orange)
            } else {
                recieverrImage.setImageResource(R.drawable.ic_ipn)
            }
        }

        // Only statuses 0 and 8 are matched directly. Every other value falls to the else branch,
        // which chooses its texts from getStatusMsg().
        when (transactionData.getTransactionStatus()) {
            0 -> {
                title_text.text = resources.getString(R.string.transaction_successful)
                imagePaymentStatus.setImageResource(R.drawable.ic_circular_check)
                tran_status_msg.text = resources.getString(R.string.your_transaction_was_successful)

                // Mode refines the success case: collect requests show only the home button, while
                // collect payments offer adding a favourite.
                if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_REQUEST) {
                    tran_status_msg.text = getString(R.string.request_successful)
                    title_text.text = resources.getString(R.string.successful_request)
                    buttonsLayout.setVisibility(View.GONE)
                    btn_home_primary.setVisibility(View.VISIBLE)
                    success_img.setImageResource(R.drawable.ic_money_success)
                } else if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_PAY) {
                    tran_status_msg.text =
                            getString(R.string.your_transaction_was_successful)
                    success_img.setImageResource(R.drawable.ic_send_money_success)
                    addFavourite.setVisibility(View.VISIBLE)
                }
            }
            8 -> {
                success_img.setImageResource(R.drawable.ic_process)
                imagePaymentStatus.setImageResource(R.drawable.settings_process)
                title_text.text = resources.getString(R.string.transaction_in_progress)
                tran_status_msg.text = resources.getString(R.string.process_pending_sub_text)
                // Collect requests show only the primary home button. Other modes show the button
                // row instead.
                if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_REQUEST) {
                    btn_home_primary.visibility = View.VISIBLE
                    buttonsLayout.visibility = View.GONE
                } else {
                    btn_home_primary.visibility = View.GONE
                    buttonsLayout.visibility = View.VISIBLE
                }
                primaryBtnImage.visibility = View.GONE
            }
            else -> {
                // Order matters: "00001" and "TimeOut" get their own screens. Any other message is
                // shown verbatim as a declined transaction.
                if (transactionData.getStatusMsg().equals("00001",ignoreCase = true)) {
                    title_text.text = resources.getString(R.string.pending_transaction)
                    success_img.setImageResource(R.drawable.ic_deemed_success_logo)
                    tran_status_msg.text = getString(R.string.tran_pending)
                    imagePaymentStatus.setImageResource(R.drawable.ic_pending_trans)
                    primaryBtnText.setText(resources.getString(R.string.home))
                    btn_home.setVisibility(View.VISIBLE)
                    resendButton.setVisibility(View.GONE)
                } else if (transactionData.getStatusMsg().equals("TimeOut",ignoreCase = true)) {
                    title_text.text = resources.getString(R.string.transaction_in_progress)
                    success_img.setImageResource(R.drawable.ic_process)
                    imagePaymentStatus.setImageResource(R.drawable.settings_process)
                    tran_status_msg.text = resources.getString(R.string.process_pending_sub_text)
                    // A timed-out collect payment offers home only. Other modes offer resend.
                    if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_PAY) {
                        btn_home.visibility = View.VISIBLE
                        resendButton.visibility = View.GONE
                    } else {
                        primaryBtnText.text = resources.getString(R.string.resend)
                        btn_home.visibility = View.GONE
                        resendButton.visibility = View.VISIBLE
                    }

                } else {
                    title_text.text = resources.getString(R.string.declined_transaction)
                    success_img.setImageResource(R.drawable.ic_money_failed)
                    imagePaymentStatus.setImageResource(R.drawable.ic_fail_trans)
                    tran_status_msg.text = transactionData.getStatusMsg()
                    primaryBtnText.text = resources.getString(R.string.resend)
                    if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_PAY) {
                        btn_home.visibility = View.VISIBLE
                        resendButton.visibility = View.GONE
                    } else {
                        primaryBtnText.text = resources.getString(R.string.resend)
                        btn_home.visibility = View.GONE
                        resendButton.visibility = View.VISIBLE
                    }

                }

                // Runs after the message-specific branches, so this home/buttons split overrides
                // their layout choice for every unmatched status.
                if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_REQUEST) {
                    btn_home_primary.visibility = View.VISIBLE
                    buttonsLayout.visibility = View.GONE
                } else {
                    btn_home_primary.visibility = View.GONE
                    buttonsLayout.visibility = View.VISIBLE
                }
                primaryBtnImage.visibility = View.GONE
            }
        }

        // For Arabic, labels align right and value fields align left.
        if (isArabic()) {
            total_fee_amount.gravity = Gravity.LEFT
            receiverIpaSplit.gravity = Gravity.RIGHT
            sender.gravity = Gravity.RIGHT
            sender_name.gravity = Gravity.RIGHT
            sender_ipa.gravity = Gravity.RIGHT
            receiver.gravity = Gravity.RIGHT
            receiver_ipa.gravity = Gravity.RIGHT
            receiverNameSplit.gravity = Gravity.RIGHT
            tran_amount.gravity = Gravity.LEFT
            tran_date.gravity = Gravity.LEFT
            tran_date_collect.gravity = Gravity.LEFT
            tran_time_collect.gravity = Gravity.LEFT
            reference_id.gravity = Gravity.LEFT
        }
    }
}
