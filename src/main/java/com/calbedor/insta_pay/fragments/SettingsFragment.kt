/*
 * Settings screen that shows the app version and lets the user switch between Arabic and English,
 * open the terms entry, open the about sheet and share a log. onCreateView binds every view and
 * attaches all listeners, so the other methods assume it has run first. A toggle change opens a
 * confirmation dialog. Confirming calls setAppLocale to store and apply the language, then
 * changeLanguage to restart MainActivity. Cancelling calls setToggleState, which puts the toggle
 * back to the inherited isArabic flag. The about sheet reports back through
 * onBottomSheetInteraction, which forwards its data to the host listener.
 */
package com.calbedor.insta_pay.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ToggleButton
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.custom.AboutUsBottomSheet
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.models.WebViewParam
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DatabaseManager
import java.util.Locale

class SettingsFragment : BaseFragment(), OnBottomSheetListener {
    lateinit var go_back: RelativeLayout
    lateinit var title_text: OliveTextView
    lateinit var version: OliveTextView
    lateinit var tnc: OliveTextView
    lateinit var aboutUs: OliveTextView
    /**
     * Unlike the other views this one is nullable, yet it is dereferenced with !! in the listener
     * and in setToggleState, so both must run only after onCreateView assigns it.
     */
    var languageToggle: ToggleButton? = null
    lateinit var back_arrow:ImageView
    lateinit var shareLog: OliveButton


    override fun onResume() {
        setScreenName(27, getString(R.string.settings))
        super.onResume()
    }


    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        go_back = view.findViewById(R.id.go_back)
        title_text = view.findViewById(R.id.title_text)
        version = view.findViewById(R.id.tv_version)
        tnc = view.findViewById(R.id.tv_tnc)
        aboutUs = view.findViewById(R.id.tv_about)
        languageToggle = view.findViewById(R.id.language_toggle)
        back_arrow = view.findViewById(R.id.back_arrow)
        shareLog = view.findViewById(R.id.shareLog)

        go_back.setOnClickListener { requireActivity().onBackPressed() }
        title_text.text = getString(R.string.settings)
        // Read once per view creation; the toggle listener captures this value, so later checks
        // compare against the language stored when the screen opened.
        val previousLang = DatabaseManager.getInstance().getStringForKey("Saved Locale")
        // Both this assignment and setToggleState run before the change listener is attached, so
        // setting the initial state never opens a dialog.
        languageToggle!!.isChecked =  previousLang == "ar"
        setToggleState()
        shareLog.setOnClickListener { Utils.captureLog(activity, true, true) }
        // Example: with "en" stored, checking the toggle gives isChecked true, and "en" is not
        // "ar", so the Arabic dialog opens.
        languageToggle!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // already Arabic, nothing to change
                if (previousLang.equals("ar", ignoreCase = true)) {
                    return@setOnCheckedChangeListener
                }
                DialogUtil.customDialog(
                    activity,
                    getString(R.string.language_change_alert),
                    getString(R.string.change_to_arabic),
                    {
                        setAppLocale("ar")
                        changeLanguage()
                    },
                    getString(R.string.cancel),
                    {
                        // Resetting the toggle fires this listener again with the opposite state.
                        // With "en" stored, unchecking returns early at the English check, so no
                        // second dialog appears.
                        setToggleState()
                        DialogUtil.dismissDialog()
                    }
                )
            } else {
                // already English, nothing to change
                if (previousLang.equals("en", ignoreCase = true)) {
                    return@setOnCheckedChangeListener
                }
                DialogUtil.customDialog(
                    activity,
                    getString(R.string.language_change_alert),
                    getString(R.string.change_to_english),
                    {
                        setAppLocale("en")
                        changeLanguage()
                    },
                    getString(R.string.cancel),
                    {
                        setToggleState()
                        DialogUtil.dismissDialog()
                    }
                )
            }
        }
        // If the package lookup fails, the version label keeps whatever text the layout gives it.
        try {
            val pInfo: PackageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            version.text = "v " + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // version label is left as it is
        }
        // Sends code 99 with no data to the host; mListener must be set by now or this throws.
        tnc.setOnClickListener { mListener!!.onFragmentInteraction(99, null) }
        aboutUs.setOnClickListener { openAboutUsPage() }

        // In Arabic mode the back control shows the forward arrow image instead.
        if (isArabic){
            back_arrow.setImageResource(R.drawable.ic_arrow_forward)
        }

        return view
    }


     /**
      * Saves the language both in PrefManager and under "Saved Locale", the key onCreateView reads
      * back. It then makes it the default Locale and the locale of the current resources.
      */
     fun setAppLocale(language:String) {
         val prefManager = PrefManager.getInstance(activity)
         prefManager.setLanguage(language)
         DatabaseManager.getInstance().setValueForKey("Saved Locale", language)
         val locale = Locale(language)
         Locale.setDefault(locale)
         val config = requireActivity().resources.configuration
         config.setLocale(locale)
         requireContext().createConfigurationContext(config)
         // Pushes the new locale into the live resources, so strings read before the restart
         // already use it.
         requireContext().resources.updateConfiguration(config, requireActivity().resources.displayMetrics)
     }

    private fun changeLanguage() {
        val intent = Intent(activity, MainActivity::class.java)
        // Finishing and then starting MainActivity rebuilds the UI under the new configuration.
        requireActivity().finish()
        startActivity(intent)
    }

    private fun setToggleState(){
        languageToggle!!.isChecked = isArabic
    }

    private fun openAboutUsPage() {
        // Passing this fragment as the listener routes the sheet's callbacks to
        // onBottomSheetInteraction.
        val bottomSheet = AboutUsBottomSheet.newInstance(this)
        bottomSheet.show(requireActivity().supportFragmentManager,bottomSheet.tag)
    }

    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {
        when (fragmentId) {
            // Only id 1 is handled and other ids are ignored. The cast fails if data is not a
            // WebViewParam.
            1 -> {
                // forwards the web page chosen in the bottom sheet to the host
                val urlParam = data as WebViewParam
                mListener!!.onFragmentInteraction(49, urlParam)
            }
        }
    }
}
