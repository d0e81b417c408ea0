/*
 * Runs the app's login step behind the device screen lock. A tap on the login button makes the
 * user confirm the device credential, or set one first. Every successful prompt refreshes the
 * locally stored key through EbcAuthenticator and passes it to processLogin, while a cancelled
 * prompt finishes the host activity. processLogin sends an Authenticate request through the
 * ServiceUpdateListener singleton, which calls back into this fragment once onResume has
 * registered it. A success with code "00000" marks the device registered and restarts MainActivity
 * on a fragment chosen from sourceNo.
 */
package com.calbedor.insta_pay.fragments

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Authenticate

/**
 * Serves both as the server-response listener and as the handler for the change-security prompt
 * result, so both callbacks land on this instance.
 */
class AuthenticationFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    ActivityResultHandler.OnActivityResult<ActivityResult> {
    var source = 0
    lateinit var authenticate: Authenticate
    lateinit var btn_login: RelativeLayout
    var isKeySecure = true
    lateinit var back_arrow: ImageView
    lateinit var back_arrow_layout: RelativeLayout

    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance and the latest
         * newInstance call wins; 3 selects the change-security prompt, and 4 sends login success
         * to MainActivity fragment 3.
         */
        var sourceNo = 0

        /**
         * @param sourceId
         * This method is to get the instance of the class
         */
        @JvmStatic
        fun newInstance(sourceId: Int): AuthenticationFragment {
            val categoryFragment = AuthenticationFragment()
            sourceNo = sourceId
            return categoryFragment
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // The change-security prompt (source 3) ends like the unlock prompt.
        if (result.resultCode == Activity.RESULT_OK) {
            val ebcAuthenticator = activity?.let { EbcAuthenticator(it) }
            // updateKey runs before lKey is read, the same order as the two registered launchers,
            // so all three prompt paths fetch the key alike.
            ebcAuthenticator!!.updateKey("lkey", "", false)
            processLogin(ebcAuthenticator.lKey)
        } else {
            // A cancelled or failed prompt closes the host activity instead of staying on this
            // screen.
            getmActivity()!!.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-registers on every resume, so server callbacks reach this fragment after it returns
        // from any credential prompt.
        ServiceUpdateListener.getInstance(getmActivity()).setListener(this)
    }

    /**
     * Handles the result of the system set-new-password screen; on success it continues straight
     * into login, just like unlocking.
     */
    var setPasswordActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val ebcAuthenticator = activity?.let { EbcAuthenticator(it) }
                ebcAuthenticator!!.updateKey("lkey", "", false)
                //Retrieving the locally stored Key
                val authenticationPassword = ebcAuthenticator.lKey
                processLogin(authenticationPassword)
            } else {
                getmActivity()!!.finish()
            }
        }
    /**
     * Handles the result of the confirm-credential prompt for every sourceNo except 3.
     */
    var unlockDeviceActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val ebcAuthenticator = activity?.let { EbcAuthenticator(it) }
                ebcAuthenticator!!.updateKey("lkey", "", false)
                //Retrieving the locally stored Key
                val authenticationPassword = ebcAuthenticator.lKey
                processLogin(authenticationPassword)

            } else {
                getmActivity()!!.finish()
            }
        }

    /**
     * To creates o the view hierarchy associated with the fragment
     *
     * @param inflater           layout inflator argument
     * @param container          container argument
     * @param savedInstanceState bundle argument
     * @return view object of the layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootview: View = inflater.inflate(R.layout.biometric_dummy_layout, container, false)
        back_arrow = rootview.findViewById(R.id.back_arrow)
        btn_login = rootview.findViewById(R.id.btn_login)
        back_arrow_layout = rootview.findViewById(R.id.back_arrow_layout)
        // The arrow asks the listener for interaction 2, while its surrounding layout performs a
        // plain back press.
        back_arrow.setOnClickListener { mListener!!.onFragmentInteraction(2, null) }
        btn_login.setOnClickListener { processOptionSelection() }
        back_arrow_layout.setOnClickListener { requireActivity().onBackPressed() }
        return rootview
    }

    /**
     * Chooses the credential flow. Below Android M, only a toast appears. With a secure keyguard
     * and Utils.isOpenScreenLock() true, a confirm prompt opens. With a secure keyguard and that
     * check false, nothing happens. With no secure lock, a dialog leads to setting one.
     */
    fun processOptionSelection() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DialogUtil.showToast(
                getmActivity(),
                getString(R.string.feature_not_supported)
            )
            return
        }
        val keyguardManager =
            requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (keyguardManager.isKeyguardSecure) {
            if (Utils.isOpenScreenLock()) {
                if (sourceNo != 3) {
                    val intent = keyguardManager.createConfirmDeviceCredentialIntent(
                        getString(R.string.app_name),
                        getString(R.string.unlock_to_register)
                    )
                    // createConfirmDeviceCredentialIntent may return null, and then the tap does
                    // nothing.
                    if (intent != null) {
                        unlockDeviceActivity.launch(intent)
                    }
                } else {
                    val intent = keyguardManager.createConfirmDeviceCredentialIntent(
                        getString(R.string.app_name),
                        getString(R.string.menu_change_security)
                    )
                    if (intent != null) {
                        // Goes through activityLauncher with this fragment as handler, so the
                        // outcome arrives in onActivityResult.
                        activityLauncher.launch(intent, this)
                    }
                }
            }
        } else {
            isKeySecure = false
            DialogUtil.showDialogWithOneButton(activity,
                "",
                getString(R.string.lock_alert),
                getString(R.string.proceed),
                View.OnClickListener {
                    DialogUtil.dismissDialog()
                    // Opens the system screen for setting a lock by its action string; the result
                    // returns to setPasswordActivity.
                    val intent = Intent("android.app.action.SET_NEW_PASSWORD")
                    setPasswordActivity.launch(intent)
                })
        }
    }


    /**
     * notify activity when response come from server
     *
     * @param oliveRequest content of the request
     * @param response     response of request
     */
    override fun onSuccessResponse(oliveRequest: OliveRequest?, response: Result<*>?) {
        // A null request or request type returns here before the progress dialog is stopped; only
        // type 5 is handled.
        when (oliveRequest?.requestType?.toInt() ?: return) {
            5 -> {
                DialogUtil.stopProgressDisplay()
                // equals on a nullable String gives false for a null response or code, so any
                // other outcome only closes the progress dialog.
                if (response?.code.equals("00000")) {
                    // A success code without data also stops here, leaving isRegistered unchanged.
                    if (response!!.data == null) return
                    DatabaseManager.getInstance().setValueForKey("isRegistered", true)
                    ServiceUpdateListener.getInstance(activity).passData(OliveRequest(2, 18, null))
                    // Source 4 opens fragment 3; every other source also sets isFromRegistration
                    // and opens fragment 2.
                    if (sourceNo == 4) {
                        goNext(3)
                    } else {
                        DatabaseManager.getInstance().setValueForKey("isFromRegistration", true)
                        goNext(2)
                    }
                }
            }
        }
    }

    /**
     * notify activity when failure come from server
     *
     * @param oliveRequest content of the request
     * @param response     response of request
     */
    override fun onFailureResponse(oliveRequest: OliveRequest?, response: Result<*>?) {
        val requestType = oliveRequest?.getRequestType()
        requestType?.let {
            // Only request type 3 shows the server's result text; every failure closes the
            // progress dialog.
            if (it.toInt() == 3) {
                 DialogUtil.showToast(activity, response!!.result)
            }
        }
        DialogUtil.stopProgressDisplay()
    }


    /**
     * This Method is used to initialize the interface after receiving response from native library
     *
     * @param response  response
     * @param requestType   request type
     */
    override fun onCommonLibResponse(requestType : Int, response: Any?) {

    }

    /**
     * An empty lKey shows a long toast and sends nothing. Otherwise the request is kept in
     * authenticate, progress is shown, and the answer comes back through onSuccessResponse or
     * onFailureResponse.
     */
    private fun processLogin(authenticationPassword: String) {
        if (TextUtils.isEmpty(authenticationPassword)) {
            Toast.makeText(
                activity,
                " authentication password empty $authenticationPassword",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        authenticate = Authenticate(authenticationPassword)
        authenticate.setAppVersion("1.5.3")
        authenticate.setType(0)

        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance()
            .passData(OliveRequest(29, 5, authenticate))

    }

    /**
     * Starts MainActivity in a cleared new task and finishes the host. A fragmentSource of 0 adds
     * no extra, while goNext(2) puts fragment=2.
     */
    private fun goNext(fragmentSource: Int) {
        val intent = Intent(context, MainActivity::class.java)
        if (fragmentSource != 0) {
            intent.putExtra("fragment", fragmentSource)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

}
