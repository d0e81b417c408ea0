/*
 * Runs the binding in steps. onCreateView sends the health check (request 1), whose success
 * response sets smsNumber and keywordMsg. onViewCreated asks for READ_PHONE_STATE, and
 * checkPermissionGranted loads the SIMs and then asks for SEND_SMS. The verify click checks the
 * SIM list, the selection and the number before sendBindingSms runs. sendBindingSms stores the
 * random text in TransportConstants.regRandom and sends it with sent and delivered PendingIntents
 * aimed at the actions that the receivers listen for between onStart and onStop. The request 101
 * response stores the mobile number and passes control to the activity by interaction code.
 */
package com.calbedor.insta_pay.fragments

import android.Manifest
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.adapter.SimGridAdaptor
import com.calbedor.insta_pay.cache.RegistrationCache
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.PermissionHelper
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.insta_pay.models.SimItem
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.HealthCheckReq
import com.calbedor.oliveipn.transport.model.HealthCheckResp
import com.calbedor.oliveipn.transport.model.Registration

/**
 * Binds the device to the customer's mobile number: the chosen SIM sends an SMS carrying a random
 * text to the bank's number, and once it is delivered (MobileBindingTimer) the same text is sent
 * as request 101, which answers with the registration of that number.
 */
class MobileBindingFragment : BaseFragment(), ServiceUpdateListener.ServiceUpdateNotification,
    OnFragmentListItemSelectListener {

    /**
     * Status values for the SMS. sendBindingSms resets smsSentStatus to 0, which matches none of
     * these.
     */
    val STATE_SMS_SENT = 1
    val STATE_SMS_SENT_FAILED = 2
    val STATE_SMS_DELEVERED = 3
    val STATE_SMS_DELEVERED_FAILED = 4

    var smsSentStatus = 0
    /**
     * The current wait timer. sendBindingSms cancels any earlier timer before starting a new one,
     * and onDestroy cancels and clears it.
     */
    var timer: MobileBindingTimer? = null
    var timerStarted = false
    /**
     * The random text of the latest send. The same value is copied to
     * TransportConstants.regRandom.
     */
    var randomNum: String = ""

    /**
     * Stays null until the health check succeeds. onVerifyClick refuses to send while it is empty.
     */
    private var smsNumber: String? = null
    private var keywordMsg: String? = null
    private val simItems = ArrayList<SimItem>()
    private var selectedSim: SimItem? = null
    private var simGridAdaptor: SimGridAdaptor? = null

    /**
     * Created once per fragment, so the same instances are registered in onStart and unregistered
     * in onStop. Unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private val sendReceiver = SendBroadcastReceiver(this)
    private val deliverReceiver = DeliverBroadcastReceiver(this)
    private val airplaneModeReceiver = AirplaneModeReceiver(this)

    lateinit var sim_list: RecyclerView
    lateinit var btn_verify: OliveButton
    lateinit var go_back: RelativeLayout
    lateinit var back_arrow: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_mobile_binding, container, false)
        sim_list = view.findViewById(R.id.sim_list)
        btn_verify = view.findViewById(R.id.btn_verify)
        go_back = view.findViewById(R.id.go_back)
        back_arrow = view.findViewById(R.id.back_arrow)
        sim_list.layoutManager = GridLayoutManager(activity, 2)
        btn_verify.setOnClickListener(MobileBindingClickListener(this))
        go_back.setOnClickListener(MobileBindingSecondClickListener(this))
        if (isArabic) back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        // The fragment becomes the listener before passData, so the health check response is
        // delivered to it.
        ServiceUpdateListener.getInstance(activity).setListener(this)
        // The bank's SMS number and keyword come with the health check.
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(1, 1, HealthCheckReq()))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PermissionHelper.with(requireActivity()).requestPermission(
            Manifest.permission.READ_PHONE_STATE, MobileBindingPermissionGrantedListener(this)
        )
    }

    override fun onResume() {
        setScreenName(1, getString(R.string.mobile_binding))
        super.onResume()
        ServiceUpdateListener.getInstance(activity).setListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration lives only between onStart and onStop, so sent and delivered reports arrive
        // only while the fragment is started. The app's own SMS actions are not exported. The
        // airplane-mode action comes from the system, so it is registered as exported.
        register(sendReceiver, ACTION_SMS_SENT, false)
        register(deliverReceiver, ACTION_SMS_DELIVERED, false)
        register(airplaneModeReceiver, Intent.ACTION_AIRPLANE_MODE_CHANGED, true)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(sendReceiver)
        requireActivity().unregisterReceiver(deliverReceiver)
        requireActivity().unregisterReceiver(airplaneModeReceiver)
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * From Android 13 (TIRAMISU) registerReceiver takes an export flag. system chooses between
     * exported and not exported. Older versions use the call without a flag.
     */
    private fun register(receiver: BroadcastReceiver, action: String, system: Boolean) {
        val filter = IntentFilter(action)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                receiver, filter,
                if (system) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(receiver, filter)
        }
    }

    /**
     * Lists the active SIMs; without subscription info the default SIM is the only choice.
     */
    private fun loadSims() {
        // Clearing first lets a repeated call, such as a permission retry, rebuild the grid
        // without duplicate SIMs.
        simItems.clear()
        val subscriptionManager =
            requireActivity().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?
        val subscriptions = try {
            subscriptionManager?.activeSubscriptionInfoList
        } catch (e: SecurityException) {
            null
        }
        if (subscriptions != null && subscriptions.isNotEmpty()) {
            for (info in subscriptions) {
                // Slot numbers are passed 1-based, so simSlotIndex 0 appears as slot 1.
                simItems.add(
                    SimItem(
                        getString(R.string.sim_slot, info.simSlotIndex + 1),
                        info.carrierName?.toString() ?: "", info.subscriptionId
                    )
                )
            }
        } else {
            // Falls back to one entry built from the default SMS subscription id. That id may be
            // INVALID_SUBSCRIPTION_ID, which smsManager handles.
            val telephonyManager =
                requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            simItems.add(
                SimItem(
                    getString(R.string.sim_slot, 1), telephonyManager.networkOperatorName ?: "",
                    SubscriptionManager.getDefaultSmsSubscriptionId()
                )
            )
        }
        // A lone SIM is chosen automatically. With two or more SIMs the user must tap one, and
        // that choice arrives in onListItemSelected. Because this method always adds at least one
        // SIM, an empty simItems means it has not run yet.
        selectedSim = if (simItems.size == 1) simItems[0] else null
        simGridAdaptor = SimGridAdaptor(requireActivity(), this, simItems)
        sim_list.adapter = simGridAdaptor
    }

    private fun smsManager(sim: SimItem): SmsManager {
        // An invalid subscription id falls back to the default SmsManager. From Android 12 (S) the
        // manager for a subscription comes from the system service; older versions use the static
        // factory.
        if (sim.subscriptionId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requireActivity().getSystemService(SmsManager::class.java)
                    .createForSubscriptionId(sim.subscriptionId)
            } else {
                SmsManager.getSmsManagerForSubscriptionId(sim.subscriptionId)
            }
        }
        return SmsManager.getDefault()
    }

    /**
     * Sends the binding SMS with a new random text and starts the timer that ends the wait.
     */
    private fun sendBindingSms() {
        // Nothing is sent without a selected SIM.
        val sim = selectedSim ?: return
        randomNum = OliveUtils.getRandomNo()
        TransportConstants.regRandom = randomNum
        smsSentStatus = 0
        // Both intents use request code 0 and name this app's package, so the broadcasts return
        // only here. FLAG_IMMUTABLE provides the mutability flag that Android 12 demands.
        val flags = PendingIntent.FLAG_IMMUTABLE
        val sentIntent = PendingIntent.getBroadcast(
            requireActivity(), 0,
            Intent(ACTION_SMS_SENT).setPackage(requireActivity().packageName), flags
        )
        val deliveredIntent = PendingIntent.getBroadcast(
            requireActivity(), 0,
            Intent(ACTION_SMS_DELIVERED).setPackage(requireActivity().packageName), flags
        )
        // For example, keyword "REG" and random text "1234" send "REG 1234". With no keyword, only
        // the random text is sent.
        val text = if (TextUtils.isEmpty(keywordMsg)) randomNum else "$keywordMsg $randomNum"
        // The new timer starts before sendTextMessage, so the wait also covers the send call
        // itself.
        timer?.cancel()
        timer = MobileBindingTimer(this)
        timer!!.start()
        smsManager(sim).sendTextMessage(smsNumber, null, text, sentIntent, deliveredIntent)
    }

    /**
     * Stops the progress display first. If the fragment has no activity or is detached, it shows
     * nothing. handleRetryPositive dismisses the dialog and runs onVerifyClick again.
     */
    fun showRetryOption(@StringRes message: Int) {
        DialogUtil.stopProgressDisplay()
        if (activity == null || isDetached) return
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry, MobileBindingDialogClickListener(this))
            .setNegativeButton(R.string.alert_cancel, null)
            .show()
    }

    /**
     * The checks run in order. An empty SIM list means loadSims has not run, so phone-state access
     * is requested again. Next a SIM must be chosen, and then the health check must have supplied
     * a number.
     */
    private fun onVerifyClick() {
        if (simItems.isEmpty()) {
            PermissionHelper.with(requireActivity()).requestPermission(
                Manifest.permission.READ_PHONE_STATE, MobileBindingPermissionFallbackListener(this)
            )
            return
        }
        if (selectedSim == null) {
            DialogUtil.showToast(activity, getString(R.string.select_sim))
            return
        }
        if (TextUtils.isEmpty(smsNumber)) {
            DialogUtil.showToast(activity, getString(R.string.unable_to_process))
            return
        }
        DialogUtil.displayProgress(activity)
        // The send does not happen inside the click. It runs in a later main-thread message, after
        // displayProgress has returned.
        Handler(Looper.getMainLooper()).post(MobileBindingRunnable(this))
    }

    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        when (request!!.requestType) {
            1 -> {
                // A success with no body leaves smsNumber unset, so verify keeps refusing to send.
                val healthCheckResp = data?.data as HealthCheckResp? ?: return
                keywordMsg = healthCheckResp.keywordMsg
                // The operator number with the lowest priority value is used first.
                smsNumber = healthCheckResp.serviceProverderNum
                    ?.sortedBy { it.priority?.toIntOrNull() ?: Int.MAX_VALUE }
                    ?.firstOrNull()?.operatorNum
            }
            101 -> {
                val registration = data?.data as Registration? ?: return
                // The number is stored before the branch, so both paths see it.
                DatabaseManager.getInstance().setValueForKey("mobile_number", registration.mobileNumber)
                // An existing customer moves the registration to this device; a new one registers.
                if (Registration.TYPE_EXISTING_USER.equals(registration.type, ignoreCase = true)) {
                    RegistrationCache.getInstance().registrationData = registration
                    mListener?.onFragmentInteraction(17, null)
                } else {
                    mListener?.onFragmentInteraction(2, 0)
                }
            }
        }
    }

    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        // When processFailureConditions returns false for request 101, the resend dialog appears.
        // Otherwise, a health check failure that carries result text shows that text as a toast,
        // whatever processFailureConditions returned.
        if (!processFailureConditions(request!!, data) && request.requestType == 101) {
            showRetryOption(R.string.resend_sms_alert)
        } else if (request.requestType == 1 && data != null && !TextUtils.isEmpty(data.result)) {
            DialogUtil.showToast(activity, data.result)
        }
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        // A tap in the grid replaces any SIM that loadSims chose automatically.
        selectedSim = data as SimItem
    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }

    companion object {
        const val ACTION_SMS_SENT = "com.calbedor.insta_pay.SMS_SENT"
        const val ACTION_SMS_DELIVERED = "com.calbedor.insta_pay.SMS_DELIVERED"

        @JvmStatic
        fun newInstance(): MobileBindingFragment {
            return MobileBindingFragment()
        }

        @JvmStatic
        fun handleViewClick(fragment: MobileBindingFragment, view: View) {
            // Nothing happens when canProceessButton rejects this view id.
            if (!fragment.canProceessButton(view.id)) return
            fragment.onVerifyClick()
        }

        @JvmStatic
        fun handleSecondClick(fragment: MobileBindingFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        @JvmStatic
        fun handleRetryPositive(fragment: MobileBindingFragment, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            fragment.onVerifyClick()
        }

        @JvmStatic
        fun runDeferred(fragment: MobileBindingFragment) {
            fragment.sendBindingSms()
        }

        /**
         * The phone state lists the SIMs; sending the SMS needs its own permission next.
         */
        @JvmStatic
        fun checkPermissionGranted(fragment: MobileBindingFragment) {
            // The SIMs are loaded before SEND_SMS is requested, so the grid fills whatever happens
            // to the second request.
            fragment.loadSims()
            PermissionHelper.with(fragment.requireActivity()).requestPermission(
                Manifest.permission.SEND_SMS, MobileBindingPermissionListener(fragment)
            )
        }

        @JvmStatic
        fun handlePermissionsReady(fragment: MobileBindingFragment) {
            fragment.loadSims()
        }

        @JvmStatic
        fun retryPermissionRequest(fragment: MobileBindingFragment) {
            // A retry repeats the whole step, so the SIM list is rebuilt and SEND_SMS is requested
            // again.
            checkPermissionGranted(fragment)
        }
    }
}
