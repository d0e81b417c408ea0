/*
 * Collects a previously used IPA handle after a device change, or lets the user start a new
 * registration instead. Next validates the typed text, lowercases and trims it, appends
 * "@instapay" and hands it to checkLogin, which stores it in IPNCache and notifies the host
 * through mListener with codes 4 and 17. The new-registration button opens a MessageBottomSheet
 * with this fragment as its listener, and a reply with id 100 sends codes 2 and 17 to the host. A
 * separate helper decrypts hex data with the TransportConstants session key.
 */
package com.calbedor.insta_pay.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.custom.MessageBottomSheet
import com.calbedor.insta_pay.custom.OliveButton
import com.calbedor.insta_pay.custom.OliveEditText
import com.calbedor.insta_pay.custom.OliveTextView
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.utils.ToastUtil
import com.calbedor.oliveipn.transport.TransportConstants
import com.calbedor.oliveipn.transport.service.CryptLibOne

/**
 * use the [DeviceChangeDetectFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DeviceChangeDetectFragment : BaseFragment(), OnBottomSheetListener {
    lateinit var btn_new_registration: OliveButton
    lateinit var btn_next: OliveButton
    lateinit var psp_handlar: OliveTextView
    lateinit var old_ipa: OliveEditText
    /**
     * Incremented on each Next tap that passes validation and passed to checkLogin, which does not
     * read it.
     */
    var counter = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.device_change_layout, container, false)

        old_ipa = view.findViewById(R.id.old_ipa)
        psp_handlar = view.findViewById(R.id.psp_handlar)
        // Shows the same suffix that the Next handler appends to the typed handle.
        psp_handlar.setText("@instapay")

        btn_next = view.findViewById(R.id.btn_next)
        btn_new_registration = view.findViewById(R.id.btn_new_registration)

        btn_new_registration.setOnClickListener(View.OnClickListener {
            confirmNewRegistration()


        })



        btn_next.setOnClickListener(View.OnClickListener {

            // Checks run in order: empty, shorter than 5 characters, then the full handle over 100
            // characters. The length-5 check counts raw text before trimming, so "  ab " passes
            // it. Example: 92 typed characters plus the 9-character suffix gives 101, which is
            // rejected.
            if(TextUtils.isEmpty(old_ipa.getText())){
                ToastUtil.toastShort(activity,getString(R.string.enter_ipa))
                return@OnClickListener
            }
            else if (old_ipa.text!!.length<5){
                Toast.makeText(activity, getString(R.string.enter_valid_ipa), Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            if((old_ipa.getText().toString().lowercase().trim()+"@instapay").length>100){
                Toast.makeText(activity,getString(R.string.enter_valid_ipa_max),Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            counter++
            checkLogin(old_ipa.getText().toString().lowercase().trim()+"@instapay",counter)

        })



        return view;
    }

    fun confirmNewRegistration(){
        val modalBottomSheetFragment: MessageBottomSheet =
            MessageBottomSheet.Companion.newInstance(this)
       modalBottomSheetFragment.show(requireActivity().supportFragmentManager,modalBottomSheetFragment.tag)

    }
    /**
     * Both the input and TransportConstants.ssKe are converted from hex to bytes before the try
     * block, so only a failure inside decrypt becomes a null result.
     */
    fun getDecryptedData(hexData: String?): ByteArray? {
        val cryptLibOne = CryptLibOne()
        val hexByteArray = cryptLibOne.hexStringToByteArray(hexData)
        val sessionKeyBytes = cryptLibOne.hexStringToByteArray(TransportConstants.ssKe)
        try {
            return CryptLibOne.decrypt(hexByteArray, sessionKeyBytes)
        } catch (ex: java.lang.Exception) {
            return null
        }
    }

    /**
     * A non-empty handle is cached as the existing IPA before the host switches screens, then any
     * open dialog is dismissed and the field cleared. mListener must be attached, or the !!
     * throws.
     */
    fun checkLogin(data:String,counter:Int) {
        if(!TextUtils.isEmpty(data)) {
            IPNCache.getInstance().setExistingIPA(data)
            mListener!!.onFragmentInteraction(4, 17)
            DialogUtil.dismissDialog()
           old_ipa.text!!.clear()
        }else{
            ToastUtil.toastShort(activity,getString(R.string.enter_ipa))

        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment DeviceChangeDetectFragment.
         */
        @JvmStatic
        fun newInstance(): DeviceChangeDetectFragment {
            val fragment = DeviceChangeDetectFragment()

          return  fragment

        }
    }

    /**
     * Only fragmentId 100 is handled; any other id from the bottom sheet is ignored.
     */
    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?,request:Any?) {
        if(fragmentId == 100){
            mListener!!.onFragmentInteraction(2, 17)
        }

    }
}
