package com.calbedor.oliveipn.transport;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.calbedor.insta_pay.activity.BaseActivity;
import com.calbedor.oliveipn.OliveUtils;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.DeviceDetails;
import com.calbedor.oliveipn.transport.model.PendingRequest;

import java.util.ArrayList;
import java.util.List;

import integrity.ClassResolver;
import integrity.DetectionEvent;
import integrity.DetectionType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry point for the pending-transaction request. Each call is gated by a device check whose
 * result and timestamp are cached in static fields shared across calls.
 */
public class TransportManager {
    /**
     * Two counters are rewritten throughout the method. Each new value is kept modulo 128, and its
     * parity picks one of two branches at many steps.
     */
    private static int branchState = 1;
    private static int branchCounter;

    /**
     * Fetches the pending transactions for identifier s and reports them through
     * BaseActivity.myCallback. A device check runs first and is rerun only when its cached result
     * is older than 1976 ms. On a mismatch the check reports an emulator detection and the method
     * ends with an exception, without sending any request.
     */
    public void getPendingTransactions(Context context, String s, OliveRequest request) {
        try {
            Context appContext = context;
            int i = TransportManager.branchCounter + 18;
            int i1 = 1;
            int i2 = i - 1;
            branchState = i2 % 128;
            // Time at which the cached check result was stored
            long lastCheckTime;
            // Both branches read the same static long field, "cancelAll", which holds the
            // elapsedRealtime of the last stored check result.
            if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                int i3 = TextUtils.indexOf("", "", 0, 0) + 437;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                lastCheckTime = ((Class) ClassResolver.resolve(i3,
                        (char) (4157
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18)).getField("cancelAll").getLong(null);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                int i3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 437;
                float minVolume = AudioTrack.getMinVolume();
                lastCheckTime = ((Class) ClassResolver.resolve(i3,
                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4157),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 18)).getField("cancelAll").getLong(null);
            }
            Exception e;
            handleError: {
                handleErrorEarly: {
                    int i3;
                    int i4;
                    try {
                        int counter = TransportManager.branchCounter;
                        // x ^ y plus twice x & y always equals x + y, so this adds 0x5d (93) to
                        // branchCounter. Most counter updates in this method are additions written
                        // this way, each followed by % 128.
                        int i5 = counter ^ 0x5d;
                        int i6 = (counter & 0x5d) << 1;
                        i3 = (i5 & i6) + (i5 | i6);
                        i4 = i3 % 128;
                    } catch (Exception e1) {
                        e = e1;
                        break handleErrorEarly;
                    }
                    int i5;
                    RuntimeException e1;
                    try {
                        try {
                            branchState = i4;
                            int i6 = i3 % 2;
                            // A stored time of -1 means no check result has been cached yet, so
                            // the freshness test is skipped and the check always runs.
                            i5 = lastCheckTime != -1L ? 73 : 96;
                        } catch (Exception e2) {
                            e = e2;
                            break handleErrorEarly;
                        }
                    } catch (RuntimeException e2) {
                        e1 = e2;
                        throw e1;
                    }
                    checkDone: {
                        Object checkResult;
                        resultReady: {
                            // Reuse the cached result while it is fresh, otherwise run the check again and cache it
                            if (i5 == 73) {
                                int i6 = branchState;
                                // 2 * (i | 1) - (i ^ 1) equals i + 1, so branchCounter becomes
                                // (branchState + 1) % 128.
                                int i7 = ((i6 ^ 1 | i6 & 1) << 1) - (i6 & ~1 | ~i6 & 1);
                                TransportManager.branchCounter = i7 % 128;
                                int i8 = i7 % 2;
                                // The cached result is reused for 1976 ms after it was stored. At
                                // lastCheckTime + 1976 it still counts as fresh, and one
                                // millisecond later the check runs again.
                                if ((lastCheckTime + 1976L >= SystemClock.elapsedRealtime() ? 0 : 1) != 1) {
                                    int i9 = branchState;
                                    int i10 = ((i9 | 0x5c) << 1) - (i9 ^ 0x5c) - 0 - 1;
                                    TransportManager.branchCounter = i10 % 128;
                                    if ((i10 % 2 != 0 ? 98 : 50) != 98) {
                                        try {
                                            checkResult = ((Class) ClassResolver.resolve(Color.green(0)
                                                    + 437, (char) (Gravity.getAbsoluteGravity(0, 0) + 4157),
                                                    TextUtils.lastIndexOf("", '0') + 19)).getField("notify").get(null);
                                        } catch (IllegalArgumentException e2) {
                                            e = e2;
                                            break handleError;
                                        }
                                    } else {
                                        checkResult = ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarSize()
                                                >> 8) + 437,
                                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4157),
                                                View.resolveSizeAndState(0, 0, 0) + 18)).getField("notify").get(null);
                                        try {
                                            int i11 = 6 / 0;
                                        } catch (Throwable e2) {
                                            throw e2;
                                        }
                                    }
                                    int counter = TransportManager.branchCounter;
                                    // Together with the next line this adds 18 and then subtracts
                                    // 1, giving counter + 17, since i11 | 0xffffffff is always -1.
                                    int i11 = ((counter | 0x12) << 1) - (counter ^ 0x12);
                                    int i12 = (i11 & ~0) + (i11 | 0xffffffff);
                                    branchState = i12 % 128;
                                    int i13 = i12 % 2;
                                    break resultReady;
                                }
                            }
                            // A non-null context is swapped for its application context, and that
                            // application context is what the check receives.
                            if ((context != null ? 79 : 65) == 79) {
                                int i6 = branchState + 83;
                                TransportManager.branchCounter = i6 % 128;
                                if ((i6 % 2 != 0 ? 43 : 51) != 51) {
                                    appContext = context.getApplicationContext();
                                    try {
                                        ((TransportManager) null).superHashCode();
                                    } catch (Throwable e2) {
                                        throw e2;
                                    }
                                } else {
                                    appContext = context.getApplicationContext();
                                }
                                int i7 = branchState + 92 - 1;
                                TransportManager.branchCounter = i7 % 128;
                                int i8 = i7 % 2;
                            }
                            // Without a context the device check is skipped entirely and the
                            // request goes straight to the online test below.
                            if ((appContext != null ? 1 : 0) != 1) {
                                break checkDone;
                            }
                            int i6 = TransportManager.branchCounter + 37;
                            branchState = i6 % 128;
                            int i7;
                            lengthReady: {
                                hasIdentifier: {
                                    if ((i6 % 2 == 0 ? 0 : 1) != 0) {
                                        if ((s != null ? 1 : 0) == 1) {
                                            break hasIdentifier;
                                        }
                                    } else {
                                        int i8;
                                        try {
                                            int i9 = 56 / 0;
                                            i8 = s != null ? 38 : 45;
                                        } catch (Throwable e2) {
                                            throw e2;
                                        }
                                        if (i8 == 38) {
                                            break hasIdentifier;
                                        }
                                    }
                                    // A null s is passed to the check as length 0, so a null
                                    // identifier and an empty one look the same to it.
                                    int i8 = branchState;
                                    int i9 = i8 & 0x37;
                                    int i10 = i9 + (i8 ^ 0x37 | i9);
                                    TransportManager.branchCounter = i10 % 128;
                                    int i11 = i10 % 2;
                                    i7 = 0;
                                    break lengthReady;
                                }
                                i7 = s.length();
                                int i8 = branchState;
                                int i9 = (i8 ^ 0x48) + ((i8 & 0x48) << 1);
                                int i10 = (i9 & ~0) + (i9 | 0xffffffff);
                                TransportManager.branchCounter = i10 % 128;
                                int i11 = i10 % 2;
                            }
                            try {
                                Object[] checkArgs = new Object[3];
                                checkArgs[2] = 0;
                                checkArgs[1] = i7;
                                checkArgs[0] = appContext;
                                // The check is called with the context, the length of s and a
                                // fixed 0. The arguments are filled from the last slot back, but
                                // the order inside the array is what counts.
                                checkResult = ((Class) ClassResolver.resolve(TextUtils.indexOf("", "", 0)
                                        + 437, (char) (TextUtils.getTrimmedLength("") + 4157),
                                        18 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("notify", Context.class, int.class, int.class).invoke(null, checkArgs);
                            } catch (Throwable e2) {
                                // Method.invoke wraps anything the called method throws in an
                                // InvocationTargetException. The cause is rethrown so the original
                                // exception surfaces. Exceptions without a cause are rethrown
                                // unchanged.
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                            int counter = TransportManager.branchCounter;
                            int i8 = counter & 0xf;
                            int i9 = -(-(counter ^ 0xf | i8));
                            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                            branchState = i10 % 128;
                            if ((i10 % 2 == 0 ? 41 : 64) != 41) {
                                // The result is written to "notify" before the time is written to
                                // "cancelAll". Until the new time is stored, the freshness test
                                // above uses the previous time.
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int i11 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 438;
                                char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4157);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                ((Class) ClassResolver.resolve(i11, c,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17))
                                        .getField("notify").set(null, checkResult);
                                Long now = SystemClock.elapsedRealtime();
                                ((Class) ClassResolver.resolve((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 437, (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 4157),
                                        17 - MotionEvent.axisFromString(""))).getField("cancelAll").set(null, now);
                            } else {
                                int i11 = 437 - Color.alpha(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                ((Class) ClassResolver.resolve(i11,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4156),
                                        17 - TextUtils.lastIndexOf("", '0', 0))).getField("notify").set(null, checkResult);
                                Long now = SystemClock.elapsedRealtime();
                                ((Class) ClassResolver.resolve(437
                                        - TextUtils.getOffsetBefore("", 0),
                                        (char) (KeyEvent.normalizeMetaState(0) + 4157), TextUtils.indexOf("", '0') + 19))
                                        .getField("cancelAll").set(null, now);
                                try {
                                    int i12 = 79 / 0;
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                        }
                        int checkValue;
                        try {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // Both values are cast to Integer and unboxed, so a null return from
                            // either method throws a NullPointerException.
                            checkValue = (Integer) ((Class) ClassResolver.resolve(2406
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (TextUtils.indexOf("", '0', 0) + 1),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 43)).getMethod("cancel", null)
                                    .invoke(checkResult, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        int referenceValue;
                        try {
                            int i6 = 2406 - Color.red(0);
                            char c = (char) Color.argb(0, 0, 0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            referenceValue = (Integer) ((Class) ClassResolver.resolve(i6, c,
                                    43 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                    .getMethod("INotificationSideChannel$Default", null).invoke(checkResult, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        int i6 = branchState;
                        int i7 = i6 & 0x2b;
                        int i8 = i7 + (i6 ^ 0x2b | i7);
                        TransportManager.branchCounter = i8 % 128;
                        if ((i8 % 2 != 0 ? 75 : 83) != 83) {
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e2) {
                                throw e2;
                            }
                            // Equal values mean the check passed, and control jumps to the
                            // pending-transaction request.
                            if (referenceValue == checkValue) {
                                break checkDone;
                            }
                        } else if (referenceValue == checkValue) {
                            break checkDone;
                        }
                        // A mismatch is reported as an emulator detection, then the call fails on purpose
                        List details = new ArrayList<>();
                        Object firstDetail;
                        try {
                            firstDetail = ((Class) ClassResolver.resolve(android.os.Process.getGidForName("")
                                    + 2407, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    43 - TextUtils.indexOf("", "", 0, 0))).getMethod("INotificationSideChannel", null)
                                    .invoke(checkResult, null);
                        } catch (Throwable e2) {
                            try {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            } catch (NumberFormatException e3) {
                                e = e3;
                                break handleError;
                            }
                        }
                        int i9;
                        try {
                            i9 = branchState;
                        } catch (ArrayStoreException e2) {
                            e = e2;
                            break handleError;
                        }
                        int i10 = i9 & 0x39;
                        int i11 = i10 + (i9 ^ 0x39 | i10);
                        int i12 = i11 % 128;
                        try {
                            TransportManager.branchCounter = i12;
                        } catch (NullPointerException e2) {
                            e = e2;
                            break handleError;
                        }
                        int i13 = i11 % 2;
                        details.add(firstDetail);
                        Object secondDetail;
                        try {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            secondDetail = ((Class) ClassResolver.resolve(2406
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) View.MeasureSpec.getMode(0), Color.rgb(0, 0, 0) + 16777259))
                                    .getMethod("asBinder", null).invoke(checkResult, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        details.add(secondDetail);
                        // The event records the reference value, the check value, the EMULATOR
                        // type and both details. It is passed to BaseActivity.myCallback before
                        // the failing code below runs.
                        DetectionEvent action = new DetectionEvent(referenceValue, checkValue, DetectionType.EMULATOR, details);
                        int counter = TransportManager.branchCounter;
                        int i14 = counter & 0x61;
                        int i15 = i14 + (counter ^ 0x61 | i14);
                        branchState = i15 % 128;
                        int i16 = i15 % 2;
                        BaseActivity.myCallback(action);
                        // This branch always ends in an exception. If referenceValue is negative,
                        // the array allocation itself throws. Otherwise the first store goes to
                        // index referenceValue - 1, which also throws when referenceValue is 0.
                        // The Toast below then reads index i20 % 2 - 1. i20 is either
                        // referenceValue * (referenceValue - 1), which is even even after
                        // overflow, or 0, so the read index is always -1. For example,
                        // referenceValue 5 gives an array of length 5, a store to index 4, i20 =
                        // 20 and a read at index -1.
                        int[] failArray = new int[referenceValue];
                        int i17;
                        int i18;
                        try {
                            int counter1 = TransportManager.branchCounter;
                            i17 = ((counter1 ^ 9 | counter1 & 9) << 1) - ~-(~counter1 & 9 | counter1 & ~9) - 1;
                            i18 = i17 % 128;
                        } catch (NullPointerException e2) {
                            e = e2;
                            break handleError;
                        }
                        try {
                            try {
                                branchState = i18;
                            } catch (NullPointerException e2) {
                                e = e2;
                                break handleError;
                            }
                        } catch (UnsupportedOperationException e2) {
                            e = e2;
                            break handleError;
                        }
                        int i19;
                        try {
                            i19 = i17 % 2 == 0 ? 47 : 20;
                        } catch (NullPointerException e2) {
                            e = e2;
                            break handleError;
                        }
                        int i20;
                        if (i19 != 47) {
                            int i21 = ~referenceValue;
                            failArray[((referenceValue | 0xffffffff) << 1) - i21] = 1;
                            int i22 = (referenceValue & ~0 | i21) << 1;
                            int i23 = -(referenceValue & 0 | ~0 & ~referenceValue);
                            i20 = referenceValue * (((i22 | i23) << 1) - (i22 ^ i23));
                        } else {
                            int i21 = referenceValue & ~0;
                            int i22 = ~referenceValue | i21;
                            failArray[((i21 | i22) << 1) - (i21 ^ i22)] = 1;
                            int i23 = referenceValue ^ 0;
                            int i24 = -(-((referenceValue & 0) << 1));
                            int i25 = -((i23 ^ i24) + ((i23 & i24) << 1));
                            int i26 = -(~i25 & ~0 | i25 & 0);
                            int i27 = ((referenceValue | i26) << 1) - (i26 ^ referenceValue);
                            i20 = ((i27 & ~0) << 1) + ~i27;
                        }
                        int i21 = i20 % 2;
                        Toast.makeText(null, failArray[((i21 | 0xffffffff) << 1) - ~i21], 1).show();
                        try {
                            int i22 = branchState;
                            int i23 = i22 & 0x29;
                            int i24 = -(-(i22 | 0x29));
                            int i25 = ((i23 | i24) << 1) - (i24 ^ i23);
                            TransportManager.branchCounter = i25 % 128;
                            int i26 = i25 % 2;
                        } catch (ClassCastException e2) {
                            e1 = e2;
                            throw e1;
                        }
                    }
                    // The request's data must be a DeviceDetails. Any other type fails this cast
                    // before the online test.
                    DeviceDetails requestData = (DeviceDetails) request.getRequestData();
                    // When offline, no call is made and the request is answered through
                    // sendNoInternetResponse instead.
                    if (OliveUtils.isOnline(context)) {
                        Call<Result<List<PendingRequest>>> pendingTransactions = getIpnService()
                                .getPendingTransactions(s, requestData);
                        Callback<Result<List<PendingRequest>>> callback = new Callback<Result<List<PendingRequest>>>() {
                            @Override
                            public void onFailure(Call<Result<List<PendingRequest>>> call, @NonNull Throwable th) {
                                // Any transport failure only shows a long toast. The request
                                // itself is neither updated nor passed to myCallback.
                                ToastUtils.longToast(context, context.getString(R.string.default_error));
                            }

                            @Override
                            public void onResponse(Call<Result<List<PendingRequest>>> call, @NonNull Response<Result<List<PendingRequest>>> response) {
                                // A null body or a null result list ends here silently, so
                                // myCallback is never called for this request.
                                if (response.body() != null) {

                                    List<PendingRequest> result = response.body().result;
                                    if (result != null) {
                                        // An empty result list still succeeds, with an empty
                                        // transaction list as the request data.
                                        List<PendingTransaction> transactions = new ArrayList<>();
                                        for (PendingRequest pendingRequest : result) {
                                            PendingTransaction transaction = new PendingTransaction();
                                            transaction.setDescription(pendingRequest.description);
                                            // The server's enquiryTokenId becomes the
                                            // transaction's primary key, and identifierType
                                            // becomes its identifier.
                                            transaction.setPrimaryKey(pendingRequest.enquiryTokenId);
                                            transaction.setIdentifier(pendingRequest.identifierType);

                                            transactions.add(transaction);
                                        }
                                        // The request's DeviceDetails data is replaced by the
                                        // transaction list. The same request object is then marked
                                        // SUCCESS and posted back.
                                        request.setRequestData(transactions);
                                        request.setStatus(Status.SUCCESS);
                                        BaseActivity.myCallback(request);
                                    }
                                }
                            }
                        };
                        int counter = TransportManager.branchCounter;
                        int i6 = counter ^ 0x51;
                        int i7 = ((counter & 0x51 | i6) << 1) - i6;
                        branchState = i7 % 128;
                        int i8 = i7 % 2;
                        // enqueue returns at once and the callback runs later, so this method
                        // returns before any response has arrived.
                        pendingTransactions.enqueue(callback);
                        int counter1 = TransportManager.branchCounter;
                        int i9 = counter1 ^ 0x61;
                        int i10 = -(-((counter1 & 0x61) << 1));
                        int i11 = (i9 & i10) + (i10 | i9);
                        branchState = i11 % 128;
                        int i12 = i11 % 2;
                        return;
                    }
                    sendNoInternetResponse(request, context);
                    int i6 = branchState;
                    int i7 = (i6 & 0x71) - ~(i6 | 0x71) - 1;
                    TransportManager.branchCounter = i7 % 128;
                    if ((i7 % 2 != 0 ? 0 : i1) != 0) {
                        return;
                    }
                    try {
                        int i8 = 69 / 0;
                        return;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
            }
            // Exceptions caught inside the labelled blocks leave those blocks with e set and are
            // thrown from here.
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
