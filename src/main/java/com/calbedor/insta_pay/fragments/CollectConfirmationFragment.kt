/*
 * Shows a confirmation screen for a money collect request built from the transaction data in the
 * shared cache, then sends it and handles the reply. onCreateView binds the views and fills in the
 * payer, expiry and amounts. It chooses a split layout when the split request's first entry has a
 * payer address, and a single-payee layout otherwise. The confirm button repeats that test to pass
 * either the split request or a new CollectRequest to ServiceUpdateListener. onResume registers
 * this fragment with that listener, so the response callbacks here write status, message and
 * reference back into transactionData, store it in the cache and notify mListener. In the split
 * layout the payer list starts with one entry; the show-more and collapse controls grow or shrink
 * it through updateAdapter.
 */
package com.calbedor.insta_pay.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.RecipientConfirmationListAdapter
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Account
import com.calbedor.oliveipn.transport.model.Amount
import com.calbedor.oliveipn.transport.model.BankFeesInqRequest
import com.calbedor.oliveipn.transport.model.CollectRequest
import com.calbedor.oliveipn.transport.model.SplitData
import com.calbedor.oliveipn.transport.model.SplitResponse
import com.calbedor.oliveipn.transport.model.TransactionData

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.abs

class CollectConfirmationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    OnFragmentListItemSelectListener {
    /**
     * Shows the payer address from transactionData, formatted by Utils.displayWithOutHandler;
     * receiver_name holds the payer name beside it.
     */
    lateinit var receiver: OliveTextView


    lateinit var receiver_name: OliveTextView
    lateinit var more_details_layout: LinearLayout
    lateinit var more_details: OliveTextView
    /**
     * validityDate and validityTime receive the two halves of the reformatted expiry string built
     * in onCreateView.
     */
    lateinit var validityDate: OliveTextView
    lateinit var validityTime: OliveTextView
    lateinit var expand_details: LinearLayout

    lateinit var amount: OliveTextView
    lateinit var total_amount: OliveTextView
    lateinit var transfer_amount: OliveTextView
    lateinit var split_layout: LinearLayout
    lateinit var from_layout: LinearLayout
    lateinit var item_sender_image: ImageView
    lateinit var item_recipient_image: ImageView
    lateinit var sender_name: OliveTextView
    lateinit var sender_ipa: OliveTextView
    lateinit var remarks: OliveTextView
    lateinit var title_text: OliveTextView
    lateinit var payer_list: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Read from the cache at the start of onCreateView and used by every later step, including the
     * click listeners and the response callbacks, which write their results back into it.
     */
    lateinit var transactionData: TransactionData
    lateinit var back: RelativeLayout
    lateinit var image_arrow: ImageView
    lateinit var back_arrow: ImageView

    lateinit var bankFeesInqRequest: BankFeesInqRequest
    lateinit var recipientListAdapter: RecipientConfirmationListAdapter

    /**
     * Backing list for the payer RecyclerView. It holds either the first split entry alone or
     * every split entry, depending on which toggle was tapped last.
     */
    val recipientList: ArrayList<SplitData> = ArrayList<SplitData>()
    /**
     * showMore and collapse are the two toggles for the payer list. updateAdapter keeps at most
     * one of them visible once the list has more than one entry.
     */
    lateinit var showMore:ConstraintLayout
    lateinit var collapse:ConstraintLayout
    lateinit var tvShowMore:OliveTextView

    /**
     * Registers this fragment with the ServiceUpdateListener singleton on every resume. That
     * registration is how onSuccessResponse and onFailureResponse get called for the requests sent
     * from the confirm button.
     */
    override fun onResume() {
        setScreenName(15, getString(R.string.request_money_title))
        super.onResume()
        ServiceUpdateListener.getInstance().setListener(this@CollectConfirmationFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_collect_money_confirmation, container, false)

        // Must run before anything else here, because every following line and every listener
        // reads transactionData.
        transactionData = IPNCache.getInstance().transactionData
        // Clears any progress display that is still showing when this screen is built.
        DialogUtil.stopProgressDisplay()
        receiver = view.findViewById(R.id.receiver)
        receiver_name = view.findViewById(R.id.receiver_name)
        showMore = view.findViewById(R.id.layout_show_more)
        collapse = view.findViewById(R.id.layout_collapse)
        tvShowMore = view.findViewById(R.id.show_more)

        split_layout = view.findViewById(R.id.split_layout)
        from_layout = view.findViewById(R.id.from_layout)
        item_sender_image = view.findViewById(R.id.item_sender_image)
        item_recipient_image = view.findViewById(R.id.item_recipient_image)

        payer_list = view.findViewById(R.id.payer_list)
        sender_ipa = view.findViewById(R.id.sender_ipa)
        sender_name = view.findViewById(R.id.sender_name)
        remarks = view.findViewById(R.id.remarks)
        total_amount = view.findViewById(R.id.total_amount)
        title_text = view.findViewById(R.id.title_text)
        title_text.setText(getString(R.string.Collect_Money))
        title_text.setTextColor(Color.parseColor("#FFFFFF"))

        transfer_amount = view.findViewById(R.id.transfer_amount)
        more_details_layout = view.findViewById(R.id.more_details_layout)
        more_details = view.findViewById(R.id.more_details)

        validityDate = view.findViewById(R.id.validityDate)
        validityTime = view.findViewById(R.id.validityTime)
        expand_details = view.findViewById(R.id.expand_details1)
        back = view.findViewById(R.id.back)
        back_arrow = view.findViewById(R.id.back_arrow)
        image_arrow = view.findViewById(R.id.image_arrow)


        // The payer block is filled the same way in both layouts; only the amount and payee
        // sections below depend on the split test.
        receiver.text = Utils.displayWithOutHandler(transactionData.payerIPA)
        receiver_name.text = transactionData.payerName
        // Looks up the cached account for the payer address so its bankId can select a bank image.
        val bankId: Account =
            IPNCache.getInstance().findAccount(transactionData.payerIPA)
        // If no image is cached for that bankId, the image view keeps whatever the layout sets.
        if (IPNCache.getInstance().getImageFromBankId(bankId.bankId) != null) {
            item_recipient_image.setImageBitmap(IPNCache.getInstance().getImageFromBankId(bankId.bankId))
        }

       // Expands the payer list to every split entry. The list is cleared first so entries are not
       // added twice.
       showMore.setOnClickListener{
            recipientList.clear()
            recipientList.addAll(transactionData.splitRequest.splitData)
            updateAdapter()
        }

        // Collapses the payer list back to the first split entry only.
        collapse.setOnClickListener{
            recipientList.clear()
            recipientList.add(transactionData.splitRequest.splitData.get(0))
            updateAdapter()
        }



        remarks.text = transactionData.remarks

        // The expiry is parsed as "dd-MM-yyyy hh:mm aa" and re-formatted as "dd MMM yyyy hh:mm
        // aa". With Locale.ENGLISH the short month is three letters, so characters 0 to 10 hold
        // the day, month and year, index 11 is the space, and 12 to 19 hold "hh:mm aa". The
        // substrings below depend on those fixed widths.
        val sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.ENGLISH)
        val sdf2: DateFormat = SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH)
        val date = sdf.parse(transactionData.expDate)
        val newDate: String = sdf2.format(date)
        val date1 = newDate.substring(0, 11)
        val time = newDate.substring(12, 20)
        validityDate.text = date1
        validityTime.text = time.trim()

        // The split layout is chosen only when a split request exists and its first entry has a
        // non-empty payer address. The confirm button uses the same test, so the request sent
        // matches the layout shown.
        if (transactionData.splitRequest != null && !TextUtils.isEmpty(
                transactionData.splitRequest.splitData.get(
                    0
                ).payerIpa
            )
        ) {

            // This branch always reads entry 0; entry 1 counts as zero when there is only one
            // payer.
            var amount1:Double = transactionData.splitRequest.splitData.get(0).amount.orgValue.toDouble()
            var amount2:Double = if (transactionData.splitRequest.splitData.size > 1) transactionData.splitRequest.splitData.get(1).amount.orgValue.toDouble() else 0.0
            var amount3:Double =0.0
            var amount4:Double = 0.0
            var amount5:Double = 0.0
            var amount6:Double = 0.0
            var amount7:Double = 0.0
            var amount8:Double =0.0

            // With a single payer, both list toggles are hidden, and updateAdapter leaves them
            // that way because it only changes them when there is more than one entry.
            if(transactionData.splitRequest.splitData.size==1){
                showMore.visibility=View.GONE;
                collapse.visibility=View.GONE;
            }else if(transactionData.splitRequest.splitData.size>1){
                tvShowMore.visibility=View.VISIBLE


                 // The label is built from the "and" string, the count of extra payers and the
                 // "more_others" string. For example, four entries give a count of 3 from
                 // setListSize.
                 tvShowMore.text = (getString(R.string.and)+" " + setListSize(transactionData.splitRequest.splitData)+" "+getString(R.string.more_others))

            }

            // Two payers (and any count without a case below) total the first two amounts
            var totalAmount:Double=amount1 + amount2

            // For 3 to 8 entries, each case re-reads entries from index 2 onward and adds them to
            // the first two. For example, three entries of 100, 50 and 25 give a totalAmount of
            // 175.0.
            when (transactionData.splitRequest.splitData.size) {
                3 -> {
                    amount3 = transactionData.splitRequest.splitData.get(2).amount.orgValue.toDouble()
                    totalAmount = amount1+ amount2 + amount3

                }
                4 -> {
                    amount3 = transactionData.splitRequest.splitData.get(2).amount.orgValue.toDouble()
                    amount4 = transactionData.splitRequest.splitData.get(3).amount.orgValue.toDouble()
                    totalAmount = amount1+ amount2 + amount3 + amount4

                }
                5 -> {
                    amount3 = transactionData.splitRequest.splitData.get(2).amount.orgValue.toDouble()
                    amount4 = transactionData.splitRequest.splitData.get(3).amount.orgValue.toDouble()
                    amount5 = transactionData.splitRequest.splitData.get(4).amount.orgValue.toDouble()
                    totalAmount = amount1+ amount2 + amount3 + amount4 + amount5


                }
                6 -> {
                    amount3 = transactionData.splitRequest.splitData.get(2).amount.orgValue.toDouble()
                    amount4 = transactionData.splitRequest.splitData.get(3).amount.orgValue.toDouble()
                    amount5 = transactionData.splitRequest.splitData.get(4).amount.orgValue.toDouble()
                    amount6 = transactionData.splitRequest.splitData.get(5).amount.orgValue.toDouble()
                    totalAmount = amount1+ amount2 + amount3 + amount4 + amount5 + amount6


                }
                7 -> {
                    amount3 = transactionData.splitRequest.splitData.get(2).amount.orgValue.toDouble()
                    amount4 = transactionData.splitRequest.splitData.get(3).amount.orgValue.toDouble()
                    amount5 = transactionData.splitRequest.splitData.get(4).amount.orgValue.toDouble()
                    amount6 = transactionData.splitRequest.splitData.get(5).amount.orgValue.toDouble()
                    amount7 = transactionData.splitRequest.splitData.get(6).amount.orgValue.toDouble()
                    totalAmount = amount1+ amount2 + amount3 + amount4 + amount5 + amount6 + amount7
                }
                8 -> {
                    amount3 = transactionData.splitRequest.splitData.get(2).amount.orgValue.toDouble()
                    amount4 = transactionData.splitRequest.splitData.get(3).amount.orgValue.toDouble()
                    amount5 = transactionData.splitRequest.splitData.get(4).amount.orgValue.toDouble()
                    amount6 = transactionData.splitRequest.splitData.get(5).amount.orgValue.toDouble()
                    amount7 = transactionData.splitRequest.splitData.get(6).amount.orgValue.toDouble()
                    amount8 = transactionData.splitRequest.splitData.get(7).amount.orgValue.toDouble()

                    totalAmount = amount1+ amount2 + amount3 + amount4 + amount5 + amount6 + amount7 + amount8
                }
            }


            // The split layout replaces the single-payee "from" section.
            split_layout.setVisibility(View.VISIBLE)
            from_layout.setVisibility(View.GONE)
            // Overwrites transactionData.amount with the formatted split total, so later screens
            // that read the cached transactionData see the sum rather than any earlier single
            // amount.
            transactionData.amount = Utils.getformattedAmount(totalAmount.toString())
            // The total is passed through Html.fromHtml here, while the single-payee branch sets
            // plain text. totalAmount.toString() gives strings such as "175.0" to formatCurrency.
            total_amount.text = Html.fromHtml(
                Utils.formatCurrency(totalAmount.toString())+ " EGP"
            )
            transfer_amount.text = Html.fromHtml(
                Utils.formatCurrency(totalAmount.toString())+ " EGP"
            )
            payer_list.setVisibility(View.VISIBLE)
            layoutManager = LinearLayoutManager(activity)
            payer_list.layoutManager = layoutManager
            // The list starts with only the first entry. With more than one entry, updateAdapter
            // then shows showMore, because itemCount 1 is less than the entry count.
            recipientList.add(transactionData.splitRequest.splitData.get(0))
            updateAdapter()



        } else {


            // In the single-payee layout, the payee address goes into the sender slot. Its icon is
            // chosen by the first matching domain suffix, checked in this order, and ic_ipn is
            // used when no suffix matches.
            sender_ipa.text = Utils.displayWithOutHandler(transactionData.payeeIPA)
            if (transactionData.payeeIPA.endsWith("@mobile.ipn")) {
                item_sender_image.setImageResource(R.drawable.ic_mobile)
            } else if (transactionData.payeeIPA.endsWith("@mobile.ipn")) {
                item_sender_image.setImageResource(R.drawable.ic_mobile)
            } else if (transactionData.payeeIPA.endsWith("@wallet.ipn")) {
                item_sender_image.setImageResource(R.drawable.ic_mobile)
            } else if (transactionData.payeeIPA.endsWith("@account.ipn")) {
                item_sender_image.setImageResource(R.drawable.ic_account)
            } else if (transactionData.payeeIPA.endsWith("@card.ipn")) {
                item_sender_image.setImageResource(R.drawable.ic_meeza_orange)
            } else {
                item_sender_image.setImageResource(R.drawable.ic_ipn)
            }
            // The payee name is shown only when it is non-empty; otherwise sender_name keeps the
            // visibility set by the layout.
            if (!TextUtils.isEmpty(transactionData.payeeName)) {
                sender_name.visibility = View.VISIBLE
                sender_name.text = transactionData.payeeName
            }
            total_amount.text = Utils.formatCurrency(
                transactionData.amount
            )+ " EGP"
            // length() counts the whole displayed string, including the " EGP" suffix. Any
            // formatted amount longer than six characters therefore switches the text to the
            // text_12 dimension.
            if (total_amount.length() > 10) {
                total_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_12))
            }
            transfer_amount.text = Utils.formatCurrency(
                transactionData.amount
            )+ " EGP"
        }
        // Toggles the extra details section. The label text and the end arrow drawable change
        // together with the visibility, so the label always describes the next tap.
        more_details_layout.setOnClickListener {
            if (expand_details.getVisibility() == View.VISIBLE) {
                expand_details.setVisibility(View.GONE)
                more_details.text = resources.getString(R.string.more_details)
                more_details.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
            } else {
                expand_details.setVisibility(View.VISIBLE)
                more_details.text = resources.getString(R.string.hide_details)
                more_details.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_up,
                    0
                )
            }
        }
        // These two views are declared at the bottom of the class and must be assigned here,
        // before their click listeners are set.
        btn_proceed = view.findViewById(R.id.btn_confirm)
        go_back = view.findViewById(R.id.go_back)

        // Both back controls call the activity's back handling; neither sends a request or changes
        // transactionData.
        go_back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The progress display is shown before either request is passed on. Both response
        // callbacks stop it again, except when onSuccessResponse gets a request type it does not
        // handle.
        btn_proceed.setOnClickListener {
            if (transactionData.splitRequest != null && !TextUtils.isEmpty(
                    transactionData.splitRequest.splitData.get(
                        0
                    ).payerIpa
                )
            ) {
                // The split request stored in transactionData is sent as is, so the entries shown
                // in the list are the ones submitted.
                DialogUtil.displayProgress(activity)
                // Request type 42 sends the split collect request
                ServiceUpdateListener.getInstance(activity).passData(
                    OliveRequest(
                        15,
                        42,
                        transactionData.splitRequest
                    )
                )
            } else {
                // The payee address and name shown in the single layout become this request's
                // payerIpa and payerName. The expiry comes from expTime, not from the expDate
                // shown on screen.
                val myCollectRequest = CollectRequest()
                myCollectRequest.account = transactionData.account
                myCollectRequest.payerIpa = transactionData.payeeIPA
                myCollectRequest.payerName = transactionData.payeeName
                myCollectRequest.expDate = transactionData.expTime
                // Remarks are copied only when non-empty; otherwise the request keeps the default
                // value from CollectRequest.
                if (!TextUtils.isEmpty(transactionData.remarks)) {
                    myCollectRequest.remarks = transactionData.remarks
                }

                // The amount is sent as the stored transactionData.amount string, paired with
                // TransportConstants.CURRENCY.
                val amount = Amount()
                amount.orgValue = transactionData.amount
                amount.orgCurr = TransportConstants.CURRENCY
                myCollectRequest.amount = amount
                DialogUtil.displayProgress(activity)
                // Request type 34 sends the single collect request
                ServiceUpdateListener.getInstance(activity).passData(
                    OliveRequest(
                        15,
                        34,
                        myCollectRequest
                    )
                )
            }
        }

        // For Arabic, the arrows are swapped and the address and name views are right-aligned.
        // Otherwise those views are left-aligned, and the arrows keep their layout images.
        if (isArabic) {
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
            image_arrow.setImageResource(R.drawable.ic_arrow_right)
            receiver.setGravity(Gravity.RIGHT)
            sender_ipa.setGravity(Gravity.RIGHT)
            receiver_name.setGravity(Gravity.RIGHT)
            sender_name.setGravity(Gravity.RIGHT)
        } else {
            receiver.setGravity(Gravity.LEFT)
            sender_ipa.setGravity(Gravity.LEFT)
            receiver_name.setGravity(Gravity.LEFT)
            sender_name.setGravity(Gravity.LEFT)
        }
        return view
    }
    /**
     * Builds a new adapter over recipientList on every call rather than updating the old one. It
     * then sets the toggles from the list length: with three entries, one shown item leaves
     * showMore visible, and three shown items switch to collapse.
     */
    private fun updateAdapter() {
        recipientListAdapter =
            RecipientConfirmationListAdapter(requireActivity(),
                this@CollectConfirmationFragment,
                recipientList,
                false
            )
        payer_list.setAdapter(recipientListAdapter)
        recipientListAdapter.notifyDataSetChanged()
        if(transactionData.splitRequest.splitData.size>1) {
            if (recipientListAdapter.itemCount == transactionData.splitRequest.splitData.size) {
                showMore.visibility = View.GONE;
                collapse.visibility = View.VISIBLE
            } else {
                showMore.visibility = View.VISIBLE;
                collapse.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the number of entries beyond the first. For example, five entries give 4; abs turns
     * the -1 from an empty list into 1.
     */
    private fun setListSize(recipientList: ArrayList<SplitData>): Int {
        return abs(recipientList.size-1)
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {

    }

    /**
     * Request type 34 records a single collect as status 0, with statusMsg from result and
     * referenceID from data.data.toString(). Type 42 also copies each payer's status and rrn into
     * the split entries. Both store transactionData back in the cache and call mListener with 13.
     * request and data are dereferenced with !!, so a null for either throws.
     */
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {

        when (request!!.requestType) {
            34 -> {
                DialogUtil.stopProgressDisplay()
                transactionData.transactionMode = TransactionData.MODE_COLLECT_REQUEST
                transactionData.transactionStatus = 0
                transactionData.statusMsg = data!!.result
                transactionData.referenceID = data.data.toString()
                IPNCache.getInstance().transactionData = transactionData
                mListener?.onFragmentInteraction(13, null)
            }
            42 -> {
                DialogUtil.stopProgressDisplay()
                transactionData.transactionStatus = 0
                transactionData.statusMsg = data!!.result
                transactionData.transactionMode = TransactionData.MODE_COLLECT_REQUEST

                // The reply payload for the split request is cast directly to SplitResponse.
                val response =
                    data.data as SplitResponse
                // Status and rrn are copied by index, so splitStatus must be in the same order as
                // splitData. Only counts 2 to 8 are copied; any other count leaves every splitData
                // entry unchanged.
                when (response.splitStatus.size) {
                    2 -> {
                        transactionData.splitRequest.splitData[0].status =
                            response.splitStatus[0].status
                        transactionData.splitRequest.splitData[1].status =
                            response.splitStatus[1].status
                        transactionData.splitRequest.splitData[0].refNo =
                            response.splitStatus[0].rrn
                        transactionData.splitRequest.splitData[1].refNo =
                            response.splitStatus[1].rrn
                    }
                    3 -> {
                        transactionData.splitRequest.splitData[0].status =
                            response.splitStatus[0].status
                        transactionData.splitRequest.splitData[1].status =
                            response.splitStatus[1].status
                        transactionData.splitRequest.splitData[2].status =
                            response.splitStatus[2].status
                        transactionData.splitRequest.splitData[0].refNo =
                            response.splitStatus[0].rrn
                        transactionData.splitRequest.splitData[1].refNo =
                            response.splitStatus[1].rrn
                        transactionData.splitRequest.splitData[2].refNo =
                            response.splitStatus[2].rrn
                    }
                    4 -> {
                        transactionData.splitRequest.splitData[0].status =
                            response.splitStatus[0].status
                        transactionData.splitRequest.splitData[1].status =
                            response.splitStatus[1].status
                        transactionData.splitRequest.splitData[2].status =
                            response.splitStatus[2].status
                        transactionData.splitRequest.splitData[3].status =
                            response.splitStatus[3].status
                        transactionData.splitRequest.splitData[0].refNo =
                            response.splitStatus[0].rrn
                        transactionData.splitRequest.splitData[1].refNo =
                            response.splitStatus[1].rrn
                        transactionData.splitRequest.splitData[2].refNo =
                            response.splitStatus[2].rrn
                        transactionData.splitRequest.splitData[3].refNo =
                            response.splitStatus[3].rrn
                    }
                    5 -> {
                        transactionData.splitRequest.splitData[0].status =
                            response.splitStatus[0].status
                        transactionData.splitRequest.splitData[1].status =
                            response.splitStatus[1].status
                        transactionData.splitRequest.splitData[2].status =
                            response.splitStatus[2].status
                        transactionData.splitRequest.splitData[3].status =
                            response.splitStatus[3].status
                        transactionData.splitRequest.splitData[4].status =
                            response.splitStatus[4].status
                        transactionData.splitRequest.splitData[0].refNo =
                            response.splitStatus[0].rrn
                        transactionData.splitRequest.splitData[1].refNo =
                            response.splitStatus[1].rrn
                        transactionData.splitRequest.splitData[2].refNo =
                            response.splitStatus[2].rrn
                        transactionData.splitRequest.splitData[3].refNo =
                            response.splitStatus[3].rrn
                        transactionData.splitRequest.splitData[4].refNo =
                            response.splitStatus[4].rrn
                    }
                    6 -> {
                        transactionData.splitRequest.splitData[0].status =
                            response.splitStatus[0].status
                        transactionData.splitRequest.splitData[1].status =
                            response.splitStatus[1].status
                        transactionData.splitRequest.splitData[2].status =
                            response.splitStatus[2].status
                        transactionData.splitRequest.splitData[3].status =
                            response.splitStatus[3].status
                        transactionData.splitRequest.splitData[4].status =
                            response.splitStatus[4].status
                        transactionData.splitRequest.splitData[5].status =
                            response.splitStatus[5].status
                        transactionData.splitRequest.splitData[0].refNo =
                            response.splitStatus[0].rrn
                        transactionData.splitRequest.splitData[1].refNo =
                            response.splitStatus[1].rrn
                        transactionData.splitRequest.splitData[2].refNo =
                            response.splitStatus[2].rrn
                        transactionData.splitRequest.splitData[3].refNo =
                            response.splitStatus[3].rrn
                        transactionData.splitRequest.splitData[4].refNo =
                            response.splitStatus[4].rrn
                        transactionData.splitRequest.splitData[5].refNo =
                            response.splitStatus[5].rrn
                    }
                    // Seven or eight statuses are copied in a loop by index, which has the same
                    // effect as the explicit cases above.
                    7, 8 -> {
                        for (i in 0 until response.splitStatus.size) {
                            transactionData.splitRequest.splitData[i].status =
                                response.splitStatus[i].status
                            transactionData.splitRequest.splitData[i].refNo =
                                response.splitStatus[i].rrn
                        }
                    }
                    else -> {}
                }
                // The overall reference is the first status entry's rrn, taken whether or not the
                // counts above matched.
                transactionData.referenceID = response.splitStatus[0].rrn
                IPNCache.getInstance().transactionData = transactionData
                mListener?.onFragmentInteraction(13, null)
            }
            else -> {}
        }
    }



    /**
     * Stops the progress display first. processFailureConditions can claim the failure by
     * returning true, in which case nothing else happens here.
     */
    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        if (processFailureConditions(request, data)) {
            return
        }

               when (request.requestType) {
                // A failed single collect is still recorded with status 1 and handed on through
                // mListener like a success. The referenceID is data.data as a string, or "NA" when
                // the reply has no data.
                34 -> {
                   if (data!!.data != null) {
                       transactionData.transactionMode = TransactionData.MODE_COLLECT_REQUEST
                       transactionData.transactionStatus = 1
                       transactionData.statusMsg = data.result
                       transactionData.referenceID = data.data.toString()
                       IPNCache.getInstance().transactionData = transactionData
                       mListener?.onFragmentInteraction(13, null)
                   } else {
                       transactionData.transactionMode = TransactionData.MODE_COLLECT_REQUEST
                       transactionData.transactionStatus = 1
                       transactionData.statusMsg = data.result
                       transactionData.referenceID = "NA"
                       IPNCache.getInstance().transactionData = transactionData
                       mListener?.onFragmentInteraction(13, null)
                   }
               }
               // A failed split request only shows a toast with the result message, and only when
               // the reply carries data. transactionData is not changed and the screen stays open.
               42 -> {
                     if (data!!.data != null) {
                         DialogUtil.showToast(activity, data.result)
                     }
               }
        }
    }

    /**
     * These list callbacks satisfy OnFragmentListItemSelectListener, which this fragment passes to
     * the adapter; selecting or long-pressing a payer does nothing here.
     */
    override fun onListItemSelected(listItemPosition: Int, data: Any?) {

    }

    override fun onListItemSelected(requestId: Int, listItemPosition: Int, data: Any?) {

    }

    override fun onListItemLongClicked(requestId: Int, data: Any?, view: View?) {

    }


    companion object {
        /**
         * Creates a new instance of this fragment.
         */
        @JvmStatic
        fun newInstance(): CollectConfirmationFragment {
            return CollectConfirmationFragment()

        }
    }

    /**
     * Assigned in onCreateView from the go_back and btn_confirm views; they must be set before
     * their click listeners are attached there.
     */
    lateinit var go_back: RelativeLayout
    lateinit var btn_proceed: RelativeLayout
}
