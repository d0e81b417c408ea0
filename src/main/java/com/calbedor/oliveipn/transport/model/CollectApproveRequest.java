/*
 * Holds a request's transaction id, on-us flag, amount, five fee slots, remarks and payer, with a
 * getter and setter for each, and every accessor also advances two static counters shared by all
 * instances, so the order of accessor calls anywhere in the process decides which parity branch
 * the next call takes. getPspFee also runs a file check: it reuses a stored checker if the last
 * check is recent, or else builds one from an application Context over two asset paths. It then
 * compares two hashes the checker returns, and on a mismatch it passes a TamperReport to
 * BaseActivity.myCallback and throws. Class and method names used by reflection come from decode
 * and decodeName, which expand the two static byte tables.
 */
package com.calbedor.oliveipn.transport.model;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import integrity.ClassTable;
import integrity.TamperReport;
import integrity.TamperType;

public class CollectApproveRequest {

    // Rolling counters; their parity picks the branch taken in every accessor.
    private static int opIndex = 1;

    /**
     * Partner of opIndex: each accessor writes one counter from the value of the other, and every
     * write is reduced with % 128.
     */
    private static int modIndex;

    // Encoded string table read by decode(int, byte, byte, Object[]).
    private static byte[] tableBytes = {89, -4, -100, 11, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16,
            13, 39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};

    public static final int CHECK_SEED;

    // Encoded string table read by decodeName(int, int, byte, Object[]).
    private static byte[] nameBytes;

    public static final int CHECK_STEP;

    /**
     * Package-private, unlike the public fields, so code outside this package reaches it only
     * through getTxnId and setTxnId.
     */
    String txnId;

    public String isOnus;

    /**
     * These fee and amount fields are public, so assigning them directly bypasses the accessors
     * and leaves both counters unchanged.
     */
    public Amount amount;

    public Fees convenienceFee;

    public Fees bearFee;

    public Fees pspFee;

    public Fees tipsFees;

    public Fees bankFee;

    String remarks;

    Payer payer;

    static {
        CHECK_SEED = 243;
        // decodeName starts reading this table one past index 28 - 25 * start, so its start
        // argument picks where in the table the walk begins.
        nameBytes = new byte[]{76, -60, -34, 26, -20, 3, -21, -4, -1, -2, 47, -58, -22, -7, 59, -26, -41, -24, 4, -20, 6,
                -18, -12, 30, -27, -17, 6, -3, -10, -25, -4, -7, 6, -16, -13, 44, -54, -7, -3, -4, -1, -5, -26, 4, -13,
                -6};
        CHECK_STEP = 27;
    }

    public Payer getPayer() {
        int i2 = modIndex;
        // The sum (a ^ b) + ((a & b) << 1) equals a + b, and the next line subtracts one, so
        // opIndex becomes (modIndex + 111) % 128; with modIndex 0 that gives 111.
        int i = (i2 ^ 0x70) + ((i2 & 0x70) << 1);
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        opIndex = i1 % 128;
        Payer payer = this.payer;
        if (i1 % 2 == 0) {
            int i3 = 20 / 0;
        }
        return payer;
    }

    public void setPayer(Payer payer) {
        int i = opIndex + 21;
        modIndex = i % 128;
        int i2 = i % 2;
        this.payer = payer;
        int i4 = opIndex;
        // Because 2 * (a | b) - (a ^ b) equals a + b, these lines give opIndex + 93, which
        // overwrites the value written to modIndex above; with opIndex 1, modIndex ends at 94.
        int i3 = i4 & 0x5d;
        int i5 = i4 ^ 0x5d | i3;
        int i6 = ((i3 | i5) << 1) - (i5 ^ i3);
        modIndex = i6 % 128;
        int i7 = i6 % 2;
    }

    // Besides returning the fee, verifies the bundled terms files against a stored checksum
    // and reports a tampering event when they differ.
    public Fees getPspFee() {
        try {
            int i0 = opIndex;
            // (a & b) + (a | b) equals a + b, so modIndex becomes (opIndex + 25) % 128.
            int i = i0 & 0x19;
            int i1 = -(-(i0 | 0x19));
            int i2 = (i & i1) + (i1 | i);
            modIndex = i2 % 128;
            int i3 = i2 % 2;
            int i4 = 455 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Reads a static long field named notify from a class returned by ClassTable.lookup.
            // Its lookup keys mix constants with platform values. The field holds the
            // elapsedRealtime stamp written by the last full check.
            long lastCheck = ((Class) ClassTable.lookup(i4,
                    (char) (13664 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                    TextUtils.lastIndexOf("", '0', 0) + 10)).getField("notify").getLong(null);
            Object checker = null;
            boolean verify = false;
            // A stored stamp of -1 skips the reuse path entirely, so the full check below runs.
            if (lastCheck != -1L) {
                int m = modIndex;
                int i5 = ((m | 0x2b) << 1) - (m ^ 0x2b);
                opIndex = i5 % 128;
                int i6 = i5 % 2;
                // A recent result is reused instead of recomputing the checksum.
                if (lastCheck + 2013L >= SystemClock.elapsedRealtime()) {
                    int m1 = modIndex;
                    int i7 = (m1 & ~3 | ~m1 & 3) + ((m1 & 3) << 1);
                    opIndex = i7 % 128;
                    if (i7 % 2 != 0) {
                        int i8 = 454 - TextUtils.lastIndexOf("", '0');
                        char c = (char) (13663 - (ViewConfiguration.getTapTimeout() >> 16));
                        float minVolume = AudioTrack.getMinVolume();
                        // The stored checker is read from a static field named
                        // INotificationSideChannel on the looked-up class; the two branches differ
                        // only in how the lookup keys are computed.
                        checker = ((Class) ClassTable.lookup(i8, c,
                                9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getField("INotificationSideChannel").get(null);
                    } else {
                        checker = ((Class) ClassTable.lookup((ViewConfiguration.getScrollBarSize() >> 8) + 455,
                                (char) (13663 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                TextUtils.getOffsetAfter("", 0) + 9))
                                .getField("INotificationSideChannel").get(null);
                        int length = ((Object[]) null).length;
                    }
                    int m2 = modIndex;
                    int i8 = (m2 ^ 0x77) + ((m2 & 0x77) << 1);
                    opIndex = i8 % 128;
                    int i9 = i8 % 2;
                    // Setting verify here skips the rebuild block and sends the reused checker
                    // straight to the hash comparison.
                    verify = true;
                }
            }
            if (!verify) {
                byte b = (byte) -nameBytes[8];
                // ((b | -1) << 1) - ~b equals b - 1, so b1, which is passed as decodeName's length
                // argument, is one less than b.
                int i5 = ((b | 0xffffffff) << 1) - ~b;
                int o1 = opIndex;
                int i6 = o1 & 0x4f;
                int i7 = i6 + (o1 ^ 0x4f | i6);
                modIndex = i7 % 128;
                byte b1 = (byte) i5;
                String s;
                if (i7 % 2 == 0) {
                    byte b2 = (byte) -nameBytes[8];
                    Object[] os = new Object[1];
                    decodeName((int) b, (int) b1, b2, os);
                    s = (String) os[0];
                } else {
                    byte b2 = (byte) -nameBytes[96];
                    Object[] os = new Object[1];
                    decodeName((int) b, (int) b1, b2, os);
                    s = (String) os[0];
                }
                // A name that does not resolve raises ClassNotFoundException, which reaches the
                // outer catch and leaves the method unchanged through rethrow.
                Class<?> cls = Class.forName(s);
                byte b2 = nameBytes[8];
                int i9 = (b2 | 1) << 1;
                int i10 = -(b2 ^ 1);
                int i11 = (i9 & i10) + (i10 | i9);
                int m = modIndex;
                int i12 = m & 0x43;
                int i13 = ~i12 & (m | 0x43);
                int i14 = i12 << 1;
                int i15 = (i13 ^ i14) + ((i13 & i14) << 1);
                opIndex = i15 % 128;
                byte b3;
                byte b4;
                if (i15 % 2 == 0) {
                    b3 = (byte) i11;
                    b4 = nameBytes[32];
                } else {
                    b3 = (byte) i11;
                    b4 = nameBytes[8];
                }
                byte b5 = (byte) -b4;
                int i16 = b5 + 1 - 1;
                byte b6 = (byte) (((i16 | 0xffffffff) << 1) - ~i16);
                Object[] os = new Object[1];
                decodeName((int) b3, (int) b5, b6, os);
                // Looks up a public no-argument method by its decoded name; it is then invoked
                // with a null target, so it must be static, and its result is cast to Context.
                Method method = cls.getMethod((String) os[0]);
                int m1 = modIndex;
                int i17 = m1 ^ 0x53;
                int i18 = (m1 & 0x53 | i17) << 1;
                int i19 = -i17;
                int i20 = ((i18 | i19) << 1) - (i18 ^ i19);
                opIndex = i20 % 128;
                Context context;
                if (i20 % 2 != 0) {
                    context = (Context) method.invoke(null, (Object[]) null);
                } else {
                    context = (Context) method.invoke(null, (Object[]) null);
                    int length = ((Object[]) null).length;
                }
                int o2 = opIndex;
                int i22 = o2 & ~0x53 | ~o2 & 0x53;
                int i23 = (o2 & 0x53) << 1;
                int i24 = (i22 ^ i23) + ((i23 & i22) << 1);
                modIndex = i24 % 128;
                int i25 = i24 % 2;
                // If no Context was obtained, both null checks fail, verify stays false, no hash
                // comparison runs, and the fee is returned unchecked.
                if (context != null) {
                    int i26 = modIndex + 42;
                    // ~x + 2x equals x - 1, so opIndex becomes (modIndex + 41) % 128.
                    int i27 = ~i26 + ((i26 & ~0) << 1);
                    opIndex = i27 % 128;
                    int i28 = i27 % 2;
                    context = context.getApplicationContext();
                    int o3 = opIndex;
                    int i29 = o3 | 0x65;
                    int i30 = i29 << 1;
                    int i31 = -(~(o3 & 0x65) & i29);
                    int i32 = (i30 ^ i31) + ((i31 & i30) << 1);
                    modIndex = i32 % 128;
                    int i33 = i32 % 2;
                }
                if (context != null) {
                    Object hasher;
                    try {
                        Object[] ctorArgs = {context};
                        // Builds the hasher by calling the looked-up class's constructor that
                        // takes a single Context.
                        hasher = ((Class) ClassTable.lookup(View.resolveSize(0, 0) + 455,
                                (char) (Color.red(0) + 13663), 9 - TextUtils.getOffsetBefore("", 0)))
                                .getDeclaredConstructor(Context.class).newInstance(ctorArgs);
                    } catch (Throwable t) {
                        // Reflective calls wrap failures, so rethrowing the cause surfaces the
                        // underlying exception; a throwable with no cause is rethrown as it is.
                        // Every catch block below follows the same pattern.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int m2 = modIndex;
                    int i26 = m2 ^ 0x6d;
                    int i27 = (m2 & 0x6d) << 1;
                    int i28 = ((i26 | i27) << 1) - (i27 ^ i26);
                    opIndex = i28 % 128;
                    int i29 = i28 % 2;
                    int m3 = modIndex;
                    int i30 = m3 & ~3 | ~m3 & 3;
                    int i31 = (m3 & 3) << 1;
                    int i32 = ((i30 | i31) << 1) - (i31 ^ i30);
                    opIndex = i32 % 128;
                    int i33 = i32 % 2;
                    int fileId;
                    try {
                        Object[] idArgs;
                        int i34;
                        if (i33 == 0) {
                            idArgs = new Object[1];
                            idArgs[1] = this;
                            i34 = tableBytes[4] >>> 1;
                        } else {
                            idArgs = new Object[]{this};
                            byte b7 = tableBytes[5];
                            i34 = ((b7 & ~0) << 1) + ~b7;
                        }
                        int i35 = modIndex + 122;
                        int i36 = ~i35 + ((i35 & ~0) << 1);
                        opIndex = i36 % 128;
                        int i37 = i36 % 2;
                        byte b9 = (byte) i34;
                        Object className;
                        if (i37 == 0) {
                            int i38 = b9 & 0x32;
                            byte b10 = (byte) (tableBytes[5] << 0);
                            Object[] os2 = new Object[1];
                            decode(b9, (byte) ((b9 ^ 0x32 | i38) & (~(i38 & ~0) & (i38 | 0xffffffff))),
                                    b10, os2);
                            className = os2[0];
                        } else {
                            int i38 = b9 & 0xe;
                            int i39 = ~i38 & (b9 | 0xe);
                            byte b10 = tableBytes[5];
                            int i40 = b10 & ~0;
                            int i41 = b10 | 0xffffffff;
                            Object[] os2 = new Object[1];
                            decode(b9, (byte) (i38 & i39 | i39 ^ i38),
                                    (byte) ((i40 ^ i41) + ((i41 & i40) << 1)), os2);
                            className = os2[0];
                        }
                        // The class and method names for the id call are both expanded from
                        // tableBytes by decode.
                        Class idClass = Class.forName((String) className);
                        byte b10 = tableBytes[5];
                        byte b7 = (byte) (~b10 + ((b10 & ~0) << 1));
                        byte b8 = tableBytes[5];
                        int i38 = opIndex + 69 - 1 - 1;
                        modIndex = i38 % 128;
                        int i39 = i38 % 2;
                        byte b11 = (byte) -b8;
                        String methodName;
                        if (i39 == 0) {
                            byte b12 = (byte) tableBytes[5];
                            Object[] os2 = new Object[1];
                            decode(b7, b11, b12, os2);
                            methodName = (String) os2[0];
                        } else {
                            byte b12 = (byte) tableBytes[5];
                            Object[] os2 = new Object[1];
                            decode(b7, b11, b12, os2);
                            methodName = (String) os2[0];
                        }
                        // Calls a static method that takes one Object, passing this request; its
                        // Integer result is unboxed into fileId, so a null return raises
                        // NullPointerException there.
                        Integer idValue = (Integer) idClass.getMethod(methodName, Object.class).invoke(null, idArgs);
                        int m4 = modIndex;
                        int i42 = m4 & 0x69;
                        int i43 = (m4 ^ 0x69 | i42) << 1;
                        int i44 = -((m4 | 0x69) & ~i42);
                        int i40 = ((i43 | i44) << 1) - (i44 ^ i43);
                        opIndex = i40 % 128;
                        int i45 = i40 % 2;
                        fileId = idValue;
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The two asset paths go in a fixed order and are passed with fileId to the
                    // hasher.
                    String[] files = new String[2];
                    files[0] = "assets/tnc_en.html";
                    int o4 = opIndex;
                    int i42 = o4 & 0x1f;
                    int i43 = -(-(o4 ^ 0x1f | i42));
                    int i44 = (i42 & i43) + (i43 | i42);
                    modIndex = i44 % 128;
                    int i45 = i44 % 2;
                    files[1] = "assets/tnc_ar.html";
                    try {
                        Object[] hashArgs = new Object[2];
                        hashArgs[1] = fileId;
                        hashArgs[0] = files;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // Invokes cancelAll(String[], int) on the hasher with the path array and
                        // fileId in parameter order; its return value becomes the checker compared
                        // below.
                        checker = ((Class) ClassTable.lookup(455
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) (13663 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                Color.red(0) + 9)).getMethod("cancelAll", String[].class, int.class)
                                .invoke(hasher, hashArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int i46 = (android.os.Process.myPid() >> 22) + 455;
                    char c2 = (char) (View.MeasureSpec.getSize(0) + 13663);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class) ClassTable.lookup(i46, c2,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8))
                            .getField("INotificationSideChannel").set(null, checker);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int m4 = modIndex;
                    int i47 = m4 & ~0x5d | ~m4 & 0x5d;
                    int i48 = -(-((m4 & 0x5d) << 1));
                    int i49 = (i47 & i48) + (i48 | i47);
                    opIndex = i49 % 128;
                    int i50 = i49 % 2;
                    Long checkTime = elapsedRealtime;
                    ((Class) ClassTable.lookup(454 - TextUtils.indexOf("", '0', 0),
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 13664),
                            9 - View.getDefaultSize(0, 0))).getField("notify").set(null, checkTime);
                    int o5 = opIndex;
                    int i51 = (o5 & 0x52) + (o5 | 0x52) - 0 - 1;
                    modIndex = i51 % 128;
                    int i52 = i51 % 2;
                    verify = true;
                }
            }
            if (verify) {
                int computedHash;
                try {
                    // Reads the computed hash by calling the no-argument cancelAll of a second
                    // looked-up class on the checker.
                    computedHash = (Integer) ((Class) ClassTable.lookup(2449 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43))
                            .getMethod("cancelAll", (Class[]) null).invoke(checker, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int expectedHash;
                try {
                    // Reads the expected hash from the same checker through the no-argument method
                    // INotificationSideChannel$Default.
                    expectedHash = (Integer) ((Class) ClassTable.lookup(TextUtils.indexOf("", "", 0, 0) + 2449,
                            (char) (android.os.Process.myPid() >> 22),
                            ExpandableListView.getPackedPositionChild(0L) + 44))
                            .getMethod("INotificationSideChannel$Default", (Class[]) null)
                            .invoke(checker, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // On a mismatch, one detail object from the checker is collected, reported through
                // BaseActivity.myCallback together with both hashes and FILES_TAMPERED, and then a
                // RuntimeException carrying the expected hash ends the call, so the fee is not
                // returned.
                if (expectedHash != computedHash) {
                    List list = new ArrayList<>();
                    Object detail;
                    try {
                        detail = ((Class) ClassTable.lookup(2449 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 43))
                                .getMethod("INotificationSideChannel", (Class[]) null)
                                .invoke(checker, (Object[]) null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    list.add(detail);
                    BaseActivity.myCallback(new TamperReport(expectedHash, computedHash, TamperType.FILES_TAMPERED, list));
                    throw new RuntimeException(String.valueOf(expectedHash));
                }
            }
            Fees pspFee = this.pspFee;
            int m = modIndex;
            // (a & b) + (a | b) - 1 equals a + b - 1, so opIndex becomes (modIndex + 23) % 128 on
            // the normal return path.
            int i5 = (m & 0x18) + (m | 0x18) - 0 - 1;
            opIndex = i5 % 128;
            int i6 = i5 % 2;
            return pspFee;
        } catch (Throwable t) {
            // Any failure, checked or not, is rethrown as the original throwable without being
            // wrapped.
            throw rethrow(t);
        }
    }

    public void setPspFee(Fees pspFee) {
        int o = opIndex;
        int i = o & 0x69;
        // (o & b) + ((o ^ b) | (o & b)) equals (o & b) + (o | b), which is o + 105; that value
        // goes to modIndex.
        int i1 = i + (o ^ 0x69 | i);
        modIndex = i1 % 128;
        int i3 = i1 % 2;
        this.pspFee = pspFee;
        int i4 = modIndex + 94 - 1;
        opIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i7 = 16 / 0;
        }
    }

    public Fees getBankFee() {
        // modIndex becomes (opIndex + 19) % 128; with opIndex 1 it is 20.
        int i = opIndex + 19;
        modIndex = i % 128;
        if (i % 2 != 0) {
            Fees fees = this.bankFee;
            ((CollectApproveRequest) null).superHashCode();
            return fees;
        }
        return this.bankFee;
    }

    public void setBankFee(Fees bankFee) {
        int m = modIndex;
        // (m ^ b) + 2 * (m & b) + 1 - 1 equals m + 77, so opIndex becomes (modIndex + 77) % 128.
        int i = (m & ~0x4d | ~m & 0x4d) - ~((m & 0x4d) << 1) - 1;
        opIndex = i % 128;
        int i2 = i % 2;
        this.bankFee = bankFee;
        int o = opIndex;
        int i3 = o & ~0x15 | ~o & 0x15;
        int i4 = (o & 0x15) << 1;
        // Sums to opIndex + 21; for example, opIndex 10 gives modIndex 31.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        modIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i8 = 72 / 0;
        }
    }

    public Fees getBearFee() {
        int o = opIndex;
        // 2 * (o | b) - (o ^ b) equals o + 67, so modIndex becomes (opIndex + 67) % 128.
        int i = ((o | 0x43) << 1) - (o ^ 0x43);
        modIndex = i % 128;
        if (i % 2 != 0) {
            Fees fees = this.bearFee;
            int length = ((Object[]) null).length;
            return fees;
        }
        return this.bearFee;
    }

    public void setBearFee(Fees bearFee) {
        int o = opIndex;
        int i2 = o ^ 0x75;
        int i3 = -(-((o & 0x75) << 1));
        int i = ((i2 | i3) << 1) - (i3 ^ i2);
        modIndex = i % 128;
        int i1 = i % 2;
        this.bearFee = bearFee;
        int o2 = opIndex;
        int i4 = o2 & ~0x25 | ~o2 & 0x25;
        int i5 = -(-((o2 & 0x25) << 1));
        // opIndex is unchanged since the first write, so this sum of opIndex + 37 replaces the
        // earlier opIndex + 117; opIndex 1 leaves modIndex at 38.
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        modIndex = i6 % 128;
        int i7 = i6 % 2;
    }

    public Fees getTipsFees() {
        int m = modIndex;
        // (m & b) - ~(m | b) - 1 equals (m & b) + (m | b), which is m + 101; that value goes to
        // opIndex.
        int i = (m & 0x65) - ~-(-(m | 0x65)) - 1;
        opIndex = i % 128;
        Fees fees;
        if (i % 2 == 0) {
            fees = this.tipsFees;
            int length = ((Object[]) null).length;
        } else {
            fees = this.tipsFees;
        }
        int o = opIndex;
        // 2 * (o | b) - (o ^ b) - 1 equals o + 25, written to modIndex after the field is read.
        int i3 = ((o | 0x1a) << 1) - (o ^ 0x1a) - 1;
        modIndex = i3 % 128;
        int i5 = i3 % 2;
        return fees;
    }

    public void setTipsFees(Fees tipsFees) {
        int m = modIndex;
        int i = (m ^ 0x2f) + ((m & 0x2f) << 1);
        opIndex = i % 128;
        int i1 = i % 2;
        this.tipsFees = tipsFees;
        int o = opIndex;
        int i4 = ((o | 0x18) << 1) - (o ^ 0x18);
        // ~x + 2x equals x - 1, so modIndex becomes (opIndex + 23) % 128.
        int i2 = ~i4 + ((i4 & ~0) << 1);
        modIndex = i2 % 128;
        int i5 = i2 % 2;
    }

    public Fees getConvenienceFee() {
        int m = modIndex;
        int i2 = m & 9;
        int i3 = m ^ 9 | i2;
        // Here m & 9 is a subset of m | 9, so the expression reduces to (m | 9) + (m & 9), which
        // is m + 9.
        int i = ((i2 | i3) << 1) - (i3 ^ i2);
        opIndex = i % 128;
        if (i % 2 == 0) {
            Fees fees = this.convenienceFee;
            ((CollectApproveRequest) null).superHashCode();
            return fees;
        }
        return this.convenienceFee;
    }

    public void setConvenienceFee(Fees convenienceFee) {
        int o = opIndex;
        int i = o & ~0x1d | ~o & 0x1d;
        int i1 = -(-((o & 0x1d) << 1));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        modIndex = i2 % 128;
        int i3 = i2 % 2;
        this.convenienceFee = convenienceFee;
        int o2 = opIndex;
        // This second write to modIndex replaces the first and uses the same unchanged opIndex, so
        // modIndex ends as (opIndex + 39) % 128.
        int i4 = (o2 ^ 0x27) + ((o2 & 0x27) << 1);
        modIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public Amount getAmount() {
        int m = modIndex;
        int i3 = m & 0x31;
        int i4 = (m | 0x31) & ~i3;
        int i5 = i3 << 1;
        // (m | b) & ~(m & b) is m ^ b, so the sum is modIndex + 49; the later lines add 39 to
        // opIndex the same way.
        int i1 = (i4 ^ i5) + ((i4 & i5) << 1);
        opIndex = i1 % 128;
        int i2 = i1 % 2;
        Amount amount = this.amount;
        int o = opIndex;
        int i6 = o & 0x27;
        int i7 = o ^ 0x27 | i6;
        int i8 = (i6 & i7) + (i7 | i6);
        modIndex = i8 % 128;
        if (i8 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return amount;
    }

    public void setAmount(Amount amount) {
        int o = opIndex;
        int i2 = o ^ 0x29;
        int i3 = (o & 0x29) << 1;
        int i = (i2 ^ i3) + ((i3 & i2) << 1);
        modIndex = i % 128;
        int i1 = i % 2;
        this.amount = amount;
        // Replaces the value written to modIndex before the store, leaving (opIndex + 83) % 128.
        int i4 = opIndex + 83;
        modIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public String getIsOnus() {
        int m = modIndex;
        // ~-(m ^ b) is (m ^ b) - 1, so the expression is 2 * (m | b) - (m ^ b), which is m + 25.
        int i = ((m ^ 0x19 | m & 0x19) << 1) - ~-(~m & 0x19 | m & ~0x19) - 1;
        opIndex = i % 128;
        String str;
        if (i % 2 == 0) {
            str = this.isOnus;
            int length = ((Object[]) null).length;
        } else {
            str = this.isOnus;
        }
        int m2 = modIndex;
        // Overwrites the opIndex set above with (modIndex + 3) % 128, because modIndex is not
        // changed in this getter.
        int i3 = (m2 ^ 4) + ((m2 & 4) << 1) - 1;
        opIndex = i3 % 128;
        int i5 = i3 % 2;
        return str;
    }

    public void setIsOnus(String isOnus) {
        int m = modIndex;
        int i = ((m | 0x4d) << 1) - (m ^ 0x4d);
        opIndex = i % 128;
        int i1 = i % 2;
        this.isOnus = isOnus;
        int o = opIndex;
        int i2 = o & 0x33;
        int i3 = -(-(o | 0x33));
        // (o & b) + (o | b) equals o + 51, which goes to modIndex.
        int i4 = (i2 & i3) + (i3 | i2);
        modIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i7 = 52 / 0;
        }
    }

    public String getTxnId() {
        int i = opIndex + 69;
        modIndex = i % 128;
        int i1 = i % 2;
        String str = this.txnId;
        int m = modIndex;
        int i4 = (m & 0x38) + (m | 0x38);
        // (x & ~0) + (x | -1) equals x - 1, so opIndex becomes (modIndex + 55) % 128; starting
        // from opIndex 1, modIndex becomes 70 and opIndex becomes 125.
        int i2 = (i4 & ~0) + (i4 | 0xffffffff);
        opIndex = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public void setTxnId(String txnId) {
        int i = opIndex + 30 - 1;
        modIndex = i % 128;
        int i1 = i % 2;
        this.txnId = txnId;
        int m = modIndex;
        int i4 = m ^ 0x3f;
        int i5 = (m & 0x3f | i4) << 1;
        int i6 = -i4;
        // 2 * (m | b) - (m ^ b) equals m + 63, which goes to opIndex.
        int i2 = ((i5 | i6) << 1) - (i5 ^ i6);
        opIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    public String getRemarks() {
        int o = opIndex;
        int i = (o ^ 0x15) + ((o & 0x15) << 1);
        modIndex = i % 128;
        String str;
        if (i % 2 != 0) {
            str = this.remarks;
            int i4 = 26 / 0;
        } else {
            str = this.remarks;
        }
        int m = modIndex;
        int i5 = m & 0x1d;
        // ~-((m | b) & ~(m & b)) is (m ^ b) - 1, so this is 2 * (m | b) - (m ^ b), which is m +
        // 29.
        int i6 = ((m ^ 0x1d | i5) << 1) - ~-((m | 0x1d) & ~i5) - 1;
        opIndex = i6 % 128;
        if (i6 % 2 == 0) {
            ((CollectApproveRequest) null).superHashCode();
            return str;
        }
        return str;
    }

    public void setRemarks(String remarks) {
        int o = opIndex;
        int i = o ^ 0x2f;
        int i2 = (o & 0x2f | i) << 1;
        int i3 = -i;
        // 2 * (o | b) - (o ^ b) equals o + 47, which goes to modIndex.
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        modIndex = i4 % 128;
        int i6 = i4 % 2;
        this.remarks = remarks;
        int i8 = opIndex + 4;
        // (x & ~0) + (x | -1) equals x - 1, so modIndex is overwritten with (opIndex + 3) % 128.
        int i9 = (i8 & ~0) + (i8 | 0xffffffff);
        modIndex = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 99 / 0;
        }
    }

    // Builds a string from tableBytes; the result is stored in out[0].
    private static void decode(int length, byte start, byte seed, Object[] out) {
        // length sets the output size: length 3 gives 16 - 6 = 10 bytes. At least one byte is
        // written before the end test, so a size of 0 throws ArrayIndexOutOfBoundsException, and a
        // negative size fails earlier with NegativeArraySizeException.
        int size = 16 - length * 2;
        byte[] table = tableBytes;
        // pos is incremented before each read, so the first table byte used is tableBytes[start +
        // 5].
        int pos = start + 4;
        int value = 106 - seed;
        byte[] chars = new byte[size];
        int index;
        if (table == null) {
            value = size - pos + 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            if (++index == size) {
                // The hibyte constructor turns each byte's low 8 bits into a char with a zero high
                // byte, so a negative byte maps to a char from 128 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            // Each following byte is the previous value minus the next table entry plus 2, so an
            // entry of 5 lowers the value by 3.
            value = value - table[pos] + 2;
        }
    }

    // Builds a string from nameBytes; the result is stored in out[0].
    private static void decodeName(int start, int length, byte seed, Object[] out) {
        // length 1 gives 26 - 8 = 18 bytes and length 3 gives 2; the first byte comes from the
        // seed alone, as 99 - 2 * seed.
        int size = 26 - (length << 3);
        int value = 99 - seed * 2;
        byte[] table = CollectApproveRequest.nameBytes;
        int pos = 28 - start * 25;
        byte[] chars = new byte[size];
        int last = size - 1;
        int index;
        if (table == null) {
            index = 0;
            value = value - last - 7;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            // The end test comes after each write, so exactly size bytes are produced, and size -
            // 1 table entries are read starting at nameBytes[29 - 25 * start].
            if (index == last) {
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            byte step = table[pos];
            index++;
            // Each step subtracts the table entry and a further 7 from the running value.
            value = value - step - 7;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is not enforced at run time, so the original throwable propagates
        // unchanged, and the RuntimeException return type lets a caller write throw rethrow(t).
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns Object's identity-based hash code for this instance.
        return super.hashCode();
    }
}
