/*
 * Shows the outcome of one payment or collect transaction and offers follow-up actions: go home,
 * resend, save the payee as a favourite, or share a receipt image. onViewCreated takes the
 * TransactionData held in IPNCache, binds every view and click handler, then calls initValues,
 * which fills texts, icons and buttons by transaction mode and status. A resend either builds the
 * resend data straight away or first sends an IPA inquiry through ServiceUpdateListener, whose
 * answer comes back through onSuccessResponse or onFailureResponse. Sharing draws the scroll
 * content into a bitmap, writes it as a PNG and opens a share chooser; when the chooser returns,
 * onActivityResult refills the screen.
 */
package com.calbedor.insta_pay.fragments

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.adapter.RecipientConfirmationListAdapter
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.SplitData
import com.calbedor.oliveipn.transport.model.TransactionData
import java.util.ArrayList
import android.os.Bundle
import com.calbedor.insta_pay.R
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.helper.Utils
import android.util.TypedValue
import android.view.Gravity
import java.text.SimpleDateFormat
import java.util.Locale
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.PayerInfo
import com.calbedor.oliveipn.transport.model.VerifyIpa
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.VerifyIpaResp
import android.os.Handler
import com.calbedor.insta_pay.custom.AddFavouriteBottomSheet
import android.graphics.Bitmap
import android.graphics.Canvas
import com.calbedor.insta_pay.helper.PermissionHelper
import java.io.File
import java.io.FileOutputStream
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import android.widget.TextView


/**
 * Acts as its own click listener, list-item listener, bottom-sheet listener, activity-result
 * handler, permission listener and service-response listener, so every callback below runs against
 * the same view fields and the same transactionData.
 */
class PayStatusFragment : BaseFragment(), View.OnClickListener,
    OnFragmentListItemSelectListener,
    OnBottomSheetListener,
    ActivityResultHandler.OnActivityResult<ActivityResult>,
    IPermissionListener,
    ServiceUpdateListener.ServiceUpdateNotification {
    companion object
    {
        private var primaryCounter = 1
        private var secondaryCounter = 0

        private fun onViewCreatedLambda1(
            fragment: PayStatusFragment,
            view: View
        ) {
            // Details are hidden: show the sections that belong to the transaction mode
            if (fragment.amount_layout.visibility != View.VISIBLE &&
                fragment.reference_layout_collect.visibility != View.VISIBLE
            ) {
                fragment.mMoreDetails
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_keyboard_arrow_up,
                        0
                    )
                fragment.isAmountVisible = true
                if (fragment.transactionData.transactionMode != TransactionData.MODE_COLLECT_REQUEST) {
                    fragment.reference_layout.visibility = View.VISIBLE
                    fragment.amount_layout.visibility = View.VISIBLE
                } else {
                    fragment.reference_layout_collect.visibility = View.VISIBLE
                }
                fragment.mMoreDetails.setText(fragment.resources.getString(R.string.hide_details))
                return
            }
            if (fragment.transactionData.transactionMode == TransactionData.MODE_COLLECT_REQUEST) {
                fragment.reference_layout_collect.visibility = View.GONE
            } else {
                fragment.reference_layout.visibility = View.GONE
                fragment.amount_layout.visibility = View.GONE
            }
            fragment.isAmountVisible = false
            fragment.mMoreDetails.setText(fragment.resources.getString(R.string.more_details))
            fragment.mMoreDetails
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        }

        private fun onViewCreatedLambda2(
            fragment: PayStatusFragment,
            view: View
        ) {
            fragment.toggleView()
        }

        // Rolling counters mixed on every call
        private var sessionCode = 1
        private var lastCode = 0
        private var companionLastCode = 1
        private var companionCode = 0

        // Returns a fragment with no arguments; the transaction it shows is read from IPNCache in
        // onViewCreated, so the cache must hold the transaction before this fragment's view is
        // created.
        @JvmStatic
        fun newInstance(): PayStatusFragment {
            val fragment = PayStatusFragment()
            val code = companionCode
            val i = ((code or 30) shl 1) - (code xor 30)
            val i1 = i.inv() + ((i and 0.inv()) shl 1)
            companionLastCode = i1 % 128
            if (i1 % 2 == 0) {
                (null as Array<*>).size
            }
            return fragment
        }
    }

    lateinit var fee_layout: LinearLayout
    lateinit var layoutClose: RelativeLayout
    lateinit var btnPrimary : RelativeLayout
    lateinit var btnSecondary : RelativeLayout
    lateinit var amount_layout : RelativeLayout
    lateinit var reference_layout : RelativeLayout

    lateinit var mMoreDetails : OliveTextView
    lateinit var split_layout : LinearLayout


    lateinit var primaryBtnText : OliveTextView
    lateinit var remarks : OliveTextView
    lateinit var primaryBtnImage : ImageView

    lateinit var sender_name : OliveTextView
    lateinit var sender_ipa : OliveTextView
    lateinit var recieverrImage : ImageView
    lateinit var senderImage : ImageView
    lateinit var total_amount : OliveTextView
    lateinit var receiver_name : OliveTextView
    lateinit var receiver_ipa : OliveTextView
    lateinit var success_img : ImageView

    lateinit var btn_home : RelativeLayout
    lateinit var btn_home_primary : RelativeLayout
    lateinit var reference_id : OliveTextView
    lateinit var addFavourite : ImageView

    lateinit var tran_status_msg : OliveTextView
    lateinit var title_text : OliveTextView
    lateinit var total_fee_amount : OliveTextView
    lateinit var tran_amount : OliveTextView
    lateinit var tran_date : OliveTextView
    lateinit var tran_date_collect: OliveTextView
    lateinit var tran_time_collect: OliveTextView

    lateinit var sender : OliveTextView
    lateinit var receiver : OliveTextView
    lateinit var receiverIpaSplit : OliveTextView
    lateinit var receiverTextSplit : OliveTextView
    lateinit var imagePaymentStatus : ImageView
    lateinit var showMore : ConstraintLayout
    lateinit var tvShowMore : OliveTextView
    lateinit var sendCollectLayout : LinearLayout
    lateinit var receiverImageSplit : ImageView
    lateinit var receiverNameSplit : OliveTextView
    lateinit var reference_layout_collect : RelativeLayout
    lateinit var payer_list : RecyclerView



    lateinit var buttonsLayout : LinearLayout
    lateinit var remarks_collect : OliveTextView

    lateinit var nestedView: NestedScrollView
    lateinit var resendButton: RelativeLayout

    lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds the split entries the payer list shows: either only the first entry (collapsed) or
     * every entry (expanded). updateAdapter hands this same list object to each new adapter.
     */
    private val recipientList = ArrayList<SplitData>()

    lateinit var recipientListAdapter: RecipientConfirmationListAdapter





    /**
     * Assigned in onViewCreated from IPNCache; onResume and every click handler read it, so none
     * of them may run before the view has been created.
     */
    lateinit var transactionData: TransactionData
    lateinit var collapse: ConstraintLayout
    lateinit var tvCollapse : OliveTextView

    lateinit var totalAmountLabel : OliveTextView
    lateinit var walletLabel : OliveTextView

    /**
     * Formatted transaction amount with "EGP" appended, built once in onViewCreated. initValues
     * and the receipt step both pass it, trimmed, to Utils.getDisplayableAmount.
     */
    private var amount: String = ""


    /**
     * Mode value that permissionGranted matches to redo the receipt capture after storage access
     * is granted; it can be changed through setREQUEST_STORAGE_SHARE.
     */
    private var REQUEST_STORAGE_SHARE = 106
    private val PERMISSIONS_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * Read in onActivityResult to decide whether amount_layout is shown again after sharing.
     */
    private var isAmountVisible: Boolean = false




    /**
     * The inflater and container handed to onCreateView are kept here and exposed through the
     * accessor methods further down.
     */
    private var inflater: LayoutInflater? = null

    private var container: ViewGroup? = null


    /**
     * Runs after onViewCreated in the fragment lifecycle, so transactionData is already set. The
     * first when chooses the screen title; the second rewrites the sender and receiver labels.
     * Modes that match no branch of the second when keep the layout's own label texts.
     */
    override fun onResume() {
        // Screen title depends on the kind of transaction
        when (transactionData.transactionMode) {
            TransactionData.MODE_SCAN_PAY -> setScreenName(
                13, getString(R.string.scan_qr_code))
            TransactionData.MODE_COLLECT_REQUEST -> {
                setScreenName(
                    13, getString(R.string.request_money_title))
                // For a collect request the amount row and the share button are hidden again on
                // every resume, because initValues does not hide them.
                amount_layout.visibility = View.GONE
                btnSecondary.visibility = View.GONE
            }
            TransactionData.MODE_COLLECT_PAY -> setScreenName(
                13, getString(R.string.request_to_pay))
            else -> setScreenName(
                13, getString(R.string.send_money))
        }
        // The screen name is set before the base class's onResume runs.
        super.onResume()

        when (transactionData.transactionMode) {
            TransactionData.MODE_SCAN_PAY -> {
                sender.text = getString(R.string.from)
                receiver.text = getString(R.string.to)
                receiver_name.visibility = View.GONE
            }
            TransactionData.MODE_COLLECT_PAY -> {
                sender.text = getString(R.string.from)
                receiver.text = getString(R.string.to)
                receiverTextSplit.text = getString(R.string.recipient)
            }
            TransactionData.MODE_COLLECT_REQUEST -> {
                sender.text = getString(R.string.collect_money_from_new)
                receiver.text = getString(R.string.to)
                receiverTextSplit.text = getString(R.string.recipient)

                fee_layout.visibility = View.GONE
            }
        }

        // Registers this fragment again as the service listener each time it resumes, so responses
        // to the IPA inquiry are delivered here.
        val instance = ServiceUpdateListener.getInstance(activity)
        instance.setListener(this)
    }

    /**
     * Keeps the inflater and container in fields before inflating the layout unattached; the view
     * is attached by the fragment framework.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.inflater = inflater
        this.container = container
        return inflater.inflate(R.layout.fragment_pay_status, container, false)
    }

    /**
     * Stays 0 unless set from outside. While it differs from TRANSACTION_TYPE_SEND, tapping the
     * more-details text hides that text instead of opening the details screen.
     */
    var transactionType = 0
    var TRANSACTION_TYPE_SEND: Int = 1;

    /**
     * Binds the views, wires the click handlers, sets the payer list's layout manager and the
     * formatted amount, then fills everything through initValues. The order matters: initValues
     * reads every field bound here and also reads amount.
     */
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        // The shown transaction comes from the shared cache rather than from fragment arguments.
        transactionData = IPNCache.getInstance().transactionData
        // Clears any resend data left in the cache; initResend sets it again only when the user
        // asks to resend from this screen.
        IPNCache.getInstance().resendTxnData = null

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
        // Default title and colour; initValues replaces the title for every status it handles.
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
        // Trace: a payee IPA ending in "@account.ipn" or "@card.ipn" resends at once with an onus
        // flag computed locally by isOnUs. Every other IPA, including "@mobile.ipn", "@wallet.ipn"
        // and IPAs with none of these endings, is first checked through verifyPayeeIPA, and the
        // onus flag then comes from the server's answer.
        resendButton.setOnClickListener {
            val payeeIPA = transactionData.payeeIPA
            // mobile and wallet addresses are verified again; account and card payees resend directly
            if (!payeeIPA.endsWith("@mobile.ipn") && !payeeIPA.endsWith("@wallet.ipn")) {
                // Only the bank code is carried over into the fresh TransactionData; initResend
                // copies the remaining fields. An empty bank code leaves the field as the new
                // object created it.
                if (payeeIPA.endsWith("@account.ipn")) {
                    val data = TransactionData()
                    if (!TextUtils.isEmpty(transactionData.bankCode)) {
                        data.bankCode = transactionData.bankCode
                    }
                    initResend(isOnUs(), data)
                    return@setOnClickListener
                }
                // Card payees get a completely fresh TransactionData, with no bank code, before
                // initResend fills it.
                if (payeeIPA.endsWith("@card.ipn")) {
                    initResend(isOnUs(), TransactionData())
                    return@setOnClickListener
                }
            }
            verifyPayeeIPA(payeeIPA)
        }
        // With transactionType equal to TRANSACTION_TYPE_SEND, a TransactionDetailsFragment is
        // added over android.R.id.content with slide animations and pushed on the back stack, so
        // Back returns to this screen. With any other type the text hides itself.
        mMoreDetails.setOnClickListener {
            if (transactionType != TRANSACTION_TYPE_SEND) {
                mMoreDetails.visibility = View.GONE
            } else {
                mMoreDetails.visibility = View.VISIBLE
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
        // toggleView only runs while the collapse control is visible; initValues makes it visible
        // only when a split collect request has more than one entry.
        collapse.setOnClickListener {
            if (collapse.visibility == View.VISIBLE)
                toggleView()
            // The scroll is posted so it runs after the layout has applied the list change.
            // Scrolling right away would use the old content height.
            nestedView.post {
                nestedView?.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
        }
        addFavourite.setOnClickListener(this)
        // The payer list gets its layout manager here, before initValues can attach an adapter to
        // it.
        layoutManager = LinearLayoutManager(activity as Context?)
        payer_list.layoutManager = layoutManager
        // Utils.formatCurrency formats the raw amount and the currency code is appended with no
        // space between them.
        amount = Utils.formatCurrency(transactionData.amount) + "EGP"
        // set values of views
        initValues()
    }

    /**
     * Switches the payer list between one entry and all entries. The size is read before the list
     * is cleared, so the previous state decides the direction. Example: with 4 split entries, a
     * list holding 1 expands to 4 and shows the collapse arrow; a list holding 4 shrinks to the
     * first entry and the label becomes the "and" string, 3, and the "more others" string.
     */
    private fun toggleView() {
        val size: Int = recipientList.size
        recipientList.clear()
        // A list with zero or one entry counts as collapsed, so the first toggle always expands.
        if (size <= 1) {
            // Expand the list to all recipients
            val recipientList1: java.util.ArrayList<SplitData> = recipientList
            val splitData: java.util.ArrayList<SplitData> = transactionData.splitRequest.splitData
            recipientList1.addAll(splitData)
            tvCollapse.setText(resources.getString(R.string.collapse))
            tvCollapse.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_keyboard_arrow_up,
                0
            )
        } else {
            // Collapse the list to the first recipient
            recipientList.add(transactionData.splitRequest.splitData.get(0))
            // The count comes from setListSize, which is the number of entries minus one, that is,
            // the hidden entries.
            tvCollapse.setText(
                "" + getString(R.string.and) + ' '
                        + setListSize(transactionData.splitRequest.splitData) + ' ' + getString(
                    R.string.more_others
                )
            )
            tvCollapse.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_down,
                0
            )
        }
        // Each toggle builds a new adapter over the rebuilt list.
        updateAdapter()
    }

    // Fills the payment status screen: sender and receiver details, amounts, dates,
    // the status images and texts, and the buttons for each transaction state.
    fun initValues() {

        // Without a payer IPA the sender IPA and bank logo keep their layout defaults. The bank
        // logo is only replaced when the cache holds a bitmap for the payer account's bank id.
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
            // Not a split with a payer: if the payee IPA is already in the cached favourites, the
            // add-favourite button is shown as filled and disabled.
            val ipa = IPNCache.getInstance().findIpa(transactionData.getPayeeIPA())
            btn_home.setVisibility(View.VISIBLE)
            if (!TextUtils.isEmpty(ipa)) {
                disableFavouriteButton()
            }
        }

        tran_amount.setText(amount)
        // An empty reference ID is shown as the text "NA".
        if (TextUtils.isEmpty(transactionData.getReferenceID())) {
            reference_id.setText("NA")
        } else {
            reference_id.setText(transactionData.getReferenceID())
        }
        remarks.setText(transactionData.getRemarks())
        remarks_collect.setText(transactionData.getRemarks())
        // A displayed total longer than 7 characters gets a smaller text size from
        // Utils.autoFitTextSize, based on its length. The same check follows every place that sets
        // total_amount.
        total_amount.setText(Utils.getDisplayableAmount(amount.trim(),true))
        if(total_amount.length()>7) {
            total_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, Utils.autoFitTextSize(total_amount.length()))
        }
        // The shown date comes from Utils.getCurrentDate(), not from a field of transactionData.
        val date = Utils.getCurrentDate()
        tran_date.text = date
        sender_name.setText(transactionData.getPayerName())
        receiver_name.setText(transactionData.getPayeeName())

        // In a collect request the name fields are swapped: the requester (payee) appears on the
        // sender side and the payer being asked appears on the receiver side.
        if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_REQUEST) {
            totalAmountLabel.text = getString(R.string.total_requested_amount_in_collect)
            sender_name.setText(transactionData.getPayeeName())
            receiver_name.setText(transactionData.getPayerName())
        } else {
            totalAmountLabel.text = getString(R.string.total_amount)
        }


        // A payee IPA longer than 25 characters after Utils.displayWithOutHandler is shown at 11sp
        // so it still fits.
        if (!TextUtils.isEmpty(transactionData.getPayeeIPA()) && Utils.displayWithOutHandler(transactionData.getPayeeIPA()).length > 25) {
            receiver_ipa.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        }
        if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_REQUEST) {

            // The receiver side of a collect request shows the payer IPA and, if cached, the logo
            // of the payer account's bank.
            if(transactionData.getPayerIPA() != null){
                receiver_ipa.setText(transactionData.getPayerIPA())
                val account = IPNCache.getInstance().findAccount(transactionData.getPayerIPA())
                if (IPNCache.getInstance().getImageFromBankId(account.bankId) != null) {
                    recieverrImage.setImageBitmap(
                            IPNCache.getInstance().getImageFromBankId(account.bankId)
                    )
                }
            }
            // getExpDate() must match "dd-MM-yyyy hh:mm aa"; SimpleDateFormat.parse throws
            // ParseException for text it cannot parse. Both formats use Locale.ENGLISH, so the
            // AM/PM markers and month names do not depend on the device language.
            val expiryDate =
                    SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.ENGLISH).parse(transactionData.getExpDate())
            val expiryDate1 =
                    SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(expiryDate)
            // In the "dd MMM yyyy hh:mm aa" output the date takes characters 0 to 10 (2 + 1 + 3 +
            // 1 + 4 = 11), index 11 is a space, and "hh:mm aa" takes characters 12 to 19. That is
            // why the two substrings use 0..11 and 12..20.
            tran_date_collect.text = expiryDate1.substring(0, 11)
            tran_time_collect.text = expiryDate1.substring(12, 20).trim()
            fee_layout.visibility = View.GONE
            total_fee_amount.setText(transactionData.getRemarks())

            // This case is a plain collect request: the sender side shows the requester's own IPA,
            // with an icon chosen by the IPA's ending. Any other ending falls back to the generic
            // icon.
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
                // This case is a split collect request: only the first entry is listed at first.
                // With more than one entry the collapse control offers the rest, for example 3
                // entries give the text "and 2 more others". The single sender and receiver rows,
                // the amount and the fee are hidden.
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
                // The list starts with one entry. toggleView relies on this when it treats a size
                // of at most 1 as collapsed.
                recipientList.add(transactionData.getSplitRequest().splitData[0])
                updateAdapter()
            }
        } else {

            receiver_ipa.text =
                    Utils.displayWithOutHandler(transactionData.getPayeeIPA())
            // Send and pay modes: when a fee is present, the total becomes fee plus amount, each
            // parsed as a Double. Example: amount "100" and fee "2.5" give the string "102.5" for
            // Utils.getDisplayableAmount. Without a fee the total keeps the plain amount set
            // earlier.
            if (transactionData.getTotalFeeAmount() != null) {
                total_fee_amount.text =
                        Utils.formatCurrency(transactionData.getTotalFeeAmount()) + " EGP"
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

            // Receiver icon by payee IPA ending. IBAN-style account IPAs, which start with "EG",
            // look up the bank through the IBAN bank code; other account IPAs use Utils.getBankId.
            // In both cases the icon changes only if a bitmap is cached. Wallet payees also get
            // the wallet label.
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

        // Status 0 is shown as success and 8 as in progress. Every other status is decided by the
        // status message: "00001" is shown as pending, "TimeOut" (compared ignoring case) as in
        // progress, and anything else as declined.
        when (transactionData.getTransactionStatus()) {
            0 -> {
                title_text.text = resources.getString(R.string.transaction_successful)
                imagePaymentStatus.setImageResource(R.drawable.ic_circular_check)
                tran_status_msg.text = resources.getString(R.string.your_transaction_was_successful)

                // A successful collect request shows only the primary home button. A successful
                // collect pay shows the send-success image and the add-favourite button.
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
                // While a transaction is in progress, a collect request gets the single home
                // button and every other mode gets the button row. The primary button icon is
                // hidden.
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
                // A pending result shows only home: the resend button is hidden whatever the mode.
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
                    // For timeouts and declines, collect pay never offers resend; other modes swap
                    // home for the resend button.
                    if (transactionData.getTransactionMode() == TransactionData.MODE_COLLECT_PAY) {
                        btn_home.visibility = View.VISIBLE
                        resendButton.visibility = View.GONE
                    } else {
                        primaryBtnText.text = resources.getString(R.string.resend)
                        btn_home.visibility = View.GONE
                        resendButton.visibility = View.VISIBLE
                    }

                } else {
                    // A declined transaction shows the server's status message itself as the
                    // explanation text.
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

                // Applies to every status outside 0 and 8: a collect request gets the single home
                // button, and other modes keep the button row.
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

        // For Arabic, label columns are aligned right and value columns left by setting gravity
        // directly on each view.
        if (isArabic) {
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

    /**
     * Builds a fresh adapter over recipientList on every call instead of updating the old one.
     * This fragment is passed in as its item listener.
     */
    private fun updateAdapter() {
        val adapter = RecipientConfirmationListAdapter(requireActivity(), this,
                recipientList, true)
        recipientListAdapter = adapter
        this.payer_list.adapter = recipientListAdapter
        recipientListAdapter.notifyDataSetChanged()
    }

    // "Y" when the transaction's bank is the same bank as the payer's account, otherwise "N".
    private fun isOnUs(): String {
        var isOnUs = "Y"
        // Trace: the transaction's bank code is mapped to a bank id and compared with the bank id
        // of the payer's cached account. Equal ids give "Y", anything else gives "N".
        val ac: Account = IPNCache.getInstance().findAccount(
                transactionData.payerIPA)
        val isOnUS = IPNCache.getInstance().findBankIdFromBankCode(
                transactionData.bankCode) == ac.bankId

        if (isOnUS) {
            isOnUs = "Y"
        } else {
            isOnUs = "N"
        }
        return isOnUs
    }

    /**
     * Builds an "IPAInquiry" request for the payee, with payer details taken from the cached
     * account for payerIPA and from the "mobile_number" entry in the database. A progress dialog
     * is shown until onSuccessResponse or onFailureResponse stops it.
     */
    private fun verifyPayeeIPA(payeeIpa: String) {
        val ac = IPNCache.getInstance().findAccount(transactionData.payerIPA)
        val info = PayerInfo()
        val request = VerifyIpa()
        request.payeeIpa = (payeeIpa)
        request.type = ("IPAInquiry")
        info.setPayerIpa(ac.ipa)
        info.setBankId(ac.getBankId())
        info.setName(ac.name)

        val db = DatabaseManager.getInstance()
        info.setMobileNumber(db.getStringForKey("mobile_number"))
        request.setPayerinfo(info)
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity)
                .passData(OliveRequest(13, 14, request))
    }

    /**
     * Copies the old transaction's amount, parties and account into mTransactionData, stores it in
     * IPNCache as the resend data, and asks the host to continue through onFragmentInteraction.
     * mListener must be set, because the !! throws otherwise.
     */
    private fun initResend(isOnUs: String, mTransactionData: TransactionData) {
        var reasonForTransfer = ""
        var txnRemarks = ""
        // Remarks are split on " - ". Example: "Rent - Flat" gives reason "Rent" and remarks
        // "Flat"; "Gift" gives reason "Gift" and empty remarks; "a - b - c" keeps only "a" and
        // "b". Empty remarks leave both values empty.
        if (!TextUtils.isEmpty(transactionData.remarks)) {
            // Remarks written as "reason - remarks" are split into both fields
            if (transactionData.remarks.contains(" - ")) {
                reasonForTransfer = transactionData.remarks.split(" - ")[0]
                txnRemarks = transactionData.remarks.split(" - ")[1]
            } else {
                reasonForTransfer = transactionData.remarks
            }
        }
        mTransactionData.amount = transactionData.amount
        mTransactionData.payeeIPA = transactionData.payeeIPA
        mTransactionData.payeeName = transactionData.payeeName
        mTransactionData.account =
            IPNCache.getInstance().findAccount(transactionData.payerIPA)
        mTransactionData.payerIPA = transactionData.payerIPA
        mTransactionData.payerName = transactionData.payerName
        mTransactionData.reasonForTransfer = reasonForTransfer
        mTransactionData.isOnus = isOnUs
        mTransactionData.remarks = txnRemarks
        IPNCache.getInstance().setResendTxnData(mTransactionData)
        mListener!!.onFragmentInteraction(
            12,
            null
        )
    }

    private fun isAccountIbanTxn(payeeIPA: String): Boolean {
        return payeeIPA.endsWith("@account.ipn")
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        // Only the response to the IPA inquiry is handled here. Its onus flag, not the local
        // isOnUs(), goes into the resend data.
        if (request!!.requestType == 14) {
            DialogUtil.stopProgressDisplay()
            val verifyIpaResp = data!!.data as VerifyIpaResp
            initResend(
                verifyIpaResp.isOnus,
                TransactionData()
            )
        }
    }

    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // The server's result text is shown when processFailureConditions returns true, or always
        // for the IPA inquiry. The progress dialog is stopped either way.
        if (processFailureConditions(request, data) || request.requestType == 14) {
            ToastUtil.toastShort(context, data!!.result)
        }
    }

    /**
     * A filled, disabled icon marks the payee as already saved, so it cannot be added a second
     * time from this screen.
     */
    private fun disableFavouriteButton() {
        addFavourite.isEnabled = false
        addFavourite.setImageResource(R.drawable.ic_favourite_filled)
    }

    /**
     * Returns how many entries are hidden behind the first one. Examples: 5 entries give 4 and 1
     * entry gives 0; the absolute value turns an empty list into 1 rather than -1.
     */
    private fun setListSize(recipientList: ArrayList<SplitData>): Int {
        return Math.abs(recipientList.size - 1)
    }

    /**
     * v must be non-null; the id chooses the action. Both close and home report 210 to the host
     * through onFragmentUpdate.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.layout_close -> {
                mListener!!.onFragmentUpdate(210, null)
            }
            // Prepares the screen for the receipt: details are expanded through a simulated click
            // if still collapsed, the more-details link and amount row are hidden, and the total
            // shows the plain amount under the transfer-amount label. onActivityResult restores
            // these after sharing.
            R.id.btn_secondary -> {
                postDelay(btnSecondary)
                if (mMoreDetails.text.equals(resources.getString(R.string.more_details))) {
                    mMoreDetails.performClick()
                }
                mMoreDetails.visibility = View.GONE
                amount_layout.visibility = View.GONE
                total_amount.text =
                    Utils.getDisplayableAmount((amount as CharSequence).trim().toString(), true)
                totalAmountLabel.text = resources.getString(R.string.transfer_amount)
                // The 300 ms delay lets the visibility and text changes lay out before the scroll
                // child's height and width are measured for the snapshot.
                Handler().postDelayed({
                    // Capture the scroll content as the receipt image
                    val height = nestedView.getChildAt(0).height
                    val width = nestedView.getChildAt(0).width
                    store(getBitmapFromView(nestedView, height, width), "receipt.png")
                }, 300)
            }
            R.id.btn_home_primary, R.id.btn_home -> run {
                postDelay(btn_home)
                mListener!!.onFragmentUpdate(210, null)
            }
            // Opens the add-favourite bottom sheet only for payees not yet in the cached
            // favourites; its result returns through onBottomSheetInteraction. A saved payee only
            // gets a toast.
            R.id.image_add_favourite -> {
                if (canProceessButton(R.id.image_add_favourite)) {
                    val favouritePayeeDetails = IPNCache.getInstance().findIpa(
                        transactionData.payeeIPA
                    )
                    if (TextUtils.isEmpty(favouritePayeeDetails)) {
                        val bottomSheet = AddFavouriteBottomSheet.newInstance(IPNCache.getInstance().transactionData, this)
                        bottomSheet.show(
                            requireActivity().supportFragmentManager, bottomSheet.tag
                        )
                    } else {
                        DialogUtil.showToast(
                            activity, transactionData.payeeIPA + " is already saved in your favorite list."
                        )
                    }
                }
            }
        }
    }

    fun setInflater(inflater: LayoutInflater?) {
        this.inflater = inflater
    }


    /**
     * Returns the container captured in onCreateView or set through setContainer; it is null when
     * the view was inflated without a parent.
     */
    fun getContainer(): ViewGroup? {
        val temp: ViewGroup? = container
        return  temp
    }

    fun setContainer(container: ViewGroup?){
        this.container = container
    }

    /**
     * Creates an ARGB_8888 bitmap of the given size, which uses 4 bytes per pixel: 1080 × 4000
     * takes about 17 MB. The view's background, or white when it has none, is drawn first so that
     * empty areas are not transparent in the PNG.
     */
    private fun getBitmapFromView(view: View, height: Int, width: Int): Bitmap {
        val bitmap=Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        val c=Canvas(bitmap);
        val by=view.background;
        // Without a background drawable the snapshot gets a white fill
        if(by!=null)
            by.draw(c)
        else
            c.drawColor(Color.WHITE)
        view.draw(c);

        return bitmap;
    }



    /**
     * With storage permission missing, the permission is requested while permissionCounter is
     * below MAX_COUNTER; otherwise nothing happens. Once the permission arrives, permissionGranted
     * or onPermissionGranted captures and stores again. With permission in place the bitmap is
     * written into the app's external files "Screenshot" folder and shared.
     */
    fun store(bm: Bitmap, fileName: String?) {
            if (PermissionHelper.with(activity).shouldAskPermission(PERMISSIONS_STORAGE)) {
                if(permissionCounter<MAX_COUNTER){
                    PermissionHelper.with(activity).requestPermission(PERMISSIONS_STORAGE,false,this)
                }
            }else{
                val path =
                   requireContext().getExternalFilesDir("/Screenshot");
            // getExternalFilesDir can return null, and the !! throws in that case. The folder is
            // created when missing.
            if (!path!!.exists())
                path.mkdir();
            // The file name is fixed by the callers, so every receipt overwrites the previous one.
            val file = File(path,fileName);
            // If the file cannot be opened, a toast is shown and nothing is shared.
            val out: FileOutputStream = try {
                FileOutputStream(file);
            }catch (e:Exception){
            ToastUtil.toastShort(context, getString(R.string.request_unsuccessful))
            return
            }
            try{
                // PNG is lossless, so the quality value 85 does not change the output.
                bm.compress(Bitmap.CompressFormat.PNG, 85, out);
            }catch (e:Exception){
                out.close()
                ToastUtil.toastShort(context, getString(R.string.request_unsuccessful))
                return
            }
            try{
                out.flush();
                out.close();
                // Reached only after flush and close succeed; any failure before this returns
                // without sharing, after a toast.
                shareImage(file);
            }catch (e:Exception){
                ToastUtil.toastShort(context, getString(R.string.request_unsuccessful))
            }


        }
    }

    /**
     * The authority, the package name plus ".provider", must match a FileProvider declared in the
     * manifest, otherwise getUriForFile throws IllegalArgumentException. The content URI goes into
     * EXTRA_STREAM of an ACTION_SEND chooser.
     */
    private fun shareImage(uri: File) {
        val apkUri: Uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".provider",
            uri
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, apkUri)

        try {
            // The chooser is launched with this fragment as the result handler, so closing it
            // leads to onActivityResult, which restores the screen.
            activityLauncher.launch(
                Intent.createChooser(
                    shareIntent,
                    "Share Screenshot"
                ), this
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show()
        }
    }

    fun getREQUEST_STORAGE_SHARE(): Int {
        return REQUEST_STORAGE_SHARE
    }

    fun setREQUEST_STORAGE_SHARE(REQUEST_STORAGE_SHARE: Int) {
        this.REQUEST_STORAGE_SHARE = REQUEST_STORAGE_SHARE
    }

    /**
     * Only the REQUEST_STORAGE_SHARE mode redoes the capture. By now the permission is granted, so
     * store writes and shares instead of asking again; every other mode is ignored.
     */
    override fun permissionGranted(mode: Int) {
        super.permissionGranted(mode)
        when (mode) {
            REQUEST_STORAGE_SHARE -> {
                val childView = nestedView.getChildAt(0)
                val bitmap =
                    getBitmapFromView(nestedView, childView.height, nestedView.getChildAt(0).width)
                store(bitmap, "receipt.png")
            }
            else -> {}
        }

    }

    /**
     * Id 10 means a favourite was added: the button is disabled, home replaces the primary button,
     * and a toast confirms it. For every id this fragment becomes the service listener again,
     * since the bottom sheet may have taken it over.
     */
    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {
        if (fragmentId == 10) {
            ServiceUpdateListener.getInstance().setListener(this)
            disableFavouriteButton()
            btn_home.visibility = View.VISIBLE
            btnPrimary.visibility = View.GONE
            ToastUtil.toastShort(requireContext(), getString(R.string.added_to_favourite))
            return
        }
        ServiceUpdateListener.getInstance().setListener(this)
        // For id 100 the result is shown as a toast when processFailureConditions returns false.
        if (fragmentId == 100) {
            val transResp = (data as Result<*>?)
            if (!processFailureConditions(request as OliveRequest, transResp)) {
                DialogUtil.showToast(
                    activity as Context?,
                    transResp?.result
                )
                return
            }
        }
    }

    /**
     * Runs when the share chooser closes and undoes the receipt preparation: the total label text
     * is replaced, the amount row comes back if it was visible, the more-details text is shown and
     * clicked, and initValues refills every value, including the total with the fee.
     */
    override fun onActivityResult(result: ActivityResult) {
        val code = sessionCode
        val i1 = ((code or 93) shl 1) - (-((code.inv() and 93) or (code and 93.inv()))).inv() - 1
        lastCode = i1 % 128
        val label: TextView = totalAmountLabel
        sessionCode = (lastCode + 55) % 128
        val string: CharSequence = resources.getString(R.string.total_amount_in_tran_status)
        val code1 = sessionCode
        val i5 = (code1 xor 112) + ((code1 and 112) shl 1) - 0 - 1
        lastCode = i5 % 128
        label.text = string
        if (isAmountVisible) {
            val i7 = lastCode
            val i8 = ((i7 and 47.inv()) or (i7.inv() and 47)) - (-(-((i7 and 47) shl 1))).inv() - 1
            sessionCode = i8 % 128
            amount_layout.visibility = View.VISIBLE
        }
        mMoreDetails.visibility = View.VISIBLE
        // The simulated click goes through the more-details listener. With transactionType not
        // equal to TRANSACTION_TYPE_SEND it hides the text again; otherwise it opens the details
        // screen.
        mMoreDetails.performClick()
        val i9 = lastCode + 23 - 1
        val i10 = ((i9 or -1) shl 1) - i9.inv()
        sessionCode = i10 % 128
        initValues()
        val i11 = lastCode
        val i12 = i11 and 81
        val i13 = ((i11 xor 81) or i12) shl 1
        val i14 = -((i11 or 81) and i12.inv())
        val i15 = ((i13 or i14) shl 1) - (i14 xor i13)
        sessionCode = i15 % 128
        if (i15 % 2 != 0) {
            return
        }
        (null as Array<*>).size
    }

    /**
     * Same capture as the permissionGranted path: the scroll view is drawn at its child's full
     * height and width and stored as "receipt.png".
     */
    override fun onPermissionGranted() {
        val code = sessionCode
        val i = code and 29
        val i1 = (code xor 29) or i
        val i2 = ((i or i1) shl 1) - (i1 xor i)
        lastCode = i2 % 128
        val view: View = nestedView
        val nestedView1: ViewGroup = nestedView
        val code1 = sessionCode
        val i6 = code1 and 77
        val i7 = -(-((code1 xor 77) or i6))
        val i4 = (i6 and i7) + (i7 or i6)
        lastCode = i4 % 128
        val height = nestedView1.getChildAt(0).height
        val nestedView2: ViewGroup = nestedView
        val code2 = sessionCode
        val i8 = code2 and 25
        val i9 = i8 + ((code2 xor 25) or i8)
        lastCode = i9 % 128
        val width = nestedView2.getChildAt(0).width
        val i10 = lastCode + 17
        sessionCode = i10 % 128
        if (i10 % 2 == 0) {
            store(getBitmapFromView(view, height, width), "receipt.png")
            val i11 = 56 / 0
        } else {
            store(getBitmapFromView(view, height, width), "receipt.png")
        }
        val i14 = lastCode
        val i15 = i14 and 81
        val i16 = -(-((i14 xor 81) or i15))
        val i12 = (i15 and i16) + (i16 or i15)
        sessionCode = i12 % 128
        if (i12 % 2 != 0) {
            return
        }
        (null as Array<*>).size
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        val i = lastCode
        val i1 = i + 18 -1
        sessionCode = i1 % 128
        if ((if(i1 % 2 == 0) 52 else 64) != 64 ) {
            val i3 = 29 / 0
        }
    }

    /**
     * Both list-item callbacks ignore their arguments; they only update the shared counters.
     */
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
        val code = sessionCode
        val i = code and 49
        val i1 = i + ((code xor 49) or i)
        lastCode = i1 % 128
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        val i2 = lastCode + 46
        val i = ((i2 or -1) shl 1) - i2.inv()
        sessionCode = i % 128
        if (i % 2 != 0) {
            return
        }
        (null as Array<*>).size
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
        val code = sessionCode
        val i = code or 35
        val i1 = (i shl 1) - ((code and 35).inv() and i)
        val i2 = i1 % 128
        lastCode = i2
        val i3 = if (i1 % 2 != 0) 45 else 19
        if (i3 != 45) {
            return
        }
        (null as Array<*>).size
    }

}
