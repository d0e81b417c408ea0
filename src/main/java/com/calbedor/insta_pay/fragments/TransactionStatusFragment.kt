/*
 * Shows the details of one transaction record and lets the user share them as an image or raise a
 * complaint. newInstance stores the record, onCreateView binds every view, and initValues fills
 * texts, icons and alignment from the record's type, status, addresses and remarks, with
 * showAmount adding up the fees. Sharing hides the action rows, draws the scroll content into a
 * PNG in the app's external files folder and sends it through a chooser; onActivityResult and
 * onResume put the hidden rows back. Complaint results come back through onBottomSheetInteraction,
 * which shows a toast or dialog, or places a call or WhatsApp message once permissions are
 * granted. Every read of sender_ipa first runs an asset integrity check through reflection, and
 * reuses a recent result kept in static fields.
 */
package com.calbedor.insta_pay.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.BaseActivity
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.PermissionHelper
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.utils.HelperUtil
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.TranHistory

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

import o.RemoteActionCompatParcelizer
import o.isConnected
import o.sendCustomAction

/**
 * The fragment is its own listener for bottom-sheet results, service updates, the share chooser's
 * result and storage permission grants, so each callback below runs on this instance.
 */
class TransactionStatusFragment : BaseFragment(), OnBottomSheetListener,
    ServiceUpdateListener.ServiceUpdateNotification,
    ActivityResultHandler.OnActivityResult<ActivityResult>, IPermissionListener {

    /**
     * permissionGranted compares against this code to choose the receipt capture; any other code
     * goes to the WhatsApp path.
     */
    var REQUEST_STORAGE_SHARE = 106
    var REQUEST_SHARE_TRANSACTION = 100

    /**
     * store checks this permission through PermissionHelper before writing the receipt image.
     */
    private val PERMISSIONS_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
    private val REQUEST_SHARE_ACTION = 9

    lateinit var walletLabel: OliveTextView
    lateinit var amount_layout: RelativeLayout
    lateinit var receiver_ipa: OliveTextView
    lateinit var tran_amount: OliveTextView
    lateinit var total_fee_amount: OliveTextView
    lateinit var reference_id: OliveTextView
    lateinit var tran_date: OliveTextView
    lateinit var btn_complaint: LinearLayout
    lateinit var btn_share_receipt: RelativeLayout
    lateinit var transaction_total_amount: OliveTextView
    lateinit var label_total_amount: OliveTextView
    lateinit var transaction_type: OliveTextView
    lateinit var title_text: OliveTextView
    lateinit var reasonText: OliveTextView
    lateinit var go_to_bank: RelativeLayout
    lateinit var senderLabel: OliveTextView
    lateinit var receiverLabel: OliveTextView
    lateinit var sender_name: OliveTextView
    lateinit var receiver_name: OliveTextView
    lateinit var remarks: OliveTextView
    lateinit var status_image: ImageView
    lateinit var payment_status: ImageView
    lateinit var arrow_back: ImageView
    lateinit var money_type_icon: ImageView
    lateinit var recieverrImage: ImageView
    lateinit var senderImage: ImageView
    lateinit var go_back: RelativeLayout
    lateinit var arrow: ImageView
    lateinit var nested_view: NestedScrollView

    /**
     * Holds the view inflated in onCreateView, which is also what onCreateView returns.
     */
    var rootView: View? = null
    /** The transaction this instance shows, set by newInstance. */
    private var txnHistory: TranHistory = TranHistory()
    var inflater: LayoutInflater? = null
    var container: ViewGroup? = null

    /**
     * Puts back the views and total amount that the receipt capture hides or replaces.
     */
    override fun onResume() {
        // Runs on every resume, including the return from the share chooser. It needs onCreateView
        // to have bound the lateinit views first, or the accesses below throw.
        setScreenName(
            9,
            getString(R.string.transaction_details)
        )
        super.onResume()
        go_to_bank.setVisibility(View.VISIBLE)
        btn_share_receipt.visibility = View.VISIBLE
        amount_layout.setVisibility(View.VISIBLE)
        btn_complaint.setVisibility(View.VISIBLE)
        label_total_amount.setText(resources.getString(R.string.total_amount_in_tran_status))
        // Recomputes the total because the share click replaced it with the bare transfer amount.
        showAmount()
    }

    /**
     * Binds every lateinit view, wires both back controls, then calls initValues. initValues reads
     * txnHistory, so newInstance must have set the record before the fragment's view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_history_details, container, false)
        rootView = view

        arrow = view.findViewById(R.id.arrow)
        label_total_amount = view.findViewById(R.id.total_amount)
        walletLabel = view.findViewById(R.id.tv_wallet_label)
        payment_status = view.findViewById(R.id.payment_status)
        amount_layout = view.findViewById(R.id.amount_layout)
        // The assignment goes through the custom setter into senderIpaBacking; each later read of
        // sender_ipa runs the getter's check.
        sender_ipa = view.findViewById(R.id.sender_ipa)
        receiver_ipa = view.findViewById(R.id.receiver_ipa)
        recieverrImage = view.findViewById(R.id.recieverrImage)
        senderImage = view.findViewById(R.id.senderImage)
        tran_amount = view.findViewById(R.id.tran_amount)
        total_fee_amount = view.findViewById(R.id.total_fee_amount)
        reference_id = view.findViewById(R.id.reference_id)
        tran_date = view.findViewById(R.id.tran_date)
        transaction_total_amount = view.findViewById(R.id.transaction_total_amount)
        transaction_type = view.findViewById(R.id.transaction_type)
        go_to_bank = view.findViewById(R.id.go_to_bank)
        go_back = view.findViewById(R.id.go_back)
        arrow_back = view.findViewById(R.id.back_arrow)
        status_image = view.findViewById(R.id.status_image)
        money_type_icon = view.findViewById(R.id.money_type_icon)
        reasonText = view.findViewById(R.id.tv_reason)
        title_text = view.findViewById(R.id.title_text)
        // Default title; initValues replaces it when the type and status match one of its status
        // branches.
        title_text.setText(getString(R.string.transaction_details))
        title_text.setTextColor(Color.BLACK)

        sender_name = view.findViewById(R.id.sender_name)
        receiver_name = view.findViewById(R.id.receiver_name)
        remarks = view.findViewById(R.id.remarks)
        senderLabel = view.findViewById(R.id.text_sender)
        receiverLabel = view.findViewById(R.id.text_reciever)
        nested_view = view.findViewById(R.id.nested_view)

        btn_share_receipt = view.findViewById(R.id.btn_share_receipt)
        btn_complaint = view.findViewById(R.id.complain_layout)
        // Both controls only trigger back navigation on the host activity.
        go_to_bank.setOnClickListener { requireActivity().onBackPressed() }
        go_back.setOnClickListener { requireActivity().onBackPressed() }

        // Must come after every findViewById above, because initValues writes to nearly all of
        // these views.
        initValues()

        return rootView
    }

    /**
     * Fills the screen in a fixed order, and later blocks overwrite earlier ones: the R2POUT swap
     * overrides the default sender and receiver, the last isArabic block resets the receiver
     * gravity set in the icon branches, and the DONATION block runs last so its receiver name and
     * image win.
     */
    fun initValues() {
        sender_ipa.setText(Utils.displayWithOutHandler(txnHistory.payerIpa))
        sender_name.setText(txnHistory.payerName)

        receiver_ipa.setText(Utils.displayWithOutHandler(txnHistory.payeeIpa))
        receiver_name.setText(txnHistory.payeeName)

        remarks.setText(txnHistory.remarks)
        // Sets the total and fee rows before the type-specific texts below.
        showAmount()
        // For R2POUT the sides are shown swapped: the payee fills the sender rows and the payer
        // fills the receiver rows.
        if (txnHistory.txnType.equals("R2POUT")) {
            sender_ipa.setText(Utils.displayWithOutHandler(txnHistory.payeeIpa))
            sender_name.setText(txnHistory.payeeName)
            receiver_ipa.setText(Utils.displayWithOutHandler(txnHistory.payerIpa))
            receiver_name.setText(txnHistory.payerName)
        }

        // Only PAY gets the send label and blue colour. Every other type, R_2_P, R2POUT or
        // anything unknown, gets the collect label and green colour, and the From and To label
        // texts are exchanged.
        if (txnHistory.txnType.equals("PAY")) {
            transaction_type.setText(getString(R.string.send_money_status))
            transaction_type.setTextColor(0xFF005BFF.toInt())
            // For a PAY to an address that starts with "eg" in any case and ends with
            // "@account.ipn", the first two characters of the displayed receiver text are
            // upper-cased. For example, shown text "eg12..." becomes "EG12...".
            if (txnHistory.payeeIpa.endsWith("@account.ipn") && txnHistory.payeeIpa.startsWith("eg", true)) {
                val rec_ipa = receiver_ipa.getText().toString()
                val s = rec_ipa.substring(0, 2).uppercase()
                receiver_ipa.setText(s + rec_ipa.substring(2))
            }

        } else {
            transaction_type.setText(getString(R.string.collect_money_status))
            transaction_type.setTextColor(0xFF00CFB0.toInt())
            receiverLabel.setText(resources.getString(R.string.from))
            senderLabel.setText(resources.getString(R.string.to))
        }
        // Shows the original amount alone; fees are added only in showAmount's total.
        tran_amount.setText(
            Utils.formatCurrency(txnHistory.amount.orgValue) + " " + "EGP"
        )
        reference_id.setText(txnHistory.custRef)
        tran_date.setText(Utils.getFormattedDate(txnHistory.txnDate))

        // Only the exact status "PENDING" hides the receiver name; "INITIATED" keeps it visible.
        if (txnHistory.status.equals("PENDING")) {
            receiver_name.setVisibility(View.GONE)
        }

        btn_complaint.setOnClickListener { bsheet() }
        // Hides the action rows and puts the bare transfer amount and its label in the total row,
        // so the image shows the transfer without buttons. The 300 ms delay gives the layout time
        // to apply these changes before it is drawn. The size comes from the scroll view's first
        // child, so content scrolled off screen is captured too.
        btn_share_receipt.setOnClickListener { view ->
            postDelay(btn_share_receipt)
            amount_layout.setVisibility(View.GONE)
            go_to_bank.setVisibility(View.GONE)
            btn_complaint.setVisibility(View.GONE)
            btn_share_receipt.setVisibility(View.GONE)
            transaction_total_amount.setText(
                Utils.formatCurrency(txnHistory.amount.orgValue) + " " + "EGP"
            )
            label_total_amount.setText(resources.getString(R.string.transfer_amount))

            Handler().postDelayed({
                store(
                    getBitmapFromView(
                        nested_view,
                        nested_view.getChildAt(0).getHeight(),
                        nested_view.getChildAt(0).getWidth()
                    ), "receipt.png"
                )
            }, 300)
        }

        // The first branch whose type and status both match wins. Only the PAY and INITIATED test
        // ignores case. A pair not listed here, for example R2POUT with SUCCESS, keeps the
        // layout's default images and the title set in onCreateView.
        if (txnHistory.txnType.equals("PAY") && txnHistory.status.equals("SUCCESS")) {
            status_image.setImageResource(R.drawable.ic_send_trans_success)
            money_type_icon.setImageResource(R.drawable.ic_send_circle)
            payment_status.setImageResource(R.drawable.ic_circular_check)
            title_text.setText(resources.getString(R.string.transaction_details_success_in_send))

        } else if (txnHistory.txnType.equals("PAY") && txnHistory.status.equals("INITIATED", ignoreCase = true)) {
            status_image.setImageResource(R.drawable.ic_send_trans_pending)
            money_type_icon.setImageResource(R.drawable.ic_send_circle)
            payment_status.setImageResource(R.drawable.ic_pending_trans)
            title_text.setText(resources.getString(R.string.transaction_details_pending_in_send))

        } else if (txnHistory.txnType.equals("PAY") && txnHistory.status.equals("FAILURE")) {
            status_image.setImageResource(R.drawable.ic_send_trans_failed)
            money_type_icon.setImageResource(R.drawable.ic_send_circle)
            payment_status.setImageResource(R.drawable.ic_fail_trans)
            title_text.setText(resources.getString(R.string.transaction_details_failute_in_send))

        } else if (txnHistory.txnType.equals("PAY") && txnHistory.status.equals("PENDING")) {
            status_image.setImageResource(R.drawable.ic_send_trans_pending)
            money_type_icon.setImageResource(R.drawable.ic_send_circle)
            payment_status.setImageResource(R.drawable.ic_pending_trans)
            title_text.setText(resources.getString(R.string.transaction_details_pending_in_send))

        } else if (txnHistory.txnType.equals("R_2_P") && txnHistory.status.equals("SUCCESS")) {
            status_image.setImageResource(R.drawable.ic_collect_trans_success)
            money_type_icon.setImageResource(R.drawable.ic_collect_circle)
            payment_status.setImageResource(R.drawable.ic_circular_check)
            title_text.setText(resources.getString(R.string.transaction_details_in_collect))

        } else if (txnHistory.txnType.equals("R_2_P") && txnHistory.status.equals("FAILURE")) {
            status_image.setImageResource(R.drawable.ic_collect_trans_failed)
            money_type_icon.setImageResource(R.drawable.ic_collect_circle)
            payment_status.setImageResource(R.drawable.ic_fail_trans)
            title_text.setText(resources.getString(R.string.transaction_failure_in_collect))

        } else if (txnHistory.txnType.equals("R_2_P") && txnHistory.status.equals("INITIATED")) {
            status_image.setImageResource(R.drawable.ic_collect_trans_pending)
            money_type_icon.setImageResource(R.drawable.ic_collect_circle)
            payment_status.setImageResource(R.drawable.ic_pending_trans)
            title_text.setText(resources.getString(R.string.transaction_pending_in_collect))

        } else if (txnHistory.txnType.equals("R2POUT") && txnHistory.status.equals("PENDING")) {
            status_image.setImageResource(R.drawable.ic_collect_trans_pending)
            money_type_icon.setImageResource(R.drawable.ic_collect_circle)
            payment_status.setImageResource(R.drawable.ic_pending_trans)
            title_text.setText(resources.getString(R.string.transaction_pending_in_collect))
        }

        // Picks the receiver icon from the suffix of payeeIpa. Wallet addresses also show the
        // wallet label.
        if (txnHistory.payeeIpa.endsWith("@mobile.ipn")) {
            recieverrImage.setImageResource(R.drawable.ic_mobile)
        } else if (txnHistory.payeeIpa.endsWith("@mobile.ipn")) {
            recieverrImage.setImageResource(R.drawable.ic_mobile)
        } else if (txnHistory.payeeIpa.endsWith("@wallet.ipn")) {
            recieverrImage.setImageResource(R.drawable.ic_wallet)
            walletLabel.setVisibility(View.VISIBLE)
        } else if (txnHistory.payeeIpa.endsWith("@account.ipn")) {
            // The bank logo comes from the IPNCache bitmap for the bank id taken from the address.
            // If no bitmap is cached, the image is left unchanged.
            val bankId = Utils.getBankId(txnHistory.payeeIpa)

            if ((IPNCache.getInstance().getImageFromBankId(bankId) != null)) {
                recieverrImage.setImageBitmap(
                    IPNCache.getInstance().getImageFromBankId(
                        bankId
                    )
                )
            }
        } else if (txnHistory.payeeIpa.endsWith("@card.ipn")) {
            recieverrImage.setImageResource(R.drawable.ic_meeza_orange)
        } else {
            // Addresses with none of the known suffixes get the generic icon. The receiver gravity
            // set here is set again by the isArabic block further down.
            recieverrImage.setImageResource(R.drawable.ic_ipn)

            if(isArabic) {
                receiver_name.setGravity(Gravity.RIGHT)
                receiver_ipa.setGravity(Gravity.RIGHT)
            }else{
                receiver_name.setGravity(Gravity.LEFT)
                receiver_ipa.setGravity(Gravity.LEFT)
            }
        }

        // Sender icons follow the same suffix rules, except that account addresses always use the
        // fixed account icon instead of a cached bank logo.
        if (txnHistory.payerIpa.endsWith("@mobile.ipn")) {
            senderImage.setImageResource(R.drawable.ic_mobile)
        } else if (txnHistory.payerIpa.endsWith("@mobile.ipn")) {
            senderImage.setImageResource(R.drawable.ic_mobile)
        } else if (txnHistory.payerIpa.endsWith("@wallet.ipn")) {
            senderImage.setImageResource(R.drawable.ic_wallet)
        } else if (txnHistory.payerIpa.endsWith("@account.ipn")) {
            senderImage.setImageResource(R.drawable.ic_account)
        } else if (txnHistory.payerIpa.endsWith("@card.ipn")) {
            senderImage.setImageResource(R.drawable.ic_meeza_orange)
        } else {
            senderImage.setImageResource(R.drawable.ic_ipn)
            if(isArabic) {
                sender_name.setGravity(Gravity.RIGHT)
                sender_ipa.setGravity(Gravity.RIGHT)
            }else{
                sender_name.setGravity(Gravity.LEFT)
                sender_ipa.setGravity(Gravity.LEFT)
            }
        }

        // Mirrors the layout for Arabic: names and addresses go to the right and values to the
        // left, and the arrow drawables change; other languages get the reverse.
        if (isArabic) {
            arrow_back.setImageResource(R.drawable.ic_arrow_forward)
            arrow.setImageResource(R.drawable.ic_arrow_right)
            receiver_name.setGravity(Gravity.RIGHT)
            receiver_ipa.setGravity(Gravity.RIGHT)
            tran_amount.setGravity(Gravity.LEFT)
            total_fee_amount.setGravity(Gravity.LEFT)
            tran_date.setGravity(Gravity.LEFT)
            remarks.setGravity(Gravity.LEFT)
        } else {
            receiver_name.setGravity(Gravity.LEFT)
            receiver_ipa.setGravity(Gravity.LEFT)
            tran_amount.setGravity(Gravity.RIGHT)
            total_fee_amount.setGravity(Gravity.RIGHT)
            tran_date.setGravity(Gravity.RIGHT)
            remarks.setGravity(Gravity.RIGHT)
        }

        // Remarks in the form "DONATION-<entity>..." turn the receiver into that entity and hide
        // its address. For example, "DONATION-X" splits into ["DONATION", "X"]: the name becomes
        // X, or its Arabic name from IPNCache, and the image is X's cached bitmap. "DONATION-X-Y"
        // also shows X as the name but always uses the bank icon.
        if (txnHistory.getRemarks() != null && txnHistory.getRemarks().split("-")
                .get(0) == "DONATION"
        ) {
            receiver_ipa.setVisibility(View.GONE)
            val extraData: List<String?> =
                txnHistory.getRemarks().split("-")
            if (extraData.size > 1 && isArabic) {
                receiver_name.setText(
                    IPNCache.getInstance().getArabicEntityName(extraData[1])
                )
            } else if (extraData.size > 1) {
                receiver_name.setText(extraData[1])
            }

            if (extraData.size == 2) {
                val bitmap: Bitmap? =
                    IPNCache.getInstance().getImageFromEntityName(extraData[1])
                if (bitmap != null) {
                    recieverrImage.setImageBitmap(bitmap)
                } else {
                    recieverrImage.setImageResource(R.drawable.ic_bank)
                }
            } else {
                recieverrImage.setImageResource(R.drawable.ic_bank)
            }
        }
    }

    private fun showAmount() {
        var bankFee = 0.0
        var pspFee = 0.0
        var bearFee = 0.0
        var tipsFee = 0.0
        if (txnHistory.bankFee != null && !TextUtils.isEmpty(txnHistory.bankFee.value)) {
            bankFee = txnHistory.bankFee.value.toDouble()
        }
        if (txnHistory.pspFee != null && !TextUtils.isEmpty(txnHistory.pspFee.value)) {
            pspFee = txnHistory.pspFee.value.toDouble()
        }
        if (txnHistory.bearFee != null && !TextUtils.isEmpty(txnHistory.bearFee.value)) {
            bearFee = txnHistory.bearFee.value.toDouble()
        }
        if (txnHistory.tipsFees != null && !TextUtils.isEmpty(txnHistory.tipsFees.value)) {
            tipsFee = txnHistory.tipsFees.value.toDouble()
        }
        val totalFee = bankFee + pspFee - bearFee + tipsFee
        val totalAmount = txnHistory.amount.orgValue.toDouble() + totalFee

        transaction_total_amount.setText(
            Utils.formatCurrency(totalAmount.toString()) + " EGP"
        )

        // The length includes the " EGP" suffix, so a formatted number longer than 6 characters
        // makes the text shrink to the text_12 dimension. The size is never set back to the larger
        // size.
        if (transaction_total_amount.length() > 10) {
            transaction_total_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_12))
        }

        total_fee_amount.setText(
            Utils.formatCurrency(totalFee.toString()) + " EGP"
        )
    }

    /**
     * Creates an ARGB_8888 bitmap of the given size and paints the view's background, or white if
     * there is none, before the view itself. Callers pass height before width. Bitmap.createBitmap
     * throws IllegalArgumentException if either size is 0, for example before layout has run.
     */
    private fun getBitmapFromView(view: View, height: Int, width: Int): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * If the storage permission still has to be requested, it asks (while permissionCounter is
     * below MAX_COUNTER) and returns without saving anything. The capture is then redone from
     * permissionGranted or onPermissionGranted. Otherwise it writes the bitmap into a fixed file
     * name, replacing the previous receipt, and shares it.
     */
    fun store(bm: Bitmap, fileName: String?) {
        val permissionHelper: PermissionHelper = PermissionHelper.with(activity)
        if (permissionHelper.shouldAskPermission(PERMISSIONS_STORAGE)) {
            if (permissionCounter < MAX_COUNTER) {
                PermissionHelper.with(activity)
                    .requestPermission(PERMISSIONS_STORAGE, this)
            }
            return
        }


        // Uses the app-specific folder under external files, creating the Screenshot subfolder on
        // first use.
        val dir = requireContext().getExternalFilesDir("/Screenshot")!!
        if (!dir.exists()) {
            dir.mkdir()
        }
        val file = File(dir, fileName)
        try {
            // use closes the stream whether compress succeeds or throws. PNG is lossless, so
            // Bitmap.compress ignores the quality value 85.
            FileOutputStream(file).use { fOut ->
                bm.compress(Bitmap.CompressFormat.PNG, 85, fOut)
                fOut.flush()
            }
            shareImage(file)
        } catch (e: Exception) {
            // When writing or sharing fails, the chooser never returns, so a cancelled result is
            // passed in directly to restore the rows hidden by the share click.
            ToastUtil.toastShort(getContext(), getString(R.string.request_unsuccessful))
            onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        }
    }

    /**
     * FileProvider turns the file into a content URI. The authority must be the package name plus
     * ".provider" and match the app's declared provider, or getUriForFile throws. The chooser is
     * launched with this fragment as result handler, so onActivityResult runs when it closes.
     */
    private fun shareImage(file: File) {
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".provider",
            file
        )
        val share = Intent()
        share.setAction(Intent.ACTION_SEND)
        share.setType("image/*")
        share.putExtra(Intent.EXTRA_SUBJECT, "")
        share.putExtra(Intent.EXTRA_TEXT, "")
        share.putExtra(Intent.EXTRA_STREAM, uri)
        try {
            activityLauncher.launch(Intent.createChooser(share, "Share Screenshot"), this)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this.getContext(), "No App Available", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles permission grants reported by the base fragment. The storage share code repeats the
     * receipt capture; any other code runs the same WhatsApp steps as makeWhatsappMessage.
     */
    override fun permissionGranted(requestCode: Int) {
        super.permissionGranted(requestCode)
        if (requestCode == REQUEST_STORAGE_SHARE) {
            store(
                getBitmapFromView(
                    nested_view, nested_view.getChildAt(0).getHeight(),
                    nested_view.getChildAt(0).getWidth()
                ),
                "receipt.png"
            )
        } else {
            val whatsAppNumber =
                IPNCache.getInstance()
                    .getCustomerCareWhatsappNumber()
            if (!TextUtils.isEmpty(whatsAppNumber)) {
                if (HelperUtil.isAppInstalled(requireActivity(), "com.whatsapp")) {
                    HelperUtil.sendWhatsappMessage(requireActivity(), whatsAppNumber)
                } else {
                    ToastUtil.toastShort(requireContext(), getString(R.string.whatsapp_not_installed))
                }
            } else {
                ToastUtil.toastShort(
                    getContext(),
                    getString(R.string.request_unsuccessful)
                )
            }
        }
    }


    /**
     * Passes this fragment to the complaint sheet, so the sheet's results arrive in
     * onBottomSheetInteraction.
     */
    private fun bsheet() {
        val bottomSheet = TxnHistoryComplaintBSheetFragment.newInstance(txnHistory.txnId, this)
        bottomSheet.show(requireActivity().getSupportFragmentManager(), bottomSheet.getTag())
    }

    /**
     * Sends each sheet result by fragmentId. 100 shows the response text as a toast;
     * processFailureConditions runs first, and both of its outcomes show the same toast. 10 shows
     * the success dialog. Any other id first needs HelperUtil.PERMISSIONS, then goes to
     * performAction.
     */
    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, req: Any?) {
        // Registers this fragment with ServiceUpdateListener before any result is handled.
        ServiceUpdateListener.getInstance(activity).setListener(this)
        if (fragmentId == 100) {
            val request: OliveRequest = (req as OliveRequest)
            val response = data as Result<*>?
            if (processFailureConditions(request, response) == false) {
                DialogUtil.showToast(
                    activity,
                    if (response == null) null else response.getResult()
                )
            } else {
                DialogUtil.showToast(
                    activity,
                    if (response == null) null else response.getResult()
                )
            }
        } else if (fragmentId == 10) {
            DialogUtil.showDialogWithOneButton(
                requireActivity(),
                "",
                getString(R.string.complaint_success),
                getString(R.string.ok)
            ) { DialogUtil.dismissDialog() }
        } else {
            if (hasPermissions(
                    requireContext(),
                    *HelperUtil.PERMISSIONS
                ) == false
            ) {
                requestPermission(fragmentId, data, req)
            } else {
                performAction(fragmentId, data, req)
            }
        }
    }

    /**
     * Only 121 (call) and 131 (WhatsApp) do anything; other ids are ignored.
     */
    private fun performAction(fragmentId: Int, data: Any?, req: Any?) {
        when (fragmentId) {
            121 -> {
                makeCall()
            }

            131 -> {
                makeWhatsappMessage()
            }
        }
    }

    /**
     * A null or empty customer care number shows the failure toast instead of calling.
     */
    private fun makeCall() {
        val callNumber =
            IPNCache.getInstance().getCustomerCareNumber()
        if (!TextUtils.isEmpty(callNumber)) {
            HelperUtil.makeCall(requireContext(), callNumber)
        } else {
            ToastUtil.toastShort(
                getContext(),
                getString(R.string.request_unsuccessful)
            )
        }
    }

    /**
     * Needs both a cached WhatsApp number and the WhatsApp package installed; each missing piece
     * shows its own toast.
     */
    private fun makeWhatsappMessage() {
        val whatsAppNumber =
            IPNCache.getInstance()
                .getCustomerCareWhatsappNumber()
        if (!TextUtils.isEmpty(whatsAppNumber)) {
            if (HelperUtil.isAppInstalled(requireActivity(), "com.whatsapp")) {
                HelperUtil.sendWhatsappMessage(requireActivity(), whatsAppNumber)
            } else {
                ToastUtil.toastShort(requireContext(), getString(R.string.whatsapp_not_installed))
            }
        } else {
            ToastUtil.toastShort(
                getContext(),
                getString(R.string.request_unsuccessful)
            )
        }
    }

    /**
     * Asks for all of HelperUtil.PERMISSIONS through Dexter and keeps fragmentId, data and req so
     * the same action runs once all are granted. If any is denied, a dialog points to app
     * settings. A null report does nothing, and a rationale request continues without showing
     * extra UI.
     */
    fun requestPermission(fragmentId: Int, data: Any?, req: Any?) {
        Dexter.withContext(requireContext())
            .withPermissions(*HelperUtil.PERMISSIONS)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null) {
                        if (report.areAllPermissionsGranted()) {
                            performAction(fragmentId, data, req)
                        } else {
                            requestPermissionAgain(
                                "Contact and Phone Permissions are required to perform this operation. Please go to device settings and enable the permission."
                            )
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener { error: DexterError -> }
            .check()
    }

    /**
     * The positive button opens this package's app-details settings screen, where the user can
     * grant the permissions by hand; cancel only closes the dialog.
     */
    fun requestPermissionAgain(msg: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(msg)
        builder.setNegativeButton(
            getString(R.string.alert_cancel),
            DialogInterface.OnClickListener { d: DialogInterface, arg1: Int -> d.dismiss() })
        builder.setPositiveButton(
            getString(R.string.open_settings),
            DialogInterface.OnClickListener { d: DialogInterface, arg1: Int ->
                val intent =
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri = Uri.fromParts("package", requireActivity().getPackageName(), null)
                intent.setData(uri)
                startActivity(intent)
                d.dismiss()
            })
        builder.show()
    }

    /**
     * Runs when the share chooser closes, and also directly from store on failure. It brings back
     * the rows hidden for the capture and restores the total label and value.
     */
    override fun onActivityResult(result: ActivityResult) {
        go_to_bank.setVisibility(View.VISIBLE)
        amount_layout.setVisibility(View.VISIBLE)
        btn_complaint.setVisibility(View.VISIBLE)
        btn_share_receipt.setVisibility(View.VISIBLE)
        label_total_amount.setText(resources.getString(R.string.total_amount_in_tran_status))
        showAmount()
    }

    /**
     * The service update callbacks have no effect in this fragment.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {
    }

    override fun onFailureResponse(req: OliveRequest?, data: Result<*>?) {
    }

    override fun onSuccessResponse(req: OliveRequest?, data: Result<*>?) {
    }

    /**
     * Called by PermissionHelper after the storage permission requested in store is granted, so
     * the receipt is captured and saved again.
     */
    override fun onPermissionGranted() {
        store(
            getBitmapFromView(
                nested_view, nested_view.getChildAt(0).getHeight(),
                nested_view.getChildAt(0).getWidth()
            ),
            "receipt.png"
        )
    }

    // Runs a reflective call and rethrows the underlying cause of a wrapped exception.
    private inline fun <T> unwrapInvocation(block: () -> T): T {
        // Catches any Throwable and rethrows its cause when it has one. InvocationTargetException
        // from a reflective call therefore reaches the caller as the target's own exception, but
        // any other exception that carries a cause also loses its outer wrapper.
        try {
            return block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Holds the factory and the two byte-table decoders used by the sender_ipa getter.
     */
    companion object {
        const val sideChannelId = 17
        const val notifyCode = 230

        // Encoded lookup tables for the class and method names used by the integrity check.
        private var stringTableA: ByteArray? = byteArrayOf(
            80, -19, 43, 28, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39,
            -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1,
            17, -6
        )
        private var stringTableB: ByteArray? = byteArrayOf(
            20, -58, 101, -71, 20, -3, 21, 4, 1, 2, -47, 58,
            22, 7, -59, 26, 41, 24, -4, 20, -6, 18, 12, -30,
            27, 17, -6, 3, 10, 25, 4, 7, -6, 16, 13, -44,
            54, 7, 3, 4, 1, 5, 26, -4, 13, 6
        )

        /**
         * Sets the record directly on the new instance rather than through fragment arguments, and
         * must be called before the view is created.
         */
        @JvmStatic
        fun newInstance(payload: TranHistory): TransactionStatusFragment {
            val fragment = TransactionStatusFragment()
            fragment.txnHistory = payload
            return fragment
        }

        /**
         * Builds a string of 16 − 4·lengthSeed bytes read as ISO-8859-1; lengthSeed 1, for
         * example, gives 12 bytes. The first byte is 106 − valueSeed. Each next byte is the
         * previous value minus stringTableA[i] plus 2, with i starting at 15·indexSeed + 4 and
         * rising by one per byte.
         */
        private fun decodeA(lengthSeed: Int, valueSeed: Int, indexSeed: Int): String {
            val length = 16 - lengthSeed * 4
            val table = stringTableA
            var value = 106 - valueSeed
            var tableIndex = indexSeed * 15 + 4
            val decoded = ByteArray(length)
            var outIndex = -1
            val lastIndex = length - 1
            if (table == null) {
                value = lastIndex - tableIndex + 2
                tableIndex++
                outIndex = -1
            }

            while (true) {
                outIndex++
                decoded[outIndex] = value.toByte()
                if (outIndex == lastIndex) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                val step = table!![tableIndex]
                tableIndex++
                value = value - step + 2
            }
        }

        /**
         * Builds a string of 8·lengthSeed + 18 bytes read as ISO-8859-1; lengthSeed 1, for
         * example, gives 26 bytes. The first byte is 2·valueSeed + 97. The table index starts at
         * 28 − 25·indexSeed and is increased before each read, so the first entry used is one past
         * that start. Each next byte is the previous value plus that entry minus 7.
         */
        private fun decodeB(indexSeed: Int, lengthSeed: Int, valueSeed: Int): String {
            var value = valueSeed * 2 + 97
            var tableIndex = 28 - indexSeed * 25
            val table = stringTableB
            val length = (lengthSeed shl 3) + 18
            val decoded = ByteArray(length)
            val outStart = 0
            var outIndex = outStart
            if (table == null) {
                value = length + value - 7
            }

            while (true) {
                tableIndex++
                decoded[outIndex] = value.toByte()
                outIndex++
                if (outIndex == length) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                value = value + table!![tableIndex] - 7
            }
        }
    }
    /**
     * Holds the view behind sender_ipa; it stays null until onCreateView assigns it.
     */
    private var senderIpaBacking: OliveTextView? = null

    /**
     * Behaves like the other lateinit views, throwing the same exception when unset, but every
     * read first runs the check below.
     */
    var sender_ipa: OliveTextView
        get() {
            // Integrity check of bundled asset files; a recent result is reused for a short while.
            val lastCheckTime = (RemoteActionCompatParcelizer.cancelAll(657, 17, 61665.toChar()) as Class<*>)
                .getField("INotificationSideChannel").getLong(null)
            // The labelled block lets the missing-context case skip the check and go straight to
            // returning the view.
            run check@{
                val checkResult: Any?
                if (lastCheckTime != -1L && lastCheckTime + 1931L >= SystemClock.elapsedRealtime()) {
                    checkResult = (RemoteActionCompatParcelizer.cancelAll(657, 17, 61665.toChar()) as Class<*>)
                        .getField("INotificationSideChannel\$Default").get(null)
                } else {
                    // The class and method names are decoded at runtime from table entries; the
                    // static method found this way supplies a Context, which is replaced by its
                    // application context.
                    val tableB = stringTableB!!
                    val seed = tableB[8].toInt()
                    val appClass = Class.forName(decodeB(seed, seed, seed - 1))
                    val contextSeed = stringTableB!![8] - 1
                    var context = appClass.getMethod(decodeB(contextSeed, contextSeed, stringTableB!![8].toInt()))
                        .invoke(null) as Context?
                    if (context != null) {
                        context = context.applicationContext
                    }
                    if (context == null) {
                        return@check
                    }
                    // Builds the checker from the cached class, passing the application context to
                    // its constructor.
                    val checker = unwrapInvocation {
                        (RemoteActionCompatParcelizer.cancelAll(657, 17, 61665.toChar()) as Class<*>)
                            .getDeclaredConstructor(Context::class.java).newInstance(context)
                    }
                    // Gets an int seed from a decoded static method, passing this fragment as its
                    // only argument.
                    val checkSeed = unwrapInvocation {
                        val classSeed = stringTableA!![5] - 1
                        val seedClass = Class.forName(decodeA(classSeed, classSeed, stringTableA!![5].toInt()))
                        val methodSeed = stringTableA!![5] - 1
                        val valueSeed = stringTableA!![5].toInt()
                        seedClass.getMethod(decodeA(methodSeed, valueSeed, valueSeed - 1), Any::class.java)
                            .invoke(null, this@TransactionStatusFragment) as Int
                    }
                    // Checks the two bundled terms pages with that seed. The result and the
                    // current time are then stored in the static fields that the cache test above
                    // reads.
                    val assetPaths = arrayOf("assets/tnc_en.html", "assets/tnc_ar.html")
                    checkResult = unwrapInvocation {
                        (RemoteActionCompatParcelizer.cancelAll(657, 17, 61665.toChar()) as Class<*>)
                            .getMethod("cancel", Array<String>::class.java, Int::class.javaPrimitiveType)
                            .invoke(checker, assetPaths, checkSeed)
                    }
                    (RemoteActionCompatParcelizer.cancelAll(657, 17, 61665.toChar()) as Class<*>)
                        .getField("INotificationSideChannel\$Default").set(null, checkResult)
                    (RemoteActionCompatParcelizer.cancelAll(657, 17, 61665.toChar()) as Class<*>)
                        .getField("INotificationSideChannel").set(null, SystemClock.elapsedRealtime())
                }
                // The two ints read from the result are compared; when they differ, the result's
                // detail is reported through BaseActivity.myCallback with FILES_TAMPERED.
                val firstValue = unwrapInvocation {
                    (RemoteActionCompatParcelizer.cancelAll(2364, 11, 0.toChar()) as Class<*>)
                        .getMethod("INotificationSideChannel").invoke(checkResult) as Int
                }
                val secondValue = unwrapInvocation {
                    (RemoteActionCompatParcelizer.cancelAll(2364, 11, 0.toChar()) as Class<*>)
                        .getMethod("INotificationSideChannel\$Default").invoke(checkResult) as Int
                }
                if (secondValue != firstValue) {
                    val details = ArrayList<Any?>()
                    val detail = unwrapInvocation {
                        (RemoteActionCompatParcelizer.cancelAll(2364, 11, 0.toChar()) as Class<*>)
                            .getMethod("cancel").invoke(checkResult)
                    }
                    details.add(detail)
                    BaseActivity.myCallback(
                        isConnected(secondValue, firstValue, sendCustomAction.FILES_TAMPERED, details)
                    )
                    // Deliberately fails once tampering has been reported.
                    val missing: Int? = null
                    Toast.makeText(null, secondValue + missing!!, Toast.LENGTH_LONG).show()
                }
            }
            // Returns the bound view once the check passes or is skipped.
            return senderIpaBacking
                ?: throw UninitializedPropertyAccessException("lateinit property sender_ipa has not been initialized")
        }
        set(value) {
            this.senderIpaBacking = value
        }
}
