package com.calbedor.insta_pay.fragments

import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener
import java.io.ByteArrayOutputStream

class TxnHistoryComplaintBSheetFragment : BottomSheetDialogFragment(), OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification {

    private fun Bitmaptobase64(bitmap: Bitmap): String {
        val outstr = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstr)
        val b = outstr.toByteArray()
        // DEFAULT inserts line breaks into the output.
        val encoded = Base64.encodeToString(b, Base64.DEFAULT)
        return encoded
    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data : Any?) {

    }

    override fun onListItemLongClicked(itemId: Int, data : Any?, view : View?) {

    }

    override fun onCommonLibResponse(reqType: Int, data : Any?) {

    }

    companion object {

        /**
         * These are companion fields, so every instance shares them, and each newInstance call
         * overwrites the values for all.
         */
        private var mListener: OnBottomSheetListener? = null
        private var transactionId : String? = null
        @JvmStatic
        fun newInstance(transactionId : String, listener: OnBottomSheetListener) = TxnHistoryComplaintBSheetFragment().apply {
            mListener = listener
            // The qualifier is needed because the parameter shadows the companion property;
            // without it, the line would try to assign the read-only parameter.
            Companion.transactionId = transactionId
        }
    }
}
