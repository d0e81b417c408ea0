package com.calbedor.insta_pay.utils

import android.content.Context
import android.widget.Toast

/** A short toast (DialogUtil.showToast is the long, centred one). */
object ToastUtil {
    @JvmStatic
    fun toastShort(context: Context?, message: String?) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
