/*
 * Holds a bank id, a hash and an image string, with accessors that also advance two shared static
 * counters, stateA and stateB, by writing remainders by 128. Each accessor reads one counter, adds
 * a constant through a bitwise identity, and stores the result in the other; the parity of the
 * result then picks a branch. Before returning the field, getBankid reads a cached timestamp and a
 * cached Object array through reflection, and rebuilds both when no timestamp is stored or a clock
 * value has passed the timestamp by more than 1973. It then compares two int cells of that array
 * and reports an event when they differ. Class, field and method names for the reflection are
 * rebuilt at run time by decodeString and the three buildString helpers from the static tables.
 */
package com.calbedor.oliveipn.transport.model.logoss;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.EventBase;
import support.IndexHolder;
import support.MismatchEvent;
import support.ReflectionCache;

/**
 * Response value type whose getters and setters share the static counters declared below, so any
 * call changes the state that later calls branch on.
 */
public class BankLogoResp {
    /**
     * Delta table read by buildStringA; its element 32 also supplies the keys for the reporter
     * class and method names in getBankid.
     */
    public static final byte[] encodedTable = new byte[]{};
    public static final int encodedTableSeed;
    /**
     * Delta table read by buildStringB; cells 5, 8, 16 and 17 supply the keys that name the
     * timestamp field, the cached array field and the lookup method.
     */
    public static final byte[] cipherTable;
    public static final int cipherTableSeed;
    /**
     * Counter shared by every accessor; each accessor writes one of stateA and stateB from the
     * other, so the order of calls changes later branch choices.
     */
    private static int stateA;
    /**
     * Partner counter to stateA; getBankid alone rewrites the pair many times in one call.
     */
    private static int stateB;
    /**
     * Delta table read by buildStringC; elements 4 and 5 also seed the keys for the class and
     * method names used on the refresh path.
     */
    private static byte[] dataBytes;
    public static final int defaultState;
    /**
     * Source characters for decodeString; each one is XORed before slicing, so the stored values
     * are never used as they stand.
     */
    private static char[] xorChars;
    /**
     * Payload field returned by getBankid only after the reflective check in that method
     * completes.
     */
    public String bankid;
    public String hash;
    public String image;

    static {
        encodedTableSeed = 47;
        cipherTable = new byte[]{};
        cipherTableSeed = 195;
        stateA = 0;
        stateB = 1;
        dataBytes = new byte[]{};
        defaultState = 54;
        xorChars = new char[]{};
    }

    /**
     * Runs a reflective consistency check and returns bankid. It loads the cached array
     * (refreshing it and the timestamp when stale), compares two of its int cells, and on a
     * mismatch builds a MismatchEvent and passes it to a reporter method found by name.
     */
    public String getBankid() {
        // Wraps the whole body so that checked exceptions from reflection, and causes rethrown
        // from invocation failures, leave through sneakyThrow without a throws clause.
        try {
            int entryState = BankLogoResp.stateA;
            // The expression equals stateA + 67, because XOR adds without carries and the shifted
            // AND adds the carries back; for stateA 0, stateB becomes 67.
            int entryMix = (entryState ^ 0x43) + ((entryState & 0x43) << 1);
            stateB = entryMix % 128;
            if ((entryMix % 2 == 0 ? 1 : 0) == 1) {
                try {
                    int trap = 94 / 0;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            int secondState = stateB;
            // Equals stateB + 55, since (a & b) + (a | b) is a + b; continuing the example, 67 +
            // 55 gives 122 in stateA.
            int secondMix = (secondState & 0x37) + (secondState | 0x37);
            BankLogoResp.stateA = secondMix % 128;
            int secondParity = secondMix % 2;
            int thirdState = BankLogoResp.stateA;
            // Equals stateA + 71, since twice the OR minus the XOR is the sum; 122 + 71 = 193, so
            // stateB becomes 65 and thirdParity is 1, which takes the first branch below.
            int thirdMix = ((thirdState | 0x47) << 1) - (thirdState ^ 0x47);
            stateB = thirdMix % 128;
            int thirdParity = thirdMix % 2;
            Object[] values;
            int keepMarker;
            // Labeled blocks route control. Reaching the end of loaded means values holds the
            // array. Refresh is entered when the timestamp is missing or stale. Failed carries a
            // caught exception to a RuntimeException.
            loaded: {
                refresh: {
                    failed: {
                        long timestamp;
                        Exception error;
                        cached: {
                            try {
                                // Parity picks between two branches that resolve a holder class,
                                // rebuild the timestamp field name from the same cipherTable keys,
                                // and read a static long.
                                if ((thirdParity == 0 ? 0 : 1) != 0) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    // The sign tests turn the platform values into small integers;
                                    // with a positive maximum volume and scroll friction the first
                                    // two arguments are 3 and 235.
                                    Class holder = (Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1
                                            : maxVolume == 0.0F ? 0 : -1) + 2,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 234,
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                    // The same key triple names the timestamp field wherever it is
                                    // read or written, so the cached check and the refresh store
                                    // touch one field.
                                    byte lengthKey = (byte) cipherTable[17];
                                    byte offsetKey = (byte) (cipherTable[8] + 1);
                                    byte valueKey = (byte) cipherTable[17];
                                    Object[] nameOut = new Object[1];
                                    buildStringB(lengthKey, offsetKey, valueKey, nameOut);
                                    // getLong(null) reads a static field, so the holder needs no
                                    // instance.
                                    timestamp = holder.getField((String) nameOut[0]).getLong(null);
                                    // A stored value of -1 means no timestamp yet and sends
                                    // control to refresh; any other value goes on to the staleness
                                    // check after the cached block.
                                    if ((timestamp != -1L ? 46 : 89) != 89) {
                                        break cached;
                                    }
                                    break refresh;
                                }
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                long cpuTimeAgain = android.os.Process.getElapsedCpuTime();
                                Class holder = (Class) ReflectionCache.resolveClass(4
                                        - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                        (cpuTimeAgain < 0L ? -1 : cpuTimeAgain == 0L ? 0 : 1) + 234,
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                                byte lengthKey = (byte) cipherTable[17];
                                byte offsetKey = (byte) (cipherTable[8] + 1);
                                byte valueKey = (byte) cipherTable[17];
                                Object[] nameOut = new Object[1];
                                buildStringB(lengthKey, offsetKey, valueKey, nameOut);
                                timestamp = holder.getField((String) nameOut[0]).getLong(null);
                            } catch (Exception caught) {
                                error = caught;
                                break failed;
                            }
                            int marker;
                            try {
                                try {
                                    int trap = 89 / 0;
                                    marker = timestamp != -1L ? 68 : 69;
                                } catch (Exception caught) {
                                    error = caught;
                                    break failed;
                                }
                            } catch (Throwable caught) {
                                throw caught;
                            }
                            if (marker == 69) {
                                break refresh;
                            }
                        }
                        // The shifted OR plus the negated XOR reduces to stateB + 103, which is
                        // stored in stateA.
                        int fourthState = stateB;
                        int fourthXor = fourthState ^ 0x67;
                        int fourthShift = (fourthState & 0x67 | fourthXor) << 1;
                        int fourthNeg = -fourthXor;
                        int fourthMix = ((fourthShift | fourthNeg) << 1) - (fourthShift ^ fourthNeg);
                        BankLogoResp.stateA = fourthMix % 128;
                        int fourthParity = fourthMix % 2;
                        long deadline;
                        String className;
                        try {
                            // The cached array is treated as fresh until the clock value passes
                            // this deadline; a stored timestamp of 10000 gives 11973.
                            deadline = timestamp + 1973L;
                            int[] spec = {};
                            byte[] flags = {};
                            Object[] nameOut = new Object[1];
                            // The reverse flag false yields the clock class name here, and the
                            // calls below with true yield its method name from the same character
                            // source.
                            decodeString(spec, false, flags, nameOut);
                            className = (String) nameOut[0];
                        } catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                        int fifthState = stateB;
                        int fifthLow = fifthState & 0x49;
                        int fifthHigh = (fifthState | 0x49) & ~fifthLow;
                        int fifthShift = -(-(fifthLow << 1));
                        // fifthHigh is the XOR and fifthShift the doubled AND, so the sum is
                        // stateB + 73.
                        int fifthMix = ((fifthHigh | fifthShift) << 1) - (fifthHigh ^ fifthShift);
                        BankLogoResp.stateA = fifthMix % 128;
                        int fifthParity = fifthMix % 2;
                        Class clock;
                        String methodName;
                        Class[] parameterTypes;
                        try {
                            // Both branches do the same work, loading the clock class and decoding
                            // a no-argument method name, so parity only changes the path.
                            if ((fifthParity != 0 ? 17 : 25) != 25) {
                                clock = Class.forName(className);
                                int[] spec = {};
                                byte[] flags = {};
                                Object[] nameOut = new Object[1];
                                decodeString(spec, true, flags, nameOut);
                                methodName = (String) nameOut[0];
                                parameterTypes = new Class[0];
                            } else {
                                clock = Class.forName(className);
                                int[] spec = {};
                                byte[] flags = {};
                                Object[] nameOut = new Object[1];
                                decodeString(spec, true, flags, nameOut);
                                methodName = (String) nameOut[0];
                                parameterTypes = new Class[0];
                            }
                        } catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                        int sixthState = BankLogoResp.stateA;
                        // Equals stateA + 7, written to stateB.
                        int sixthMix = (sixthState ^ 7) + ((sixthState & 7) << 1);
                        stateB = sixthMix % 128;
                        int sixthParity = sixthMix % 2;
                        try {
                            // The static no-argument clock method is invoked and its Long unboxed.
                            // If the deadline is below that value the comparison yields 48 and
                            // control refreshes; for example, clock 12000 against deadline 11973
                            // refreshes, while 11000 keeps the cache.
                            if ((deadline >= ((Long) ((sixthParity == 0 ? 15 : 54) != 15
                                    ? clock.getDeclaredMethod(methodName, parameterTypes).invoke(null)
                                    : clock.getDeclaredMethod(methodName, parameterTypes).invoke(null, new Object[1])))
                                    .longValue() ? 71 : 48) == 48) {
                                break refresh;
                            }
                        } catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                        int seventhState = BankLogoResp.stateA;
                        // Equals stateA + 1, written to stateB.
                        int seventhMix = (seventhState ^ 1) + ((seventhState & 1) << 1);
                        stateB = seventhMix % 128;
                        int seventhParity = seventhMix % 2;
                        // Shifting a value under 65536 right by 16 gives 0, so the first argument
                        // comes to 3 for the usual scroll delay.
                        Class cacheHolder = (Class) ReflectionCache.resolveClass(3
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                234 - android.os.Process.getGidForName(""), (char) (KeyEvent.getMaxKeyCode() >> 16));
                        // One cipherTable cell serves as length, offset and value key, the same
                        // triple the refresh path uses when it writes this field back.
                        byte lengthKey = (byte) cipherTable[16];
                        byte offsetKey = (byte) lengthKey;
                        Object[] nameOut = new Object[1];
                        buildStringB(lengthKey, offsetKey, (byte) offsetKey, nameOut);
                        // Reads the static Object array that the rest of the method indexes as
                        // int[] cells and strings.
                        values = (Object[]) cacheHolder.getField((String) nameOut[0]).get(null);
                        int eighthState = BankLogoResp.stateA;
                        int eighthLow = eighthState & 0x23;
                        int eighthHigh = eighthState ^ 0x23 | eighthLow;
                        // Since eighthLow is a subset of eighthHigh, their AND and OR are
                        // eighthLow and eighthHigh, so the result is (s & 0x23) + (s | 0x23), that
                        // is stateA + 35.
                        int eighthMix = (eighthLow & eighthHigh) + (eighthHigh | eighthLow);
                        stateB = eighthMix % 128;
                        int eighthParity = eighthMix % 2;
                        // At the exit, an even mix compares this 12 against 13 and returns bankid
                        // directly.
                        keepMarker = 12;
                        break loaded;
                    }
                    // Reached only through break failed; the new RuntimeException does not carry
                    // the caught exception as its cause.
                    throw new RuntimeException();
                }
                int ninthState = BankLogoResp.stateA;
                // Equals stateA + 3; the next step overwrites stateB again from the same stateA.
                int ninthMix = ((ninthState | 3) << 1) - (ninthState ^ 3);
                stateB = ninthMix % 128;
                int ninthParity = ninthMix % 2;
                int tenthState = BankLogoResp.stateA;
                // The subtracted term works out to stateA XOR 7, so the whole expression is stateA
                // + 7.
                int tenthMix = ((tenthState ^ 7 | tenthState & 7) << 1) - ~-(~tenthState & 7 | tenthState & ~7) - 1;
                stateB = tenthMix % 128;
                int tenthParity = tenthMix % 2;
                Throwable error;
                refreshFailed: {
                    Object[] selfArgs;
                    byte seedByte;
                    try {
                        // The instance itself is the single argument passed to the static method
                        // resolved below.
                        selfArgs = new Object[]{this};
                        seedByte = dataBytes[5];
                    } catch (Throwable caught) {
                        error = caught;
                        break refreshFailed;
                    }
                    int seedLow = seedByte & ~0;
                    int seedHigh = -(-(seedByte | 0xffffffff));
                    // seedHigh is always -1, so the expression reduces to seedByte - 1; a seed of
                    // 10 gives classKey 9.
                    byte classKey = (byte) (((seedLow | seedHigh) << 1) - (seedHigh ^ seedLow));
                    // stateA + 49, written to stateB.
                    int eleventhMix = BankLogoResp.stateA + 50 - 0 - 1;
                    stateB = eleventhMix % 128;
                    int eleventhParity = eleventhMix % 2;
                    Class target;
                    try {
                        int keyXor = classKey ^ 0xe;
                        int keyAnd = classKey & 0xe;
                        byte valueKey = (byte) dataBytes[5];
                        Object[] nameOut = new Object[1];
                        // keyXor and keyAnd share no bits, so combining them gives classKey | 14;
                        // classKey 9 passes 15 as the offset key.
                        buildStringC(classKey, (byte) (keyXor & keyAnd | keyXor ^ keyAnd), valueKey, nameOut);
                        target = Class.forName((String) nameOut[0]);
                    } catch (Throwable caught) {
                        error = caught;
                        break refreshFailed;
                    }
                    int twelfthState = BankLogoResp.stateA;
                    // stateA + 119, written to stateB.
                    int twelfthMix = (twelfthState & 0x78) + (twelfthState | 0x78) - 1;
                    stateB = twelfthMix % 128;
                    int twelfthParity = twelfthMix % 2;
                    byte methodLengthKey;
                    byte methodOffsetBase;
                    try {
                        // An odd twelfth mix takes dataBytes[5] - 1 as the length key with
                        // dataBytes[5] as offset base; an even one takes dataBytes[5] unchanged
                        // with dataBytes[4].
                        if ((twelfthParity == 0 ? 1 : 0) != 1) {
                            byte raw = dataBytes[5];
                            int inverted = ~raw;
                            // The bit expression reduces to raw - 1; raw 10 gives inverted -11,
                            // then -2 minus (-12) minus 1 equals 9.
                            methodLengthKey = (byte) (((raw & ~0 | inverted) << 1) - ~-inverted - 1);
                            methodOffsetBase = dataBytes[5];
                        } else {
                            byte raw = dataBytes[5];
                            methodLengthKey = (byte) ((raw ^ 0) + ((raw & 0) << 1));
                            methodOffsetBase = dataBytes[4];
                        }
                    } catch (Throwable caught) {
                        error = caught;
                        break refreshFailed;
                    }
                    // The offset key is the negated base; a base of 5 gives -5.
                    byte methodOffsetKey = (byte) -methodOffsetBase;
                    int thirteenthState = stateB;
                    // stateB + 55, written to stateA.
                    int thirteenthMix = (thirteenthState & 0x37) + (thirteenthState | 0x37);
                    BankLogoResp.stateA = thirteenthMix % 128;
                    int thirteenthParity = thirteenthMix % 2;
                    int objectCode;
                    try {
                        Method method;
                        // An even thirteenth mix uses methodOffsetKey + 1 as the value key, since
                        // (k & 1) + (k | 1) is k + 1; an odd mix uses methodOffsetKey >>> 1. A key
                        // of 8 gives 9 or 4.
                        if ((thirteenthParity != 0 ? 29 : 19) != 29) {
                            int oddBit = methodOffsetKey & 1;
                            int withBit = methodOffsetKey | 1;
                            Object[] nameOut = new Object[1];
                            buildStringC(methodLengthKey, methodOffsetKey,
                                    (byte) ((oddBit & withBit) + (oddBit | withBit)), nameOut);
                            // Looks up a public method with one Object parameter; the following
                            // invoke calls it statically.
                            method = target.getMethod((String) nameOut[0], Object.class);
                        } else {
                            Object[] nameOut = new Object[1];
                            buildStringC(methodLengthKey, methodOffsetKey, (byte) (methodOffsetKey >>> 1), nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class);
                        }
                        // selfArgs is passed as the varargs array, so the method receives this as
                        // its one argument; its Integer result is unboxed to objectCode.
                        objectCode = (Integer) method.invoke(null, selfArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break refreshFailed;
                    }
                    try {
                        // The (int, int) lookup method receives objectCode first and 0 second.
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[1] = 0;
                        lookupArgs[0] = objectCode;
                        // Memoizes the resolved Method under a fixed int key, so only the first
                        // refresh in the process resolves the class and rebuilds the name.
                        Object lookup = ReflectionCache.methodCache.get(-2129636824);
                        if (lookup == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // complexToFraction of data 0 returns 0, so the first argument is 3.
                            int classLength = 3 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            int classOffset = TextUtils.lastIndexOf("", '0', 0) + 236;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cacheHolder = (Class) ReflectionCache.resolveClass(classLength, classOffset,
                                    (char) (-1
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)));
                            byte lengthKey = (byte) cipherTable[16];
                            byte offsetKey = (byte) cipherTable[5];
                            byte valueKey = (byte) cipherTable[17];
                            Object[] nameOut = new Object[1];
                            buildStringB(lengthKey, offsetKey, valueKey, nameOut);
                            lookup = cacheHolder.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-2129636824, lookup);
                        }
                        // The returned array replaces values and is also written back to the
                        // static field below.
                        values = (Object[]) ((Method) lookup).invoke(null, lookupArgs);
                    } catch (Throwable caught) {
                        // Reflection wraps an exception thrown by the invoked method; rethrowing
                        // its cause surfaces that exception, and failures without a cause are
                        // rethrown as caught.
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    int fourteenthBase = stateB + 66;
                    // Adding (x & ~0) and (x | -1) gives x - 1, so stateA becomes stateB + 65.
                    int fourteenthMix = (fourteenthBase & ~0) + (fourteenthBase | 0xffffffff);
                    BankLogoResp.stateA = fourteenthMix % 128;
                    int fourteenthParity = fourteenthMix % 2;
                    // Right shifts of small platform values give 0, so the first two arguments
                    // come to 3 and 235, matching the holder used on the cached path.
                    Class cacheHolder = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarSize() >> 8) + 3,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 235,
                            (char) Gravity.getAbsoluteGravity(0, 0));
                    byte lengthKey = (byte) cipherTable[16];
                    byte offsetKey = (byte) lengthKey;
                    Object[] nameOut = new Object[1];
                    buildStringB(lengthKey, offsetKey, (byte) offsetKey, nameOut);
                    // Storing the new array in the static field lets later calls take the cached
                    // path until the deadline passes.
                    cacheHolder.getField((String) nameOut[0]).set(null, values);
                    // After the array, the current clock value is stored as the new timestamp; any
                    // exception here ends in a fresh RuntimeException.
                    timestampFailed: {
                        Class clock;
                        int[] spec;
                        Exception failure;
                        try {
                            int[] classSpec = {};
                            byte[] flags = {};
                            Object[] classOut = new Object[1];
                            // Decodes the clock class name with the same flag and direction
                            // arguments as the cached path, so both read the same clock.
                            decodeString(classSpec, false, flags, classOut);
                            clock = Class.forName((String) classOut[0]);
                            spec = new int[]{};
                        } catch (Exception caught) {
                            failure = caught;
                            break timestampFailed;
                        }
                        // stateA + 121, written to stateB.
                        int fifteenthMix = BankLogoResp.stateA + 121;
                        stateB = fifteenthMix % 128;
                        int fifteenthParity = fifteenthMix % 2;
                        Method clockMethod;
                        Object[] noArgs;
                        try {
                            // decodeString reads one flag per decoded character, so the decoded
                            // slice must not be longer than these 15 entries; a 1 adds one to that
                            // character's recurrence.
                            byte[] flags = new byte[15];
                            flags[0] = 1;
                            flags[1] = 0;
                            flags[2] = 0;
                            flags[3] = 1;
                            flags[4] = 0;
                            flags[5] = 1;
                            flags[6] = 0;
                            flags[7] = 1;
                            flags[8] = 0;
                            flags[9] = 1;
                            flags[10] = 0;
                            flags[11] = 1;
                            // Sets the marker checked at the exit so that an even final mix
                            // returns directly on the refresh path as well.
                            keepMarker = 12;
                            flags[12] = 1;
                            flags[13] = 1;
                            flags[14] = 1;
                            Object[] methodOut = new Object[1];
                            decodeString(spec, true, flags, methodOut);
                            clockMethod = clock.getDeclaredMethod((String) methodOut[0]);
                            noArgs = new Object[0];
                        } catch (Exception caught) {
                            failure = caught;
                            break timestampFailed;
                        }
                        int sixteenthState = BankLogoResp.stateA;
                        int sixteenthShift = (sixteenthState ^ 0x7d | sixteenthState & 0x7d) << 1;
                        int sixteenthNeg = -(~sixteenthState & 0x7d | sixteenthState & ~0x7d);
                        // The shift and negation reduce to stateA + 125, written to stateB.
                        int sixteenthMix = (sixteenthShift ^ sixteenthNeg) + ((sixteenthNeg & sixteenthShift) << 1);
                        stateB = sixteenthMix % 128;
                        int sixteenthParity = sixteenthMix % 2;
                        timestampStored: {
                            long now;
                            evenParity: {
                                long oddNow;
                                try {
                                    // Both parity branches read the clock and store the value as a
                                    // Long in the same timestamp field, named by the same key
                                    // triple as the read.
                                    if ((sixteenthParity == 0 ? 1 : 0) != 0) {
                                        now = ((Long) clockMethod.invoke(null, noArgs)).longValue();
                                        break evenParity;
                                    }
                                    oddNow = ((Long) clockMethod.invoke(null, noArgs)).longValue();
                                } catch (Exception caught) {
                                    failure = caught;
                                    break timestampFailed;
                                }
                                Long boxed = oddNow;
                                int holderLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                // With a jump tap timeout under 65536 and a thread time above -1,
                                // the first two arguments come to 3 and 235.
                                Class timeHolder = (Class) ReflectionCache.resolveClass(holderLength,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 234, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte[] table = cipherTable;
                                byte fieldLengthKey = (byte) table[17];
                                byte fieldOffsetKey = (byte) (table[8] + 1);
                                byte fieldValueKey = (byte) table[17];
                                Object[] fieldOut = new Object[1];
                                buildStringB(fieldLengthKey, fieldOffsetKey, fieldValueKey, fieldOut);
                                // The static field receives the boxed clock value, which the next
                                // call reads back with getLong.
                                timeHolder.getField((String) fieldOut[0]).set(null, boxed);
                                break timestampStored;
                            }
                            Long boxed = now;
                            int holderLength = 3 - TextUtils.getOffsetBefore("", 0);
                            // Color.alpha(0) is 0, so the offset argument is 235.
                            int holderOffset = 235 - Color.alpha(0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class timeHolder = (Class) ReflectionCache.resolveClass(holderLength, holderOffset,
                                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                    - 1));
                            byte[] table = cipherTable;
                            byte fieldLengthKey = (byte) table[17];
                            byte fieldOffsetKey = (byte) (table[8] + 1);
                            byte fieldValueKey = (byte) table[17];
                            Object[] fieldOut = new Object[1];
                            buildStringB(fieldLengthKey, fieldOffsetKey, fieldValueKey, fieldOut);
                            timeHolder.getField((String) fieldOut[0]).set(null, boxed);
                            try {
                                int trap = 97 / 0;
                            } catch (Throwable caught) {
                                throw caught;
                            }
                        }
                        // The XOR plus doubled AND gives stateA + 29.
                        int seventeenthState = BankLogoResp.stateA;
                        int seventeenthMix = (seventeenthState & ~0x1d | ~seventeenthState & 0x1d)
                                + ((seventeenthState & 0x1d) << 1);
                        stateB = seventeenthMix % 128;
                        int seventeenthParity = seventeenthMix % 2;
                        // Leaves with values set, skipping both RuntimeException throws.
                        break loaded;
                    }
                    // Reached only through break timestampFailed, after the array has already been
                    // stored.
                    throw new RuntimeException();
                }
                // Failures in the first refresh steps rethrow the cause when one exists, otherwise
                // the caught throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // values[1] and values[0] are expected to be int arrays; their first cells are the
            // reference and the checked value.
            int referenceValue = ((int[]) values[1])[0];
            int[] checkedHolder = (int[]) values[0];
            // stateA + 119, written to stateB.
            int eighteenthMix = BankLogoResp.stateA + 119;
            stateB = eighteenthMix % 128;
            int eighteenthParity = eighteenthMix % 2;
            int checkedValue = checkedHolder[0];
            verified: {
                // Equal cells skip straight to returning bankid; only a difference builds the
                // string list and reports an event.
                if (checkedValue != referenceValue) {
                    List list = new ArrayList<>();
                    String firstEntry = (String) values[2];
                    int nineteenthState = BankLogoResp.stateA;
                    int nineteenthShift = (nineteenthState ^ 0x73 | nineteenthState & 0x73) << 1;
                    int nineteenthNeg = -(nineteenthState & ~0x73 | ~nineteenthState & 0x73);
                    // nineteenthMix is stateA + 115; an odd result puts values[3] second, an even
                    // one values[4], and values[4] is appended next either way.
                    int nineteenthMix = (nineteenthShift & nineteenthNeg) + (nineteenthNeg | nineteenthShift);
                    stateB = nineteenthMix % 128;
                    if ((nineteenthMix % 2 == 0 ? 72 : 31) != 72) {
                        list.add(firstEntry);
                        list.add((String) values[3]);
                    } else {
                        list.add(firstEntry);
                        list.add((String) values[4]);
                    }
                    list.add((String) values[4]);
                    int twentiethState = BankLogoResp.stateA;
                    int twentiethLow = twentiethState & 0x6d;
                    int twentiethHigh = (twentiethState | 0x6d) & ~twentiethLow;
                    int twentiethShift = twentiethLow << 1;
                    int twentiethMix = ((twentiethHigh | twentiethShift) << 1) - (twentiethHigh ^ twentiethShift);
                    stateB = twentiethMix % 128;
                    // twentiethMix is stateA + 109; an odd result appends values[5], an even one
                    // values[4].
                    list.add((String) ((twentiethMix % 2 == 0 ? 65 : 0) != 65 ? values[5] : values[4]));
                    int twentyFirstState = stateB;
                    int twentyFirstLow = twentyFirstState & 0x6f;
                    // The sum is stateB + 111; odd picks values[18], even values[6].
                    int twentyFirstMix = twentyFirstLow + (twentyFirstState ^ 0x6f | twentyFirstLow);
                    BankLogoResp.stateA = twentyFirstMix % 128;
                    if ((twentyFirstMix % 2 != 0 ? 1 : 0) != 0) {
                        list.add((String) values[18]);
                    } else {
                        list.add((String) values[6]);
                    }
                    int twentySecondState = stateB;
                    int twentySecondXor = twentySecondState ^ 0x43;
                    int twentySecondShift = (twentySecondState & 0x43 | twentySecondXor) << 1;
                    int twentySecondNeg = -twentySecondXor;
                    // The XOR-plus-AND sum equals stateB + 67.
                    int twentySecondMix = (twentySecondShift ^ twentySecondNeg)
                            + ((twentySecondShift & twentySecondNeg) << 1);
                    BankLogoResp.stateA = twentySecondMix % 128;
                    int twentySecondParity = twentySecondMix % 2;
                    // values[7] and values[8] are appended regardless of parity.
                    list.add((String) values[7]);
                    list.add((String) values[8]);
                    // The event carries the checked value, the reference value and the constant 1.
                    MismatchEvent event = new MismatchEvent(checkedValue, referenceValue, 1);
                    int twentyThirdState = BankLogoResp.stateA;
                    int twentyThirdLow = twentyThirdState & 0x5b;
                    int twentyThirdHigh = twentyThirdState ^ 0x5b | twentyThirdLow;
                    // As in the earlier step with 0x23, this is stateA + 91.
                    int twentyThirdMix = (twentyThirdLow & twentyThirdHigh) + (twentyThirdHigh | twentyThirdLow);
                    stateB = twentyThirdMix % 128;
                    int twentyThirdParity = twentyThirdMix % 2;
                    Throwable error;
                    reportFailed: {
                        Object[] eventArgs;
                        Class reporter;
                        String reportMethodName;
                        try {
                            eventArgs = new Object[]{event};
                            // Both the reporter class name and its method name are keyed from
                            // encodedTable[32], negated or offset by one.
                            byte offsetKey = (byte) (encodedTable[32] + 1);
                            byte lengthKey = (byte) -encodedTable[32];
                            Object[] classOut = new Object[1];
                            buildStringA(offsetKey, lengthKey, (byte) (lengthKey - 1), classOut);
                            reporter = Class.forName((String) classOut[0]);
                            byte methodOffsetKey = (byte) -encodedTable[32];
                            byte methodValueKey = (byte) -encodedTable[32];
                            Object[] methodOut = new Object[1];
                            buildStringA(methodOffsetKey, (byte) (methodOffsetKey - 1), methodValueKey, methodOut);
                            reportMethodName = (String) methodOut[0];
                        } catch (Throwable caught) {
                            error = caught;
                            break reportFailed;
                        }
                        int twentyFourthState = BankLogoResp.stateA;
                        int twentyFourthLow = twentyFourthState & 0xd;
                        int twentyFourthShift = (twentyFourthState ^ 0xd | twentyFourthLow) << 1;
                        int twentyFourthNeg = -((twentyFourthState | 0xd) & ~twentyFourthLow);
                        // The shifted OR plus the negated XOR reduces to stateA + 13.
                        int twentyFourthMix = ((twentyFourthShift | twentyFourthNeg) << 1)
                                - (twentyFourthNeg ^ twentyFourthShift);
                        stateB = twentyFourthMix % 128;
                        int twentyFourthParity = twentyFourthMix % 2;
                        // Both parity choices look up the same public method with one EventBase
                        // parameter and invoke it statically with the event.
                        try {
                            ((twentyFourthParity == 0 ? 1 : 0) != 1 ? reporter.getMethod(reportMethodName, EventBase.class)
                                    : reporter.getMethod(reportMethodName, EventBase.class)).invoke(null, eventArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break reportFailed;
                        }
                        int twentyFifthState = stateB;
                        int twentyFifthXor = twentyFifthState ^ 0x33;
                        // Subtracting ~-x and 1 removes x, leaving stateB + 51 in stateA.
                        int twentyFifthMix = ((twentyFifthState & 0x33 | twentyFifthXor) << 1) - ~-twentyFifthXor - 1;
                        BankLogoResp.stateA = twentyFifthMix % 128;
                        int twentyFifthParity = twentyFifthMix % 2;
                        Toast.makeText(null,
                                checkedValue / (((checkedValue & ~0) + (checkedValue | 0xffffffff)) * checkedValue % 2),
                                0).show();
                        int twentySixthState = BankLogoResp.stateA;
                        int twentySixthOr = twentySixthState | 0x65;
                        // Twice the OR minus the XOR gives stateA + 101.
                        int twentySixthMix = (twentySixthOr << 1) - (~(twentySixthState & 0x65) & twentySixthOr);
                        stateB = twentySixthMix % 128;
                        int twentySixthParity = twentySixthMix % 2;
                        // A completed report falls through to the return of bankid just as a match
                        // does.
                        break verified;
                    }
                    // Reporting failures surface the invoked method's own exception when it has a
                    // cause.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The field is read only after the check, so a failing check never returns it.
            String bankid = this.bankid;
            int exitState = stateB;
            int exitShift = (exitState ^ 0x45 | exitState & 0x45) << 1;
            int exitNeg = -(~exitState & 0x45 | exitState & ~0x45);
            // exitMix is stateB + 69; an even value meets keepMarker 12 and returns bankid.
            int exitMix = (exitShift & exitNeg) + (exitShift | exitNeg);
            BankLogoResp.stateA = exitMix % 128;
            if ((exitMix % 2 != 0 ? 13 : keepMarker) != 13) {
                return bankid;
            }
            try {
                int trap = 20 / 0;
                return bankid;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged; the throw keyword only satisfies the
            // compiler.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores bankid between two counter updates. stateA is first set to stateB + 51, then
     * overwritten with stateB + 25; stateB 65 gives 116, then 90, which is even and returns.
     */
    public void setBankid(String bankid) {
        int current;
        RuntimeException error;
        try {
            current = stateB;
        } catch (NullPointerException caught) {
            error = caught;
            throw error;
        }
        // low is a subset of high, which is stateB | 0x33, so mixed is stateB + 51.
        int low = current & 0x33;
        int high = -(-(current ^ 0x33 | low));
        int mixed = (low & high) + (high | low);
        int next = mixed % 128;
        try {
            stateA = next;
            int parity = mixed % 2;
        } catch (ClassCastException caught) {
            error = caught;
            throw error;
        }
        try {
            this.bankid = bankid;
        } catch (IllegalStateException caught) {
            throw caught;
        }
        int marker;
        try {
            // Reads stateB again rather than the stateA just written, so the first update is lost.
            int exitMix = stateB + 26 - 1;
            stateA = exitMix % 128;
            marker = exitMix % 2 != 0 ? 0 : 1;
        } catch (IllegalArgumentException caught) {
            error = caught;
            throw error;
        }
        if (marker != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable caught) {
            throw caught;
        }
    }

    /**
     * Returns hash after setting stateB to stateA + 101, then to stateA + 61. With stateA 0 the
     * exit mix 61 is odd, marker 88, and the plain return is taken.
     */
    public String getHash() {
        RuntimeException error;
        guarded: {
            int mixed;
            int next;
            try {
                int current = BankLogoResp.stateA;
                int sum = (current & 0x66) + (current | 0x66);
                // sum is stateA + 102, and adding (sum | -1) subtracts one, giving stateA + 101.
                mixed = (sum & ~0) + (sum | 0xffffffff);
                next = mixed % 128;
            } catch (IndexOutOfBoundsException caught) {
                error = caught;
                break guarded;
            }
            RuntimeException rethrown;
            try {
                try {
                    stateB = next;
                } catch (IndexOutOfBoundsException caught) {
                    error = caught;
                    break guarded;
                }
            } catch (NullPointerException caught) {
                rethrown = caught;
                throw rethrown;
            }
            try {
                int parity = mixed % 2;
            } catch (IndexOutOfBoundsException caught) {
                error = caught;
                break guarded;
            }
            String hash;
            try {
                hash = this.hash;
            } catch (NullPointerException caught) {
                error = caught;
                throw error;
            }
            int current;
            try {
                current = BankLogoResp.stateA;
            } catch (IllegalStateException caught) {
                rethrown = caught;
                throw rethrown;
            }
            int combined = current | 0x3d;
            int shifted = combined << 1;
            int negated = -(~(current & 0x3d) & combined);
            // shifted plus negated is twice the OR minus the XOR, so exitMix is stateA + 61.
            int exitMix = ((shifted | negated) << 1) - (negated ^ shifted);
            int exitNext = exitMix % 128;
            int marker;
            try {
                stateB = exitNext;
                marker = exitMix % 2 == 0 ? 25 : 88;
            } catch (IllegalStateException caught) {
                error = caught;
                throw error;
            }
            if (marker != 88) {
                try {
                    int trap = 75 / 0;
                    return hash;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            return hash;
        }
        throw error;
    }

    /**
     * Stores hash and sets stateB twice from stateA: first stateA + 69, then stateA + 107. With
     * stateA 0 the final 107 is odd, so marker is zero and the method returns.
     */
    public void setHash(String hash) {
        // Wraps the body so the caught Exception rethrown at the end leaves through sneakyThrow.
        try {
            int current;
            RuntimeException error;
            try {
                current = BankLogoResp.stateA;
            } catch (UnsupportedOperationException caught) {
                error = caught;
                throw error;
            }
            int mixed = current + 70 - 1;
            int next = mixed % 128;
            try {
                stateB = next;
                int parity = mixed % 2;
            } catch (IllegalArgumentException caught) {
                error = caught;
                throw error;
            }
            Exception failure;
            try {
                this.hash = hash;
            } catch (IndexOutOfBoundsException caught) {
                failure = caught;
                throw failure;
            }
            guarded: {
                int zero;
                int exitMix;
                int exitNext;
                try {
                    int before = BankLogoResp.stateA;
                    zero = 0;
                    // The AND-plus-OR sum minus one gives stateA + 107.
                    exitMix = (before & 0x6c) + (before | 0x6c) - 0 - 1;
                    exitNext = exitMix % 128;
                } catch (Exception caught) {
                    failure = caught;
                    break guarded;
                }
                int marker;
                try {
                    try {
                        stateB = exitNext;
                        marker = exitMix % 2 == 0 ? 1 : zero;
                    } catch (Exception caught) {
                        failure = caught;
                        break guarded;
                    }
                } catch (UnsupportedOperationException caught) {
                    failure = caught;
                    throw failure;
                }
                if (marker != 1) {
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets stateA to stateB + 5, reads image, then sets stateB to the new stateA + 47 before
     * returning; stateB 0 yields stateA 5 and stateB 52.
     */
    public String getImage() {
        RuntimeException error;
        guarded: {
            int mixed;
            int next;
            try {
                int current = stateB;
                int combined = current | 5;
                // Twice the OR minus the part not shared by the AND equals stateB + 5.
                mixed = (combined << 1) - (~(current & 5) & combined);
                next = mixed % 128;
            } catch (NullPointerException caught) {
                error = caught;
                break guarded;
            }
            RuntimeException rethrown;
            try {
                try {
                    BankLogoResp.stateA = next;
                    int parity = mixed % 2;
                } catch (NullPointerException caught) {
                    error = caught;
                    break guarded;
                }
            } catch (IllegalStateException caught) {
                rethrown = caught;
                throw rethrown;
            }
            String image;
            try {
                image = this.image;
            } catch (IllegalStateException caught) {
                error = caught;
                throw error;
            }
            int current;
            try {
                current = BankLogoResp.stateA;
            } catch (RuntimeException caught) {
                error = caught;
                throw error;
            }
            // Uses the stateA written above, so the two updates chain.
            int exitMix = current + 48 - 1;
            int exitNext = exitMix % 128;
            try {
                stateB = exitNext;
                int parity = exitMix % 2;
                return image;
            } catch (IllegalArgumentException caught) {
                rethrown = caught;
            }
            throw rethrown;
        }
        throw error;
    }

    /**
     * Stores image and sets stateB to stateA + 81, then to stateA + 123; with stateA 0 the final
     * 123 is odd and the plain return is taken.
     */
    public void setImage(String image) {
        RuntimeException error;
        guarded: {
            int mixed;
            int next;
            try {
                int current = BankLogoResp.stateA;
                // Twice the OR minus the XOR, since ~-x - 1... reduces the subtraction to x, gives
                // stateA + 81.
                mixed = ((current | 0x51) << 1) - ~-(current ^ 0x51) - 1;
                next = mixed % 128;
            } catch (RuntimeException caught) {
                error = caught;
                break guarded;
            }
            RuntimeException rethrown;
            try {
                try {
                    stateB = next;
                    int parity = mixed % 2;
                } catch (RuntimeException caught) {
                    error = caught;
                    break guarded;
                }
            } catch (NullPointerException caught) {
                rethrown = caught;
                throw rethrown;
            }
            try {
                this.image = image;
            } catch (ClassCastException caught) {
                rethrown = caught;
                throw rethrown;
            }
            int current;
            try {
                current = BankLogoResp.stateA;
            } catch (IndexOutOfBoundsException caught) {
                error = caught;
                throw error;
            }
            int exitMix = current + 123;
            int exitNext = exitMix % 128;
            try {
                stateB = exitNext;
            } catch (ArrayStoreException caught) {
                error = caught;
                throw error;
            }
            if ((exitMix % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int trap = 35 / 0;
                return;
            } catch (Throwable caught) {
                throw caught;
            }
        }
        throw error;
    }

    // Decodes a slice of xorChars described by ints (start, length, subtract offset, rotation).
    private static void decodeString(int[] ints, boolean reverse, byte[] flags, Object[] result) {
        // The holder's index field is reused as the loop counter for the flag, reverse and
        // subtract passes.
        IndexHolder component = new IndexHolder();
        // The int array must hold at least four entries; ints[2] is read again inside the subtract
        // loop.
        int address = ints[0];
        int len = ints[1];
        int rng = ints[2];
        int drift = ints[3];
        char[] sequence = BankLogoResp.xorChars;
        if (sequence != null) {
            char[] inverted = new char[sequence.length];
            for (int i = 0; i < inverted.length; i++) {
                // Casting the XOR result to char keeps only the low 16 bits of the long, so each
                // character is XORed with 0xe41f.
                inverted[i] = (char) (sequence[i] ^ 0xaa4671205f71e41fL);
            }
            sequence = inverted;
        }
        char[] buffer = new char[len];
        // address + len must lie within xorChars or arraycopy throws.
        System.arraycopy(sequence, address, buffer, 0, len);
        if (flags != null) {
            char[] flagged = new char[len];
            char prev = 0;
            component.index = 0;
            while (component.index < len) {
                if (flags[component.index] == 1) {
                    // Each output doubles its input, adds the flag and subtracts the previous
                    // output; inputs 5 and 7 with flags 1 and 0 give 11, then 14 - 11 = 3.
                    flagged[component.index] = (char) (buffer[component.index] * 2 + 1 - prev);
                } else {
                    flagged[component.index] = (char) (buffer[component.index] * 2 - prev);
                }
                prev = flagged[component.index];
                component.index++;
            }
            buffer = flagged;
        }
        // Rotates left by drift; with len 5 and drift 2, input abcde becomes cdeab.
        if (drift > 0) {
            char[] rotated = new char[len];
            System.arraycopy(buffer, 0, rotated, 0, len);
            int first = len - drift;
            System.arraycopy(rotated, 0, buffer, first, drift);
            System.arraycopy(rotated, drift, buffer, 0, first);
        }
        // Reversal follows the rotation, so the two steps do not commute.
        if (reverse) {
            char[] flipped = new char[len];
            component.index = 0;
            while (component.index < len) {
                flipped[component.index] = buffer[len - component.index - 1];
                component.index++;
            }
            buffer = flipped;
        }
        // The subtraction is the last step, applied after rotation and reversal.
        if (rng > 0) {
            component.index = 0;
            while (component.index < len) {
                buffer[component.index] = (char) (buffer[component.index] - ints[2]);
                component.index++;
            }
        }
        // The result goes out through the one-element array rather than a return value.
        result[0] = new String(buffer);
    }

    // Builds a string by accumulating deltas from encodedTable.
    private static void buildStringA(byte offsetKey, int lengthKey, int valueKey, Object[] out) {
        // Keys scale into start index, length and first value; offsetKey 0, lengthKey 0 and
        // valueKey 1 give position 6, length 3 and first value 36.
        int position = 6 - offsetKey * 2;
        int length = lengthKey * 30 + 3;
        byte[] table = encodedTable;
        int value = 99 - valueKey * 63;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value = length + value + 3;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        // Writes the current value first, then adds the table delta plus 3, so a length n string
        // reads n - 1 table entries.
        while (true) {
            bytes[index] = (byte) value;
            if (++index == length) {
                // This String constructor takes the high byte as 0, so each char equals the
                // unsigned byte, 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + table[position] + 3;
            position++;
        }
    }

    // Builds a string by accumulating deltas from cipherTable.
    private static void buildStringB(byte lengthKey, int offsetKey, byte valueKey, Object[] out) {
        // lengthKey 2, offsetKey 1 and valueKey 0 give length 12, first value 110 and start
        // position 15.
        int length = lengthKey * 3 + 6;
        int value = 110 - valueKey * 11;
        int position = 16 - offsetKey;
        byte[] table = cipherTable;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value = length + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            if (nextIndex == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            // The position advances before reading, so the first delta comes from one past the
            // computed start; in the example, that is cipherTable[16].
            position++;
            value += table[position];
            index = nextIndex;
        }
    }

    // Builds a string by accumulating deltas from dataBytes.
    private static void buildStringC(short lengthKey, short offsetKey, byte valueKey, Object[] out) {
        // lengthKey 1, offsetKey 0 and valueKey 0 give position 4, first value 105 and length 20.
        int position = offsetKey + 4;
        byte[] table = BankLogoResp.dataBytes;
        int value = valueKey + 105;
        int length = lengthKey * 4 + 16;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            index = 0;
            value = value - position + 2;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            // Stops after writing the last slot, so length - 1 table entries are read, the first
            // at position + 1.
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte step = table[position];
            index = nextIndex;
            // Unlike the other builders, this one subtracts the delta and adds 2; value 105 with a
            // step of 3 becomes 104.
            value = value - step + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so any throwable, checked or not, is thrown
        // without declaration; the RuntimeException return type lets callers write throw before
        // the call.
        throw (T) thrown;
    }
}
