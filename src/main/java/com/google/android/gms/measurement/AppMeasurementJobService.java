/*
 * Runs scheduled jobs by handing JobService lifecycle callbacks to a zzjq helper that is created
 * on first use, and puts integrity checks in front of attachBaseContext, getApplicationContext,
 * getBaseContext and getResources. Each check gets a checker object through classes resolved by
 * ClassLookup.find. It reuses a checker cached in static fields when the elapsedRealtime stamp
 * stored with it is recent enough; otherwise it builds a new one and stores it with a fresh stamp.
 * The checker gives two integers. When they differ, details go into a ReflectionFailure, which is
 * passed to BaseActivity.myCallback, and the call then ends with an exception. When an application
 * context is available, attachBaseContext also runs a second check of the same shape tagged
 * ReflectionStatus.ROOTED, and any throwable in these four methods leaves through rethrow
 * unchanged.
 */
package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.calbedor.insta_pay.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import integrity.ClassLookup;
import integrity.ReflectionFailure;
import integrity.ReflectionStatus;

/**
 * Implements zzjp so the helper can call back into the service: zza always throws
 * UnsupportedOperationException, zzb ends the job through jobFinished, and zzc ignores its intent.
 */
public final class AppMeasurementJobService extends JobService implements zzjp {
    /**
     * Byte table read by decode and by the name-building steps, which take fixed entries of it as
     * length, seed and offset arguments. It is static and not final, so every instance shares it.
     */
    private static byte[] ENCODED;
    /**
     * Fixed at 255, so MASK & 0xe is always 14, the start offset that each name-building step
     * passes to decode for the helper class name.
     */
    public static final int MASK;
    /**
     * Null until getHelper first runs, then kept for the life of this service object.
     */
    private zzjq<AppMeasurementJobService> helper;

    static {
        // Assigned once in the static initializer, which runs before any method of the class, so
        // decode sees the table filled in.
        ENCODED = new byte[]{97, -21, 92, 51, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
        MASK = 255;
    }

    /**
     * Builds the helper bound to this service on first call and returns the same object
     * afterwards. There is no synchronization, so it relies on lifecycle callbacks arriving on the
     * main thread, as Android delivers them.
     */
    private final zzjq<AppMeasurementJobService> getHelper() {
        if (this.helper == null) {
            this.helper = new zzjq<>(this);
        }
        return this.helper;
    }

    @Override
    public final void onCreate() {
        // The platform setup in super.onCreate runs before the helper's zza starts.
        super.onCreate();
        getHelper().zza();
    }

    @Override
    public final void onDestroy() {
        // The helper's zzb runs before super.onDestroy, while the service is still fully set up.
        getHelper().zzb();
        super.onDestroy();
    }

    @Override
    public final void onRebind(Intent intent) {
        // Both bind-related callbacks pass the intent straight to the helper, zzh for rebinding
        // and zzf for unbinding.
        getHelper().zzh(intent);
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        // Returning true below tells JobScheduler that work goes on after this method returns. The
        // job ends only when jobFinished is called, which zzb does when the helper calls back.
        getHelper().zzg(jobParameters);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks JobScheduler not to reschedule a job that is stopped before it
        // finished.
        return false;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind, rather than onBind, when clients later
        // bind again.
        getHelper().zzf(intent);
        return true;
    }

    @Override
    public final boolean zza(int i) {
        // Any call to zza through the zzjp interface fails here.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzb(JobParameters jobParameters, boolean z) {
        // The boolean argument is ignored, and false is always passed, so a job finished this way
        // is never rescheduled.
        jobFinished(jobParameters, false);
    }

    @Override
    public final void zzc(Intent intent) {
    }

    // Decodes a string from ENCODED and stores it in objects[0].
    private static void decode(int length, byte values, short count, Object[] objects) {
        // Seeds the first output character with values + 105. This int may fall outside the byte
        // range, and the (byte) cast on each write keeps only its low 8 bits.
        int value = values + 105;
        // The output length grows with the length argument. For example, length 3 gives 3 * 2 + 16
        // = 22 bytes and length 0 gives 16, so the result always has at least 16 characters.
        int limit = length * 2 + 16;
        // index is incremented before each read. With count 14 the first table entry used is at 18
        // + 1 = 19, and each later character consumes the next entry.
        int index = count + 4;
        byte[] encoded = ENCODED;
        byte[] data = new byte[limit];
        int pos;
        // Both branches start writing at position 0. The null branch also shifts the seed by the
        // same step the loop applies.
        if (encoded == null) {
            pos = 0;
            value = value - limit + 2;
        } else {
            pos = 0;
        }
        // Each pass writes the current value, stops once limit bytes exist, and otherwise reads
        // the next table entry to derive the following value.
        while (true) {
            int next = pos + 1;
            data[pos] = (byte) value;
            if (next == limit) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char with the same unsigned value, 0 to 255, without any charset decoding.
                objects[0] = new String(data, 0);
                return;
            }
            index++;
            byte step = encoded[index];
            pos = next;
            // value stays an int across passes and is narrowed only when written, so each
            // character depends on the seed and every entry read so far.
            value = value - step + 2;
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        try {
            // The base context is attached before any check runs, so the service keeps its context
            // even if a later check throws.
            super.attachBaseContext(context);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Reads the stamp of the last checker creation from a static long field. A value of -1
            // means no stamp has been stored, as the test below treats it.
            long lastCheck = ((Class) ClassLookup.find(465
                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), TextUtils.lastIndexOf("", '0', 0, 0) + 4))
                    .getField("INotificationSideChannel").getLong(null);
            Object hookChecker;
            // A recent check is reused, otherwise a new one is created and cached with its time
            if (lastCheck != -1L && lastCheck + 1851L >= SystemClock.elapsedRealtime()) {
                // Example: with a stamp of 10000 and elapsedRealtime 11500, 10000 + 1851 = 11851
                // >= 11500, so the cached checker in cancelAll is reused; at 12000 a new one is
                // built. Arguments such as -16777213 - Color.rgb(0, 0, 0) are fixed: Color.rgb(0,
                // 0, 0) is -16777216, so that argument is 3.
                hookChecker = ((Class) ClassLookup.find((ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24) + 464, (char) (TextUtils.indexOf("", '0') + 1), -16777213 - Color.rgb(0, 0, 0)))
                        .getField("cancelAll").get(null);
            } else {
                int instanceValue;
                try {
                    // This block calls a static method that takes one Object parameter, passes
                    // this service, and unboxes its Integer result. Both the class name and the
                    // method name come from decode.
                    Object[] args = {this};
                    byte classLength = (byte) (ENCODED[5] - 1);
                    byte classSeed = (byte) ENCODED[5];
                    byte classOffset = (byte) (MASK & 0xe);
                    Object[] className = new Object[1];
                    decode(classLength, classSeed, classOffset, className);
                    // The class is loaded by its decoded name. If no class has that name, the
                    // exception thrown here leaves through the catch below.
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLength = (byte) (ENCODED[5] - 1);
                    byte methodOffset = (byte) -ENCODED[5];
                    Object[] methodName = new Object[1];
                    // The method name uses the same length argument as the class name, reuses that
                    // length as its seed and takes the negated table entry as its start offset.
                    decode(methodLength, (byte) methodLength, methodOffset, methodName);
                    instanceValue = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the called method in
                    // InvocationTargetException. Throwing the cause lets that original exception
                    // propagate, and a throwable without a cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    // The factory is looked up with two int parameters and called statically with
                    // the helper result and 0. Method.invoke unboxes the Integer arguments to
                    // match those parameters.
                    args[0] = instanceValue;
                    int classId = Gravity.getAbsoluteGravity(0, 0) + 464;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    hookChecker = ((Class) ClassLookup.find(classId,
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            3 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                            .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassLookup.find(463 - TextUtils.indexOf("", '0', 0),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3)).getField("cancelAll").set(null, hookChecker);
                // The checker is stored in cancelAll before the stamp is written, so a fresh stamp
                // is recorded only after a checker exists. now is boxed as Long because Field.set
                // takes an Object, and setting the long field unboxes it.
                Long now = SystemClock.elapsedRealtime();
                int classId = 463 - TextUtils.indexOf("", '0', 0, 0);
                char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                ((Class) ClassLookup.find(classId, classKey,
                        (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 3))
                        .getField("INotificationSideChannel").set(null, now);
            }
            // Both integers come from no-argument checker methods: INotificationSideChannel gives
            // the expected value and cancel gives the actual value. A null parameter-type list and
            // a null argument array both mean no arguments.
            int expected;
            try {
                expected = (Integer) ((Class) ClassLookup.find(Color.green(0) + 2492,
                        (char) TextUtils.indexOf("", "", 0, 0), KeyEvent.getDeadChar(0, 0) + 43))
                        .getMethod("INotificationSideChannel", null).invoke(hookChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actual;
            try {
                actual = (Integer) ((Class) ClassLookup.find((ViewConfiguration.getTapTimeout()
                        >> 16) + 2492, (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        43 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).getMethod("cancel", null)
                        .invoke(hookChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Equal values skip straight to the second check. Any difference first builds and
            // sends a report.
            if (actual != expected) {
                // The raw list collects, in a fixed order, the results of six no-argument checker
                // methods: INotificationSideChannel$Default, cancelAll, setDefaultImpl,
                // getDefaultImpl, asBinder and asInterface.
                List list = new ArrayList<>();
                Object defaultDetail;
                try {
                    int classId = KeyEvent.normalizeMetaState(0) + 2492;
                    char classKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    float length = PointF.length(0.0F, 0.0F);
                    defaultDetail = ((Class) ClassLookup.find(classId, classKey,
                            43 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(defaultDetail);
                Object cancelAllDetail;
                try {
                    cancelAllDetail = ((Class) ClassLookup.find(ExpandableListView.getPackedPositionType(0L)
                            + 2492, (char) (ViewConfiguration.getPressedStateDuration() >> 16), Color.red(0) + 43))
                            .getMethod("cancelAll", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(cancelAllDetail);
                Object setDefaultImplDetail;
                try {
                    setDefaultImplDetail = ((Class) ClassLookup.find(Color.green(0) + 2492,
                            (char) (android.os.Process.getGidForName("") + 1), View.getDefaultSize(0, 0) + 43))
                            .getMethod("setDefaultImpl", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(setDefaultImplDetail);
                Object getDefaultImplDetail;
                try {
                    getDefaultImplDetail = ((Class) ClassLookup.find(2492
                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) ExpandableListView.getPackedPositionGroup(0L), Drawable.resolveOpacity(0, 0) + 43))
                            .getMethod("getDefaultImpl", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(getDefaultImplDetail);
                Object asBinderDetail;
                try {
                    asBinderDetail = ((Class) ClassLookup.find(ExpandableListView.getPackedPositionType(0L)
                            + 2492, (char) (-16777216 - Color.rgb(0, 0, 0)),
                            ExpandableListView.getPackedPositionGroup(0L) + 43)).getMethod("asBinder", null)
                            .invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(asBinderDetail);
                Object asInterfaceDetail;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    float length = PointF.length(0.0F, 0.0F);
                    asInterfaceDetail = ((Class) ClassLookup.find(2493
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            43 - (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("asInterface", null)
                            .invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(asInterfaceDetail);
                // The report carries the actual and expected values, ReflectionStatus.HOOKED and
                // the six details, and it is sent before the call ends.
                BaseActivity.myCallback(new ReflectionFailure(actual, expected, ReflectionStatus.HOOKED, list));
                // Unboxing the null Integer throws NullPointerException while the argument is
                // built, so no toast appears and the outer catch rethrows that exception.
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            // The second check repeats the caching scheme with its own static fields: notify holds
            // the stamp, cancelAll holds the checker, and the window is 2001 ms.
            long lastRootCheck = ((Class) ClassLookup.find(546 - Color.alpha(0),
                    (char) (20406 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                    (byte) KeyEvent.getModifierMetaStateMask() + 4)).getField("notify").getLong(null);
            Object rootChecker;
            // Example: a notify stamp of 40000 stays valid until elapsedRealtime 42001, and past
            // that a new checker is built.
            if (lastRootCheck != -1L && lastRootCheck + 2001L >= SystemClock.elapsedRealtime()) {
                float length = PointF.length(0.0F, 0.0F);
                rootChecker = ((Class) ClassLookup.find((length > 0.0F ? 1 : length == 0.0F ? 0 : -1)
                        + 546, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20406), 3 - Color.blue(0)))
                        .getField("cancelAll").get(null);
            } else {
                Context applicationContext;
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                // If either the passed context or its application context is null, the method
                // returns here. The second check is then skipped for this call, although the base
                // context is already attached.
                if (applicationContext == null) {
                    return;
                }
                int instanceValue;
                // Recomputes the same helper result as the first check rather than reusing it,
                // because the first check may have taken its cached branch and never computed it.
                try {
                    Object[] args = {this};
                    byte classLength = (byte) (ENCODED[5] - 1);
                    byte classSeed = (byte) ENCODED[5];
                    byte classOffset = (byte) (MASK & 0xe);
                    Object[] className = new Object[1];
                    decode(classLength, classSeed, classOffset, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLength = (byte) (ENCODED[5] - 1);
                    byte methodOffset = (byte) -ENCODED[5];
                    Object[] methodName = new Object[1];
                    decode(methodLength, (byte) methodLength, methodOffset, methodName);
                    instanceValue = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object token;
                try {
                    // The token comes from a one-int constructor called with a fixed argument, and
                    // it becomes the fourth factory argument below.
                    Object[] args = {-1538585176};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int classId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 528;
                    char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    float friction = ViewConfiguration.getScrollFriction();
                    token = ((Class) ClassLookup.find(classId, classKey,
                            18 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)))
                            .getDeclaredConstructor(int.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The factory takes a Context, two ints and the token's type, which is
                    // resolved by its own ClassLookup.find call. Its arguments are the application
                    // context, the helper result, 8192 and the token.
                    Object[] args = new Object[4];
                    args[3] = token;
                    args[2] = 8192;
                    args[1] = instanceValue;
                    args[0] = applicationContext;
                    int classId = 546 - TextUtils.indexOf("", "", 0);
                    float length = PointF.length(0.0F, 0.0F);
                    rootChecker = ((Class) ClassLookup.find(classId,
                            (char) (20406 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3))
                            .getMethod("INotificationSideChannel$Default", Context.class, int.class, int.class,
                            (Class) ClassLookup.find(View.combineMeasuredStates(0, 0) + 605,
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            TextUtils.indexOf("", '0', 0, 0) + 29)).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int classId = 547 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char classKey = (char) (TextUtils.indexOf("", "") + 20406);
                float minVolume = AudioTrack.getMinVolume();
                ((Class) ClassLookup.find(classId, classKey,
                        3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getField("cancelAll").set(null, rootChecker);
                // As in the first check, the checker is stored before the notify stamp is updated.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassLookup.find(546 - (KeyEvent.getMaxKeyCode() >> 16),
                        (char) (View.resolveSize(0, 0) + 20406), 3 - Drawable.resolveOpacity(0, 0))).getField("notify")
                        .set(null, now);
            }
            int rootExpected;
            try {
                // Same comparison as the first check: INotificationSideChannel gives rootExpected
                // and cancel gives rootActual.
                rootExpected = (Integer) ((Class) ClassLookup.find(2535
                        - TextUtils.getOffsetAfter("", 0), (char) (9899 - Color.red(0)),
                        android.os.Process.getGidForName("") + 44)).getMethod("INotificationSideChannel", null)
                        .invoke(rootChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int rootActual;
            try {
                float friction = ViewConfiguration.getScrollFriction();
                int classId = 2536 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9899);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                rootActual = (Integer) ((Class) ClassLookup.find(classId, classKey,
                        44 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).getMethod("cancel", null)
                        .invoke(rootChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch sends a ReflectionFailure with ReflectionStatus.ROOTED and no detail
            // list. It then throws a RuntimeException whose message is the actual value, for
            // example "7" when rootActual is 7.
            if (rootActual != rootExpected) {
                BaseActivity.myCallback(new ReflectionFailure(rootActual, rootExpected, ReflectionStatus.ROOTED));
                throw new RuntimeException(String.valueOf(rootActual));
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged through rethrow. The throw
            // in front of the call never runs, because rethrow always throws first.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Context getApplicationContext() {
        try {
            // Runs the same first check as attachBaseContext with a 2018 ms window and no second
            // check, then returns the platform result. Because it runs on every call, each call at
            // least reads the stamp field and invokes two checker methods.
            long lastCheck = ((Class) ClassLookup.find(View.combineMeasuredStates(0, 0) + 464,
                    (char) KeyEvent.keyCodeFromString(""), TextUtils.lastIndexOf("", '0', 0) + 4))
                    .getField("INotificationSideChannel").getLong(null);
            Object hookChecker;
            // Example: with a stamp of 5000, calls up to elapsedRealtime 7018 reuse the cached
            // checker, and later calls build a new one.
            if (lastCheck != -1L && lastCheck + 2018L >= SystemClock.elapsedRealtime()) {
                hookChecker = ((Class) ClassLookup.find(KeyEvent.normalizeMetaState(0) + 464,
                        (char) TextUtils.indexOf("", "", 0, 0), 3 - KeyEvent.normalizeMetaState(0)))
                        .getField("cancelAll").get(null);
            } else {
                int instanceValue;
                try {
                    // This service is passed as the helper argument, as in attachBaseContext. Both
                    // names are decoded again on every cache miss, since nothing caches them.
                    Object[] args = {this};
                    byte classLength = (byte) (ENCODED[5] - 1);
                    byte classSeed = (byte) ENCODED[5];
                    byte classOffset = (byte) (MASK & 0xe);
                    Object[] className = new Object[1];
                    decode(classLength, classSeed, classOffset, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLength = (byte) (ENCODED[5] - 1);
                    byte methodOffset = (byte) -ENCODED[5];
                    Object[] methodName = new Object[1];
                    decode(methodLength, (byte) methodLength, methodOffset, methodName);
                    instanceValue = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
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
                    // The helper result goes first and 0 second, matching the other methods'
                    // factory calls.
                    args[0] = instanceValue;
                    int classId = 464 - TextUtils.getOffsetAfter("", 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    hookChecker = ((Class) ClassLookup.find(classId,
                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                            TextUtils.indexOf("", "", 0) + 3))
                            .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassLookup.find(KeyEvent.getDeadChar(0, 0) + 464,
                        (char) ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getTouchSlop() >> 8) + 3)).getField("cancelAll").set(null, hookChecker);
                // The stamp is written after the checker, so both fields describe the same
                // creation.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassLookup.find(464
                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), View.resolveSize(0, 0) + 3))
                        .getField("INotificationSideChannel").set(null, now);
            }
            int expected;
            try {
                int classId = 2492 - Color.argb(0, 0, 0, 0);
                char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The expected value comes from INotificationSideChannel and the actual value from
                // cancel, as in attachBaseContext.
                expected = (Integer) ((Class) ClassLookup.find(classId, classKey,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 42))
                        .getMethod("INotificationSideChannel", null).invoke(hookChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actual;
            try {
                actual = (Integer) ((Class) ClassLookup.find(Gravity.getAbsoluteGravity(0,
                        0) + 2492, (char) View.combineMeasuredStates(0, 0), ImageFormat.getBitsPerPixel(0) + 44))
                        .getMethod("cancel", null).invoke(hookChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The mismatch path matches attachBaseContext: six details in the same order,
            // ReflectionStatus.HOOKED, then the NullPointerException from unboxing null.
            if (actual != expected) {
                List list = new ArrayList<>();
                Object defaultDetail;
                try {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    defaultDetail = ((Class) ClassLookup.find((elapsedRealtimeNanos < 0L ? -1
                            : elapsedRealtimeNanos == 0L ? 0 : 1) + 2491, (char) Color.argb(0, 0, 0, 0),
                            43 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(defaultDetail);
                Object cancelAllDetail;
                try {
                    cancelAllDetail = ((Class) ClassLookup.find(2492
                            - (android.os.Process.myTid() >> 22), (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            42 - TextUtils.indexOf("", '0'))).getMethod("cancelAll", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(cancelAllDetail);
                Object setDefaultImplDetail;
                try {
                    setDefaultImplDetail = ((Class) ClassLookup.find(2492 - KeyEvent.getDeadChar(0, 0),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16), Drawable.resolveOpacity(0, 0) + 43))
                            .getMethod("setDefaultImpl", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(setDefaultImplDetail);
                Object getDefaultImplDetail;
                try {
                    int classId = 2492 - Color.green(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    getDefaultImplDetail = ((Class) ClassLookup.find(classId,
                            (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            ExpandableListView.getPackedPositionChild(0L) + 44)).getMethod("getDefaultImpl", null)
                            .invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(getDefaultImplDetail);
                Object asBinderDetail;
                try {
                    int classId = 2492 - View.getDefaultSize(0, 0);
                    char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    asBinderDetail = ((Class) ClassLookup.find(classId, classKey,
                            44 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).getMethod("asBinder", null)
                            .invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(asBinderDetail);
                Object asInterfaceDetail;
                try {
                    asInterfaceDetail = ((Class) ClassLookup.find(2491 - TextUtils.lastIndexOf("", '0', 0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getMethod("asInterface", null)
                            .invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(asInterfaceDetail);
                BaseActivity.myCallback(new ReflectionFailure(actual, expected, ReflectionStatus.HOOKED, list));
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            // Reached only when the two integers are equal. The context is then the one the
            // platform gives.
            return super.getApplicationContext();
        } catch (Throwable thrown) {
            // Any throwable from the check, including the NullPointerException above, passes
            // through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Context getBaseContext() {
        try {
            // Same check with a 2021 ms window, placed in front of super.getBaseContext.
            long lastCheck = ((Class) ClassLookup.find(464 - View.combineMeasuredStates(0, 0),
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), TextUtils.indexOf("", '0', 0, 0) + 4))
                    .getField("INotificationSideChannel").getLong(null);
            Object hookChecker;
            // Example: a stamp of 1000 stays valid until elapsedRealtime 3021.
            if (lastCheck != -1L && lastCheck + 2021L >= SystemClock.elapsedRealtime()) {
                hookChecker = ((Class) ClassLookup.find((ViewConfiguration.getWindowTouchSlop() >> 8)
                        + 464, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        3 - KeyEvent.keyCodeFromString(""))).getField("cancelAll").get(null);
            } else {
                int instanceValue;
                try {
                    // A helper result is needed only on a cache miss, because the factory below is
                    // the only consumer.
                    Object[] args = {this};
                    byte classLength = (byte) (ENCODED[5] - 1);
                    byte classSeed = (byte) ENCODED[5];
                    byte classOffset = (byte) (MASK & 0xe);
                    Object[] className = new Object[1];
                    decode(classLength, classSeed, classOffset, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLength = (byte) (ENCODED[5] - 1);
                    byte methodOffset = (byte) -ENCODED[5];
                    Object[] methodName = new Object[1];
                    decode(methodLength, (byte) methodLength, methodOffset, methodName);
                    instanceValue = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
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
                    // The factory gets the helper result and 0, as in every other method.
                    args[0] = instanceValue;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    hookChecker = ((Class) ClassLookup.find(465
                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), Color.green(0) + 3))
                            .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int classId = TextUtils.indexOf("", "") + 464;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ((Class) ClassLookup.find(classId,
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        View.MeasureSpec.getMode(0) + 3)).getField("cancelAll").set(null, hookChecker);
                // The stamp is updated last, after the new checker is in place.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassLookup.find(464
                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 3)).getField("INotificationSideChannel").set(null, now);
            }
            // Only the comparison of these two integers decides whether the base context is
            // returned.
            int expected;
            try {
                int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 2492;
                char classKey = (char) KeyEvent.keyCodeFromString("");
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                expected = (Integer) ((Class) ClassLookup.find(classId, classKey,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 42))
                        .getMethod("INotificationSideChannel", null).invoke(hookChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actual;
            try {
                actual = (Integer) ((Class) ClassLookup.find((ViewConfiguration.getPressedStateDuration()
                        >> 16) + 2492, (char) KeyEvent.getDeadChar(0, 0), Color.green(0) + 43))
                        .getMethod("cancel", null).invoke(hookChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch collects the same six details, sends them tagged ReflectionStatus.HOOKED,
            // and ends in the NullPointerException below.
            if (actual != expected) {
                List list = new ArrayList<>();
                Object defaultDetail;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int classId = 2492 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    char classKey = (char) Color.alpha(0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    defaultDetail = ((Class) ClassLookup.find(classId, classKey,
                            42 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(defaultDetail);
                Object cancelAllDetail;
                try {
                    int classId = 2492 - TextUtils.getOffsetBefore("", 0);
                    float minVolume = AudioTrack.getMinVolume();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    cancelAllDetail = ((Class) ClassLookup.find(classId,
                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 42))
                            .getMethod("cancelAll", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(cancelAllDetail);
                Object setDefaultImplDetail;
                try {
                    int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 2493;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    setDefaultImplDetail = ((Class) ClassLookup.find(classId,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                            -16777173 - Color.rgb(0, 0, 0))).getMethod("setDefaultImpl", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(setDefaultImplDetail);
                Object getDefaultImplDetail;
                try {
                    int classId = (KeyEvent.getMaxKeyCode() >> 16) + 2492;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    getDefaultImplDetail = ((Class) ClassLookup.find(classId,
                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                            -16777173 - Color.rgb(0, 0, 0))).getMethod("getDefaultImpl", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(getDefaultImplDetail);
                Object asBinderDetail;
                try {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    asBinderDetail = ((Class) ClassLookup.find((scrollFriction > 0.0F ? 1
                            : scrollFriction == 0.0F ? 0 : -1) + 2491, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                            TextUtils.lastIndexOf("", '0', 0) + 44)).getMethod("asBinder", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(asBinderDetail);
                Object asInterfaceDetail;
                try {
                    asInterfaceDetail = ((Class) ClassLookup.find(2492 - Color.alpha(0),
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43)).getMethod("asInterface", null)
                            .invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(asInterfaceDetail);
                // The report has the same shape as in the other methods, so receivers cannot tell
                // from it which method ran the check.
                BaseActivity.myCallback(new ReflectionFailure(actual, expected, ReflectionStatus.HOOKED, list));
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            // Reached only when the checker's two integers match.
            return super.getBaseContext();
        } catch (Throwable thrown) {
            // rethrow keeps the original exception type for the caller.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Resources getResources() {
        try {
            // Same check with a 1863 ms window, placed in front of super.getResources.
            long lastCheck = ((Class) ClassLookup.find(464
                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) Gravity.getAbsoluteGravity(0, 0),
                    3 - (ViewConfiguration.getTouchSlop() >> 8))).getField("INotificationSideChannel").getLong(null);
            Object hookChecker;
            // Example: a stamp of 20000 stays valid through elapsedRealtime 21863.
            if (lastCheck != -1L && lastCheck + 1863L >= SystemClock.elapsedRealtime()) {
                hookChecker = ((Class) ClassLookup.find(464 - KeyEvent.getDeadChar(0, 0),
                        (char) View.combineMeasuredStates(0, 0), 3 - View.getDefaultSize(0, 0))).getField("cancelAll")
                        .get(null);
            } else {
                int instanceValue;
                try {
                    Object[] args = {this};
                    byte classLength = (byte) (ENCODED[5] - 1);
                    byte classSeed = (byte) ENCODED[5];
                    byte classOffset = (byte) (MASK & 0xe);
                    Object[] className = new Object[1];
                    decode(classLength, classSeed, classOffset, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLength = (byte) (ENCODED[5] - 1);
                    byte methodOffset = (byte) -ENCODED[5];
                    Object[] methodName = new Object[1];
                    decode(methodLength, (byte) methodLength, methodOffset, methodName);
                    // The helper result is computed only when the cached checker is missing or
                    // stale.
                    instanceValue = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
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
                    // The helper result is the first factory argument, followed by 0.
                    args[0] = instanceValue;
                    hookChecker = ((Class) ClassLookup.find(463 - TextUtils.indexOf("", '0', 0),
                            (char) View.combineMeasuredStates(0, 0), 3 - Color.red(0)))
                            .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int classId = 463 - MotionEvent.axisFromString("");
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ((Class) ClassLookup.find(classId,
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        TextUtils.lastIndexOf("", '0', 0) + 4)).getField("cancelAll").set(null, hookChecker);
                // Like the other id arguments, the one below is fixed: -16776752 minus
                // Color.rgb(0, 0, 0), which is -16777216, gives 464.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassLookup.find(-16776752 - Color.rgb(0, 0, 0),
                        (char) TextUtils.getOffsetAfter("", 0), 3 - KeyEvent.keyCodeFromString("")))
                        .getField("INotificationSideChannel").set(null, now);
            }
            // Again INotificationSideChannel gives the expected value and cancel the actual one.
            int expected;
            try {
                expected = (Integer) ((Class) ClassLookup.find(2492
                        - View.resolveSizeAndState(0, 0, 0), (char) TextUtils.getOffsetBefore("", 0),
                        42 - android.os.Process.getGidForName(""))).getMethod("INotificationSideChannel", null)
                        .invoke(hookChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actual;
            try {
                int classId = 2492 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                actual = (Integer) ((Class) ClassLookup.find(classId, classKey,
                        (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 43))
                        .getMethod("cancel", null).invoke(hookChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch runs the same six-detail report as the other methods.
            if (actual != expected) {
                List list = new ArrayList<>();
                Object defaultDetail;
                try {
                    defaultDetail = ((Class) ClassLookup.find(2492 - KeyEvent.getDeadChar(0, 0),
                            (char) Color.argb(0, 0, 0, 0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 43))
                            .getMethod("INotificationSideChannel$Default", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(defaultDetail);
                Object cancelAllDetail;
                try {
                    int classId = 2540 - AndroidCharacter.getMirror('0');
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    cancelAllDetail = ((Class) ClassLookup.find(classId,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            43 - Color.green(0))).getMethod("cancelAll", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(cancelAllDetail);
                Object setDefaultImplDetail;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    setDefaultImplDetail = ((Class) ClassLookup.find(2492
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 43)).getMethod("setDefaultImpl", null)
                            .invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(setDefaultImplDetail);
                Object getDefaultImplDetail;
                try {
                    int classId = 2492 - (KeyEvent.getMaxKeyCode() >> 16);
                    char classKey = (char) (android.os.Process.myTid() >> 22);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    getDefaultImplDetail = ((Class) ClassLookup.find(classId, classKey,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 42))
                            .getMethod("getDefaultImpl", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(getDefaultImplDetail);
                Object asBinderDetail;
                try {
                    int classId = Color.alpha(0) + 2492;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    asBinderDetail = ((Class) ClassLookup.find(classId,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                            43 - KeyEvent.keyCodeFromString(""))).getMethod("asBinder", null).invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(asBinderDetail);
                Object asInterfaceDetail;
                try {
                    asInterfaceDetail = ((Class) ClassLookup.find(2492 - View.resolveSizeAndState(0, 0, 0),
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 43)).getMethod("asInterface", null)
                            .invoke(hookChecker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                list.add(asInterfaceDetail);
                // Sent before the call ends, so myCallback sees the failure even though this
                // method never returns normally on this path.
                BaseActivity.myCallback(new ReflectionFailure(actual, expected, ReflectionStatus.HOOKED, list));
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            // Reached only when both integers match. The resources are then the platform's own.
            return super.getResources();
        } catch (Throwable thrown) {
            // Checked exceptions from reflection, such as NoSuchMethodException, leave here
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is, and
        // callers need not declare checked exceptions.
        throw (T) thrown;
    }
}
