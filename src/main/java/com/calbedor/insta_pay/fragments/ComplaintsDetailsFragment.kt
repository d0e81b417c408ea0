/*
 * Shows the full details of one complaint: amount, transfer type, status, payer and payee
 * addresses with an icon for each, reference, date, description, subject, category and a
 * horizontal list of attachments. The complaint is held in a companion field, so newInstance or a
 * direct assignment to complaints must happen before onCreateView. onCreateView inflates the
 * layout, binds every view, fills each one from that shared complaint and then attaches the
 * attachment adapter. Service responses arrive through the ServiceUpdateNotification callbacks
 * after onResume registers the fragment. The list item callbacks only advance the parity counters.
 */
package com.calbedor.insta_pay.fragments

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.adapter.AttachmentFromBaseData
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.Complaints
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.helper.Utils
import java.util.Locale
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result


/**
 * Acts as the service response listener and as the item listener handed to the attachment adapter.
 */
class ComplaintsDetailsFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
        OnFragmentListItemSelectListener{


    lateinit var senderIpa:OliveTextView
    lateinit var senderImage:ImageView
    lateinit var recipientImage:ImageView
    lateinit var transTypeImage:ImageView

    lateinit var money_type:OliveTextView
    lateinit var amount: OliveTextView
    lateinit var tv_status: OliveTextView
    lateinit var titleText: OliveTextView

    lateinit var senderAmount: OliveTextView
    lateinit var text_amount: OliveTextView
    lateinit var text_recipient_name: OliveTextView
    lateinit var text_date: OliveTextView
    lateinit var text_refernce: OliveTextView
    lateinit var text_refernce_complain: OliveTextView
    lateinit var complaint_category: OliveTextView
    lateinit var text_note: OliveTextView
    lateinit var attachments: ArrayList<Bitmap>
    lateinit var attachdata: ArrayList<String>
    lateinit var layoutClose:RelativeLayout
    lateinit var back_arrow:ImageView
    lateinit var go_back:RelativeLayout
    lateinit var mRecyclerView: RecyclerView
    /**
     * Stays null until showAttachments runs, and is replaced by a new adapter on each call.
     */
    private var mImageAdapter: AttachmentFromBaseData? = null
    /**
     * Re-inflated on every onCreateView, so it always refers to the latest view hierarchy.
     */
    private var rootView: View? = null

    companion object {
        private var notifyCounter = 0
        private var cancelAllCounter = 0

        // Complaint whose details this screen shows; set before the fragment is opened
        lateinit var complaints: Complaints

        // Parity counters: evenState stays even and oddState stays odd,
        // so the null-dereference branches are never taken.
        private var evenState = 0
        private var oddState = 1

        /**
         * These counters are touched only by newInstance, apart from the instance-side parity
         * pair.
         */
        private var companionOddState: Int = 1
        private var companionEvenState = 0

        @JvmStatic
        fun newInstance(txn: Complaints): ComplaintsDetailsFragment {
            // The complaint is stored in the shared companion field rather than on the new
            // instance, so a later newInstance call changes what any instance shows the next time
            // its view is created.
            val fragment = ComplaintsDetailsFragment()
            // Worked trace from the start values: companionOddState 1 gives i = 56 and
            // companionEvenState = 56, then i3 = 163, so companionOddState becomes 163. Because
            // 163 is odd, the null branch is skipped.
            val i = companionOddState + 55
            companionEvenState = i % 128
            val i2 = i % 2
            complaints = txn
            val i3 = companionEvenState + 107
            companionOddState = i3 % 128
            if (i3 % 2 == 0) {
                (null as Companion?)!!.hashCode()
            }
            return fragment
        }

        /**
         * ACTIVE is shown as pending. Statuses other than ACTIVE and CLOSED keep the layout's
         * default text and colours. The complaints list shows its rows' statuses the same way.
         */
        fun showStatus(tv_status: TextView, queryStatus: String?) {
            // TextUtils.isEmpty treats both null and "" as empty, so either one leaves the view
            // untouched.
            if (!TextUtils.isEmpty(queryStatus)) {
                // The match ignores case, so "active" and "Active" both show as pending.
                if (queryStatus.equals("ACTIVE", ignoreCase = true)) {
                    tv_status.text = tv_status.context.getString(R.string.pending_status)
                    tv_status.setTextColor(0xFFF2A22A.toInt())
                    // This tints the view's existing background drawable, so the status view needs
                    // a background in its layout.
                    tv_status.background.setTint(0xFFFFECC8.toInt())
                } else if (queryStatus.equals("CLOSED", ignoreCase = true)) {
                    tv_status.text = tv_status.context.getString(R.string.complaint_closed)
                    tv_status.setTextColor(0xFFEC2F5D.toInt())
                    tv_status.background.setTint(0xFFFCBCD4.toInt())
                }
            }
        }
    }

    // Registers this fragment for service update notifications.
    override fun onResume() {
        super.onResume()
        ServiceUpdateListener.getInstance().setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot set to false, and the fragment framework adds the
        // returned view to the container.
        rootView = inflater.inflate(R.layout.fragment_complaint_details, container, false)
        amount = rootView!!.findViewById(R.id.amount)
        layoutClose = rootView!!.findViewById(R.id.layout_close)
        money_type = rootView!!.findViewById(R.id.money_type)
        back_arrow = rootView!!.findViewById(R.id.back_arrow)
        tv_status = rootView!!.findViewById(R.id.tv_status)
        text_recipient_name = rootView!!.findViewById(R.id.text_recipient_name)
        senderIpa = rootView!!.findViewById(R.id.tv_sender_ipa)
        senderAmount = rootView!!.findViewById(R.id.sender_amount)
        text_amount = rootView!!.findViewById(R.id.text_amount)
        text_refernce = rootView!!.findViewById(R.id.text_refernce)
        text_date = rootView!!.findViewById(R.id.text_date)
        text_note = rootView!!.findViewById(R.id.text_note)
        titleText = rootView!!.findViewById(R.id.title_text)
        transTypeImage = rootView!!.findViewById(R.id.money_type_icon)
        recipientImage = rootView!!.findViewById(R.id.recipientImage)
        senderImage = rootView!!.findViewById(R.id.senderImage)
        text_refernce_complain = rootView!!.findViewById(R.id.text_refernce_complain)
        complaint_category = rootView!!.findViewById(R.id.complain_category)
        go_back = rootView!!.findViewById(R.id.go_back)
        mRecyclerView = rootView!!.findViewById(R.id.ss_recyclerview)

        // Attachments scroll sideways in a single row.
        mRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        titleText.setText(resources.getString(R.string.complaint_details))
        titleText.setTextColor(0xFF1A2440.toInt())
        // The back control and the close control both do the same thing: they pass a back press to
        // the hosting activity.
        go_back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        layoutClose.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The check uses the string form of the amount object, while the displayed text comes from
        // amount.orgValue passed through Utils.formatCurrency with " EGP" appended.
        if (!TextUtils.isEmpty(complaints.amount.toString())) {
            amount.text = Utils.formatCurrency(complaints.amount.orgValue.toString()) + " EGP"
        }
        // Any amount text of 8 or more characters gets a size from Utils.autoFitTextSize based on
        // its length, and shorter text keeps the layout size.
        if (amount.length() > 7) {
            amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, Utils.autoFitTextSize(amount.length()))
        }

        if (!TextUtils.isEmpty(complaints.category)) {
            // The category is compared with the localised collect-money label. Any other non-empty
            // category is shown as send money, and an empty category leaves the layout defaults.
            if (complaints.category.toString() == getString(R.string.collect_money)) {
                money_type.text = getString(R.string.collect_money)
                money_type.setTextColor(0xFF00CFB0.toInt())
                transTypeImage.setImageResource(R.drawable.ic_collect_circle)
            } else {
                money_type.text = getString(R.string.send_money)
                money_type.setTextColor(0xFF005BFF.toInt())
                transTypeImage.setImageResource(R.drawable.ic_send_circle)
            }
        }
        showStatus(tv_status, complaints.queryStatus)
        // Account addresses that start with the country code get it upper-cased
        if (complaints.payerIpa.endsWith("@account.ipn")
            && complaints.payerIpa.startsWith("eg", ignoreCase = true)
        ) {
            // The !! and substring(0, 2) need displayWithOutHandler to return a non-null string of
            // at least two characters. For example, a result of "eg1234" is shown as "EG1234".
            val oldName = Utils.displayWithOutHandler(complaints.payerIpa)
            val firstLetter = oldName!!.substring(0, 2)
            val firstLetterCapatal = firstLetter.uppercase(Locale.ROOT)
            val restName = oldName.substring(2)
            senderIpa.text = firstLetterCapatal + restName
        } else senderIpa.text = Utils.displayWithOutHandler(complaints.payerIpa)

        // The payee address gets the same two-character upper-casing rule as the payer.
        if (complaints.payeeIpa.endsWith("@account.ipn") && complaints.payeeIpa.startsWith(
                "eg",
                ignoreCase = true
            )
        ) {
            val oldName = Utils.displayWithOutHandler(complaints.payeeIpa)!!
            val firstLetter = oldName.substring(0, 2)
            val firstLetterCapatal = firstLetter.uppercase(Locale.ROOT)
            val restName = oldName.substring(2)
            text_recipient_name!!.text = firstLetterCapatal + restName
        } else text_recipient_name!!.text = Utils.displayWithOutHandler(complaints.payeeIpa)


        // The sender amount and the summary amount repeat the same formatted orgValue shown in the
        // header.
        if (!TextUtils.isEmpty(complaints.amount.orgValue.toString())) {
            senderAmount.text =
                Utils.formatCurrency(complaints.amount.orgValue.toString()) + " " + "EGP"
        }
        if (!TextUtils.isEmpty(complaints.amount.toString())) {
            text_amount.text =
                Utils.formatCurrency(complaints.amount.orgValue.toString()) + " " + "EGP"
        }
        // Each of these fields is set only when its value is non-empty, and otherwise keeps the
        // text from the layout.
        if (!TextUtils.isEmpty(complaints.queryRefNo)) {
            text_refernce!!.text = complaints.queryRefNo.toString()
        }
        if (!TextUtils.isEmpty(complaints.queryDate)) {
            text_date.text = complaints.queryDate.toString()
        }
        if (!TextUtils.isEmpty(complaints.description)) {
            text_note.text = complaints.description.toString()
        }
        if (!TextUtils.isEmpty(complaints.subject)) {
            text_refernce_complain.text = complaints.subject.toString()
        }
        if (!TextUtils.isEmpty(complaints.category)) {
            complaint_category.text = complaints.category.toString()
        }
        // Payer icon by suffix: mobile and wallet addresses show ic_mobile, account addresses
        // ic_account, card addresses ic_meeza_orange, and anything else ic_ipn.
        if (complaints.payerIpa.endsWith("@mobile.ipn")) {
            senderImage.setImageResource(R.drawable.ic_mobile)
        } else if (!complaints.payerIpa.endsWith("@wallet.ipn")) {
            if (complaints.payerIpa.endsWith("@account.ipn")) {
                senderImage.setImageResource(R.drawable.ic_account)
            } else if (complaints.payerIpa.endsWith("@card.ipn")) {
                senderImage.setImageResource(R.drawable.ic_meeza_orange)
            } else {
                senderImage.setImageResource(R.drawable.ic_ipn)
            }
        } else senderImage.setImageResource(R.drawable.ic_mobile)
        // The payee icon follows the same suffix mapping as the payer icon.
        if (complaints.payeeIpa.endsWith("@mobile.ipn")) {
            recipientImage.setImageResource(R.drawable.ic_mobile)
        } else if (complaints.payeeIpa.endsWith("@wallet.ipn")) {
            recipientImage.setImageResource(R.drawable.ic_mobile)
        } else if (!complaints.payeeIpa.endsWith("@account.ipn")) {
            if (complaints.payeeIpa.endsWith("@card.ipn")) recipientImage.setImageResource(
                R.drawable.ic_meeza_orange
            ) else recipientImage.setImageResource(R.drawable.ic_ipn)
        } else recipientImage.setImageResource(R.drawable.ic_account)
        // When isArabic is true, the back arrow points forward, names and addresses align right,
        // and values align left.
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
            text_recipient_name.gravity = Gravity.RIGHT
            senderIpa.gravity = Gravity.RIGHT
            senderAmount.gravity = Gravity.LEFT
            text_amount.gravity = Gravity.LEFT
            text_refernce.gravity = Gravity.LEFT
            text_date.gravity = Gravity.LEFT
            complaint_category.gravity = Gravity.LEFT
            text_refernce_complain.gravity = Gravity.LEFT
        }
        // Must run after the views above are bound, because the adapter goes into mRecyclerView.
        showAttachments()
        return rootView
    }

    /**
     * Shows the complaint's own attachments.
     */
    fun showAttachments(){
        // The adapter receives the activity, this fragment as its item listener and the
        // complaint's attachment list.
        mImageAdapter = AttachmentFromBaseData(requireActivity(), this, complaints.attachments)
        mRecyclerView.adapter = mImageAdapter

    }

    /**
     * Any successful response only closes the progress display, and a null request throws at the
     * !!.
     */
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        request!!.requestType
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        // A toast with the result text appears only when processFailureConditions returns false.
        // The progress display is closed in either case.
        if (!processFailureConditions(request!!, data)) {
            DialogUtil.showToast(activity, data?.result)
        }
        DialogUtil.stopProgressDisplay()
    }


    /**
     * Starting from evenState 0, i is 29, so oddState becomes 29.
     */
    override fun onListItemSelected(itemId: Int, data: Any?) {
        try {
            val i = evenState + 29
            oddState = i % 128
            val i2 = i % 2
        } catch (e: UnsupportedOperationException) {
            throw e
        }

    }

    /**
     * Because evenState is even, i is odd, for example 0 + 33 = 33, and the null branch is
     * skipped.
     */
    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
        val i = evenState + 33
        oddState = i % 128
        if (i % 2 == 0) {
            (null as ComplaintsDetailsFragment?)!!.hashCode()
        }
    }

    /**
     * This step keeps the pair's parity: an odd oddState plus 11 is even, so for example 29 gives
     * an evenState of 40.
     */
    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
        try {
            val i = oddState + 11
            evenState = i % 128
            val i2 = i % 2
        } catch (e: NumberFormatException) {
            throw e
        } catch (e: IllegalStateException) {
            throw e
        }

    }

    /**
     * The reqType and data are not read, and only oddState changes: from evenState 0 it becomes
     * 35.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        try {
            try {
                val i = evenState + 35
                oddState = i % 128
                val i2 = i % 2
            } catch (e: NumberFormatException) {
                throw e
            }

        } catch (e: NumberFormatException) {
            throw e
        } catch (e: IndexOutOfBoundsException) {
            throw e
        }

    }

}
