package com.calbedor.insta_pay.custom

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.cache.IPNCache
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.bill.BillPaymentCache
import com.calbedor.insta_pay.fragments.bill.ManageFavBillAdapter
import com.calbedor.insta_pay.helper.DialogUtil
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq
import com.calbedor.oliveipn.transport.model.billModel.billparams.ServiceParamsResp

/**
 * Bottom sheet for managing favourite bills: select-all, handing the selection on, and opening the
 * bill update sheet.
 */
class BillsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener,
    OnBottomSheetListener {


    private var mServiceParamObj: ServiceParamsResp? = null
    lateinit var  btn_add : RelativeLayout
    lateinit var  back_arrow : RelativeLayout
    lateinit var upload_pic: TextView
    lateinit var  image : ImageView
    lateinit var  cancel : RelativeLayout
    lateinit var    check_favourite : CheckBox
    var billManageAdapter: ManageFavBillAdapter? = null
    lateinit var btnBack  : OliveButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }



    override fun onResume() {
        super.onResume()

        // Registered on every resume; billManageAdapter must be set before the box is first
        // toggled, or the non-null assertion throws.
        check_favourite.setOnCheckedChangeListener() {
                _, isChecked->
            if (!isChecked) {

                billManageAdapter!!.selectAll(false)
                check_favourite.setButtonDrawable(R.drawable.ic_checkbox_uncheck)

            } else {
                billManageAdapter!!.selectAll(true)
                check_favourite.setButtonDrawable(R.drawable.ic_checked)
            }

        }



    }





    override fun onSuccessResponse(request: OliveRequest?, data: Result<*>?) {

        DialogUtil.stopProgressDisplay()

        // The request type picks the handler; a null request throws here.
        when (request!!.requestType) {
            // service updates: refresh favourites and show the update sheet
            46 -> {

                DialogUtil.stopProgressDisplay()
                dismiss()
               callBillFavorite()
                openBillUpdateBottomSheet()

            }
            // favourite bills
            48 -> {

                DialogUtil.stopProgressDisplay()
                // The favourite list arrives as a compressed JSON string; if it does not
                // decompress, both lists keep their previous contents.
                val compressedData = data!!.data as String
                val stringRes = OliveUtils.decompress(compressedData) ?: return

                val typeBills =
                    object : TypeToken<java.util.ArrayList<MyBillsReq?>?>() {}.type
                val favBillsList: java.util.ArrayList<MyBillsReq> =
                    Gson().fromJson(stringRes, typeBills)

                // Cleared before refilling so repeated responses replace the list instead of
                // appending duplicates.
                mFavBillLists.clear()
                mFavBillLists.addAll(favBillsList)
                IPNCache.getInstance().savedCacheBills  = mFavBillLists

                // keep only inquirable bills whose service is available and up to date
                validBillLists.clear()
                // validBillLists is what the update sheet is later given, so it reflects the most
                // recent favourites response.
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


            R.id.back_arrow -> {
                dismiss( )
            }

            R.id.btn_add -> {

                try {
                    // The selection is read from BillPaymentCache, not the adapter; a null and an
                    // empty list get the same toast.
                    val mFavBillList = BillPaymentCache.getBillCacheInstance().favBillLists
                    if (mFavBillList != null) {
                        if (mFavBillList.size > 0) {
                            // The sheet is dismissed before the listener is told, with the
                            // selected list and request code 19368.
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



    private fun openBillUpdateBottomSheet() {
        val ft: FragmentTransaction = childFragmentManager.beginTransaction()
        val dialogFragment = BillsUpdateBottomSheet()
        // Lets the update sheet report back to this sheet.
        dialogFragment.updateListener(this)
        dialogFragment.setListDetail(validBillLists)
        dialogFragment.show(ft, "Manage Bills BottomSheet")
    }










    companion object {
        /**
         * Companion state is shared by every instance of this sheet and outlives each one.
         */
        private var mListener: OnBottomSheetListener? = null
        private var mFavBillLists:ArrayList<MyBillsReq> = ArrayList()
        private  var validBillLists:ArrayList<MyBillsReq> = ArrayList()
    }
}
