/*
 * Implements the three ServiceUpdateNotification callbacks by copying their arguments into public
 * fields, which tests read and reset directly. Every callback sets outcome, and await polls that
 * field while idling the main looper. A test that expects a new reply must therefore clear outcome
 * before sending.
 */
package com.calbedor.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calbedor.insta_pay.database.ServiceUpdateListener;
import com.calbedor.oliveipn.transport.OliveRequest;
import com.calbedor.oliveipn.transport.api.Result;

/** A screen stand-in for ServiceUpdateListener: keeps the last reply, and waits for one. */
public class Recorder implements ServiceUpdateListener.ServiceUpdateNotification {
    public String outcome;
    public OliveRequest request;
    public Result result;
    public int commonLibCode;
    public Object commonLibData;
    /**
     * Counts success callbacks only; nothing in this class resets it.
     */
    public int successes;

    @Override
    public void onSuccessResponse(OliveRequest request, Result result) {
        this.outcome = "success";
        this.successes++;
        this.request = request;
        this.result = result;
    }

    @Override
    public void onFailureResponse(OliveRequest request, Result result) {
        this.outcome = "failure";
        this.request = request;
        this.result = result;
    }

    @Override
    public void onCommonLibResponse(int code, Object object) {
        this.outcome = "commonlib";
        // result is cleared so it does not keep an earlier transport reply beside this callback.
        this.result = null;
        this.commonLibCode = code;
        this.commonLibData = object;
    }

    /** Lets the main looper run until a reply arrives (20 s at most). */
    public void await() {
        long end = System.currentTimeMillis() + 20000;
        while (outcome == null && System.currentTimeMillis() < end) {
            // Idling runs the work posted to the main thread, and the 20 ms sleep lets time pass
            // between idles. If 20 s pass with no reply, await returns with outcome still null.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
    }
}
