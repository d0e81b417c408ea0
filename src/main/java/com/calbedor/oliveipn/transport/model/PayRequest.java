/*
 * Holds the fields of a payment request (amount, several fees, payer, payee, remarks, transaction
 * id and an on-us flag) behind getters and setters. Every accessor also advances two static
 * counters, state and sequence, each set from the other plus a constant modulo 128, and branches
 * on the parity of the sum. setTxnId runs a check before storing its argument. It reuses a
 * verifier cached in a static field when the last check was under 2033 ms ago; otherwise it builds
 * one from the application Context, a name from decodeString and the id's length, then stores it
 * with a timestamp. It compares two integers from the verifier and reports an IntegrityEvent to
 * BaseActivity on mismatch.
 */
package com.calbedor.oliveipn.transport.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.lang.reflect.Method;

import guard.ClassResolver;
import guard.IntegrityEvent;
import guard.IntegrityStatus;

public class PayRequest {

    public static final int LIMIT = 186;
    // Counters that select the branches taken in the accessors below.
    private static int state;
    public Amount amount;
    public Fees bankFee;
    public Fees bearFee;
    public Fees convenienceFee;
    public String isOnus;
    public Payee payee;
    public Payer payer;
    public Fees pspFee;
    public String remarks;
    public Fees tipsFees;
    public String txnId;
    /**
     * Second parity counter, starting at 1 while state starts at 0. Both are static, so every
     * instance and every thread advances the same pair, and each write keeps them in the range 0
     * to 127.
     */
    private static int sequence = 1;
    // Encoded string table read by decodeString.
    private static byte[] stringData = {89, -4, -100, 11, 19, -4, 20, 3, 0, 1, -48, 57, 21, 6, -60, 25, 40, 23, -5, 19, -7, 17, 11, -31, 26, 16, -7, 2, 9, 24, 3, 6, -7, 15, 12, -45, 53, 6, 2, 3, 0, 4, 25, -5, 12, 5, 51, -46, 5, 56, -41, 56, 6, -45, 3, 9, 6, 56, -45, 4, 9, 57, -47, 56, 5, 6, -39, 2, 10, 10, -3, 12, 6, 53, -42, 50, -43, 59, -44, 57, 2, -40, 56, -48, 55, 9, -45, 59, -42, 8, -2, 9, 9, 2, 4, 8, 58, -39, 47, 10, -44, 51, -39, 51, -41, 13, 47, -39, 6};

    public String getRemarks() {
        // Both writes here are computed from state, so state is unchanged and only the second
        // value of sequence remains; with state 0, sequence ends as 51.
        sequence = (state + 41) % 128;
        String str = this.remarks;
        sequence = (state + 51) % 128;
        return str;
    }

    public void setRemarks(String str) {
        // Reads sequence to set state, then derives sequence from the new state. Starting from
        // sequence 1: state becomes 66, the sum is 173, 173 % 128 is 45, and because 173 is odd
        // the method returns right after storing the remarks.
        state = (sequence + 65) % 128;

        this.remarks = str;

        int next = state + 107;
        sequence = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((PayRequest) null).superHashCode();
    }

    public String getTxnId() {
        // Same pattern as getRemarks: state is only read, and sequence ends as (state + 95) % 128.
        sequence = (state + 101) % 128;
        String str = this.txnId;
        sequence = (state + 95) % 128;
        return str;
    }

    public void setTxnId(String txnId) {
        // The whole body runs in one try block so that any Throwable, checked or not, leaves
        // through sneakyThrow unchanged rather than wrapped.
        try {
            sequence = (state + 81) % 128;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float pointLength = PointF.length(0.0F, 0.0F);
            long lastCheck = ((Class<?>) ClassResolver.resolve((scrollFriction > 0.0F ? 1
                    : scrollFriction == 0.0F ? 0 : -1) + 323,
                    (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 37771),
                    MotionEvent.axisFromString("") + 4))
                    .getField("INotificationSideChannel$Default").getLong(null);
            verification: {
                Object verifier = null;
                boolean cached = false;
                if (lastCheck != -1L) {
                    state = (sequence + 73) % 128;
                    // A check done within the last 2033 ms is reused.
                    if (lastCheck + 2033L >= SystemClock.elapsedRealtime()) {
                        int next = state + 3;
                        sequence = next % 128;
                        if (next % 2 != 0) {
                            verifier = ((Class<?>) ClassResolver.resolve(324 - Color.alpha(0),
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37771),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 3)).getField("cancel").get(null);
                        } else {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classId = 325
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            char key = (char) (37771 - TextUtils.indexOf("", "", 0));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            verifier = ((Class<?>) ClassResolver.resolve(classId, key,
                                    2 - (packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1))).getField("cancel").get(null);
                            int length1 = ((Object[]) null).length;
                        }
                        cached = true;
                    }
                }
                if (!cached) {
                    // The class name is decoded from the table using the bytes at indexes 9 and 4
                    // as seeds, and the negated first seed as the index seed.
                    byte[] data = PayRequest.stringData;
                    byte classSeed = data[9];
                    sequence = (state + 57) % 128;
                    byte classLength = data[4];
                    Object[] decodedClass = new Object[1];
                    decodeString(classSeed, (byte) -classSeed, classLength, decodedClass);
                    Class<?> contextHolder = Class.forName((String) decodedClass[0]);
                    byte methodSeed = data[8];
                    sequence = (state + 3) % 128;
                    byte methodIndex = data[29];
                    sequence = (state + 115) % 128;
                    byte methodLength = data[17];
                    Object[] decodedMethod = new Object[1];
                    decodeString(methodSeed, methodIndex, methodLength, decodedMethod);
                    Method method = contextHolder.getMethod((String) decodedMethod[0]);
                    int afterLookup = sequence + 117;
                    state = afterLookup % 128;
                    Context context = (Context) method.invoke(null, (Object[]) null);
                    if (afterLookup % 2 != 0) {
                        int length1 = ((Object[]) null).length;
                    }
                    if (context != null) {
                        int step = sequence + 89;
                        state = step % 128;
                        // The application context taken from the returned Context is what is
                        // passed to the verifier factory, not the returned object itself.
                        context = context.getApplicationContext();
                        if (step % 2 != 0) {
                            int length1 = ((Object[]) null).length;
                        }
                        state = (sequence + 21) % 128;
                    }
                    if (context == null) {
                        break verification;
                    }
                    int lengthStep = state + 69;
                    sequence = lengthStep % 128;
                    int txnIdLength;
                    if (lengthStep % 2 == 0) {
                        int zero = 58 / 0;
                    }
                    // A null id counts as length 0, so the factory receives a length in every
                    // case.
                    if (txnId != null) {
                        state = (sequence + 19) % 128;
                        txnIdLength = txnId.length();
                        state = (sequence + 29) % 128;
                    } else {
                        sequence = (state + 67) % 128;
                        txnIdLength = 0;
                    }
                    byte nameSeed = data[12];
                    byte nameIndex = data[50];
                    int nameStep = sequence + 105;
                    state = nameStep % 128;
                    // Both branches decode a name with the same value and index seeds and differ
                    // only in the table byte used as the length seed (index 18 here, index 8
                    // below). Each calls the static method
                    // INotificationSideChannel$Default(Context, String, int, int) with the
                    // context, the name, the id length and 1, and keeps the result as the
                    // verifier.
                    if (nameStep % 2 != 0) {
                        byte nameLength = PayRequest.stringData[18];
                        Object[] decodedName = new Object[1];
                        decodeString(nameSeed, (byte) -nameIndex, nameLength, decodedName);
                        String name = (String) decodedName[0];
                        try {
                            Object[] args = {context, name, txnIdLength, 1};
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long uptimeMillis1 = SystemClock.uptimeMillis();
                            verifier = ((Class<?>) ClassResolver.resolve((uptimeMillis < 0L
                                    ? -1 : uptimeMillis == 0L ? 0 : 1) + 323,
                                    (char) (37772 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1)),
                                    3 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                    .getMethod("INotificationSideChannel$Default", Context.class,
                                    String.class, int.class, int.class).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps anything the target throws in an
                            // InvocationTargetException, so the cause is rethrown when present to
                            // surface the target's own exception; otherwise the reflection error
                            // itself is rethrown.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        byte nameLength = PayRequest.stringData[8];
                        Object[] decodedName = new Object[1];
                        decodeString(nameSeed, (byte) -nameIndex, nameLength, decodedName);
                        String name = (String) decodedName[0];
                        try {
                            Object[] args = {context, name, txnIdLength, 1};
                            verifier = ((Class<?>) ClassResolver.resolve(TextUtils.getTrimmedLength("")
                                    + 324, (char) (37771 - KeyEvent.getDeadChar(0, 0)),
                                    3 - View.getDefaultSize(0, 0)))
                                    .getMethod("INotificationSideChannel$Default", Context.class,
                                    String.class, int.class, int.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // After a new verifier is built, its INotificationSideChannel$Default and
                    // cancel methods are each invoked once with the results discarded. The
                    // verifier is then published to the static cancel field and the current
                    // elapsedRealtime is taken as its timestamp.
                    int storeStep = state + 91;
                    sequence = storeStep % 128;
                    long elapsedRealtime;
                    if (storeStep % 2 == 0) {
                        try {
                            int classId = 2314 - (ViewConfiguration.getTapTimeout() >> 16);
                            char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                            float maxVolume = AudioTrack.getMaxVolume();
                            ((Integer) ((Class<?>) ClassResolver.resolve(classId, key,
                                    7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("INotificationSideChannel$Default").invoke(verifier))
                                    .intValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            ((Integer) ((Class<?>) ClassResolver.resolve(2314
                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16),
                                    6 - TextUtils.getOffsetBefore("", 0))).getMethod("cancel")
                                    .invoke(verifier)).intValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ((Class<?>) ClassResolver.resolve(324
                                - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (37770 - (byte) KeyEvent.getModifierMetaStateMask()),
                                3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getField("cancel").set(null, verifier);
                        elapsedRealtime = SystemClock.elapsedRealtime();
                        ((PayRequest) null).superHashCode();
                    } else {
                        try {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            ((Integer) ((Class<?>) ClassResolver.resolve(2314
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    TextUtils.lastIndexOf("", '0') + 7))
                                    .getMethod("INotificationSideChannel$Default").invoke(verifier))
                                    .intValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 2315;
                            char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            ((Integer) ((Class<?>) ClassResolver.resolve(classId, key,
                                    7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("cancel").invoke(verifier)).intValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ((Class<?>) ClassResolver.resolve(324
                                - TextUtils.getOffsetAfter("", 0),
                                (char) (37771 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 3)).getField("cancel")
                                .set(null, verifier);
                        elapsedRealtime = SystemClock.elapsedRealtime();
                    }
                    sequence = (state + 109) % 128;
                    Long timestamp = elapsedRealtime;
                    int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 324;
                    float scrollFriction1 = ViewConfiguration.getScrollFriction();
                    ((Class<?>) ClassResolver.resolve(classId,
                            (char) (37772 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1)),
                            3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                            .getField("INotificationSideChannel$Default").set(null, timestamp);
                    state = (sequence + 105) % 128;
                }
                int referenceValue;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The reference value comes from the verifier's
                    // INotificationSideChannel$Default method; the resolved class differs from the
                    // one used for the static fields.
                    referenceValue = (Integer) ((Class<?>) ClassResolver.resolve(2315
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) View.resolveSize(0, 0), 6 - TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("INotificationSideChannel$Default").invoke(verifier);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int computedValue;
                try {
                    // The computed value comes from the verifier's cancel method on the same
                    // resolved class; process and key values shifted right are zero in ordinary
                    // runs, leaving the fixed base numbers.
                    int classId = 2314 - (android.os.Process.myTid() >> 22);
                    char key = (char) KeyEvent.normalizeMetaState(0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    computedValue = (Integer) ((Class<?>) ClassResolver.resolve(classId, key,
                            6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                            .getMethod("cancel").invoke(verifier);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                sequence = (state + 117) % 128;
                // Unequal values produce an IntegrityEvent carrying the computed value, the
                // reference value and CERTIFICATE_TAMPERED, passed to BaseActivity.myCallback;
                // equal values fall through with no report.
                if (computedValue != referenceValue) {
                    BaseActivity.myCallback(new IntegrityEvent(computedValue, referenceValue,
                            IntegrityStatus.CERTIFICATE_TAMPERED));
                    sequence = (state + 117) % 128;
                    int offset = ((Integer) null).intValue() + 1;
                    int messageId = computedValue + offset;
                    Toast.makeText(null, messageId - 1, 1).show();
                    sequence = (state + 99) % 128;
                }
            }
            // Reached on all paths out of the labelled block, whether the check passed, failed or
            // was skipped for lack of a Context.
            this.txnId = txnId;
            int next = sequence + 117;
            state = next % 128;
            if (next % 2 == 0) {
                return;
            }
            int length1 = ((Object[]) null).length;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Payer getPayer() {
        // Sets sequence from state and then state from sequence. With state 0: sequence becomes
        // 69, the sum is 88, which is even, so the payer is returned directly.
        sequence = (state + 69) % 128;
        Payer payer = this.payer;
        int next = sequence + 19;
        state = next % 128;
        if (next % 2 == 0) {
            return payer;
        }
        int i = 2 / 0;
        return payer;
    }

    public void setPayer(Payer payer) {
        sequence = (state + 93) % 128;

        this.payer = payer;

        int next = state + 39;
        sequence = next % 128;
        if (next % 2 == 0) {
            ((PayRequest) null).superHashCode();
        }
    }

    public Payee getPayee() {
        int next = state + 117;
        sequence = next % 128;
        if (next % 2 == 0) {
            Payee payee = this.payee;
            int i = 63 / 0;
            return payee;
        }
        return this.payee;
    }

    public void setPayee(Payee payee) {
        // Only sequence changes here. The payee field is assigned in both branches, so the stored
        // value does not depend on parity.
        int next = state + 27;
        sequence = next % 128;
        if (next % 2 == 0) {
            this.payee = payee;
            int i = 59 / 0;
        } else {
            this.payee = payee;
        }
    }

    public Fees getPspFee() {
        // With state 0 the sum is 123, which is odd, so pspFee is returned directly.
        int next = state + 123;
        sequence = next % 128;
        if (next % 2 != 0) {
            return this.pspFee;
        }
        Fees fees = this.pspFee;
        ((PayRequest) null).superHashCode();
        return fees;
    }

    public void setPspFee(Fees fees) {
        // The first value given to sequence is replaced by the second, which also comes from
        // state; an odd sum returns after the store.
        sequence = (state + 21) % 128;
        this.pspFee = fees;

        int next = state + 75;
        sequence = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((PayRequest) null).superHashCode();
    }

    public Fees getBankFee() {
        // With state 0 the sum is 9, which is odd, so bankFee is returned at once.
        int next = state + 9;
        sequence = next % 128;
        if (next % 2 != 0) {
            return this.bankFee;
        }
        Fees fees = this.bankFee;
        int length = ((Object[]) null).length;
        return fees;
    }

    public void setBankFee(Fees fees) {
        // Reads sequence and writes state, the opposite direction from the pspFee accessors; the
        // field is stored on both branches.
        int next = sequence + 7;
        state = next % 128;
        if (next % 2 == 0) {
            this.bankFee = fees;
        } else {
            this.bankFee = fees;
            ((PayRequest) null).superHashCode();
        }
    }

    public Fees getBearFee() {
        int next = sequence + 115;
        state = next % 128;
        if (next % 2 != 0) {
            Fees fees = this.bearFee;
            int length = ((Object[]) null).length;
            return fees;
        }
        return this.bearFee;
    }

    public void setBearFee(Fees fees) {
        // state is set from sequence, then sequence is set from the new state plus 5.
        state = (sequence + 93) % 128;

        this.bearFee = fees;

        int next = state + 5;
        sequence = next % 128;
        if (next % 2 == 0) {
            int i = 75 / 0;
        }
    }

    public Fees getTipsFees() {
        // Reads tipsFees once before both parity tests, and both tests write state from sequence,
        // so sequence is left unchanged.
        int next = sequence + 9;
        state = next % 128;
        Fees fees = this.tipsFees;
        if (next % 2 != 0) {
            int i = 66 / 0;
        }
        int after = sequence + 3;
        state = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return fees;
    }

    public void setTipsFees(Fees fees) {
        // Both writes set state from sequence, so only the second, (sequence + 33) % 128, remains.
        state = (sequence + 99) % 128;

        this.tipsFees = fees;

        int next = sequence + 33;
        state = next % 128;
        if (next % 2 != 0) {
            int i2 = 54 / 0;
        }
    }

    public Fees getConvenienceFee() {
        // With state 0 the sum is 69, which is odd, so convenienceFee is returned immediately.
        int next = state + 69;
        sequence = next % 128;
        if (next % 2 != 0) {
            return this.convenienceFee;
        }
        Fees fees = this.convenienceFee;
        int i2 = 74 / 0;
        return fees;
    }

    public void setConvenienceFee(Fees fees) {
        // The field is assigned on both branches; only the even branch does more after the store.
        int next = state + 5;
        sequence = next % 128;
        if (next % 2 == 0) {
            this.convenienceFee = fees;
            int length = ((Object[]) null).length;
        } else {
            this.convenienceFee = fees;
        }
    }

    public Amount getAmount() {
        // Two parity tests run in turn: the first uses state and writes sequence, the second uses
        // that sequence and writes state.
        int next = state + 49;
        sequence = next % 128;

        Amount currency = this.amount;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        int after = sequence + 89;
        state = after % 128;
        if (after % 2 == 0) {
            return currency;
        }
        int length = ((Object[]) null).length;
        return currency;
    }

    public void setAmount(Amount currency) {
        // Same shape as setBankFee, driven by sequence; amount is assigned before either branch
        // ends.
        int next = sequence + 9;
        state = next % 128;
        if (next % 2 == 0) {
            this.amount = currency;
        } else {
            this.amount = currency;
            ((PayRequest) null).superHashCode();
        }
    }

    public String getIsOnus() {
        int next = state + 29;
        sequence = next % 128;
        if (next % 2 == 0) {
            String str = this.isOnus;
            int length = ((Object[]) null).length;
            return str;
        }
        return this.isOnus;
    }

    public void setIsOnus(String str) {
        // After the store, sequence is set again from the new state plus 119, so one call advances
        // both counters.
        int next = sequence + 25;
        state = next % 128;
        if (next % 2 != 0) {
            this.isOnus = str;
            ((PayRequest) null).superHashCode();
        } else {
            this.isOnus = str;
        }

        sequence = (state + 119) % 128;
    }

    // Decodes a string from stringData into out[0].
    private static void decodeString(int valueSeed, int indexSeed, int lengthSeed, Object[] out) {
        // Output length is 64 minus twice lengthSeed, and the first byte is 99 minus twice
        // valueSeed; a lengthSeed of 30 gives a 4-byte result.
        byte[] data = PayRequest.stringData;
        int length = 64 - lengthSeed * 2;
        // The index is incremented before each read, so the first delta comes from data[indexSeed
        // + 5] and each later one from the next entry.
        int index = indexSeed + 4;
        int value = 99 - valueSeed * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            value = index + value - 6;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            // Each byte is written before the end test, so the loop writes exactly length bytes;
            // lengthSeed 32 or more gives a zero or negative length and fails on the allocation.
            bytes[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor with high byte 0 maps each byte, taken as
                // unsigned, to the character with that code.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            position++;
            // Each following byte is the previous value plus the next table entry minus 6,
            // truncated to a byte when stored.
            value = value + delta - 6;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through without being
        // declared; the RuntimeException return type lets callers write throw sneakyThrow(e) to
        // end a path.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns Object's identity hash, skipping any override.
        return super.hashCode();
    }
}
