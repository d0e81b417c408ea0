package com.calbedor.oliveipn.transport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;
import com.calbedor.insta_pay.activity.BaseActivity;
import com.calbedor.insta_pay.service.OliveResponse;
import com.calbedor.insta_pay.service.Response;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.api.IpnService;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.BankFeesInqRequest;
import com.calbedor.oliveipn.transport.model.BankFeesInqResponse;
import com.calbedor.oliveipn.transport.model.VerifyIpa;
import com.calbedor.oliveipn.transport.model.VerifyIpaResp;

import java.util.ArrayList;
import java.util.List;

import guard.ReflectionProxy;
import guard.Environment;
import guard.ActionParams;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Sends VerifyIpa and fee-inquiry requests through IpnService and reports each result once through
 * OliveUtils.sendResponse. The two static fields are shared by all instances and updated without
 * synchronization.
 */
public class TransportManager {

    // Rolling values whose parity selects between equivalent code paths
    private static int flowSeed = 1;
    /**
     * Every update takes the value modulo 128, so it stays within -127..127. A branch depends only
     * on whether the latest value is odd.
     */
    private static int flowState;
    private static IpnService ipnService;

    /**
     * Runs a tracker check before the request goes out, then sends the request if the device is
     * online. Every throwable, including one from a reflected method, is passed to rethrow.
     */
    public void verifyIpa(Context context, String checkSum, OliveRequest oliveRequest) {
        try {
            Context appContext = context;
            int seed = flowSeed;
            // On first use flowSeed is 1, so next is (1^5)+((1&5)<<1) = 4+2 = 6. flowState becomes
            // 6 and the else branch runs.
            int next = (seed ^ 5) + ((seed & 5) << 1);
            flowState = next % 128;
            long lastCheck;
            if (next % 2 != 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float minVolume = AudioTrack.getMinVolume();
                // Reads the time the tracker was last stored. A value of -1 is treated as no
                // stored time.
                lastCheck = ((Class) ReflectionProxy.loadClass(751
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 33 - TextUtils.indexOf("", "")))
                        .getField("notify").getLong(null);
                int crash = 4 / 0;
            } else {
                int classId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 750;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                lastCheck = ((Class) ReflectionProxy.loadClass(classId,
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        33 - (android.os.Process.myTid() >> 22))).getField("notify").getLong(null);
            }
            int step = flowSeed + 15;
            flowState = step % 128;
            // Integrity check: compares two values of the tracker and reports a mismatch
            integrityCheck: {
                Object tracker;
                trackerReady: {
                    // With -1 the reuse test is skipped and a new tracker is built.
                    if (lastCheck != -1L) {
                        int state = flowState;
                        int left = (state | 0x19) << 1;
                        int right = -(state & ~0x19 | 0x19 & ~state);
                        int mixed = (left & right) + (left | right);
                        flowSeed = mixed % 128;
                        // A tracker stored less than 1957 ms ago is reused
                        if (lastCheck + 1957L >= SystemClock.elapsedRealtime()) {
                            int bumped = flowState + 111;
                            flowSeed = bumped % 128;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classId = 751 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            char key = (char) TextUtils.getOffsetAfter("", 0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            // Reuses the tracker that an earlier call stored in the cancelAll
                            // field. For example, a tracker stored at 10,000 ms is reused until
                            // elapsedRealtime passes 11,957 ms.
                            tracker = ((Class) ReflectionProxy.loadClass(classId, key,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 34))
                                    .getField("cancelAll").get(null);
                            int current = flowSeed;
                            int doubled = (current ^ 0x3b | current & 0x3b) << 1;
                            int negated = -(~current & 0x3b | current & ~0x3b);
                            int sum = (doubled & negated) + (negated | doubled);
                            flowState = sum % 128;
                            break trackerReady;
                        }
                    }
                    // A null context leaves appContext null, which skips the whole check below.
                    if (context != null) {
                        int current = flowSeed;
                        int common = current & 0x5b;
                        int doubled = (current ^ 0x5b | common) << 1;
                        int negated = -((current | 0x5b) & ~common);
                        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
                        flowState = sum % 128;
                        if (sum % 2 != 0) {
                            appContext = context.getApplicationContext();
                            int length = ((Object[]) null).length;
                        } else {
                            appContext = context.getApplicationContext();
                        }
                    }
                    // getApplicationContext can also yield null. In that case no tracker is built
                    // and no comparison is made.
                    if (appContext == null) {
                        break integrityCheck;
                    }
                    int current = flowSeed;
                    int common = current & 0x41;
                    int sum = ((current | 0x41) & ~common) - ~(common << 1) - 1;
                    flowState = sum % 128;
                    int length;
                    // A null checksum counts as length 0 rather than failing.
                    if (checkSum != null) {
                        int state = flowState;
                        int mixed = (state ^ 0x4c) + ((state & 0x4c) << 1) - 1;
                        flowSeed = mixed % 128;
                        if (mixed % 2 != 0) {
                            length = checkSum.length();
                        } else {
                            length = checkSum.length();
                            int crash = 20 / 0;
                        }
                    } else {
                        int state = flowState;
                        int mixed = ((state | 2) << 1) - (state ^ 2) - 0 - 1;
                        flowSeed = mixed % 128;
                        length = 0;
                    }
                    // Builds a new tracker from the application context and the checksum length.
                    try {
                        Object[] args = new Object[2];
                        args[1] = length;
                        args[0] = appContext;
                        tracker = ((Class) ReflectionProxy.loadClass(750
                                - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 33 - Color.red(0)))
                                .getMethod("notify", Context.class, int.class).invoke(null, args);
                    } catch (Throwable error) {
                        // Method.invoke wraps what the invoked method throws, so the cause is
                        // rethrown to surface the original exception. A throwable without a cause
                        // is rethrown as it is.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    ((Class) ReflectionProxy.loadClass(AndroidCharacter.getMirror('0') + 702,
                            (char) View.getDefaultSize(0, 0), 32 - android.os.Process.getGidForName("")))
                            .getField("cancelAll").set(null, tracker);
                    int stateAfterStore = flowState;
                    int raised = ((stateAfterStore | 0x6a) << 1) - (stateAfterStore ^ 0x6a);
                    int lowered = ((raised | 0xffffffff) << 1) - ~raised;
                    flowSeed = lowered % 128;
                    // Stamped with elapsedRealtime, the same clock the reuse test reads. Changes
                    // to the wall clock therefore neither extend nor shorten the 1957 ms window.
                    Long now = SystemClock.elapsedRealtime();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    ((Class) ReflectionProxy.loadClass((scrollFriction > 0.0F ? 1
                            : scrollFriction == 0.0F ? 0 : -1) + 749,
                            (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            KeyEvent.keyCodeFromString("") + 33)).getField("notify").set(null, now);
                    int stateAfterStamp = flowState;
                    int added = (stateAfterStamp ^ 0x54) + ((stateAfterStamp & 0x54) << 1);
                    int inverted = ~added + ((added & ~0) << 1);
                    flowSeed = inverted % 128;
                }
                // The results of the tracker's cancelAll() and cancel() are compared. Equal values
                // end the check and the request goes ahead.
                int expectedValue;
                try {
                    expectedValue = (Integer) ((Class) ReflectionProxy.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                            >> 24) + 2642, (char) Gravity.getAbsoluteGravity(0, 0),
                            Drawable.resolveOpacity(0, 0) + 66)).getMethod("cancelAll", (Class[]) null)
                            .invoke(tracker, (Object[]) null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int actualValue;
                try {
                    int classId = Color.red(0) + 2642;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    actualValue = (Integer) ((Class) ReflectionProxy.loadClass(classId,
                            (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                            66 - (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("cancel", (Class[]) null)
                            .invoke(tracker, (Object[]) null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int seedBeforeCompare = flowSeed;
                int compared = (seedBeforeCompare & 0x42) + (seedBeforeCompare | 0x42) - 1;
                flowState = compared % 128;
                if (compared % 2 == 0) {
                    if (actualValue == expectedValue) {
                        break integrityCheck;
                    }
                } else {
                    int length = ((Object[]) null).length;
                    if (actualValue == expectedValue) {
                        break integrityCheck;
                    }
                }
                // The values differ: collect details and report them
                List list = new ArrayList<>();
                // Two more values from the tracker are listed for the report, in this fixed order.
                Object firstDetail;
                try {
                    int classId = 2642 - Color.argb(0, 0, 0, 0);
                    char key = (char) TextUtils.indexOf("", "", 0);
                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    firstDetail = ((Class) ReflectionProxy.loadClass(classId, key,
                            66 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)))
                            .getMethod("INotificationSideChannel$Default", (Class[]) null).invoke(tracker, (Object[]) null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(firstDetail);
                Object secondDetail;
                try {
                    int classId = 2642 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    secondDetail = ((Class) ReflectionProxy.loadClass(classId,
                            (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 65))
                            .getMethod("INotificationSideChannel", (Class[]) null).invoke(tracker, (Object[]) null);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                list.add(secondDetail);
                // The report carries the cancel() result first, then the cancelAll() result, along
                // with the VIRTUAL_ENVIRONMENT kind and both detail values.
                ActionParams actionParams = new ActionParams(actualValue, expectedValue, Environment.VIRTUAL_ENVIRONMENT,
                        list);
                int stateBeforeReport = flowState;
                int overlap = stateBeforeReport & 0x39;
                int reportMix = overlap + (stateBeforeReport ^ 0x39 | overlap);
                flowSeed = reportMix % 128;
                Toast toast;
                if (reportMix % 2 == 0) {
                    BaseActivity.myCallback(actionParams);
                    toast = Toast.makeText(null, actualValue % ((Integer) null).intValue(), 0);
                } else {
                    BaseActivity.myCallback(actionParams);
                    int divisor = ((Integer) null).intValue();
                    int both = actualValue & divisor;
                    int either = divisor | actualValue;
                    toast = Toast.makeText(null, ((both | either) << 1) - (either ^ both), 1);
                }
                toast.show();
                int stateAfterReport = flowState;
                int common = stateAfterReport & 0x63;
                int finalMix = ((stateAfterReport ^ 0x63 | common) << 1) - ((stateAfterReport | 0x63) & ~common);
                flowSeed = finalMix % 128;
            }
            // The cast happens before the online test, so request data of another type fails even
            // when offline. The ClassCastException goes through rethrow.
            VerifyIpa verifyIpa = (VerifyIpa) oliveRequest.getRequestData();
            if (OliveUtils.isOnline(context)) {
                // The mobile number is followed directly by the payee IPA, with no separator
                // between them.
                StringBuilder sb = new StringBuilder();
                String mobileNumber = verifyIpa.getMobileNumber();
                int state = flowState;
                int doubled = (state | 0x2f) << 1;
                int negated = -(state ^ 0x2f);
                int mixed = (doubled & negated) + (negated | doubled);
                flowSeed = mixed % 128;
                sb.append(mobileNumber);
                if (mixed % 2 != 0) {
                    sb.append(verifyIpa.getPayeeIpa());
                } else {
                    sb.append(verifyIpa.getPayeeIpa());
                    int crash = 8 / 0;
                }
                int stateNow = flowState;
                int common = stateNow & 0x41;
                int union = -(-(stateNow ^ 0x41 | common));
                int total = (common ^ union) + ((union & common) << 1);
                flowSeed = total % 128;
                IpnService service;
                if (total % 2 == 0) {
                    caluclateCheckSum(sb.toString());
                    service = getIpnService();
                    ((TransportManager) null).superHashCode();
                } else {
                    caluclateCheckSum(sb.toString());
                    service = getIpnService();
                }
                Call<Result<VerifyIpaResp>> call = service.verifyIpa(checkSum, verifyIpa);
                Callback<Result<VerifyIpaResp>> callback = new Callback<Result<VerifyIpaResp>>() {

                    // Called for every HTTP reply, including error status codes, so the status is
                    // true here. Retrofit returns a null body() for an unsuccessful reply, and the
                    // catch turns that into code -1 with status "Null".
                    @Override
                    public void onResponse(Call<Result<VerifyIpaResp>> call,
                            retrofit2.Response<Result<VerifyIpaResp>> response) {
                        OliveResponse oliveResponse = new OliveResponse();
                        Response mResponse = new Response();
                        oliveResponse.setBankServiceCode(oliveRequest.getBankServiceCode());
                        oliveResponse.setServiceType(oliveRequest.getServiceType());
                        oliveResponse.setStatus(true);
                        try {
                            mResponse.setResponseCode(response.body().getResponseCode());
                            mResponse.setResponseStatus(response.body().getResponseStatus());
                            mResponse.setResponseData(response.body().getResponseData());
                        } catch (NullPointerException e) {
                            mResponse.setResponseCode(-1);
                            mResponse.setResponseStatus("Null");
                        }
                        oliveResponse.setResponse(mResponse);
                        OliveUtils.sendResponse(oliveResponse);
                    }

                    // Network and conversion failures arrive here. Unlike onResponse, this leaves
                    // the bank service code and service type unset and reports status false.
                    @Override
                    public void onFailure(Call<Result<VerifyIpaResp>> call, Throwable t) {
                        OliveResponse oliveResponse = new OliveResponse();
                        Response response = new Response();
                        response.setResponseCode(-1);
                        response.setResponseStatus("Failure");
                        oliveResponse.setResponse(response);
                        oliveResponse.setStatus(false);
                        OliveUtils.sendResponse(oliveResponse);
                    }
                };
                int stateBeforeEnqueue = flowState;
                int overlap = stateBeforeEnqueue & 0x45;
                int rest = stateBeforeEnqueue ^ 0x45 | overlap;
                int queued = ((overlap | rest) << 1) - (rest ^ overlap);
                flowSeed = queued % 128;
                if (queued % 2 == 0) {
                    // enqueue returns at once. The outcome reaches OliveUtils.sendResponse later,
                    // from the callback.
                    call.enqueue(callback);
                    int length = ((Object[]) null).length;
                } else {
                    call.enqueue(callback);
                }
                int seedAfter = flowSeed;
                int done = (seedAfter & 0x75) + (seedAfter | 0x75);
                flowState = done % 128;
                return;
            }
            // Offline, no request is sent and only the no-internet response is delivered.
            sendNoInternetResponse(oliveRequest, context);
            int offline = flowState + 106 - 1;
            flowSeed = offline % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same request flow as verifyIpa, but without the tracker check. str is passed unchanged to
     * IpnService.feeEnquiry.
     */
    public void feeEnquiry(Context context, String str, OliveRequest oliveRequest) {
        int seed = flowSeed;
        int exclusive = seed ^ 0x51;
        int doubled = (seed & 0x51 | exclusive) << 1;
        int negated = -exclusive;
        int mixed = ((doubled | negated) << 1) - (doubled ^ negated);
        flowState = mixed % 128;
        // The cast happens before the online test, so request data of another type fails even when
        // offline.
        BankFeesInqRequest bankFeesInqRequest = (BankFeesInqRequest) oliveRequest.getRequestData();
        if (!OliveUtils.isOnline(context)) {
            sendNoInternetResponse(oliveRequest, context);
            int current = flowSeed;
            int sum = (current & 0x48) + (current | 0x48);
            int result = ~sum + ((sum & ~0) << 1);
            flowState = result % 128;
            if (result % 2 == 0) {
                return;
            }
            ((TransportManager) null).superHashCode();
            return;
        }
        Call<Result<BankFeesInqResponse>> call = getIpnService().feeEnquiry(str, bankFeesInqRequest);
        // Builds the response the same way as verifyIpa. Only a successful reply carries the bank
        // service code and service type.
        Callback<Result<BankFeesInqResponse>> callback = new Callback<Result<BankFeesInqResponse>>() {

            @Override
            public void onResponse(Call<Result<BankFeesInqResponse>> call,
                    retrofit2.Response<Result<BankFeesInqResponse>> response) {
                OliveResponse oliveResponse = new OliveResponse();
                Response mResponse = new Response();
                oliveResponse.setBankServiceCode(oliveRequest.getBankServiceCode());
                oliveResponse.setServiceType(oliveRequest.getServiceType());
                oliveResponse.setStatus(true);
                try {
                    mResponse.setResponseCode(response.body().getResponseCode());
                    mResponse.setResponseStatus(response.body().getResponseStatus());
                    mResponse.setResponseData(response.body().getResponseData());
                } catch (NullPointerException e) {
                    mResponse.setResponseCode(-1);
                    mResponse.setResponseStatus("Null");
                }
                oliveResponse.setResponse(mResponse);
                OliveUtils.sendResponse(oliveResponse);
            }

            @Override
            public void onFailure(Call<Result<BankFeesInqResponse>> call, Throwable t) {
                OliveResponse oliveResponse = new OliveResponse();
                Response response = new Response();
                response.setResponseCode(-1);
                response.setResponseStatus("Failure");
                oliveResponse.setResponse(response);
                oliveResponse.setStatus(false);
                OliveUtils.sendResponse(oliveResponse);
            }
        };
        int next = flowSeed + 99;
        flowState = next % 128;
        // The result is delivered asynchronously, and this method returns before any response or
        // failure arrives.
        call.enqueue(callback);
        int after = flowSeed + 79 - 1;
        int adjusted = (after & ~0) + (after | 0xffffffff);
        flowState = adjusted % 128;
    }
}
