/*
 * Registration form screen: setupUI loads saved countries into a popup list adapter and attaches a
 * change handler to each of seven text inputs and the terms checkbox, and every handler calls
 * handleValidation. handleValidation folds each field's validation flag, the checkbox state and a
 * PIN match into one boolean, picks one of two indicator entries and passes the result to isValid.
 * updateNotificationStatus receives service callbacks and moves to the UI thread to dismiss
 * progress and show the message. The nullable input fields and the lateinit views must be assigned
 * before setupUI runs, since it reads them with !! or directly.
 */
package com.calbedor.insta_pay.fragments

import android.app.DatePickerDialog
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapters.PopupDataAdapter
import com.calbedor.insta_pay.custom.OliveGradientButton
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.database.entity.CountryEntity
import com.calbedor.insta_pay.utils.Constants
import com.calbedor.oliveipn.transport.model.RegistrationReq
import java.util.Calendar
import java.util.GregorianCalendar

class RegistrationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
        DatePickerDialog.OnDateSetListener {
    var editFirstName: EditText? = null
    var editLastName: EditText? = null
    var editDob: EditText? = null
    var editPin: EditText? = null
    var editRePin: EditText? = null
    var editPrimaryEmail: EditText? = null
    var editPrimaryMobile: EditText? = null


    var proceedNextBtn: OliveGradientButton? = null
    lateinit var registrationReq: RegistrationReq
    lateinit var back_arrow: ImageView
    lateinit var checkTnC: CheckBox
    lateinit var title_name: OliveTextView
    lateinit var tnc: OliveTextView

    /**
     * Backs the popup adapter; it is cleared before refilling, so a repeated setupUI call does not
     * duplicate countries.
     */
    private val regCountryList = ArrayList<CountryEntity>()

    companion object {
        @JvmStatic
        fun getInstance() = RegistrationFragment()
    }

    override fun setupUI() {

        getAppDatabase().countryDao().countryList().let {
            // When the country table is empty, no adapter is built and the list stays empty.
            if (it.size > 0) {
                regCountryList.clear()
                regCountryList.addAll(it)
                popupDataAdapter = PopupDataAdapter(mActivity, this, regCountryList, "2").apply {

                    val layoutManager =
                            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false).apply {
                                initAdapter(rvPopUpData, this, this@apply)
                            }

                }

            }

        }

        // Every input re-evaluates the whole form when its validation state changes
        editFirstName!!.initValidator(editFirstName!!, validationCallback = { _, _ ->
            handleValidation()
        })
        editLastName!!.initValidator(editLastName!!, validationCallback = { _, _ ->
            handleValidation()
        })

        editPrimaryMobile!!.initValidator(editPrimaryMobile!!, validationCallback = { _, _ ->
            handleValidation()
        })

        editPrimaryEmail!!.initValidator(editPrimaryEmail!!, validationCallback = { _, _ ->
            handleValidation()
        })
        editDob!!.initValidator(editDob!!, true, validationCallback = { _, _ ->
            handleValidation()
        })
        editPin!!.initValidator(editPin!!, validationCallback = { _, _ ->
            handleValidation()
        })

        editRePin!!.initValidator(editRePin!!, validationCallback = { _, _ ->
            handleValidation()
        })
        // The checkbox takes part in the form check, so toggling it re-runs validation just as a
        // text change does.
        checkTnC.setOnCheckedChangeListener { buttonView, isChecked ->
            handleValidation()
        }

        // The checkbox label is built from an HTML string resource rather than set as plain text.
        checkTnC.text = tnc.getTextFromHtml(getString(R.string.tnc))

    }

    private fun handleValidation() {

        // Every part must hold: for example, PIN "1234" and re-PIN "1243" can each pass their own
        // validator, but the final text comparison makes the form invalid.
        var valid: Boolean = (editFirstName.validation &&
                editLastName.validation) &&
                (editPin.validation &&
                        editRePin.validation) &&
                (editPrimaryEmail.validation && editPrimaryMobile.validation) &&

                (editDob.validation) && checkTnC.isChecked &&
                editPin?.text?.toString() == editRePin?.text?.toString()

        // Index 0 of indicatorView marks an invalid form and index 1 a valid one.
        if (!valid) {
            this.indicatorValue = indicatorView[0]
        } else if (valid) {
            this.indicatorValue = indicatorView[1]
        }
        isValid(valid)

    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = GregorianCalendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // DatePicker months and Calendar.MONTH are both zero-based, so the month is passed on
        // unchanged.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

    }

    override fun updateNotificationStatus(state: Int, msg: String) {
        // The callback may arrive off the main thread, and dismissing the dialog and showing the
        // snackbar must happen on it.
        mActivity.runOnUiThread {
            dismissProgress()
            mActivity.showSnackBar(mainRegistrationLayout, msg)
            // The success constant is forwarded with isForwarded set after the service message is
            // shown.
            handleSnackBarMessage(isForwarded = true, notificationMessage = Constants.DATASET_SUCCESS)
        }
    }


    fun init() {

    }
}
