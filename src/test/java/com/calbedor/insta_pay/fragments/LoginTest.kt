/*
 * Registers a device with the stub server in setup, then opens LoginActivity and answers its
 * device-credential prompt to see where a passcode leads. setUp repeats the SMS and registration
 * requests that onboarding sends, marks the device registered and makes the keyguard report a
 * secure device, so the prompt is offered. loginWithPasscode stores the hash of the passcode under
 * test as the login key before the prompt is answered. The right passcode, 424242 (the one used at
 * registration), opens MainActivity on fragment 3, and a wrong one ends in the server's refusal
 * dialog.
 */
package com.calbedor.insta_pay.fragments

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.activity.LoginActivity
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.custom.SingleButtonDialog
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.RegistrationReq
import com.calbedor.testsupport.SecureLibraryBinding
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Login of a registered device with its passcode, through the device-credential prompt. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val reset = SingletonReset()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Number in international form without a plus; it is both the SMS sender given to the gateway
     * and the stored mobile_number.
     */
    private val mobile = "201001234567"

    /** Binds and registers this device with the server the way the binding and registration screens do. */
    @Before
    fun registered() {
        StubServer.reset()
        // This file reads DatabaseManager through getInstance and never calls initialise, so this
        // step comes first.
        SecureLibraryBinding.register(app)
        val db = DatabaseManager.getInstance()
        db.setValueForKey("deviceId", "device-7")
        db.setValueForKey("appId", "com.calbedor.ebc")
        // As in the other setups, the gateway gets the SMS before the request carrying 555000 is
        // sent.
        StubServer.gateway().receiveSms(mobile, "IPN 555000")
        send(OliveRequest(1, 101, "555000"))
        db.setValueForKey("mobile_number", mobile)
        val registration = RegistrationReq()
        registration.name = "Customer 7"
        registration.regType = "NEW"
        registration.randomSMSText = "555000"
        registration.appPin = OliveUtils.getLoginHash(app, "424242")
        registration.deviceDetails = OliveUtils.getDeviceDetails(app)
        send(OliveRequest(1, 102, registration))
        db.setValueForKey("isRegistered", true)
        // Phone permissions are granted up front, so the login screen finds them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        val keyguard = app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // A secure keyguard is what lets the login screen start the device-credential prompt that
        // loginWithPasscode asserts on.
        shadowOf(keyguard).setIsKeyguardSecure(true)
        shadowOf(keyguard).setIsDeviceSecure(true)
    }

    /**
     * Replaces the listener with one that records 00000 on success or the server's code on
     * failure, then polls the main looper for up to 10 seconds; on timeout outcome stays null and
     * the assertion reports null against 00000.
     */
    private fun send(request: OliveRequest) {
        var outcome: String? = null
        ServiceUpdateListener.getInstance(app).setListener(object : ServiceUpdateListener.ServiceUpdateNotification {
            override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) { outcome = "00000" }
            override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) { outcome = data?.code }
            override fun onCommonLibResponse(reqType: Int, data: Any?) {}
        })
        ServiceUpdateListener.getInstance().passData(request)
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("00000", outcome)
    }

    /**
     * Opens login, keeps the login key as registration does (through the screen's own context:
     * Robolectric keeps accounts per context) and confirms the device credential.
     */
    private fun loginWithPasscode(passcode: String): Activity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The value is the hash of the passcode under test, so any passcode other than the
        // registered 424242 yields a different key.
        EbcAuthenticator(login).updateKey("lkey", OliveUtils.getLoginHash(app, passcode), true)
        val prompt = shadowOf(login).nextStartedActivityForResult
        assertNotNull("the device-credential prompt", prompt)
        // Takes one entry off the started-activity queue before the result is delivered, so a
        // later read of that queue sees only activities started afterwards.
        shadowOf(login).nextStartedActivity
        // The prompt is answered with RESULT_OK and no data, as a confirmed credential would be.
        shadowOf(login).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        return login
    }

    @Test
    fun theRightPasscodeOpensHome() {
        val login = loginWithPasscode("424242")
        // awaitNextActivity yields the Intent of the next activity, which is checked before
        // anything launches it.
        val main = AppRunner.awaitNextActivity(login)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Fragment 3 here, while the onboarding test gets 2 after a fresh registration's first
        // login.
        assertEquals(3, main.getIntExtra("fragment", 0))
        assertTrue(DatabaseManager.getInstance().getBoolForKey("isRegistered"))
        // The intent is launched and given 2 seconds, so the home fragment is in the frame by the
        // time it is checked.
        val home = AppRunner.launch(main) as MainActivity
        AppRunner.settle(2000)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragment_frame) is HomeFragment)
    }

    @Test
    fun aWrongPasscodeIsRefusedWithTheServersMessage() {
        val login = loginWithPasscode("000000")
        // No activity is awaited here; 3 seconds of settling let the refusal arrive and the dialog
        // appear.
        AppRunner.settle(3000)
        // The dialog sits on the framework fragmentManager, not the support one, under its class
        // name as tag.
        val dialog = login.fragmentManager.findFragmentByTag(SingleButtonDialog::class.java.name) as SingleButtonDialog
        assertEquals("Invalid passcode", dialog.dialog.findViewById<TextView>(R.id.dialog_message).text.toString())

    }
}
