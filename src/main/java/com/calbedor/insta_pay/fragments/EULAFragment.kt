/*
 * Shows the terms and conditions in a WebView loaded from a bundled HTML asset, with Arabic or
 * English labels, and lets the user agree or cancel. Agree and cancel write the answer into
 * NewRegistrationCache and then pop the fragment back stack, so the caller reads the result from
 * that cache after returning. The companion factories set static flags before building the
 * fragment, and initViews reads hideButtons when the view is created.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.NewRegistrationCache
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.utils.LocaleManager
import com.calbedor.oliveipn.PrefManager
import com.calbedor.oliveipn.database.DatabaseManager

class EULAFragment : BaseFragment() {
    lateinit var webView: WebView
    lateinit var mBtnPrimary: RelativeLayout
    lateinit var mBtnCancle: RelativeLayout
    lateinit var mTitle: OliveTextView
    lateinit var tv_agree: OliveTextView
    lateinit var tv_cancel: OliveTextView
    lateinit var mArrowBack: ImageView
    lateinit var mLayoutBackArrow: RelativeLayout


    /**
     * Re-applies the stored locale on every resume. Any saved value other than "ar", including
     * none, is written back as "en", so the preference and the database entry end up matching.
     */
    override fun onResume() {
        super.onResume()
        val savedLocale = DatabaseManager.getInstance().getStringForKey("Saved Locale")
        if (savedLocale == "ar") {
            PrefManager.getInstance(activity).language = "ar"
            DatabaseManager.getInstance().setValueForKey("Saved Locale", "ar")
            LocaleManager.setLocale(activity)
        } else {
            PrefManager.getInstance(activity).language = "en"
            DatabaseManager.getInstance().setValueForKey("Saved Locale", "en")
            LocaleManager.setLocale(activity)
        }
    }



    companion object {
        /**
         * Shared by all instances. Only getInstance sets it, always to true, and nothing in this
         * class sets it back to false.
         */
        var hideButtons: Boolean = false
        /**
         * Stored by newInstance but not read anywhere in this class.
         */
        var sourceNo: Int = 0

        @JvmStatic
        fun newInstance(source: Int): EULAFragment{
            sourceNo = source
            return EULAFragment()
        }

        @JvmStatic
        fun getInstance(): EULAFragment{
            // Makes the view read-only by hiding the agree and cancel buttons when initViews runs.
            hideButtons = true
            return EULAFragment()
        }

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_eula, container, false)
        initViews(view)

        mBtnPrimary.setOnClickListener {
            onAgreeClick()
        }

        mBtnCancle.setOnClickListener {
          onCancelClick()
        }

        mLayoutBackArrow.setOnClickListener {
            onBackArrowClick()
        }

        return view
    }

    private fun onAgreeClick(){
        // Records acceptance before leaving, so the value is already set when the previous screen
        // resumes.
        NewRegistrationCache.getInstance().isLicenceAgreed = true
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun onCancelClick(){
        NewRegistrationCache.getInstance().isLicenceAgreed = false
        requireActivity().supportFragmentManager.popBackStack()
    }
    /**
     * Leaves isLicenceAgreed as it was, unlike agree and cancel.
     */
    private fun onBackArrowClick(){
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Must run before the listeners are attached in onCreateView, since touching an unset lateinit
     * field throws.
     */
    private fun initViews(view: View) {

        webView = view.findViewById(R.id.web_view)
        mBtnPrimary = view.findViewById(R.id.layout_agree)
        mBtnCancle = view.findViewById(R.id.layout_cancel)
        mTitle = view.findViewById(R.id.title_text)
        mArrowBack = view.findViewById(R.id.back_arrow)
        mLayoutBackArrow = view.findViewById(R.id.go_back)
        tv_agree = view.findViewById(R.id.tv_agree)
        tv_cancel = view.findViewById(R.id.tv_cancel)


        if (hideButtons){
            mBtnPrimary.visibility = View.GONE
            mBtnCancle.visibility = View.GONE

        }


        // Arabic also swaps the back icon to a forward arrow for right-to-left layout. English
        // keeps the icon set in the layout.
        if (isArabic) {
            webView.loadUrl("file:///android_asset/tnc_ar.html")
            mArrowBack.setImageResource(R.drawable.ic_arrow_forward)
            mTitle.text = "الشروط والأحكام"
            tv_agree.text = "التأكيد"
            tv_cancel.text = "إغلاق"
        } else {
            webView.loadUrl("file:///android_asset/tnc_en.html")
            mTitle.text = "Terms & Conditions"
            tv_agree.text = "Agree"
            tv_cancel.text = "Cancel"

        }




    }




}
