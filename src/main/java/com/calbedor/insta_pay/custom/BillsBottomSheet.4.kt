package com.calbedor.insta_pay.custom

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.bill.BillPaymentCache
import com.calbedor.insta_pay.helper.Constants
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq
import com.calbedor.oliveipn.transport.model.billModel.billparams.MyScreenParams
import com.calbedor.oliveipn.transport.model.billModel.billparams.ServiceParamsResp

class BillsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener, OnBottomSheetListener {
    private lateinit var manage_layout: LinearLayout
    lateinit var bills_Manage: OliveTextView
    lateinit var bills_title: OliveTextView
    lateinit var mBillsRecycler: RecyclerView
    private var mBillsFavList: ArrayList<MyBillsReq>? = null
    private var mServiceParamObj: ServiceParamsResp? = null
    lateinit var check_favourite: CheckBox
    private var lang: String? = null
    lateinit var btnBack: OliveButton
    lateinit var btn_save: LinearLayout
    lateinit var back_arrow: RelativeLayout
    lateinit var btn_add: RelativeLayout
    lateinit var button_text: OliveTextView
    private lateinit var image_arrow: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        ServiceUpdateListener.getInstance(requireActivity()).setListener(this)

        manage_layout = view.findViewById(R.id.manage_layout)
        bills_title = view.findViewById<OliveTextView>(R.id.bills_title)
        mBillsRecycler = view.findViewById<RecyclerView>(R.id.bills_recycler_view)
        check_favourite = view.findViewById(R.id.check_favourite)
        btnBack = view.findViewById<OliveButton>(R.id.btnBack)
        btn_save = view.findViewById<LinearLayout>(R.id.btn_save)
        back_arrow = view.findViewById<RelativeLayout>(R.id.back_arrow)
        btn_add = view.findViewById<RelativeLayout>(R.id.btn_add)
        bills_Manage = view.findViewById<OliveTextView>(R.id.tv_manage)
        button_text = view.findViewById<OliveTextView>(R.id.btn_text)
        image_arrow=view.findViewById(R.id.image_arrow)
        mBillsFavList = arrayListOf()

        manage_layout.visibility = View.VISIBLE
        btnBack.visibility = View.GONE
        bills_title.text = getString(R.string.pay_bills_title)
        btnBack.setOnClickListener(this)
        btn_save.setOnClickListener(this)
        back_arrow.setOnClickListener(this)
        btn_add.setOnClickListener(this)
        // Arabic flips the arrow to point right and sets lang to "AR". Every other language uses
        // "EN".
        lang = if (Utils.isArabic()) {
            image_arrow.setImageResource(R.drawable.ic_arrow_right)
            resources
            "AR"
        } else {
            resources
            "EN"
        }
        button_text.text=resources.getString(R.string.pay_text)
        bills_Manage.setOnClickListener { onManageClicked(this, it) }
        updateBillsList(mFavBillLists)

    }
    private fun onManageClicked(sheet: BillsBottomSheet, view: View) {
        // The favourite selection in the shared cache is cleared before leaving, so the next
        // screen does not see a stale list.
        BillPaymentCache.getBillCacheInstance().setFavBillLists(null)
        sheet.dismiss()
        // mListener must be set before Manage is tapped, because the !! throws when it is null.
        // The sheet is dismissed first, then the listener gets code 52 with a null payload.
        mListener!!.onBottomSheetInteraction(52, null, "")

    }
    private fun updateBillsList(mBillsFavList: ArrayList<MyBillsReq>?) {
        Log.e("UpdateBillsFavList>>>", mBillsFavList.toString())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the view itself.
        return inflater.inflate(R.layout.bills_bottom_sheet, container, false)
    }

    companion object {
        /**
         * These are in the companion object, so every instance of this sheet shares them.
         */
        private var mListener: OnBottomSheetListener? = null
        private var mFavBillLists: ArrayList<MyBillsReq>? = null
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume, not only at view creation.
        ServiceUpdateListener.getInstance(requireActivity()).setListener(this)
        updateBillsList(mFavBillLists)
        // Each resume starts with nothing selected. The cache is cleared and the box unchecked
        // before the listener below is attached, so the cache ends null either way.
        BillPaymentCache.getBillCacheInstance().setFavBillLists(null)
        check_favourite.isChecked = false
        val localSC = IPNCache.getInstance().serviceParamObj
        // Params are requested only when IPNCache has none. Otherwise the cached object is used
        // directly.
        if(localSC==null){
            val oliveService = ServiceUpdateListener.getInstance()
            val request=OliveRequest(50)
            oliveService.getBillServicesParam(request)
        }
        else{
            this.mServiceParamObj=localSC
            setCatalogVersion()
        }
        // Checking publishes mBillsFavList to the shared cache. Unchecking publishes null.
        check_favourite.setOnCheckedChangeListener { _, isChecked ->
            BillPaymentCache.getBillCacheInstance().setFavBillLists(if (isChecked) mBillsFavList else null)
        }
    }
    private fun getServiceParamObjData() {
        // With no params there is nothing to build, so it returns before any catalog check.
        if (mServiceParamObj != null)
            setCatalogVersion()
        else
            return
        if(mServiceParamObj?.getCatalogType()!=null) {
            // The catalog type match is case-sensitive. A disabled OBIC or ONLINE catalog pops the
            // back stack and stops before any labels are built.
            if(mServiceParamObj!!.getCatalogType().equals("OBIC")&&!Utils.isObicPayBillEnabled()) {
                findNavController().popBackStack()
                return
            }else
                if(mServiceParamObj!!.getCatalogType().equals("ONLINE")&&!Utils.isOnlinePayBillEnabled()) {
                    findNavController().popBackStack()
                    return
                }

        }
        if (!mServiceParamObj!!.getCatalogType().isNullOrEmpty())
            println("catTypeQty--" + mServiceParamObj!!.getCatalogType())


        val screenParams = mServiceParamObj!!.getScreenParams()
        if (screenParams != null) {
            val screenLabels: ArrayList<MyScreenParams.Param> =
                mServiceParamObj!!.getScreenLabels()
            for (i in screenParams.indices) {
                val obj: MyScreenParams = screenParams[i]
                // The type key is the part after the first dash of the params id
                val extractedTypeKey =
                    obj.getParamsId().split(Constants.DASH_DELIMITER.toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1]
                val paramLabel = obj.getLblRef()

                val labelObj: MyScreenParams.Param?

                labelObj = getLabelObj(paramLabel, screenLabels)
                // A length of 0 or less becomes "", which improveContent treats as absent, the
                // same as the "null" string passed for the other param types.
                val minLength = if (obj.getMinLength() > 0) obj.getMinLength() else ""
                val maxLength = if (obj.getMaxLength() > 0) obj.getMaxLength() else ""
                when (extractedTypeKey) {
                    // labelObj!! throws when getLabelObj finds no label whose lblRef matches this
                    // param's lblRef.
                    Constants.MOBILE_NUMBER ->
                        improveContent(
                            R.string.phone_number,
                            labelObj!!.getParam(),
                            minLength,
                            maxLength,
                            if (lang.equals("EN")) "" else labelObj.getParam(),
                            ""
                        )

                    Constants.PAY_PIN ->
                        improveContent(
                            R.string.payment_desc,
                            labelObj!!.getParam(),
                            "null",
                            "null",
                            if (lang.equals("EN")) "" else labelObj.getParam(),
                            if (lang.equals("EN")) "" else labelObj.getDesc()
                        )

                    Constants.CAT_TYPE -> improveContent(
                        R.string.phone_number,
                        labelObj!!.getParam(),
                        "null",
                        "null",
                        if (lang.equals("EN")) "" else labelObj.getParam(),
                        ""
                    )

                    Constants.ACCT_NO -> improveContent(
                        R.string.phone_number,
                        labelObj!!.getParam(),
                        minLength,
                        maxLength,
                        if (lang.equals("EN")) "" else labelObj.getParam(),
                        ""
                    )

                    Constants.ACCT_ID -> improveContent(
                        R.string.debit_account,
                        labelObj!!.getParam(),
                        "null",
                        "null",
                        if (lang.equals("EN")) "" else labelObj.getParam(),
                        ""
                    )
                }

            }
        }

    }
    private fun getLabelObj(
        paramLabel: String,
        screenLabels: ArrayList<MyScreenParams.Param>
    ): MyScreenParams.Param? {
        for (i in screenLabels.indices) {
            val obj: MyScreenParams.Param = screenLabels.get(i)
            val extractedLabelKey =
                obj.getLblRef().split(Constants.DASH_DELIMITER.toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            // The first label that matches wins. A lblRef with no delimiter makes [1] throw here
            // too.
            if (paramLabel.equals(extractedLabelKey[1])) {
                return obj
            }
        }
        return null
    }
    private fun setCatalogVersion() {
        if (mServiceParamObj == null)
            return

        // Only an RESP_FC response type, in any letter case, resets the cached index flag and item
        // and screen positions to -1.
        if (mServiceParamObj!!.getResponseType() != null && mServiceParamObj!!.getResponseType()
                .equals(Constants.RESP_FC, ignoreCase = true)
        ) {
            IPNCache.getInstance().isIndexDataAvailable = false
            IPNCache.getInstance().itemPosition = -1
            IPNCache.getInstance().setScreenPosition(-1)
        }

    }
    private fun improveContent(
        diffTitleText: Int,
        paramLabel: String,
        minLen: Any,
        maxLen: Any,
        paramTitle: String,
        desc: String
    ) {
        var hint = ""
        if (diffTitleText == R.string.phone_number) {
            hint = if (lang.equals("EN")) resources.getString(diffTitleText) else resources.getString(
                R.string.hint_text,
                resources.getString(diffTitleText)
            )
            println("hint-minLen==$minLen")
            // minLen is Any, so an Int never equals "" or "null". Any positive length therefore
            // passes, and only the sentinels set by the caller skip it.
            if (!minLen.equals("") && !minLen.equals("null")) {
                if (!maxLen.equals("") && !maxLen.equals("null")) {
                    // For example, min 8, max 11 and an empty title give the phone text, then "(8
                    // - 11) ", then paramLabel. There is no space before "(".
                    hint += "($minLen - $maxLen) "
                    hint += if (!paramTitle.equals("")) paramTitle else paramLabel
                } else {
                    hint += "($minLen) "
                    hint += if (!paramTitle.equals("")) paramTitle else paramLabel
                }
            } else {
                hint += if (!paramTitle.equals("")) paramTitle else paramLabel
            }
            println("hint-paramTitle$paramTitle")
            println("hint-paramLabel$paramLabel")

        } else if (diffTitleText == R.string.payment_desc) {
            hint =
                if (lang.equals("EN")) resources.getString(R.string.add_desc) else resources.getString(
                    R.string.hint_text,
                    resources.getString(R.string.add_desc)
                )
            // When a label is present it replaces the whole hint with desc, or with the label when
            // desc is "".
            if (!paramLabel.equals("") && !paramLabel.equals("null")) {
                val paramDesc = if (!desc.equals("")) desc else paramLabel
                hint = paramDesc
            }
        } else {
            hint = resources.getString(R.string.hint_text, resources.getString(diffTitleText))
            hint += " "
            hint += if (!paramTitle.equals("")) paramTitle else paramLabel
        }

    }


}
