package com.calbedor.insta_pay

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.calbedor.testsupport.SecureLibraryBinding
import org.robolectric.RuntimeEnvironment
import server.StubServer
import java.io.File

/**
 * The start command (see README): starts the stub bank server, runs the app from its launcher
 * activity, prints each screen's view tree as it passes and writes a screenshot of the last one to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        StubServer.start()
        SecureLibraryBinding.register(RuntimeEnvironment.getApplication())
        var intent = AppRunner.launcherIntent()
        var activity: Activity
        var screens = 0
        do {
            activity = AppRunner.launch(intent)
            AppRunner.settle()
            println("== screen: ${activity.javaClass.name}")
            print(AppRunner.viewTree(activity.window.decorView))
            intent = AppRunner.awaitNextActivity(activity) ?: break
        } while (++screens < 10)
        AppRunner.screenshot(activity, File("target/start.png"))
        println("== screenshot: target/start.png")
    }
}
