/*
 * OtpData holds the purpose, amount and currency strings of an OTP request, and its accessors read
 * or write them while also updating two static ints shared by every instance. Before setPurpose
 * stores its value, it runs a check. It reuses a result cached in static fields reached through
 * ReflectionHelper.lookupClass while that result is recent. Otherwise it gets a Context from a
 * reflected static method, calls a reflected check with that context, a decoded name and the
 * purpose length, and caches the result with the time. If two integers read from the result
 * differ, it reports CERTIFICATE_TAMPERED through BaseActivity.myCallback.
 */
package com.calbedor.oliveipn.transport.model;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.lang.reflect.Method;

import shared.ReflectionHelper;
import shared.ExtrasConstants;
import shared.CustomActionResult;

public class OtpData {

    public String purpose;
    public String amount;
    public String currency;
    /**
     * slot and lastState are static, so every accessor of every OtpData object writes one from the
     * other modulo 128; their values stay in 0..127 and depend on the order of all earlier calls,
     * and their parity picks branches in the setters.
     */
    private static  int slot = 1;
    private static   int lastState;
    // Source bytes for decode()
    private static byte[] key = {32, 14, 64, 58, -19, 4, -20, -3, 0, -1, 48, -57, -21, -6, 60, -25, -40, -23, 5, -19, 7, -17, -11, 31, -26, -16, 7, -2, -9, -24, -3, -6, 7, -15, -12, 45, -53, -6, -2, -3, 0, -4, -25, 5, -12, -5, -51, 46, -5, -56, 41, -56, -6, 45, -3, -9, -6, -56, 45, -4, -9, -57, 47, -56, -5, -6, 39, -2, -10, -10, 3, -12, -6, -53, 42, -50, 43, -59, 44, -57, -2, 40, -56, 48, -55, -9, 45, -59, 42, -8, 2, -9, -9, -2, -4, -8, -58, 39, -47, -10, 44, -51, 39, -51, 41, -13, -47, 39, -6};
    public static final int keyId=141;


    /**
     * The state updates do not affect the returned value; with slot at its initial 1, lastState
     * first becomes (1 + 125) % 128 = 126 and then (1 + 107) % 128 = 108.
     */
    public String getPurpose() {
        lastState = (slot + 125) % 128;
        String purpose = this.purpose;
        lastState = (slot + 107) % 128;
        return purpose;
    }

    /**
     * The new purpose is stored only after the check ends normally or finds no Context; any
     * failure on the way propagates and leaves the old purpose in place.
     */
    public void setPurpose(String purpose) {
        try {
            int next = slot + 35;
            lastState = next % 128;
            checkBlock: {
                Object checkResult;
                compareBlock: {
                    refreshBlock: {
                        long checkedAt;
                        // Both branches read the static long field named
                        // INotificationSideChannel$Default, which holds the elapsedRealtime of the
                        // last completed check; they differ only in how the lookupClass arguments
                        // are computed.
                        if (next % 2 == 0) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int classKey = 325 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            char classSeed = (char) (37771 - View.getDefaultSize(0, 0));
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            checkedAt = ((Class) ReflectionHelper.lookupClass(classKey, classSeed,
                                    3 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                    .getField("INotificationSideChannel$Default").getLong(null);
                        } else {
                            checkedAt = ((Class) ReflectionHelper.lookupClass(323
                                    - TextUtils.indexOf("", '0', 0, 0),
                                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 37771),
                                    Color.rgb(0, 0, 0) + 16777219)).getField("INotificationSideChannel$Default")
                                    .getLong(null);
                            ((OtpData) null).baseHashCode();
                        }
                        // -1 means no check has been stored yet
                        if (checkedAt == -1L) {
                            // With no stored time there is nothing to reuse, so control falls
                            // through to the refresh code below.
                            break refreshBlock;
                        }
                        next = lastState + 111;
                        slot = next % 128;
                        // In the odd branch the cached result counts as fresh for 1944 ms: a check
                        // stored at 10000 ms is reused at 11500 ms (11944 >= 11500) but not at
                        // 12000 ms.
                        boolean fresh = next % 2 == 0
                                ? checkedAt % 1944L >= SystemClock.elapsedRealtime()
                                : checkedAt + 1944L >= SystemClock.elapsedRealtime();
                        if (fresh) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // A fresh result is read from the static field cancel, and break
                            // compareBlock skips the refresh so the comparison below runs on the
                            // cached object.
                            checkResult = ((Class) ReflectionHelper.lookupClass((packedPositionForGroup < 0L
                                    ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 324,
                                    (char) (TextUtils.getOffsetAfter("", 0) + 37771),
                                    3 - KeyEvent.normalizeMetaState(0))).getField("cancel").get(null);
                            lastState = (slot + 1) % 128;
                            break compareBlock;
                        }
                    }
                    // Runs the check again and caches its result together with the current time
                    byte classStart = key[9];
                    // The holder class name is built by decode from bytes of key; the parity of
                    // next decides which key byte becomes the seed and which index (116 or 29)
                    // later gives the start of the method name.
                    byte classLength = (byte) -key[4];
                    next = slot + 41;
                    lastState = next % 128;
                    Class holderClass;
                    int nameIndex;
                    if (next % 2 != 0) {
                        Object[] classOut = new Object[1];
                        decode(classStart, classLength, (byte) -key[15], classOut);
                        holderClass = Class.forName((String) classOut[0]);
                        nameIndex = 116;
                    } else {
                        Object[] classOut = new Object[1];
                        decode(classStart, classLength, (byte) -key[9], classOut);
                        holderClass = Class.forName((String) classOut[0]);
                        nameIndex = 29;
                    }
                    byte methodStart = (byte) -key[nameIndex];
                    byte methodLength = (byte) -key[17];
                    next = lastState + 105;
                    slot = next % 128;
                    Object[] methodOut = new Object[1];
                    decode(methodStart, methodLength, key[8], methodOut);
                    // getMethod with no parameter types finds a no-argument public method; it is
                    // invoked with a null receiver, so it must be static, and its result is cast
                    // to Context.
                    Method method = holderClass.getMethod((String) methodOut[0]);
                    slot = (lastState + 95) % 128;
                    Context context = (Context) method.invoke(null, (Object[]) null);
                    // When a Context came back, its application Context replaces it before it is
                    // passed to the check.
                    if (context != null) {
                        next = lastState + 71;
                        slot = next % 128;
                        context = context.getApplicationContext();
                        if (next % 2 == 0) {
                            int trap = ((Object[]) null).length;
                        }
                        lastState = (slot + 95) % 128;
                    }
                    // Without a Context the check cannot run, so break checkBlock skips both the
                    // refresh and the comparison and goes straight to storing the purpose.
                    if (context == null) {
                        break checkBlock;
                    }
                    next = slot + 105;
                    lastState = next % 128;
                    if (next % 2 != 0) {
                        ((OtpData) null).baseHashCode();
                    }
                    int length;
                    // A null purpose is passed to the check as length 0.
                    if (purpose != null) {
                        length = purpose.length();
                        lastState = (slot + 53) % 128;
                    } else {
                        lastState = (slot + 43) % 128;
                        length = 0;
                    }
                    byte nameStart = key[50];
                    next = slot + 35;
                    lastState = next % 128;
                    String name;
                    // The name passed to the check is decoded from key, starting at key[50] with
                    // key[8] as the length key; only the seed byte depends on parity.
                    if (next % 2 == 0) {
                        Object[] nameOut = new Object[1];
                        decode(nameStart, key[8], (byte) -key[12], nameOut);
                        name = (String) nameOut[0];
                    } else {
                        Object[] nameOut = new Object[1];
                        decode(nameStart, key[8], (byte) -key[25], nameOut);
                        name = (String) nameOut[0];
                    }
                    try {
                        // The check is invoked as a static method with (context, name, length, 1);
                        // its return value becomes the result that is cached and compared.
                        checkResult = ((Class) ReflectionHelper.lookupClass(324 - View.resolveSize(0, 0),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 37771),
                                3 - TextUtils.getOffsetBefore("", 0)))
                                .getMethod("INotificationSideChannel$Default", Context.class, String.class,
                                        int.class, int.class).invoke(null, context, name, length, 1);
                    } catch (Throwable e) {
                        // Reflection wraps failures of the called method in an
                        // InvocationTargetException, so its cause is rethrown to surface the real
                        // error; errors with no cause, such as a missing method, are rethrown as
                        // they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Integer) ((Class) ReflectionHelper.lookupClass(2314
                                - ExpandableListView.getPackedPositionType(0L),
                                (char) (-16777216 - Color.rgb(0, 0, 0)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 7))
                                .getMethod("INotificationSideChannel$Default").invoke(checkResult))
                                .intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Integer) ((Class) ReflectionHelper.lookupClass(TextUtils.getOffsetBefore("", 0) + 2314,
                                (char) Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6))
                                .getMethod("cancel").invoke(checkResult)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Storing the result in the static field cancel and the current
                    // elapsedRealtime in the time field lets calls within the next 1944 ms reuse
                    // the result instead of running the check again.
                    next = slot + 65;
                    lastState = next % 128;
                    if (next % 2 != 0) {
                        ((Class) ReflectionHelper.lookupClass(TextUtils.getTrimmedLength("") + 324,
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 37771),
                                (ViewConfiguration.getTapTimeout() >> 16) + 3)).getField("cancel").set(null, checkResult);
                        Long checkTime = SystemClock.elapsedRealtime();
                        ((Class) ReflectionHelper.lookupClass(324 - TextUtils.getOffsetAfter("", 0),
                                (char) (Color.blue(0) + 37771),
                                3 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getField("INotificationSideChannel$Default").set(null, checkTime);
                        int trap = 22 / 0;
                    } else {
                        ((Class) ReflectionHelper.lookupClass(324 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) (Color.rgb(0, 0, 0) + 16814987), 3 - View.getDefaultSize(0, 0)))
                                .getField("cancel").set(null, checkResult);
                        Long checkTime = SystemClock.elapsedRealtime();
                        int classKey = 323 - ExpandableListView.getPackedPositionChild(0L);
                        char classSeed = (char) (37771 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        ((Class) ReflectionHelper.lookupClass(classKey, classSeed,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2))
                                .getField("INotificationSideChannel$Default").set(null, checkTime);
                    }
                }
                // Reports tampering when the two values of the check result differ
                int primaryValue;
                // The first value is read by calling the no-argument method
                // INotificationSideChannel$Default on the result object.
                try {
                    primaryValue = (Integer) ((Class) ReflectionHelper.lookupClass(2314
                            - View.MeasureSpec.getSize(0), (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 6))
                            .getMethod("INotificationSideChannel$Default").invoke(checkResult);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondaryValue;
                try {
                    // The second value comes from the result object's no-argument method cancel;
                    // the two values are expected to be equal.
                    int classKey = View.resolveSizeAndState(0, 0, 0) + 2314;
                    char classSeed = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    secondaryValue = (Integer) ((Class) ReflectionHelper.lookupClass(classKey, classSeed,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6))
                            .getMethod("cancel").invoke(checkResult);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // On a mismatch the callback receives both values, the second first, together with
                // ExtrasConstants.CERTIFICATE_TAMPERED.
                if (secondaryValue != primaryValue) {
                    BaseActivity.myCallback(new CustomActionResult(secondaryValue, primaryValue,
                            ExtrasConstants.CERTIFICATE_TAMPERED));
                    slot = (lastState + 113) % 128;
                    int messageId = secondaryValue + ((Integer) null).intValue();
                    Toast.makeText(null, messageId, Toast.LENGTH_LONG).show();
                    lastState = (slot + 47) % 128;
                }
            }
            // This line is reached after a normal check or after a missing Context, never after an
            // exception.
            this.purpose = purpose;
            int next2 = lastState + 109;
            slot = next2 % 128;
            if (next2 % 2 == 0) {
                ((OtpData) null).baseHashCode();
            }
        } catch (Throwable e) {
            // Checked exceptions from reflection, including unwrapped causes, leave setPurpose as
            // their original type even though it declares none.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the field unchanged; only the shared state moves, for example lastState = (1 + 67) %
     * 128 = 68 when slot is 1.
     */
    public String getAmount() {
        lastState = (slot + 67) % 128;
        String amount = this.amount;
        slot = (lastState + 103) % 128;
        return amount;
    }

    /**
     * Whether lastState + 81 is even or odd, the field is assigned before anything else happens.
     */
    public void setAmount(String amount) {
        int next = lastState + 81;
        slot = next % 128;
        if (next % 2 == 0) {
            this.amount = amount;
            int unused = 96 / 0;
            return;
        }
        this.amount = amount;
    }

    /**
     * Both state updates write slot from lastState, so only the second one remains.
     */
    public String getCurrency() {
        slot = (lastState + 123) % 128;
        String currency = this.currency;
        slot = (lastState + 15) % 128;
        return currency;
    }

    /**
     * The new currency is assigned first in both branches, so the field holds the new value
     * whatever the parity of slot + 33.
     */
    public void setCurrency(String currency) {
        int next = slot + 33;
        lastState = next % 128;
        if (next % 2 != 0) {
            this.currency = currency;
            int unused = 88 / 0;
        } else {
            this.currency = currency;
        }
        next = slot + 109;
        lastState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int unused = 58 / 0;
    }

    // Builds a string from the bytes of key and stores it in out[0]
    private static void decode(byte start, short lengthKey, byte seed, Object[] out) {
        // lengthKey is a short, so the byte arguments widen to it; the output length is 64 - 2 *
        // lengthKey, so a lengthKey of 30 gives 4 bytes, and a value above 32 gives a negative
        // length and a NegativeArraySizeException.
        int length = 64 - (lengthKey * 2);
        byte[] source = key;
        // The first output byte is 99 - 2 * seed; each later byte is the previous value minus
        // key[position] minus 6, with position starting at start + 5.
        int value = 99 - (seed * 2);
        int position = start + 4;
        byte[] result = new byte[length];
        int index = -1;
        int last = length - 1;
        if (source == null) {
            value = (last - value) - 6;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to one
                // char in 0..255, with no charset decoding.
                out[0] = new String(result, 0);
                return;
            } else {
                position++;
                value = (value - source[position]) - 6;
            }
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown unchanged; the RuntimeException return type lets callers
        // write throw sneakyThrow(e) so the compiler sees the method end.
        throw (T) thrown;
    }

    /**
     * Returns Object's hashCode for this instance; OtpData does not override hashCode.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
