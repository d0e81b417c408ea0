/*
 * Counts down 50 seconds in one-second ticks for a MobileBindingFragment and reads and writes that
 * fragment's smsSentStatus and timerStarted fields. On finish it either passes a request built
 * from the fragment's randomNum to the ServiceUpdateListener, or offers an SMS resend.
 */
package com.calbedor.insta_pay.fragments

import android.os.CountDownTimer

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.oliveipn.transport.OliveRequest

class MobileBindingTimer(private val fragment: MobileBindingFragment) :
        CountDownTimer(50000L, 1000) {

    override fun onFinish() {
        when {
            //sms delevered
            fragment.smsSentStatus == fragment.STATE_SMS_DELEVERED -> {
                val serviceUpdateListener =
                        ServiceUpdateListener
                                .getInstance(fragment.requireActivity())

                val request = OliveRequest(
                        1, 101, fragment.randomNum
                )

                serviceUpdateListener.passData(request)
            }

            //sms failed
            fragment.smsSentStatus == fragment.STATE_SMS_SENT_FAILED -> {
                fragment.showRetryOption(R.string.resend_sms_alert)
            }

            else -> {
                // Any status besides delivered or failed, including one never set, gets the same
                // resend prompt.
                fragment.showRetryOption(R.string.resend_sms_alert)
            }
        }

        fragment.timerStarted = false
    }

    override fun onTick(millisUntilFinished: Long) {
        // timerStarted is set on every tick, not just the first, and is cleared in onFinish
        // whichever branch runs.
        fragment.timerStarted = true
    }

}
