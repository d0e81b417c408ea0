/*
 * Lists the user's favourite bills in a bottom sheet, split into an inquirable "Bills" group and a
 * "Pre-Paid" group, and lets the user pick bills to pay. newInstance fills the companion lists and
 * host listener, which onViewCreated and onResume use to build the list. onResume also resets the
 * selection and loads service parameters from IPNCache or requests them through
 * ServiceUpdateListener. Row and select-all choices go into BillPaymentCache, which the pay button
 * reads before handing the bills to the host listener. Responses refresh favourites or the catalog
 * version, and item actions open delete, edit or update sheets.
 */
package com.calbedor.insta_pay.custom

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.fragments.bill.BillPaymentCache
import com.calbedor.insta_pay.utils.Constants
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq
import com.calbedor.oliveipn.transport.model.billModel.billparams.MyScreenParams
import com.calbedor.oliveipn.transport.model.billModel.billparams.ServiceParamsResp
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbedor.insta_pay.fragments.bill.ManageFavBillAdapter
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.transport.api.Result
import androidx.fragment.app.FragmentManager
import com.calbedor.insta_pay.fragments.billmanagement.AddEditBillFavBottomSheet
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbedor.insta_pay.models.SavedBillsList
import com.calbedor.oliveipn.database.DatabaseManager


class BillsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener,
    OnBottomSheetListener {

    /**
     * Bound to R.id.tv_manage. Its click goes to onManageClicked rather than through onClick.
     */
    lateinit var bills_Manage: OliveTextView

    lateinit var button_text: OliveTextView

    lateinit var mBillsRecycler: RecyclerView

    lateinit var check_favourite: CheckBox

    lateinit var btnBack: OliveButton

    lateinit var btn_save: LinearLayout

    lateinit var back_arrow: RelativeLayout
    lateinit var btn_add: RelativeLayout
    /**
     * Companion state is shared by all instances, so a later newInstance overwrites the listener
     * and lists used by a sheet that is already showing.
     */
    companion object {
        private var cancelAll= 0
        private var cancel = 0

        private var mListener: OnBottomSheetListener? = null

        /**
         * The latest favourites. newInstance and the request-48 response both clear and refill it,
         * so the list a caller passes in is never kept itself.
         */
        private var mFavBillLists:ArrayList<MyBillsReq> = ArrayList()
        /**
         * The subset of mFavBillLists that is inquirable, whose service IPNCache reports available
         * and that needs no update. onListItemSelected compares the selection size against it.
         */
        private  var validBillLists:ArrayList<MyBillsReq> = ArrayList()

        // Shared counters whose parity picks between duplicated code paths.
        private var cancelState = 0

        private var cancelAllState = 1

        @JvmStatic
        fun newInstance(
            listener: OnBottomSheetListener,
            myBillsLists: ArrayList<MyBillsReq>
        ): BillsBottomSheet {
            val sheet = BillsBottomSheet()
            mListener = listener
            // The caller's list is copied, so later changes to that list do not reach the sheet.
            mFavBillLists.clear()
            mFavBillLists.addAll(myBillsLists)
            validBillLists.clear()
            // Only inquirable bills whose service is available and up to date can be offered
            for (req in mFavBillLists) {
                if (req.inquirable
                    && IPNCache.getInstance().isServiceAvailable(req.serviceId)
                    && !IPNCache.getInstance().isUpdateRequired(req)
                ) {
                    validBillLists.add(req)
                }
            }
            return sheet
        }
    }

    private lateinit var manage_layout: LinearLayout
    lateinit var bills_title: OliveTextView
    private var mBillsFavList: ArrayList<MyBillsReq>? = null
    /**
     * "AR" or "EN", set once in onViewCreated. updateBillsList uses it to pick provider logos, and
     * getServiceParamObjData and improveContent use it to pick label and hint text.
     */
    private var lang: String? = null
    private lateinit var image_arrow: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // onResume repeats this registration each time the sheet returns to the foreground.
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
        // lang takes the last expression of the chosen branch. In Arabic the arrow image is also
        // switched to ic_arrow_right.
        lang = if (Utils.isArabic()) {
            image_arrow.setImageResource(R.drawable.ic_arrow_right)
            resources
            "AR"
        } else {
            resources
            "EN"
        }
        button_text.text=resources.getString(R.string.pay_text)
        // The manage label goes straight to onManageClicked instead of through the shared onClick.
        bills_Manage.setOnClickListener { onManageClicked(this, it) }
        // Built from the companion list, so the list shown is whatever the last newInstance call
        // or request-48 response stored.
        updateBillsList(mFavBillLists)

    }
    /**
     * Clears the shared selection in BillPaymentCache, dismisses the sheet and reports id 52 to
     * the host. The listener must have been set by newInstance, or the assertion throws.
     */
    private fun onManageClicked(sheet: BillsBottomSheet, view: View) {
        BillPaymentCache.getBillCacheInstance().setFavBillLists(null)
        sheet.dismiss()
        mListener!!.onBottomSheetInteraction(52, null, "")

    }
    /**
     * Inflates bills_bottom_sheet without attaching it; onViewCreated then binds its views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bills_bottom_sheet, container, false)
    }

    /**
     * Each resume rebuilds the list from the companion favourites, which clears every bill's
     * isChecked, then resets the shared selection and the checkbox to match. Service parameters
     * come from IPNCache when already cached. Otherwise request 50 is sent, and its success branch
     * in onSuccessResponse reads the result back from IPNCache.
     */
    override fun onResume() {
        super.onResume()
        ServiceUpdateListener.getInstance(requireActivity()).setListener(this)
        updateBillsList(mFavBillLists)
        BillPaymentCache.getBillCacheInstance().setFavBillLists(null)
        // On the first resume this runs before the listener below is attached, so it fires no
        // callback. On later resumes, the listener from the previous resume is still attached and
        // fires if the box was checked.
        check_favourite.isChecked = false
        val localSC = IPNCache.getInstance().serviceParamObj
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
        // billManageAdapter must be set before the box is first toggled, or the non-null
        // assertion throws.
        check_favourite.setOnCheckedChangeListener { _, isChecked ->
            BillPaymentCache.getBillCacheInstance().setFavBillLists(if (isChecked) mBillsFavList else null)
            if (!isChecked) {

                billManageAdapter!!.selectAll(false)
                check_favourite.setButtonDrawable(R.drawable.ic_checkbox_uncheck)

            } else {
                billManageAdapter!!.selectAll(true)
                check_favourite.setButtonDrawable(R.drawable.ic_checked)
            }
        }
    }
    private fun getServiceParamObjData() {
        // Without service parameters nothing happens; otherwise the catalog version is stored
        // first. An OBIC or ONLINE catalog whose pay-bill feature is disabled in Utils pops the
        // navigation back stack and stops.
        if (mServiceParamObj != null)
            setCatalogVersion()
        else
            return
        if(mServiceParamObj?.getCatalogType()!=null) {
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
            // Each screen param's id is split on Constants.DASH_DELIMITER, and the second part
            // picks the field type. For an id that splits into a, b and c, the key is b. An id
            // without the delimiter has no index 1, so toTypedArray()[1] throws
            // ArrayIndexOutOfBoundsException.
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
                // A length that is zero or negative becomes "", which improveContent treats the
                // same as "null", meaning no bound.
                val minLength = if (obj.getMinLength() > 0) obj.getMinLength() else ""
                val maxLength = if (obj.getMaxLength() > 0) obj.getMaxLength() else ""
                // Every branch asserts labelObj, so a label reference that getLabelObj cannot
                // match throws. Type keys not listed here are skipped.
                when (extractedTypeKey) {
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
    /**
     * Linear search that returns the first label whose lblRef has paramLabel as its second
     * delimiter-separated part, or null if none matches. Like the params id, a lblRef without the
     * delimiter throws on index 1.
     */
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
            if (paramLabel.equals(extractedLabelKey[1])) {
                return obj
            }
        }
        return null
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
        // Phone-number style fields start from the title string: plain in English, wrapped in
        // hint_text otherwise.
        if (diffTitleText == R.string.phone_number) {
            hint = if (lang.equals("EN")) resources.getString(diffTitleText) else resources.getString(
                R.string.hint_text,
                resources.getString(diffTitleText)
            )
            println("hint-minLen==$minLen")
            // With both bounds the hint gets "(minLen - maxLen) " then the title, for example "(4
            // - 10) " for 4 and 10. With only a minimum it gets "(4) ", and with no minimum just
            // the title. The title falls back to paramLabel whenever paramTitle is empty, which
            // the shown English callers always pass.
            if (!minLen.equals("") && !minLen.equals("null")) {
                if (!maxLen.equals("") && !maxLen.equals("null")) {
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
            // A usable label replaces the add_desc hint entirely: desc when it is present, else
            // the label itself.
            if (!paramLabel.equals("") && !paramLabel.equals("null")) {
                val paramDesc = if (!desc.equals("")) desc else paramLabel
                hint = paramDesc
            }
        } else {
            // Other field types always wrap the title in hint_text, whatever the language, and
            // append the title or label after a space.
            hint = resources.getString(R.string.hint_text, resources.getString(diffTitleText))
            hint += " "
            hint += if (!paramTitle.equals("")) paramTitle else paramLabel
        }

    }


    lateinit var upload_pic: TextView
    lateinit var  image : ImageView
    lateinit var  cancel : RelativeLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }



    /**
     * Handles successful responses: the request type picks the branch, and any other type only
     * stops the progress display.
     */
    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {

        DialogUtil.stopProgressDisplay()

        when (request!!.requestType) {
            // service updates: refresh favourites and show the update sheet
            46 -> {

                DialogUtil.stopProgressDisplay()
                // The sheet dismisses itself first, then asks for the favourites again and shows
                // the update sheet over the activity.
                dismiss()
               callBillFavorite()
                openBillUpdateBottomSheet()

            }
            // favourite bills
            48 -> {

                DialogUtil.stopProgressDisplay()
                // The payload is a compressed JSON string. If decompress returns null, the branch
                // ends and the lists are left unchanged.
                val compressedData = data!!.data as String
                val stringRes = OliveUtils.decompress(compressedData) ?: return

                val typeBills =
                    object : TypeToken<java.util.ArrayList<MyBillsReq?>?>() {}.type
                val favBillsList: java.util.ArrayList<MyBillsReq> =
                    Gson().fromJson(stringRes, typeBills)

                // The parsed list replaces the companion favourites. IPNCache.savedCacheBills then
                // points at the same list object, so later changes to mFavBillLists show there
                // too. The recycler is not rebuilt here; updateBillsList runs on the next
                // onViewCreated or onResume.
                mFavBillLists.clear()
                mFavBillLists.addAll(favBillsList)
                IPNCache.getInstance().savedCacheBills  = mFavBillLists

                // keep only inquirable bills whose service is available and up to date
                validBillLists.clear()
                for (billsReq in mFavBillLists) {
                    if (billsReq.inquirable &&
                        IPNCache.getInstance().isServiceAvailable(billsReq.serviceId) &&
                        !IPNCache.getInstance().isUpdateRequired(billsReq)
                    ) {
                        validBillLists.add(billsReq)
                    }
                }

            }
            // service parameters
            50 -> {

                DialogUtil.stopProgressDisplay()

                // The response data is not read: the parameters are taken from IPNCache.
                val serviceParamObj = IPNCache.getInstance().serviceParamObj
                mServiceParamObj = serviceParamObj
                setCatalogVersion()

            }
        }


    }








    override fun onClick(v: View?) {
        when (v!!.id) {



            R.id.btnBack -> {
                dismiss()
            }


            // Both btnBack and back_arrow only dismiss the sheet.
            R.id.back_arrow -> {
                dismiss( )
            }

            // Pay reads the selection that onListItemSelected or the select-all checkbox put in
            // BillPaymentCache. A null or empty selection shows a toast and keeps the sheet open.
            R.id.btn_add -> {

                try {
                    val mFavBillList = BillPaymentCache.getBillCacheInstance().favBillLists
                    if (mFavBillList != null) {
                        if (mFavBillList.size > 0) {
                            dismiss()
                            // request code for the bill update result
                            mListener!!.onBottomSheetInteraction(
                                19368,
                                mFavBillList,
                                null
                            )
                        } else {
                            DialogUtil.showToast(requireActivity(),  "No bill selected")
                        }
                    } else {
                        DialogUtil.showToast(requireActivity(), "No bill selected")
                    }
                } catch (e: Exception) {
                    // errors while handing over the selection are ignored
                }
            }

        }

    }



    /**
     * Shows DeleteBottomSheet in its "UPDATE_BOTTOM" mode with this sheet as listener. Because it
     * uses the activity's fragment manager, it can still be shown after this sheet was dismissed
     * in the 46 branch.
     */
    private fun openBillUpdateBottomSheet() {
        val bundle = Bundle()
        bundle.putString("", "UpdateFavBills")
        val deleteBottomSheet = DeleteBottomSheet.newInstance(this, "Update", "UPDATE_BOTTOM")
        deleteBottomSheet.arguments = bundle
        deleteBottomSheet.show(requireActivity().supportFragmentManager, deleteBottomSheet.tag)
    }



    /**
     * Failures are not shown to the user. Each listed type only stops the progress display, as the
     * first line already does for every type.
     */
    override fun onFailureResponse(request: OliveRequest?, data: Result<*>?) {
        DialogUtil.stopProgressDisplay()
        when (request!!.requestType) {
            22, 46
            -> {
                DialogUtil.stopProgressDisplay()
                return
            }
            48
            -> DialogUtil.stopProgressDisplay()
        }
    }

    /**
     * Handles two kinds of adapter callback. Tapping a bill row hands that bill to the host with
     * id 50 and closes the sheet. Tapping a favourite logo delivers the whole current selection as
     * a list.
     */
    override fun onListItemSelected(itemId: Int, data: kotlin.Any?) {

        if (itemId == R.id.fav_bill_layout) {
            val billDetails = data as MyBillsReq
            DialogUtil.displayProgress(requireContext())
            mListener!!.onBottomSheetInteraction(50, billDetails, "")
            dismiss()
        } else if (itemId == R.id.iv_bill_fav_logo) {
            BillPaymentCache.getBillCacheInstance().setFavBillLists(null)
            val list = data as ArrayList<MyBillsReq>

            // The select-all box looks checked when the selection covers every valid bill or holds
            // exactly 9 items: 3 of 3 valid bills, or 9 of 12. Only the drawable changes here;
            // isChecked keeps its value.
            if (list.size > 0 && validBillLists.isNotEmpty()) {
                if ((list.size == validBillLists.size) || list.size == 9) {
                    check_favourite.setButtonDrawable(R.drawable.ic_checked)
                } else {
                    check_favourite.setButtonDrawable(R.drawable.ic_checkbox_uncheck)
                }
            }
            // If the box was checked, setting it to false fires the onResume listener, which
            // publishes null and clears the adapter's selection. The pay label loses its count.
            if (list.size == 0) {
                check_favourite.isChecked = false
                check_favourite.setButtonDrawable(R.drawable.ic_checkbox_uncheck)
                button_text.text = resources.getString(R.string.pay_text)
            }
            // A non-empty selection is published to BillPaymentCache. The pay label shows its
            // size, for example the pay text followed by " (3)" for three bills.
            if (list.isNotEmpty()) {
                BillPaymentCache.getBillCacheInstance().setFavBillLists(list)
                button_text.text = StringBuilder().append(resources.getString(R.string.pay_text)).append(" (").append(list.size).append(')').toString()
            }
        }
    }

    

    /**
     * Assigned from IPNCache in onResume or in the request-50 response; setCatalogVersion reads
     * it.
     */
    private lateinit var mServiceParamObj: ServiceParamsResp

    /**
     * The catalog version for the current language, stored by setCatalogVersion.
     */
    private var catalogVersion: String? = null

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
        var next = cancelState + 31
        cancelAllState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (itemId == R.id.details_tv) {
            next = cancelState + 31
            cancelAllState = next % 128
            val isDelete = if (next % 2 == 0) actionId == 16759 else actionId == 1919
            if (isDelete) {
                val deleteItemObj = data as MyBillsReq
                val bundle = Bundle()
                cancelAllState = (cancelState + 103) % 128
                bundle.putString("", "deleteFavsBill")
                next = cancelState + 43
                cancelAllState = next % 128
                // The delete path shows DeleteBottomSheet for this bill in "DELETE_BOTTOM" mode
                // with this sheet as listener, then closes this sheet.
                val bottomSheetFragment: DeleteBottomSheet = DeleteBottomSheet.newInstance(
                    this,
                    deleteItemObj,
                    "DELETE_BOTTOM"
                )
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                cancelState = (cancelAllState + 57) % 128
                bottomSheetFragment.arguments = bundle
                val supportFragmentManager: FragmentManager = requireActivity().supportFragmentManager
                cancelState = (cancelAllState + 29) % 128

                bottomSheetFragment.show(
                    supportFragmentManager,
                    bottomSheetFragment.tag
                )
                dismiss()
                cancelState = (cancelAllState + 5) % 128
            } else if (actionId == 2020) {
                next = cancelAllState + 33
                cancelState = next % 128
                val deleteItemObj = data as MyBillsReq
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                // Action 2020 opens AddEditBillFavBottomSheet for the bill, with this sheet passed
                // as both of its listener arguments. The args below switch it to update mode, and
                // this sheet then closes.
                val addEditBottomSheet = AddEditBillFavBottomSheet.newInstance(
                    this,
                    this,
                    deleteItemObj
                )!!

                val args = Bundle()
                next = cancelAllState + 17
                cancelState = next % 128
                args.putString("bTitle", getString(R.string.btn_update))
                args.putString("billAction", "billEditUpdate")
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                addEditBottomSheet.arguments = args

                val supportFragmentManager: FragmentManager = requireActivity().supportFragmentManager
                val sheetTag = addEditBottomSheet.tag
                cancelState = (cancelAllState + 57) % 128
                addEditBottomSheet.show(
                    supportFragmentManager,
                    sheetTag
                )

                dismiss()

                next = cancelState + 19
                cancelAllState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return
            }
        }
        cancelAllState = (cancelState + 19) % 128
    }

    // Stores the service catalog version matching the current language.
    private fun setCatalogVersion() {
        cancelState = (cancelAllState + 23) % 128
        val version: String?
        if (!Utils.isArabic()) {
            if (!::mServiceParamObj.isInitialized) {
                cancelAllState = (cancelState + 107) % 128
            }
            version = mServiceParamObj.serviceCatalogeVersion
            cancelState = (cancelAllState + 3) % 128
        } else {
            val branch = cancelAllState + 5
            cancelState = branch % 128
            if (branch % 2 != 0) {
                throw NullPointerException()
            }
            if (::mServiceParamObj.isInitialized) {
                cancelState = (cancelAllState + 61) % 128
            }
            version = mServiceParamObj.serviceCatalogeVersionAr
            cancelState = (cancelAllState + 109) % 128
        }
        catalogVersion = version
        val next = cancelAllState + 9
        cancelState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }

        // Only a response type equal to RESP_FC, ignoring case, resets IPNCache's index flag and
        // its item and screen positions to -1. A null or different type leaves them unchanged.
        if (mServiceParamObj!!.getResponseType() != null && mServiceParamObj!!.getResponseType()
                .equals(Constants.RESP_FC, ignoreCase = true)
        ) {
            IPNCache.getInstance().isIndexDataAvailable = false
            IPNCache.getInstance().itemPosition = -1
            IPNCache.getInstance().setScreenPosition(-1)
        }
    }

    private lateinit var layoutManager: LinearLayoutManager
    private var billManageAdapter: ManageFavBillAdapter? = null

    /**
     * Rebuilds the recycler from scratch. It clears every bill's isChecked, sets logoUrl from the
     * provider logo stored in DatabaseManager for the current language, and splits the bills into
     * inquirable and pre-paid groups. Empty groups are left out: two inquirable bills and no
     * pre-paid ones give only a "Bills" section. With no bills at all, the previous adapter stays
     * in place.
     */
    private fun updateBillsList(myBillsList: ArrayList<MyBillsReq>) {
        Log.e("UpdateBillsFavList>>>", myBillsList.toString())
        mBillsRecycler.visibility = View.VISIBLE
        layoutManager = LinearLayoutManager(requireActivity())
        // These bills are the shared companion objects, so clearing isChecked here also clears it
        // for every other holder of the same list.
        for (check in myBillsList) {
            check.isChecked = false
        }
        val billsList = java.util.ArrayList<MyBillsReq>()
        val preBillsList = java.util.ArrayList<MyBillsReq>()
        billsList.clear()
        preBillsList.clear()
        for (item in myBillsList) {

            val billService =
                DatabaseManager.getInstance().getProviderLogoItem(item.serviceProviderId.toString())
            // A provider with no logo entry keeps whatever logoUrl the bill already had.
            if (billService != null) {
                if (lang == "AR") {
                    item.logoUrl = billService.arLogo.toString()
                } else {
                    item.logoUrl = billService.enLogo.toString()
                }
            }
            if (item.inquirable) {
                billsList.add(item)
            } else {
                preBillsList.add(item)
            }
        }
        // Select-all applies only to inquirable bills. This method hides the box when there are
        // none but never makes it visible again.
        if (billsList.size <= 0) {
            check_favourite.visibility = View.GONE
        }
        val list = ArrayList<SavedBillsList>()
        val billsListItem = SavedBillsList("Bills", billsList)
        val billsGroup = SavedBillsList("Pre-Paid", preBillsList)
        if (billsList.size > 0) {
            list.add(billsListItem)
        }
        if (preBillsList.size > 0) {
            list.add(billsGroup)
        }
        if (list.size > 0) {
            billManageAdapter = ManageFavBillAdapter(requireActivity(), this, list)
            mBillsRecycler.layoutManager = layoutManager
            mBillsRecycler.adapter = billManageAdapter
            mBillsRecycler.suppressLayout(false)
            billManageAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Handles callbacks from the child sheets. Id 911 registers this sheet with
     * ServiceUpdateListener again and reloads the favourites. Id 1921 forwards the bill to the
     * host as id 4101.
     */
    override fun onBottomSheetInteraction(fragmentId: Int, data: Any?, request: Any?) {

        if (fragmentId == 911) {
            ServiceUpdateListener.getInstance(activity).setListener(this)

            callBillFavorite()
        }
        else if (fragmentId == 1921) {
            val bill = data as MyBillsReq
            mListener!!.onBottomSheetInteraction(4101, bill, "")
        }
    }


    /**
     * Shows progress and sends request 48 through ServiceUpdateListener. The reply reaches
     * onSuccessResponse or onFailureResponse, and both stop the progress display.
     */
    private fun callBillFavorite() {
        DialogUtil.displayProgress(activity)
        ServiceUpdateListener.getInstance(activity).passData(OliveRequest(52, 48, null))
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        // Library responses need no handling in this sheet.
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
    }

}
