/*
 * Runs a device-environment check before handing a Retrofit reply to the TransportManager that
 * sent the request. The check first reads a timestamp from a static field of a reflectively
 * resolved class; if it is recent, a cached result object is reused. Otherwise the code fetches a
 * Context through a static no-argument method, derives an integer token from this callback, calls
 * a static notify(Context, int) to build a fresh result, and stores both the result and the time
 * back into static fields. Two integers are then read from the result; if they differ, a
 * DetectionEvent is built and passed to BaseActivity. The response then goes to
 * processSuccessResponse or processResponse, and failures go to processFailureResponse. The static
 * counter and state fields are updated throughout, and the parity of each update picks a branch.
 */
package com.calbedor.oliveipn.transport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calbedor.insta_pay.activity.BaseActivity;
import com.calbedor.oliveipn.transport.api.Result;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.ClassResolver;
import guard.DetectionEvent;
import guard.DetectionType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is bound to one request, so the manager can match each reply to the request that
 * produced it.
 */
class TransportRequestCallback implements Callback<Result<String>> {
    static {
        DEFAULT_VALUE = 179 + 6;
        tableA = new byte[]{68, 1, 2, 77, 20, -3, 21, 4, 1, 2, -47, 58, 22, 7, -59, 26, 41, 24, -4, 20, -6, 18, 12, -30, 27, 17, -6, 3, 10, 25, 4, 7, -6, 16, 13, -44, 54, 7, 3, 4, 1, 5, 26, -4, 13, 6};
        NOTIFY_VALUE = 51 + 8;
    }

    /**
     * Receives every outcome: success bodies, non-success responses and transport failures.
     */
    final TransportManager transportManager;
    /**
     * Handed back to the manager unchanged with each outcome.
     */
    final OliveRequest request;
    /**
     * Shared by all instances. It starts at 0 and is only assigned (value + positive constant) %
     * 128, so it stays in 0..127.
     */
    private static int counter;
    /**
     * Starts at 1 and, like counter, is only assigned (value + positive constant) % 128. Its
     * parity after each update picks a branch.
     */
    private static int state = 1;
    /**
     * Key material for decodeA. Entries 3 and 5 seed the lengths and start values of the names
     * decoded in onResponse.
     */
    private static byte[] tableB = {9, -21, 107, 17, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
    /**
     * Key material for decodeB. Entry 1 supplies every key passed to decodeB in onResponse.
     */
    private static byte[] tableA;

    /**
     * Set to 185 in the static block. Because it is assigned there and not at the declaration, it
     * is not a compile-time constant and is read at run time.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Set to 59 in the static block. Like DEFAULT_VALUE, it is read at run time and not inlined.
     */
    public static final int NOTIFY_VALUE;

    TransportRequestCallback(TransportManager transportManager, OliveRequest request) {
        this.transportManager = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
        try {
            int entry = counter;
            int entryMask = entry & 0x7b;
            int entryHigh = entry ^ 0x7b | entryMask;
            // The mask-and-xor steps add the two operands, so entryStep is counter + 123. For
            // example, counter 5 gives 128, state becomes 0, and the even result picks the else
            // branch.
            int entryStep = (entryMask ^ entryHigh) + ((entryHigh & entryMask) << 1);
            state = entryStep % 128;
            check: {
                Object checkState;
                lookup: {
                    refresh: {
                        // A cached check result is reused while it is younger than 1914 ms.
                        long lastCheck;
                        // Both branches read the same static long field, notify, from a class that
                        // ClassResolver looks up by three arguments. They differ only in which
                        // platform calls build those arguments.
                        if ((entryStep % 2 == 0 ? 0 : 1) != 0) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // On a running device, elapsedRealtimeNanos is positive, so the first
                            // argument is 750. An empty string gives 0 for the caps mode and for
                            // the key code, so the other two arguments are 0 and 33.
                            lastCheck = ((Class) ClassResolver.resolve((elapsedRealtimeNanos < 0L
                                    ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 749,
                                    (char) TextUtils.getCapsMode("", 0, 0), 33 - KeyEvent.keyCodeFromString("")))
                                    .getField("notify").getLong(null);
                            // A stored value of -1 means no check has been recorded yet, so
                            // control leaves refresh and runs the full check below.
                            if ((lastCheck != -1L ? 1 : 0) != 1) {
                                break refresh;
                            }
                        } else {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int classId = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 749;
                            char classKey = (char) Drawable.resolveOpacity(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            lastCheck = ((Class) ClassResolver.resolve(classId, classKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 32))
                                    .getField("notify").getLong(null);
                            int length = ((Object[]) null).length;
                            int valid = lastCheck != -1L ? 1 : 0;
                            if (valid == 0) {
                                break refresh;
                            }
                        }
                        long expiry = lastCheck + 1914L;
                        // 60 means the stored time plus 1914 ms has not yet passed. For example, a
                        // check stored at 10000 ms is reused until elapsedRealtime passes 11914.
                        int expired = expiry >= SystemClock.elapsedRealtime() ? 60 : 64;
                        if (expired != 64) {
                            int cacheBase = counter;
                            int cacheMask = cacheBase & 0xf;
                            int cacheHigh = -(-(cacheBase ^ 0xf | cacheMask));
                            // cacheStep works out to counter + 15, and its parity picks which
                            // branch reads the cached result.
                            int cacheStep = ((cacheMask | cacheHigh) << 1) - (cacheHigh ^ cacheMask);
                            state = cacheStep % 128;
                            if ((cacheStep % 2 == 0 ? 1 : 0) != 1) {
                                int classId = 750 - Color.red(0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                // The cached result is the static field cancelAll of the same
                                // resolved class. It becomes checkState without being recomputed.
                                checkState = ((Class) ClassResolver.resolve(classId,
                                        (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                        (android.os.Process.myTid() >> 22) + 33)).getField("cancelAll").get(null);
                            } else {
                                int classId = 750 - Color.red(0);
                                float minVolume = AudioTrack.getMinVolume();
                                checkState = ((Class) ClassResolver.resolve(classId,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        33 - Gravity.getAbsoluteGravity(0, 0))).getField("cancelAll").get(null);
                                int length = ((Object[]) null).length;
                            }
                            int cacheExit = counter;
                            // The xor-plus-carry form adds 71 to counter.
                            state = ((cacheExit & ~0x47 | ~cacheExit & 0x47) + ((cacheExit & 0x47) << 1)) % 128;
                            // Leaving lookup skips the recomputation and the storing of a new
                            // timestamp, and goes straight to comparing the cached result's two
                            // values.
                            break lookup;
                        }
                    }
                    // Loads the application context through a reflectively found provider.
                    byte[] table = TransportRequestCallback.tableA;
                    byte providerKey = table[1];
                    byte providerValue = (byte) table[1];
                    // state + 28 - 1, so counter becomes (state + 27) % 128.
                    counter = (((state | 0x1c) << 1) - (state ^ 0x1c) - 1) % 128;
                    Object[] providerOut = new Object[1];
                    // The first argument reduces to providerKey - 1. The second and third are
                    // table[1] itself. The decoded text is the name of the provider class.
                    decodeB((byte) ((providerKey & 0 | ~providerKey & ~0) - ~((providerKey & ~0) << 1) - 1), providerValue, (byte) providerValue, providerOut);
                    // A missing class throws ClassNotFoundException, which reaches the outer catch
                    // and is rethrown unchanged.
                    Class<?> providerClass = Class.forName((String) providerOut[0]);
                    byte nameKey = (byte) TransportRequestCallback.tableA[1];
                    // (state & 0x79) + (state | 0x79) equals state + 121. The branch below depends
                    // on whether that is odd.
                    int methodStep = (state & 0x79) + (state | 0x79);
                    counter = methodStep % 128;
                    Method provider;
                    if ((methodStep % 2 != 0 ? 24 : 32) != 32) {
                        byte nameValue = (byte) (nameKey >>> 0);
                        Object[] nameOut = new Object[1];
                        decodeB(nameKey, nameValue, (byte) nameValue, nameOut);
                        provider = providerClass.getMethod((String) nameOut[0], new Class[1]);
                    } else {
                        // ~k + 2k reduces to k - 1, so on this path the value key is nameKey - 1.
                        byte nameValue = (byte) (~nameKey + ((nameKey & ~0) << 1));
                        Object[] nameOut = new Object[1];
                        decodeB(nameKey, nameValue, (byte) nameValue, nameOut);
                        provider = providerClass.getMethod((String) nameOut[0]);
                    }
                    int invokeMask = state & 0x17;
                    counter = ((((state ^ 0x17 | invokeMask) << 1) - ((state | 0x17) & ~invokeMask))) % 128;
                    // The method is invoked as static with no arguments. The cast assumes it
                    // returns a Context or null.
                    Context context = (Context) provider.invoke(null, (Object[]) null);
                    if ((context != null ? 1 : 0) == 1) {
                        int appStep = state + 76;
                        counter = ((appStep & ~0) + (appStep | 0xffffffff)) % 128;
                        // Switching to the application context keeps the check tied to the
                        // process-wide context, not to whatever component was returned.
                        context = context.getApplicationContext();
                        counter = ((state ^ 0x63) + ((state & 0x63) << 1)) % 128;
                    }
                    // With no Context, leaving check skips both the fresh computation and the
                    // comparison; only the response handling at the end still runs.
                    if ((context != null ? 47 : 27) != 47) {
                        break check;
                    }
                    int trapBase = state + 96;
                    int trapStep = ~trapBase + ((trapBase & ~0) << 1);
                    counter = trapStep % 128;
                    if ((trapStep % 2 != 0 ? 1 : 0) == 1) {
                        int trap = 1 / 0;
                    }
                    counter = ((state & 5) - ~-(-(state | 5)) - 1) % 128;
                    int tokenMask = state & 9;
                    // The bit steps add 9 to state. An odd result selects tableB[3] as the seed
                    // with offset 0; an even one selects tableB[5] with offset 1.
                    int tokenStep = ((state | 9) & ~tokenMask) - ~-(-(tokenMask << 1)) - 1;
                    counter = tokenStep % 128;
                    int tokenParity = tokenStep % 2;
                    int token;
                    try {
                        Object[] tokenArgs;
                        byte seed;
                        int offset;
                        if ((tokenParity != 0 ? 1 : 0) != 0) {
                            tokenArgs = new Object[]{this};
                            seed = TransportRequestCallback.tableB[3];
                            offset = 0;
                        } else {
                            tokenArgs = new Object[]{this};
                            seed = TransportRequestCallback.tableB[5];
                            offset = 1;
                        }
                        int negatedOffset = -offset;
                        int shiftedSeed = seed - ~-(~(negatedOffset & ~0) & (negatedOffset | 0xffffffff)) - 1;
                        // Tracing both lines, shiftedSeed is seed - offset + 1 and classLengthKey
                        // is shiftedSeed - 1. So the length key is tableB[3] on the odd path and
                        // tableB[5] - 1 on the even path.
                        byte classLengthKey = (byte) (((shiftedSeed | 0xffffffff) << 1) - ~shiftedSeed);
                        byte classValueKey = (byte) TransportRequestCallback.tableB[5];
                        int classIndexKey = classValueKey + 0;
                        Object[] classOut = new Object[1];
                        // The third argument reduces to classValueKey - 1, so the start index
                        // depends on tableB[5].
                        decodeA(classLengthKey, classValueKey, (byte) (((classIndexKey | 0xffffffff) << 1) - ~classIndexKey), classOut);
                        String tokenClassName = (String) classOut[0];
                        int classMask = counter & 0x5b;
                        int classHigh = (counter ^ 0x5b | classMask) << 1;
                        int classLow = -((counter | 0x5b) & ~classMask);
                        // classHigh + classLow equals 2(counter | 0x5b) - (counter ^ 0x5b), which
                        // is counter + 91.
                        int classStep = ((classHigh | classLow) << 1) - (classLow ^ classHigh);
                        state = classStep % 128;
                        Class tokenClass;
                        byte methodLengthKey;
                        byte methodValueKey;
                        byte[] keyTable;
                        if ((classStep % 2 == 0 ? 49 : 92) != 49) {
                            tokenClass = Class.forName(tokenClassName);
                            byte raw = TransportRequestCallback.tableB[5];
                            int rawMask = raw & ~0;
                            // This reduces to tableB[5] - 1. The even branch instead halves
                            // tableB[5] with an arithmetic shift.
                            methodLengthKey = (byte) (((~raw | rawMask) << 1) - ~-((raw | 0xffffffff) & ~rawMask) - 1);
                            methodValueKey = (byte) methodLengthKey;
                            keyTable = TransportRequestCallback.tableB;
                        } else {
                            tokenClass = Class.forName(tokenClassName);
                            methodLengthKey = (byte) (TransportRequestCallback.tableB[5] >> 1);
                            methodValueKey = (byte) methodLengthKey;
                            keyTable = TransportRequestCallback.tableB;
                        }
                        byte methodIndexKey = (byte) keyTable[5];
                        Object[] methodOut = new Object[1];
                        decodeA(methodLengthKey, methodValueKey, methodIndexKey, methodOut);
                        String tokenMethodName = (String) methodOut[0];
                        // The token method takes one Object and receives this callback. It is
                        // called as static, and its Integer result is unboxed to int.
                        Class[] parameterTypes = new Class[]{Object.class};
                        int tokenInvokeMask = state & 0x79;
                        // The masked sum is state + 121. Both branches look up and invoke the same
                        // method.
                        int tokenInvokeStep = (~tokenInvokeMask & (state | 0x79)) + (tokenInvokeMask << 1);
                        counter = tokenInvokeStep % 128;
                        if ((tokenInvokeStep % 2 != 0 ? 39 : 8) != 39) {
                            token = ((Integer) tokenClass.getMethod(tokenMethodName, parameterTypes).invoke(null, tokenArgs)).intValue();
                        } else {
                            token = ((Integer) tokenClass.getMethod(tokenMethodName, parameterTypes).invoke(null, tokenArgs)).intValue();
                            int length = ((Object[]) null).length;
                        }
                    } catch (Throwable t) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause lets the real exception
                        // reach the outer handler.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int notifyBase = state + 81 - 1;
                    // notifyBase is state + 80, and the shift form subtracts one, so notifyStep is
                    // state + 79.
                    int notifyStep = ((notifyBase | 0xffffffff) << 1) - ~notifyBase;
                    counter = notifyStep % 128;
                    long checkedAt;
                    if ((notifyStep % 2 != 0 ? 1 : 0) != 1) {
                        try {
                            // The argument order matches the notify signature of (Context, int);
                            // the token is boxed to Integer for the reflective call.
                            Object[] args = new Object[2];
                            args[1] = token;
                            args[0] = context;
                            // The resolve arguments come out as 750, 0 and 33, the same class
                            // whose fields are read above. Its static notify builds the fresh
                            // result object.
                            checkState = ((Class) ClassResolver.resolve(750
                                    - Gravity.getAbsoluteGravity(0, 0),
                                    (char) ExpandableListView.getPackedPositionGroup(0L),
                                    33 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                    .getMethod("notify", Context.class, int.class).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        float complexToFloat = TypedValue.complexToFloat(0);
                        ((Class) ClassResolver.resolve((complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1) + 750,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                ExpandableListView.getPackedPositionGroup(0L) + 33)).getField("cancelAll")
                                .set(null, checkState);
                        // The time is taken after notify returns, so the reuse window is measured
                        // from when the check finished.
                        checkedAt = SystemClock.elapsedRealtime();
                    } else {
                        try {
                            Object[] args = new Object[2];
                            args[1] = token;
                            args[0] = context;
                            int classId = 750 - Color.alpha(0);
                            char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            checkState = ((Class) ClassResolver.resolve(classId, classKey,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 33))
                                    .getMethod("notify", Context.class, int.class).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        ((Class) ClassResolver.resolve(750
                                - TextUtils.getOffsetAfter("", 0),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                33 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getField("cancelAll")
                                .set(null, checkState);
                        checkedAt = SystemClock.elapsedRealtime();
                        int trap = 78 / 0;
                    }
                    int storeMask = state & 0x67;
                    // Adds 103 to state to set counter.
                    counter = (((state | 0x67) & ~storeMask) + (storeMask << 1)) % 128;
                    // Field.set takes an Object, and reflection unboxes the Long when the target
                    // field is a primitive long.
                    Long boxedCheckedAt = checkedAt;
                    int classId = 750 - (android.os.Process.myPid() >> 22);
                    char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class) ClassResolver.resolve(classId, classKey,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 33))
                            .getField("notify").set(null, boxedCheckedAt);
                    int exitMask = counter & 0x5b;
                    int exitHigh = counter | 0x5b;
                    // (a & b) + (a | b) equals a + b here, so state becomes counter + 91.
                    state = ((exitMask & exitHigh) + (exitHigh | exitMask)) % 128;
                }
                // A mismatch between the two values of the check result is reported.
                int storedValue;
                try {
                    // A null parameter-type array in getMethod and null args in invoke both mean a
                    // no-argument instance method. Unboxing the Integer throws
                    // NullPointerException if it returns null.
                    storedValue = (Integer) ((Class) ClassResolver.resolve((KeyEvent.getMaxKeyCode()
                            >> 16) + 2642, (char) Color.alpha(0), (KeyEvent.getMaxKeyCode() >> 16) + 66))
                            .getMethod("cancelAll", null).invoke(checkState, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int currentValue;
                try {
                    // Same class as above, resolved again from arguments that come out as 2642, 0
                    // and 66. The no-argument method cancel supplies the value compared with the
                    // one from cancelAll.
                    currentValue = (Integer) ((Class) ClassResolver.resolve(2642
                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 66)).getMethod("cancel", null)
                            .invoke(checkState, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // When both values are equal, nothing is reported and control goes to the response
                // handling.
                if (currentValue != storedValue) {
                    List list = new ArrayList<>();
                    Object firstDetail;
                    try {
                        // The first detail object is taken from checkState through another
                        // no-argument method.
                        firstDetail = ((Class) ClassResolver.resolve(2642
                                - KeyEvent.normalizeMetaState(0), (char) (Color.rgb(0, 0, 0) + 16777216),
                                TextUtils.indexOf("", '0', 0) + 67))
                                .getMethod("INotificationSideChannel$Default", null).invoke(checkState, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int listMask = counter & 0x37;
                    // Adds 55 to counter. Both branches add the first detail and then the second,
                    // in that order.
                    int listStep = ((counter | 0x37) & ~listMask) + (listMask << 1);
                    state = listStep % 128;
                    if ((listStep % 2 == 0 ? 0 : 1) != 0) {
                        list.add(firstDetail);
                        Object secondDetail;
                        try {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            secondDetail = ((Class) ClassResolver.resolve(2642
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    66 - Gravity.getAbsoluteGravity(0, 0)))
                                    .getMethod("INotificationSideChannel", null).invoke(checkState, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        list.add(secondDetail);
                    } else {
                        list.add(firstDetail);
                        Object secondDetail;
                        try {
                            secondDetail = ((Class) ClassResolver.resolve(2642
                                    - (ViewConfiguration.getEdgeSlop() >> 16), (char) TextUtils.indexOf("", "", 0),
                                    66 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("INotificationSideChannel", null).invoke(checkState, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        list.add(secondDetail);
                        int trap = 61 / 0;
                    }
                    // The current value is passed before the stored one, along with the two
                    // details.
                    DetectionEvent event = new DetectionEvent(currentValue, storedValue,
                            DetectionType.VIRTUAL_ENVIRONMENT, list);
                    int reportHigh = (state ^ 0x15 | state & 0x15) << 1;
                    int reportLow = -(~state & 0x15 | state & ~0x15);
                    counter = (((reportHigh | reportLow) << 1) - (reportLow ^ reportHigh)) % 128;
                    // The event goes to a static hook on BaseActivity, which is called before the
                    // response is handed on.
                    BaseActivity.myCallback(event);
                    int message = -(-((Integer) null).intValue());
                    int messageMask = currentValue & message;
                    int messageId = ((message | currentValue) & ~messageMask) - ~-(-(messageMask << 1)) - 1;
                    int toastStep = (state & 0x65) + (state | 0x65);
                    counter = toastStep % 128;
                    if ((toastStep % 2 != 0 ? 62 : 93) != 62) {
                        Toast.makeText(null, messageId, 1).show();
                    } else {
                        Toast.makeText(null, messageId, 1).show();
                        int length = ((Object[]) null).length;
                    }
                    state = (counter + 48 - 1) % 128;
                }
            }
            // isSuccessful is true for HTTP codes 200 to 299. Other codes go to processResponse
            // with the raw Response.
            if ((response.isSuccessful() ? 94 : 17) != 17) {
                int flipped = state ^ 0x63;
                int doubled = (state & 0x63 | flipped) << 1;
                int negatedFlip = -flipped;
                // doubled + negatedFlip equals 2(state | 0x63) - (state ^ 0x63), which is state +
                // 99.
                int successStep = (doubled ^ negatedFlip) + ((doubled & negatedFlip) << 1);
                counter = successStep % 128;
                TransportManager manager;
                OliveRequest pendingRequest;
                Result<String> result;
                if ((successStep % 2 != 0 ? 43 : 46) != 43) {
                    manager = transportManager;
                    pendingRequest = request;
                    // body() is passed on as-is; Retrofit can return null here, for example for a
                    // 204 reply.
                    result = response.body();
                } else {
                    manager = transportManager;
                    pendingRequest = request;
                    result = response.body();
                    int length = ((Object[]) null).length;
                }
                manager.processSuccessResponse(pendingRequest, result);
                // Adds 89 to counter. An odd result returns right after the success is handled.
                int doneStep = (counter & 0x5a) + (counter | 0x5a) - 1;
                state = doneStep % 128;
                if ((doneStep % 2 == 0 ? 0 : 1) != 0) {
                    return;
                }
                ((TransportRequestCallback) null).superHashCode();
                return;
            }
            // The argument order here is (response, request), the reverse of
            // processSuccessResponse's (request, result).
            transportManager.processResponse(response, request);
            int failMask = counter & 0x55;
            // failMask plus (counter | 0x55) adds 85 to counter.
            state = (failMask - ~-(-(counter ^ 0x55 | failMask)) - 1) % 128;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, while the
            // original throwable, even a checked one, leaves onResponse unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from tableA into out[0].
    private static void decodeB(byte lengthKey, byte valueKey, int indexKey, Object[] out) {
        byte[] table = TransportRequestCallback.tableA;
        // Each step of lengthKey changes the length by 8: key 0 gives 26 characters and key 1
        // gives 18. The key must leave the length at least 1, or the array allocation or the first
        // write fails.
        int length = 26 - (lengthKey << 3);
        int value = 99 - valueKey * 2;
        // indexKey 1 gives index 3. index is incremented before each read, so the first table byte
        // used is table[4].
        int index = 28 - indexKey * 25;
        byte[] bytes = new byte[length];
        int position = -1;
        int last = length - 1;
        if (table == null) {
            value = last + index - 7;
            position = -1;
        }
        while (true) {
            index++;
            position++;
            // The first character is the start value itself. valueKey 0 starts at 99, and each
            // step of valueKey lowers it by 2.
            bytes[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same low eight bits.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each later character is the previous one plus the current table byte minus 7.
            value = value + table[index] - 7;
        }
    }

    // Decodes a string from tableB into out[0].
    private static void decodeA(int lengthKey, int valueKey, int indexKey, Object[] out) {
        // The first character is valueKey + 105.
        int value = valueKey + 105;
        // Each step of lengthKey removes two characters: key 1 gives 14 and key 0 gives 16.
        int length = 16 - lengthKey * 2;
        // indexKey 1 gives index 4, and that entry is the first delta.
        int index = 19 - indexKey * 15;
        byte[] table = TransportRequestCallback.tableB;
        byte[] bytes = new byte[length];
        done: {
            int delta;
            int position;
            int end;
            int current;
            if (table == null) {
                delta = value;
                position = 0;
                end = length;
                current = length;
            } else {
                position = 0;
                bytes[position] = (byte) value;
                // A one-character result returns here without reading the table.
                if (++position == length) {
                    break done;
                }
                delta = table[index];
                end = length;
                current = value;
            }
            while (true) {
                index++;
                // Each character is the previous one minus the current delta plus 2. For example,
                // a previous value of 110 and a delta of 5 give 107.
                current = current + -delta + 2;
                bytes[position] = (byte) current;
                if (++position == end) {
                    break;
                }
                // The delta for the next character is read after index has been incremented, so
                // one table entry is used per character.
                delta = table[index];
            }
        }
        out[0] = new String(bytes, 0);
    }

    @Override
    public void onFailure(Call<Result<String>> call, Throwable th) {
        try {
            int entry = counter;
            // Adds 11 to counter.
            int entryStep = ((entry | 0xc) << 1) - (entry ^ 0xc) - 1;
            state = entryStep % 128;
            // No environment check runs on this path; the throwable goes straight to the manager
            // with its request.
            transportManager.processFailureResponse(request, th);
            // (state & 0x4f) + (state | 0x4f) equals state + 79.
            counter = ((state & 0x4f) + (state | 0x4f)) % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site, T is inferred as RuntimeException. After erasure the cast does
        // nothing, so a checked throwable passes through without wrapping.
        throw (T) thrown;
    }

    /**
     * Returns the Object hashCode of this instance, since the class does not override it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
