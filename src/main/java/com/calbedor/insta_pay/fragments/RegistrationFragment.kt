/*
 * A registration form screen: it collects name, email, birth date, gender, governorate and the
 * terms agreement, checks them, and sends one registration request through ServiceUpdateListener.
 * onCreateView binds the views and their handlers, and onResume applies the stored locale,
 * registers this fragment for service responses and refills the form from NewRegistrationCache. On
 * submit, validate runs first, then getDetails makes a passcode from the stored mobile number,
 * saves its login hash through EbcAuthenticator and builds the RegistrationReq sent as request
 * type 102. The response callbacks handle only type 102, stop the progress dialog and tell the
 * host through mListener.
 */
package com.calbedor.insta_pay.fragments

import android.app.DatePickerDialog
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calbedor.insta_pay.activity.LoginActivity
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.oliveipn.transport.model.RegistrationReq
import java.util.Calendar
import java.util.Date
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.NewRegistrationCache
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.utils.LocaleManager
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DatabaseManager
import android.widget.CompoundButton
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.oliveipn.transport.OliveRequest
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.transport.TransportConstants
import android.app.Activity
import android.widget.DatePicker
import com.calbedor.oliveipn.transport.api.Result


/**
 * Serves as the callback for service responses and for the date picker, so showDateDialog passes
 * this fragment itself as the date listener.
 */
class RegistrationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    DatePickerDialog.OnDateSetListener {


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
     * fromDate, toDate and queryStartDate are filled in onCreateView with a window from 30 days
     * ago to today.
     */
    private var currentDate:Calendar? = null

    private var fromDate:String? = null
    private var toDate:String? = null

    private var queryStartDate: Date? = null
    /**
     * Replaced on every getDetails call with a new passcode made from the stored mobile number.
     */
    var randomPass = ""

    /**
     * Rebuilt from scratch by each getDetails call, so it holds whatever the form contained at the
     * last call.
     */
    lateinit var registrationReq: RegistrationReq
    companion object {
        /**
         * Lives in the companion, so every instance shares one value; only newInstance(Int) sets
         * it, and the other factories keep whatever an earlier call left. 17 makes getDetails send
         * regType "MIGRATE", and the value is also passed to the host when the terms link or next
         * is used.
         */
        var sourceNo = 0

        // Class-wide state counters
        private var cancelAll = 0
        private var notify = 1

        /**
         * Attaches an empty arguments Bundle and leaves sourceNo unchanged.
         */
        fun newInstance(tag: String): RegistrationFragment {
            val fragment = RegistrationFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(): RegistrationFragment? {
            return RegistrationFragment()
        }

        @JvmStatic
        fun newInstance(sourceId: Int): RegistrationFragment {
            val fragment = RegistrationFragment()
            sourceNo = sourceId
            return fragment
        }
    }

    private lateinit var startDate: Calendar
    private lateinit var endDate: Calendar
    var gender: String? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_registration, container, false)
        btn_goto_home = view.findViewById(R.id.btn_goto_home)
        name = view.findViewById(R.id.name)
        dob = view.findViewById(R.id.dob)
        email = view.findViewById(R.id.email)
        back_arrow = view.findViewById(R.id.back_arrow)
        title_name = view.findViewById(R.id.title_name)
        title_email = view.findViewById(R.id.title_email)
        checkTnC = view.findViewById(R.id.launcher_tc)
        spinner_governorate = view.findViewById(R.id.spinner_governorate)
        radio_male = view.findViewById(R.id.radio_male)
        radio_female = view.findViewById(R.id.radio_female)
        tnc = view.findViewById(R.id.text_tcn)
        male_logo = view.findViewById((R.id.male_logo))
        female_logo = view.findViewById((R.id.female_logo))
        male_text = view.findViewById((R.id.male_text))
        female_text = view.findViewById((R.id.female_text))

        // Sets gender to the localized string resource, so its value follows the current locale.
        // The two handlers keep exactly one option drawn as selected.
        radio_male.setOnClickListener {
            gender = getString(R.string.male)
            male_logo.setImageResource(R.drawable.ic_selected)
            male_text.setTextColor(resources.getColor(R.color.dark_orange))
            female_logo.setImageResource(R.drawable.ic_unselected)
            female_text.setTextColor(resources.getColor(R.color.secondary_black))
        }

        radio_female.setOnClickListener {
            gender = getString(R.string.female)
            male_logo.setImageResource(R.drawable.ic_unselected)
            male_text.setTextColor(resources.getColor(R.color.secondary_black))
            female_logo.setImageResource(R.drawable.ic_selected)
            female_text.setTextColor(resources.getColor(R.color.dark_orange))
        }


        val governrateList = resources.getStringArray(R.array.governorate)
        // Selects the first governorate entry as the starting value.
        initSpinner(governrateList[0])

        val currentCal = Calendar.getInstance()
        val oldCal = Calendar.getInstance()
        // DAY_OF_MONTH arithmetic rolls into earlier months; for example, 10 March in a non-leap
        // year becomes 8 February.
        oldCal.add(Calendar.DAY_OF_MONTH, -30)
        startDate = oldCal

        queryStartDate = oldCal.time
        endDate = currentCal

        fromDate = Utils.getStringFromDate(oldCal.time, "dd-MM-yyyy")
        // Any slash in the formatted text becomes a dash, so the value uses dashes whatever the
        // helper returns.
        fromDate = fromDate!!.replace("/", "-")

        toDate = Utils.getStringFromDate(currentCal.time, "dd-MM-yyyy")
        toDate = toDate!!.replace("/", "-")

        // Arabic lays out right-to-left, so the back arrow image is swapped to point right.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale")
            == "ar"
        )
            back_arrow.setImageResource(R.drawable.ic_arrow_right)

        back_arrow.setOnClickListener {
            // Pops the back stack only when a fragment tagged "reg_frag" is present and visible.
            // The casts need the host activity to be a LoginActivity.
            val regFragment = (activity as LoginActivity).supportFragmentManager?.findFragmentByTag("reg_frag")
            if (regFragment != null && regFragment.isVisible) {
                (activity as LoginActivity).supportFragmentManager.popBackStack()
            }
        }

        tnc.setOnClickListener {
            // Hands the terms link to the host with code 99 and the shared sourceNo.
            mListener!!.onFragmentInteraction(99, sourceNo)
        }

        dob.setOnClickListener { showDateDialog() }

        btn_goto_home.setOnClickListener { onSubmitClicked(it) }

        // The tick is stored in NewRegistrationCache rather than in the fragment, and validate
        // reads it from there.
        checkTnC.setOnCheckedChangeListener { buttonView, isChecked -> onLicenceAgreedChanged(buttonView, isChecked) }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Any stored locale other than "ar", including none, is treated as English and written
        // back before the locale is applied.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") != "ar") {
            PrefManager.getInstance(activity).language = "en"
            DatabaseManager.getInstance().setValueForKey("Saved Locale", "en")
            LocaleManager.setLocale(activity)

        } else {
            PrefManager.getInstance(activity).language = "ar"
            DatabaseManager.getInstance().setValueForKey("Saved Locale", "ar")

            LocaleManager.setLocale(activity)
        }
        // Registering on every resume keeps this fragment as the receiver of service responses.
        ServiceUpdateListener.getInstance(activity).setListener(this)
        if (NewRegistrationCache.getInstance().getRequest() != null)
            showDetails()
    }

    /**
     * Copies name, birth date and email from the cached request and selects the spinner entry
     * equal to its governorate. The loop does not break, so with duplicate entries the last match
     * stays selected.
     */
    private fun showDetails() {

        name.setText(NewRegistrationCache.getInstance().getRequest()?.name)
        dob.setText(NewRegistrationCache.getInstance().getRequest()?.dob)
        email.setText(
            NewRegistrationCache.getInstance().
                getRequest()?.email
        )

        for (i in 0 until spinner_governorate.adapter.count) {
            if (spinner_governorate.adapter.getItem(i)?.equals(
                    NewRegistrationCache.getInstance().getRequest()?.governorate
                )!!
            )
                spinner_governorate.setSelection(i)
        }

    }

    /**
     * Builds the adapter from the governorate array and selects the first entry equal to
     * def_value. With no match the default selection stays. Any exception is printed and
     * swallowed, which can leave the spinner without an adapter.
     */
    private fun initSpinner(def_value: String?) {
        try {
            val governrateList = resources.getStringArray(R.array.governorate)
            val spinnerArrayAdapter =
                ArrayAdapter<String>(activity as Context, R.layout.spinner_item, governrateList)
            spinner_governorate.adapter = spinnerArrayAdapter
            for (i in governrateList.indices) {
                if (governrateList[i].equals(def_value)) {
                    spinner_governorate.setSelection(i)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Listeners wired to the registration form's views

    private fun onMaleClicked(view: View) {
        highlightMale()
    }

    private fun onFemaleClicked(view: View) {
        highlightFemale()
    }

    private fun onBackClicked(view: View) {
        requireActivity().supportFragmentManager.popBackStack()
    }

    // Keeps the entered details in the cache and moves on to the next step
    private fun onNextClicked(view: View) {
        // getDetails also makes a new passcode and updates the stored "lkey", so this step has
        // side effects beyond the cache. The host then gets code 11.
        NewRegistrationCache.getInstance().request = getDetails()
        mListener!!.onFragmentInteraction(11, sourceNo)
    }

    private fun onDobClicked(view: View) {
        showDateDialog()
    }

    /** The form's checks, in order; the first failure shows its message. */
    private fun validate(): Boolean {

        // Email is checked for a value before its format, so an empty field shows the empty-field
        // message and not the invalid-email one.
        if (!Utils.validValue(email.text.toString())) {
            (activity as? LoginActivity)?.showError(
                resources.getString(R.string.Err_Empty_Field),
                resources.getString(R.string.registration), false
            )

            return false
        }

        if (!Utils.isValidEmail(email.text.toString())) {
            (activity as? LoginActivity)?.showError(
                resources.getString(R.string.Err_Invalid_email),
                resources.getString(R.string.registration), false
            )

            return false
        }

        if (!Utils.validValue(name.text.toString())) {
            (activity as? LoginActivity)?.showError(
                resources.getString(R.string.Err_Empty_Field),
                resources.getString(R.string.registration), false
            )

            return false
        }
        // Checks run in a fixed order: email empty, email format, name, gender, birth date
        // empty, age, then the terms (ticked, or agreed on the terms screen). The first failure
        // shows its message and stops. The gender branch has no return, but the else-if chain
        // still keeps the request from being sent.
        if (gender == null) {
            (activity as? LoginActivity)?.showError(
                resources.getString(R.string.gender),
                resources.getString(R.string.registration), false
            )
        } else if (!Utils.validValue(dob.text.toString())) {
            (activity as? LoginActivity)?.showError(
                resources.getString(R.string.Err_Empty_Field),
                resources.getString(R.string.registration), false
            )

            return false
        } else if (!Utils.checkAge(dob.text.toString())) {
            (activity as? LoginActivity)?.showError(
                resources.getString(R.string.Err_age_limit),
                resources.getString(R.string.registration), false
            )

            return false
        } else if (NewRegistrationCache.getInstance().isLicenceAgreed != true) {
            (activity as? LoginActivity)?.showError(
                tnc.text.toString(),
                resources.getString(R.string.registration), false
            )

            return false
        } else {
            return true
        }
        return false
    }

    // Sends the registration request once the form is valid
    private fun onSubmitClicked(view: View) {
        // The progress dialog opened here is closed only by the type 102 response callbacks. The
        // 102 here must match the filter in those callbacks.
        if (validate()) {
            DialogUtil.displayProgress(activity)
            ServiceUpdateListener.getInstance(getmActivity())
                .passData(OliveRequest(2, 102, getDetails()))
        }
    }

    private fun onLicenceAgreedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        NewRegistrationCache.getInstance().setLicenceAgreed(isChecked)
    }

    /**
     * Sets gender to a fixed English word, unlike the click handlers, which use the localized
     * string.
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


    /**
     * Mirrors highlightFemale: it tints the male option as selected, greys the female one and sets
     * gender to the fixed English word.
     */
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
        // The order matters here: the passcode comes from the stored mobile number, then its login
        // hash is saved under "lkey" before the request that carries the same hash as appPin is
        // built. Every call produces a fresh passcode.
        val ebcAuthenticator: EbcAuthenticator? = activity?.let { EbcAuthenticator(it) }
        randomPass = OliveUtils.createPasscode(com.calbedor.oliveipn.database.DatabaseManager.getInstance().getStringForKey("mobile_number"))
        val loginKey = OliveUtils.getLoginHash(getmActivity(), randomPass)
        ebcAuthenticator!!.updateKey("lkey", OliveUtils.getLoginHash(getmActivity(), randomPass), true)
        registrationReq = RegistrationReq()
        registrationReq.name = name.text.toString()
        registrationReq.refereeIpa = ""
        registrationReq.appPin = loginKey
        registrationReq.email = email.text.toString()
        // Stays null unless highlightMale or highlightFemale ran first.
        registrationReq.gender = gender
        registrationReq.governorate = spinner_governorate.getValue().trim()
        // For example, newInstance(17) sends "MIGRATE", and newInstance(3) or any other value
        // sends "NEW".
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
        // Opens on today's date.
        val datePickerDialog = DatePickerDialog(
            requireActivity(), 3, this,
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )


        // The limit is set one second before now, so today and earlier days can be picked and
        // future days cannot.
        datePickerDialog.datePicker.maxDate =
            System.currentTimeMillis() - 1000

        datePickerDialog.show()
    }

    /**
     * DatePicker gives a zero-based month, which is passed to Utils.formatDate unchanged.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        dob.setText(Utils.formatDate(dayOfMonth, month, year))
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        val requestType = request?.requestType
        // Only the registration request (type 102) is handled here
        if (requestType?.toInt() != 102) return

        DialogUtil.stopProgressDisplay()
        // Only code "00000" moves on, through host code 10 with 5. Any other code just closes the
        // progress dialog and shows nothing.
        if (data?.code?.equals("00000") == true) {
            mListener!!.onFragmentInteraction(10, 5)
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        val requestType = request?.requestType
        if (requestType?.toInt() != 102) return

        DialogUtil.stopProgressDisplay()
        val activity = activity as Activity
        // The retry button closes the alert and sends the host code 1 with no extra value.
        DialogUtil.showDialogWithOneButton(activity, getString(R.string.alert),
                getString(R.string.failed_registration), getString(R.string.retry)) {
            DialogUtil.dismissDialog()
            mListener!!.onFragmentInteraction(1, null)
        }
    }

    /**
     * Library responses are ignored by this screen.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {
    }
}
