package com.calbedor.insta_pay.custom

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.fragments.billmanagement.AddEditBillFavBottomSheet
import com.calbedor.insta_pay.helper.Utils
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import com.calbedor.oliveipn.transport.model.billModel.MyBillsReq
import com.calbedor.oliveipn.transport.model.billModel.billparams.ServiceParamsResp

// Bottom sheet listing the user's bills; selecting an item opens the delete or edit sheet for it.
class BillsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener,
    ServiceUpdateListener.ServiceUpdateNotification, OnFragmentListItemSelectListener,
    OnBottomSheetListener {

    private lateinit var mServiceParamObj: ServiceParamsResp

    private var catalogVersion: String? = null

    companion object {
        // Shared counters whose parity picks between duplicated code paths.
        private var cancelState = 0

        private var cancelAllState = 1

    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
        var next = cancelState + 31
        // The counters are always reduced modulo 128, so they stay in 0..127; only their parity
        // affects control flow.
        cancelAllState = next % 128
        // This throws whenever cancelState is odd, since odd plus 31 is even.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (itemId == R.id.details_tv) {
            next = cancelState + 31
            cancelAllState = next % 128
            // Which action id counts as delete depends on the counter parity. With cancelState 0,
            // next is 31 (odd), so only 1919 selects delete.
            val isDelete = if (next % 2 == 0) actionId == 16759 else actionId == 1919
            if (isDelete) {
                val deleteItemObj = data as MyBillsReq
                val bundle = Bundle()
                cancelAllState = (cancelState + 103) % 128
                bundle.putString("", "deleteFavsBill")
                next = cancelState + 43
                cancelAllState = next % 128
                val bottomSheetFragment: DeleteBottomSheet = DeleteBottomSheet.newInstance(
                    this,
                    deleteItemObj,
                    "DELETE_BOTTOM"
                )
                // next here is cancelState + 43, which has the same parity as the check above. So
                // this throw only fires under a parity that already threw earlier.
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
                // This sheet closes only after the delete sheet has been shown, using the
                // activity's fragment manager rather than this fragment's.
                dismiss()
                cancelState = (cancelAllState + 5) % 128
            } else if (actionId == 2020) {
                next = cancelAllState + 33
                cancelState = next % 128
                val deleteItemObj = data as MyBillsReq
                // The edit path throws when cancelAllState + 33 is odd, that is, when
                // cancelAllState is even.
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                val addEditBottomSheet = AddEditBillFavBottomSheet.newInstance(
                    this,
                    this,
                    deleteItemObj
                )!!

                val args = Bundle()
                next = cancelAllState + 17
                cancelState = next % 128
                // These arguments make the add/edit sheet open in update mode with an update
                // button title.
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
        // This is reached when the item is not details_tv, or when actionId matched neither the
        // delete nor the edit id.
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
            // Arabic uses the separate Ar catalog version field.
            version = mServiceParamObj.serviceCatalogeVersionAr
            cancelState = (cancelAllState + 109) % 128
        }
        catalogVersion = version
        val next = cancelAllState + 9
        cancelState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

}
