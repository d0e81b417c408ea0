package com.google.android.gms.common.api;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import runtime.ClassResolver;
import runtime.DecodeCounter;
import runtime.MismatchReport;
import runtime.Report;

public class ApiException extends Exception {
    public static final byte[] keyTableD = {};
    public static final int keyTableDConstant;
    public static final byte[] keyTableA;
    public static final int keyTableAConstant;
    private static byte[] sideKeyTable;
    public static final int sideKeyTableConstant;
    private static char[] charTable;
    @Deprecated
    protected final Status mStatus;

    static {
        keyTableDConstant = 162;
        keyTableA = new byte[]{};
        keyTableAConstant = 2;
        sideKeyTable = new byte[]{};
        sideKeyTableConstant = 154;
        charTable = new char[]{};
    }

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.mStatus = status;
    }

    public Status getStatus() {
        return this.mStatus;
    }

    /**
     * Loads a pair of check values (cached in a reflected field, refreshed when the stored
     * timestamp is missing or stale) and returns the status code only if both values match.
     */
    public int getStatusCode() {
        try {
            Object[] values;
            loaded: {
                reload: {
                    try {
                        Class holder = (Class) ClassResolver.resolveClass(MotionEvent.axisFromString("") + 42,
                                181 - AndroidCharacter.getMirror('0'),
                                (char) (51944 - TextUtils.lastIndexOf("", '0', 0)));
                        byte first = (byte) keyTableA[9];
                        byte second = (byte) (keyTableA[34] - 1);
                        byte third = (byte) keyTableA[14];
                        Object[] name = new Object[1];
                        decodeFromBytes(first, second, third, name);
                        long timestamp = holder.getField((String) name[0]).getLong(null);
                        if (timestamp == -1L) {
                            break reload;
                        }
                        int[] classParams = {};
                        byte[] classSigns = {};
                        Object[] className = new Object[1];
                        decodeFromChars(classParams, true, classSigns, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int[] methodParams = {};
                        byte[] methodSigns = {};
                        Object[] methodName = new Object[1];
                        decodeFromChars(methodParams, false, methodSigns, methodName);
                        if (timestamp + 2030L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            break reload;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int cachedOffset = TextUtils.getCapsMode("", 0, 0) + 41;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class cachedHolder = (Class) ClassResolver.resolveClass(cachedOffset,
                            134 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (51945 - TextUtils.indexOf("", "")));
                    byte[] cachedTable = keyTableA;
                    byte cachedFirst = (byte) cachedTable[16];
                    byte cachedSecond = (byte) cachedTable[14];
                    byte cachedThird = (byte) -cachedTable[17];
                    Object[] cachedName = new Object[1];
                    decodeFromBytes(cachedFirst, cachedSecond, cachedThird, cachedName);
                    values = (Object[]) cachedHolder.getField((String) cachedName[0]).get(null);
                    break loaded;
                }
                int computed;
                try {
                    Object[] args = {this};
                    byte first = (byte) (sideKeyTable[5] - 1);
                    byte second = (byte) sideKeyTable[5];
                    Object[] className = new Object[1];
                    decodeFromSideTable(first, second, (byte) (second - 1), className);
                    Class<?> target = Class.forName((String) className[0]);
                    byte methodFirst = (byte) (sideKeyTable[5] - 1);
                    byte methodThird = (byte) sideKeyTable[5];
                    Object[] methodName = new Object[1];
                    decodeFromSideTable(methodFirst, (byte) methodFirst, methodThird, methodName);
                    computed = (Integer) target.getMethod((String) methodName[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {computed};
                    Object cached = ClassResolver.methodCache.get(-674940606);
                    if (cached == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int first = 42 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int second = Color.rgb(0, 0, 0) + 16777349;
                        long laterRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class holder = (Class) ClassResolver.resolveClass(first, second,
                                (char) ((laterRealtimeNanos < 0L ? -1 : laterRealtimeNanos == 0L ? 0 : 1) + 51944));
                        byte nameFirst = (byte) keyTableA[14];
                        byte nameSecond = (byte) -keyTableA[20];
                        byte nameThird = (byte) -keyTableA[5];
                        Object[] methodName = new Object[1];
                        decodeFromBytes(nameFirst, nameSecond, nameThird, methodName);
                        cached = holder.getMethod((String) methodName[0], int.class);
                        ClassResolver.methodCache.put(-674940606, cached);
                    }
                    values = (Object[]) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int valuesOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41;
                int valuesBase = Color.rgb(0, 0, 0) + 16777349;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Class valuesHolder = (Class) ClassResolver.resolveClass(valuesOffset, valuesBase,
                        (char) (51945 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)));
                byte[] valuesTable = keyTableA;
                byte valuesFirst = (byte) valuesTable[16];
                byte valuesSecond = (byte) valuesTable[14];
                byte valuesThird = (byte) -valuesTable[17];
                Object[] valuesName = new Object[1];
                decodeFromBytes(valuesFirst, valuesSecond, valuesThird, valuesName);
                valuesHolder.getField((String) valuesName[0]).set(null, values);
                long now;
                try {
                    int[] classParams = {};
                    byte[] classSigns = {};
                    Object[] className = new Object[1];
                    decodeFromChars(classParams, true, classSigns, className);
                    Class<?> clockClass = Class.forName((String) className[0]);
                    int[] methodParams = {};
                    byte[] methodSigns = {};
                    Object[] methodName = new Object[1];
                    decodeFromChars(methodParams, false, methodSigns, methodName);
                    now = ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long timestamp = now;
                Class stampHolder = (Class) ClassResolver.resolveClass(41 - (KeyEvent.getMaxKeyCode() >> 16),
                        133 - View.MeasureSpec.getSize(0), (char) ((android.os.Process.myTid() >> 22) + 51945));
                byte[] stampTable = keyTableA;
                byte stampFirst = (byte) stampTable[9];
                byte stampSecond = (byte) (stampTable[34] - 1);
                byte stampThird = (byte) stampTable[14];
                Object[] stampName = new Object[1];
                decodeFromBytes(stampFirst, stampSecond, stampThird, stampName);
                stampHolder.getField((String) stampName[0]).set(null, timestamp);
            }
            int expected = ((int[]) values[1])[0];
            int actual = ((int[]) values[0])[0];
            if (actual == expected) {
                return this.mStatus.getStatusCode();
            }
            new ArrayList<>().add((String) values[2]);
            MismatchReport report = new MismatchReport(actual, expected, 16);
            try {
                Object[] args = {report};
                byte first = (byte) 0;
                byte second = (byte) (first + 1);
                Object[] className = new Object[1];
                decodeFromDataTable(first, second, (byte) (second - 1), className);
                Class<?> target = Class.forName((String) className[0]);
                byte methodFirst = (byte) 1;
                byte methodSecond = (byte) (methodFirst - 1);
                Object[] methodName = new Object[1];
                decodeFromDataTable(methodFirst, methodSecond, (byte) (methodSecond + 1), methodName);
                target.getMethod((String) methodName[0], Report.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            throw new RuntimeException(String.valueOf(actual));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Deprecated
    public String getStatusMessage() {
        return this.mStatus.getStatusMessage();
    }

    // Decodes a string from the char table: slice, optional sign expansion, rotation, reversal and shift.
    private static void decodeFromChars(int[] params, boolean reverse, byte[] signed, Object[] result) {
        DecodeCounter counter = new DecodeCounter();
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int skip = params[3];
        char[] footer = charTable;
        if (footer != null) {
            char[] cryptoKeysTable = new char[footer.length];
            for (int index = 0; index < cryptoKeysTable.length; index++) {
                cryptoKeysTable[index] = (char) ((int) (footer[index] ^ 0xaa4671205f71e41fL));
            }
            footer = cryptoKeysTable;
        }
        char[] buf1 = new char[length];
        System.arraycopy(footer, start, buf1, 0, length);
        if (signed != null) {
            char[] buf2 = new char[length];
            counter.index = 0;
            char ref = 0;
            while (counter.index < length) {
                if (signed[counter.index] == 1) {
                    buf2[counter.index] = (char) ((buf1[counter.index] * 2) + 1 - ref);
                } else {
                    buf2[counter.index] = (char) (buf1[counter.index] * 2 - ref);
                }
                ref = buf2[counter.index];
                counter.index++;
            }
            buf1 = buf2;
        }
        if (skip > 0) {
            char[] buf2 = new char[length];
            System.arraycopy(buf1, 0, buf2, 0, length);
            System.arraycopy(buf2, 0, buf1, length - skip, skip);
            System.arraycopy(buf2, skip, buf1, 0, length - skip);
        }
        if (reverse) {
            char[] buf2 = new char[length];
            counter.index = 0;
            while (counter.index < length) {
                buf2[counter.index] = buf1[(length - counter.index) - 1];
                counter.index++;
            }
            buf1 = buf2;
        }
        if (shift > 0) {
            counter.index = 0;
            while (counter.index < length) {
                buf1[counter.index] = (char) (buf1[counter.index] - params[2]);
                counter.index++;
            }
        }
        result[0] = new String(buf1);
    }

    // Decodes a string from keyTableA as a running difference.
    private static void decodeFromBytes(byte keyLength, short offset, int start, Object[] result) {
        int offset2 = 21 - start;
        int length = 6 + (keyLength * 2);
        byte[] zeroFillKeysTable = keyTableA;
        int key = 115 - (offset * 2);
        byte[] buf = new byte[length];
        int i = 0;
        if (zeroFillKeysTable == null) {
            key = (key + (-offset2)) - 5;
        }
        while (true) {
            int i2 = i + 1;
            buf[i] = (byte) key;
            offset2++;
            if (i2 == length) {
                result[0] = new String(buf, 0);
                return;
            }
            key = (key + (-zeroFillKeysTable[offset2])) - 5;
            i = i2;
        }
    }

    // Decodes a string from sideKeyTable as a running difference.
    private static void decodeFromSideTable(int offset, byte keyLength, int offset2, Object[] result) {
        byte[] sideKeyTableF = sideKeyTable;
        int key = 106 - offset2;
        int offset3 = 4 + (keyLength * 15);
        int length = 16 - (offset * 3);
        byte[] buf = new byte[length];
        length--;
        int i;
        if (sideKeyTableF == null) {
            key = ((key - offset3) + 1) + 1;
            offset3++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            buf[i] = (byte) key;
            if (i == length) {
                break;
            }
            i++;
            key = ((key + (-sideKeyTableF[offset3])) + 1) + 1;
            offset3++;
        }
        result[0] = new String(buf, 0);
    }

    // Decodes a string from keyTableD as a running difference.
    private static void decodeFromDataTable(int s1, short s2, short s3, Object[] objects) {
        int i;
        int i2 = s1;
        byte[] decodeKeys = new byte[((31 * s2) + 10)];
        int nextIndexSum = decodeKeys.length;
        int i3 = 12 - (9 * s3);
        byte[] keys = keyTableD;
        int j = (i2 * 10) + 99;
        byte[] bytes = decodeKeys;
        if (keys == null) {
            j = (j + (-(nextIndexSum - 1))) - 5;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            bytes[i] = (byte) j;
            i3++;
            if (i == nextIndexSum - 1) {
                objects[0] = new String(bytes, 0);
                return;
            }
            j = (j + (-keys[i3])) - 5;
            i++;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
