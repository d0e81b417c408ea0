package com.calbedor.insta_pay.fragments

import android.app.DatePickerDialog
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.oliveipn.transport.model.RegistrationReq
import java.util.Calendar
import java.util.Date

class RegistrationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    DatePickerDialog.OnDateSetListener {


    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name:OliveEditText
    lateinit var email:OliveEditText
    lateinit var dob:OliveEditText
    lateinit var spinner_governorate: OliveSpinner<String>
    lateinit var btn_goto_home:RelativeLayout
    lateinit var tnc: OliveTextView
    lateinit var checkTnC: CheckBox

    lateinit var male_logo: ImageView
    lateinit var female_logo: ImageView

    lateinit var title_name: OliveTextView
    lateinit var title_email: OliveTextView

    lateinit var male_text: OliveTextView
    lateinit var female_text: OliveTextView

    lateinit var back_arrow:ImageView

    lateinit var radio_male: LinearLayout
    lateinit var radio_female: LinearLayout

    /**
     * These start null, so any read before they are set must handle null.
     */
    private var startDate: Calendar? = null
    private var endDate:Calendar? = null
    private var currentDate:Calendar? = null

    private var fromDate:String? = null
    private var toDate:String? = null

    private var queryStartDate: Date? = null
    var randomPass = ""

    lateinit var registrationReq: RegistrationReq
    private var gender = "Male"

    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance of this fragment and is
         * not reset when a new instance is created.
         */
        var sourceNo = 0
    }
}
