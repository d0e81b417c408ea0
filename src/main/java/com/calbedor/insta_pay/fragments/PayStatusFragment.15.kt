package com.calbedor.insta_pay.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.TransactionData

/**
 * Result screen for a payment. It shows the cached transaction, handles resend, details, home and
 * favourite actions, and receives service update notifications.
 */
class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult,
    IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {
    lateinit var split_layout: LinearLayout
    lateinit var payer_list: RecyclerView
    lateinit var sender_ipa: OliveTextView
    lateinit var receiver_ipa: OliveTextView
    lateinit var collapse: ConstraintLayout
    lateinit var amount_layout: RelativeLayout
    lateinit var reference_layout: RelativeLayout
    lateinit var reference_layout_collect: RelativeLayout
    lateinit var fee_layout: LinearLayout
    lateinit var tran_status_msg: OliveTextView
    lateinit var senderImage: ImageView
    lateinit var total_amount: OliveTextView

    lateinit var title_text: OliveTextView


    lateinit var sender: OliveTextView
    lateinit var reference_id: OliveTextView
    lateinit var total_fee_amount: OliveTextView
    lateinit var transactionData: TransactionData
    lateinit var receiver_name: OliveTextView
    private var amount: String? = null
    lateinit var recieverrImage: ImageView
    lateinit var remarks: OliveTextView
    lateinit var remarks_collect: OliveTextView
    lateinit var tran_date_collect: OliveTextView
    lateinit var tran_time_collect: OliveTextView
    lateinit var tran_date: OliveTextView
    lateinit var sender_name: OliveTextView
    lateinit var btn_home: RelativeLayout
    lateinit var btn_home_primary: RelativeLayout
    var transactionType = 0
    var TRANSACTION_TYPE_SEND: Int = 1;

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        // The transaction comes from the shared cache, and any stored resend data is cleared so a
        // later resend starts from an empty state instead of reusing an earlier one.
        transactionData = IPNCache.getInstance().transactionData
        IPNCache.getInstance().resendTxnData = null

        // This fragment registers itself for service update notifications as soon as its view
        // exists.
        ServiceUpdateListener.getInstance(activity as Context?).setListener(this)

        nestedView = rootView.findViewById(R.id.nested)
        walletLabel = rootView.findViewById(R.id.tv_wallet_label)
        showMore = rootView.findViewById(R.id.layout_show_more)
        collapse = rootView.findViewById(R.id.layout_collapse)
        tvShowMore = rootView.findViewById(R.id.show_more)
        tvCollapse = rootView.findViewById(R.id.collapse)
        split_layout = rootView.findViewById(R.id.split_layout)
        payer_list = rootView.findViewById(R.id.payer_list)
        sendCollectLayout = rootView.findViewById(R.id.send_collect_layout)
        receiverNameSplit = rootView.findViewById(R.id.receiver_name_split)
        receiverImageSplit = rootView.findViewById(R.id.receiverImage_split)
        receiverIpaSplit = rootView.findViewById(R.id.receiver_ipa_split)
        receiverTextSplit = rootView.findViewById(R.id.text_receiver_split)
        buttonsLayout = rootView.findViewById(R.id.linearLayout)
        tran_status_msg = rootView.findViewById(R.id.tran_status_msg)
        amount_layout = rootView.findViewById(R.id.amount_layout)
        reference_layout = rootView.findViewById(R.id.reference_layout)
        resendButton = rootView.findViewById(R.id.btn_resend)
        reference_layout_collect = rootView.findViewById(R.id.reference_layout_collect)
        totalAmountLabel = rootView.findViewById(R.id.total_amount)
        imagePaymentStatus = rootView.findViewById(R.id.payment_status)
        sender_ipa = rootView.findViewById(R.id.sender_ipa)
        receiver_ipa = rootView.findViewById(R.id.receiver_ipa)
        tran_amount = rootView.findViewById(R.id.tran_amount)
        total_fee_amount = rootView.findViewById(R.id.total_fee_amount)
        reference_id = rootView.findViewById(R.id.reference_id)
        fee_layout = rootView.findViewById(R.id.fee_layout)
        tran_date = rootView.findViewById(R.id.tran_date)
        success_img = rootView.findViewById(R.id.status_image)
        sender = rootView.findViewById(R.id.sender)
        receiver = rootView.findViewById(R.id.text_reciever)
        sender_name = rootView.findViewById(R.id.sender_name)
        receiver_name = rootView.findViewById(R.id.receiver_name)
        total_amount = rootView.findViewById(R.id.transaction_total_amount)
        title_text = rootView.findViewById(R.id.title_text)
        senderImage = rootView.findViewById(R.id.senderImage)
        recieverrImage = rootView.findViewById(R.id.recieverrImage)
        remarks = rootView.findViewById(R.id.remarks)
        remarks_collect = rootView.findViewById(R.id.remarks_collect)
        tran_date_collect = rootView.findViewById(R.id.tran_date_collect)
        tran_time_collect = rootView.findViewById(R.id.tran_time_collect)
        mMoreDetails = rootView.findViewById(R.id.tv_more_details)
        // The title always starts as the success text with a fixed dark colour. Any other status
        // has to overwrite it later.
        title_text.text = resources.getString(R.string.transaction_successful)
        title_text.setTextColor(Color.parseColor("#1a2440"))

        //initialize views
        btnSecondary = rootView.findViewById(R.id.btn_secondary)
        layoutClose = rootView.findViewById(R.id.layout_close)
        btnPrimary = rootView.findViewById(R.id.btn_primary)
        btn_home = rootView.findViewById(R.id.btn_home)
        btn_home_primary = rootView.findViewById(R.id.btn_home_primary)
        primaryBtnImage = rootView.findViewById(R.id.image_primary_button)
        primaryBtnText = rootView.findViewById(R.id.primary_btn_text)
        addFavourite=  rootView.findViewById(R.id.image_add_favourite)

        //set onclick listner on views
        btnSecondary.setOnClickListener(this)
        layoutClose.setOnClickListener(this)
        btnPrimary.setOnClickListener(this)
        btn_home.setOnClickListener(this)
        btn_home_primary.setOnClickListener(this)
        resendButton.setOnClickListener {
            val payeeIPA = transactionData.payeeIPA
            // mobile and wallet addresses are verified again; account and card payees resend directly
            if (!payeeIPA.endsWith("@mobile.ipn") && !payeeIPA.endsWith("@wallet.ipn")) {
                // For account payees, only the bank code is carried over to the resend, and only
                // when it is non-empty. Every other field starts blank.
                if (payeeIPA.endsWith("@account.ipn")) {
                    val data = TransactionData()
                    if (!TextUtils.isEmpty(transactionData.bankCode)) {
                        data.bankCode = transactionData.bankCode
                    }
                    initResend(isOnUs, data)
                    return@setOnClickListener
                }
                // For card payees, the resend starts with a completely empty TransactionData.
                if (payeeIPA.endsWith("@card.ipn")) {
                    initResend(isOnUs, TransactionData())
                    return@setOnClickListener
                }
            }
            // Mobile and wallet payees come here, and so does any address that matches none of the
            // four suffixes, so unknown address types are always verified.
            verifyPayeeIPA(payeeIPA)
        }
        mMoreDetails.setOnClickListener {
            // Only the send type opens the details screen. With transactionType at its default of
            // 0, a tap hides this link instead.
            if (transactionType != TRANSACTION_TYPE_SEND) {
                mMoreDetails.visibility = View.GONE
            } else {
                mMoreDetails.visibility = View.VISIBLE
                // The details screen is added over the whole content area rather than replacing
                // this one, and it goes on the back stack, so pressing back returns to this status
                // screen with its views intact.
                parentFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_right,
                        R.anim.slide_left,
                        R.anim.slide_left_out,
                        R.anim.slide_right_out
                    )
                    .add(
                        android.R.id.content,
                        TransactionDetailsFragment.newInstance(transactionData, false),
                        TransactionDetailsFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            }
        }
        collapse.setOnClickListener {
            if (collapse.visibility == View.VISIBLE)
                collapse.visibility = View.GONE
            // The scroll is posted so it runs after the layout has applied the GONE change.
            // Scrolling right away would use the old content height.
            nestedView.post {
                nestedView?.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
        }
        addFavourite.setOnClickListener(this)
        // The payer list gets a vertical linear layout manager before any adapter data is shown.
        layoutManager = LinearLayoutManager(activity as Context?)
        payer_list.layoutManager = layoutManager
        // The currency suffix is appended with no separator. This must be set before initValues,
        // which runs after every view above has been found.
        amount = Utils.formatCurrency(transactionData.amount) + "EGP"
        // set values of views
        initValues()
    }
}
