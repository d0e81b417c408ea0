package com.calbedor.insta_pay.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calbedor.insta_pay.AppRunner
import com.calbedor.insta_pay.R
import com.calbedor.insta_pay.activity.MainActivity
import com.calbedor.insta_pay.database.ServiceUpdateListener
import com.calbedor.oliveipn.OliveUtils
import com.calbedor.oliveipn.database.DatabaseManager
import com.calbedor.oliveipn.transport.OliveRequest
import com.calbedor.oliveipn.transport.api.Result
import com.calbedor.oliveipn.transport.model.Authenticate
import com.calbedor.oliveipn.transport.model.RegistrationReq
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import kotlin.math.abs

/**
 * A customer of the stub server logged in through the app's own transport (binding SMS,
 * registration and login, each through ServiceUpdateListener.passData), then MainActivity opened
 * at home and screens opened by their MainActivity ids, as the app's own taps open them.
 */
object ScreenSession {

    private class Recorder : ServiceUpdateListener.ServiceUpdateNotification {
        @Volatile var done = false
        var ok = false
        var result: Result<*>? = null
        override fun onSuccessResponse(request: OliveRequest?, result: Result<*>?) {
            this.result = result; ok = true; done = true
        }
        override fun onFailureResponse(request: OliveRequest?, result: Result<*>?) {
            this.result = result; ok = false; done = true
        }
        override fun onCommonLibResponse(code: Int, data: Any?) {}
    }

    /** Sends a request through the app's transport and waits for its successful reply. */
    fun send(request: OliveRequest): Result<*>? {
        val recorder = Recorder()
        ServiceUpdateListener.getInstance(RuntimeEnvironment.getApplication()).setListener(recorder)
        ServiceUpdateListener.getInstance().passData(request)
        val end = System.currentTimeMillis() + 20_000
        while (!recorder.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        check(recorder.ok) { "request ${request.requestType}: ${recorder.result?.code} ${recorder.result?.result}" }
        return recorder.result
    }

    /** [fresh] false keeps the server's state (a second customer, or the same one logging in again). */
    fun login(mobile: String, fresh: Boolean = true) {
        if (fresh) StubServer.reset()
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseManager.getInstance()
        db.setValueForKey("deviceId", "device-$mobile")
        val random = "4711" + mobile.takeLast(2)
        StubServer.gateway().receiveSms(mobile, "IPN $random")
        send(OliveRequest(1, 101, random))
        db.setValueForKey("mobile_number", mobile)
        val registration = RegistrationReq()
        registration.name = "Customer $mobile"
        registration.regType = "NEW"
        registration.randomSMSText = random
        registration.appPin = OliveUtils.getLoginHash(app, "123456")
        registration.deviceDetails = OliveUtils.getDeviceDetails(app)
        send(OliveRequest(1, 102, registration))
        send(OliveRequest(4, 5, Authenticate(OliveUtils.getLoginHash(app, "123456"))))
    }

    /** MainActivity as the login opens it (extra fragment 3: home). */
    fun home(): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("fragment", 3)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        AppRunner.settle()
        return controller.get()
    }

    /** The controller of the last [home], to recreate its activity as the system does. */
    lateinit var controller: ActivityController<MainActivity>

    /** Opens screen [id] through MainActivity.onFragmentInteraction and lets its requests come back. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> open(activity: MainActivity, id: Int, data: Any? = null): T {
        activity.onFragmentInteraction(id, data)
        AppRunner.settle()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_frame) as T
    }

    /**
     * Taps home's offer at [position]: its page brought into the pager and laid out at once (the pager's timer turns
     * the pages, and a smooth scroll never ends without drawing), then found where that page lies.
     */
    fun tapOffer(home: Fragment, position: Int) {
        val pager = home.childFragmentManager.fragments.filterIsInstance<BannerFragment>().single().requireView()
            .findViewById<ViewPager>(R.id.container)
        pager.currentItem = position
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(pager.height, View.MeasureSpec.EXACTLY))
        pager.layout(pager.left, pager.top, pager.right, pager.bottom)
        val left = pager.paddingLeft + position * (pager.width - pager.paddingLeft - pager.paddingRight + pager.pageMargin)
        (0 until pager.childCount).map { pager.getChildAt(it) }.minBy { abs(it.left - left) }.findViewById<View>(R.id.image).performClick()
        AppRunner.settle()
    }

    /** Taps the view [viewId] in row [position] of [list]. */
    fun tapInRow(list: RecyclerView, position: Int, viewId: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(viewId).performClick()
        AppRunner.settle()
    }
}
