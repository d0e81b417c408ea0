/*
 * Puts the device lock screen in front of a return to the previous screen. When the isRegistered
 * flag is set, building the view asks the keyguard to confirm the user's credential, or offers to
 * set a new password if the device has no secure lock. Every result path finishes the host
 * activity unless the result is RESULT_OK; on success it updates the key through EbcAuthenticator
 * and passes its lKey to processLogin. processLogin sends an Authenticate request through the
 * shared ServiceUpdateListener, which this fragment registers with in onResume, and the success or
 * failure callbacks then decide whether to pop back, retry or close the task.
 */
package com.calbedor.insta_pay.fragments

import android.app.Activity
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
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
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Authenticate

class AuthFragment : BaseFragment(),
    ServiceUpdateListener.ServiceUpdateNotification, ActivityResultHandler.OnActivityResult<ActivityResult> {

    /**
     * When this is 3, processOptionSelection launches the prompt through activityLauncher with
     * this fragment as handler, so the result arrives in onActivityResult instead of
     * unlockDeviceActivity.
     */
    var source = 0
    lateinit var authenticate: Authenticate

    /**
     * Set to false by processOptionSelection when the keyguard reports no secure lock screen;
     * nothing in this class sets it back to true.
     */
    var isKeySecure: Boolean = true

    /**
     * registerForActivityResult is called in a field initializer because it has to run before the
     * fragment is created. This launcher receives the result of the system set-new-password
     * screen, and cancelling that screen closes the host activity.
     */
    var setPasswordActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            getmActivity()!!.finish()
        }
        else{
            val autheticator = EbcAuthenticator(activity!!)
            autheticator.updateKey("lkey", "", false)
            processLogin(autheticator.lKey)
        }
    }

    /**
     * Receives the device-credential confirmation when source is not 3, and handles it the same
     * way as a new password.
     */
    var unlockDeviceActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            getmActivity()!!.finish()
        }
        else{
            val autheticator = EbcAuthenticator(activity!!)
            autheticator.updateKey("lkey", "", false)
            processLogin(autheticator.lKey)
        }
    }

    /**
     * Receives the credential confirmation launched through activityLauncher when source is 3.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            getmActivity()!!.finish()
        }
        else{
            val autheticator = EbcAuthenticator(activity!!)
            autheticator.updateKey("lkey", "", false)
            processLogin(autheticator.lKey)
        }
    }
    override fun onResume() {
        super.onResume()
        // Registering on each resume makes this fragment the receiver of the replies to the
        // request that processLogin sends.
        val refreshServicesHelper = ServiceUpdateListener.getInstance(activity)
        refreshServicesHelper.setListener(this as ServiceUpdateListener.ServiceUpdateNotification)
    }

    private fun openSecurityVerification() {

        // On an unregistered device no prompt appears and the fragment only shows its layout.
        if (DatabaseManager.getInstance()
                .getBoolForKey("isRegistered")
        ) { // only when registered
            processOptionSelection()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): AuthFragment {
            return AuthFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_login, container, false)

        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            // This runs inside onCreateView, so the prompt or dialog is started before the view is
            // returned.
            openSecurityVerification()

        return view
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        when (request?.getRequestType()) {
            // authenticate request, sent by processLogin
            5 -> {
                DialogUtil.dismissDialog()
                DialogUtil.stopProgressDisplay()
                // If data is null, data?.code is null and Kotlin's nullable equals returns false,
                // so nothing further happens.
                if (data?.code.equals("00000", ignoreCase = false)) {

                    if (data!!.data == null) return

                    DialogUtil.dismissDialog()

                    val previousFragmentId = getPreviousFragmentId()

                    // The back stack entry beneath this one is parsed as a number. Only when it is
                    // 12, 46 or 53 is SessionAuth stored as true; any other value pops back
                    // without setting it.
                    if (previousFragmentId == 12 ||
                        previousFragmentId == 46 ||
                        previousFragmentId == 53
                    ) {
                        PrefManager.getInstance(requireContext())
                            .setBoolValue("SessionAuth", true)
                    }
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onFailureResponse(request: OliveRequest, data: Result<*>?) {
        DialogUtil.dismissDialog()
        DialogUtil.stopProgressDisplay()
        // The shared failure handling runs first, then the error dialog is shown.
        processFailureConditions(request, data)
        handleErrors(request, data)
    }

    /**
     * data must be non-null because data!! throws otherwise. After OK, code "01" or "91" reopens
     * the credential prompt for another try; any other code clears IPNCache and finishes every
     * activity in the task.
     */
    private fun handleErrors(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.showDialogWithOneButton(
            getActivity() as Activity?,
            "",
            data!!.result,
            getString(R.string.ok)
        ) {
            if (data.code == "01" || data.code == "91") {
                DialogUtil.dismissDialog()
                processOptionSelection()
            } else {
                DialogUtil.dismissDialog()
                IPNCache.getInstance().clearData()
                activity?.finishAffinity()
            }
        }
    }


    fun processOptionSelection() {
        // Check if we're running on Android 6.0 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val mKeyguardManager =
                requireActivity()?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

            // Check if the device has a secure lock screen
            if (mKeyguardManager.isKeyguardSecure()) {
                // The prompt appears only when Utils.isOpenScreenLock() is true; otherwise the
                // method returns without showing anything.
                if(Utils.isOpenScreenLock()) {
                    if (source != 3) {
                        // createConfirmDeviceCredentialIntent can return null, in which case the
                        // elvis operator leaves the method without launching anything.
                        val loginIntent: Intent = mKeyguardManager
                            .createConfirmDeviceCredentialIntent(
                                getString(R.string.app_name),
                                getString(R.string.unlock_to_login)
                            ) ?: return

                        unlockDeviceActivity.launch(loginIntent)
                    } else {


                        val intent: Intent? =
                            mKeyguardManager.createConfirmDeviceCredentialIntent(
                                getString(R.string.app_name),
                                getString(R.string.menu_change_security)
                            )
                        intent?.let {
                            activityLauncher.launch(it, this)
                        }
                    }
                }
            }
            else {
                // No lock screen set up: ask the user to set one
                isKeySecure = false
                // After the user taps Proceed, ACTION_SET_NEW_PASSWORD opens the system lock
                // setup, and its result goes to setPasswordActivity.
                DialogUtil.showDialogWithOneButton(
                    activity as Activity?,
                    "",
                    getString(R.string.lock_alert),
                    getString(R.string.proceed)
                ) {
                    DialogUtil.dismissDialog()

                    val intent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
                    setPasswordActivity.launch(intent)
                }
            }
        } else { // device credential confirmation needs Android 6.0
            // Below API 23 only a toast is shown and no login is attempted.
            DialogUtil.showToast(getmActivity(), getString(R.string.feature_not_supported))
        }
    }

    /**
     * Reads the name of the second-from-top back stack entry and parses it as an Int. For example,
     * with a count of 3 it reads index 1. With fewer than two entries it returns 0, and a null or
     * non-numeric name throws.
     */
    fun getPreviousFragmentId(): Int {
        val fm = requireActivity().supportFragmentManager
        val fragmentBackStackCount = fm.backStackEntryCount
        val fragmentId: Int
        if (fragmentBackStackCount >= 2) {
            val fragmentName = fm.getBackStackEntryAt(fragmentBackStackCount - 2).name
            fragmentId = Integer.parseInt(fragmentName!!)
        } else {
            fragmentId = 0
        }
        return fragmentId
    }
     fun processLogin(passkey : String) {

        // An empty key shows a toast and sends no request.
        if (TextUtils.isEmpty(passkey)) {
                ToastUtil.toastShort(getActivity(), getString(R.string.empty_password))
                return
            }

            authenticate = Authenticate(passkey)
            authenticate.appVersion = "1.6.3"
            authenticate.type = 0

            DialogUtil.displayProgress(getActivity())
            val serviceUpdateListener = ServiceUpdateListener.getInstance()
            // Request type 5 matches the branch handled in onSuccessResponse.
            val oliveRequest = OliveRequest(4, 5, authenticate )

            serviceUpdateListener.passData(oliveRequest)

    }

    /**
     * Required by the listener interface; callbacks of this kind are ignored here.
     */
    override fun onCommonLibResponse(reqType: Int, data: Any?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
