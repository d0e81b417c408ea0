/*
 * Handles the outcome of a Retrofit call returning a Result that wraps a list of
 * InboxNotifications, and routes it back into the owning TransportManager along with the
 * OliveRequest that started it. A successful HTTP response goes to processSuccessResponse, a
 * non-2xx response to processResponse, and a transport failure to processFailureResponse. Before
 * that last call, onFailure runs a reflective check: it reuses or builds a checker object, kept
 * with its creation time in static fields of a class found through ClassResolver, compares two
 * integers read from it, and raises a TamperEvent through BaseActivity.myCallback when they
 * differ. The static state and counter fields advance at many steps through sums reduced modulo
 * 128, and their parity chooses between paired branches.
 */
package com.calbedor.oliveipn.transport;

import android.content.Context;
import android.graphics.Color;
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
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.InboxNotifications;

import java.util.List;

import security.ClassResolver;
import security.TamperEvent;
import security.ThreatType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bound to exactly one manager and one request through its constructor, so each enqueued call
 * needs its own instance; its only other state is the static fields shared by every instance.
 */
class TransportManager$38 implements Callback<Result<List<InboxNotifications>>> {
    /**
     * Shared with counter across all instances and both callbacks; each write is some earlier
     * value plus a constant, reduced modulo 128.
     */
    private static int state;
    private static int counter = 1;
    // Encoded lookup tables for the string decoders below.
    private static byte[] encodedKey = {47, -124, 9, 46, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11,
            -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
    public static final int cancel;
    private static byte[] encodedStrings;
    public static final int INotificationSideChannel$Default;
    /**
     * Set once in the constructor and used by all three outcome handlers to hand results back.
     */
    private final TransportManager outer;
    /**
     * The request that produced this call, passed back unchanged so the manager can match each
     * outcome to its request.
     */
    private final OliveRequest request;

    static {
        cancel = 124;
        encodedStrings = new byte[]{80, 67, 86, 34, -19, 4, -20, -3, 0, -1, 48, -57, -21, -6, 60, -25, -40, -23, 5, -19, 7,
                -17, -11, 31, -26, -16, 7, -2, -9, -24, -3, -6, 7, -15, -12, 45, -53, -6, -2, -3, 0, -4, -25, 5, -12,
                -5, -51, 46, -5, -56, 41, -56, -6, 45, -3, -9, -6, -56, 45, -4, -9, -57, 47, -56, -5, -6, 39, -2, -10,
                -10, 3, -12, -6, -53, 42, -50, 43, -59, 44, -57, -2, 40, -56, 48, -55, -9, 45, -59, 42, -8, 2, -9, -9,
                -2, -4, -8, -58, 39, -47, -10, 44, -51, 39, -51, 41, -13, -47, 39, -6};
        INotificationSideChannel$Default = 88;
    }

    TransportManager$38(TransportManager transportManager, OliveRequest request) {
        this.outer = transportManager;
        this.request = request;
    }

    @Override
    public void onResponse(Call<Result<List<InboxNotifications>>> call,
            Response<Result<List<InboxNotifications>>> response) {
        int current = state;
        // Equals current + 0x6b, because doubling (a | b) and subtracting (a ^ b) gives a + b;
        // with state at 0, counter becomes 107.
        int step = ((current | 0x6b) << 1) - (current ^ 0x6b);
        counter = step % 128;
        // isSuccessful is Retrofit's test for a 2xx status; any other status, including a redirect
        // or a 4xx or 5xx error, takes the path after this block.
        if (response.isSuccessful()) {
            int successStep = counter + 106 - 1;
            state = successStep % 128;
            TransportManager manager = this.outer;
            OliveRequest currentRequest = this.request;
            // body() can be null, for example on an empty 204 reply, and it is passed on to
            // processSuccessResponse without a check.
            Result result = response.body();
            // state becomes (counter + 115) % 128; with counter 107 that is 222 % 128 = 94.
            int checkStep = counter + 115;
            state = checkStep % 128;
            manager.processSuccessResponse(currentRequest, result);
            if (checkStep % 2 != 0) {
                ((TransportManager$38) null).superHashCode();
            }
            return;
        }
        // The whole Response, not just its body, is handed over so the manager can read the status
        // and error body; note that the argument order here is response then request.
        this.outer.processResponse(response, this.request);
        int failureBase = state;
        // Equals failureBase + 0x27 by the identity a + b = (a ^ b) + 2(a & b); with state 94,
        // counter becomes 133 % 128 = 5.
        int failureStep = (failureBase ^ 0x27) + ((failureBase & 0x27) << 1);
        counter = failureStep % 128;
        if (failureStep % 2 == 0) {
            int trap = 9 / 0;
        }
    }

    @Override
    public void onFailure(Call<Result<List<InboxNotifications>>> call, Throwable t) {
        try {
            int current = counter;
            // sum is current + 0x4c by the same identity; the next line subtracts one, since (sum
            // | -1) << 1 is -2 and ~sum is -sum - 1, so state becomes (current + 75) % 128.
            int sum = (current ^ 0x4c) + ((current & 0x4c) << 1);
            int step = ((sum | 0xffffffff) << 1) - ~sum;
            state = step % 128;
            long cachedAt;
            // Both branches read the same static long field holding the cached checker's creation
            // time; they differ only in how the resolver's arguments are written.
            if (step % 2 == 0) {
                cachedAt = ((Class<?>) ClassResolver.resolve(324 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char) (37771 - TextUtils.getTrimmedLength("")), 2 - TextUtils.indexOf("", '0', 0, 0)))
                        .getField("INotificationSideChannel$Default").getLong(null);
            } else {
                cachedAt = ((Class<?>) ClassResolver.resolve(Color.argb(0, 0, 0, 0) + 324,
                        (char) (Color.blue(0) + 37771), KeyEvent.normalizeMetaState(0) + 3))
                        .getField("INotificationSideChannel$Default").getLong(null);
                int trap = 68 / 0;
            }
            verification:
            {
                Object checker;
                // Reuses the cached checker object while it is recent enough, otherwise builds a new one.
                resolve:
                {
                    // A stored time of -1 means no checker has been cached yet, so the code skips
                    // straight to building one.
                    if (cachedAt != -1L) {
                        int freshBase = state;
                        // Equals freshBase + 0x3b, so the parity of state + 59 picks which
                        // freshness test applies.
                        int freshStep = (freshBase ^ 0x3b) + ((freshBase & 0x3b) << 1);
                        counter = freshStep % 128;
                        // On the odd path the checker counts as fresh if at most 1870 ms have
                        // passed since it was stored; for example, a cachedAt of 10000 stays fresh
                        // until elapsedRealtime passes 11870. Both times come from
                        // elapsedRealtime, so the comparison works across sleep.
                        boolean fresh = freshStep % 2 == 0
                                ? cachedAt % 1870L >= SystemClock.elapsedRealtime()
                                : cachedAt + 1870L >= SystemClock.elapsedRealtime();
                        if (fresh) {
                            int classId = (android.os.Process.myTid() >> 22) + 324;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            // The cached checker is read from the static field cancel, the same
                            // field the store step near the end of this block writes.
                            checker = ((Class<?>) ClassResolver.resolve(classId,
                                    (char) (37772 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    TextUtils.getOffsetBefore("", 0) + 3)).getField("cancel").get(null);
                            int cachedBase = counter;
                            int cachedStep = (cachedBase & 0x27) + (cachedBase | 0x27);
                            state = cachedStep % 128;
                            // Leaving the resolve block skips every build step and goes straight
                            // to comparing the checker's two values.
                            break resolve;
                        }
                    }
                    // The decode arguments come from fixed slots of encodedStrings, so changing
                    // that array changes every name decoded from it.
                    byte[] strings = TransportManager$38.encodedStrings;
                    byte classIndex = strings[74];
                    byte classLength = strings[5];
                    int classBase = state;
                    int classMasked = classBase & 0x2b;
                    int classStep = classMasked + (classBase ^ 0x2b | classMasked);
                    counter = classStep % 128;
                    byte classSeed = (byte) -strings[9];
                    Object[] classOut = new Object[1];
                    decode(classIndex, classLength, classSeed, classOut);
                    // If the decoded name cannot be loaded, the exception reaches the outer catch
                    // and processFailureResponse is never called.
                    Class<?> contextClass = Class.forName((String) classOut[0]);
                    byte[] names = TransportManager$38.encodedStrings;
                    int methodBase = counter;
                    int methodMixed = ((methodBase | 0x22) << 1) - (methodBase ^ 0x22);
                    int methodStep = ~methodMixed + ((methodMixed & ~0) << 1);
                    state = methodStep % 128;
                    byte methodIndex = (byte) -names[21];
                    byte methodLength = TransportManager$38.encodedStrings[8];
                    Object[] methodOut = new Object[1];
                    decode(methodIndex, methodLength, methodLength, methodOut);
                    String contextMethodName = (String) methodOut[0];
                    int invokeBase = state;
                    int invokeMasked = invokeBase & 0x4d;
                    int invokeStep = ((invokeBase ^ 0x4d | invokeMasked) << 1) - ((invokeBase | 0x4d) & ~invokeMasked);
                    counter = invokeStep % 128;
                    // A static no-argument method is invoked with a null receiver, and its return
                    // value is cast to Context.
                    Context context = (Context) contextClass.getMethod(contextMethodName).invoke(null, (Object[]) null);
                    int appBase = state;
                    int appMasked = appBase & 0x7d;
                    int appMixed = appBase ^ 0x7d | appMasked;
                    int appStep = (appMasked ^ appMixed) + ((appMixed & appMasked) << 1);
                    counter = appStep % 128;
                    if (appStep % 2 == 0) {
                        int trap = 76 / 0;
                    }
                    // Switching to the application context keeps the checker from holding a
                    // short-lived context such as an Activity.
                    if (context != null) {
                        context = context.getApplicationContext();
                        int appNext = counter + 114 - 1;
                        state = appNext % 128;
                    }
                    // With no context there is nothing to build the checker from, so the check is
                    // abandoned and control goes straight to processFailureResponse.
                    if (context == null) {
                        break verification;
                    }
                    int buildBase = counter;
                    int buildMasked = buildBase & 0x11;
                    int buildMixed = buildBase ^ 0x11 | buildMasked;
                    int buildStep = (buildMasked & buildMixed) + (buildMixed | buildMasked);
                    state = buildStep % 128;
                    if (buildStep % 2 != 0) {
                        int trap = 81 / 0;
                    }
                    int lookupBase = state;
                    int lookupMasked = lookupBase & 0x5d;
                    int lookupMixed = -(-(lookupBase | 0x5d));
                    int lookupStep = ((lookupMasked | lookupMixed) << 1) - (lookupMixed ^ lookupMasked);
                    counter = lookupStep % 128;
                    int lookupValue;
                    try {
                        // This callback instance is the single argument passed to the lookup
                        // method invoked below.
                        Object[] lookupArgs = new Object[]{this};
                        byte keySeed = encodedKey[5];
                        // doubled is always -2, because (k | ~k) is -1, and negated is k + 1; the
                        // combining step adds them, so offset equals keySeed - 1.
                        int inverted = ~keySeed;
                        int doubled = (keySeed & ~0 | inverted) << 1;
                        int negated = -inverted;
                        int offset = ((doubled | negated) << 1) - (doubled ^ negated);
                        int classPick = state + 93;
                        counter = classPick % 128;
                        Class<?> lookupClass;
                        byte keyByte;
                        // Both branches decode the same class name from offset; the only
                        // difference is whether keyByte is taken from slot 5 or slot 2 of
                        // encodedKey, and that choice feeds the method-name decode.
                        if (classPick % 2 != 0) {
                            byte lengthSeed = (byte) offset;
                            Object[] lookupClassOut = new Object[1];
                            decodeAlt(lengthSeed, lengthSeed, lengthSeed, lookupClassOut);
                            lookupClass = Class.forName((String) lookupClassOut[0]);
                            keyByte = encodedKey[5];
                        } else {
                            byte lengthSeed = (byte) offset;
                            Object[] lookupClassOut = new Object[1];
                            decodeAlt(lengthSeed, lengthSeed, lengthSeed, lookupClassOut);
                            lookupClass = Class.forName((String) lookupClassOut[0]);
                            keyByte = encodedKey[2];
                        }
                        int nameBase = state;
                        int nameMasked = nameBase & 0x3d;
                        int nameMixed = -(-(nameBase | 0x3d));
                        int nameStep = ((nameMasked | nameMixed) << 1) - (nameMixed ^ nameMasked);
                        counter = nameStep % 128;
                        byte valueSeed = encodedKey[5];
                        Object[] lookupNameOut = new Object[1];
                        // ~keyByte + 2 * keyByte simplifies to keyByte - 1, which becomes the
                        // length argument of the decodeAlt call.
                        decodeAlt((byte) (~keyByte + ((keyByte & ~0) << 1)), valueSeed, valueSeed, lookupNameOut);
                        String lookupMethodName = (String) lookupNameOut[0];
                        Class<?>[] parameterTypes = new Class[1];
                        int typesStep = counter + 3;
                        state = typesStep % 128;
                        parameterTypes[0] = Object.class;
                        // The method is looked up with one Object parameter and called statically;
                        // a null result would throw when it is unboxed below.
                        Integer number = (Integer) lookupClass.getMethod(lookupMethodName, parameterTypes)
                                .invoke(null, lookupArgs);
                        int valueBase = counter;
                        int valueStep = ((valueBase | 0x47) << 1) - (valueBase ^ 0x47);
                        state = valueStep % 128;
                        lookupValue = number.intValue();
                    } catch (Throwable e) {
                        // Reflection wraps errors thrown inside the target in an
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error; lookup errors with no cause propagate unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] argumentTable = TransportManager$38.encodedStrings;
                    byte argumentIndex = argumentTable[8];
                    int argumentBase = state;
                    int argumentFlipped = argumentBase & ~0x21 | 0x21 & ~argumentBase;
                    int argumentCarry = (argumentBase & 0x21) << 1;
                    int argumentStep = (argumentFlipped & argumentCarry) + (argumentCarry | argumentFlipped);
                    counter = argumentStep % 128;
                    byte argumentLength = (byte) -argumentTable[17];
                    byte argumentSeed = (byte) -TransportManager$38.encodedStrings[12];
                    Object[] argumentOut = new Object[1];
                    // The decoded string becomes the String argument to the factory call below.
                    decode(argumentIndex, argumentLength, argumentSeed, argumentOut);
                    String decodedName = (String) argumentOut[0];
                    int createBase = counter;
                    int createSum = (createBase & 0x10) + (createBase | 0x10);
                    int createStep = ((createSum | 0xffffffff) << 1) - ~createSum;
                    state = createStep % 128;
                    try {
                        // The array order matches the parameter types given to getMethod, which
                        // are Context, String, int and int; the last int is fixed at 1.
                        Object[] createArgs = new Object[4];
                        createArgs[3] = 1;
                        createArgs[2] = lookupValue;
                        createArgs[1] = decodedName;
                        createArgs[0] = context;
                        checker = ((Class<?>) ClassResolver.resolve(323 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 37772), 3 - Color.alpha(0)))
                                .getMethod("INotificationSideChannel$Default", Context.class, String.class,
                                        int.class, int.class).invoke(null, createArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // Two no-argument methods are called on the new checker before it is
                        // stored; their Integer results are not kept, but an exception from either
                        // one aborts the whole callback through the rethrow path.
                        float minVolume = AudioTrack.getMinVolume();
                        ((Integer) ((Class<?>) ClassResolver.resolve(2314
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                (ViewConfiguration.getTapTimeout() >> 16) + 6))
                                .getMethod("INotificationSideChannel$Default", (Class<?>[]) null)
                                .invoke(checker, (Object[]) null)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        int checkerClassId = 2314 - View.MeasureSpec.getMode(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        ((Integer) ((Class<?>) ClassResolver.resolve(checkerClassId,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                6 - TextUtils.getOffsetAfter("", 0))).getMethod("cancel", (Class<?>[]) null)
                                .invoke(checker, (Object[]) null)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int storeBase = state;
                    int storeMasked = storeBase & 0x6d;
                    int storeMixed = storeBase ^ 0x6d | storeMasked;
                    int storeStep = ((storeMasked | storeMixed) << 1) - (storeMixed ^ storeMasked);
                    counter = storeStep % 128;
                    // Both branches write the checker to cancel and the current elapsedRealtime to
                    // INotificationSideChannel$Default, the same pair read at the top, so a
                    // failure within the next 1870 ms reuses this checker.
                    if (storeStep % 2 != 0) {
                        ((Class<?>) ClassResolver.resolve(324 - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 37771),
                                TextUtils.getOffsetAfter("", 0) + 3)).getField("cancel").set(null, checker);
                        // Boxed as Long because Field.set takes an Object; reflection then unboxes
                        // it into the static long field.
                        Long now = SystemClock.elapsedRealtime();
                        ((Class<?>) ClassResolver.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 324,
                                (char) (37771 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                MotionEvent.axisFromString("") + 4))
                                .getField("INotificationSideChannel$Default").set(null, now);
                    } else {
                        int storeClassId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 324;
                        char storeKey = (char) (37771 - View.MeasureSpec.getSize(0));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        ((Class<?>) ClassResolver.resolve(storeClassId, storeKey,
                                3 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                .getField("cancel").set(null, checker);
                        Long now = SystemClock.elapsedRealtime();
                        ((Class<?>) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L) + 324,
                                (char) (TextUtils.indexOf("", "") + 37771),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3))
                                .getField("INotificationSideChannel$Default").set(null, now);
                        int trap = 97 / 0;
                    }
                    int doneBase = counter;
                    int doneStep = (doneBase & ~0x17 | ~doneBase & 0x17) + ((doneBase & 0x17) << 1);
                    state = doneStep % 128;
                }
                // Reports a mismatch between the two checker values as certificate tampering.
                int referenceValue;
                try {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The reference value comes from the checker's
                    // INotificationSideChannel$Default method and the checked value from its
                    // cancel method; both are unboxed from Integer.
                    referenceValue = (Integer) ((Class<?>) ClassResolver.resolve(2313
                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            6 - View.resolveSize(0, 0))).getMethod("INotificationSideChannel$Default", (Class<?>[]) null)
                            .invoke(checker, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int checkedValue;
                try {
                    checkedValue = (Integer) ((Class<?>) ClassResolver.resolve(ExpandableListView.getPackedPositionChild(0L)
                            + 2315, (char) KeyEvent.getDeadChar(0, 0), 6 - Color.red(0)))
                            .getMethod("cancel", (Class<?>[]) null).invoke(checker, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both parity paths compare the same two values; when they are equal, control
                // leaves verification and goes on to processFailureResponse with no report.
                int compareBase = state;
                int compareStep = compareBase + 69;
                counter = compareStep % 128;
                if (compareStep % 2 == 0) {
                    ((TransportManager$38) null).superHashCode();
                    if (checkedValue == referenceValue) {
                        break verification;
                    }
                } else if (checkedValue == referenceValue) {
                    break verification;
                }
                // The checked value is passed first and the reference value second, tagged as
                // CERTIFICATE_TAMPERED.
                BaseActivity.myCallback(new TamperEvent(checkedValue, referenceValue, ThreatType.CERTIFICATE_TAMPERED));
                int reportBase = state;
                int reportStep = (reportBase & ~0x63 | ~reportBase & 0x63) + ((reportBase & 0x63) << 1);
                counter = reportStep % 128;
                if (reportStep % 2 == 0) {
                    Toast.makeText(null, checkedValue / ((Integer) null).intValue(), 0).show();
                } else {
                    Toast.makeText(null, checkedValue - ~((Integer) null).intValue() - 1, 1).show();
                }
            }
            // Reached after the verification block whether the values matched, the context was
            // missing, or a report was raised; it is skipped only when an exception escapes.
            this.outer.processFailureResponse(this.request, t);
            int endBase = counter;
            int endMasked = endBase & 0x35;
            int endMixed = (endBase | 0x35) & ~endMasked;
            int endCarry = endMasked << 1;
            int endStep = (endMixed ^ endCarry) + ((endMixed & endCarry) << 1);
            state = endStep % 128;
            if (endStep % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable thrown) {
            // Written as throw so the compiler sees the path end; sneakyThrow itself throws the
            // original object, letting checked reflection exceptions leave a method that declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of length * 2 + 18 bytes, starting at the value 99 - 2 * seed. Each
     * following byte is the previous one minus encodedStrings[position] minus 6, with position
     * starting at 46 - index. For example, a length of 1 gives 20 bytes and reads 19 table
     * entries.
     */
    private static void decode(short index, byte length, byte seed, Object[] out) {
        int value = 99 - seed * 2;
        int position = 46 - index;
        int size = length * 2 + 18;
        byte[] table = TransportManager$38.encodedStrings;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int written;
        if (table == null) {
            int shifted = value - position;
            position++;
            written = 0;
            value = shifted - 6;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (written == last) {
                // The hibyte constructor sets each char to (0 << 8) | (b & 0xff), so every byte
                // maps to one char in the range 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            written++;
            position++;
            value = value - delta - 6;
        }
    }

    /**
     * Builds 16 - 4 * length bytes from encodedKey, starting at the value 106 - seed. The position
     * starts at 18 - 15 * index and is advanced before each write, so with an index of 1 the first
     * delta is read from slot 4. A length of 4 or more leaves no room for the first byte.
     */
    private static void decodeAlt(int length, int seed, byte index, Object[] out) {
        byte[] table = TransportManager$38.encodedKey;
        int size = 16 - length * 4;
        int value = 106 - seed;
        int position = 18 - index * 15;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int written;
        if (table == null) {
            value = last - position + 2;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            bytes[written] = (byte) value;
            if (written == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            written++;
            // Each next value subtracts the current table entry and adds 2; the byte narrowing on
            // the write wraps values outside -128 to 127.
            value = value - table[position] + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash rather than any override, because it calls super directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
