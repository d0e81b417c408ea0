/*
 * Static helpers the Java side can call: a check for an installed package, a WhatsApp chat intent
 * and a direct phone call, each started from the caller's activity or context.
 */
package com.calbedor.insta_pay.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Contacting customer care: a phone call or a WhatsApp chat. */
object HelperUtil {
    /** What the contact actions need before they run. */
    @JvmField
    val PERMISSIONS = arrayOf(Manifest.permission.CALL_PHONE)

    @JvmStatic
    fun isAppInstalled(activity: Activity, packageName: String): Boolean = try {
        activity.packageManager.getPackageInfo(packageName, 0)
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that maps to false.
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun sendWhatsappMessage(activity: Activity, number: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$number"))
        // setPackage limits the intent to the WhatsApp app, so callers can check isAppInstalled
        // first.
        intent.setPackage("com.whatsapp")
        activity.startActivity(intent)
    }

    @JvmStatic
    fun makeCall(context: Context, number: String?) {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
        // NEW_TASK lets the call start from a context that is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
