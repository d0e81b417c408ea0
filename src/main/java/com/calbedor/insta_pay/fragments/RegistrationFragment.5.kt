package com.calbedor.insta_pay.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.NewRegistrationCache
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveSpinner
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.utils.LocaleManager
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.model.RegistrationReq
import java.util.Calendar
import java.util.Date

class RegistrationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    DatePickerDialog.OnDateSetListener {
    private var fromDate: String? = null
    private  var queryStartDate: Date? = null
    var toDate: String? = null
    private lateinit var startDate: Calendar
    private lateinit var endDate: Calendar
    lateinit var title_name: OliveTextView
    lateinit var title_email: OliveTextView
    lateinit var spinner_governorate: OliveSpinner<String>
    lateinit var btn_goto_home: RelativeLayout
    lateinit var name: OliveEditText
    lateinit var dob: OliveEditText
    lateinit var email: OliveEditText
    lateinit var back_arrow: ImageView
    lateinit var checkTnC: CheckBox
    lateinit var radio_male: LinearLayout
    lateinit var radio_female: LinearLayout
    lateinit var male_logo: ImageView
    lateinit var female_logo: ImageView
    lateinit var male_text: OliveTextView
    lateinit var female_text: OliveTextView
    lateinit var tnc: OliveTextView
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

        // Gender stays null until one of the two options is tapped. Each handler marks its own
        // option selected and the other unselected, so only one ever looks chosen.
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
        // The first governorate in the array is the initial selection.
        initSpinner(governrateList[0])

        val currentCal = Calendar.getInstance()
        val oldCal = Calendar.getInstance()
        // Opens a 30-day window ending now. Its start and end feed the date picker.
        oldCal.add(Calendar.DAY_OF_MONTH, -30)
        startDate = oldCal

        queryStartDate = oldCal.time
        endDate = currentCal

        fromDate = Utils.getStringFromDate(oldCal.time, "dd-MM-yyyy")
        // Normalises any slash separators to dashes so both bounds match "dd-MM-yyyy".
        fromDate = fromDate!!.replace("/", "-")

        toDate = Utils.getStringFromDate(currentCal.time, "dd-MM-yyyy")
        toDate = toDate!!.replace("/", "-")

        // Arabic reads right to left, so the back arrow is flipped to point right.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale")
            == "ar"
        )
            back_arrow.setImageResource(R.drawable.ic_arrow_right)

        back_arrow.setOnClickListener {
            val regFragment = (activity as LoginActivity).supportFragmentManager?.findFragmentByTag("reg_frag")
            // Pops only while the fragment tagged "reg_frag" is showing, so a tap never pops some
            // other screen off the stack.
            if (regFragment != null && regFragment.isVisible) {
                (activity as LoginActivity).supportFragmentManager.popBackStack()
            }
        }

        tnc.setOnClickListener {
            (activity as LoginActivity).gotoScreen(QuickPayFragment.newInstance("tnc"),
                "my_account_home", false)
        }

        dob.setOnClickListener {
            val datepicker = Utils.getDatePicker(
                activity as Context,
                startDate.time,
                null,
                endDate.time,
                null,
                null
            )
            val cal = Calendar.getInstance()
            // Caps the picker at the current moment so a future birth date cannot be chosen.
            datepicker.datePicker.maxDate = cal.timeInMillis
            datepicker.show()
        }

        btn_goto_home.setOnClickListener {

            if (!Utils.validValue(email.text.toString())) {
                (activity as? LoginActivity)?.showError(
                    resources.getString(R.string.Err_Empty_Field),
                    resources.getString(R.string.registration), false
                )

                return@setOnClickListener
            }

            if (!ValidationUtil.isEmailValid(email.text.toString())) {
                (activity as? LoginActivity)?.showError(
                    resources.getString(R.string.Err_Invalid_email),
                    resources.getString(R.string.registration), false
                )

                return@setOnClickListener
            }

            if (!Utils.validValue(name.text.toString())) {
                (activity as? LoginActivity)?.showError(
                    resources.getString(R.string.Err_Empty_Field),
                    resources.getString(R.string.registration), false
                )

                return@setOnClickListener
            }
            // Checks run in a fixed order: email empty, email format, name, gender, birth date
            // empty, then age. The first failure shows its message and stops. The gender branch
            // has no return, but the else-if chain still keeps the request from being sent.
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

                return@setOnClickListener
            } else if (!Utils.checkAge(dob.text.toString())) {
                (activity as? LoginActivity)?.showError(
                    resources.getString(R.string.Err_age_limit),
                    resources.getString(R.string.registration), false
                )

                return@setOnClickListener
            } else {
                // The date of birth goes out as the text shown in the field. Gender goes out as
                // the localized string set by the radio handler.
                val request = RegistrationReq(
                    name.text.toString(), dob.text.toString(), gender,
                    spinner_governorate.selectedItem, email.text.toString()
                )

                (activity as? LoginActivity)?.performRegistrationRequest(request)
            }
        }

        checkTnC.setOnCheckedChangeListener { _, _ -> }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Any stored locale other than "ar", including none at all, is written back as "en" and
        // applied. Prefs and the database then agree on every resume.
        if (DatabaseManager.getInstance().getStringForKey("Saved Locale") != "ar") {
            PrefManager.getInstance(activity).language = "en"
            DatabaseManager.getInstance().setValueForKey("Saved Locale", "en")
            LocaleManager.setLocale(activity)

        } else {
            PrefManager.getInstance(activity).language = "ar"
            DatabaseManager.getInstance().setValueForKey("Saved Locale", "ar")

            LocaleManager.setLocale(activity)
        }
        // Registers this fragment again on every resume to receive service updates.
        ServiceUpdateListener.getInstance(activity).setListener(this)
        // Refills the form from the cached request when returning to this screen, so entered
        // values survive navigation.
        if (NewRegistrationCache.getInstance().getRequest() != null)
            showDetails()
    }

    private fun showDetails() {

        name.setText(NewRegistrationCache.getInstance().getRequest()?.name)
        dob.setText(NewRegistrationCache.getInstance().getRequest()?.dob)
        email.setText(
            NewRegistrationCache.getInstance().
                getRequest()?.email
        )

        // The loop does not break, so if several entries match the cached location, the last one
        // ends up selected.
        for (i in 0 until spinner_governorate.adapter.count) {
            if (spinner_governorate.adapter.getItem(i)?.equals(
                    NewRegistrationCache.getInstance().getRequest()?.location
                )!!
            )
                spinner_governorate.setSelection(i)
        }

    }

    /**
     * Selects the first entry equal to the given value and leaves the adapter's default when
     * nothing matches. Any exception is only logged, which can leave the spinner without this
     * adapter.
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

    companion object {
        fun newInstance(tag: String): RegistrationFragment {
            val fragment = RegistrationFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(): RegistrationFragment? {
            return RegistrationFragment()
        }
    }

}
