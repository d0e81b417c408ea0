/*
 * Shows the outcome of a donation held in the shared IPNCache transaction data: onCreateView binds
 * every view, then initValues fills in the amounts and logos and picks a status layout from
 * transactionStatus and statusMsg. Buttons go home, add the payee to favourites through a bottom
 * sheet, or share a receipt. For the receipt, the fee rows are hidden and the scroll view is drawn
 * to a bitmap, which store writes as a PNG, asking for storage permission first if needed.
 * shareImage then opens a chooser, and onActivityResult puts the layout back by running initValues
 * again.
 */
package com.calbedor.insta_pay.fragments.donations

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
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
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.AddFavouriteBottomSheet
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.fragments.BaseFragment
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.PermissionHelper
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.TransactionData

import java.io.File
import java.io.FileOutputStream
import java.util.Objects

/**
 * Acts as the click, bottom-sheet, permission and activity-result listener for its own views, so
 * each callback works directly on the lateinit views bound in onCreateView.
 */
class DonationStatusFragment : BaseFragment(), View.OnClickListener,
        OnFragmentListItemSelectListener, OnBottomSheetListener, IPermissionListener,
        ActivityResultHandler.OnActivityResult<ActivityResult> {
    lateinit var title_text: OliveTextView
    lateinit var imagePaymentStatus: ImageView
    lateinit var receiver: OliveTextView
    lateinit var receiver_ipa: OliveTextView
    lateinit var sender: OliveTextView
    lateinit var sender_ipa: OliveTextView
    lateinit var sender_name: OliveTextView
    lateinit var nestedView: NestedScrollView
    lateinit var receiver_name: OliveTextView
    lateinit var transfer_amount: OliveTextView
    lateinit var service_fee: OliveTextView
    lateinit var reference_id: OliveTextView
    lateinit var totalAmount: OliveTextView
    lateinit var btnSecondary: RelativeLayout
    lateinit var btnPrimary: RelativeLayout
    lateinit var amount_layout: RelativeLayout
    lateinit var layoutClose: RelativeLayout
    lateinit var walletLabel: OliveTextView
    lateinit var totalAmountLabel: OliveTextView
    /**
     * Records whether the amount details were expanded, so onActivityResult can show amount_layout
     * again after a receipt capture.
     */
    var isAmountVisible = false
    lateinit var btn_home: RelativeLayout
    lateinit var primaryBtnImage: ImageView
    lateinit var primaryBtnText: OliveTextView
    lateinit var mMoreDetails: OliveTextView
    lateinit var recieverrImage: ImageView
    lateinit var senderImage: ImageView
    lateinit var success_img: ImageView
    lateinit var transactionData: TransactionData
    lateinit var layoutManager: LinearLayoutManager
    lateinit var total_amount: OliveTextView
    lateinit var total_amount_layout: LinearLayout
    lateinit var fee_layout: LinearLayout
    lateinit var secondRow: LinearLayout
    lateinit var tran_status_msg: OliveTextView
    /**
     * The permission store checks and requests before it writes the receipt file.
     */
    private val PERMISSIONS_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * permissionGranted compares its genericMode against this value to decide whether to redo the
     * receipt capture.
     */
    var REQUEST_STORAGE_SHARE = 106

    /**
     * The From/To labels are set and receiver_ipa is hidden on every resume, after super.onResume,
     * so they hold even when the view comes back without being recreated.
     */
    override fun onResume() {
        setScreenName(47, getString(R.string.send_money))
        super.onResume()
        sender.text = getString(R.string.from)
        receiver.text = getString(R.string.to)
        receiver_ipa.visibility = View.GONE

    }

    /**
     * These hold the values onCreateView received; rootView is force-unwrapped for each lookup
     * below.
     */
    var rootView: View? = null
    var inflater: LayoutInflater? = null
    var container: ViewGroup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.inflater = inflater
        this.container = container
        rootView = inflater.inflate(R.layout.fragment_donation_status, container, false)
        // The transaction is read once, when the view is created, and every other method relies on
        // this lateinit field being set here.
        transactionData = IPNCache.getInstance().transactionData
        nestedView = rootView!!.findViewById(R.id.nested_view)
        walletLabel = rootView!!.findViewById<OliveTextView>(R.id.tv_wallet_label)
        total_amount_layout = rootView!!.findViewById(R.id.total_amount_layout)
        fee_layout = rootView!!.findViewById(R.id.fee_layout)
        secondRow = rootView!!.findViewById(R.id.secondRow)
        tran_status_msg = rootView!!.findViewById<OliveTextView>(R.id.tran_status_msg)
        amount_layout = rootView!!.findViewById(R.id.amount_layout)
        totalAmountLabel = rootView!!.findViewById<OliveTextView>(R.id.total_amount)
        imagePaymentStatus = rootView!!.findViewById(R.id.payment_status)
        sender_ipa = rootView!!.findViewById<OliveTextView>(R.id.sender_ipa)
        transfer_amount = rootView!!.findViewById<OliveTextView>(R.id.transfer_amount)
        service_fee = rootView!!.findViewById<OliveTextView>(R.id.service_fee)
        reference_id = rootView!!.findViewById<OliveTextView>(R.id.reference_id)
        totalAmount = rootView!!.findViewById<OliveTextView>(R.id.total_amount_donation)
        success_img = rootView!!.findViewById(R.id.status_image)
        sender = rootView!!.findViewById<OliveTextView>(R.id.sender)
        receiver = rootView!!.findViewById<OliveTextView>(R.id.text_reciever)
        sender_name = rootView!!.findViewById<OliveTextView>(R.id.sender_name)
        receiver_name = rootView!!.findViewById<OliveTextView>(R.id.receiver_name)
        total_amount = rootView!!.findViewById<OliveTextView>(R.id.transaction_total_amount)
        title_text = rootView!!.findViewById<OliveTextView>(R.id.title_text)
        senderImage = rootView!!.findViewById(R.id.senderImage)
        recieverrImage = rootView!!.findViewById(R.id.recieverrImage)
        receiver_ipa = rootView!!.findViewById<OliveTextView>(R.id.receiver_ipa)
        mMoreDetails = rootView!!.findViewById<OliveTextView>(R.id.tv_more_details)
        // This default title is always replaced later by the status branch in initValues.
        title_text.text = resources.getString(R.string.transaction_successful)
        title_text.setTextColor(Color.parseColor("#1a2440"))
        btnSecondary = rootView!!.findViewById(R.id.btn_secondary)
        layoutClose = rootView!!.findViewById(R.id.layout_close)
        btnPrimary = rootView!!.findViewById(R.id.btn_primary)
        btn_home = rootView!!.findViewById(R.id.btn_home)
        primaryBtnImage = rootView!!.findViewById(R.id.image_primary_button)
        primaryBtnText = rootView!!.findViewById<OliveTextView>(R.id.primary_btn_text)

        btnSecondary.setOnClickListener(this)
        layoutClose.setOnClickListener(this)
        btnPrimary.setOnClickListener(this)
        btn_home.setOnClickListener(this)
        // Toggles the details section. Besides the visibility, it keeps the label text and
        // isAmountVisible in step, because btn_secondary tests the label text and onActivityResult
        // reads the flag.
        mMoreDetails.setOnClickListener {
            if (amount_layout.visibility == View.VISIBLE) {
                amount_layout.visibility = View.GONE
                isAmountVisible = false
                mMoreDetails.text = resources.getString(R.string.more_details)
                mMoreDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            } else {
                mMoreDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up, 0)
                isAmountVisible = true
                amount_layout.visibility = View.VISIBLE
                mMoreDetails.text = resources.getString(R.string.hide_details)
            }
        }
        // Must run after all views are bound, since it writes into every one of them.
        initValues()
        return rootView
    }

    /**
     * Also runs again from onActivityResult, so it must leave the screen complete on its own,
     * whatever state the receipt capture left behind.
     */
    fun initValues() {
        sender_ipa.text = transactionData.payerIPA
        val account = IPNCache.getInstance().findAccount(transactionData.payerIPA)
        // Keeps the layout's default sender image when no bitmap is cached for the payer account's
        // bank.
        if (IPNCache.getInstance().getImageFromBankId(account.bankId) != null) senderImage.setImageBitmap(IPNCache.getInstance().getImageFromBankId(account.bankId))
        transfer_amount.text = Utils.formatCurrency(transactionData.amount) + " EGP"
        // TextUtils.isEmpty is true for both null and empty, so either case shows "NA".
        if (!TextUtils.isEmpty(transactionData.referenceID)) reference_id.text = transactionData.referenceID else reference_id.text = "NA"
        total_amount.text = Utils.formatCurrency(transactionData.amount) + " EGP"
        // Any displayed total longer than 10 characters, for example a 12-character string, is
        // shrunk to the text_12 dimension so it fits.
        if (total_amount.length() > 10) {
            total_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_12))
        }
        sender_name.text = transactionData.payerName
        receiver_name.text = transactionData.payeeName
        totalAmountLabel.text = getString(R.string.total_amount)
        // When a fee is present, both total views show amount plus fee. For example, an amount of
        // 100 and a fee of 5 give sum 105.0, which is formatted from the string "105.0". With no
        // fee, total_amount keeps the plain amount set above and totalAmount is left untouched.
        if (transactionData.totalFeeAmount != null) {
            service_fee.text = Utils.formatCurrency(transactionData.totalFeeAmount) + " EGP"
            val feeAmount = transactionData.totalFeeAmount.toDouble()
            val amount = transactionData.amount.toDouble()
            val sum = feeAmount + amount
            total_amount.text = Utils.formatCurrency(sum.toString()) + " EGP"
            totalAmount.text = Utils.formatCurrency(sum.toString()) + " EGP"
            // The length check is repeated because the fee-inclusive text replaced the string
            // measured earlier.
            if (total_amount.length() > 10) {
                total_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_12))
            }
        }
        // The payee's logo is found by matching the payee name against cached entities and
        // decoding its base64 logo. If nothing matches, the layout's default image stays.
        val entity = IPNCache.getInstance().findEntityByName(transactionData.payeeName)
        if (entity != null) {
            val bitmap = Utils.getImageFromBase64String(entity.entityLogo)
            recieverrImage.setImageBitmap(bitmap)
        }
        // Status 8 shows the in-progress layout and status 0 the success layout. Any other value
        // is sorted further by statusMsg. Only the 0 branch leaves the primary button visible, now
        // labelled as add-to-favourite.
        when (transactionData.transactionStatus) {
            8 -> {
                title_text.text = resources.getString(R.string.transaction_in_progress)
                success_img.setImageResource(R.drawable.ic_process)
                imagePaymentStatus.setImageResource(R.drawable.settings_process)
                tran_status_msg.text = resources.getString(R.string.process_pending_sub_text)
                btn_home.visibility = View.VISIBLE
                btnPrimary.visibility = View.GONE
                primaryBtnImage.visibility = View.GONE
            }
            0 -> {
                title_text.text = resources.getString(R.string.successful_transaction)
                imagePaymentStatus.setImageResource(R.drawable.ic_circular_check)
                primaryBtnText.text = resources.getString(R.string.add_to_favorite)
                primaryBtnImage.setImageResource(R.drawable.ic_favourites)
                primaryBtnImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN)
                tran_status_msg.text = resources.getString(R.string.your_transaction_was_successful)
            }
            else -> {
                // A statusMsg of "00001" (any case) is shown as accepted but pending, and
                // "TimeOut" uses the same in-progress layout as status 8. Any other message is
                // shown as a failure, with the raw statusMsg as its text.
                if (transactionData.statusMsg.equals("00001", ignoreCase = true)) {
                    title_text.text = resources.getString(R.string.transaction_accepted)
                    success_img.setImageResource(R.drawable.ic_transaction_processing)
                    tran_status_msg.text = getString(R.string.tran_pending)
                    imagePaymentStatus.setImageResource(R.drawable.ic_pending_trans)
                    primaryBtnText.text = resources.getString(R.string.try_again)
                } else if (transactionData.statusMsg.equals("TimeOut", ignoreCase = true)) {
                    title_text.text = resources.getString(R.string.transaction_in_progress)
                    success_img.setImageResource(R.drawable.ic_process)
                    imagePaymentStatus.setImageResource(R.drawable.settings_process)
                    tran_status_msg.text = resources.getString(R.string.process_pending_sub_text)
                } else {
                    title_text.text = resources.getString(R.string.transaction_failed)
                    success_img.setImageResource(R.drawable.ic_money_failed)
                    imagePaymentStatus.setImageResource(R.drawable.ic_fail_trans)
                    tran_status_msg.text = transactionData.statusMsg
                }
                primaryBtnText.text = resources.getString(R.string.try_again)
                btn_home.visibility = View.VISIBLE
                btnPrimary.visibility = View.GONE
                primaryBtnImage.visibility = View.GONE
            }
        }
        // The sender and receiver fields are right-aligned and the amount fields left-aligned,
        // replacing the layout's gravity when isArabic is set.
        if (isArabic) {
            service_fee.gravity = Gravity.LEFT
            sender.gravity = Gravity.RIGHT
            sender_name.gravity = Gravity.RIGHT
            sender_ipa.gravity = Gravity.RIGHT
            receiver.gravity = Gravity.RIGHT
            receiver_ipa.gravity = Gravity.RIGHT
            transfer_amount.gravity = Gravity.LEFT
            reference_id.gravity = Gravity.LEFT
            totalAmount.gravity = Gravity.LEFT
        }
        // Brings back the rows that hideAmount removed for a receipt capture, which matters when
        // this runs from onActivityResult.
        showAmount()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_primary -> {
                // Returns early whenever canProceessButton reports false for this button.
                if (!canProceessButton(R.id.btn_primary)) return
                // A non-empty result from findIpa means the payee IPA is already a favourite, so
                // only a toast is shown.
                if (!TextUtils.isEmpty(IPNCache.getInstance().findIpa(transactionData.payeeIPA))) {
                    DialogUtil.showToast(activity, transactionData.payeeIPA + " is already saved in your favorite list.")
                    return
                }
                // The sheet reports back to this fragment through onBottomSheetInteraction.
                val addFavouriteBottomSheet = AddFavouriteBottomSheet.newInstance(this)
                addFavouriteBottomSheet.show(requireActivity().supportFragmentManager, addFavouriteBottomSheet.getTag())
            }
            R.id.btn_secondary -> {
                postDelay(btnSecondary)
                // Expands the details only when they are collapsed (the label still reads
                // more_details). That click also sets isAmountVisible to true.
                if (mMoreDetails.text == resources.getString(R.string.more_details)) mMoreDetails.performClick()
                // Prepares the receipt view: the toggle is hidden, details are forced open, fee
                // and total rows are removed, and the total row shows the bare transfer amount
                // under a transfer-amount label.
                mMoreDetails.visibility = View.GONE
                amount_layout.visibility = View.VISIBLE
                hideAmount()
                total_amount.text = Utils.formatCurrency(transactionData.amount) + " EGP"
                totalAmountLabel.text = resources.getString(R.string.transfer_amount)
                // The capture waits 300 ms so the visibility changes are laid out first. It uses
                // the scroll child's full height and width, so the whole content is drawn, not
                // just the visible part.
                Handler().postDelayed(Runnable {
                    store(getBitmapFromView(nestedView, nestedView.getChildAt(0).height, nestedView.getChildAt(0).width), "receipt.png")
                }, 300)
            }
            // Home and close both hand control to the hosting listener with the same code; the !!
            // throws if no listener is attached.
            R.id.btn_home, R.id.layout_close -> mListener!!.onFragmentUpdate(210, null)
        }
    }

    // Method to hide the amount rows
    private fun hideAmount() {
        total_amount_layout.visibility = View.GONE
        fee_layout.visibility = View.GONE
        secondRow.visibility = View.GONE
    }

    private fun showAmount() {
        total_amount_layout.visibility = View.VISIBLE
        fee_layout.visibility = View.VISIBLE
        secondRow.visibility = View.VISIBLE
    }

    /**
     * Fills the bitmap first with the view's background, or white when there is none, then draws
     * the view over it. Passing the scroll child's size lets content beyond the screen appear.
     */
    private fun getBitmapFromView(view: View, height: Int, width: Int): Bitmap {
        //Get Bitmap
        val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        //Bind canvas
        val canvas = Canvas(returnedBitmap)
        //Get current view drawable
        val bgDrawable = view.background
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * When permission still has to be asked, this bitmap is dropped and a request is made only
     * while permissionCounter is below MAX_COUNTER. The grant callbacks redraw the view and call
     * store again. Otherwise the PNG goes to the app's external files Screenshot folder under a
     * fixed name, so each share overwrites the previous receipt.
     */
    fun store(bm: Bitmap, fileName: String) {
        if (PermissionHelper.with(activity)
                        .shouldAskPermission(PERMISSIONS_STORAGE)) {
            if (permissionCounter < MAX_COUNTER) PermissionHelper.with(activity)
                    .requestPermission(PERMISSIONS_STORAGE, this)
        } else {
            val dir = File(requireContext().getExternalFilesDir("/Screenshot")!!.absolutePath)
            if (!dir.exists()) dir.mkdir()
            val file = File(dir, fileName)
            // Any failure while writing or sharing shows a toast and puts back what the receipt
            // capture changed.
            try {
                FileOutputStream(file).use { fOut ->
                    bm.compress(Bitmap.CompressFormat.PNG, 85, fOut)
                    fOut.flush()
                    fOut.close()
                }
                // The file is shared only after the stream has been flushed and closed by the
                // block above.
                shareImage(file)
            } catch (ignored: java.lang.Exception) {
                ToastUtil.toastShort(context, getString(R.string.request_unsuccessful))
                onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
            }
        }
    }

    private fun shareImage(file: File) {
        // The authority must match a FileProvider declared under the package name plus
        // ".provider". It yields a content URI the receiving app can read through the granted
        // stream.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", file)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        try {
            val intent2 = Intent.createChooser(intent, "Share Screenshot")
            // The chooser result comes back to onActivityResult through this fragment.
            activityLauncher.launch(intent2, this)
        } catch (e: ActivityNotFoundException) {
            // On this path onActivityResult is never called, so the receipt layout stays in place.
            Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The result code is ignored, so a share, a cancellation or the failure path in store all
     * restore the screen the same way. With isAmountVisible true, the details are shown and then
     * the click collapses them, which resets the flag and label before initValues refills
     * everything.
     */
    override fun onActivityResult(result: ActivityResult) {
        totalAmountLabel.text = resources.getString(R.string.total_amount_in_tran_status)
        if (isAmountVisible) amount_layout.visibility = View.VISIBLE
        mMoreDetails.visibility = View.VISIBLE
        mMoreDetails.performClick()
        initValues()
    }

    /**
     * Only the REQUEST_STORAGE_SHARE mode repeats the capture; other modes just reach the base
     * handler.
     */
    override fun permissionGranted(genericMode: Int) {
        super.permissionGranted(genericMode)
        if (genericMode == REQUEST_STORAGE_SHARE) {
            store(getBitmapFromView(nestedView, nestedView.getChildAt(0).height, nestedView.getChildAt(0).width), "receipt.png")
        }
    }

    /**
     * Code 10 swaps the primary button for the home button. Code 100 treats request as an
     * OliveRequest and data as a Result, and shows the result text only when
     * processFailureConditions returns false.
     */
    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {
        when (fragmentId) {
            10 -> {
                btn_home.visibility = View.VISIBLE
                btnPrimary.visibility = View.GONE
            }
            100 -> {
                // A null request throws here with this message, instead of failing at the cast.
                val oliveRequest = Objects.requireNonNull(request, "null cannot be cast to non-null type com.calbedor.oliveipn.transport.OliveRequest") as OliveRequest
                val result = data as Result<*>?
                if (processFailureConditions(oliveRequest, result)) return
                DialogUtil.showToast(activity,
                        result?.result)
            }
        }
    }

    /**
     * Looks the scroll view up again through requireView, then captures and stores the receipt the
     * same way permissionGranted does.
     */
    override fun onPermissionGranted() {
        store(getBitmapFromView(requireView().findViewById(R.id.nested_view), requireView().findViewById<NestedScrollView>(R.id.nested_view).getChildAt(0).height, requireView().findViewById<NestedScrollView>(R.id.nested_view).getChildAt(0).width), "receipt.png")
    }

    /**
     * The list-selection callbacks are required by the interface but do nothing here.
     */
    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {}

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {}

    override fun onListItemSelected(itemId: Int, data: Any?) {}

    companion object {
        /**
         * Takes no arguments, because the fragment reads its transaction from IPNCache when its
         * view is created.
         */
        @JvmStatic
        fun newInstance(): DonationStatusFragment {
            return DonationStatusFragment()
        }
    }
}
