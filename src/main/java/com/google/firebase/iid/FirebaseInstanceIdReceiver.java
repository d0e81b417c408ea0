/*
 * Routes cloud messaging broadcasts to the inherited handling, but only after ten checks in
 * onReceive have run in a fixed order. Each check either reuses an Object[] result cached in a
 * static field of a class returned by ClassResolver.resolve, or recomputes it by reflectively
 * calling a method whose class and name come from the private decode helpers, then writes the
 * result and a clock stamp back into static fields. The decode helpers build those names from the
 * tables and keys set in the static initializer, so the tables, the offset, length and seed
 * arguments and the resolve arguments must stay in step. A check whose actual value differs from
 * its expected value hands a CheckMismatch to a reporting method and then ends the call with an
 * exception. Only when every check that is evaluated matches does the inherited onReceive run.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.CloudMessagingReceiver;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.MessagingAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import guard.CheckEvent;
import guard.CheckMismatch;
import guard.ClassResolver;
import guard.IndexHolder;

/**
 * Receiver for Firebase Cloud Messaging intents.
 */
public final class FirebaseInstanceIdReceiver extends CloudMessagingReceiver {
    static {
        // Seed mixed into the per-index term of decodeChars: every character at index i is XORed
        // with i * (0x4b57d19e0540f3efL ^ longSeed), so changing this value changes every decoded
        // character except the first, where the index term is zero.
        longSeed = 1123957837935184925L;
        ENC_KEY_E = 209;
        // ENC_KEY_C is masked with 0xf7 to form the start offset that every token lookup passes to
        // decodeNotifyBytes: 45 is 0b101101, and clearing bit 3 (value 8) gives 37, so that helper
        // begins reading the table at index 41.
        ENC_KEY_C = 45;
        ENC_KEY_K = 199;
        // Source characters for decodeChars; a call reads indices offset through offset + length -
        // 1, so this array must be at least that long or the call throws
        // ArrayIndexOutOfBoundsException.
        charData = new char[]{};
        // Delta stream for decodeJBytes; single bytes of it are also read directly as seeds,
        // offsets and lengths in the reporting paths, so its contents and those index positions
        // depend on each other.
        ENC_TABLE_J = new byte[]{};
        // Delta stream for decodeDataBytes; the code also indexes it directly (positions 0, 2 to
        // 6, 10, 23, 35 and 48) to build the offset, length and seed triples that name every stamp
        // field, result field and most looked-up methods.
        ENC_TABLE_D = new byte[]{};
        // Delta stream for decodeNotifyBytes; positions 9, 25, 32 and 35 are also read directly as
        // arguments for the token and parameter-type lookups.
        ENC_TABLE_N = new byte[]{};
    }

    /**
     * Hands the message's intent to FcmBroadcastProcessor and blocks the calling thread in
     * Tasks.await until the returned task finishes; the task's Integer is unboxed and returned as
     * the result code.
     */
    @Override
    public final int onMessageReceive(final Context context, final CloudMessage message) {
        try {
            return Tasks.await(new FcmBroadcastProcessor(context).process(message.getIntent())).intValue();
        } catch (ExecutionException | InterruptedException e) {
            // A failed task (ExecutionException) and an interrupted wait both map to the same code
            // 500, so callers cannot tell the two apart from the return value.
            return 500;
        }
    }

    /**
     * Builds an Intent carrying the dismiss action and the dismissed notification's extras,
     * because the MessagingAnalytics helpers inspect an Intent rather than a Bundle.
     */
    @Override
    public final void onNotificationDismissed(final Context context, final Bundle bundle) {
        // putExtras returns the same Intent, so putExtras already holds the action and every extra
        // from bundle when the analytics check reads it.
        final Intent putExtras = new Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(bundle);
        // The dismissal is logged only when shouldUploadScionMetrics accepts the intent; otherwise
        // the method returns without any side effect.
        if (MessagingAnalytics.shouldUploadScionMetrics(putExtras)) {
            MessagingAnalytics.logNotificationDismiss(putExtras);
        }
    }

    // Each check below reuses a cached result while its stored stamp is still fresh, otherwise it
    // recomputes the result and stores it with a new stamp; a mismatch in the result is reported.
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The whole body sits in one try so that any Throwable, including checked ones rethrown
        // from reflective calls below, reaches sneakyThrow at the end and leaves this method even
        // though onReceive declares no checked exceptions.
        try {
            // Boxed zero reused as the trailing int argument for the check 1 and check 4 calls;
            // Method.invoke unboxes it to match the int parameter the looked-up methods declare.
            Integer zero = 0;
            // The clock class name is decoded once here and reused by every stamp comparison and
            // every stamp write in the ten checks, so a decoding failure here aborts the receive
            // before any check runs.
            char clockClassKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Length is 21 plus the sign of uptimeMillis; uptime is positive on a running device,
            // so the sign term is 1 and 22 characters are decoded.
            int clockClassLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Offset is the sign of elapsedRealtimeNanos minus one: with a positive elapsed time
            // this is 1 - 1 = 0, so decoding starts at the first entry of charData.
            int clockClassOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
            Object[] clockClassOut = new Object[1];
            decodeChars(clockClassKey, clockClassLength, clockClassOffset, clockClassOut);
            String clockClassName = (String) clockClassOut[0];
            char clockMethodKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            // Color.red(0) extracts bits 16 to 23 of 0 and View.MeasureSpec.getSize(0) masks off
            // the mode bits of 0, so both are 0 and the clock method name is read as 15 characters
            // starting at offset 22.
            int clockMethodLength = Color.red(0) + 15;
            int clockMethodOffset = View.MeasureSpec.getSize(0) + 22;
            Object[] clockMethodOut = new Object[1];
            decodeChars(clockMethodKey, clockMethodLength, clockMethodOffset, clockMethodOut);
            String clockMethodName = (String) clockMethodOut[0];
            // result1 is filled on one of two paths: break ready1 skips straight to the comparison
            // with the cached value, while break refresh1 falls through into the recomputation
            // that follows the inner block.
            Object[] result1;
            ready1: {
                refresh1: {
                    try {
                        // The Android calls with zero arguments evaluate to 0 here (a zero measure
                        // spec has size 0 and mode 0, and a zero meta state normalizes to 0), so
                        // the holder for check 1 is resolved with 3, 235 and char 0; every resolve
                        // in this check reduces to those values.
                        Class holder = (Class) ClassResolver.resolve(3 - View.getDefaultSize(0, 0),
                                KeyEvent.normalizeMetaState(0) + 235, (char) View.MeasureSpec.getMode(0));
                        // The stamp field name is decoded with three table bytes as offset, length
                        // and seed: D[48] - 1, D[6] and D[5] - 1. Because decoding is
                        // deterministic, the same triple names the stamp field wherever check 1
                        // reads or writes it.
                        byte stampOffset = (byte) (ENC_TABLE_D[48] - 1);
                        byte stampLength = (byte) ENC_TABLE_D[6];
                        byte stampSeed = (byte) (ENC_TABLE_D[5] - 1);
                        Object[] stampField = new Object[1];
                        decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                        // getLong(null) reads a static long field; a missing field, a non-static
                        // field or a type that cannot widen to long makes reflection throw, and
                        // the catch below turns that into a plain RuntimeException.
                        long stamp = holder.getField((String) stampField[0]).getLong(null);
                        // A stamp of -1 marks a result that has never been stored, so
                        // recomputation happens before any clock comparison is made.
                        if (stamp == -1L) {
                            break refresh1;
                        }
                        // The cached result is stale once stamp + 1970 falls below the value
                        // returned by the decoded clock method, invoked statically with no
                        // arguments. Equal values still reuse the cache: a stamp of 5000 stays
                        // fresh up to a clock reading of 6970 and is recomputed at 6971.
                        if (stamp + 1970L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName)
                                .invoke(null)).longValue()) {
                            break refresh1;
                        }
                    } catch (Exception e) {
                        // The caught exception is dropped; the new RuntimeException carries
                        // neither a message nor a cause, so a stack trace from this point does not
                        // show which reflective step failed.
                        throw new RuntimeException();
                    }
                    // Cache hit: the same holder is resolved again (Color.red(0) is 0, and a
                    // double tap timeout under 65536 shifted right by 16 is 0, giving 3 and 235
                    // once more) and its result field is read.
                    Class holder = (Class) ClassResolver.resolve(Color.red(0) + 3,
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 235,
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                    byte[] table = ENC_TABLE_D;
                    byte resultLength = (byte) table[48];
                    byte resultSeed = (byte) table[3];
                    Object[] resultField = new Object[1];
                    // The result field is named by offset 79 with length D[48] and seed D[3].
                    // Check 3 and later checks decode with exactly these values through
                    // sharedOffset, so they name a field with the same text on their own holder
                    // classes.
                    decodeDataBytes((byte) 79, resultLength, resultSeed, resultField);
                    // The cached value must be an Object[] whose slots 0 and 1 are int arrays, as
                    // read after the labeled blocks; any other shape fails those casts with
                    // ClassCastException, which reaches sneakyThrow.
                    result1 = (Object[]) holder.getField((String) resultField[0]).get(null);
                    break ready1;
                }
                // Recompute path: a token is obtained by calling a public static method that takes
                // one Object, passing this receiver; both the class name and the method name come
                // from decodeNotifyBytes.
                int token;
                try {
                    Object[] tokenArgs = {this};
                    // The class name uses start offset 37 (45 & 0xf7), length N[25] and seed
                    // -N[32]; every check that recomputes repeats this same triple and so loads
                    // the same class.
                    byte classOffset = (byte) (ENC_KEY_C & 0xf7);
                    byte classLength = (byte) ENC_TABLE_N[25];
                    byte classSeed = (byte) -ENC_TABLE_N[32];
                    Object[] className = new Object[1];
                    decodeNotifyBytes(classOffset, classLength, classSeed, className);
                    Class<?> tokenClass = Class.forName((String) className[0]);
                    byte methodOffset = (byte) -ENC_TABLE_N[35];
                    byte methodLength = (byte) ENC_TABLE_N[25];
                    Object[] methodName = new Object[1];
                    // The method name uses offset -N[35], the same length N[25] and a seed equal
                    // to that length with bit 3 forced on, for example 16 | 8 = 24; getMethod
                    // finds only public members, inherited ones included.
                    decodeNotifyBytes(methodOffset, methodLength, (byte) (methodLength | 8), methodName);
                    // The returned Object must be an Integer: null would throw
                    // NullPointerException on unboxing and any other type a ClassCastException,
                    // and both flow to the catch below.
                    token = ((Integer) tokenClass.getMethod((String) methodName[0], Object.class).invoke(null, tokenArgs))
                            .intValue();
                } catch (Throwable e) {
                    // Exceptions raised inside the target method arrive wrapped in
                    // InvocationTargetException; rethrowing the cause surfaces the target's own
                    // exception, while failures with no cause, such as a missing class, are
                    // rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    // Rethrowing here rather than returning is what keeps token defined for the
                    // code below; every exit from this catch is a throw.
                    throw e;
                }
                try {
                    // Slots are filled in parameter order for the (int, int) signature looked up
                    // below: the token first and the boxed zero second.
                    Object[] args = new Object[2];
                    args[1] = zero;
                    args[0] = token;
                    // The Method is looked up once and kept in ClassResolver.cache under a fixed
                    // int key; later calls reuse it without decoding, so each key must stay bound
                    // to a single member or the wrong one would be invoked.
                    Object method = ClassResolver.cache.get(-2129636824);
                    if (method == null) {
                        // The scroll delay and long press timeout are well below 65536, so both
                        // shifts give 0 and the lookup uses the same 3, 235 and char 0 as the
                        // field accesses of this check.
                        Class holder = (Class) ClassResolver.resolve(3
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                235 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte methodOffset = (byte) ENC_TABLE_D[35];
                        byte methodLength = (byte) ENC_TABLE_D[48];
                        Object[] methodName = new Object[1];
                        decodeDataBytes(methodOffset, methodLength, (byte) (methodLength | 0x1a), methodName);
                        // The method must match the exact signature (int, int); a method declared
                        // with Integer parameters would not be found and getMethod would throw
                        // NoSuchMethodException.
                        method = holder.getMethod((String) methodName[0], int.class, int.class);
                        ClassResolver.cache.put(-2129636824, method);
                    }
                    // invoke with a null target calls a static method; the returned object is cast
                    // straight to Object[] and carries the expected and actual values checked
                    // below.
                    result1 = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The fresh result is stored before the stamp: if anything fails between the two
                // writes, the next receive sees the new result paired with the old stamp and
                // decides freshness from that old stamp.
                Class holder = (Class) ClassResolver.resolve(3 - View.MeasureSpec.getMode(0),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 235,
                        (char) ExpandableListView.getPackedPositionGroup(0L));
                byte[] table = ENC_TABLE_D;
                byte resultLength = (byte) table[48];
                byte resultSeed = (byte) table[3];
                Object[] resultField = new Object[1];
                decodeDataBytes((byte) 79, resultLength, resultSeed, resultField);
                holder.getField((String) resultField[0]).set(null, result1);
                long now;
                try {
                    // The stamp is read after the result has been computed and stored, so the
                    // freshness window of this check starts at the end of the recomputation rather
                    // than at its start.
                    now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Boxing into a Long lets Field.set unbox it into the static long stamp field; a
                // field of another primitive type would make set throw IllegalArgumentException.
                Long stampValue = now;
                Class stampHolder = (Class) ClassResolver.resolve(3 - ExpandableListView.getPackedPositionType(0L),
                        View.resolveSize(0, 0) + 235, (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                byte[] stampTable = ENC_TABLE_D;
                byte stampOffset = (byte) (stampTable[48] - 1);
                byte stampLength = (byte) stampTable[6];
                byte stampSeed = (byte) (stampTable[5] - 1);
                Object[] stampField = new Object[1];
                decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                // Once this write succeeds the next receive finds a stamp other than -1 and
                // compares it against the clock, reusing result1 until the 1970 margin has passed.
                stampHolder.getField((String) stampField[0]).set(null, stampValue);
            }
            // Every check's result shares this layout: slot 1 holds the expected value and slot 0
            // the actual value, each as element 0 of an int array; later slots may hold strings.
            int expected1 = ((int[]) result1[1])[0];
            int actual1 = ((int[]) result1[0])[0];
            // Both the cached path and the recomputed path reach this comparison, so a stored
            // result that mismatches keeps failing on every receive until its stamp expires.
            if (actual1 != expected1) {
                List list = new ArrayList<>();
                list.add((String) result1[2]);
                list.add((String) result1[3]);
                list.add((String) result1[4]);
                list.add((String) result1[5]);
                list.add((String) result1[6]);
                list.add((String) result1[7]);
                list.add((String) result1[8]);
                // The third CheckMismatch argument identifies the check: 1 here, then 32, 256, 8,
                // 64, 2, 4096, 512, 4 and 16 for checks 2 to 10, each a distinct power of two.
                CheckMismatch mismatch = new CheckMismatch(actual1, expected1, 1);
                try {
                    Object[] reportArgs = {mismatch};
                    // The reporting class name is decoded from ENC_TABLE_J with seed J[46], offset
                    // 370 and length 370 & 0xbc; 370 is 0x172, and 0x172 & 0xbc is 0x30, so the
                    // length is 48 and decodeJBytes produces 51 bytes.
                    byte classSeed = (byte) ENC_TABLE_J[46];
                    short classOffset = (short) 370;
                    Object[] className = new Object[1];
                    decodeJBytes(classSeed, classOffset, (byte) (classOffset & 0xbc), className);
                    Class<?> reportClass = Class.forName((String) className[0]);
                    short methodOffset = (short) ENC_TABLE_J[33];
                    Object[] methodName = new Object[1];
                    // The report method name uses seed 75, offset J[33] and that same byte as
                    // length; checks 1 to 8 all use this triple, so they call methods of the same
                    // name on their reporting classes.
                    decodeJBytes((byte) 75, methodOffset, (byte) methodOffset, methodName);
                    // getMethod asks for a single CheckEvent parameter while a CheckMismatch is
                    // passed, so CheckMismatch must be assignable to CheckEvent for invoke to
                    // accept it.
                    reportClass.getMethod((String) methodName[0], CheckEvent.class).invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The receive ends here with an ArithmeticException: (actual1 - 1) * actual1 is a
                // product of two consecutive integers, which is even even after int overflow, so %
                // 2 gives 0 and the division throws before Toast.makeText is reached. For actual1
                // = 7, 6 * 7 = 42 and 42 % 2 = 0.
                Toast.makeText(null, actual1 / ((actual1 - 1) * actual1 % 2), 0).show();
            }
            // Unlike check 1, recomputing check 2 needs an application context; without one the
            // block is left through break check2, skipping both the recomputation and the
            // comparison, so only a fresh cached result is compared in that case.
            check2: {
                Object[] result2;
                ready2: {
                    refresh2: {
                        long expiry;
                        long now;
                        try {
                            // Drawable.resolveOpacity returns its first argument when both are
                            // equal, giving 0, and the last index of '0' in an empty string is -1,
                            // so the holder is resolved with 20, 630 and char 0, the values every
                            // check 2 resolve reduces to.
                            Class holder = (Class) ClassResolver.resolve(20 - Drawable.resolveOpacity(0, 0),
                                    TextUtils.lastIndexOf("", '0') + 631, (char) View.getDefaultSize(0, 0));
                            byte stampOffset = (byte) (ENC_TABLE_D[48] - 1);
                            byte stampLength = (byte) ENC_TABLE_D[6];
                            byte stampSeed = (byte) (ENC_TABLE_D[5] - 1);
                            Object[] stampField = new Object[1];
                            decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                            long stamp = holder.getField((String) stampField[0]).getLong(null);
                            if (stamp == -1L) {
                                break refresh2;
                            }
                            // Check 2 uses a margin of 2032 and tests expiry >= now, so the cached
                            // result is reused while the clock has not passed stamp + 2032 and
                            // recomputed from the first reading beyond it.
                            expiry = stamp + 2032L;
                            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        // The clock is read inside the try above, so a failure to read it turns
                        // into the same plain RuntimeException as a failure to read the stamp.
                        if (expiry >= now) {
                            long laterUptime = SystemClock.uptimeMillis();
                            int nameLength = 21 - (laterUptime < 0L ? -1 : laterUptime == 0L ? 0 : 1);
                            int nameOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 630;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // With positive uptime the name length is 21 - 1 = 20; the child
                            // position packed for group 0, child 0 has the sign bit set, so its
                            // sign is -1 and the char is -1 + 1 = 0.
                            Class holder = (Class) ClassResolver.resolve(nameLength, nameOffset,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1));
                            // The result field uses offset D[35], length D[48] and seed D[48] |
                            // 0x1a; the same triple names check 9's result field and the methods
                            // looked up by checks 1, 6, 9 and 10, on their own holder classes.
                            byte[] table = ENC_TABLE_D;
                            byte resultOffset = (byte) table[35];
                            byte resultLength = (byte) table[48];
                            Object[] resultField = new Object[1];
                            decodeDataBytes(resultOffset, resultLength, (byte) (resultLength | 0x1a), resultField);
                            result2 = (Object[]) holder.getField((String) resultField[0]).get(null);
                            break ready2;
                        }
                    }
                    // getApplicationContext is only called on a non-null context; a null context
                    // is carried forward as is and then abandons the check on the test below.
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    // Both a null context and a context whose application context is null abandon
                    // check 2 here, leaving its stamp and result fields unchanged.
                    if (applicationContext == null) {
                        break check2;
                    }
                    // The token is fetched again with the same decode arguments as in check 1;
                    // only ClassResolver.cache entries are kept between calls, so each recomputing
                    // check repeats Class.forName and getMethod for the token.
                    int token;
                    try {
                        Object[] tokenArgs = {this};
                        byte classOffset = (byte) (ENC_KEY_C & 0xf7);
                        byte classLength = (byte) ENC_TABLE_N[25];
                        byte classSeed = (byte) -ENC_TABLE_N[32];
                        Object[] className = new Object[1];
                        decodeNotifyBytes(classOffset, classLength, classSeed, className);
                        Class<?> tokenClass = Class.forName((String) className[0]);
                        byte methodOffset = (byte) -ENC_TABLE_N[35];
                        byte methodLength = (byte) ENC_TABLE_N[25];
                        Object[] methodName = new Object[1];
                        decodeNotifyBytes(methodOffset, methodLength, (byte) (methodLength | 8), methodName);
                        token = ((Integer) tokenClass.getMethod((String) methodName[0], Object.class)
                                .invoke(null, tokenArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // Slots follow the (Context, int) signature looked up below: the
                        // application context first, then the token.
                        Object[] args = new Object[2];
                        args[1] = token;
                        args[0] = applicationContext;
                        Object method = ClassResolver.cache.get(-58931118);
                        if (method == null) {
                            // TextUtils.indexOf with an empty needle returns its start index, 0,
                            // and complexToFloat(0) is 0.0 with sign 0, so the lookup again uses
                            // 20 and 630; a positive global action key timeout gives char 1 - 1 =
                            // 0.
                            int nameLength = 20 - TextUtils.indexOf("", "", 0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class holder = (Class) ClassResolver.resolve(nameLength,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 630,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                            // The method name comes from the triple (D[4], D[5] - 1, D[48]), which
                            // also names the result and stamp fields of checks 4 and 9 on their
                            // own holders.
                            byte methodOffset = (byte) ENC_TABLE_D[4];
                            byte methodLength = (byte) (ENC_TABLE_D[5] - 1);
                            byte methodSeed = (byte) ENC_TABLE_D[48];
                            Object[] methodName = new Object[1];
                            decodeDataBytes(methodOffset, methodLength, methodSeed, methodName);
                            // The looked-up method must accept (Context, int) exactly; it is
                            // cached under key -58931118 so later recomputations skip both
                            // decoding and getMethod.
                            method = holder.getMethod((String) methodName[0], Context.class, int.class);
                            ClassResolver.cache.put(-58931118, method);
                        }
                        // The result array returned by the static call is what gets both stored
                        // below and compared after the labeled blocks.
                        result2 = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The largest key code is far below 65536, so the shift gives 0 and the length
                    // is 20; a positive elapsed time gives 1 + 629 = 630, and the trimmed length
                    // of an empty string is 0.
                    int nameLength = 20 - (KeyEvent.getMaxKeyCode() >> 16);
                    long laterNanos = SystemClock.elapsedRealtimeNanos();
                    Class holder = (Class) ClassResolver.resolve(nameLength,
                            (laterNanos < 0L ? -1 : laterNanos == 0L ? 0 : 1) + 629,
                            (char) TextUtils.getTrimmedLength(""));
                    byte[] table = ENC_TABLE_D;
                    byte resultOffset = (byte) table[35];
                    byte resultLength = (byte) table[48];
                    Object[] resultField = new Object[1];
                    decodeDataBytes(resultOffset, resultLength, (byte) (resultLength | 0x1a), resultField);
                    // The new result2 is stored before the stamp, matching the order used in check
                    // 1.
                    holder.getField((String) resultField[0]).set(null, result2);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Boxed so that Field.set can unbox it into the static long stamp field read
                    // at the start of this check.
                    Long stampValue = now;
                    int stampNameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The scroll friction is a positive float, so 631 - 1 gives 630, and the key
                    // repeat delay shifts to 0, giving 20; the stamp is therefore written to the
                    // same holder it was read from.
                    Class stampHolder = (Class) ClassResolver.resolve(stampNameLength,
                            631 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) KeyEvent.normalizeMetaState(0));
                    byte[] stampTable = ENC_TABLE_D;
                    byte stampOffset = (byte) (stampTable[48] - 1);
                    byte stampLength = (byte) stampTable[6];
                    byte stampSeed = (byte) (stampTable[5] - 1);
                    Object[] stampField = new Object[1];
                    decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                    stampHolder.getField((String) stampField[0]).set(null, stampValue);
                }
                // The comparison reads the same slots as check 1: slot 1 is expected and slot 0 is
                // actual.
                int expected2 = ((int[]) result2[1])[0];
                int actual2 = ((int[]) result2[0])[0];
                // A mismatch here is reported and then stops the receive, so checks 3 to 10 and
                // the inherited onReceive are skipped.
                if (actual2 != expected2) {
                    List list = new ArrayList<>();
                    list.add((String) result2[2]);
                    list.add((String) result2[3]);
                    // Flag 32 identifies check 2 in the report.
                    CheckMismatch mismatch = new CheckMismatch(actual2, expected2, 32);
                    try {
                        Object[] reportArgs = {mismatch};
                        byte classSeed = (byte) ENC_TABLE_J[33];
                        byte classLength = (byte) ENC_TABLE_J[36];
                        Object[] className = new Object[1];
                        // The class offset is J[33] | 0x103, so bits 0, 1 and 8 are forced on
                        // whatever the table holds: a byte of 0x10 gives 0x113, 275. A negative
                        // byte sign-extends first, so the offset stays negative.
                        decodeJBytes(classSeed, (short) (classSeed | 0x103), classLength, className);
                        Class<?> reportClass = Class.forName((String) className[0]);
                        short methodOffset = (short) ENC_TABLE_J[33];
                        Object[] methodName = new Object[1];
                        decodeJBytes((byte) 75, methodOffset, (byte) methodOffset, methodName);
                        reportClass.getMethod((String) methodName[0], CheckEvent.class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The receive ends with an exception that depends on actual2: a negative value
                    // throws NegativeArraySizeException at this allocation, and 0 allocates an
                    // empty array so the write to slots[-1] throws ArrayIndexOutOfBoundsException.
                    int[] slots = new int[actual2];
                    int lastSlot = actual2 - 1;
                    slots[lastSlot] = 1;
                    // For any positive actual2 the index is actual2 * (actual2 - 1) % 2 - 1, and
                    // that product is even, so the index is -1 and the read throws
                    // ArrayIndexOutOfBoundsException before the Toast is built; for 5, 5 * 4 = 20,
                    // 20 % 2 = 0 and the index is -1.
                    Toast.makeText(null, slots[actual2 * lastSlot % 2 - 1], 1).show();
                }
            }
            // Declared outside check 3 because checks 4 to 10 decode names with it; it is assigned
            // 79 in check 3's first try, and that assignment comes before every exit from check 3,
            // so moving check 3 or that assignment would stop the later reads from compiling.
            byte sharedOffset;
            check3: {
                Object[] result3;
                ready3: {
                    refresh3: {
                        long expiry;
                        long now;
                        try {
                            // A scroll bar size under 256 shifted right by 8 gives 0, and
                            // Color.red(0) and Color.green(0) are 0, so check 3 resolves its
                            // holder with 14, 221 and char 2620.
                            Class holder = (Class) ClassResolver.resolve(14
                                    - (ViewConfiguration.getScrollBarSize() >> 8), Color.red(0) + 221,
                                    (char) (Color.green(0) + 2620));
                            sharedOffset = (byte) 79;
                            byte stampLength = (byte) ENC_TABLE_D[48];
                            byte stampSeed = (byte) ENC_TABLE_D[3];
                            Object[] stampField = new Object[1];
                            // Check 3 swaps the name triples check 1 uses: its stamp field is
                            // named by (79, D[48], D[3]) and its result field by (D[48] - 1, D[6],
                            // D[5] - 1).
                            decodeDataBytes(sharedOffset, stampLength, stampSeed, stampField);
                            long stamp = holder.getField((String) stampField[0]).getLong(null);
                            if (stamp == -1L) {
                                break refresh3;
                            }
                            // Check 3 allows a margin of 2034 past its stamp before recomputing.
                            expiry = stamp + 2034L;
                            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        if (expiry >= now) {
                            // makeMeasureSpec(0, 0) and normalizeMetaState(0) are 0, so the cached
                            // result is read from the same holder, resolved with 14, 221 and 2620.
                            Class holder = (Class) ClassResolver.resolve(14 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    KeyEvent.normalizeMetaState(0) + 221,
                                    (char) (2620 - KeyEvent.normalizeMetaState(0)));
                            byte[] table = ENC_TABLE_D;
                            // This triple is the one check 1 uses for its stamp field; here it
                            // names the result field on check 3's holder.
                            byte resultOffset = (byte) (table[48] - 1);
                            byte resultLength = (byte) table[6];
                            byte resultSeed = (byte) (table[5] - 1);
                            Object[] resultField = new Object[1];
                            decodeDataBytes(resultOffset, resultLength, resultSeed, resultField);
                            result3 = (Object[]) holder.getField((String) resultField[0]).get(null);
                            break ready3;
                        }
                    }
                    // As in check 2, recomputation needs an application context; without one check
                    // 3 is skipped entirely, including its comparison.
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext == null) {
                        break check3;
                    }
                    // Check 3 calls an instance method: a checker object is created from a cached
                    // Context constructor and the method is invoked on it.
                    Object checker;
                    try {
                        Object[] constructorArgs = {applicationContext};
                        Object constructor = ClassResolver.cache.get(954821114);
                        if (constructor == null) {
                            // The empty-needle indexOf is 0 and the zoom controls timeout is
                            // positive, so the class is resolved with 14, 221 and 2620 minus the
                            // group of packed position 0, which is 0.
                            int nameLength = TextUtils.indexOf("", "", 0, 0) + 14;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            constructor = ((Class) ClassResolver.resolve(nameLength,
                                    222 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (2620 - ExpandableListView.getPackedPositionGroup(0L))))
                                    .getDeclaredConstructor(Context.class);
                            ClassResolver.cache.put(954821114, constructor);
                        }
                        // Only the Constructor is cached; a new checker is created with the
                        // application context on every recomputation of check 3.
                        checker = ((Constructor) constructor).newInstance(constructorArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int token;
                    try {
                        Object[] tokenArgs = {this};
                        byte classOffset = (byte) (ENC_KEY_C & 0xf7);
                        byte classLength = (byte) ENC_TABLE_N[25];
                        byte classSeed = (byte) -ENC_TABLE_N[32];
                        Object[] className = new Object[1];
                        decodeNotifyBytes(classOffset, classLength, classSeed, className);
                        Class<?> tokenClass = Class.forName((String) className[0]);
                        byte methodOffset = (byte) -ENC_TABLE_N[35];
                        byte methodLength = (byte) ENC_TABLE_N[25];
                        Object[] methodName = new Object[1];
                        decodeNotifyBytes(methodOffset, methodLength, (byte) (methodLength | 8), methodName);
                        token = ((Integer) tokenClass.getMethod((String) methodName[0], Object.class)
                                .invoke(null, tokenArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The two asset paths form one String[] argument for the (String[], int)
                    // method looked up below.
                    String[] assetPaths = {"assets/tnc_en.html", "assets/tnc_ar.html"};
                    try {
                        Object[] args = new Object[2];
                        args[1] = token;
                        // The array goes into slot 0 of args, so invoke passes it as the single
                        // String[] parameter rather than spreading its elements.
                        args[0] = assetPaths;
                        Object method = ClassResolver.cache.get(1896193113);
                        if (method == null) {
                            Class holder = (Class) ClassResolver.resolve(TextUtils.indexOf("", "", 0) + 14,
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 221,
                                    (char) (2620 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                            // The method name uses the same (sharedOffset, D[48], D[3]) arguments
                            // as check 3's stamp field, here looked up on the checker's class with
                            // a (String[], int) signature.
                            byte methodLength = (byte) ENC_TABLE_D[48];
                            byte methodSeed = (byte) ENC_TABLE_D[3];
                            Object[] methodName = new Object[1];
                            decodeDataBytes(sharedOffset, methodLength, methodSeed, methodName);
                            method = holder.getMethod((String) methodName[0], String[].class, int.class);
                            ClassResolver.cache.put(1896193113, method);
                        }
                        // The checker is passed as the invoke target, so the looked-up method runs
                        // against the instance built above.
                        result3 = (Object[]) ((Method) method).invoke(checker, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // axisFromString returns -1 for an unknown label such as an empty string, so
                    // the length is 14; Color.rgb(0, 0, 0) is 0xFF000000, -16777216, so -16774596
                    // + 16777216 gives 2620.
                    int nameLength = 13 - MotionEvent.axisFromString("");
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class holder = (Class) ClassResolver.resolve(nameLength,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 221,
                            (char) (-16774596 - Color.rgb(0, 0, 0)));
                    byte[] table = ENC_TABLE_D;
                    byte resultOffset = (byte) (table[48] - 1);
                    byte resultLength = (byte) table[6];
                    byte resultSeed = (byte) (table[5] - 1);
                    Object[] resultField = new Object[1];
                    decodeDataBytes(resultOffset, resultLength, resultSeed, resultField);
                    // result3 is stored in the field named by the triple check 1 uses for its
                    // stamp, but on check 3's holder, so the two fields are distinct.
                    holder.getField((String) resultField[0]).set(null, result3);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = now;
                    Class stampHolder = (Class) ClassResolver.resolve(TextUtils.getOffsetBefore("", 0) + 14,
                            221 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (Color.red(0) + 2620));
                    byte[] stampTable = ENC_TABLE_D;
                    byte stampLength = (byte) stampTable[48];
                    byte stampSeed = (byte) stampTable[3];
                    Object[] stampField = new Object[1];
                    // The stamp field is named through sharedOffset, so this write decodes the
                    // same text as the stamp read at the start of check 3.
                    decodeDataBytes(sharedOffset, stampLength, stampSeed, stampField);
                    stampHolder.getField((String) stampField[0]).set(null, stampValue);
                }
                // Same slot layout as the earlier checks: expected from slot 1, actual from slot
                // 0.
                int expected3 = ((int[]) result3[1])[0];
                int actual3 = ((int[]) result3[0])[0];
                if (actual3 != expected3) {
                    new ArrayList<>().add((String) result3[2]);
                    // Flag 256 identifies check 3 in the report.
                    CheckMismatch mismatch = new CheckMismatch(actual3, expected3, 256);
                    try {
                        Object[] reportArgs = {mismatch};
                        byte classSeed = (byte) ENC_TABLE_J[46];
                        // The class name uses offset J[67] and length J[414] - 1, so ENC_TABLE_J
                        // must hold at least 415 entries for this reporting path to run.
                        short classOffset = (short) ENC_TABLE_J[67];
                        byte classLength = (byte) (ENC_TABLE_J[414] - 1);
                        Object[] className = new Object[1];
                        decodeJBytes(classSeed, classOffset, classLength, className);
                        Class<?> reportClass = Class.forName((String) className[0]);
                        short methodOffset = (short) ENC_TABLE_J[33];
                        Object[] methodName = new Object[1];
                        decodeJBytes((byte) 75, methodOffset, (byte) methodOffset, methodName);
                        reportClass.getMethod((String) methodName[0], CheckEvent.class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Same ending as check 1: the divisor (actual3 - 1) * actual3 % 2 is always 0,
                    // so the division throws ArithmeticException before any Toast is made.
                    Toast.makeText(null, actual3 / ((actual3 - 1) * actual3 % 2), 0).show();
                }
            }
            // Check 4 follows the same cache-or-recompute pattern; its mismatch path differs by
            // calling two extra methods with the result array before reporting.
            check4: {
                Object[] result4;
                ready4: {
                    refresh4: {
                        long expiry;
                        long now;
                        try {
                            // The tap timeout shifts to 0, giving 47, and
                            // AudioTrack.getMaxVolume() is a positive float, so 175 - 1 gives 174;
                            // the key repeat delay also shifts to 0.
                            int nameLength = 47 - (ViewConfiguration.getTapTimeout() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class holder = (Class) ClassResolver.resolve(nameLength,
                                    175 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte stampLength = (byte) ENC_TABLE_D[48];
                            byte stampSeed = (byte) ENC_TABLE_D[3];
                            Object[] stampField = new Object[1];
                            // Check 4's stamp field is named through sharedOffset, so it relies on
                            // check 3 having run its first statements in this call.
                            decodeDataBytes(sharedOffset, stampLength, stampSeed, stampField);
                            long stamp = holder.getField((String) stampField[0]).getLong(null);
                            if (stamp == -1L) {
                                break refresh4;
                            }
                            // Check 4 uses the smallest margin of the ten checks, 1859, so its
                            // cached result is recomputed soonest.
                            expiry = stamp + 1859L;
                            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        if (expiry >= now) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int nameLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 47;
                            int nameOffset = View.resolveSize(0, 0) + 174;
                            long laterUptime = SystemClock.uptimeMillis();
                            Class holder = (Class) ClassResolver.resolve(nameLength, nameOffset,
                                    (char) (1 - (laterUptime < 0L ? -1 : laterUptime == 0L ? 0 : 1)));
                            byte[] table = ENC_TABLE_D;
                            // The result field uses the (D[4], D[5] - 1, D[48]) triple, which
                            // names check 2's method and check 9's stamp field elsewhere.
                            byte resultOffset = (byte) table[4];
                            byte resultLength = (byte) (table[5] - 1);
                            byte resultSeed = (byte) table[48];
                            Object[] resultField = new Object[1];
                            decodeDataBytes(resultOffset, resultLength, resultSeed, resultField);
                            result4 = (Object[]) holder.getField((String) resultField[0]).get(null);
                            break ready4;
                        }
                    }
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    // Without an application context check 4 is abandoned, so neither its extra
                    // mismatch calls nor its report can run.
                    if (applicationContext == null) {
                        break check4;
                    }
                    int token;
                    try {
                        Object[] tokenArgs = {this};
                        byte classOffset = (byte) (ENC_KEY_C & 0xf7);
                        byte classLength = (byte) ENC_TABLE_N[25];
                        byte classSeed = (byte) -ENC_TABLE_N[32];
                        Object[] className = new Object[1];
                        decodeNotifyBytes(classOffset, classLength, classSeed, className);
                        Class<?> tokenClass = Class.forName((String) className[0]);
                        byte methodOffset = (byte) -ENC_TABLE_N[35];
                        byte methodLength = (byte) ENC_TABLE_N[25];
                        Object[] methodName = new Object[1];
                        decodeNotifyBytes(methodOffset, methodLength, (byte) (methodLength | 8), methodName);
                        token = ((Integer) tokenClass.getMethod((String) methodName[0], Object.class)
                                .invoke(null, tokenArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // Slots follow the three parameter types built below: the application
                        // context, the token, then the boxed zero.
                        Object[] args = new Object[3];
                        args[2] = zero;
                        args[1] = token;
                        args[0] = applicationContext;
                        byte classSeed = (byte) ENC_TABLE_J[46];
                        byte classLength = (byte) ENC_TABLE_J[414];
                        Object[] className = new Object[1];
                        // The class name uses seed J[46], offset J[46] | 0xa0 and length J[414];
                        // the same byte serves as seed and as the base of the offset.
                        decodeJBytes(classSeed, (short) (classSeed | 0xa0), classLength, className);
                        Class<?> checkClass = Class.forName((String) className[0]);
                        byte methodSeed = (byte) ENC_TABLE_J[69];
                        byte methodLength = (byte) -ENC_TABLE_J[145];
                        Object[] methodNameOut = new Object[1];
                        // The method name uses seed J[69], fixed offset 48 and length -J[145];
                        // negating the table byte turns a negative stored value into a positive
                        // length.
                        decodeJBytes(methodSeed, (short) 48, methodLength, methodNameOut);
                        String methodName = (String) methodNameOut[0];
                        // The first parameter type is itself loaded by name from decodeNotifyBytes
                        // (offset N[25], length N[9], seed N[25]); the application context must be
                        // an instance of it, or invoke throws IllegalArgumentException.
                        Class[] parameterTypes = new Class[3];
                        byte typeOffset = (byte) ENC_TABLE_N[25];
                        byte typeLength = (byte) ENC_TABLE_N[9];
                        byte typeSeed = (byte) ENC_TABLE_N[25];
                        Object[] typeName = new Object[1];
                        decodeNotifyBytes(typeOffset, typeLength, typeSeed, typeName);
                        parameterTypes[0] = Class.forName((String) typeName[0]);
                        parameterTypes[1] = int.class;
                        parameterTypes[2] = int.class;
                        // Neither the class nor the Method is cached here, so each recomputation
                        // of check 4 repeats both Class.forName calls and getMethod.
                        result4 = (Object[]) checkClass.getMethod(methodName, parameterTypes).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Color.alpha(0) and normalizeMetaState(0) are 0, so the result is written to
                    // the holder resolved with 47, 174 and char 0, the one the cached path reads.
                    Class holder = (Class) ClassResolver.resolve(47 - Color.alpha(0),
                            174 - KeyEvent.normalizeMetaState(0), (char) ExpandableListView.getPackedPositionType(0L));
                    byte[] table = ENC_TABLE_D;
                    byte resultOffset = (byte) table[4];
                    byte resultLength = (byte) (table[5] - 1);
                    byte resultSeed = (byte) table[48];
                    Object[] resultField = new Object[1];
                    decodeDataBytes(resultOffset, resultLength, resultSeed, resultField);
                    holder.getField((String) resultField[0]).set(null, result4);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = now;
                    long laterNanos = SystemClock.elapsedRealtimeNanos();
                    Class stampHolder = (Class) ClassResolver.resolve(48
                            - (laterNanos < 0L ? -1 : laterNanos == 0L ? 0 : 1),
                            174 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) KeyEvent.normalizeMetaState(0));
                    byte[] stampTable = ENC_TABLE_D;
                    byte stampLength = (byte) stampTable[48];
                    byte stampSeed = (byte) stampTable[3];
                    Object[] stampField = new Object[1];
                    decodeDataBytes(sharedOffset, stampLength, stampSeed, stampField);
                    stampHolder.getField((String) stampField[0]).set(null, stampValue);
                }
                // The comparison uses the same slot layout; result4 comes either from the cache or
                // from the call just made.
                int expected4 = ((int[]) result4[1])[0];
                int actual4 = ((int[]) result4[0])[0];
                if (actual4 != expected4) {
                    List list = new ArrayList<>();
                    Object first;
                    try {
                        Object[] resultArgs = {result4};
                        // Before reporting, the whole result array is passed to two static methods
                        // found by fixed names, each Method cached under its own key.
                        Object method = ClassResolver.cache.get(-371842211);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve(View.resolveSizeAndState(0, 0, 0) + 43,
                                    TextUtils.getOffsetAfter("", 0) + 1678, (char) Color.red(0)))
                                    .getMethod("notify", Object[].class);
                            ClassResolver.cache.put(-371842211, method);
                        }
                        // result4 sits inside a one-element Object[] so that invoke hands the
                        // array itself to the Object[] parameter instead of spreading its elements
                        // as separate arguments.
                        first = ((Method) method).invoke(null, resultArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(first);
                    Object second;
                    try {
                        Object[] resultArgs = {result4};
                        Object method = ClassResolver.cache.get(-579264207);
                        if (method == null) {
                            int nameLength = KeyEvent.keyCodeFromString("") + 43;
                            int nameOffset = 1678 - Drawable.resolveOpacity(0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ClassResolver.resolve(nameLength, nameOffset,
                                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                                    .getMethod("INotificationSideChannel$Default", Object[].class);
                            ClassResolver.cache.put(-579264207, method);
                        }
                        second = ((Method) method).invoke(null, resultArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(second);
                    // Flag 8 identifies check 4 in the report.
                    CheckMismatch mismatch = new CheckMismatch(actual4, expected4, 8);
                    try {
                        Object[] reportArgs = {mismatch};
                        byte classSeed = (byte) ENC_TABLE_J[46];
                        byte classLength = (byte) -ENC_TABLE_J[2];
                        Object[] className = new Object[1];
                        // The class name uses seed J[46], fixed offset 420 and length -J[2].
                        decodeJBytes(classSeed, (short) 420, classLength, className);
                        Class<?> reportClass = Class.forName((String) className[0]);
                        short methodOffset = (short) ENC_TABLE_J[33];
                        Object[] methodName = new Object[1];
                        decodeJBytes((byte) 75, methodOffset, (byte) methodOffset, methodName);
                        reportClass.getMethod((String) methodName[0], CheckEvent.class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Check 4 ends with a RuntimeException whose message is the actual value as
                    // text; for actual4 = 12 the message is "12".
                    throw new RuntimeException(String.valueOf(actual4));
                }
            }
            // Check 5 passes a decoded String along with the context and token, and ends a
            // mismatch with a RuntimeException.
            check5: {
                Object[] result5;
                ready5: {
                    refresh5: {
                        long expiry;
                        long now;
                        try {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            // The packed child position for group 0, child 0 is negative, so 2 -
                            // (-1) gives 3; the jump tap timeout shifts to 0, giving 117, and the
                            // zero meta state gives char 0.
                            Class holder = (Class) ClassResolver.resolve(2
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    117 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (char) KeyEvent.normalizeMetaState(0));
                            // The stamp field uses the (D[10] - 1, D[0], D[48]) triple, which also
                            // names check 5's method and check 10's stamp field.
                            byte stampOffset = (byte) (ENC_TABLE_D[10] - 1);
                            byte stampLength = (byte) ENC_TABLE_D[0];
                            byte stampSeed = (byte) ENC_TABLE_D[48];
                            Object[] stampField = new Object[1];
                            decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                            long stamp = holder.getField((String) stampField[0]).getLong(null);
                            if (stamp == -1L) {
                                break refresh5;
                            }
                            // Check 5 allows a margin of 1875, the same margin check 8 uses.
                            expiry = stamp + 1875L;
                            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        if (expiry >= now) {
                            // A zero accent with a zero character gives no dead char, 0, so the
                            // length is 3; getGidForName returns -1 when no group has the name, so
                            // 116 - (-1) gives 117.
                            Class holder = (Class) ClassResolver.resolve(KeyEvent.getDeadChar(0, 0) + 3,
                                    116 - android.os.Process.getGidForName(""),
                                    (char) ExpandableListView.getPackedPositionType(0L));
                            byte[] table = ENC_TABLE_D;
                            byte resultLength = (byte) table[48];
                            byte resultSeed = (byte) table[3];
                            Object[] resultField = new Object[1];
                            // The result field uses sharedOffset with D[48] and D[3], so its name
                            // matches check 1's result field, but on check 5's holder.
                            decodeDataBytes(sharedOffset, resultLength, resultSeed, resultField);
                            result5 = (Object[]) holder.getField((String) resultField[0]).get(null);
                            break ready5;
                        }
                    }
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    // Check 5 is skipped without an application context, like checks 2, 3 and 4.
                    if (applicationContext == null) {
                        break check5;
                    }
                    int token;
                    try {
                        Object[] tokenArgs = {this};
                        byte classOffset = (byte) (ENC_KEY_C & 0xf7);
                        byte classLength = (byte) ENC_TABLE_N[25];
                        byte classSeed = (byte) -ENC_TABLE_N[32];
                        Object[] className = new Object[1];
                        decodeNotifyBytes(classOffset, classLength, classSeed, className);
                        Class<?> tokenClass = Class.forName((String) className[0]);
                        byte methodOffset = (byte) -ENC_TABLE_N[35];
                        byte methodLength = (byte) ENC_TABLE_N[25];
                        Object[] methodName = new Object[1];
                        decodeNotifyBytes(methodOffset, methodLength, (byte) (methodLength | 8), methodName);
                        token = ((Integer) tokenClass.getMethod((String) methodName[0], Object.class)
                                .invoke(null, tokenArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The extra String argument is decoded from charData: its length is 63 plus
                    // the sign of uptime, so 64 while uptime is positive, and its offset is 36
                    // minus the low byte of the modifier meta-state mask taken as a signed byte.
                    char argKey = (char) (48 - AndroidCharacter.getMirror('0'));
                    long laterUptime = SystemClock.uptimeMillis();
                    int argLength = (laterUptime < 0L ? -1 : laterUptime == 0L ? 0 : 1) + 63;
                    int argOffset = 36 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] argOut = new Object[1];
                    decodeChars(argKey, argLength, argOffset, argOut);
                    String argument = (String) argOut[0];
                    try {
                        // Slots follow the (Context, String, int, int) signature: context, decoded
                        // string, token and the boxed constant 1.
                        Object[] args = new Object[4];
                        args[3] = 1;
                        args[2] = token;
                        args[1] = argument;
                        args[0] = applicationContext;
                        Object method = ClassResolver.cache.get(-570002215);
                        if (method == null) {
                            // Color.rgb(0, 0, 0) is 0xFF000000, -16777216, so adding 16777219
                            // gives 3; the group of packed position 0 is 0, giving 117, and the
                            // touch slop shifted by 8 gives char 0.
                            Class holder = (Class) ClassResolver.resolve(Color.rgb(0, 0, 0) + 16777219,
                                    117 - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                            byte methodOffset = (byte) (ENC_TABLE_D[10] - 1);
                            byte methodLength = (byte) ENC_TABLE_D[0];
                            byte methodSeed = (byte) ENC_TABLE_D[48];
                            Object[] methodName = new Object[1];
                            decodeDataBytes(methodOffset, methodLength, methodSeed, methodName);
                            // The lookup requires all four parameter types to match exactly, with
                            // int rather than Integer for the last two.
                            method = holder.getMethod((String) methodName[0], Context.class, String.class, int.class,
                                    int.class);
                            ClassResolver.cache.put(-570002215, method);
                        }
                        result5 = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int storedExpected = ((int[]) result5[1])[0];
                    int storedActual = ((int[]) result5[0])[0];
                    // The fading edge length shifts to 0, so the length is 3; the empty-needle
                    // indexOf is 0, giving 117, and a positive elapsed time gives char 1 - 1 = 0.
                    int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
                    int nameOffset = 117 - TextUtils.indexOf("", "", 0, 0);
                    long laterNanos = SystemClock.elapsedRealtimeNanos();
                    Class holder = (Class) ClassResolver.resolve(nameLength, nameOffset,
                            (char) ((laterNanos < 0L ? -1 : laterNanos == 0L ? 0 : 1) - 1));
                    byte[] table = ENC_TABLE_D;
                    byte resultLength = (byte) table[48];
                    byte resultSeed = (byte) table[3];
                    Object[] resultField = new Object[1];
                    decodeDataBytes(sharedOffset, resultLength, resultSeed, resultField);
                    // Written before the stamp, so a failure while reading the clock leaves the
                    // new result5 with the previous stamp.
                    holder.getField((String) resultField[0]).set(null, result5);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = now;
                    Class stampHolder = (Class) ClassResolver.resolve(View.resolveSizeAndState(0, 0, 0) + 3,
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 117,
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    byte[] stampTable = ENC_TABLE_D;
                    byte stampOffset = (byte) (stampTable[10] - 1);
                    byte stampLength = (byte) stampTable[0];
                    byte stampSeed = (byte) stampTable[48];
                    Object[] stampField = new Object[1];
                    decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                    stampHolder.getField((String) stampField[0]).set(null, stampValue);
                }
                int expected5 = ((int[]) result5[1])[0];
                int actual5 = ((int[]) result5[0])[0];
                // Mismatch on check 5 stops the receive before checks 6 to 10 run.
                if (actual5 != expected5) {
                    // Flag 64 identifies check 5 in the report.
                    CheckMismatch mismatch = new CheckMismatch(actual5, expected5, 64);
                    try {
                        Object[] reportArgs = {mismatch};
                        byte classSeed = (byte) ENC_TABLE_J[46];
                        byte classLength = (byte) ENC_TABLE_J[69];
                        Object[] className = new Object[1];
                        // The class name uses seed J[46], fixed offset 277 and length J[69].
                        decodeJBytes(classSeed, (short) 277, classLength, className);
                        Class<?> reportClass = Class.forName((String) className[0]);
                        short methodOffset = (short) ENC_TABLE_J[33];
                        Object[] methodName = new Object[1];
                        decodeJBytes((byte) 75, methodOffset, (byte) methodOffset, methodName);
                        reportClass.getMethod((String) methodName[0], CheckEvent.class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Like check 4, check 5 ends with a RuntimeException carrying the actual value
                    // as its message.
                    throw new RuntimeException(String.valueOf(actual5));
                }
            }
            // Check 6 passes a constructed helper object as a fourth argument, and its parameter
            // type is resolved separately.
            check6: {
                Object[] result6;
                ready6: {
                    refresh6: {
                        long expiry;
                        long now;
                        try {
                            // Color.argb(0, 0, 0, 0) is 0, giving 17; Linux thread ids stay below
                            // 2^22, so myTid() >> 22 is 0 and the offset is 314.
                            Class holder = (Class) ClassResolver.resolve(17 - Color.argb(0, 0, 0, 0),
                                    (android.os.Process.myTid() >> 22) + 314,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte stampOffset = (byte) (ENC_TABLE_D[48] - 1);
                            byte stampLength = (byte) ENC_TABLE_D[6];
                            byte stampSeed = (byte) (ENC_TABLE_D[5] - 1);
                            Object[] stampField = new Object[1];
                            decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                            long stamp = holder.getField((String) stampField[0]).getLong(null);
                            if (stamp == -1L) {
                                break refresh6;
                            }
                            // Check 6 allows a margin of 1974 past its stamp.
                            expiry = stamp + 1974L;
                            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        if (expiry >= now) {
                            // Same 17 and 314 as the read above; complexToFraction(0, 0, 0) is
                            // 0.0, whose sign term is 0.
                            int nameLength = 17 - Color.argb(0, 0, 0, 0);
                            int nameOffset = 314 - (android.os.Process.myTid() >> 22);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class holder = (Class) ClassResolver.resolve(nameLength, nameOffset,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte[] table = ENC_TABLE_D;
                            byte resultLength = (byte) table[48];
                            byte resultSeed = (byte) table[3];
                            Object[] resultField = new Object[1];
                            decodeDataBytes(sharedOffset, resultLength, resultSeed, resultField);
                            result6 = (Object[]) holder.getField((String) resultField[0]).get(null);
                            break ready6;
                        }
                    }
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext == null) {
                        break check6;
                    }
                    int token;
                    try {
                        Object[] tokenArgs = {this};
                        byte classOffset = (byte) (ENC_KEY_C & 0xf7);
                        byte classLength = (byte) ENC_TABLE_N[25];
                        byte classSeed = (byte) -ENC_TABLE_N[32];
                        Object[] className = new Object[1];
                        decodeNotifyBytes(classOffset, classLength, classSeed, className);
                        Class<?> tokenClass = Class.forName((String) className[0]);
                        byte methodOffset = (byte) -ENC_TABLE_N[35];
                        byte methodLength = (byte) ENC_TABLE_N[25];
                        Object[] methodName = new Object[1];
                        decodeNotifyBytes(methodOffset, methodLength, (byte) (methodLength | 8), methodName);
                        token = ((Integer) tokenClass.getMethod((String) methodName[0], Object.class)
                                .invoke(null, tokenArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object extraArg;
                    try {
                        // The constructor receives the int 1769121132, boxed here and unboxed by
                        // Constructor.newInstance to match the int parameter it was looked up
                        // with.
                        Object[] constructorArgs = {1769121132};
                        Object constructor = ClassResolver.cache.get(-1683133537);
                        if (constructor == null) {
                            constructor = ((Class) ClassResolver.resolve(43 - (android.os.Process.myPid() >> 22),
                                    271 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) Color.red(0)))
                                    .getDeclaredConstructor(int.class);
                            ClassResolver.cache.put(-1683133537, constructor);
                        }
                        extraArg = ((Constructor) constructor).newInstance(constructorArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[4];
                        args[3] = extraArg;
                        // Slot order follows the (Context, int, int, resolved type) signature:
                        // context, token, the constant 13824 and the object built above.
                        args[2] = 13824;
                        args[1] = token;
                        args[0] = applicationContext;
                        Object method = ClassResolver.cache.get(300073100);
                        if (method == null) {
                            // The method's class is resolved with arguments derived from the
                            // mirror of '0', the edge slop and an empty axis label; it is cached
                            // under key 300073100 once found.
                            Class holder = (Class) ClassResolver.resolve(AndroidCharacter.getMirror('0') - 31,
                                    314 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (MotionEvent.axisFromString("") + 1));
                            byte methodOffset = (byte) ENC_TABLE_D[35];
                            byte methodLength = (byte) ENC_TABLE_D[48];
                            Object[] methodName = new Object[1];
                            decodeDataBytes(methodOffset, methodLength, (byte) (methodLength | 0x1a), methodName);
                            // The fourth parameter type is whatever class resolve returns for 42
                            // and 412 (the offset after position 0 of an empty string and a
                            // shifted fading edge length contribute 0), and extraArg must be an
                            // instance of it for invoke to succeed.
                            method = holder.getMethod((String) methodName[0], Context.class, int.class, int.class,
                                    (Class) ClassResolver.resolve(TextUtils.getOffsetAfter("", 0) + 42,
                                    412 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) KeyEvent.keyCodeFromString("")));
                            ClassResolver.cache.put(300073100, method);
                        }
                        // The static call returns the result array that is stored and compared
                        // below.
                        result6 = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holder = (Class) ClassResolver.resolve(TextUtils.indexOf("", "") + 17,
                            314 - View.resolveSize(0, 0), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    byte[] table = ENC_TABLE_D;
                    byte resultLength = (byte) table[48];
                    byte resultSeed = (byte) table[3];
                    Object[] resultField = new Object[1];
                    decodeDataBytes(sharedOffset, resultLength, resultSeed, resultField);
                    holder.getField((String) resultField[0]).set(null, result6);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = now;
                    // Thread priorities run from -20 to 19, so priority + 20 is 0 to 39 and
                    // shifting by 6 gives char 0; the scroll bar size and fade duration shifts
                    // also give 0, so the holder is resolved with 17 and 314.
                    Class stampHolder = (Class) ClassResolver.resolve((ViewConfiguration.getScrollBarSize() >> 8) + 17,
                            314 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    byte[] stampTable = ENC_TABLE_D;
                    byte stampOffset = (byte) (stampTable[48] - 1);
                    byte stampLength = (byte) stampTable[6];
                    byte stampSeed = (byte) (stampTable[5] - 1);
                    Object[] stampField = new Object[1];
                    decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                    stampHolder.getField((String) stampField[0]).set(null, stampValue);
                }
                int expected6 = ((int[]) result6[1])[0];
                int actual6 = ((int[]) result6[0])[0];
                if (actual6 != expected6) {
                    // Flag 2 identifies check 6 in the report.
                    CheckMismatch mismatch = new CheckMismatch(actual6, expected6, 2);
                    try {
                        Object[] reportArgs = {mismatch};
                        byte classSeed = (byte) ENC_TABLE_J[46];
                        byte classLength = (byte) ENC_TABLE_J[154];
                        Object[] className = new Object[1];
                        // The class offset is J[46] | 0x43, so bits 0, 1 and 6 are forced on; a
                        // table byte of 0x10 gives 0x53, 83.
                        decodeJBytes(classSeed, (short) (classSeed | 0x43), classLength, className);
                        Class<?> reportClass = Class.forName((String) className[0]);
                        short methodOffset = (short) ENC_TABLE_J[33];
                        Object[] methodName = new Object[1];
                        decodeJBytes((byte) 75, methodOffset, (byte) methodOffset, methodName);
                        reportClass.getMethod((String) methodName[0], CheckEvent.class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Same ending as check 2: zero or negative values fail on the allocation or
                    // the write, and any positive value fails on reading slots[-1].
                    int[] slots = new int[actual6];
                    int lastSlot = actual6 - 1;
                    slots[lastSlot] = 1;
                    Toast.makeText(null, slots[actual6 * lastSlot % 2 - 1], 1).show();
                }
            }
            // Check 7 runs whether or not a context is available, and on recomputation builds its
            // result array itself instead of receiving one.
            Object[] result7;
            ready7: {
                refresh7: {
                    try {
                        // Color.rgb(0, 0, 0) is -16777216, so adding 16777336 gives 120; the
                        // empty-needle indexOf gives 3, and the pressed-state duration shifts to
                        // 0, leaving char 41884.
                        Class holder = (Class) ClassResolver.resolve(3 - TextUtils.indexOf("", "", 0, 0),
                                Color.rgb(0, 0, 0) + 16777336,
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 41884));
                        byte stampOffset = (byte) (ENC_TABLE_D[48] - 1);
                        byte stampLength = (byte) ENC_TABLE_D[6];
                        byte stampSeed = (byte) (ENC_TABLE_D[5] - 1);
                        Object[] stampField = new Object[1];
                        decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                        long stamp = holder.getField((String) stampField[0]).getLong(null);
                        if (stamp == -1L) {
                            break refresh7;
                        }
                        // Check 7 allows a margin of 1955 and recomputes once the clock exceeds
                        // stamp + 1955.
                        if (stamp + 1955L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName)
                                .invoke(null)).longValue()) {
                            break refresh7;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The packed group position 0 is 0, so its sign term is 0 and the length is 3;
                    // the second argument adds the low byte of the modifier meta-state mask, taken
                    // as a signed byte, to 121.
                    Class holder = (Class) ClassResolver.resolve(3
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (byte) KeyEvent.getModifierMetaStateMask() + 121,
                            (char) (41884 - (ViewConfiguration.getJumpTapTimeout() >> 16)));
                    byte[] table = ENC_TABLE_D;
                    byte resultLength = (byte) table[48];
                    byte resultSeed = (byte) table[3];
                    Object[] resultField = new Object[1];
                    decodeDataBytes(sharedOffset, resultLength, resultSeed, resultField);
                    result7 = (Object[]) holder.getField((String) resultField[0]).get(null);
                    break ready7;
                }
                // Recompute path: a fresh instance of a resolved class is built through its
                // no-argument constructor, then passed to a static method that returns an Integer.
                Object instance;
                try {
                    Object constructor = ClassResolver.cache.get(-293118469);
                    if (constructor == null) {
                        int nameLength = 32 - TextUtils.indexOf("", '0', 0, 0);
                        int nameOffset = 238 - TextUtils.getOffsetBefore("", 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        // Passing null as the parameter list to getDeclaredConstructor and
                        // newInstance is treated as an empty list; maxVolume is positive, so the
                        // char is 10654 - 1 = 10653.
                        constructor = ((Class) ClassResolver.resolve(nameLength, nameOffset,
                                (char) (10654 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                .getDeclaredConstructor(null);
                        ClassResolver.cache.put(-293118469, constructor);
                    }
                    // Only the Constructor is cached under -293118469; a new instance is created
                    // on each recomputation of check 7.
                    instance = ((Constructor) constructor).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int checkValue;
                // The static method takes the resolved class as its one parameter and is cached
                // under -830780054.
                try {
                    Object[] instanceArgs = {instance};
                    Object method = ClassResolver.cache.get(-830780054);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long laterUptime = SystemClock.uptimeMillis();
                        Class holder = (Class) ClassResolver.resolve(4
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (laterUptime < 0L ? -1 : laterUptime == 0L ? 0 : 1) + 119,
                                (char) (41884 - View.resolveSizeAndState(0, 0, 0)));
                        byte methodOffset = (byte) (ENC_TABLE_D[48] - 1);
                        byte methodLength = (byte) ENC_TABLE_D[6];
                        byte methodSeed = (byte) (ENC_TABLE_D[5] - 1);
                        Object[] methodName = new Object[1];
                        decodeDataBytes(methodOffset, methodLength, methodSeed, methodName);
                        // The parameter type is resolved with 10, 123 and char 19915 after the
                        // zero-valued terms, and the instance built above must be assignable to
                        // it.
                        method = holder.getMethod((String) methodName[0],
                                (Class) ClassResolver.resolve(10 - (ViewConfiguration.getTapTimeout() >> 16),
                                TextUtils.getCapsMode("", 0, 0) + 123, (char) (19915 - Color.green(0))));
                        ClassResolver.cache.put(-830780054, method);
                    }
                    // A null return makes the Integer unboxing throw NullPointerException, which
                    // the catch passes on as it has no cause.
                    checkValue = (Integer) ((Method) method).invoke(null, instanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result pairs actual 0 with expected checkValue, so the comparison below
                // fails exactly when the method returns nonzero: a return of 0 passes, 3 triggers
                // the report.
                result7 = new Object[]{new int[1], new int[1]};
                ((int[]) result7[0])[0] = 0;
                ((int[]) result7[1])[0] = checkValue;
                Class holder = (Class) ClassResolver.resolve(3 - Color.red(0),
                        (android.os.Process.myTid() >> 22) + 120,
                        (char) (41884 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                byte[] table = ENC_TABLE_D;
                byte resultLength = (byte) table[48];
                byte resultSeed = (byte) table[3];
                Object[] resultField = new Object[1];
                decodeDataBytes(sharedOffset, resultLength, resultSeed, resultField);
                // The built result is cached like any other, so a nonzero checkValue keeps failing
                // on every receive until the stamp passes its 1955 margin.
                holder.getField((String) resultField[0]).set(null, result7);
                long now;
                try {
                    now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stampValue = now;
                Class stampHolder = (Class) ClassResolver.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3,
                        120 - Color.red(0), (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 41884));
                byte[] stampTable = ENC_TABLE_D;
                byte stampOffset = (byte) (stampTable[48] - 1);
                byte stampLength = (byte) stampTable[6];
                byte stampSeed = (byte) (stampTable[5] - 1);
                Object[] stampField = new Object[1];
                decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                stampHolder.getField((String) stampField[0]).set(null, stampValue);
            }
            int expected7 = ((int[]) result7[1])[0];
            int actual7 = ((int[]) result7[0])[0];
            if (actual7 != expected7) {
                // Flag 4096 identifies check 7 in the report.
                CheckMismatch mismatch = new CheckMismatch(actual7, expected7, 4096);
                try {
                    Object[] reportArgs = {mismatch};
                    byte classSeed = (byte) ENC_TABLE_J[46];
                    byte classLength = (byte) (ENC_TABLE_J[16] - 1);
                    Object[] className = new Object[1];
                    // The class offset is J[46] | 0x131 and the length J[16] - 1; a seed byte of
                    // 0x02 gives offset 0x133, 307.
                    decodeJBytes(classSeed, (short) (classSeed | 0x131), classLength, className);
                    Class<?> reportClass = Class.forName((String) className[0]);
                    short methodOffset = (short) ENC_TABLE_J[33];
                    Object[] methodName = new Object[1];
                    decodeJBytes((byte) 75, methodOffset, (byte) methodOffset, methodName);
                    reportClass.getMethod((String) methodName[0], CheckEvent.class).invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Same ending as checks 1 and 3: the divisor is always 0, so the division throws
                // ArithmeticException.
                Toast.makeText(null, actual7 / ((actual7 - 1) * actual7 % 2), 0).show();
            }
            // Check 8 takes context and token only, and ends a mismatch with a
            // NullPointerException.
            check8: {
                Object[] result8;
                ready8: {
                    refresh8: {
                        long expiry;
                        long now;
                        try {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // The global action key timeout is positive, so the length is 41;
                            // lastIndexOf on an empty string is -1, so 132 - (-1) gives 133, and
                            // the char is 51945.
                            Class holder = (Class) ClassResolver.resolve((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 40, 132 - TextUtils.lastIndexOf("", '0'),
                                    (char) (51945 - TextUtils.indexOf("", "", 0, 0)));
                            byte stampOffset = (byte) (ENC_TABLE_D[48] - 1);
                            byte stampLength = (byte) ENC_TABLE_D[6];
                            byte stampSeed = (byte) (ENC_TABLE_D[5] - 1);
                            Object[] stampField = new Object[1];
                            decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                            long stamp = holder.getField((String) stampField[0]).getLong(null);
                            if (stamp == -1L) {
                                break refresh8;
                            }
                            // Check 8 shares check 5's margin of 1875.
                            expiry = stamp + 1875L;
                            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        if (expiry >= now) {
                            // The lastIndexOf calls on an empty string return -1, giving 41 and
                            // char 51945, and the pressed-state duration shifts to 0, giving 133.
                            Class holder = (Class) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 42,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 133,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 51946));
                            byte[] table = ENC_TABLE_D;
                            byte resultLength = (byte) table[48];
                            byte resultSeed = (byte) table[3];
                            Object[] resultField = new Object[1];
                            decodeDataBytes(sharedOffset, resultLength, resultSeed, resultField);
                            result8 = (Object[]) holder.getField((String) resultField[0]).get(null);
                            break ready8;
                        }
                    }
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext == null) {
                        break check8;
                    }
                    int token;
                    try {
                        Object[] tokenArgs = {this};
                        byte classOffset = (byte) (ENC_KEY_C & 0xf7);
                        byte classLength = (byte) ENC_TABLE_N[25];
                        byte classSeed = (byte) -ENC_TABLE_N[32];
                        Object[] className = new Object[1];
                        decodeNotifyBytes(classOffset, classLength, classSeed, className);
                        Class<?> tokenClass = Class.forName((String) className[0]);
                        byte methodOffset = (byte) -ENC_TABLE_N[35];
                        byte methodLength = (byte) ENC_TABLE_N[25];
                        Object[] methodName = new Object[1];
                        decodeNotifyBytes(methodOffset, methodLength, (byte) (methodLength | 8), methodName);
                        token = ((Integer) tokenClass.getMethod((String) methodName[0], Object.class)
                                .invoke(null, tokenArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Slots follow the (Context, int) signature: application context, then token.
                    try {
                        Object[] args = new Object[2];
                        args[1] = token;
                        args[0] = applicationContext;
                        Object method = ClassResolver.cache.get(2139878327);
                        if (method == null) {
                            int nameLength = 41 - Color.blue(0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The length is 41 - Color.blue(0) = 41, quarter-second conversion of
                            // 0 gives 0.0 and a sign term of 0, so 133, and the positive elapsed
                            // CPU time gives 51946 - 1 = 51945.
                            Class holder = (Class) ClassResolver.resolve(nameLength,
                                    133 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (char) (51946 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                            byte methodLength = (byte) ENC_TABLE_D[48];
                            byte methodSeed = (byte) ENC_TABLE_D[3];
                            Object[] methodName = new Object[1];
                            decodeDataBytes(sharedOffset, methodLength, methodSeed, methodName);
                            method = holder.getMethod((String) methodName[0], Context.class, int.class);
                            ClassResolver.cache.put(2139878327, method);
                        }
                        result8 = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Class holder = (Class) ClassResolver.resolve(KeyEvent.getDeadChar(0, 0) + 41,
                            133 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (51945 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)));
                    byte[] table = ENC_TABLE_D;
                    byte resultLength = (byte) table[48];
                    byte resultSeed = (byte) table[3];
                    Object[] resultField = new Object[1];
                    decodeDataBytes(sharedOffset, resultLength, resultSeed, resultField);
                    holder.getField((String) resultField[0]).set(null, result8);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = now;
                    int stampNameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41;
                    int stampNameOffset = Color.green(0) + 133;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class stampHolder = (Class) ClassResolver.resolve(stampNameLength, stampNameOffset,
                            (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 51945));
                    byte[] stampTable = ENC_TABLE_D;
                    byte stampOffset = (byte) (stampTable[48] - 1);
                    byte stampLength = (byte) stampTable[6];
                    byte stampSeed = (byte) (stampTable[5] - 1);
                    Object[] stampField = new Object[1];
                    decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                    stampHolder.getField((String) stampField[0]).set(null, stampValue);
                }
                int expected8 = ((int[]) result8[1])[0];
                int actual8 = ((int[]) result8[0])[0];
                if (actual8 != expected8) {
                    // Flag 512 identifies check 8 in the report.
                    CheckMismatch mismatch = new CheckMismatch(actual8, expected8, 512);
                    try {
                        Object[] reportArgs = {mismatch};
                        byte classSeed = (byte) ENC_TABLE_J[57];
                        short classOffset = (short) 122;
                        Object[] className = new Object[1];
                        // The class name uses seed J[57], fixed offset 122 and length 122 & 0xb4;
                        // 122 is 0x7a and 0x7a & 0xb4 is 0x30, so the length is 48 and 51 bytes
                        // are produced.
                        decodeJBytes(classSeed, classOffset, (byte) (classOffset & 0xb4), className);
                        Class<?> reportClass = Class.forName((String) className[0]);
                        short methodOffset = (short) ENC_TABLE_J[33];
                        Object[] methodName = new Object[1];
                        decodeJBytes((byte) 75, methodOffset, (byte) methodOffset, methodName);
                        reportClass.getMethod((String) methodName[0], CheckEvent.class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // throw null raises a NullPointerException, which reaches sneakyThrow like any
                    // other failure.
                    throw null;
                }
            }
            // Check 9 takes context and token; its report uses a different method-name triple from
            // checks 1 to 8.
            check9: {
                Object[] result9;
                ready9: {
                    refresh9: {
                        long expiry;
                        long now;
                        try {
                            // The offset after position 0 of an empty string is 0, giving 41; a
                            // zero measure spec gives size 0, so 133, and positive uptime gives
                            // 51944 + 1 = 51945.
                            int nameLength = 41 - TextUtils.getOffsetAfter("", 0);
                            int nameOffset = View.MeasureSpec.getSize(0) + 133;
                            long laterUptime = SystemClock.uptimeMillis();
                            Class holder = (Class) ClassResolver.resolve(nameLength, nameOffset,
                                    (char) ((laterUptime < 0L ? -1 : laterUptime == 0L ? 0 : 1) + 51944));
                            // The stamp field uses the (D[4], D[5] - 1, D[48]) triple that names
                            // check 4's result field.
                            byte stampOffset = (byte) ENC_TABLE_D[4];
                            byte stampLength = (byte) (ENC_TABLE_D[5] - 1);
                            byte stampSeed = (byte) ENC_TABLE_D[48];
                            Object[] stampField = new Object[1];
                            decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                            long stamp = holder.getField((String) stampField[0]).getLong(null);
                            if (stamp == -1L) {
                                break refresh9;
                            }
                            // Check 9 allows a margin of 1989 past its stamp.
                            expiry = stamp + 1989L;
                            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                    .longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        if (expiry >= now) {
                            Class holder = (Class) ClassResolver.resolve(41 - Color.green(0),
                                    Gravity.getAbsoluteGravity(0, 0) + 133,
                                    (char) (51945 - (ViewConfiguration.getEdgeSlop() >> 16)));
                            byte[] table = ENC_TABLE_D;
                            byte resultOffset = (byte) table[35];
                            byte resultLength = (byte) table[48];
                            Object[] resultField = new Object[1];
                            // The result field shares check 2's triple, (D[35], D[48], D[48] |
                            // 0x1a), on its own holder.
                            decodeDataBytes(resultOffset, resultLength, (byte) (resultLength | 0x1a), resultField);
                            result9 = (Object[]) holder.getField((String) resultField[0]).get(null);
                            break ready9;
                        }
                    }
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext == null) {
                        break check9;
                    }
                    int token;
                    try {
                        Object[] tokenArgs = {this};
                        byte classOffset = (byte) (ENC_KEY_C & 0xf7);
                        byte classLength = (byte) ENC_TABLE_N[25];
                        byte classSeed = (byte) -ENC_TABLE_N[32];
                        Object[] className = new Object[1];
                        decodeNotifyBytes(classOffset, classLength, classSeed, className);
                        Class<?> tokenClass = Class.forName((String) className[0]);
                        byte methodOffset = (byte) -ENC_TABLE_N[35];
                        byte methodLength = (byte) ENC_TABLE_N[25];
                        Object[] methodName = new Object[1];
                        decodeNotifyBytes(methodOffset, methodLength, (byte) (methodLength | 8), methodName);
                        token = ((Integer) tokenClass.getMethod((String) methodName[0], Object.class)
                                .invoke(null, tokenArgs)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = token;
                        args[0] = applicationContext;
                        Object method = ClassResolver.cache.get(-416637144);
                        if (method == null) {
                            // The packed group of 0 is 0, giving 41; thread priority + 20 shifted
                            // by 6 is 0, giving 133; a scroll bar size under 256 shifted by 8
                            // gives 0, so the char is 51945.
                            Class holder = (Class) ClassResolver.resolve(ExpandableListView.getPackedPositionGroup(0L)
                                    + 41, 133 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) (51945 - (ViewConfiguration.getScrollBarSize() >> 8)));
                            byte methodOffset = (byte) ENC_TABLE_D[35];
                            byte methodLength = (byte) ENC_TABLE_D[48];
                            Object[] methodName = new Object[1];
                            decodeDataBytes(methodOffset, methodLength, (byte) (methodLength | 0x1a), methodName);
                            method = holder.getMethod((String) methodName[0], Context.class, int.class);
                            ClassResolver.cache.put(-416637144, method);
                        }
                        result9 = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long laterUptime = SystemClock.uptimeMillis();
                    Class holder = (Class) ClassResolver.resolve(42
                            - (laterUptime < 0L ? -1 : laterUptime == 0L ? 0 : 1),
                            (ViewConfiguration.getTapTimeout() >> 16) + 133,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 51946));
                    byte[] table = ENC_TABLE_D;
                    byte resultOffset = (byte) table[35];
                    byte resultLength = (byte) table[48];
                    Object[] resultField = new Object[1];
                    decodeDataBytes(resultOffset, resultLength, (byte) (resultLength | 0x1a), resultField);
                    holder.getField((String) resultField[0]).set(null, result9);
                    long now;
                    try {
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                                .longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long stampValue = now;
                    Class stampHolder = (Class) ClassResolver.resolve(MotionEvent.axisFromString("") + 42,
                            133 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (char) (KeyEvent.getDeadChar(0, 0) + 51945));
                    byte[] stampTable = ENC_TABLE_D;
                    byte stampOffset = (byte) stampTable[4];
                    byte stampLength = (byte) (stampTable[5] - 1);
                    byte stampSeed = (byte) stampTable[48];
                    Object[] stampField = new Object[1];
                    decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                    stampHolder.getField((String) stampField[0]).set(null, stampValue);
                }
                int expected9 = ((int[]) result9[1])[0];
                int actual9 = ((int[]) result9[0])[0];
                if (actual9 != expected9) {
                    // Flag 4 identifies check 9 in the report.
                    CheckMismatch mismatch = new CheckMismatch(actual9, expected9, 4);
                    try {
                        Object[] reportArgs = {mismatch};
                        byte classSeed = (byte) ENC_TABLE_J[46];
                        byte classLength = (byte) ENC_TABLE_J[69];
                        Object[] className = new Object[1];
                        // The class name uses seed J[46], fixed offset 219 and length J[69]; check
                        // 10 repeats this exact triple.
                        decodeJBytes(classSeed, (short) 219, classLength, className);
                        Class<?> reportClass = Class.forName((String) className[0]);
                        byte methodSeed = (byte) ENC_TABLE_J[67];
                        byte methodLength = (byte) ENC_TABLE_J[25];
                        Object[] methodName = new Object[1];
                        // The method name uses seed J[67], fixed offset 113 and length J[25], the
                        // triple checks 9 and 10 share instead of the one checks 1 to 8 use.
                        decodeJBytes(methodSeed, (short) 113, methodLength, methodName);
                        reportClass.getMethod((String) methodName[0], CheckEvent.class).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Check 9 ends with a RuntimeException carrying the actual value as text.
                    throw new RuntimeException(String.valueOf(actual9));
                }
            }
            // Check 10 needs no context; its outcome decides whether the inherited onReceive runs
            // at all.
            Object[] result10;
            ready10: {
                refresh10: {
                    try {
                        // TextUtils.indexOf returns -1 when '0' is not found, so 40 - (-1) gives
                        // 41; a zero measure spec gives mode 0, so 133, and the key repeat delay
                        // shifts to 0, leaving char 51945.
                        Class holder = (Class) ClassResolver.resolve(40 - TextUtils.indexOf("", '0', 0, 0),
                                View.MeasureSpec.getMode(0) + 133,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 51945));
                        byte stampOffset = (byte) (ENC_TABLE_D[10] - 1);
                        byte stampLength = (byte) ENC_TABLE_D[0];
                        byte stampSeed = (byte) ENC_TABLE_D[48];
                        Object[] stampField = new Object[1];
                        decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                        long stamp = holder.getField((String) stampField[0]).getLong(null);
                        if (stamp == -1L) {
                            break refresh10;
                        }
                        // Check 10 allows a margin of 1878 and recomputes once the clock exceeds
                        // stamp + 1878.
                        if (stamp + 1878L < ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName)
                                .invoke(null)).longValue()) {
                            break refresh10;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // getGidForName returns -1 for an unknown name, so the offset is 133, and the
                    // length of a zero vector is 0.0, leaving char 51945.
                    int nameLength = 40 - TextUtils.indexOf("", '0', 0, 0);
                    int nameOffset = android.os.Process.getGidForName("") + 134;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class holder = (Class) ClassResolver.resolve(nameLength, nameOffset,
                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 51945));
                    byte[] table = ENC_TABLE_D;
                    // The result field uses (D[2] - 1, D[23], D[23] | 0x22), a triple no other
                    // check uses.
                    byte resultOffset = (byte) (table[2] - 1);
                    byte resultLength = (byte) table[23];
                    Object[] resultField = new Object[1];
                    decodeDataBytes(resultOffset, resultLength, (byte) (resultLength | 0x22), resultField);
                    result10 = (Object[]) holder.getField((String) resultField[0]).get(null);
                    break ready10;
                }
                int token;
                try {
                    Object[] tokenArgs = {this};
                    byte classOffset = (byte) (ENC_KEY_C & 0xf7);
                    byte classLength = (byte) ENC_TABLE_N[25];
                    byte classSeed = (byte) -ENC_TABLE_N[32];
                    Object[] className = new Object[1];
                    decodeNotifyBytes(classOffset, classLength, classSeed, className);
                    Class<?> tokenClass = Class.forName((String) className[0]);
                    byte methodOffset = (byte) -ENC_TABLE_N[35];
                    byte methodLength = (byte) ENC_TABLE_N[25];
                    Object[] methodName = new Object[1];
                    decodeNotifyBytes(methodOffset, methodLength, (byte) (methodLength | 8), methodName);
                    token = ((Integer) tokenClass.getMethod((String) methodName[0], Object.class).invoke(null, tokenArgs))
                            .intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The looked-up method takes only the token, so args holds a single boxed int.
                    Object[] args = {token};
                    Object method = ClassResolver.cache.get(-674940606);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class holder = (Class) ClassResolver.resolve(40
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 133,
                                (char) (51945 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                        byte methodOffset = (byte) ENC_TABLE_D[35];
                        byte methodLength = (byte) ENC_TABLE_D[48];
                        Object[] methodName = new Object[1];
                        decodeDataBytes(methodOffset, methodLength, (byte) (methodLength | 0x1a), methodName);
                        // Only an (int) signature matches; the Method is cached under -674940606.
                        method = holder.getMethod((String) methodName[0], int.class);
                        ClassResolver.cache.put(-674940606, method);
                    }
                    result10 = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // Quarter-second conversion of 0 gives 0.0 with sign 0, so the length is 41; the
                // fade duration shifts to 0 and the lookup of '0' in an empty string is -1, giving
                // 133 and 51944 - (-1) = 51945.
                Class holder = (Class) ClassResolver.resolve((convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 41,
                        133 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (51944 - TextUtils.indexOf("", '0', 0)));
                byte[] table = ENC_TABLE_D;
                byte resultOffset = (byte) (table[2] - 1);
                byte resultLength = (byte) table[23];
                Object[] resultField = new Object[1];
                decodeDataBytes(resultOffset, resultLength, (byte) (resultLength | 0x22), resultField);
                holder.getField((String) resultField[0]).set(null, result10);
                long now;
                try {
                    now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null))
                            .longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stampValue = now;
                // The key repeat timeout shifts to 0, giving 41, and the empty dead-char lookup is
                // 0, giving 133; the char is 51993 minus the mirror of '0'.
                Class stampHolder = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41,
                        KeyEvent.getDeadChar(0, 0) + 133, (char) (51993 - AndroidCharacter.getMirror('0')));
                byte[] stampTable = ENC_TABLE_D;
                byte stampOffset = (byte) (stampTable[10] - 1);
                byte stampLength = (byte) stampTable[0];
                byte stampSeed = (byte) stampTable[48];
                Object[] stampField = new Object[1];
                decodeDataBytes(stampOffset, stampLength, stampSeed, stampField);
                stampHolder.getField((String) stampField[0]).set(null, stampValue);
            }
            int expected10 = ((int[]) result10[1])[0];
            int actual10 = ((int[]) result10[0])[0];
            // Only this branch reaches the inherited handler; every earlier failing check has
            // already thrown, and checks skipped for lack of a context do not block it.
            if (actual10 == expected10) {
                // Returning right after the inherited call keeps the mismatch code below from
                // running when check 10 matches.
                super.onReceive(context, intent);
                return;
            }
            new ArrayList<>().add((String) result10[2]);
            // Flag 16 identifies check 10 in the report.
            CheckMismatch mismatch = new CheckMismatch(actual10, expected10, 16);
            try {
                Object[] reportArgs = {mismatch};
                byte classSeed = (byte) ENC_TABLE_J[46];
                byte classLength = (byte) ENC_TABLE_J[69];
                Object[] className = new Object[1];
                // Same reporting class and method name triples as check 9.
                decodeJBytes(classSeed, (short) 219, classLength, className);
                Class<?> reportClass = Class.forName((String) className[0]);
                byte methodSeed = (byte) ENC_TABLE_J[67];
                byte methodLength = (byte) ENC_TABLE_J[25];
                Object[] methodName = new Object[1];
                decodeJBytes(methodSeed, (short) 113, methodLength, methodName);
                reportClass.getMethod((String) methodName[0], CheckEvent.class).invoke(null, reportArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch on the last check ends the receive with a NullPointerException instead of
            // passing the intent on.
            throw null;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes; it lets the compiler treat
            // the catch as ending abruptly while the caught Throwable leaves unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Read by decodeJBytes and indexed directly for report seeds, offsets and lengths; assigned
     * only in the static initializer.
     */
    public static final byte[] ENC_TABLE_J;
    /**
     * Read by decodeDataBytes and indexed directly for the name triples of every stamp field,
     * result field and most method lookups.
     */
    public static final byte[] ENC_TABLE_D;
    /**
     * Read by decodeNotifyBytes and indexed directly for token and parameter-type lookups; unlike
     * the other two tables it is private and not final.
     */
    private static byte[] ENC_TABLE_N;
    public static final int ENC_KEY_K;
    public static final int ENC_KEY_C;
    public static final int ENC_KEY_E;
    /**
     * Mixed with the fixed 64-bit constant in decodeChars; it is private and not final, so it can
     * only change through this class.
     */
    private static long longSeed;
    /**
     * Read by decodeChars starting at the caller's offset; assigned in the static initializer.
     */
    private static char[] charData;

    // Decodes length chars of charData starting at offset into out[0].
    private static void decodeChars(char key, final int length, final int offset, final Object[] out) {
        // IndexHolder is used only as a mutable counter; its index field drives both loops and is
        // reset to 0 before each.
        final IndexHolder counter = new IndexHolder();
        // The intermediate values are kept as longs so the XOR with the 64-bit constant and the
        // index product happen in long arithmetic; only the low 16 bits survive the char cast in
        // the second loop.
        final long[] values = new long[length];
        counter.index = 0;
        while (counter.index < length) {
            // For index i the source char is XORed with the constant and cut to 16 bits, then
            // XORed with i * (constant ^ longSeed) and key. At i = 0 the product is 0, so the
            // first char is charData[offset] ^ 0xf3ef ^ key, 0xf3ef being the constant's low 16
            // bits.
            values[counter.index] = (char) (int) (charData[counter.index + offset] ^ 0x4b57d19e0540f3efL)
                    ^ counter.index * (0x4b57d19e0540f3efL ^ longSeed) ^ key;
            counter.index++;
        }
        // The second pass narrows each long to a char, so higher bits of the index product have no
        // effect on the decoded text.
        final char[] chars = new char[length];
        counter.index = 0;
        while (counter.index < length) {
            chars[counter.index] = (char) (int) values[counter.index];
            counter.index++;
        }
        // A length of 0 skips both loops and yields an empty String without reading charData; a
        // negative length makes the long array allocation throw NegativeArraySizeException.
        out[0] = new String(chars);
    }

    // Decodes a string from ENC_TABLE_D into out[0].
    private static void decodeDataBytes(final short offset, final byte length, final byte seed, final Object[] out) {
        // The first table read is at offset + 5, because pos is incremented before each read;
        // callers pass offsets that assume this shift.
        int pos = offset + 4;
        final byte[] table = ENC_TABLE_D;
        // The first output byte is seed + 73 narrowed to a byte: a seed of 10 gives 83, and a seed
        // of 60 gives 133, stored as -123.
        int value = seed + 73;
        // The output has length + 6 bytes; a length of -6 leaves an empty array that the first
        // write overruns with ArrayIndexOutOfBoundsException, and anything lower throws
        // NegativeArraySizeException.
        final int size = length + 6;
        final byte[] bytes = new byte[size];
        final int last = size - 1;
        int index;
        if (table == null) {
            value = pos + value - 14;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte is stored before the end test, so exactly size bytes are written and size
            // - 1 table bytes are read, from offset + 5 through offset + length + 10.
            bytes[index] = (byte) value;
            pos++;
            if (index == last) {
                // new String(bytes, 0) uses the hibyte constructor: each char is the stored byte
                // taken as 0 to 255, with no charset decoding.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each next value is the previous one plus the table byte minus 14, kept as an int and
            // narrowed only when stored: 83 followed by deltas 20 and -3 gives 83, 89, 72.
            byte delta = table[pos];
            index++;
            value = value + delta - 14;
        }
    }

    // Decodes a string from ENC_TABLE_N into out[0].
    private static void decodeNotifyBytes(final short offset, final byte length, final short seed, final Object[] out) {
        final byte[] table = ENC_TABLE_N;
        // The first output byte is seed + 97 narrowed to a byte; a seed of 3 gives 100.
        final int first = seed + 97;
        int current = offset + 4;
        // The output has length * 7 + 16 bytes, so a length of 1 gives 23 and a length of 4 gives
        // 44; a length of -3 or lower gives a negative size and throws NegativeArraySizeException.
        final int size = length * 7 + 16;
        final byte[] bytes = new byte[size];
        decode: {
            int delta;
            int index;
            int pos;
            if (table == null) {
                delta = size;
                index = 0;
                pos = current;
            } else {
                int slot = 0;
                index = slot + 1;
                // The seed byte fills slot 0 before any table read, so index starts at 1 when the
                // loop begins.
                bytes[slot] = (byte) first;
                if (index == size) {
                    break decode;
                }
                // Unlike decodeDataBytes, the first delta is read at offset + 4 itself, and
                // current is reset to the seeded first value so the loop continues from it.
                delta = table[current];
                pos = current;
                current = first;
            }
            while (true) {
                pos++;
                int slot = index;
                // Each next value is the previous one minus the table byte minus 4: a first value
                // of 100 with deltas 3 and -10 gives 100, 93, 99.
                current = current - delta - 4;
                index = slot + 1;
                bytes[slot] = (byte) current;
                // The loop stops after exactly size bytes, skipping the read for the following
                // position, so the last delta used sits at offset + size + 2.
                if (index == size) {
                    break;
                }
                delta = table[pos];
            }
        }
        // Same hibyte String constructor as decodeDataBytes: each char is a byte value from 0 to
        // 255.
        out[0] = new String(bytes, 0);
    }

    // Decodes a string from ENC_TABLE_J into out[0].
    private static void decodeJBytes(final short seed, final short offset, final int length, final Object[] out) {
        // The output has length + 3 bytes; callers pass narrowed table bytes or fixed values, and
        // a length of -3 or lower overruns or fails the allocation.
        final int size = length + 3;
        // The first byte is 111 minus the seed, narrowed when stored: a seed of 11 gives 100.
        int value = 111 - seed;
        final byte[] table = ENC_TABLE_J;
        // Table reads begin at offset + 4 and move forward one byte per output byte after the
        // first.
        int pos = offset + 4;
        final byte[] bytes = new byte[size];
        final int last = size - 1;
        int index;
        if (table == null) {
            int start = pos;
            index = 0;
            pos++;
            value = last + start - 1;
        } else {
            index = 0;
        }
        while (true) {
            // The byte is stored before the end test, so size bytes are written and size - 1
            // deltas are read, from offset + 4 through offset + length + 5.
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            // Each next value is the previous one plus the table byte minus 1: a first value of
            // 100 with deltas 5 and 2 gives 100, 104, 105.
            byte delta = table[pos];
            pos++;
            value = value + delta - 1;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so nothing is checked at runtime and the
        // Throwable leaves unchanged; at the call site T is inferred as RuntimeException, which
        // lets a checked exception escape a method that does not declare it.
        throw (T) thrown;
    }
}
