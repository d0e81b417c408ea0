/*
 * Robolectric helpers that move through the app screen by screen. A caller launches an activity
 * from an intent and lets the main looper run in real time so that posted work and background
 * replies are handled. It then waits for the intent of the next activity and launches that one
 * too, and can record each screen as an indented text tree of visible views or as a PNG. The
 * helpers share no state.
 */
package com.calbedor.insta_pay

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Runs the app's screens under Robolectric the way the system would: launch, wait, follow. */
object AppRunner {

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if the package declares no launcher activity.
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        // The class is loaded from the intent's component name, so the intent must be explicit; an
        // implicit one fails on the !!.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible, so it is already
        // on screen when returned.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lets the main looper run (and background replies arrive) until the activity starts another. */
    fun awaitNextActivity(activity: Activity, timeoutMs: Long = 10_000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            // Each round advances the looper by 100 ms of simulated time, then sleeps 20 ms of
            // real time so background threads can post. With the default 10 000 ms this gives at
            // most about 500 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity)?.let { return it }
            Thread.sleep(20)
        }
        // Nothing was started before the deadline; callers either stop or fail the test on this
        // null.
        return null
    }

    /** Runs the main looper for a while, so replies from the server are handled. */
    fun settle(ms: Long = 1500) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun viewTree(view: View, depth: Int = 0): String {
        val sb = StringBuilder()
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.visibility == View.VISIBLE) {
            sb.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            // Falls back to the raw number when the id has no resource entry name, as with ids
            // assigned in code.
            if (view.id != View.NO_ID) sb.append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
            if (view is TextView && view.text.isNotEmpty()) sb.append(" \"").append(view.text).append('"')
            sb.append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) sb.append(viewTree(view.getChildAt(i), depth + 1))
        }
        return sb.toString()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero size when the window was never
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
