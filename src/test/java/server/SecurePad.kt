/*
 * Types a PIN on the secure library's pad for Kotlin screen tests. It waits for the next activity
 * the given screen starts, fails unless that activity is SecureInputActivity, builds it, and
 * clicks one key per digit and then done.
 */
package server

import android.app.Activity
import android.view.View
import com.calbedor.insta_pay.AppRunner
import com.zalbetix.meezapaysl.R
import com.zalbetix.meezapaysl.input.SecureInputActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

/** The secure library's PIN pad as a screen's request starts it: the digits typed, then done. */
object SecurePad {
    private val keys = intArrayOf(R.id.sl_key_0, R.id.sl_key_1, R.id.sl_key_2, R.id.sl_key_3, R.id.sl_key_4,
        R.id.sl_key_5, R.id.sl_key_6, R.id.sl_key_7, R.id.sl_key_8, R.id.sl_key_9)

    fun type(screen: Activity, pin: String) {
        val started = AppRunner.awaitNextActivity(screen)!!
        assertEquals(SecureInputActivity::class.java.name, started.component!!.className)
        val pad = Robolectric.buildActivity(SecureInputActivity::class.java, started).setup().get()
        // keys[c - '0'] maps each digit character to its key, so '5' selects sl_key_5.
        for (c in pin) pad.findViewById<View>(keys[c - '0']).performClick()
        pad.findViewById<View>(R.id.sl_key_done).performClick()
    }
}
