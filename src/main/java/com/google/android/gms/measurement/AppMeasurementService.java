/*
 * Runs a Service whose lifecycle callbacks all go to one lazily created zzjq helper, and puts
 * integrity checks in front of context and resource access. attachBaseContext,
 * getApplicationContext, getBaseContext and getResources each get a verifier object by reflection
 * on classes looked up by number in ClassRegistry. They cache that object, with an elapsedRealtime
 * timestamp, in static fields of those classes, and compare two int results from it. A mismatch is
 * reported to BaseActivity.myCallback as a DetectionEvent and then ends the call with a
 * NullPointerException. attachBaseContext also runs a second comparison through a checker built
 * from the application context, and reports a mismatch there as ROOTED.
 */
package com.google.android.gms.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.calbedor.insta_pay.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import guard.ClassRegistry;
import guard.DetectionEvent;
import guard.DetectionType;

/**
 * The zzjp methods let the helper act back on this service: zza stops it for a start id, zzc
 * finishes a wakeful intent, and zzb refuses job parameters outright.
 */
public final class AppMeasurementService extends Service implements zzjp {
    public static final int INotificationSideChannel$Default = 133;
    // Encoded data read by INotificationSideChannel(byte, int, byte).
    private static byte[] cancel = {67, -24, 50, 100, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
    /**
     * Helper that receives every lifecycle callback. It stays null until zzd first runs and is
     * created with this service as its owner.
     */
    private zzjq<AppMeasurementService> zza;

    /**
     * Creates the helper on the first call and returns that same instance afterwards, so onCreate,
     * onBind, onStartCommand and the rest all share one object. Service lifecycle callbacks run on
     * the main thread, so the unsynchronised null check is only reached from that one thread here.
     */
    private final zzjq<AppMeasurementService> zzd() {
        if (this.zza == null) {
            this.zza = new zzjq<>(this);
        }
        return this.zza;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is left to the helper, which picks the IBinder to hand to clients based on the
        // intent they bound with.
        return zzd().zze(intent);
    }

    @Override
    public final void onCreate() {
        // The framework's onCreate runs before the helper starts, so the service is set up by the
        // time the helper uses it.
        super.onCreate();
        zzd().zza();
    }

    @Override
    public final void onDestroy() {
        // The helper is shut down while the service is still valid, before the framework's
        // onDestroy runs.
        zzd().zzb();
        super.onDestroy();
    }

    @Override
    public final void onRebind(Intent intent) {
        zzd().zzh(intent);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The helper takes the start request along with its startId, which it can later pass back
        // through zza to stop the service for that request.
        zzd().zzc(intent, flags, startId);
        // 2 is Service.START_NOT_STICKY: if the process is killed, the system does not recreate
        // the service for this start unless new start intents are pending.
        return 2;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        zzd().zzf(intent);
        // Returning true asks the system to call onRebind, rather than onBind, when clients bind
        // again after all of them had unbound.
        return true;
    }

    @Override
    public final boolean zza(int startId) {
        // stopSelfResult stops the service only when startId matches the most recent start
        // request, and it reports whether it did. This way, finishing an older request cannot cut
        // short a newer one.
        return stopSelfResult(startId);
    }

    @Override
    public final void zzb(JobParameters jobParameters, boolean flag) {
        // This service does not take the JobParameters path; any call here throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzc(Intent intent) {
        // Passes the finished intent to AppMeasurementReceiver.completeWakefulIntent, so the
        // receiver can end the hold it placed when it started the service with this intent.
        AppMeasurementReceiver.completeWakefulIntent(intent);
    }

    // Rebuilds a string from the encoded table.
    private static String INotificationSideChannel(byte count, int seed, byte index) {
        // The loop raises position before each table read, so the first table entry used is
        // table[index + 5], not table[index + 4].
        int position = index + 4;
        // The first output byte is seed + 105, cut to its low eight bits when it is stored.
        int value = seed + 105;
        // The output shrinks by two bytes for each unit of count; for example, count 3 gives 10
        // bytes. count must stay below 8: a length of 0 makes the first store overrun the empty
        // array, and a negative length makes the allocation throw.
        int length = 16 - count * 2;
        byte[] table = AppMeasurementService.cancel;
        byte[] result = new byte[length];
        int written;
        if (table == null) {
            written = 0;
            value = length - value + 2;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            position++;
            // Each byte is stored before the next table entry is read, so a string of n bytes uses
            // only n - 1 table entries.
            result[written] = (byte) value;
            if (next == length) {
                // The hibyte form of the String constructor builds each char as (0 << 8) | (b &
                // 0xff), so every char of the result lies between 0 and 255.
                return new String(result, 0);
            }
            byte step = table[position];
            written = next;
            // Each later byte is the previous value minus the table step plus 2; a value of 100
            // followed by a step of 7 gives 95.
            value = value - step + 2;
        }
    }

    /**
     * Attaches the base context, then runs the hooking comparison and after it the rooting
     * comparison. Each one caches its checker object for under two seconds in static fields
     * reached through ClassRegistry, so repeated calls inside that window skip the reflective
     * setup and only re-run the two int calls.
     */
    @Override
    public final void attachBaseContext(Context context) {
        try {
            // The context is attached before any check, so the checks below, and the service calls
            // they make through this, find a working base context.
            super.attachBaseContext(context);
            // Reads, from a static long field, the elapsedRealtime in milliseconds when the
            // verifier was last built; -1 means none has been recorded. The registry arguments
            // come from framework calls on fixed inputs. For example, Color.alpha(0) is 0, so the
            // second argument here is 3.
            long lastCheck = ((Class) ClassRegistry.cancelAll((ViewConfiguration.getDoubleTapTimeout() >> 16)
                    + 674, Color.alpha(0) + 3, (char) (13926 - (byte) KeyEvent.getModifierMetaStateMask())))
                    .getField("INotificationSideChannel$Default").getLong(null);
            Object verifier;
            // The cached verifier is reused only while the stamp is less than 1943 ms old. A stamp
            // of 10000 is reused at an elapsedRealtime of 11500, because 11943 >= 11500; at 12000
            // the verifier is rebuilt.
            if (lastCheck != -1L && lastCheck + 1943L >= SystemClock.elapsedRealtime()) {
                int offset = 674 - (ViewConfiguration.getScrollBarSize() >> 8);
                float complexToFloat = TypedValue.complexToFloat(0);
                // TypedValue.complexToFloat(0) is 0.0, so its sign term is 0 and the count
                // argument stays 3. The object read here is the one stored by the last rebuild.
                verifier = ((Class) ClassRegistry.cancelAll(offset,
                        3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) (13927 - View.resolveSizeAndState(0, 0, 0)))).getField("INotificationSideChannel")
                        .get(null);
            } else {
                int seed;
                try {
                    Object[] args = {this};
                    // The decoder rebuilds both the class name and the method name from the same
                    // fixed table entries at every call site, so each rebuild in this service
                    // loads the same class and the same static method.
                    Class<?> decodedClass = Class.forName(INotificationSideChannel((byte) (cancel[5] - 1), (byte) cancel[5],
                            (byte) (cancel[8] + 1)));
                    byte nameKey = (byte) (cancel[5] - 1);
                    // The static method takes this service as an Object and returns an Integer,
                    // which becomes the seed for building a new verifier.
                    seed = ((Integer) decodedClass.getMethod(INotificationSideChannel(nameKey, (byte) nameKey, (byte) -cancel[5]),
                            Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    // Method.invoke wraps errors from the called code in
                    // InvocationTargetException. Throwing the cause instead exposes the original
                    // error; a throwable without a cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    // The static factory notify(int, int) receives the seed first and 0 second,
                    // and returns the new verifier object.
                    args[0] = seed;
                    verifier = ((Class) ClassRegistry.cancelAll(TextUtils.indexOf("", '0', 0, 0) + 675,
                            3 - TextUtils.getTrimmedLength(""), (char) (13927 - View.MeasureSpec.getMode(0))))
                            .getMethod("notify", int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The new verifier is stored before the timestamp. Within this thread, a fresh
                // stamp is therefore never paired with a verifier field that has not been written
                // yet.
                int offset = 674 - Drawable.resolveOpacity(0, 0);
                int count = TextUtils.lastIndexOf("", '0') + 4;
                long uptimeMillis = SystemClock.uptimeMillis();
                ((Class) ClassRegistry.cancelAll(offset, count,
                        (char) (13928 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                        .getField("INotificationSideChannel").set(null, verifier);
                // The Long is unboxed by Field.set into the long stamp field, which opens a new
                // 1943 ms reuse window starting now.
                Long now = SystemClock.elapsedRealtime();
                float length = PointF.length(0.0F, 0.0F);
                int fieldOffset = 674 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int fieldCount = 3 - View.resolveSizeAndState(0, 0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                ((Class) ClassRegistry.cancelAll(fieldOffset, fieldCount,
                        (char) (13926 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                        .getField("INotificationSideChannel$Default").set(null, now);
            }
            // The verifier's two no-argument int methods, cancel and INotificationSideChannel, are
            // compared; the method goes on only when they agree. A null or non-Integer result
            // fails the cast or the unboxing and leaves through the outer catch.
            int storedValue;
            try {
                storedValue = (Integer) ((Class) ClassRegistry.cancelAll(2375 - View.getDefaultSize(0, 0),
                        42 - TextUtils.lastIndexOf("", '0'), (char) TextUtils.indexOf("", "")))
                        .getMethod("cancel", null).invoke(verifier, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int currentValue;
            try {
                int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2375;
                int count = 43 - KeyEvent.getDeadChar(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                currentValue = (Integer) ((Class) ClassRegistry.cancelAll(offset, count,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                        .getMethod("INotificationSideChannel", null).invoke(verifier, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reports a mismatch as hooking, then fails on purpose through a null unboxing.
            if (currentValue != storedValue) {
                // Collects six more verifier results, in a fixed order: cancelAll,
                // INotificationSideChannel$Default, asInterface, asBinder, setDefaultImpl and
                // INotificationSideChannel$Stub. They travel as the details of the report.
                List details = new ArrayList<>();
                Object cancelAllValue;
                try {
                    cancelAllValue = ((Class) ClassRegistry.cancelAll(Color.argb(0, 0, 0, 0) + 2375,
                            43 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1))).getMethod("cancelAll", null)
                            .invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(cancelAllValue);
                Object defaultValue;
                try {
                    defaultValue = ((Class) ClassRegistry.cancelAll(2375
                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            43 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(defaultValue);
                Object interfaceValue;
                try {
                    interfaceValue = ((Class) ClassRegistry.cancelAll((ViewConfiguration.getTapTimeout() >> 16)
                            + 2375, View.getDefaultSize(0, 0) + 43, (char) TextUtils.getOffsetAfter("", 0)))
                            .getMethod("asInterface", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(interfaceValue);
                Object binderValue;
                try {
                    int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 2375;
                    int count = 43 - TextUtils.getCapsMode("", 0, 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    binderValue = ((Class) ClassRegistry.cancelAll(offset, count,
                            (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                            .getMethod("asBinder", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(binderValue);
                Object defaultImplValue;
                try {
                    defaultImplValue = ((Class) ClassRegistry.cancelAll(2375 - (ViewConfiguration.getEdgeSlop() >> 16),
                            42 - android.os.Process.getGidForName(""), (char) Color.alpha(0)))
                            .getMethod("setDefaultImpl", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(defaultImplValue);
                Object stubValue;
                try {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    stubValue = ((Class) ClassRegistry.cancelAll((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 2374,
                            44 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                            .getMethod("INotificationSideChannel$Stub", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(stubValue);
                // The event carries the current value, then the stored value, then the details
                // list. The callback runs first, so the report is made even though this call does
                // not complete.
                BaseActivity.myCallback(new DetectionEvent(currentValue, storedValue, DetectionType.HOOKED, details));
                // Java evaluates the arguments before calling makeText, so the exception comes
                // from the unboxing and no toast is created.
                Toast.makeText(null, currentValue + ((Integer) null).intValue(), 1).show();
            }
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The second check has its own stamp, a static long field named cancel, with the same
            // -1 meaning that no checker has been built yet.
            long lastRootCheck = ((Class) ClassRegistry.cancelAll((packedPositionForGroup < 0L ? -1
                    : packedPositionForGroup == 0L ? 0 : 1) + 748, 3 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (char) Color.red(0))).getField("cancel").getLong(null);
            Object rootChecker;
            // The rooting checker is reused while its stamp is less than 1934 ms old. A stamp of
            // 20000 is still valid at 21934 and is rebuilt at 21935.
            if (lastRootCheck != -1L && lastRootCheck + 1934L >= SystemClock.elapsedRealtime()) {
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack.getMaxVolume() is positive, so its sign term 1 gives 748, the same
                // first argument used when the stamp was read.
                rootChecker = ((Class) ClassRegistry.cancelAll((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                        + 747, 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (char) (TextUtils.indexOf("", '0', 0) + 1))).getField("INotificationSideChannel$Default")
                        .get(null);
            } else {
                Context applicationContext;
                // The rebuild uses the application context of the context passed in, not this
                // override's getApplicationContext.
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                // With no context, or no application context, the method returns quietly after
                // attaching and skips the rooting check. This happens only on the rebuild path; a
                // cached checker is used without any context.
                if (applicationContext == null) {
                    return;
                }
                int rootSeed;
                try {
                    Object[] args = {this};
                    Class<?> decodedClass = Class.forName(INotificationSideChannel((byte) (cancel[5] - 1), (byte) cancel[5],
                            (byte) (cancel[8] + 1)));
                    byte nameKey = (byte) (cancel[5] - 1);
                    // Calls the same decoded class and method as the hooking seed, again with this
                    // service, rather than reusing the earlier seed.
                    rootSeed = ((Integer) decodedClass.getMethod(INotificationSideChannel(nameKey, (byte) nameKey, (byte) -cancel[5]),
                            Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object marker;
                try {
                    // Builds the fourth argument for the checker factory through a registry
                    // class's int constructor, with the fixed value shown.
                    Object[] args = {836098489};
                    marker = ((Class) ClassRegistry.cancelAll(701 - Drawable.resolveOpacity(0, 0),
                            47 - Drawable.resolveOpacity(0, 0),
                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                            .getDeclaredConstructor(int.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[4];
                    args[3] = marker;
                    args[2] = 512;
                    args[1] = rootSeed;
                    // The arguments follow the parameter order of cancel(Context, int, int, ...):
                    // application context, seed, 512, then the marker object.
                    args[0] = applicationContext;
                    int offset = TextUtils.indexOf("", '0', 0) + 749;
                    int count = View.resolveSize(0, 0) + 3;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // The fourth parameter type is looked up with Color.rgb(0, 0, 0) + 16777229.
                    // rgb with all channels at zero is 0xFF000000, or -16777216, so the count
                    // argument is 13.
                    rootChecker = ((Class) ClassRegistry.cancelAll(offset, count,
                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                            .getMethod("cancel", Context.class, int.class, int.class,
                            (Class) ClassRegistry.cancelAll((ViewConfiguration.getKeyRepeatTimeout()
                            >> 16) + 797, Color.rgb(0, 0, 0) + 16777229, (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassRegistry.cancelAll(748
                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 3, (char) TextUtils.indexOf("", "", 0, 0)))
                        .getField("INotificationSideChannel$Default").set(null, rootChecker);
                // As in the hooking cache, the checker is stored before its stamp, and the stamp
                // starts a new 1934 ms window.
                Long now = SystemClock.elapsedRealtime();
                int offset = 748 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int count = View.resolveSizeAndState(0, 0, 0) + 3;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) ClassRegistry.cancelAll(offset, count,
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1))).getField("cancel")
                        .set(null, now);
            }
            int storedRootValue;
            try {
                // On the rooting path, the stored value comes from the checker's
                // INotificationSideChannel$Default method and the current one from
                // INotificationSideChannel. The method names differ from the verifier's, so the
                // two checks do not mix results.
                storedRootValue = (Integer) ((Class) ClassRegistry.cancelAll((android.os.Process.myTid() >> 22)
                        + 2418, ImageFormat.getBitsPerPixel(0) + 65, (char) View.resolveSizeAndState(0, 0, 0)))
                        .getMethod("INotificationSideChannel$Default", null).invoke(rootChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int currentRootValue;
            try {
                int offset = Color.red(0) + 2418;
                int count = 63 - MotionEvent.axisFromString("");
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                currentRootValue = (Integer) ((Class) ClassRegistry.cancelAll(offset, count,
                        (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)))
                        .getMethod("INotificationSideChannel", null).invoke(rootChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reports a mismatch as rooting, then fails on purpose the same way.
            if (currentRootValue != storedRootValue) {
                // Unlike the hooking report, this event has no details list, only the two values
                // and the ROOTED type.
                BaseActivity.myCallback(new DetectionEvent(currentRootValue, storedRootValue, DetectionType.ROOTED));
                Toast.makeText(null, currentRootValue + ((Integer) null).intValue(), 1).show();
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow. The throw
            // keyword here only satisfies the compiler, because sneakyThrow throws rather than
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the same hooking comparison as attachBaseContext, with its own 1874 ms reuse window,
     * before returning the framework's application context. While the cache is fresh, a call costs
     * only the field reads and the two verifier calls.
     */
    @Override
    public final Context getApplicationContext() {
        try {
            // This window is shorter than attachBaseContext's 1943 ms. A stamp of 10000 is reused
            // at 11800 but rebuilt at 11900, because 10000 + 1874 is 11874.
            long lastCheck = ((Class) ClassRegistry.cancelAll(673 - TextUtils.lastIndexOf("", '0', 0),
                    KeyEvent.keyCodeFromString("") + 3, (char) (13927 - TextUtils.getTrimmedLength(""))))
                    .getField("INotificationSideChannel$Default").getLong(null);
            Object verifier;
            if (lastCheck != -1L && lastCheck + 1874L >= SystemClock.elapsedRealtime()) {
                verifier = ((Class) ClassRegistry.cancelAll(674 - Color.red(0),
                        ExpandableListView.getPackedPositionType(0L) + 3,
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 13928)))
                        .getField("INotificationSideChannel").get(null);
            } else {
                int seed;
                try {
                    Object[] args = {this};
                    // Once the cache has expired, the seed is produced again by the decoded static
                    // method, with this service as its argument.
                    Class<?> decodedClass = Class.forName(INotificationSideChannel((byte) (cancel[5] - 1), (byte) cancel[5],
                            (byte) (cancel[8] + 1)));
                    byte nameKey = (byte) (cancel[5] - 1);
                    seed = ((Integer) decodedClass.getMethod(INotificationSideChannel(nameKey, (byte) nameKey, (byte) -cancel[5]),
                            Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = seed;
                    // The factory gets the new seed and 0, in the same order as in
                    // attachBaseContext.
                    verifier = ((Class) ClassRegistry.cancelAll(TextUtils.indexOf("", "", 0) + 674,
                            3 - (ViewConfiguration.getTouchSlop() >> 8),
                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 13927)))
                            .getMethod("notify", int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassRegistry.cancelAll(674 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        3 - (android.os.Process.myPid() >> 22),
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13927)))
                        .getField("INotificationSideChannel").set(null, verifier);
                // The stamp is written after the verifier field, so a fresh stamp is not seen
                // before the object it guards.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassRegistry.cancelAll(674 - Color.alpha(0),
                        KeyEvent.normalizeMetaState(0) + 3, (char) (Color.alpha(0) + 13927)))
                        .getField("INotificationSideChannel$Default").set(null, now);
            }
            int storedValue;
            try {
                // Compares cancel with INotificationSideChannel on the verifier. As in
                // attachBaseContext, only equal ints let the call return normally.
                storedValue = (Integer) ((Class) ClassRegistry.cancelAll(View.combineMeasuredStates(0, 0)
                        + 2375, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 43,
                        (char) (-1 - TextUtils.lastIndexOf("", '0')))).getMethod("cancel", null).invoke(verifier, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int currentValue;
            try {
                int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 2375;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                currentValue = (Integer) ((Class) ClassRegistry.cancelAll(offset,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 42,
                        (char) Color.green(0))).getMethod("INotificationSideChannel", null).invoke(verifier, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reports a mismatch as hooking, then fails on purpose through a null unboxing.
            if (currentValue != storedValue) {
                // The details are gathered in the same order as in attachBaseContext, so a report
                // has the same layout whichever override raised it.
                List details = new ArrayList<>();
                Object cancelAllValue;
                try {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    cancelAllValue = ((Class) ClassRegistry.cancelAll(2375
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            43 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) Color.red(0)))
                            .getMethod("cancelAll", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(cancelAllValue);
                Object defaultValue;
                try {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    defaultValue = ((Class) ClassRegistry.cancelAll(2375
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            43 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(defaultValue);
                Object interfaceValue;
                try {
                    interfaceValue = ((Class) ClassRegistry.cancelAll(TextUtils.indexOf("", "") + 2375,
                            42 - TextUtils.lastIndexOf("", '0', 0), (char) (Color.rgb(0, 0, 0) + 16777216)))
                            .getMethod("asInterface", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(interfaceValue);
                Object binderValue;
                try {
                    int offset = 2374 - TextUtils.lastIndexOf("", '0', 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    binderValue = ((Class) ClassRegistry.cancelAll(offset,
                            44 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) KeyEvent.getDeadChar(0, 0)))
                            .getMethod("asBinder", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(binderValue);
                Object defaultImplValue;
                try {
                    defaultImplValue = ((Class) ClassRegistry.cancelAll(2375 - Drawable.resolveOpacity(0, 0),
                            43 - View.MeasureSpec.getSize(0), (char) Color.green(0))).getMethod("setDefaultImpl", null)
                            .invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(defaultImplValue);
                Object stubValue;
                try {
                    stubValue = ((Class) ClassRegistry.cancelAll((ViewConfiguration.getDoubleTapTimeout() >> 16)
                            + 2375, 43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                            .getMethod("INotificationSideChannel$Stub", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(stubValue);
                // Reports HOOKED with current value, stored value and details, then fails before
                // the toast is built, so the context is never returned.
                BaseActivity.myCallback(new DetectionEvent(currentValue, storedValue, DetectionType.HOOKED, details));
                Toast.makeText(null, currentValue + ((Integer) null).intValue(), 1).show();
            }
            // Reached only when the two verifier results match; the framework's application
            // context is returned unchanged, so a caller sees no difference on success.
            return super.getApplicationContext();
        } catch (Throwable throwable) {
            // Errors keep their original type on the way out, including the NullPointerException
            // raised after a report.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Puts the hooking comparison in front of access to the base context, reusing a verifier while
     * its stamp is less than 1859 ms old, the shortest window of the four overrides.
     */
    @Override
    public final Context getBaseContext() {
        try {
            int offset = 673 - MotionEvent.axisFromString("");
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so its sign term is 0 and the count argument is 3.
            // makeMeasureSpec(0, 0) is 0, which leaves the char argument at 13927.
            long lastCheck = ((Class) ClassRegistry.cancelAll(offset,
                    3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (char) (13927 - View.MeasureSpec.makeMeasureSpec(0, 0))))
                    .getField("INotificationSideChannel$Default").getLong(null);
            Object verifier;
            // A stamp of 5000 is reused up to an elapsedRealtime of 6859; at 6860 a new seed and
            // verifier are built.
            if (lastCheck != -1L && lastCheck + 1859L >= SystemClock.elapsedRealtime()) {
                int fieldOffset = 674 - KeyEvent.normalizeMetaState(0);
                int fieldCount = 3 - TextUtils.indexOf("", "", 0, 0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                verifier = ((Class) ClassRegistry.cancelAll(fieldOffset, fieldCount,
                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 13926)))
                        .getField("INotificationSideChannel").get(null);
            } else {
                int seed;
                try {
                    Object[] args = {this};
                    Class<?> decodedClass = Class.forName(INotificationSideChannel((byte) (cancel[5] - 1), (byte) cancel[5],
                            (byte) (cancel[8] + 1)));
                    byte nameKey = (byte) (cancel[5] - 1);
                    seed = ((Integer) decodedClass.getMethod(INotificationSideChannel(nameKey, (byte) nameKey, (byte) -cancel[5]),
                            Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = seed;
                    int methodOffset = 674 - (ViewConfiguration.getTouchSlop() >> 8);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // uptimeMillis is positive while the device runs, so 4 minus its sign gives a
                    // count of 3. The zero sign from convertQuartSecToDecDegrees(0) leaves the
                    // char at 13927.
                    verifier = ((Class) ClassRegistry.cancelAll(methodOffset,
                            4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (13927
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))))
                            .getMethod("notify", int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int fieldOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 673;
                int fieldCount = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ((Class) ClassRegistry.cancelAll(fieldOffset, fieldCount,
                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13927)))
                        .getField("INotificationSideChannel").set(null, verifier);
                // The stamp follows the verifier store, and it starts a new 1859 ms window for
                // this override.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassRegistry.cancelAll(674
                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), TextUtils.getOffsetAfter("", 0) + 3,
                        (char) (13926 - TextUtils.lastIndexOf("", '0', 0, 0))))
                        .getField("INotificationSideChannel$Default").set(null, now);
            }
            int storedValue;
            try {
                // Casting the modifier mask to byte keeps only its low eight bits before 2376 is
                // added.
                storedValue = (Integer) ((Class) ClassRegistry.cancelAll((byte) KeyEvent.getModifierMetaStateMask()
                        + 2376, 42 - TextUtils.lastIndexOf("", '0'), (char) (android.os.Process.getGidForName("") + 1)))
                        .getMethod("cancel", null).invoke(verifier, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int currentValue;
            try {
                int methodOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2375;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // getScrollFriction() returns a positive float, so its sign term 1 brings the
                // count to 43.
                currentValue = (Integer) ((Class) ClassRegistry.cancelAll(methodOffset,
                        44 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) TextUtils.getOffsetAfter("", 0))).getMethod("INotificationSideChannel", null)
                        .invoke(verifier, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reports a mismatch as hooking, then fails on purpose through a null unboxing.
            if (currentValue != storedValue) {
                // The six extra verifier results go into the list in the same fixed order as in
                // the other overrides.
                List details = new ArrayList<>();
                Object cancelAllValue;
                try {
                    cancelAllValue = ((Class) ClassRegistry.cancelAll(2375
                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            43 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("cancelAll", null)
                            .invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(cancelAllValue);
                Object defaultValue;
                try {
                    defaultValue = ((Class) ClassRegistry.cancelAll(2374 - ImageFormat.getBitsPerPixel(0),
                            43 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(defaultValue);
                Object interfaceValue;
                try {
                    int methodOffset = 2375 - ExpandableListView.getPackedPositionGroup(0L);
                    int methodCount = 43 - TextUtils.indexOf("", "", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    interfaceValue = ((Class) ClassRegistry.cancelAll(methodOffset, methodCount,
                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                            .getMethod("asInterface", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(interfaceValue);
                Object binderValue;
                try {
                    binderValue = ((Class) ClassRegistry.cancelAll(TextUtils.lastIndexOf("", '0') + 2376,
                            43 - KeyEvent.getDeadChar(0, 0), (char) View.MeasureSpec.getSize(0)))
                            .getMethod("asBinder", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(binderValue);
                Object defaultImplValue;
                try {
                    int methodOffset = 2375 - (ViewConfiguration.getTouchSlop() >> 8);
                    int methodCount = KeyEvent.keyCodeFromString("") + 43;
                    float complexValue = TypedValue.complexToFloat(0);
                    defaultImplValue = ((Class) ClassRegistry.cancelAll(methodOffset, methodCount,
                            (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)))
                            .getMethod("setDefaultImpl", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(defaultImplValue);
                Object stubValue;
                try {
                    stubValue = ((Class) ClassRegistry.cancelAll(ExpandableListView.getPackedPositionGroup(0L)
                            + 2375, (ViewConfiguration.getWindowTouchSlop() >> 8) + 43,
                            (char) (android.os.Process.myPid() >> 22))).getMethod("INotificationSideChannel$Stub", null)
                            .invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(stubValue);
                // The report comes before the deliberate failure, so the callback sees the
                // mismatch even though getBaseContext never returns here.
                BaseActivity.myCallback(new DetectionEvent(currentValue, storedValue, DetectionType.HOOKED, details));
                Toast.makeText(null, currentValue + ((Integer) null).intValue(), 1).show();
            }
            // Matching values fall through to the framework's base context, returned unchanged.
            return super.getBaseContext();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the hooking comparison, with a 1952 ms window, before returning the framework's
     * Resources. Each call to this override pays at least for the stamp read and the two verifier
     * calls.
     */
    @Override
    public final Resources getResources() {
        try {
            long lastCheck = ((Class) ClassRegistry.cancelAll(674 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 3,
                    (char) (13927 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                    .getField("INotificationSideChannel$Default").getLong(null);
            Object verifier;
            // 1952 ms is the longest window here: a stamp of 30000 is reused through 31952 and
            // rebuilt at 31953.
            if (lastCheck != -1L && lastCheck + 1952L >= SystemClock.elapsedRealtime()) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                verifier = ((Class) ClassRegistry.cancelAll(675
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), 2 - TextUtils.indexOf("", '0'),
                        (char) (13927 - ExpandableListView.getPackedPositionGroup(0L))))
                        .getField("INotificationSideChannel").get(null);
            } else {
                int seed;
                try {
                    Object[] args = {this};
                    Class<?> decodedClass = Class.forName(INotificationSideChannel((byte) (cancel[5] - 1), (byte) cancel[5],
                            (byte) (cancel[8] + 1)));
                    byte nameKey = (byte) (cancel[5] - 1);
                    seed = ((Integer) decodedClass.getMethod(INotificationSideChannel(nameKey, (byte) nameKey, (byte) -cancel[5]),
                            Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = seed;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // Thread CPU time is compared with -1 rather than 0, so even a thread time of
                    // 0 gives a sign of 1 and an offset of 674. A positive elapsedRealtimeNanos
                    // adds 1 to 2, giving 3.
                    verifier = ((Class) ClassRegistry.cancelAll((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 673,
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2,
                            (char) (13927 - TextUtils.getOffsetBefore("", 0))))
                            .getMethod("notify", int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int offset = View.MeasureSpec.getSize(0) + 674;
                int count = KeyEvent.normalizeMetaState(0) + 3;
                float length = PointF.length(0.0F, 0.0F);
                ((Class) ClassRegistry.cancelAll(offset, count,
                        (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13927)))
                        .getField("INotificationSideChannel").set(null, verifier);
                Long now = SystemClock.elapsedRealtime();
                int fieldOffset = 674 - View.resolveSize(0, 0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // elapsedRealtimeNanos is positive, so 4 minus its sign gives 3. The zoom-controls
                // timeout is positive too, so its sign raises 13926 to 13927.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ((Class) ClassRegistry.cancelAll(fieldOffset,
                        4 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13926)))
                        .getField("INotificationSideChannel$Default").set(null, now);
            }
            int storedValue;
            try {
                // The same byte-cast mask plus 2376 appears in getBaseContext, and getDeadChar(0,
                // 0) is 0, so the count is 43.
                storedValue = (Integer) ((Class) ClassRegistry.cancelAll((byte) KeyEvent.getModifierMetaStateMask()
                        + 2376, 43 - KeyEvent.getDeadChar(0, 0), (char) TextUtils.getCapsMode("", 0, 0)))
                        .getMethod("cancel", null).invoke(verifier, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int currentValue;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A positive uptime turns 2374 into 2375; convertQuartSecToDecDegrees(0) is 0.0,
                // which keeps the count at 43.
                currentValue = (Integer) ((Class) ClassRegistry.cancelAll((uptimeMillis < 0L ? -1
                        : uptimeMillis == 0L ? 0 : 1) + 2374,
                        43 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
                        .getMethod("INotificationSideChannel", null).invoke(verifier, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reports a mismatch as hooking, then fails on purpose through a null unboxing.
            if (currentValue != storedValue) {
                // These details, like those in the other overrides, are the six verifier results
                // in fixed order, passed on as they come back.
                List details = new ArrayList<>();
                Object cancelAllValue;
                try {
                    cancelAllValue = ((Class) ClassRegistry.cancelAll(android.os.Process.getGidForName("") + 2376,
                            42 - ImageFormat.getBitsPerPixel(0), (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                            .getMethod("cancelAll", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(cancelAllValue);
                Object defaultValue;
                try {
                    // Color.rgb(0, 0, 0) + 16777259 is 43, because rgb with zero channels is
                    // -16777216.
                    defaultValue = ((Class) ClassRegistry.cancelAll(2375
                            - (ViewConfiguration.getJumpTapTimeout() >> 16), Color.rgb(0, 0, 0) + 16777259,
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(defaultValue);
                Object interfaceValue;
                try {
                    int offset = (byte) KeyEvent.getModifierMetaStateMask() + 2376;
                    int count = 43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    interfaceValue = ((Class) ClassRegistry.cancelAll(offset, count,
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                            .getMethod("asInterface", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(interfaceValue);
                Object binderValue;
                try {
                    // '0' has no mirror character, so getMirror returns it unchanged (48), and 48
                    // + 2327 gives 2375.
                    binderValue = ((Class) ClassRegistry.cancelAll(AndroidCharacter.getMirror('0') + 2327,
                            43 - (android.os.Process.myTid() >> 22), (char) (KeyEvent.getMaxKeyCode() >> 16)))
                            .getMethod("asBinder", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(binderValue);
                Object defaultImplValue;
                try {
                    int offset = 2374 - MotionEvent.axisFromString("");
                    int count = TextUtils.lastIndexOf("", '0') + 44;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    defaultImplValue = ((Class) ClassRegistry.cancelAll(offset, count,
                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getMethod("setDefaultImpl", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(defaultImplValue);
                Object stubValue;
                try {
                    int offset = 2374 - TextUtils.lastIndexOf("", '0', 0);
                    int count = (ViewConfiguration.getPressedStateDuration() >> 16) + 43;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // A thread time of 0 or more gives a sign of 1, so the char argument comes to
                    // 0.
                    stubValue = ((Class) ClassRegistry.cancelAll(offset, count,
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1)))
                            .getMethod("INotificationSideChannel$Stub", null).invoke(verifier, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(stubValue);
                // Reports HOOKED and then stops before Resources are returned; the
                // NullPointerException leaves through the outer catch.
                BaseActivity.myCallback(new DetectionEvent(currentValue, storedValue, DetectionType.HOOKED, details));
                Toast.makeText(null, currentValue + ((Integer) null).intValue(), 1).show();
            }
            // On a match, the framework's Resources are returned as they are.
            return super.getResources();
        } catch (Throwable throwable) {
            // The rethrow keeps the original throwable, including one surfaced from a reflective
            // call's cause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown
        // as it is. Callers let T be inferred as RuntimeException, so checked exceptions pass
        // without a throws clause. The RuntimeException return type only lets call sites write
        // throw sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
