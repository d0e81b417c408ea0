package com.calbedor.insta_pay.fragments

import android.app.DatePickerDialog
import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.model.RegistrationReq
import java.util.Calendar

class RegistrationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification, DatePickerDialog.OnDateSetListener {
    private var sourceNo = 0
    lateinit var female_logo: ImageView
    lateinit var male_logo: ImageView
    lateinit var registrationReq: RegistrationReq
    private var randomPass = ""
    private var gender = ""
    /**
     * Each highlight function restyles both options, so only one gender appears selected at a
     * time.
     */
    private fun highlightFemale() {
        radio_male.setBackgroundResource(R.drawable.background_edit_text)
        radio_female.setBackgroundResource(R.drawable.transacation_type_border)
        getContext()?.let {
            val color = ContextCompat.getColor(it, R.color.orange)
            female_logo.setColorFilter(color)
        }
        getContext()?.let {
            val color = ContextCompat.getColor(it, R.color.greywhitess)
            male_logo.setColorFilter(color)
        }

        female_text.setTextColor(Color.parseColor("#f2672a"))
        male_text.setTextColor(Color.parseColor("#8c919f"))
        gender = "Female"
    }


    private fun highlightMale() {
        radio_male.setBackgroundResource(R.drawable.transacation_type_border)
        radio_female.setBackgroundResource(R.drawable.background_edit_text)
        getContext()?.let {
            val color = ContextCompat.getColor(it, R.color.orange)
            male_logo.setColorFilter(color)
        }

        getContext()?.let {
            val color = ContextCompat.getColor(it, R.color.greywhitess)
            female_logo.setColorFilter(color)
        }
        male_text.setTextColor(Color.parseColor("#f2672a"))
        female_text.setTextColor(Color.parseColor("#8c919f"))

        gender = "Male"
    }


    private fun getDetails(): RegistrationReq {
        val ebcAuthenticator: EbcAuthenticator? = activity?.let { EbcAuthenticator(it) }
        // A new passcode is made on every call, so calling getDetails again overwrites both
        // randomPass and the stored key.
        randomPass = OliveUtils.createPasscode(com.calbedor.oliveipn.database.DatabaseManager.getInstance().getStringForKey("mobile_number"))
        val loginKey = OliveUtils.getLoginHash(getmActivity(), randomPass)
        // Stores the same login hash that is sent as appPin, so the saved key matches what the
        // server registers. This throws if the fragment is detached and activity is null.
        ebcAuthenticator!!.updateKey("lkey", OliveUtils.getLoginHash(getmActivity(), randomPass), true)
        registrationReq = RegistrationReq()
        registrationReq.name = name.text.toString()
        registrationReq.refereeIpa = ""
        registrationReq.appPin = loginKey
        registrationReq.email = email.text.toString()
        // Stays empty unless highlightMale or highlightFemale ran first.
        registrationReq.gender = gender
        registrationReq.governorate = spinner_governorate.getValue().trim()
        // sourceNo 17 marks a migration; any other value, including the default 0, registers as
        // NEW.
        if (sourceNo == 17) {
            registrationReq.regType = "MIGRATE"
        } else {
            registrationReq.regType = "NEW"
        }
        registrationReq.dob = dob.text.toString()
        registrationReq.randomSMSText = TransportConstants.regRandom
        return registrationReq
    }

    /**
     * Function to show date picker
     */
    fun showDateDialog() {
        val datePickerDialog = DatePickerDialog(
            requireActivity(), 3, this,
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )


        // Blocks future dates. Within the first second after midnight this cap falls on the
        // previous day.
        datePickerDialog.datePicker.maxDate =
            System.currentTimeMillis() - 1000

        datePickerDialog.show()
    }
}
