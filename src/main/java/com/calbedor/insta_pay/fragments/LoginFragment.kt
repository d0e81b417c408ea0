/*
 * Runs the login step. It walks through two runtime permission prompts and then either confirms
 * the device screen lock and authenticates with the stored login key, or sends a device
 * re-registration when sourceNo is 17 and the user is not registered, or passes control to the
 * listener. Requests go out through ServiceUpdateListener, and their outcomes return through
 * onSuccessResponse and onFailureResponse, because onResume registers this fragment as the
 * listener. The shared sourceNo set by newInstance decides where a successful login leads. Each
 * device-credential screen ends in one of three result callbacks: on RESULT_OK they reload lkey
 * and call processLogin, and otherwise they finish the host activity.
 */
package com.calbedor.insta_pay.fragments

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager.ACTION_SET_NEW_PASSWORD
import android.content.Context.KEYGUARD_SERVICE
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.cache.RegistrationCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.PermissionHelper
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.models.WebViewParam
import com.calbedor.insta_pay.utils.LocaleManager
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Authenticate
import com.calbedor.oliveipn.transport.model.RegistrationReq
import com.calbedor.oliveipn.transport.model.TransactionData

/**
 * Acts both as the response listener for ServiceUpdateListener and as the result handler for the
 * credential screen that is launched through activityLauncher when sourceNo is 3.
 */
class LoginFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    ActivityResultHandler.OnActivityResult<ActivityResult> {

    /**
     * Asked for first by checkContactPermission, before the permission in the next field.
     */
    val PERMISSIONS_CONTACTS = Manifest.permission.READ_PHONE_STATE
    val PERMISSIONS_PHONE_NUMBER = Manifest.permission.READ_PHONE_NUMBERS
    lateinit var authenticate: Authenticate
    /**
     * Filled only in the sourceNo 17 registration branch, and only when no login key is stored
     * yet.
     */
    var randomPass = ""
    private val REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 100
    private val REQUEST_CODE_CREATE_DEVICE_CREDENTIALS = 101
    /**
     * Set to false only when processOptionSelection finds that the keyguard is not secure.
     */
    var isKeySecure = true
    var source = 0

    /**
     * Launched from the lock-alert dialog with ACTION_SET_NEW_PASSWORD. If the user backs out
     * without setting a lock, the host activity finishes instead of logging in.
     */
    var setPasswordActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                var authenticator = activity?.let { EbcAuthenticator(it) }
                // The empty value with false is the same call used before every lKey read
                // here, so the stored login key is what gets passed to processLogin.
                authenticator!!.updateKey("lkey", "", false)
                processLogin(authenticator.lKey)
            } else {
                mActivity!!.finish()
            }
        }

    /**
     * Launched when a screen lock is required and sourceNo is not 3. Its handling matches
     * setPasswordActivity, so login proceeds only after the device credential is confirmed.
     */
    var unlockDeviceActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                var authenticator = activity?.let { EbcAuthenticator(it) }
                authenticator!!.updateKey("lkey", "", false)
                processLogin(authenticator.lKey)
            } else {
                mActivity!!.finish()
            }
        }

    override fun onResume() {
        super.onResume()
        // Registering again on every resume keeps responses coming to this fragment, even after
        // another screen has taken over the listener.
        ServiceUpdateListener.getInstance(activity).setListener(this)

        // Normalises the locale. Any saved value other than "ar", including a missing one, becomes
        // "en" and is written back, so the database, PrefManager and LocaleManager end up
        // agreeing.
        if ((DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar")) {
            PrefManager.getInstance(activity).setLanguage("ar")
            DatabaseManager.getInstance().setValueForKey("Saved Locale", "ar")
            LocaleManager.setLocale(activity)
        } else {
            PrefManager.getInstance(activity).setLanguage("en")
            DatabaseManager.getInstance().setValueForKey("Saved Locale", "en")
            LocaleManager.setLocale(activity)
        }
    }

    companion object {
        /**
         * Lives in the companion, so every instance shares it. Each newInstance call overwrites
         * it, and a fragment created earlier will read the latest value.
         */
        var sourceNo = 0

        @JvmStatic
        fun newInstance(sourceId: Int): LoginFragment {
            val fragment = LoginFragment()
            sourceNo = sourceId
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        requireActivity().window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Starts the chain each time the view is created: phone-state permission, then
        // phone-number permission, then openSecurityVerification.
        checkContactPermission()
        return view
    }

    private fun checkContactPermission() {
        // When no prompt is needed, the chain continues at once. Otherwise it continues inside the
        // requestPermission callback.
        if (PermissionHelper.with(requireActivity()).shouldAskPermission(PERMISSIONS_CONTACTS)) {
            PermissionHelper.with(activity).requestPermission(PERMISSIONS_CONTACTS) {
                checkPhonePermission()
            }
        } else {
            checkPhonePermission()
        }
    }

    private fun checkPhonePermission() {
        if (PermissionHelper.with(requireActivity())
                .shouldAskPermission(PERMISSIONS_PHONE_NUMBER)
        ) {
            PermissionHelper.with(requireActivity()).requestPermission(PERMISSIONS_PHONE_NUMBER) {
                openSecurityVerification()
            }
        } else {
            openSecurityVerification()
        }
    }

    private fun openSecurityVerification() {
        // A registered user goes straight to the screen-lock and login flow, and an unregistered
        // user coming from source 17 is re-registered. Anyone else goes back to the listener with
        // interaction 1.
        if (DatabaseManager.getInstance().getBoolForKey("isRegistered")) {
            processOptionSelection()
        } else if (sourceNo == 17) {
            var authenticator = activity?.let { EbcAuthenticator(it) }
            authenticator!!.updateKey("lkey", "", false)
            var registrationData = RegistrationCache.getInstance().registrationData
            var req = RegistrationReq()
            req.setName(registrationData.getName())
            req.setRefereeIpa("")
            // The stored login key is reused as the app PIN. With none stored, a passcode is
            // derived from the saved mobile number and hashed, and the hash is both persisted as
            // lkey (true flag) and sent, so later logins read the same value.
            if (!TextUtils.isEmpty(authenticator.lKey)) {
                req.setAppPin(authenticator.lKey)
            } else {
                authenticator = activity?.let { EbcAuthenticator(it) }
                randomPass =
                    OliveUtils.createPasscode(
                        DatabaseManager.getInstance().getStringForKey("mobile_number")
                    )!!
                // key and the stored value come from two calls with the same inputs, so the PIN
                // sent and the PIN stored match.
                var key = OliveUtils.getLoginHash(mActivity, randomPass)
                authenticator!!.updateKey(
                    "lkey", OliveUtils.getLoginHash(mActivity, randomPass), true
                )
                req.setAppPin(key)
            }
            req.setEmail(registrationData.getEmail())
            req.setRegType("DEVCHNG")
            req.setExistingIPA(IPNCache.getInstance().getExistingIPA())
            req.setDob(registrationData.getDob())
            req.setRandomSMSText(TransportConstants.regRandom)
            // The progress dialog stays up until one of the response handlers stops it.
            DialogUtil.displayProgress(activity)
            ServiceUpdateListener.getInstance(mActivity)
                .passData(OliveRequest(2, 3, req))

        } else {
            mListener!!.onFragmentInteraction(1, null)
        }
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        val reqType = request?.getRequestType()
        // A registration-style response with code "00000" moves on with interaction 29. Any other
        // code only hides the progress, and no message is shown.
        if (reqType?.toInt() == 3) {
            DialogUtil.stopProgressDisplay()
            if (data?.getCode().equals("00000")) {
                mListener!!.onFragmentInteraction(29, 4)
            }
        } else if (reqType?.toInt() == 5) {
            DialogUtil.stopProgressDisplay()
            // Routing runs only for code "00000" with a non-null payload. Clearing the cache and
            // setting isRegistered means the next openSecurityVerification goes straight to
            // processOptionSelection.
            if (data?.getCode().equals("00000") && data != null && data.getData() != null) {
                IPNCache.getInstance().clearData()
                DatabaseManager.getInstance().setValueForKey("isRegistered", true)
                // For sources 10, 8, 5 and 19 the pattern is the same. Outside MainActivity,
                // MainActivity restarts with that number as its fragment extra. Inside it,
                // interaction 3 runs first and then the source's own interaction.
                if (sourceNo == 10) {
                    if (activity !is MainActivity) {
                        goNext(10)
                    } else {
                        mListener!!.onFragmentInteraction(3, false)
                        mListener!!.onFragmentInteraction(sourceNo, null)
                    }
                } else if (sourceNo == 8) {
                    if (activity !is MainActivity) {
                        goNext(8)
                    } else {
                        mListener!!.onFragmentInteraction(3, false)
                        mListener!!.onFragmentInteraction(sourceNo, null)
                    }
                } else if (sourceNo == 16) {
                    // The transaction is saved before interaction 3 and restored afterwards, so
                    // the source-16 screen receives the same data whatever that call does to the
                    // cache.
                    var tran: TransactionData = IPNCache.getInstance().transactionData
                    mListener!!.onFragmentInteraction(3, false)
                    IPNCache.getInstance().setTransactionData(tran)
                    mListener!!.onFragmentInteraction(sourceNo, 16)
                } else if (sourceNo == 32) {
                    mListener!!.onFragmentInteraction(3, false)
                    val webParam = WebViewParam()
                    // The URL is read from the cache before the notification flag is set, and it
                    // is handed over as the payload.
                    webParam.url = IPNCache.getInstance().getUrl()
                    IPNCache.getInstance().setNotification(true)
                    mListener!!.onFragmentInteraction(sourceNo, webParam)
                } else if (sourceNo == 11) {
                    // Sources 11 and 14 only set cache flags and trigger interaction 3 with a null
                    // payload.
                    IPNCache.getInstance().setNotification(true)
                    IPNCache.getInstance().setPay(true)
                    mListener!!.onFragmentInteraction(3, null)
                } else if (sourceNo == 14) {
                    IPNCache.getInstance().setNotification(true)
                    IPNCache.getInstance().setCollect(true)
                    mListener!!.onFragmentInteraction(3, null)
                } else if (sourceNo == 5) {
                    if (activity !is MainActivity) {
                        goNext(5)
                    } else {
                        mListener!!.onFragmentInteraction(3, false)
                        mListener!!.onFragmentInteraction(sourceNo, null)
                    }
                } else if (sourceNo == 19) {
                    if (activity !is MainActivity) {
                        goNext(19)
                    } else {
                        mListener!!.onFragmentInteraction(3, false)
                        mListener!!.onFragmentInteraction(sourceNo, null)
                    }
                } else if (sourceNo == 3) {
                    if (activity !is MainActivity) {
                        goNext(3)
                    } else {
                        mListener!!.onFragmentInteraction(3, false)
                    }
                } else {
                    // Any other source, including the default 0, lands in MainActivity with
                    // fragment 3.
                    goNext(3)
                }
                // These two follow-up requests are queued after routing in every branch, even when
                // goNext has already started MainActivity and finished this task.
                ServiceUpdateListener.getInstance(activity).passData(
                    OliveRequest(
                        4,
                        18,
                        null
                    )
                )
                ServiceUpdateListener.getInstance().fetchMyAccounts(
                    true, OliveRequest(
                        3,
                        13,
                        null
                    )
                )
            }
        }
    }

    /**
     * A value of 0 leaves out the extra. finishAffinity closes this task's activities, so Back
     * cannot return to the login screen.
     */
    fun goNext(fragment: Int) {
        val intent = Intent(context, MainActivity::class.java)
        if (fragment != 0) {
            intent.putExtra("fragment", fragment)
        }
        startActivity(intent)
        requireActivity().finishAffinity()
    }

    /**
     * The progress dialog is stopped before either handler runs, so the dialogs that follow are
     * never stacked on a spinner.
     */
    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        processFailureConditions(request, data)
        handleErrors(request, data)
    }

    private fun handleErrors(request: OliveRequest, data: Result<*>?) {
        // A registration-style failure offers a retry, which hands back to the listener with
        // interaction 1, and the generic dialog is skipped.
        if (request.getRequestType() == 3) {
            DialogUtil.stopProgressDisplay()
            DialogUtil.showDialogWithOneButton(activity,
                getString(R.string.alert),
                getString(R.string.failed_registration),
                getString(R.string.retry),
                View.OnClickListener {
                    DialogUtil.dismissDialog()
                    mListener!!.onFragmentInteraction(1, null)
                })
            return
        }
        // Every other failure needs a non-null result for its message. Codes "01" and "91" re-run
        // the screen-lock and login flow. Any other code clears the cache and closes the app's
        // task.
        DialogUtil.showDialogWithOneButton(activity,
            "",
            data!!.getResult(),
            getString(R.string.ok),
            View.OnClickListener {
                if (data.code.equals("01")) {
                    DialogUtil.dismissDialog()
                    processOptionSelection()
                } else if (data.code.equals("91")) {
                    DialogUtil.dismissDialog()
                    processOptionSelection()
                } else {
                    DialogUtil.dismissDialog()
                    IPNCache.getInstance().clearData()
                    activity?.finishAffinity()
                }
            })
    }

    fun processOptionSelection() {
        // Below Android M only a toast is shown, and no login is attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val km = requireActivity().getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            // if device is not set with lock pattern or secure pin
            if (!km.isKeyguardSecure) {
                isKeySecure = false
                DialogUtil.showDialogWithOneButton(activity,
                    "",
                    getString(R.string.lock_alert),
                    getString(R.string.proceed),
                    View.OnClickListener {
                        DialogUtil.dismissDialog()
                        val i = Intent(ACTION_SET_NEW_PASSWORD)
                        setPasswordActivity.launch(i)
                    })
                return
            }

            // If Utils.isOpenScreenLock() returns false on a secure device, nothing further
            // happens here and no login request is sent.
            if (Utils.isOpenScreenLock()) {
                // Source 3 uses a different prompt text and goes through activityLauncher with
                // this fragment as the handler, so its result reaches onActivityResult.
                if (sourceNo != 3) {
                    val authIntent = km.createConfirmDeviceCredentialIntent(
                        getString(R.string.app_name),
                        getString(R.string.unlock_to_login)
                    )

                    // createConfirmDeviceCredentialIntent may return null. Then no screen is
                    // launched and the flow stops.
                    if (authIntent != null) {
                        unlockDeviceActivity.launch(authIntent)
                    }
                } else {
                    val authIntent = km.createConfirmDeviceCredentialIntent(
                        getString(R.string.app_name),
                        getString(R.string.menu_change_security)
                    )
                    if (authIntent != null) {
                        activityLauncher.launch(authIntent, this)
                    }
                }

            }
        } else {
            DialogUtil.showToast(mActivity, getString(R.string.feature_not_supported))
        }
    }

    fun processLogin(passkey: String) {
        // An empty key produces a toast and no request. This is the case when lkey was never
        // stored.
        if (TextUtils.isEmpty(passkey)) {
            ToastUtil.toastShort(activity, getString(R.string.empty_password))
            return
        }
        // The Authenticate object is kept in a field. The request carries this key together with
        // type 0.
        authenticate = Authenticate(passkey)
        authenticate.setAppVersion("1.4.5")
        authenticate.setType(0)
        // Dismissed by onSuccessResponse or onFailureResponse once the response arrives.
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance().passData(
            OliveRequest(
                4,
                5,
                authenticate
            )
        )
    }

    /**
     * Reached only through the source-3 credential prompt, and it mirrors the two launcher
     * callbacks above.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            var authenticator = activity?.let { EbcAuthenticator(it) }
            authenticator!!.updateKey("lkey", "", false)
            processLogin(authenticator!!.lKey)
        } else {
            mActivity!!.finish()
        }
    }

    /**
     * Common-library responses are deliberately ignored on this screen.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {
    }


}
