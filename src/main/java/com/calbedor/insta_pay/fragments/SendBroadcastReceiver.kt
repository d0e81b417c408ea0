/*
 * Handles the SMS send result: success only marks the message as sent, while the listed radio and
 * PDU errors also hide the progress display and end the fragment's timer early.
 */
package com.calbedor.insta_pay.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager

import com.calbedor.insta_pay.helper.DialogUtil

class SendBroadcastReceiver(private val fragment: MobileBindingFragment): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (resultCode) {
            // The timer and progress display keep running here, left for the delivery report to
            // end.
            Activity.RESULT_OK -> {
                fragment.smsSentStatus = fragment.STATE_SMS_SENT
            }
            // Other SmsManager error codes match no branch and change nothing.
            SmsManager.RESULT_ERROR_GENERIC_FAILURE,
            SmsManager.RESULT_ERROR_RADIO_OFF,
            SmsManager.RESULT_ERROR_NULL_PDU,
            SmsManager.RESULT_ERROR_NO_SERVICE -> {
                DialogUtil.stopProgressDisplay()
                fragment.smsSentStatus = fragment.STATE_SMS_SENT_FAILED
                if (fragment.timer != null) {
                    fragment.timer!!.cancel()
                    fragment.timer!!.onFinish()
                    fragment.timer = null
                }
            }
        }
    }
}
