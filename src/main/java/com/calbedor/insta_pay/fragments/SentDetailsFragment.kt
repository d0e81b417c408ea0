/*
 * Shows the details of a pending send or collect request. newInstance stores the chosen
 * TranHistory in a companion static. onCreateView binds the layout's views, styles them from the
 * sub-mode of the cached TransactionData, mirrors alignment for Arabic, and then calls initViews,
 * which fills amounts, reference, date, note and both parties' addresses and icons from that
 * stored history. Each read of the receiver_ipa property first runs a reflective runtime check
 * whose result is cached for 1992 ms. A mismatch in that check is reported through BaseActivity
 * before the view is returned.
 */
package com.calbedor.insta_pay.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.BaseActivity
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.transport.model.BankFeesInqRequest
import com.calbedor.oliveipn.transport.model.InitiatePayCred
import com.calbedor.oliveipn.transport.model.TranHistory
import com.calbedor.oliveipn.transport.model.TransactionData

import o.RemoteActionCompatParcelizer
import o.isConnected
import o.sendCustomAction

class SentDetailsFragment:BaseFragment() {
    companion object{
        /**
         * Byte tables read only by decodeNotify and decodeStub. Both are filled once by the
         * companion init block before any decode call can use them.
         */
        private lateinit var notifyBytes:ByteArray
        private lateinit var stubBytes:ByteArray
        init {
            notifyBytes = byteArrayOf(15,-92,18,-53,-20,3,-21,-4,-1,-2,47,-58,-22,-7,59,-26,-41,-24,4,-20,6,-18,-12,30,-27,-17,6,-3,-10,-25,-4,-7,6,-16,-13,44,-54,-7,-3,-4,-1,-5,-26,4,-13,-6)
            stubBytes = byteArrayOf(117,125,-70,105,7,1,-7,-4,13,-9,-3,51,-23,-16,13,39,-42,13,1,11,-19,23,53,-60,13,-11,9,59,-35,-36,8,1,17,-6)
        }
        const val sideChannelCode:Int = 224
        const val cancelCode:Int = 66
        /**
         * There is one copy for every instance of this fragment. Each newInstance call overwrites
         * it, and initViews reads it, so reading it before any newInstance call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var trnHistory:TranHistory
        @JvmStatic
        fun newInstance(tranHistory: TranHistory)
                : SentDetailsFragment {
            // The returned fragment gets no arguments bundle, and the history reaches it only
            // through the shared static above.
            val fragment = SentDetailsFragment()
            trnHistory = tranHistory
            return fragment
        }

        // Decodes a string stored in stubBytes
        private fun decodeStub(b: Byte, b1: Byte, i: Int): String {
            // The output length is 16 - 3*i, and reading starts after index 18 - 15*b1. For
            // example, i = 2 gives a 10-byte string. Each byte after the first is the previous
            // byte minus data[index] plus 2, read as ISO-8859-1.
            var value = 106 - b
            val length = 16 - i * 3
            var index = 18 - b1 * 15
            val data = stubBytes
            val out = ByteArray(length)
            val last = length - 1
            var pos = 0
            while (true) {
                // The index advances before it is read, so with b1 = 1 the first delta comes from
                // data[4], not data[3].
                index++
                out[pos] = value.toByte()
                if (pos == last) return String(out, Charsets.ISO_8859_1)
                pos++
                value = value - data[index] + 2
            }
        }

        // Decodes a string stored in notifyBytes
        private fun decodeNotify(b: Byte, b1: Byte, s: Int): String {
            // The first byte is b1*2 + 97. The length is s*8 + 18, so s = 1 gives 26 bytes. Each
            // following byte is the previous byte minus data[index] minus 7, and the index starts
            // after 28 - 25*b.
            var value = b1 * 2 + 97
            val data = notifyBytes
            val length = (s shl 3) + 18
            var index = 28 - b * 25
            val out = ByteArray(length)
            // Starting at -1 lets the pre-increment place the first byte at position 0.
            var pos = -1
            val last = length - 1
            while (true) {
                pos++
                out[pos] = value.toByte()
                if (pos == last) return String(out, Charsets.ISO_8859_1)
                index++
                value = value - data[index] - 7
            }
        }

    }
    /**
     * These views are all bound in onCreateView, so touching one earlier throws the lateinit
     * exception.
     */
    lateinit var go_back:RelativeLayout
    lateinit var back_arrow:ImageView
    lateinit var title_text: OliveTextView
    lateinit var layout_confirm:RelativeLayout
    lateinit var block_layout: LinearLayout
    lateinit var button_layout: LinearLayout
    lateinit var money_type_icon: ImageView

    lateinit var status_image: ImageView

    lateinit var receiverImage: ImageView
    lateinit var receiver_name: OliveTextView

    lateinit var senderImage: ImageView
    lateinit var text_sender: OliveTextView
    lateinit var sender_name: OliveTextView
    lateinit var sender_ipa: OliveTextView
    lateinit var tv_fees: OliveTextView
    lateinit var tv_note: OliveTextView
    lateinit var reference_id: OliveTextView
    lateinit var tran_date: OliveTextView
    lateinit var layout_send: LinearLayout
    lateinit var transaction_type: OliveTextView
    lateinit var layout_collect: LinearLayout
    lateinit var transaction_total_amount: OliveTextView
    lateinit var tv_transfer_amount: OliveTextView
    lateinit var layout_decline: RelativeLayout

    lateinit var mBlockUser: OliveTextView
    lateinit var initiatePayCred: InitiatePayCred
    lateinit var bankFeesInqRequest: BankFeesInqRequest

    /**
     * Backing field for receiver_ipa. It stays null until the setter runs.
     */
    private var receiverIpaView: OliveTextView? = null
    /**
     * The setter only stores the view. Every read runs the check below first and then returns the
     * view, so the check repeats at each access in onCreateView and initViews.
     */
    var receiver_ipa: OliveTextView
        get() {
            // Runtime integrity check; the cached result is refreshed when older than 1992 ms
            val lastCheckTime = (RemoteActionCompatParcelizer.cancelAll(934, 42, 0.toChar()) as Class<*>)
                .getField("INotificationSideChannel\$Default").getLong(null)
            // A labelled block lets the null-context case leave the check with return@check and
            // still reach the return below.
            run check@{
                val checkResult: Any?
                if (lastCheckTime != -1L && lastCheckTime + 1992L >= SystemClock.elapsedRealtime()) {
                    checkResult = (RemoteActionCompatParcelizer.cancelAll(934, 42, 0.toChar()) as Class<*>)
                        .getField("INotificationSideChannel").get(null)
                } else {
                    val notify = notifyBytes
                    val classKey = (-notify[8]).toByte()
                    // Resolves a class and a static no-argument method by names from decodeNotify,
                    // then calls that method to obtain a Context.
                    val contextClass = Class.forName(decodeNotify(classKey, (classKey - 1).toByte(), (-notify[8]).toByte().toInt()))
                    val methodKey = (-notify[8]).toByte()
                    var context = contextClass.getMethod(decodeNotify((notify[8] + 1).toByte(), methodKey, (methodKey - 1).toByte().toInt()))
                        .invoke(null) as Context?
                    if (context != null) {
                        context = context.applicationContext
                    }
                    // Without a Context there is nothing to check against, so the block is left
                    // and the cached values stay unchanged.
                    if (context == null) {
                        return@check
                    }
                    val checkId: Int = try {
                        // A helper class and method named through decodeStub receive this fragment
                        // and return the int id that the check is run with.
                        val helperKey = (stubBytes[5] - 1).toByte()
                        val helperClass = Class.forName(decodeStub(helperKey, helperKey, helperKey.toInt()))
                        val helperMethodKey = stubBytes[5]
                        helperClass.getMethod(decodeStub(helperMethodKey, helperMethodKey, (helperMethodKey - 1).toByte().toInt()), Any::class.java)
                            .invoke(null, this) as Int
                    } catch (e: Throwable) {
                        // The reflective call wraps errors, so this rethrows the underlying cause
                        // when there is one.
                        throw e.cause ?: e
                    }
                    checkResult = try {
                        (RemoteActionCompatParcelizer.cancelAll(934, 42, 0.toChar()) as Class<*>)
                            .getMethod("INotificationSideChannel", Context::class.java, Int::class.javaPrimitiveType)
                            .invoke(null, context, checkId)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (RemoteActionCompatParcelizer.cancelAll(934, 42, 0.toChar()) as Class<*>)
                        .getField("INotificationSideChannel").set(null, checkResult)
                    (RemoteActionCompatParcelizer.cancelAll(934, 42, 0.toChar()) as Class<*>)
                        .getField("INotificationSideChannel\$Default").set(null, SystemClock.elapsedRealtime())
                }
                // Two int values are read from the result, and only a difference between them
                // leads to the reporting branch.
                val expectedValue: Int = try {
                    (RemoteActionCompatParcelizer.cancelAll(2548, 15, 64216.toChar()) as Class<*>)
                        .getMethod("cancelAll").invoke(checkResult) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val actualValue: Int = try {
                    (RemoteActionCompatParcelizer.cancelAll(2548, 15, 64216.toChar()) as Class<*>)
                        .getMethod("cancel").invoke(checkResult) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (actualValue != expectedValue) {
                    // Two more values from the result travel as details, together with both ints
                    // and the VIRTUAL_ENVIRONMENT tag, into isConnected. Its return value goes to
                    // BaseActivity.myCallback.
                    val details = ArrayList<Any?>()
                    details.add(try {
                        (RemoteActionCompatParcelizer.cancelAll(2548, 15, 64216.toChar()) as Class<*>)
                            .getMethod("INotificationSideChannel").invoke(checkResult)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    })
                    details.add(try {
                        (RemoteActionCompatParcelizer.cancelAll(2548, 15, 64216.toChar()) as Class<*>)
                            .getMethod("INotificationSideChannel\$Default").invoke(checkResult)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    })
                    BaseActivity.myCallback(isConnected(actualValue, expectedValue, sendCustomAction.VIRTUAL_ENVIRONMENT, details))
                    // For an n above 0, n*(n-1) is even, so the index below works out to -1. For
                    // example, n = 3 gives 3*2 % 2 - 1 = -1. The array lookup therefore throws
                    // before makeText runs.
                    val values = IntArray(actualValue)
                    val last = actualValue - 1
                    values[last] = 1
                    Toast.makeText(null, values[actualValue * last % 2 - 1], Toast.LENGTH_LONG).show()
                }
            }
            // Throws the same exception that a lateinit property would when the setter has never
            // run.
            return receiverIpaView ?: throw UninitializedPropertyAccessException("lateinit property receiver_ipa has not been initialized")
        }
        set(value) {
            receiverIpaView = value
        }

    override fun onResume() {
        // Only collect-pay mode sets a screen name. The title is always set to request details,
        // and both happen before super.onResume.
        if(transactionData.transactionMode == TransactionData.MODE_COLLECT_PAY)
            setScreenName(12,getString(R.string.request_to_pay))
        title_text.text = resources.getString(R.string.request_details)
        super.onResume()
    }

    /**
     * Read from the IPNCache singleton in onCreateView. onResume uses it too, so the view must be
     * created before the fragment resumes.
     */
    lateinit var transactionData: TransactionData
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_sent_request_details, container, false)
        transactionData = IPNCache.getInstance().transactionData
        title_text = v.findViewById(R.id.title_text)
        go_back = v.findViewById(R.id.go_back)
        back_arrow = v.findViewById(R.id.back_arrow)
        transaction_total_amount = v.findViewById(R.id.transaction_total_amount)

        layout_decline = v.findViewById(R.id.layout_decline)
        layout_confirm = v.findViewById(R.id.layout_confirm)
        receiverImage = v.findViewById(R.id.receiverImage)
        receiver_name = v.findViewById(R.id.receiver_name)
        // This goes through the setter, so no check runs here. Later reads of receiver_ipa do run
        // it.
        receiver_ipa = v.findViewById(R.id.receiver_ipa)

        senderImage = v.findViewById(R.id.senderImage)
        text_sender = v.findViewById(R.id.text_sender)
        sender_name = v.findViewById(R.id.sender_name)
        sender_ipa = v.findViewById(R.id.sender_ipa)
        tv_fees = v.findViewById(R.id.tv_fees)
        reference_id = v.findViewById(R.id.reference_id)
        tran_date = v.findViewById(R.id.tran_date)
        tv_note = v.findViewById(R.id.tv_note)
        status_image = v.findViewById(R.id.status_image)
        money_type_icon = v.findViewById(R.id.money_type_icon)
        transaction_type = v.findViewById(R.id.transaction_type)
        layout_send = v.findViewById(R.id.layout_send)
        button_layout = v.findViewById(R.id.button_layout)
        tv_transfer_amount= v.findViewById(R.id.tv_transfer_amount)

        title_text.setTextColor(Color.parseColor("#1a2440"))

        // The action buttons stay hidden on this screen whatever the mode.
        button_layout.visibility = View.GONE

        // set the Transaction status type
        if (transactionData.transactionSubMode== TransactionData.MODE_SENT_LIST){
            status_image.setImageResource(R.drawable.send_money_pending)
            money_type_icon.setImageResource(R.drawable.ic_send_circle)
            transaction_type.setText(R.string.send_money_status)
            transaction_type.setTextColor(Color.parseColor("#005bff"))

            layout_send.visibility = View.VISIBLE
        }else {
            status_image.setImageResource(R.drawable.collect_money_pending)
            money_type_icon.setImageResource(R.drawable.ic_collect_circle)
            transaction_type.setText(R.string.collect_money_status)
            transaction_type.setTextColor(Color.parseColor("#00cfb0"))

        }


        // In Arabic the back arrow is swapped for the forward arrow, party names and addresses
        // align right, and values align left.
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
            receiver_name.gravity = Gravity.RIGHT
            receiver_ipa.gravity = Gravity.RIGHT
            sender_name.gravity = Gravity.RIGHT
            sender_ipa.gravity = Gravity.RIGHT

            reference_id.gravity = Gravity.LEFT
            tv_transfer_amount.gravity = Gravity.LEFT
            tv_fees.gravity = Gravity.LEFT
            tran_date.gravity = Gravity.LEFT
        }


        // Back taps go to the activity's own back handling rather than a fragment transaction.
        go_back.setOnClickListener { requireActivity().onBackPressed()}

        // Called last, because it writes into views that must already be bound above.
        initViews()
        return v
    }

    /**
     * Fills the views from the shared trnHistory. The receiver name stays hidden, because only
     * addresses are shown for each party.
     */
    fun initViews() {
        receiver_name.visibility = View.GONE
        tv_note.text = trnHistory.remarks
        reference_id.text = trnHistory.custRef
        transaction_total_amount.text = Utils.formatCurrency(trnHistory.amount.orgValue) + " EGP"
        // The size is checked on the formatted text, including the " EGP" suffix. For example, a
        // 12-character result such as "1,234.00 EGP" switches to the text_12 dimension, given in
        // pixels.
        if (transaction_total_amount.length()>10)
            transaction_total_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_12))
        tv_transfer_amount.text = "${Utils.formatCurrency(trnHistory.amount.orgValue)} EGP"
        tran_date.text = trnHistory.txnDate
        sender_ipa.text = Utils.displayWithOutHandler(trnHistory.payerIpa)
        // The icon is chosen by the address suffix, and the first matching branch wins. Mobile and
        // wallet addresses share the mobile icon, accounts and cards get their own icons, and any
        // other suffix falls back to the generic icon.
        when {
            trnHistory.payerIpa.endsWith("@mobile.ipn") -> {
                senderImage.setImageResource(R.drawable.ic_mobile)
            }
            trnHistory.payerIpa.endsWith("@mobile.ipn") -> {
                senderImage.setImageResource(R.drawable.ic_mobile)
            }
            trnHistory.payerIpa.endsWith("@wallet.ipn") -> {
                senderImage.setImageResource(R.drawable.ic_mobile)
            }
            trnHistory.payerIpa.endsWith("@account.ipn") -> {
                senderImage.setImageResource(R.drawable.ic_account)
            }
            trnHistory.payerIpa.endsWith("@card.ipn") -> {
                senderImage.setImageResource(R.drawable.ic_meeza_orange)
            }
            else -> {
                senderImage.setImageResource(R.drawable.ic_ipn)
            }
        }
        sender_name.text = trnHistory.payerName

        // Reading receiver_ipa here runs the getter's check again before the text is set. The icon
        // mapping matches the sender's.
        receiver_ipa.text = Utils.displayWithOutHandler(trnHistory.payeeIpa)
        when {
            trnHistory.payeeIpa.endsWith("@mobile.ipn") ->{
                receiverImage.setImageResource(R.drawable.ic_mobile)
            }
            trnHistory.payeeIpa.endsWith("@mobile.ipn") ->{
                receiverImage.setImageResource(R.drawable.ic_mobile)
            }
            trnHistory.payeeIpa.endsWith("@wallet.ipn") ->{
                receiverImage.setImageResource(R.drawable.ic_mobile)
            }
            trnHistory.payeeIpa.endsWith("@account.ipn") ->{
                receiverImage.setImageResource(R.drawable.ic_account)
            }
            trnHistory.payeeIpa.endsWith("@card.ipn") ->{
                receiverImage.setImageResource(R.drawable.ic_meeza_orange)
            }
            else -> {
                receiverImage.setImageResource(R.drawable.ic_ipn)
            }
        }
    }
}
