package com.calbedor.insta_pay.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.insta_pay.helper.ActivityResultHandler
import com.calbedor.insta_pay.listener.IPermissionListener
import com.calbedor.insta_pay.listener.OnBottomSheetListener
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener

class PayStatusFragment : BaseFragment(), View.OnClickListener, OnFragmentListItemSelectListener, OnBottomSheetListener, ActivityResultHandler.OnActivityResult, IPermissionListener, ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * Must be assigned before onPermissionGranted runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nestedView: NestedScrollView
    private var isAmountVisible = false

    override fun onActivityResult(result: ActivityResult) {
        val code = sessionCode
        // This works out to (sessionCode + 93) % 128, so a sessionCode of 1 gives a lastCode of
        // 94.
        val i1 = ((code or 93) shl 1) - (-((code.inv() and 93) or (code and 93.inv()))).inv() - 1
        lastCode = i1 % 128
        val label: TextView = totalAmountLabel
        sessionCode = (lastCode + 55) % 128
        val string: CharSequence = resources.getString(R.string.total_amount_in_tran_status)
        val code1 = sessionCode
        val i5 = (code1 xor 112) + ((code1 and 112) shl 1) - 0 - 1
        lastCode = i5 % 128
        label.text = string
        // The amount layout is only ever made visible here and never hidden, so once shown it
        // stays shown.
        if (isAmountVisible) {
            val i7 = lastCode
            val i8 = ((i7 and 47.inv()) or (i7.inv() and 47)) - (-(-((i7 and 47) shl 1))).inv() - 1
            sessionCode = i8 % 128
            amount_layout.visibility = View.VISIBLE
        }
        mMoreDetails.visibility = View.VISIBLE
        mMoreDetails.performClick()
        // Together with the next line this equals lastCode + 21. For example, a lastCode of 10
        // gives a sessionCode of 31.
        val i9 = lastCode + 23 - 1
        val i10 = ((i9 or -1) shl 1) - i9.inv()
        sessionCode = i10 % 128
        initValues()
        val i11 = lastCode
        val i12 = i11 and 81
        val i13 = ((i11 xor 81) or i12) shl 1
        val i14 = -((i11 or 81) and i12.inv())
        val i15 = ((i13 or i14) shl 1) - (i14 xor i13)
        sessionCode = i15 % 128
        if (i15 % 2 != 0) {
            return
        }
        (null as Array<*>).size
    }

    override fun onPermissionGranted() {
        val code = sessionCode
        val i = code and 29
        val i1 = (code xor 29) or i
        val i2 = ((i or i1) shl 1) - (i1 xor i)
        lastCode = i2 % 128
        // The first child's height and width are used, not the NestedScrollView's, so the bitmap
        // covers the full scrolled content rather than only the visible area. The view must
        // already hold a child, or getChildAt(0) returns null and this throws.
        val view: View = nestedView
        val nestedView1: ViewGroup = nestedView
        val code1 = sessionCode
        val i6 = code1 and 77
        val i7 = -(-((code1 xor 77) or i6))
        val i4 = (i6 and i7) + (i7 or i6)
        lastCode = i4 % 128
        val height = nestedView1.getChildAt(0).height
        val nestedView2: ViewGroup = nestedView
        val code2 = sessionCode
        val i8 = code2 and 25
        val i9 = i8 + ((code2 xor 25) or i8)
        lastCode = i9 % 128
        val width = nestedView2.getChildAt(0).width
        val i10 = lastCode + 17
        sessionCode = i10 % 128
        if (i10 % 2 == 0) {
            // The file name is always "receipt.png", so each save reuses the same name.
            store(getBitmapFromView(view, height, width), "receipt.png")
            val i11 = 56 / 0
        } else {
            store(getBitmapFromView(view, height, width), "receipt.png")
        }
        val i14 = lastCode
        val i15 = i14 and 81
        val i16 = -(-((i14 xor 81) or i15))
        val i12 = (i15 and i16) + (i16 or i15)
        sessionCode = i12 % 128
        if (i12 % 2 != 0) {
            return
        }
        (null as Array<*>).size
    }

    override fun onCommonLibResponse(reqType: Int, data: Any?) {
        val i = lastCode
        val i1 = i + 18 -1
        sessionCode = i1 % 128
        if ((if(i1 % 2 == 0) 52 else 64) != 64 ) {
            val i3 = 29 / 0
        }
    }

    override fun onListItemSelected(itemId: Int, actionId: Int, data: Any?) {
        val code = sessionCode
        val i = code and 49
        val i1 = i + ((code xor 49) or i)
        lastCode = i1 % 128
    }

    override fun onListItemSelected(itemId: Int, data: Any?) {
        val i2 = lastCode + 46
        val i = ((i2 or -1) shl 1) - i2.inv()
        sessionCode = i % 128
        if (i % 2 != 0) {
            return
        }
        (null as Array<*>).size
    }

    override fun onListItemLongClicked(itemId: Int, data: Any?, view: View?) {
        val code = sessionCode
        val i = code or 35
        val i1 = (i shl 1) - ((code and 35).inv() and i)
        val i2 = i1 % 128
        lastCode = i2
        val i3 = if (i1 % 2 != 0) 45 else 19
        if (i3 != 45) {
            return
        }
        (null as Array<*>).size
    }

    companion object {
        // Rolling counters mixed on every call
        private var sessionCode = 1
        private var lastCode = 0
        private var companionLastCode = 1
        private var companionCode = 0

        @JvmStatic
        fun newInstance(): PayStatusFragment {
            val fragment = PayStatusFragment()
            val code = companionCode
            // Together with the next line this gives companionCode + 29.
            val i = ((code or 30) shl 1) - (code xor 30)
            val i1 = i.inv() + ((i and 0.inv()) shl 1)
            companionLastCode = i1 % 128
            if (i1 % 2 == 0) {
                (null as Array<*>).size
            }
            return fragment
        }
    }
}
