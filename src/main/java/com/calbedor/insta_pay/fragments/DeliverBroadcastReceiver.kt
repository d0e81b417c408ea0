/*
 * Handles the SMS delivery report for the fragment, recording success or failure in its status and
 * ending any pending timer early.
 */
package com.calbedor.insta_pay.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.calbedor.insta_pay.helper.DialogUtil

class DeliverBroadcastReceiver(private val fragment: MobileBindingFragment): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Result codes other than OK and CANCELED leave the status and timer untouched.
        when(resultCode) {
            Activity.RESULT_OK ->{
                DialogUtil.stopProgressDisplay()
                fragment.smsSentStatus = fragment.STATE_SMS_DELEVERED
                if (fragment.timer != null) {
                    // cancel stops the countdown, then onFinish runs its end handling at once;
                    // clearing the field keeps the null check from repeating this.
                    fragment.timer!!.cancel()
                    fragment.timer!!.onFinish()
                    fragment.timer = null
                }
            }
            Activity.RESULT_CANCELED -> {
                fragment.smsSentStatus = fragment.STATE_SMS_DELEVERED_FAILED
                if (fragment.timer != null){
                    fragment.timer!!.cancel()
                    fragment.timer!!.onFinish()
                    fragment.timer = null
                }
            }
        }
    }

}
