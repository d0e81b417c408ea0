/*
 * Base class for app screens that tracks the host activity and interaction listener between attach
 * and detach, and reports the screen to that listener on each resume. On resume it also reapplies
 * an Arabic locale when needed. A chain of runtime permission requests retries denials under
 * counters and ends in the permissionGranted and permissionDenied hooks that subclasses override.
 * processFailureConditions turns failed service responses into toasts, snack bars or a return to
 * login. onAttach first runs an integrity check through a reflective helper and caches that helper
 * for about two seconds.
 */
package com.calbedor.insta_pay.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.transition.Fade
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.BaseActivity
import com.calbedor.insta_pay.activity.LoginActivity
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnFragmentInteractionListener
import com.calbedor.insta_pay.utils.LocaleManager
import com.calbedor.insta_pay.utils.authenticator.EbcAuthenticator
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Authenticate

import java.util.Objects

import o.RemoteActionCompatParcelizer
import o.isConnected
import o.sendCustomAction

open class BaseFragment : Fragment() {

    /**
     * Set in onAttach only when the host implements the interface; onResume dereferences it with
     * !!, so the host must implement it.
     */
    var mListener: OnFragmentInteractionListener? = null
    /**
     * Filled by casting the context in onAttach and cleared in onDetach; getmActivity returning
     * null is how processFailureConditions detects a detached fragment.
     */
    protected var mActivity: AppCompatActivity? = null
    protected var hostActivity: Activity? = null
    /**
     * screenName and fragmentId are set by setScreenName and reported in onResume; fragmentId is
     * also matched against a request's initiator to decide whether errors are shown.
     */
    var screenName: String? = null
    var fragmentId: Int = 0
    var screenTitle: String? = null

    protected val activityLauncher: ActivityResultHandler<Intent, ActivityResult> = ActivityResultHandler.registerActivityForResult(this)

    /**
     * Timestamp and button id of the last accepted or blocked click, both read and overwritten by
     * canProceessButton.
     */
    var clickedTime = 0L
    var currentButtonId = 0

    /**
     * Stored by checkForPermission and passed unchanged to permissionGranted and permissionDenied.
     */
    var permissionMode = 0

    /**
     * Both counters rise in checkForPermission and again in requestAgain, and they keep their
     * values for the life of this fragment instance.
     */
    var permissionCounter = 0
    var permissionCounter1 = 0
    val MAX_COUNTER = 5
    val PERMISSION_REQUEST = 100
    /**
     * Empty by default; called from the permission callback for any granted permission other than
     * the two phone permissions.
     */
    open fun permissionGranted(mode: Int) {

    }

    open fun permissionDenied(mode: Int) {

    }


    /**
     * Registered as a property initializer so it exists at construction, before the fragment is
     * created, as the result API requires. Each launch comes from requestAgain with a single
     * permission, so each callback handles one entry.
     */
    private val activityResultLauncher: ActivityResultLauncher<Array<String>> = this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        it.entries.forEach { entry ->
            val permission = entry.key
            if (entry.value) {
                when (permission) {
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS -> {
                        // A granted phone-state or phone-number permission does not finish the
                        // flow; it chains straight into a SEND_SMS request.
                        requestAgain(Manifest.permission.SEND_SMS)
                    }

                    else -> {
                        permissionGranted(permissionMode)

                    }
                }
            } else {
                // Each retry adds 2 to permissionCounter, one here and one in requestAgain.
                // Starting from 1 after checkForPermission, denials retry at 1 and 3 and stop at
                // 5.
                if (permissionCounter < MAX_COUNTER) {
                    permissionCounter++
                    requestAgain(permission)
                } else if (shouldShowRequestPermissionRationale(permission)) {
                    // This branch runs only when no retry was launched above, so each callback
                    // launches at most one request.

                    when (permission) {
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS -> {
                            requestAgain(Manifest.permission.SEND_SMS)
                        }

                        Manifest.permission.SEND_SMS-> {
                            // permissionCounter1 is raised only by checkForPermission and
                            // requestAgain, so SEND_SMS stops being re-requested once three of
                            // those calls have run.
                            if (permissionCounter1 < 3) {
                                requestAgain(Manifest.permission.SEND_SMS)

                            }
                        }

                        // GET_ACCOUNTS is re-requested every time the rationale check is true,
                        // with no counter limiting it.
                        Manifest.permission.GET_ACCOUNTS -> {
                            requestAgain(Manifest.permission.GET_ACCOUNTS)
                        }

                        else -> {
                            // Reached only after the retries run out and the rationale flag is
                            // true. When the flag is false, as after a "don't ask again" denial,
                            // neither hook fires.
                            permissionDenied(permissionMode)

                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view exists here, so its window token can be used to dismiss any keyboard left
        // open by the previous screen.
        hideSoftKeyboard(requireView())

    }

    override fun onResume() {
        super.onResume()
        mListener!!.onInitFragment(fragmentId, screenName)
        // Sends update code 201 with no payload each time the screen becomes visible.
        mListener!!.onFragmentUpdate(201, null)
        hideKeyboard()
        // With no saved locale, Arabic is applied only when the system language is "ar".
        // changeLanguage then saves "ar", so later resumes take the else branch and reapply it
        // from the saved value.
        if (TextUtils.isEmpty(DatabaseManager.getInstance().getStringForKey("Saved Locale"))) {
            if (LocaleManager.getSystemLanguage().equals("ar", ignoreCase = true)) {
                changeLanguage()
            }
        } else {
            if (isArabic) {
                changeLanguage()
            }
        }
    }

    private fun changeLanguage() {

        // Writes the language to both stores before applying it, so isArabic and the preference
        // agree afterwards.
        PrefManager.getInstance(activity).setLanguage("ar")

        DatabaseManager.getInstance().setValueForKey("Saved Locale", "ar")

        LocaleManager.setLocale(activity)
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so a failed check throws before the fragment is attached.
        verifyIntegrity(context)
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
        if (context is OnFragmentInteractionListener) {
            mListener = context
        }
    }

    // Compares the app signature values through the protection helper and reports tampering;
    // the helper is re-created when no check has run yet or the last one is older than 2038 ms.
    private fun verifyIntegrity(context: Context) {
        // A static field on the helper class holds the elapsed time of the last check, with -1
        // meaning none. Example: after a check at 10000 ms, an attach at 11500 ms reuses the
        // cached checker, while one at 12100 ms (past 12038) builds a new one.
        val lastCheck = guardClass(472, 3, 36418).getField("cancel").getLong(null)
        val checker: Any?
        if (lastCheck == -1L || lastCheck + 2038L < SystemClock.elapsedRealtime()) {
            val appContext: Context? = context.applicationContext
            // Without an application context the check is skipped entirely and attach goes on.
            if (appContext == null) {
                return
            }
            // Obtains an integer from a helper method whose class and method names are rebuilt by
            // decode from entry 5 of ENCODED_LOOKUP, invoked with this fragment.
            val signature = unwrapped {
                val seed = (ENCODED_LOOKUP[5] + 1).toByte()
                val helperClass = Class.forName(decode(seed.toInt(), seed.toInt(), seed))
                val negated = (-ENCODED_LOOKUP[5]).toByte()
                helperClass.getMethod(decode(negated.toInt(), (negated - 1).toByte().toInt(), (-ENCODED_LOOKUP[5]).toByte()), Any::class.java)
                        .invoke(null, this) as Int
            }
            val name = decodeName()
            // Constructs the checker from the application context, the name from decodeName, that
            // integer and the constant 1.
            checker = unwrapped {
                guardClass(472, 3, 36418).getMethod("INotificationSideChannel", Context::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType).invoke(null, appContext, name, signature, 1)
            }
            // Both getters are called once right after construction and their results are
            // discarded.
            unwrapped { guardClass(2189, 43, 3800).getMethod("INotificationSideChannel").invoke(checker) as Int }
            unwrapped { guardClass(2189, 43, 3800).getMethod("cancelAll").invoke(checker) as Int }
            // Caches the checker and the current time in static fields, so other fragments
            // attaching within the window reuse it.
            guardClass(472, 3, 36418).getField("notify").set(null, checker)
            guardClass(472, 3, 36418).getField("cancel").set(null, SystemClock.elapsedRealtime())
        } else {
            checker = guardClass(472, 3, 36418).getField("notify").get(null)
        }
        // The two getters are compared on every attach, whether the checker is new or cached.
        val expected = unwrapped { guardClass(2189, 43, 3800).getMethod("INotificationSideChannel").invoke(checker) as Int }
        val actual = unwrapped { guardClass(2189, 43, 3800).getMethod("cancelAll").invoke(checker) as Int }
        if (actual != expected) {
            // A mismatch is reported through BaseActivity.myCallback with the CERTIFICATE_TAMPERED
            // code, and the thrown exception then stops the attach.
            BaseActivity.myCallback(isConnected(actual, expected, sendCustomAction.CERTIFICATE_TAMPERED))
            throw RuntimeException(actual.toString())
        }
    }

    // Runs a reflective call and rethrows the underlying cause of a failure.
    private inline fun <T> unwrapped(block: () -> T): T {
        try {
            return block()
        } catch (e: Throwable) {
            // Method.invoke wraps errors in InvocationTargetException, so rethrowing the cause
            // surfaces the original error; errors that have no cause are rethrown as they are.
            throw e.cause ?: e
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping both references keeps the activity from being held after detach and makes
        // processFailureConditions return false.
        mListener = null

        mActivity = null
    }


    open fun getmActivity(): AppCompatActivity? {
        return mActivity
    }

    /**
     * Must be called before onResume, which reads both values.
     */
    open fun setScreenName(screenId: Int, screenName: String?) {
        this.screenName = screenName
        fragmentId = screenId
    }

    /**
     * Returns true when the permission is missing. The call also counts as one attempt for both
     * counters.
     */
    open fun checkForPermission(permission: String, mode: Int): Boolean {
        permissionMode = mode
        permissionCounter++
        permissionCounter1++
        return ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED
    }

    open fun requestAgain(permissions: String) {

        permissionCounter++
        permissionCounter1++

        activityResultLauncher.launch(arrayOf(permissions))
    }

    /**
     * Returns true when the failure was handled or ignored here, and false when the caller should
     * handle it. Example: code "500" on this fragment's own foreground request shows a snack bar
     * and returns true; the same code on a background request returns true silently.
     */
    open fun processFailureConditions(reqType: OliveRequest, data: Result<*>?): Boolean {
        var code = ""


        if (getmActivity() == null || isDetached()) {
            return false
        } else {
            // Request type 17 always resets token parameters and shows a message before the code
            // checks run.
            if (reqType.requestType == 17) {
                OliveUtils.resetTokenParams()

                if (data == null) {
                    Toast.makeText(getmActivity(), "data not found", Toast.LENGTH_SHORT).show()
                } else {
                    DialogUtil.showToast(activity, data.result)
                }

            }
            // A null result is treated as handled, with nothing shown.
            if (data == null) {
                if (reqType.initiator == fragmentId && !reqType.isBackgroundCall) {
                }
                return true
            } else {
                // A null code becomes the empty string, which falls to the else branch.
                code = data.code ?: ""
            }
            when {

                code == "500" -> {
                    if (reqType.initiator == fragmentId && !reqType.isBackgroundCall) {
                        DialogUtil.showSnackBar(view, R.string.unable_to_process_your_req)

                    }
                    return true
                }
                // U63, U66, 99991 and 99994 act here and then fall out of the when to return
                // false.
                code.equals("U63", ignoreCase = true) -> {
                    DialogUtil.showSnackBar(view, R.string.unable_to_process)
                }
                code.equals("U66", ignoreCase = true) -> {
                    OliveUtils.resetTokenParams()

                }
                code == "501" -> {
                    DialogUtil.showToast(requireActivity(), getString(R.string.no_internet_connection) )
                    return true
                }
                code == "CLRE" || code == "CLRO" -> {
                    DialogUtil.stopProgressDisplay()
                    return true
                }

                // On session expiry the dialog button clears the token and cache, then opens
                // LoginActivity with extra "fragment" = 4 and CLEAR_TOP and finishes this
                // activity.
                code == "401" -> {
                    DialogUtil.stopProgressDisplay()
                    DialogUtil.showDialogWithOneButton(activity, getString(R.string.session_timeout), getString(R.string.session_expired_login_continue),
                            getString(R.string.login)) {
                        DialogUtil.dismissDialog()
                        ServiceUpdateListener.getInstance(activity).setToken(null)
                        IPNCache.getInstance().clearData()
                        val intent = Intent(activity, LoginActivity::class.java)
                        intent.putExtra("fragment", 4)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        requireActivity().finish()
                    }
                    return true
                }
                code == "10003" -> {
                    DialogUtil.stopProgressDisplay()
                    return true
                }

                code == "99991" -> {
                    DialogUtil.showSnackBar(view, R.string.unable_to_process_your_req)
                }
                code == "99994" -> {

                }


                else -> {
                    // Code 80084 on request type 43 is only printed and left to the caller.
                    if (reqType.requestType == 43 && code == "80084") {
                        System.out.println("*** 80084 " + data.result)
                        return false
                    }
                    // Only this fragment's own foreground requests get a message. A non-empty
                    // server result returns false so the caller can show it; otherwise a generic
                    // error toast is shown.
                    if (reqType.initiator == fragmentId && !reqType.isBackgroundCall) {
                        if (!TextUtils.isEmpty(data.result)) {
                            return false
                        }
                        DialogUtil.showToast(activity, getString(R.string.Miscellaneous_App_Error))
                    }
                    return true

                }
            }
            return false
        }
    }

    private fun relogin() {
        val authentication = EbcAuthenticator(activity!!)
        authentication.updateKey("lkey", "", false)
        val request = Authenticate(authentication.lKey)
        request.appVersion = "1.4.5"
        request.type = 0
        val req = OliveRequest(4, 5, request)
        ServiceUpdateListener.getInstance().passData(req)
    }

    /**
     * Gives the fragment a 300 ms fade on both enter and exit; a null fragment is ignored.
     */
    open fun setAnimation(fragment: Fragment?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }
        val fade = Fade()
        fade.duration = 300
        if (fragment != null) {
            fragment.exitTransition = fade
            fragment.enterTransition = fade
        }
    }

    val isArabic: Boolean
        get() = DatabaseManager.getInstance().getStringForKey("Saved Locale") == "ar"

    open fun hideKeyboard() {
        // Does nothing when no view in the activity has focus.
        val view = requireActivity().currentFocus
        if (view != null) {
            hideSoftKeyboard(view)
        }
    }

    open fun hideSoftKeyboard(view: View) {
        // requireNonNull throws if the input method service is unavailable.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        Objects.requireNonNull<InputMethodManager>(imm).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Every call, even a blocked one, restarts the 2000 ms window. Example: the same id at 0 ms
     * passes, at 1500 and 3000 ms it is blocked, and at 5100 ms it passes; a different id always
     * passes.
     */
    fun canProceessButton(buttonid : Int):Boolean{
        val now = System.currentTimeMillis()
        if (buttonid == currentButtonId && now - clickedTime < 2000) {
            clickedTime = now
            currentButtonId = buttonid
            return false
        }
        clickedTime = now
        currentButtonId = buttonid
        return true
    }


    open fun postDelay(button: View) {
        button.isEnabled = false
        // Handler() binds to the calling thread's looper, so this must run on a thread with a
        // looper, normally the main thread.
        Handler().postDelayed({ button.isEnabled = true }, 1000)
    }


    /**
     * Returns true only when every listed permission is granted, and also returns true for an
     * empty list.
     */
    open fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        @JvmField
        val GUARD_CONSTANT_A = 236

        @JvmField
        val GUARD_CONSTANT_B = 133

        /**
         * Read only by decode; entry 5 also seeds the arguments verifyIntegrity passes to decode.
         */
        private val ENCODED_LOOKUP = byteArrayOf(107, -56, 40, 121, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11,
                19, -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6)

        /**
         * Read only by decodeName.
         */
        private val ENCODED_NAME = byteArrayOf(86, -47, -34, -14, 45, -52, -1, 50, -47, 50, 0, -51, -3, 3, 0, 50, -51, -2, 3, 51, -53, 50,
                -1, 0, -45, -4, 4, 4, -9, 6, 0, 47, -48, 44, -49, 53, -50, 51, -4, -46, 50, -54, 49, 3, -51, 53, -48, 2,
                -8, 3, 3, -4, -2, 2, 52, -45, 41, 4, -50, 45, -45, 45, -47, 7, 41, -45, 0)

        // Resolves a class of the protection helper by its encoded index.
        private fun guardClass(first: Int, second: Int, third: Int): Class<*> =
                RemoteActionCompatParcelizer.cancelAll(first, second, third.toChar()) as Class<*>

        // Rebuilds a lookup name from the encoded table.
        private fun decode(first: Int, second: Int, third: Byte): String {
            val data = ENCODED_LOOKUP
            // The output length is 16 - 3*second, the first byte is 106 - third, and each later
            // byte adds the next table entry plus 2, starting after index 18 - 15*first.
            val length = 16 - second * 3
            var value = 106 - third
            var index = 18 - first * 15
            val bytes = ByteArray(length)
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                if (++pos == length) {
                    // ISO-8859-1 maps each byte to one character, so the string keeps the length
                    // that was computed.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = value + data[index] + 2
            }
        }

        // Rebuilds the name handed to the protection helper.
        private fun decodeName(): String {
            val data = ENCODED_NAME
            // Element 10 sets the length, the first byte value and the starting index together.
            val seed = data[10]
            var value = 57 - seed * 4
            val length = seed * 3 + 64
            var index = 4 - seed * 2
            val bytes = ByteArray(length)
            val last = length - 1
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Unlike decode, each step adds the table entry with no extra offset. The Int may
                // run past byte range, but toByte keeps only the low 8 bits.
                value += data[index]
                index++
                pos++
            }
        }
    }

}
