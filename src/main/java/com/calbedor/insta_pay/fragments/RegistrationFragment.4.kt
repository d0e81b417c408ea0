package com.calbedor.insta_pay.fragments

import android.app.DatePickerDialog
import android.widget.ImageView
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener

class RegistrationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    DatePickerDialog.OnDateSetListener {

    /**
     * Reading any lateinit view before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var male_logo: ImageView
    lateinit var female_logo: ImageView
    lateinit var male_text: OliveTextView
    lateinit var female_text: OliveTextView
    //////////////////// DATE

    var fromDate: String? = ""
    var toDate = ""

    /////// RANDOM PASS
    var randomPass = ""

    /**
     * Companion fields are shared by every RegistrationFragment instance and are not reset when a
     * new fragment is created.
     */
    companion object {
        // Class-wide state counters
        private var cancelAll = 0
        private var notify = 1
    }
}
