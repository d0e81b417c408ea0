/*
 * Forwards SIM state and network broadcasts to the held BaseActivity, calling its simChange or
 * refreshing its connected flag.
 */
package com.calbedor.insta_pay.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calbedor.oliveipn.OliveUtils

class MessageReceiver(var activity: BaseActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return

        when {
            action.equals("android.intent.action.SIM_STATE_CHANGED", ignoreCase = true) -> {
                // SIM events are ignored entirely while the activity's screenName is 1.
                if (activity.screenName == 1) return
                val extras = intent.extras
                // Without extras the empty string matches neither branch, so nothing is passed on.
                when (if (extras != null) extras.getString("ss")!! else "") {
                    "IMSI" -> {
                        activity.simChange(activity.simChange)
                    }
                    "ABSENT" -> {
                        activity.simChange(activity.simAbsent)
                    }
                }
            }
            // Either broadcast re-reads online status, overwriting connected rather than toggling
            // it.
            action == "android.net.conn.CONNECTIVITY_CHANGE" ||
                    action == "android.net.wifi.WIFI_STATE_CHANGED" -> {
                // check if online not offline
                activity.connected = OliveUtils.isOnline(context)
            }
        }
    }
}
