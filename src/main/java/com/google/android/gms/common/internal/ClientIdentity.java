/*
 * Models a client identity as a uid plus a package name that can be written to a Parcel, compared,
 * hashed and printed. Before comparing, equals runs a checksum check that uses reflection on a
 * holder class obtained from RuntimeLoader. It reads a cached checksum pair and timestamp, or
 * recomputes both from the application context and stores them back, then reports and ends by
 * throwing when the two checksums differ. The class, method and field names for that check are
 * built at run time by three table-driven byte decoders and one xor char decoder, which share the
 * static state set up in the static initializer.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Method;

import guard.ChecksumMismatch;
import guard.DecodeState;
import guard.Report;
import guard.RuntimeLoader;

public class ClientIdentity extends AbstractSafeParcelable {
    /**
     * Mixed with a fixed mask in decodeXorChars and set only by initXorKey, so it has to be
     * assigned before any decodeXorChars call, which the static block ensures.
     */
    private static long xorKey;
    private static byte[] defaultTable;
    /**
     * Byte tables read by the decoders; tableA is also indexed at 0, 19 and 24 to produce the
     * arguments passed to decodeFromTableA.
     */
    public static final byte[] tableD;
    public static final byte[] tableA;
    public static final int maxCodeE;
    public static final int limitB;
    public static final int limitC;
    /**
     * The Parcelable creator is assigned last in the static block, after the tables and key are
     * ready.
     */
    public static final Parcelable.Creator<ClientIdentity> CREATOR;
    /**
     * Holds the uid passed to the constructor; it is the whole hash code and the first part of
     * equality and toString.
     */
    private final int zaa;
    /**
     * Holds the package name, which the constructor does not check, so it may be null.
     */
    private final String zab;

    static {
        tableD = new byte[]{};
        maxCodeE = 254;
        tableA = new byte[]{};
        limitB = 176;
        defaultTable = new byte[]{};
        limitC = 140;
        // Runs after every table is assigned, so all decoder inputs exist before any other code in
        // this class can call a decoder.
        ClientIdentity.initXorKey();
        CREATOR = new zaa();
    }

    public ClientIdentity(int uid, String packageName) {
        super();
        this.zaa = uid;
        this.zab = packageName;
    }

    @Override
    public int hashCode() {
        // Uses only the uid, so two identities that differ only in package share a hash, which
        // stays consistent with equals because equals also requires equal uids.
        return this.zaa;
    }

    @Override
    public boolean equals(Object object0) {
        try {
            // Integrity check: compares two stored checksums and fails hard when they differ.
            check: {
                Object[] checksums;
                loaded: {
                    useCache: {
                        try {
                            // The arguments reduce to 3, 117 and 0, because getSize(0),
                            // getDefaultSize(0, 0) and resolveSizeAndState(0, 0, 0) each give 0;
                            // the later loadClass calls that trace to the same triple reach the
                            // same holder.
                            Class holder = (Class) RuntimeLoader.loadClass(View.MeasureSpec.getSize(0) + 3,
                                    117 - View.getDefaultSize(0, 0), (char) View.resolveSizeAndState(0, 0, 0));
                            byte start = tableA[19];
                            byte offset = tableA[24];
                            Object[] fieldName = new Object[1];
                            decodeFromTableA(start, start, offset, fieldName);
                            long storedStamp = holder.getField((String) fieldName[0]).getLong(null);
                            // A stored stamp of -1 means nothing is cached yet, so the code skips
                            // to recomputing the checksums.
                            if (storedStamp == -1L) {
                                break useCache;
                            }
                            // lastIndexOf on an empty string gives -1, so the key is 61331, the
                            // same key used later at the recompute path so both decode the same
                            // class name.
                            int classKey = TextUtils.lastIndexOf("", '0', 0, 0) + 61332;
                            char[] classChars = {};
                            Object[] className = new Object[1];
                            decodeXorChars(classKey, classChars, className);
                            Class<?> stampSource = Class.forName((String) className[0]);
                            int methodKey = TextUtils.getTrimmedLength("") + 33457;
                            char[] methodChars = {};
                            Object[] methodName = new Object[1];
                            decodeXorChars(methodKey, methodChars, methodName);
                            // The cache stays valid while stored + 1893 is at least the current
                            // value; for example, stored 1000 is still valid at 2893 and is
                            // recomputed at 2894.
                            if (storedStamp + 1893L < ((Long) stampSource.getDeclaredMethod((String) methodName[0])
                                    .invoke(null)).longValue()) {
                                break useCache;
                            }
                        } catch (Exception e) {
                            // Any reflection failure here becomes a bare RuntimeException with no
                            // cause attached.
                            throw new RuntimeException();
                        }
                        // The cached checksums are still valid.
                        Class holder = (Class) RuntimeLoader.loadClass(TextUtils.lastIndexOf("", '0', 0) + 4,
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 117,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte[] table = tableA;
                        // Negating tableA[24] and using tableA[0] gives arguments different from
                        // the stamp lookup, so this decodes the checksums field name rather than
                        // the stamp field name.
                        byte start = (byte) -table[24];
                        byte offset = table[0];
                        Object[] fieldName = new Object[1];
                        decodeFromTableA(start, start, offset, fieldName);
                        checksums = (Object[]) holder.getField((String) fieldName[0]).get(null);
                        break loaded;
                    }
                    // Recompute the checksums from the application context.
                    int sourceKey = View.combineMeasuredStates(0, 0) + 3299;
                    char[] sourceChars = {};
                    Object[] sourceName = new Object[1];
                    decodeXorChars(sourceKey, sourceChars, sourceName);
                    Class<?> contextSource = Class.forName((String) sourceName[0]);
                    int getterKey = Drawable.resolveOpacity(0, 0) + 55213;
                    char[] getterChars = {};
                    Object[] getterName = new Object[1];
                    decodeXorChars(getterKey, getterChars, getterName);
                    // Calls a static no-argument method; the result is narrowed to the application
                    // context when one exists.
                    Context context = (Context) contextSource.getMethod((String) getterName[0]).invoke(null, null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // With no context, the check is skipped and control goes straight to the
                    // normal equality comparison.
                    if (context == null) {
                        break check;
                    }
                    int identityValue;
                    try {
                        Object[] identityArgs = {this};
                        byte classStart = (byte) (defaultTable[5] - 1);
                        byte classLimit = defaultTable[5];
                        Object[] helperName = new Object[1];
                        decodeFromDefaultTable(classStart, classStart, classLimit, helperName);
                        Class<?> helperClass = Class.forName((String) helperName[0]);
                        byte methodStart = defaultTable[5];
                        byte methodLength = (byte) (methodStart - 1);
                        Object[] methodName = new Object[1];
                        decodeFromDefaultTable(methodStart, methodLength, methodLength, methodName);
                        // Passes this object to a static helper that takes an Object and returns
                        // an int used as an input to the checksum computation.
                        identityValue = (Integer) helperClass.getMethod((String) methodName[0], Object.class)
                                .invoke(null, identityArgs);
                    } catch (Throwable e) {
                        // Unwraps the reflection wrapper so the helper's own exception propagates;
                        // if there is no cause, the original throwable is rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // lastIndexOf("", '0') is -1, so the key is 61141.
                    int labelKey = 61140 - TextUtils.lastIndexOf("", '0');
                    char[] labelChars = {};
                    Object[] labelName = new Object[1];
                    decodeXorChars(labelKey, labelChars, labelName);
                    String label = (String) labelName[0];
                    try {
                        // Fills the arguments in the order context, label, identity value and 1,
                        // matching the parameter types requested at getMethod.
                        Object[] computeArgs = new Object[4];
                        computeArgs[3] = 1;
                        computeArgs[2] = identityValue;
                        computeArgs[1] = label;
                        computeArgs[0] = context;
                        // The method lookup is cached under a fixed int key, so the reflective
                        // search runs once and later calls reuse the Method.
                        Object compute = RuntimeLoader.methodCache.get(-570002215);
                        if (compute == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class holder = (Class) RuntimeLoader.loadClass(3
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    View.resolveSize(0, 0) + 117, (char) TextUtils.indexOf("", ""));
                            byte start = tableA[19];
                            byte offset = tableA[24];
                            Object[] computeName = new Object[1];
                            decodeFromTableA(start, start, offset, computeName);
                            compute = holder.getMethod((String) computeName[0], Context.class, String.class, int.class,
                                    int.class);
                            RuntimeLoader.methodCache.put(-570002215, compute);
                        }
                        // The result holds the actual checksum at index 0 and the expected
                        // checksum at index 1, each as the first element of an int array.
                        checksums = (Object[]) ((Method) compute).invoke(null, computeArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int storedExpected = ((int[]) checksums[1])[0];
                    int storedActual = ((int[]) checksums[0])[0];
                    int holderFirst = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
                    int holderSecond = 117 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float zero = TypedValue.complexToFloat(0);
                    Class checksumHolder = (Class) RuntimeLoader.loadClass(holderFirst, holderSecond,
                            (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1));
                    byte[] table = tableA;
                    byte start = (byte) -table[24];
                    byte offset = table[0];
                    Object[] checksumField = new Object[1];
                    decodeFromTableA(start, start, offset, checksumField);
                    // Stores the fresh checksums in the same field that the cached path reads,
                    // since both decode with -tableA[24] and tableA[0].
                    checksumHolder.getField((String) checksumField[0]).set(null, checksums);
                    long latestStamp;
                    try {
                        int classKey = View.resolveSizeAndState(0, 0, 0) + 61331;
                        char[] classChars = {};
                        Object[] className = new Object[1];
                        decodeXorChars(classKey, classChars, className);
                        Class<?> stampSource = Class.forName((String) className[0]);
                        int methodKey = (ViewConfiguration.getTouchSlop() >> 8) + 33457;
                        char[] methodChars = {};
                        Object[] methodName = new Object[1];
                        decodeXorChars(methodKey, methodChars, methodName);
                        // Reads the current stamp with the same class and method keys as the cache
                        // test, so the stored value is comparable on the next call.
                        latestStamp = ((Long) stampSource.getDeclaredMethod((String) methodName[0]).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stamp = latestStamp;
                    // getMirror('0') returns '0' itself, 48, so this is 3; alpha(0) is 0, giving
                    // 117.
                    int stampFirst = AndroidCharacter.getMirror('0') - 45;
                    int stampSecond = Color.alpha(0) + 117;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class stampHolder = (Class) RuntimeLoader.loadClass(stampFirst, stampSecond,
                            (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)));
                    byte[] stampTable = tableA;
                    byte stampStart = stampTable[19];
                    byte stampOffset = stampTable[24];
                    Object[] stampField = new Object[1];
                    decodeFromTableA(stampStart, stampStart, stampOffset, stampField);
                    // Writes the stamp to the field checked against -1 at the cache test, which
                    // marks the cache as filled.
                    stampHolder.getField((String) stampField[0]).set(null, stamp);
                }
                // Both the cached path and the recompute path reach this comparison with checksums
                // assigned.
                int expected = ((int[]) checksums[1])[0];
                int actual = ((int[]) checksums[0])[0];
                if (actual != expected) {
                    ChecksumMismatch mismatch = new ChecksumMismatch(actual, expected, 64);
                    try {
                        Object[] reportArgs = {mismatch};
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] reporterName = new Object[1];
                        // Arguments 0, 1 and 0 make decodeFromTableD build 41 bytes starting from
                        // 99 at table offset 13.
                        decodeFromTableD(first, second, (byte) (second - 1), reporterName);
                        Class<?> reporter = Class.forName((String) reporterName[0]);
                        byte methodStart = (byte) (tableD[17] - 1);
                        byte methodLength = (byte) (methodStart - 1);
                        Object[] methodName = new Object[1];
                        decodeFromTableD(methodStart, methodLength, (byte) (methodLength + 1), methodName);
                        // The report is sent before the forced failure below, so it happens even
                        // though equals never returns on a mismatch.
                        reporter.getMethod((String) methodName[0], Report.class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Fails on purpose: actual * (actual - 1) is even, so the index is -1.
                    int[] resources = new int[actual];
                    // With actual 0, the store at index -1 throws first; a negative actual throws
                    // at the allocation instead.
                    int last = actual - 1;
                    resources[last] = 1;
                    Toast.makeText(null, resources[actual * last % 2 - 1], 1).show();
                }
            }

            // The identity shortcut runs only after the check, so even self-comparison pays for
            // it.
            if (object0 == this) {
                return true;
            } else if (!(object0 instanceof ClientIdentity)) {
                return false;
            }

            ClientIdentity clientIdentity0 = (ClientIdentity) object0;
            // Requires both uid and package to match, which keeps equal objects at equal hash
            // codes.
            return clientIdentity0.zaa == this.zaa && Objects
                    .equal(clientIdentity0.zab, this.zab);
        } catch (Throwable thrown) {
            // Rethrows any throwable from the check or comparison unchanged, checked ones
            // included.
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        int uid = this.zaa;
        // The 12 extra characters cover the longest int plus the colon, and String.valueOf turns a
        // null package into "null"; uid 10123 with package "a.b" gives "10123:a.b".
        return new StringBuilder(12 + String.valueOf(this.zab).length()).append(
                uid).append(":").append(this.zab).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishObjectHeader, which writes the
        // object's total size there.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 identify the uid and package in the parcel.
        SafeParcelWriter.writeInt(parcel, 1, this.zaa);
        // The false flag leaves a null package out of the parcel instead of writing a null marker.
        SafeParcelWriter.writeString(parcel, 2, this.zab, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    // Decodes a string by xoring each char with its index times the key and a fixed mask.
    private static void decodeXorChars(int a, char[] chars, Object[] args) {
        // Each output char is the input char xor index times key xor the mixed key; an empty input
        // gives an empty string.
        DecodeState state = new DecodeState();
        state.key = a;
        int length = chars.length;

        long[] values = new long[length];
        state.index = 0;
        while (state.index < chars.length) {
            // The index times key product is computed in long arithmetic, so it cannot overflow
            // int before the xor.
            values[state.index] = chars[state.index] ^ (long) state.index * state.key
                    ^ (xorKey ^ 0xcf22d0d9f4bd9dd4L);
            state.index++;
        }

        char[] result = new char[length];
        state.index = 0;
        while (state.index < chars.length) {
            // Casting to int and then to char keeps only the low 16 bits of each computed value.
            result[state.index] = (char) (int) values[state.index];
            state.index++;
        }

        args[0] = new String(result);
    }

    /**
     * Must run before decodeXorChars, because that method reads xorKey on every call.
     */
    static void initXorKey() {
        xorKey = -3340383267649257724L;
    }

    /**
     * Produces 24 - length * 18 bytes, so a length of 0 gives 24 and 1 gives 6, starting from
     * offset * 37 + 73. Each following byte adds array[position] + 1, and position is advanced
     * before the read, so the first table index used is temp2Len + 5.
     */
    private static void decodeFromTableA(short offset, short length, byte temp2Len, Object[] args) {
        byte[] array = tableA;
        int value = offset * 37 + 73;
        int size = 24 - length * 18;
        int position = temp2Len + 4;
        byte[] buffer = new byte[size];
        int i;
        if (array == null) {
            value = position + value + 1;
            i = 0;
        } else {
            i = 0;
        }

        while (true) {
            position++;
            int next = i + 1;
            buffer[i] = (byte) value;
            if (next == size) {
                // The hibyte constructor with 0 maps each byte to a char with the same low 8 bits
                // and a zero high byte.
                args[0] = new String(buffer, 0);
                return;
            }

            value = value + array[position] + 1;
            i = next;
        }
    }

    private static void decodeFromDefaultTable(byte b, byte length, int limit, Object[] args) {
        // A length of 0 yields 16 bytes, starting from limit + 105 and reading the table from
        // index 19 - b * 15.
        int len = length * 2 + 16;
        int value = limit + 105;
        byte[] tail = defaultTable;
        int offset = 19 - b * 15;
        byte[] result = new byte[len];
        int idx;
        if (tail == null) {
            value = len - value + 2;
            offset++;
            idx = 0;
        } else {
            idx = 0;
        }

        while (true) {
            int next = idx + 1;
            result[idx] = (byte) value;
            if (next == len) {
                args[0] = new String(result, 0);
                return;
            }

            // Each next byte subtracts the table entry and adds 2, wrapping within a byte when
            // stored.
            value = value - tail[offset] + 2;
            offset++;
            idx = next;
        }
    }

    private static void decodeFromTableD(int b, int a, byte c, Object[] args) {
        byte[] tail = tableD;
        // The first byte is 109 - a * 10, the output length is 41 - b * 31, and the table read
        // starts at 13 - c * 9.
        int value = 109 - a * 10;
        // Holds the output length first, then the running byte value.
        int current = 41 - b * 31;
        int offset = 13 - c * 9;
        byte[] result = new byte[current];
        build: {
            int step;
            int idx;
            int end;
            if (tail == null) {
                step = value;
                idx = 0;
                end = current;
            } else {
                int first = 0;
                idx = first + 1;
                result[first] = (byte) value;
                if (idx == current) {
                    break build;
                }

                step = tail[offset];
                end = current;
                current = value;
            }

            while (true) {
                offset++;
                int slot = idx;
                // Each next byte adds the previous table entry minus 5 to the running value.
                current = current + step - 5;
                idx = slot + 1;
                result[slot] = (byte) current;
                if (idx == end) {
                    break;
                }

                step = tail[offset];
            }
        }

        args[0] = new String(result, 0);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, and the caller's T is inferred as
        // RuntimeException, so checked throwables pass through without being declared; the method
        // never returns.
        throw (T) thrown;
    }

}
