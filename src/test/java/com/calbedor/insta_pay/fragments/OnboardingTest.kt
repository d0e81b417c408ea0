/*
 * Walks the real start and login screens against the stub server and Robolectric's SMS, keyguard
 * and subscription shadows. sendBindingSms opens LoginActivity on an unregistered device and taps
 * verify. deliver checks the SMS destination, hands the text to the gateway and then fires the
 * sent and delivery intents; bind chains these two steps, so a test begins on whatever screen
 * follows binding. Most checks read the current fragment in fragment_login through screen, or the
 * SingleButtonDialog found by its class name on the framework fragment manager. setUp resets the
 * server and the EULA flag, grants phone and SMS permissions and makes the keyguard secure before
 * any activity starts.
 */
package com.calbedor.insta_pay.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.LanguageSelection.LanguageActivity
import com.calbedor.insta_pay.activity.LoginActivity
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.cache.NewRegistrationCache
import com.calbedor.insta_pay.custom.MessageBottomSheet
import com.calbedor.insta_pay.custom.SingleButtonDialog
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.RegistrationReq
import com.calbedor.testsupport.SingletonReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSmsManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import java.util.Calendar
import server.StubServer

/**
 * The start and login-activity jobs against the stub server: a forced update, mobile binding by SMS,
 * registration, device change and the terms (EULA), each from the screen the program opens.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val reset = SingletonReset()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * International form without a plus; it is the sender given to the gateway and the value saved
     * as mobile_number after binding.
     */
    private val mobile = "201001234567"

    @Before
    fun setUp() {
        StubServer.reset()
        // hideButtons is a static field, so it is set back in every setup; the terms test taps
        // those buttons.
        EULAFragment.hideButtons = false
        // Granted up front, so Dexter reports them granted instead of opening its permission screen.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.SEND_SMS
        )
        val keyguard = app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        shadowOf(keyguard).setIsKeyguardSecure(true)
        // A secure keyguard lets the authentication screen start the device-credential prompt that
        // confirmCredential answers.
        shadowOf(keyguard).setIsDeviceSecure(true)
    }

    /**
     * Returns null until the activity adds a fragment there; callers cast to the screen they
     * expect, so a wrong screen fails as a ClassCastException.
     */
    private fun screen(login: LoginActivity): Fragment? = login.supportFragmentManager.findFragmentById(R.id.fragment_login)

    /** Login on an unregistered device opens mobile binding; its verify button sends the binding SMS. */
    private fun sendBindingSms(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppRunner.settle()
        (screen(login) as MobileBindingFragment).btn_verify.performClick()
        AppRunner.settle(300)
        return login
    }

    /**
     * Last message sent through the default SmsManager; the two-SIM test reads its chosen
     * subscription's manager instead.
     */
    private fun lastSms() = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams

    /** The SMS reaches the bank's number and the network reports it sent and delivered. */
    private fun deliver(sms: ShadowSmsManager.TextSmsParams) {
        assertEquals("+201000000777", sms.destinationAddress)
        // The gateway gets the text before the sent and delivery results fire; the test that fires
        // them without this step gets the resend alert instead of registration.
        StubServer.gateway().receiveSms(mobile, sms.text)
        sms.sentIntent.send(app, Activity.RESULT_OK, null)
        sms.deliveryIntent.send(app, Activity.RESULT_OK, null)
        AppRunner.settle()
    }

    private fun bind(): LoginActivity {
        val login = sendBindingSms()
        deliver(lastSms())
        return login
    }

    /**
     * Fills the registration form with a fixed name, email and gender; agree=false leaves the
     * terms box unchecked so the form's terms dialog can be reached.
     */
    private fun submit(form: RegistrationFragment, dob: String, agree: Boolean = true) {
        form.name.setText("Mona Salem")
        form.email.setText("mona@example.com")
        form.dob.setText(dob)
        form.radio_female.performClick()
        // isChecked is set without a click; the terms test clicks the box instead when it needs
        // NewRegistrationCache updated.
        if (agree) form.checkTnC.isChecked = true
        form.btn_goto_home.performClick()
        AppRunner.settle()
    }

    /** Confirms the device credential the authentication screen asks for and returns the next activity. */
    private fun confirmCredential(login: LoginActivity): Intent {
        (screen(login) as AuthenticationFragment).btn_login.performClick()
        // The prompt is taken first, one more started-activity entry is dropped, and the prompt is
        // answered OK before the next activity is awaited.
        val prompt = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).nextStartedActivity
        shadowOf(login).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        return AppRunner.awaitNextActivity(login)!!
    }

    @Test
    fun theServerRequiringAnUpdateStopsTheStartAtTheUpdateDialog() {
        // Set before the app starts, so the start flow meets the update requirement.
        StubServer.gateway().updateRequired = true
        // The launcher activity leads to the language screen, which is launched from the awaited
        // intent and given 2 seconds to reach the server.
        val splash = AppRunner.launch(AppRunner.launcherIntent())
        val language = AppRunner.launch(AppRunner.awaitNextActivity(splash)!!) as LanguageActivity
        AppRunner.settle(2000)
        val dialog = language.fragmentManager.findFragmentByTag(SingleButtonDialog::class.java.name) as SingleButtonDialog
        assertEquals(language.getString(R.string.update_required),
            dialog.dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
        // Accepting the update dialog starts an ACTION_VIEW intent and finishes the language
        // screen.
        dialog.dialog.findViewById<TextView>(R.id.tv_accept).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(language).nextStartedActivity.action)
        assertTrue(language.isFinishing)
    }

    @Test
    fun aNewNumberBoundBySmsGoesOnToRegistration() {
        val login = bind()
        assertTrue(screen(login) is RegistrationFragment)
        // Binding saves the bound number as mobile_number.
        assertEquals(mobile, DatabaseManager.getInstance().getStringForKey("mobile_number"))
    }

    @Test
    fun aBindingSmsThatFailsOffersARetryWithANewText() {
        val login = sendBindingSms()
        val failed = lastSms()
        // The send fails with no service, so deliver is skipped and the resend alert appears.
        failed.sentIntent.send(app, SmsManager.RESULT_ERROR_NO_SERVICE, null)
        AppRunner.settle(300)
        val retry = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.resend_sms_alert), shadowOf(retry).message.toString())
        // The retry sends a second SMS whose text differs from the first; delivering that one
        // completes binding.
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRunner.settle(300)
        val again = lastSms()
        assertNotEquals(failed.text, again.text)
        deliver(again)
        assertTrue(screen(login) is RegistrationFragment)
    }

    @Test
    fun withTwoSimsTheCustomerPicksTheOneThatSendsTheSms() {
        val subscriptions = app.getSystemService(SubscriptionManager::class.java)
        // Two active SIMs, ids 7 and 8 in slots 0 and 1. The first verify tap shows the select_sim
        // toast, and the SMS the test delivers is read from subscription 8's manager after a
        // second tap.
        shadowOf(subscriptions).setActiveSubscriptionInfoList(listOf(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).setCarrierName("Nile Mobile").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(8).setSimSlotIndex(1).setCarrierName("Delta Tel").buildSubscriptionInfo()))
        val login = sendBindingSms()
        val binding = screen(login) as MobileBindingFragment
        assertEquals(app.getString(R.string.select_sim), ShadowToast.getTextOfLatestToast())
        // Row 1 is the second SIM, id 8.
        ScreenSession.tapInRow(binding.sim_list, 1, R.id.sim_layout)
        AppRunner.settle(2000)
        binding.btn_verify.performClick()
        AppRunner.settle(300)
        deliver(shadowOf(login.getSystemService(SmsManager::class.java).createForSubscriptionId(8)).lastSentTextMessageParams)
        assertTrue(screen(login) is RegistrationFragment)
    }

    @Test
    fun aDeliveredSmsTheBankHasNotReceivedOffersARetry() {
        val login = sendBindingSms()
        val sms = lastSms()
        // Sent and delivered are reported, but the gateway never receives the text, so binding
        // does not complete and the resend alert shows.
        sms.sentIntent.send(app, Activity.RESULT_OK, null)
        sms.deliveryIntent.send(app, Activity.RESULT_OK, null)
        AppRunner.settle()
        assertEquals(app.getString(R.string.resend_sms_alert), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertTrue(screen(login) is MobileBindingFragment)
    }

    @Test
    fun theRegistrationFormRegistersAndTheFirstLoginOpensTheApp() {
        val login = bind()
        submit(screen(login) as RegistrationFragment, "01-02-1990")
        assertTrue(screen(login) is AuthenticationFragment)
        val main = confirmCredential(login)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // A first login straight after a fresh registration lands on fragment 2.
        assertEquals(2, main.getIntExtra("fragment", 0))
        assertTrue(DatabaseManager.getInstance().getBoolForKey("isRegistered"))
    }

    @Test
    fun theFormRefusesACustomerUnderSixteen() {
        val login = bind()
        // Current year minus 15 with a 1 January birthday makes the customer 15 on any day of the
        // year.
        val year = Calendar.getInstance().get(Calendar.YEAR) - 15
        submit(screen(login) as RegistrationFragment, "01-01-$year")
        val dialog = login.fragmentManager.findFragmentByTag(SingleButtonDialog::class.java.name) as SingleButtonDialog
        assertEquals(login.getString(R.string.Err_age_limit), dialog.dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
        assertTrue(screen(login) is RegistrationFragment)
    }

    /** The customer registered from another device before with the IPA mona.salem (binding SMS and registration, as the app sends them). */
    private fun registeredOnAnotherDevice() {
        val db = DatabaseManager.getInstance()
        db.setValueForKey("deviceId", "old-device")
        StubServer.gateway().receiveSms(mobile, "IPN 990011")
        ScreenSession.send(OliveRequest(1, 101, "990011"))
        val registration = RegistrationReq()
        registration.name = "Mona Salem"
        registration.regType = "MIGRATE"
        registration.existingIPA = "mona.salem@instapay"
        registration.randomSMSText = "990011"
        registration.appPin = OliveUtils.getLoginHash(app, "135790")
        ScreenSession.send(OliveRequest(1, 102, registration))
        db.setValueForKey("deviceId", "new-device")
    }

    @Test
    fun onANewDeviceOnlyTheOldIpaMovesTheRegistrationAndLoginOpensHome() {
        registeredOnAnotherDevice()
        // A wrong old IPA brings the failed_registration dialog and returns to LoginFragment, so
        // the flow binds again before the right IPA is tried.
        val refused = bind()
        (screen(refused) as DeviceChangeDetectFragment).old_ipa.setText("not.hers")
        (screen(refused) as DeviceChangeDetectFragment).btn_next.performClick()
        AppRunner.settle()
        val dialog = refused.fragmentManager.findFragmentByTag(SingleButtonDialog::class.java.name) as SingleButtonDialog
        assertEquals(refused.getString(R.string.failed_registration), dialog.dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
        assertTrue(screen(refused) is LoginFragment)
        val login = bind()
        val change = screen(login) as DeviceChangeDetectFragment
        // The IPA is typed without @instapay, and mona.salem is accepted for the registered
        // mona.salem@instapay.
        change.old_ipa.setText("mona.salem")
        change.btn_next.performClick()
        AppRunner.settle()
        assertTrue(screen(login) is AuthenticationFragment)
        val main = confirmCredential(login)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Moving a registration lands on fragment 3, as an existing customer's login does, not on
        // the 2 of a first registration.
        assertEquals(3, main.getIntExtra("fragment", 0))
    }

    @Test
    fun aNewRegistrationOnANewDeviceRegistersTheCustomerAgain() {
        registeredOnAnotherDevice()
        // The new-registration button asks for confirmation in a MessageBottomSheet before the
        // form opens.
        val login = bind()
        (screen(login) as DeviceChangeDetectFragment).btn_new_registration.performClick()
        AppRunner.settle(300)
        // single() fails unless exactly one such sheet is shown.
        val sheet = login.supportFragmentManager.fragments.filterIsInstance<MessageBottomSheet>().single()
        sheet.btn_confirm.performClick()
        AppRunner.settle(300)
        submit(screen(login) as RegistrationFragment, "01-02-1990")
        assertTrue(screen(login) is AuthenticationFragment)
        assertEquals(MainActivity::class.java.name, confirmCredential(login).component!!.className)
    }

    @Test
    fun theTermsAgreedOrDeclinedGoBackToTheForm() {
        val login = bind()
        val form = screen(login) as RegistrationFragment
        // The terms link opens the EULA screen on the English terms asset.
        form.tnc.performClick()
        AppRunner.settle(300)
        val eula = screen(login) as EULAFragment
        assertEquals("file:///android_asset/tnc_en.html", shadowOf(eula.webView).lastLoadedUrl)
        // Agreeing returns to the form with isLicenceAgreed set.
        eula.mBtnPrimary.performClick()
        AppRunner.settle(300)
        assertTrue(screen(login) is RegistrationFragment)
        assertTrue(NewRegistrationCache.getInstance().isLicenceAgreed)
        (screen(login) as RegistrationFragment).tnc.performClick()
        // This second visit ends with cancel, which clears the agreement the first visit set.
        AppRunner.settle(300)
        (screen(login) as EULAFragment).mBtnCancle.performClick()
        AppRunner.settle(300)
        assertTrue(screen(login) is RegistrationFragment)
        assertEquals(false, NewRegistrationCache.getInstance().isLicenceAgreed)
        // With the agreement cleared and the box unchecked, submitting shows the tnc dialog and
        // keeps the form.
        submit(screen(login) as RegistrationFragment, "01-02-1990", agree = false)
        val dialog = login.fragmentManager.findFragmentByTag(SingleButtonDialog::class.java.name) as SingleButtonDialog
        assertEquals(login.getString(R.string.tnc), dialog.dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
        assertTrue(screen(login) is RegistrationFragment)
        (screen(login) as RegistrationFragment).checkTnC.performClick()
        // Clicking the box itself sets the agreement in NewRegistrationCache again.
        assertTrue(NewRegistrationCache.getInstance().isLicenceAgreed)
    }
}
