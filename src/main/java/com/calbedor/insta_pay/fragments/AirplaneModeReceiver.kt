/*
 * Reacts to a broadcast by offering the fragment an SMS resend option.
 */
package com.calbedor.insta_pay.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.calbedor.insta_pay.R

class AirplaneModeReceiver(private val fragment: MobileBindingFragment): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing "state" extra counts as false, so it also triggers the retry option.
        if (!intent.getBooleanExtra("state", false)) {
            // Airplane Mode is off
            fragment.showRetryOption(R.string.resend_sms)
        }
    }
}
