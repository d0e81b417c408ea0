package com.calbedor.insta_pay.fragments

import android.app.DatePickerDialog
import android.view.View
import android.widget.CompoundButton
import com.calbedor.insta_pay.cache.NewRegistrationCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.oliveipn.transport.OliveRequest

class RegistrationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    DatePickerDialog.OnDateSetListener {

    companion object {
        /**
         * Held in the companion, so every instance of this fragment shares one value.
         */
        private var sourceNo = 0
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
        // The cache is filled before the listener call, so it already holds these details when the
        // next step is requested.
        NewRegistrationCache.getInstance().request = getDetails()
        // Throws if mListener is null.
        mListener!!.onFragmentInteraction(11, sourceNo)
    }

    private fun onDobClicked(view: View) {
        showDateDialog()
    }

    // Sends the registration request once the form is valid
    private fun onSubmitClicked(view: View) {
        // Unlike Next, this checks validate() first; when it fails, no progress is shown and
        // nothing is sent.
        if (validate()) {
            DialogUtil.displayProgress(activity)
            ServiceUpdateListener.getInstance(getmActivity())
                .passData(OliveRequest(2, 102, getDetails()))
        }
    }

    private fun onLicenceAgreedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        NewRegistrationCache.getInstance().setLicenceAgreed(isChecked)
    }
}
