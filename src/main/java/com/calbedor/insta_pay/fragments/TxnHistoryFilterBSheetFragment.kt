/*
 * Lets the user pick filters for the transaction history and sends the filtered request.
 * newInstance passes in the request the history was last loaded with, and showRequest puts its
 * filters back into the fields. The type chips, period chips and date pickers then edit the
 * fields. apply() builds a fresh first-page request from the fields and keeps the uid and type of
 * the old request. The chosen transaction type lives in subTxnType and in the chips' selection.
 * The period chips only fill the two date fields and are not sent themselves.
 */
package com.calbedor.insta_pay.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RelativeLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.utils.Constants
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.TxnHistoryRequest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Filters for the transaction history (amount, name, reference, type, period). Apply sends the
 * filtered history request (31) for the history screen, which stays the response listener.
 */
class TxnHistoryFilterBSheetFragment : BaseDialogFragment() {

    /**
     * The history's current request, read for display and for its uid and transaction type.
     * apply() never changes it.
     */
    private var request: TxnHistoryRequest? = null
    /**
     * The type chosen with the type chips, or null when none is selected.
     */
    private var subTxnType: String? = null

    lateinit var edit_amount: OliveEditText
    lateinit var edit_name: OliveEditText
    lateinit var edit_reference: OliveEditText
    lateinit var edit_from_date: OliveEditText
    lateinit var edit_to_date: OliveEditText
    private lateinit var typeOptions: List<OliveTextView>
    private lateinit var periodOptions: List<OliveTextView>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_txn_history_filter, container, false)
        edit_amount = view.findViewById(R.id.edit_amount)
        edit_name = view.findViewById(R.id.edit_name)
        edit_reference = view.findViewById(R.id.edit_reference)
        edit_from_date = view.findViewById(R.id.edit_from_date)
        edit_to_date = view.findViewById(R.id.edit_to_date)
        typeOptions = listOf(
            view.findViewById(R.id.filter_send), view.findViewById(R.id.filter_collect),
            view.findViewById(R.id.filter_atm)
        )
        periodOptions = listOf(
            view.findViewById(R.id.period_week), view.findViewById(R.id.period_month),
            view.findViewById(R.id.period_quarter)
        )

        // Type chips toggle the transaction type, and period chips fill the two dates.
        for (option in typeOptions) option.setOnClickListener(FilterClickListener(this))
        for (option in periodOptions) option.setOnClickListener(FragmentClickListener(this))
        // One formatter, with the same pattern and locale the period chips use, parses the date
        // boxes for both pickers.
        val format = SimpleDateFormat(Constants.DATE_FORMAT_DD_MM_YYYY, Locale.ENGLISH)
        edit_from_date.setOnClickListener(DateFormatClickListener(this, format))
        edit_to_date.setOnClickListener(DateFormatClickListener(this, format))
        view.findViewById<OliveTextView>(R.id.tv_reset).setOnClickListener(FilterResetClickListener(this))
        // TxnHistoryFilterApplyClickListener calls the reset handler and
        // TxnHistoryFilterResetClickListener the apply handler, so each sits on the button its
        // handler belongs to.
        view.findViewById<OliveButton>(R.id.btn_reset).setOnClickListener(TxnHistoryFilterApplyClickListener(this))
        view.findViewById<OliveButton>(R.id.btn_apply).setOnClickListener(TxnHistoryFilterResetClickListener(this))
        view.findViewById<OliveTextView>(R.id.tv_cancel).setOnClickListener(TxnHistoryFilterCancelClickListener(this))
        view.findViewById<RelativeLayout>(R.id.layout_close).setOnClickListener(TxnHistoryFilterDismissClickListener(this))
        view.findViewById<ImageView>(R.id.image_close).setOnClickListener(DismissClickListener(this))

        showRequest()
        return view
    }

    /**
     * Shows the filters of the request the history was last loaded with.
     */
    private fun showRequest() {
        val req = request ?: return
        // A request without applied filters leaves the sheet empty. The period chips are never
        // selected again from a request.
        if (!req.isFiltersApplied) return
        edit_amount.setText(req.getAmount())
        edit_name.setText(req.getName())
        edit_reference.setText(req.getReferenceNo())
        edit_from_date.setText(req.getFromDate())
        edit_to_date.setText(req.getToDate())
        selectType(req.getSubTxnType())
    }

    private fun selectType(type: String?) {
        subTxnType = type
        // At most one type chip is selected. null, or any value other than the three constants,
        // clears all three.
        typeOptions[0].isSelected = type == Constants.DEBIT
        typeOptions[1].isSelected = type == Constants.CREDIT
        typeOptions[2].isSelected = type == Constants.WITHDRAWAL
    }

    /**
     * Clears the sheet only. Nothing is sent, and the history keeps its current request until
     * apply().
     */
    private fun reset() {
        edit_amount.setText("")
        edit_name.setText("")
        edit_reference.setText("")
        edit_from_date.setText("")
        edit_to_date.setText("")
        selectType(null)
        for (option in periodOptions) option.isSelected = false
    }

    private fun apply() {
        val from = edit_from_date.text.toString()
        val to = edit_to_date.text.toString()
        // A period needs both ends.
        if (TextUtils.isEmpty(from) != TextUtils.isEmpty(to)) {
            DialogUtil.showToast(activity, getString(R.string.select_both_dates))
            return
        }
        val req = TxnHistoryRequest()
        // A new filter starts again from the first page.
        req.setPageNo(1)
        request?.let {
            req.setUid(it.getUid())
            req.setTxnType(it.getTxnType())
        }
        // The history of one account keeps to that account.
        if (TextUtils.isEmpty(req.getUid()) && !TextUtils.isEmpty(IPNCache.getInstance().transactionData.selectedAcc)) {
            req.setUid(IPNCache.getInstance().transactionData.selectedAcc)
        }
        req.setAmount(edit_amount.text.toString().trim())
        req.setName(edit_name.text.toString().trim())
        req.setReferenceNo(edit_reference.text.toString().trim())
        req.setSubTxnType(subTxnType)
        req.setFromDate(from)
        req.setToDate(to)
        // Only the from date is checked, because the earlier check leaves both dates empty or both
        // set.
        req.setFiltersApplied(
            !TextUtils.isEmpty(req.getAmount()) || !TextUtils.isEmpty(req.getName()) ||
                    !TextUtils.isEmpty(req.getReferenceNo()) || !TextUtils.isEmpty(subTxnType) ||
                    !TextUtils.isEmpty(from)
        )
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(8, 31, req))
        // The sheet closes right after sending, without waiting for the response.
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(request: TxnHistoryRequest): TxnHistoryFilterBSheetFragment {
            val fragment = TxnHistoryFilterBSheetFragment()
            fragment.request = request
            return fragment
        }

        /**
         * A transaction type chip: tapping the selected one clears it.
         */
        @JvmStatic
        fun onFilterClicked(fragment: TxnHistoryFilterBSheetFragment, view: View) {
            val type = when (view.id) {
                R.id.filter_send -> Constants.DEBIT
                R.id.filter_collect -> Constants.CREDIT
                else -> Constants.WITHDRAWAL
            }
            // Example: with the send chip selected, tapping it clears the type. Tapping the
            // collect chip then selects credit alone.
            fragment.selectType(if (view.isSelected) null else type)
        }

        /**
         * A period chip fills the dates: the last 7, 30 or 90 days up to today.
         */
        @JvmStatic
        fun handleOptionClick(fragment: TxnHistoryFilterBSheetFragment, view: View) {
            // Any chip other than the week or month chip counts as 90 days.
            val days = when (view.id) {
                R.id.period_week -> 7
                R.id.period_month -> 30
                else -> 90
            }
            val format = SimpleDateFormat(Constants.DATE_FORMAT_DD_MM_YYYY, Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            fragment.edit_to_date.setText(format.format(calendar.time))
            // For the week chip, the to date is today and the from date is seven days earlier.
            // Calendar.add carries the change across month and year ends.
            calendar.add(Calendar.DAY_OF_MONTH, -days)
            fragment.edit_from_date.setText(format.format(calendar.time))
            // Only the tapped period chip stays selected.
            for (option in fragment.periodOptions) option.isSelected = option === view
        }

        /**
         * A date box opens a date picker on the date it shows (today when empty).
         */
        @JvmStatic
        fun onFilterOptionClicked(fragment: TxnHistoryFilterBSheetFragment, format: DateFormat, view: View) {
            val text = view as OliveEditText
            val calendar = Calendar.getInstance()
            if (!TextUtils.isEmpty(text.text)) {
                try {
                    // Text that does not parse leaves the picker on today.
                    calendar.time = format.parse(text.text.toString())!!
                } catch (e: java.text.ParseException) {
                }
            }
            val dialog = DatePickerDialog(
                fragment.requireActivity(), EditTextDateSetListener(text),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Dates after the present moment cannot be picked.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }

        @JvmStatic
        fun onEditTextDateSet(text: OliveEditText, view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            // The picker's month starts at 0, hence month + 1. Day 5 of month 0 writes "05-01-"
            // followed by the four-digit year.
            text.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", dayOfMonth, month + 1, year))
        }

        @JvmStatic
        fun onResetClicked(fragment: TxnHistoryFilterBSheetFragment, view: View) {
            fragment.reset()
        }

        @JvmStatic
        fun onApplyClicked(fragment: TxnHistoryFilterBSheetFragment, view: View) {
            fragment.apply()
        }

        /**
         * Cancel and both close controls leave without sending anything.
         */
        @JvmStatic
        fun onCancelClicked(fragment: TxnHistoryFilterBSheetFragment, view: View) {
            fragment.dismiss()
        }

        @JvmStatic
        fun onDismissClicked(fragment: TxnHistoryFilterBSheetFragment, view: View) {
            fragment.dismiss()
        }
    }
}
