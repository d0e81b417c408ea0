package com.calbedor.insta_pay.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.widget.DatePicker
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result

class RegistrationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification, DatePickerDialog.OnDateSetListener {

    lateinit var dob: OliveEditText

    /**
     * The month passed by DatePickerDialog is zero-based (0 to 11) and goes to formatDate
     * unchanged.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        dob.setText(Utils.formatDate(dayOfMonth, month, year))
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        val requestType = request?.requestType
        // Only the registration request (type 102) is handled here
        if (requestType?.toInt() != 102) return

        DialogUtil.stopProgressDisplay()
        // Null data, a null code or any code other than "00000" closes the progress but shows
        // nothing and stays here.
        if (data?.code?.equals("00000") == true) {
            mListener!!.onFragmentInteraction(10, 5)
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        val requestType = request?.requestType
        // Same filter as the success path; a null request also returns.
        if (requestType?.toInt() != 102) return

        DialogUtil.stopProgressDisplay()
        // Requires the fragment to be attached, or the cast throws.
        val activity = activity as Activity
        DialogUtil.showDialogWithOneButton(activity, getString(R.string.alert),
                getString(R.string.failed_registration), getString(R.string.retry)) {
            DialogUtil.dismissDialog()
            mListener!!.onFragmentInteraction(1, null)
        }
    }
}
