package com.calbedor.oliveipn.transport.model.billModel.billparams

import com.calbedor.insta_pay.activity.BaseActivity
import callback.ActivityCallback

/**
 * JvmStatic lets Java call Values.dispatchCallback without going through INSTANCE.
 */
object Values {

    // Forwards the callback to the shared activity callback holder
    @JvmStatic
    fun dispatchCallback(callback: ActivityCallback) {
        BaseActivity.myCallback(callback)
    }

}
