/*
 * Runs a health check while showing a language-selection screen, then routes the user onward.
 * onCreate shows the installed version, stores app and device values in DatabaseManager, registers
 * this activity with ServiceUpdateListener and sends the request with a progress dialog shown. A
 * successful reply stores the minimum version and the support numbers, then after one second opens
 * login or the tutorial. A failed reply either starts the update flow or shows a toast.
 */
package com.calbedor.insta_pay.activity.LanguageSelection

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.LoginActivity
import com.calbedor.insta_pay.activity.Tutorials.TutorialActivity
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DataMigrationListner
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.HealthCheckReq
import com.calbedor.oliveipn.transport.model.HealthCheckResp

class LanguageActivity : AppCompatActivity(), DataMigrationListner,
    ServiceUpdateListener.ServiceUpdateNotification {
    lateinit var healthCheckReq: HealthCheckReq
    lateinit var tvWelcome: OliveTextView
    lateinit var version: OliveTextView
    var manager: DatabaseManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.instapay_language_selection)
        tvWelcome = findViewById(R.id.Welcome)
        version = findViewById(R.id.tv_version)
        // Registers this activity for the response callbacks below before the request goes out at
        // the end of onCreate.
        ServiceUpdateListener.getInstance(this).setListener(this)
        tvWelcome.setText(resources.getString(R.string.welcome))

        healthCheckReq = HealthCheckReq()
        val deviceId = OliveUtils.getDeviceId(this)
        // If the package lookup fails, the exception is swallowed and the version label keeps its
        // layout text.
        try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            version.text = "v " + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // This stored app version is a fixed literal, separate from the installed versionName
        // shown on the label above.
        DatabaseManager.getInstance().setValueForKey("appVersion", "1.5.3")
        DatabaseManager.getInstance().setValueForKey("deviceId", deviceId)
        DatabaseManager.getInstance().setValueForKey("appId", "com.calbedor.ebc")
        // The progress dialog stays up until onSuccessResponse or onFailureResponse stops it.
        DialogUtil.displayProgress(this)
        // Health check request; the response decides the next screen
        ServiceUpdateListener.getInstance(this).passData(OliveRequest(1, 1, healthCheckReq))
    }

    /**
     * The stored isRegistered flag selects the target: true opens login, false or unset opens the
     * tutorial; both paths finish this activity.
     */
    private fun moveToNextPage() {
        if (DatabaseManager.getInstance().getBoolForKey("isRegistered")) {
            gotoLogin()
        } else {
            val intent = Intent(this, TutorialActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun gotoLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onMigration(state: Int) {}

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // Only request type 1 is acted on, which is the type of the single request this activity
        // sends.
        if (request?.requestType?.toInt() == 1) {
            DialogUtil.stopProgressDisplay()
            // Only code "00000" with a non-null payload navigates; any other code closes the
            // dialog and leaves the user on this screen.
            when (data?.code!!) {
                "00000" -> {
                    if (data!!.data != null) {
                        val healthCheckResp: HealthCheckResp = data.data as HealthCheckResp
                        // Copies the server's minimum version into shared static state in
                        // TransportConstants.
                        TransportConstants.VERSION = healthCheckResp.minVersion
                        IPNCache.getInstance().setCustomerCareNumber(healthCheckResp.customerCareNumber)
                        IPNCache.getInstance()
                            .setCustomerCareWhatsappNumber(healthCheckResp.customerCareWatsappNumber)
                        // Handler() binds to the calling thread's looper, so moveToNextPage runs
                        // on that thread 1000 ms later.
                        Handler().postDelayed({
                            moveToNextPage()
                        }, 1000)
                    }
                }
            }
        }
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        if (request?.requestType?.toInt() == 1) {
            // Error code "22" asks for an app update
            if (data!!.code.equals("22")) {
                Utils.updateApp(this)
            } else {
                DialogUtil.showToast(this, data?.result)
            }
            // A failed health check other than code "22" shows the result text as a toast.
            return
        }
        // Replies to any other request type also surface their result text as a toast.
        DialogUtil.showToast(this, data?.result)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also closes the activities below this one in the task, so Back exits the
        // app.
        finishAffinity()
    }
}
