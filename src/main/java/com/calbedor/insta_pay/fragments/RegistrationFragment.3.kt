package com.calbedor.insta_pay.fragments

import android.app.DatePickerDialog
import android.widget.ImageView
import android.widget.LinearLayout
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener

/**
 * Acts as its own DatePickerDialog callback, so picked dates arrive through onDateSet.
 */
class RegistrationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    DatePickerDialog.OnDateSetListener {


    /**
     * Reading any of these lateinit views before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var male_logo: ImageView
    lateinit var title_email: OliveTextView


    lateinit var radio_male : LinearLayout
    lateinit var radio_female : LinearLayout

    lateinit var spinner_governorate: OliveSpinner<String>

}
