/*
 * Shows a "more" screen of shortcut tiles. Most tiles forward a numeric screen id to the hosting
 * listener, one opens a help bottom sheet and one asks the main activity to close the app with a
 * logout message. The help sheet reports back through onBottomSheetInteraction, which checks
 * HelperUtil.PERMISSIONS first. When they are all granted it runs performAction at once; otherwise
 * it asks through Dexter with a listener built from this fragment and the sheet's arguments.
 * performAction turns 121 into a phone call and 131 into a WhatsApp chat, both using numbers read
 * from IPNCache.
 */
package com.calbedor.insta_pay.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.HelpBottomSheet
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.utils.HelperUtil
import com.calbedor.insta_pay.utils.ToastUtil

/**
 * The fragment is the click listener for every tile and the callback for the help sheet, so user
 * actions enter only through onClick and onBottomSheetInteraction.
 */
class MoreServices : BaseFragment(), View.OnClickListener, OnBottomSheetListener {

    companion object {
        @JvmStatic
        fun newInstance() = MoreServices()
    }

    /**
     * These lateinit tiles are assigned only in onCreateView, so reading one before the view is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var home_image: RelativeLayout
    private lateinit var services_image: RelativeLayout
    private lateinit var request_image: RelativeLayout
    private lateinit var favourites_image: RelativeLayout
    private lateinit var transactions_image: RelativeLayout
    private lateinit var blocked_image: RelativeLayout
    private lateinit var help_image: RelativeLayout
    private lateinit var FAQ_image: RelativeLayout
    private lateinit var settings_image: RelativeLayout
    private lateinit var logout_image: RelativeLayout

    /**
     * faq and requests are the icons inside two of the tiles and are only read to swap their
     * drawables.
     */
    private lateinit var faq: ImageView
    private lateinit var requests: ImageView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.layout_more_screen, container, false)
        (activity as MainActivity).showBottomBar()
        home_image = rootView.findViewById(R.id.home_image)
        services_image = rootView.findViewById(R.id.services_image)
        request_image = rootView.findViewById(R.id.request_image)
        favourites_image = rootView.findViewById(R.id.favourites_image)
        transactions_image = rootView.findViewById(R.id.transactions_image)
        blocked_image = rootView.findViewById(R.id.blocked_image)
        help_image = rootView.findViewById(R.id.help_image)
        FAQ_image = rootView.findViewById(R.id.FAQ_image)
        settings_image = rootView.findViewById(R.id.settings_image)
        logout_image = rootView.findViewById(R.id.logout_image)
        requests = rootView.findViewById(R.id.image_request)
        faq = rootView.findViewById(R.id.image_faq)

        home_image.setOnClickListener(this)
        services_image.setOnClickListener(this)
        request_image.setOnClickListener(this)
        favourites_image.setOnClickListener(this)
        transactions_image.setOnClickListener(this)
        blocked_image.setOnClickListener(this)
        help_image.setOnClickListener(this)
        FAQ_image.setOnClickListener(this)
        settings_image.setOnClickListener(this)
        logout_image.setOnClickListener(this)

        // If isArabic is false, the two icons keep the drawables set in the layout.
        if (isArabic) {
            requests.setImageResource(R.drawable.ic_pending_req_arabic)
            faq.setImageResource(R.drawable.ic_faq_inverted)
        }
        return rootView
    }

    // Each entry forwards the id of the screen to open to the hosting listener
    override fun onClick(v: View?) {
        // v!! throws on a null view, and each mListener!! throws if no listener is attached. Ids
        // not listed here are ignored.
        when(v!!.id) {
            R.id.home_image -> mListener!!.onFragmentInteraction(3, null)
            R.id.services_image -> mListener!!.onFragmentInteraction(37, null)
            R.id.request_image -> mListener!!.onFragmentInteraction(16, null)
            R.id.favourites_image -> mListener!!.onFragmentInteraction(19, null)
            R.id.transactions_image -> mListener!!.onFragmentInteraction(8, null)
            R.id.blocked_image -> mListener!!.onFragmentInteraction(24, null)
            R.id.help_image -> {
                // The sheet receives this fragment as its OnBottomSheetListener, so the option
                // chosen in the sheet comes back through onBottomSheetInteraction.
                val bottomSheet = HelpBottomSheet.newInstance(this)
                bottomSheet.show(
                    requireActivity().supportFragmentManager,
                    bottomSheet.tag,
                )
            }
            R.id.FAQ_image -> mListener!!.onFragmentInteraction(35, null)
            R.id.settings_image -> mListener!!.onFragmentInteraction(34, null)
            R.id.logout_image -> {
                (activity as MainActivity).closeApp(getString(R.string.logout_msg))
            }
        }
    }

    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {
        // The spread operator passes the PERMISSIONS array as individual varargs.
        val hasPermission: Boolean = hasPermissions(
            requireContext(),
            *HelperUtil.PERMISSIONS,
        )
        // data and request are passed along unchanged in both branches, and performAction does not
        // read them.
        if (!hasPermission) {
            requestPermission(fragmentId, data, request)
        }else {
            performAction(fragmentId, data, request)
        }
    }

    // 121 places a call to customer care, 131 opens a WhatsApp chat with it
    fun performAction(
        fragmentId: Int,
        data: Any?,
        request: Any?,
    ) {
        // Any fragmentId other than 121 or 131 does nothing.
        when(fragmentId) {
            121 -> {
                makeCall()
            }
            131 -> {
                makeWhatsappMessage()
            }
        }
    }

    fun requestPermission(
        fragmentId: Int,
        data: Any?,
        request: Any?,
    ) {
        // check() only starts the request, and the result arrives later in the listener. That
        // listener is given fragmentId, data and request so it holds the chosen action's
        // arguments.
        Dexter.withContext(requireContext())
            .withPermissions(*HelperUtil.PERMISSIONS)
            .withListener(MoreServicesPermissionListener(this, fragmentId, data, request))
            .withErrorListener {}
            .check()
    }

    private fun makeWhatsappMessage() {
        val whatsappNumber = IPNCache.getInstance().customerCareWhatsappNumber
        // TextUtils.isEmpty counts both null and "" as empty. In that case the user sees a short
        // failure toast and nothing is sent.
        if (TextUtils.isEmpty(whatsappNumber)) {
            ToastUtil.toastShort(context, getString(R.string.request_unsuccessful))
            return
        }
        // The check looks for the package "com.whatsapp" before anything is sent. If it is not
        // installed, a toast is shown instead.
        val hasWhatsapp = HelperUtil
            .isAppInstalled(
                requireActivity(), "com.whatsapp",
            )
        if (!hasWhatsapp) {
            ToastUtil.toastShort(requireContext(), getString(R.string.whatsapp_not_installed))
            return
        }
        HelperUtil
            .sendWhatsappMessage(
                requireActivity(), whatsappNumber
            )
    }

    private fun makeCall() {
        val phoneNumber = IPNCache.getInstance().customerCareNumber
        // Uses the same empty-number guard as the WhatsApp path, so an unset customer care number
        // never reaches HelperUtil.makeCall.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.toastShort(context, getString(R.string.request_unsuccessful))
            return
        }
        HelperUtil
            .makeCall(
                requireContext(), phoneNumber
            )
    }

    fun requestPermissionAgain(message: String) {
        // The dialog shows the given message with two buttons. Cancel only dismisses it, and the
        // other button opens this app's system details page.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setNegativeButton(
                getString(R.string.alert_cancel)
            ) { di, _ -> di.dismiss() }
            .setPositiveButton(
                getString(R.string.open_settings)
            ) { di: DialogInterface, _ ->
                val packageName = requireActivity().packageName
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                // Uri.fromParts builds a URI of the form package:<packageName>, with no fragment.
                // ACTION_APPLICATION_DETAILS_SETTINGS needs this URI to know which app to show.
                val uri = Uri.fromParts(
                    "package",
                    packageName, null
                )
                intent.data = uri
                startActivity(intent)
                di.dismiss()
            }.show()
    }
}
