package com.calbedor.insta_pay.fragments

import android.app.DatePickerDialog
import com.calbedor.insta_pay.database.ServiceUpdateListener

class RegistrationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    DatePickerDialog.OnDateSetListener {

    companion object {
        // Source number shared by all instances
        var sourceNo: Int = 1

        @JvmStatic
        fun newInstance(sourceId: Int): RegistrationFragment {
            val fragment = RegistrationFragment()
            // Overwrites the shared value, so every existing instance now reads this latest
            // sourceId.
            sourceNo = sourceId
            return fragment
        }
    }


}
