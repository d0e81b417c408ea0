/*
 * Runs scheduled upload jobs for the transport runtime, and runs a reflective comparison whenever
 * the service's context or resources are attached or requested. onStartJob rebuilds a
 * TransportContext from the job extras and hands it to the uploader, finishing the job from the
 * upload callback. attachBaseContext, getApplicationContext, getBaseContext and getResources each
 * obtain a state object through classes returned by RemoteActionCompatParcelizer.cancelAll, cache
 * it with an elapsedRealtime timestamp in static fields the four methods share, and compare two
 * integers read from it. A mismatch passes the values to BaseActivity.myCallback tagged HOOKED and
 * then ends the call with an exception; attachBaseContext also runs a second comparison tagged
 * ROOTED. Every throwable from these checks is rethrown unchecked through sneakyThrow.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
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
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.calbedor.insta_pay.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import o.RemoteActionCompatParcelizer;
import o.isConnected;
import o.sendCustomAction;

/**
 * Because the context accessors are overridden, the HOOKED comparison runs on every call to
 * getApplicationContext, getBaseContext or getResources, including the call inside onStartJob. A
 * fresh cache only skips rebuilding the state object, not the comparison itself.
 */
public class JobInfoSchedulerService extends JobService {

  @Override
  public boolean onStartJob(JobParameters params) {
    // Bundle.getString returns null for an absent key and getInt returns 0, so a job without these
    // extras gets a null backend name, PriorityMapping.valueOf(0) and attempt number 0.
    String backendName = params.getExtras().getString("backendName");
    String extras = params.getExtras().getString("extras");
    int priority = params.getExtras().getInt("priority");
    int attemptNumber = params.getExtras().getInt("attemptNumber");

    // The runtime must be initialized before getInstance below. This call goes through the
    // overridden getApplicationContext, so the HOOKED comparison runs first and its exception, if
    // any, surfaces here and fails the job start.
    TransportRuntime.initialize(getApplicationContext());

    TransportContext.Builder builder =
        TransportContext.builder()
            .setBackendName(backendName)
            .setPriority(PriorityMapping.valueOf(priority));
    // Extras travel as a Base64 string because job extras hold only simple values. A null string
    // leaves the builder's default extras, and malformed Base64 makes Base64.decode throw
    // IllegalArgumentException out of onStartJob.
    if (extras != null) {
      builder.setExtras(Base64.decode(extras, Base64.DEFAULT));
    }
    // The upload finishes asynchronously. The callback calls jobFinished with needsReschedule
    // false, so the job is released only when the uploader reports completion, and a failed upload
    // is not rescheduled from here.
    TransportRuntime.getInstance()
        .getUploader()
        .upload(builder.build(), attemptNumber, () -> jobFinished(params, false));
    // Returning true tells JobScheduler that work continues after this method returns, so the job
    // stays active until jobFinished is called from the upload callback.
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    // Returning true asks JobScheduler to reschedule the job when the system stops it before
    // jobFinished. The upload already started is not cancelled here.
    return true;
  }

  public static final int cancelAll = 61;
  /**
   * Table of signed steps read only by decodeName. Each call site derives its sizes and key from
   * encodedBytes[5], so editing that entry changes every name decoded in this class.
   */
  private static byte[] encodedBytes = {79, -50, -2, -28, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};

  // Decodes a name from the encoded byte table
  private static String decodeName(short fixedSizeRunes, byte timesRunes, int key)
  {
    // The output length grows in steps of four bytes. For example, fixedSizeRunes 3 gives 3 * 4 +
    // 16 = 28 bytes, and any value below -4 makes the length negative, so the allocation throws
    // NegativeArraySizeException.
    int length = fixedSizeRunes * 4 + 16;
    // Reading starts 15 entries further along for each step of timesRunes; timesRunes 0 starts at
    // index 4. The loop reads length - 1 entries from here, so startIndex + length must stay at or
    // below 35 for the 34-entry table, or the read throws ArrayIndexOutOfBoundsException.
    int startIndex = timesRunes * 15 + 4;
    byte[] encoded = encodedBytes;
    // The first output byte is 106 minus the key; key 6, for example, makes it 100.
    int value = 106 - key;
    byte[] array = new byte[length];
    int lastIndex = length - 1;
    int index;
    if (encoded == null)
    {
      index = 0;
      startIndex++;
      value = lastIndex - value + 2;
    }
    else
    {
      index = 0;
    }
    // Each pass stores the current value and stops once the last slot is written. Otherwise it
    // reads one step and derives the next byte as value - step + 2, so value 100 with step 5 gives
    // 97. The (byte) cast keeps only the low eight bits when the running int leaves -128..127.
    while (true)
    {
      array[index] = (byte) value;
      if (index == lastIndex)
      {
        // The String(byte[], int hibyte) constructor builds each char from hibyte 0 and the byte's
        // low eight bits. Every char therefore lies in 0..255 and no charset decoding takes place.
        return new String(array, 0);
      }
      byte delta = encoded[startIndex];
      index++;
      startIndex++;
      value = value - delta + 2;
    }
  }

  /**
   * Attaches the context, then runs the HOOKED comparison and, if a context is available, the
   * ROOTED comparison. Either one ends this method with an exception on a mismatch.
   */
  @Override
  public void attachBaseContext(Context newBase) {
    try {
      // The super call comes first, so the base context is already set when a later check throws.
      super.attachBaseContext(newBase);
      // Reads the cached timestamp, a long, from a static field of the class that cancelAll
      // returns. The surrounding expressions reduce to fixed numbers: TextUtils.lastIndexOf on an
      // empty string returns -1, so the first argument is 675 - 1 = 674, and indexOf("", "", 0, 0)
      // returns its start 0, leaving 3.
      long lastHookCheck = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(TextUtils.lastIndexOf("", '0', 0, 0) + 675,
          3 - TextUtils.indexOf("", "", 0, 0),
          (char) (13927 - (ViewConfiguration.getDoubleTapTimeout() >> 16))))
          .getField("INotificationSideChannel$Default").getLong(null);
      // This object is the receiver for the cancel and INotificationSideChannel calls that produce
      // the two compared values. With the 2002 ms window used here, a timestamp of 10000 is reused
      // at 11500 and rebuilt at 12100, and a stored -1 always forces a rebuild.
      Object hookState;
      // Reuse the cached state while the last check is recent enough
      if (lastHookCheck != -1L && lastHookCheck + 2002L >= SystemClock.elapsedRealtime()) {
        // On a cache hit, the state stored by an earlier rebuild in any of the four methods is
        // read back from the shared static INotificationSideChannel field.
        int classIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 674;
        int classSize = 3 - Color.blue(0);
        // complexToFraction(0, 0, 0) is 0, so the sign expression adds 0 and the char argument
        // stays 13927, the same triple used for the timestamp read above.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        hookState = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex, classSize,
            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13927)))
            .getField("INotificationSideChannel").get(null);
      } else {
        // The rebuild first gets an int from a static method found by two decoded names, then
        // passes it to the static notify(int, int) to produce the new state.
        int selfCheck;
        try {
          // The service itself is the only argument, matching the single Object parameter passed
          // to getMethod.
          Object[] args = {this};
          // Both decoded names derive their sizes and key from encodedBytes[5], so this block and
          // its copies in the other methods resolve the same class and method each time.
          byte nameSize = (byte) (encodedBytes[5] - 1);
          byte nameOffset = (byte) encodedBytes[5];
          Class<?> checkerClass = Class.forName(decodeName(nameSize, nameOffset, (byte) (nameOffset - 1)));
          byte methodNameSize = (byte) (encodedBytes[5] - 1);
          // invoke with a null receiver requires a static method. The Integer result is unboxed,
          // so a null return throws NullPointerException into the catch below.
          selfCheck = ((Integer) checkerClass.getMethod(decodeName(methodNameSize, (byte) methodNameSize, (byte) encodedBytes[5]), Object.class)
              .invoke(null, args)).intValue();
        } catch (Throwable e) {
          // Reflection wraps an exception thrown by the target in InvocationTargetException.
          // Rethrowing the cause surfaces the target's own exception, and a throwable without a
          // cause is rethrown unchanged. Every reflective call in this class uses this same
          // unwrapping pattern.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          // notify receives (selfCheck, 0). The array is filled from the end, but only the final
          // positions matter to invoke.
          Object[] args = new Object[2];
          args[1] = 0;
          args[0] = selfCheck;
          // Color.blue(0) is 0, so the lookup is again 674, 3 and, with PointF.length(0, 0) being
          // 0, char 13927.
          int classIndex = Color.blue(0) + 674;
          int classSize = Color.blue(0) + 3;
          float length = PointF.length(0.0F, 0.0F);
          hookState = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex, classSize,
              (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13927)))
              .getMethod("notify", int.class, int.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // For a non-negative thread time the sign expression below yields 1, so the index is 675 -
        // 1 = 674. The new state is stored first, then the timestamp, in the same shared fields
        // the cache check reads.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        ((Class<?>) RemoteActionCompatParcelizer.cancelAll(675
            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
            (ViewConfiguration.getJumpTapTimeout() >> 16) + 3,
            (char) (13927 - KeyEvent.normalizeMetaState(0)))).getField("INotificationSideChannel")
            .set(null, hookState);
        // The boxed Long is unwrapped by Field.set into the long field read at the start of each
        // of the four methods.
        Long now = SystemClock.elapsedRealtime();
        int classIndex = 674 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int classSize = TextUtils.indexOf("", "", 0) + 3;
        float minVolume = AudioTrack.getMinVolume();
        ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex, classSize,
            (char) (13927 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
            .getField("INotificationSideChannel$Default").set(null, now);
      }
      // Both compared values come from no-argument instance methods invoked on hookState. The
      // class index here is 2374 - (-1) = 2375, because indexOf of '0' in an empty string returns
      // -1.
      int expectedValue;
      try {
        expectedValue = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll(2374 - TextUtils.indexOf("", '0'),
            TextUtils.indexOf("", "", 0, 0) + 43, (char) View.MeasureSpec.getSize(0)))
            .getMethod("cancel", null).invoke(hookState, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // The actual value uses the same class as the expected one, 2375 and 43 once the shifted
      // timeouts and the zero fraction are removed.
      int actualValue;
      try {
        int classIndex = 2375 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int classSize = 43 - (ViewConfiguration.getEdgeSlop() >> 16);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        actualValue = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex, classSize,
            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
            .getMethod("INotificationSideChannel", null).invoke(hookState, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Equal values skip straight to the ROOTED comparison. Unequal values first collect six
      // further results from hookState, each unwrapped like the calls above.
      if (actualValue != expectedValue) {
        // Results are added in the fixed order cancelAll, INotificationSideChannel$Default,
        // asInterface, asBinder, setDefaultImpl, INotificationSideChannel$Stub, and the list is
        // passed to the callback in that order.
        List<Object> invokeData = new ArrayList<>();
        Object cancelAllResult;
        try {
          // getTrimmedLength("") is 0, so this lookup is 2375, 43 like the two compared values.
          cancelAllResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(TextUtils.getTrimmedLength("") + 2375,
              43 - TextUtils.indexOf("", "", 0), (char) View.MeasureSpec.getSize(0)))
              .getMethod("cancelAll", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(cancelAllResult);
        Object defaultResult;
        try {
          // The low byte of KeyEvent.getModifierMetaStateMask() is 0xFF, which is -1 as a byte, so
          // 2376 - 1 = 2375.
          defaultResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll((byte) KeyEvent.getModifierMetaStateMask()
              + 2376, 43 - KeyEvent.normalizeMetaState(0), (char) Gravity.getAbsoluteGravity(0, 0)))
              .getMethod("INotificationSideChannel$Default", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(defaultResult);
        Object asInterfaceResult;
        try {
          asInterfaceResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(View.combineMeasuredStates(0, 0) + 2375,
              42 - TextUtils.lastIndexOf("", '0', 0, 0), (char) Color.alpha(0)))
              .getMethod("asInterface", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(asInterfaceResult);
        Object asBinderResult;
        try {
          asBinderResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(Gravity.getAbsoluteGravity(0, 0) + 2375,
              android.os.Process.getGidForName("") + 44,
              (char) (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("asBinder", null)
              .invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(asBinderResult);
        Object setDefaultImplResult;
        try {
          setDefaultImplResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(Color.blue(0) + 2375,
              43 - KeyEvent.normalizeMetaState(0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)))
              .getMethod("setDefaultImpl", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(setDefaultImplResult);
        Object stubResult;
        try {
          stubResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(2374 - android.os.Process.getGidForName(""),
              ExpandableListView.getPackedPositionType(0L) + 43,
              (char) (TextUtils.lastIndexOf("", '0') + 1)))
              .getMethod("INotificationSideChannel$Stub", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(stubResult);
        // The report carries the actual value first, then the expected value, the HOOKED tag and
        // the six results. myCallback must return normally for the throwing line below to run.
        BaseActivity.myCallback(new isConnected(actualValue, expectedValue, sendCustomAction.HOOKED, invokeData));
        // Unboxing null throws here, so this never completes normally
        Toast.makeText(null, actualValue + ((Integer) null).intValue(), 1).show();
      }
      // The ROOTED comparison has the same cache-or-rebuild shape, on the class at 748, 3 with a
      // 1928 ms window. The field roles are swapped: cancel holds the timestamp and
      // INotificationSideChannel$Default holds the state.
      float minVolume = AudioTrack.getMinVolume();
      int classIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 748;
      int classSize = View.resolveSize(0, 0) + 3;
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      long lastRootCheck = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex, classSize,
          (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
          .getField("cancel").getLong(null);
      Object rootState;
      if (lastRootCheck != -1L && lastRootCheck + 1928L >= SystemClock.elapsedRealtime()) {
        float complexToFloat = TypedValue.complexToFloat(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        rootState = ((Class<?>) RemoteActionCompatParcelizer.cancelAll((complexToFloat > 0.0F ? 1
            : complexToFloat == 0.0F ? 0 : -1) + 748,
            4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
            .getField("INotificationSideChannel$Default").get(null);
      } else {
        // A null newBase yields a null applicationContext, as does an attached context whose
        // getApplicationContext returns null. Either case returns early, after the HOOKED
        // comparison but without rebuilding or running the ROOTED comparison.
        Context applicationContext;
        if (newBase != null) {
          applicationContext = newBase.getApplicationContext();
        } else {
          applicationContext = newBase;
        }
        if (applicationContext == null) {
          return;
        }
        // The same decoded self-check as in the HOOKED path is computed again here; the earlier
        // result is not reused.
        int rootSelfCheck;
        try {
          Object[] args = {this};
          byte nameSize = (byte) (encodedBytes[5] - 1);
          byte nameOffset = (byte) encodedBytes[5];
          Class<?> checkerClass = Class.forName(decodeName(nameSize, nameOffset, (byte) (nameOffset - 1)));
          byte methodNameSize = (byte) (encodedBytes[5] - 1);
          rootSelfCheck = ((Integer) checkerClass.getMethod(decodeName(methodNameSize, (byte) methodNameSize, (byte) encodedBytes[5]), Object.class)
              .invoke(null, args)).intValue();
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Object rootArgument;
        try {
          // Builds the fourth argument by calling the int constructor of the class at 701, 47; the
          // packed-position type of 0 is 0, and lastIndexOf on an empty string is -1.
          Object[] args = {753181069};
          rootArgument = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(701
              - ExpandableListView.getPackedPositionType(0L), 46 - TextUtils.lastIndexOf("", '0'),
              (char) Color.blue(0))).getDeclaredConstructor(int.class).newInstance(args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          // The arguments are the application context, the self-check result, 512 and the
          // constructed object, in the order of the four parameter types given to getMethod.
          Object[] args = new Object[4];
          args[3] = rootArgument;
          args[2] = 512;
          args[1] = rootSelfCheck;
          args[0] = applicationContext;
          // The fourth parameter type is itself a class returned by cancelAll, so getMethod finds
          // the static cancel only when that lookup matches the declared signature.
          rootState = ((Class<?>) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getMaximumFlingVelocity()
              >> 16) + 748, 3 - Gravity.getAbsoluteGravity(0, 0),
              (char) (ViewConfiguration.getEdgeSlop() >> 16)))
              .getMethod("cancel", Context.class, int.class, int.class,
                  (Class<?>) RemoteActionCompatParcelizer.cancelAll(MotionEvent.axisFromString("") + 798,
                      12 - TextUtils.indexOf("", '0', 0), (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
              .invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The new ROOTED state is stored, then the timestamp, mirroring the HOOKED cache but with
        // the two field names swapped.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        ((Class<?>) RemoteActionCompatParcelizer.cancelAll(749
            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
            4 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1),
            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
            .getField("INotificationSideChannel$Default").set(null, rootState);
        Long now = SystemClock.elapsedRealtime();
        int rootClassIndex = 748 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        ((Class<?>) RemoteActionCompatParcelizer.cancelAll(rootClassIndex,
            (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 3,
            (char) TextUtils.indexOf("", ""))).getField("cancel").set(null, now);
      }
      // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the class index is
      // 16779634 - 16777216 = 2418. The second argument is 64 once the shifted fling velocity is
      // removed.
      int rootExpected;
      try {
        rootExpected = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll(Color.rgb(0, 0, 0) + 16779634,
            64 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
            (char) (-1 - TextUtils.indexOf("", '0', 0, 0))))
            .getMethod("INotificationSideChannel$Default", null).invoke(rootState, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int rootActual;
      try {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // A positive elapsedRealtimeNanos adds 1 to 2417, and indexOf of '0' in an empty string is
        // -1, so this resolves the same 2418, 64 class as the expected value.
        rootActual = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll((elapsedRealtimeNanos < 0L ? -1
            : elapsedRealtimeNanos == 0L ? 0 : 1) + 2417, TextUtils.indexOf("", '0', 0) + 65,
            (char) (Color.rgb(0, 0, 0) + 16777216))).getMethod("INotificationSideChannel", null)
            .invoke(rootState, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // A mismatch reports ROOTED with the actual value before the expected one and, unlike the
      // HOOKED report, no list of further results.
      if (rootActual != rootExpected) {
        BaseActivity.myCallback(new isConnected(rootActual, rootExpected, sendCustomAction.ROOTED));
        // Unboxing null throws here, so this never completes normally
        Toast.makeText(null, rootActual + ((Integer) null).intValue(), 1).show();
      }
    }
    catch (Throwable t)
    {
      // Every throwable from the checks, including the NullPointerException after a report, leaves
      // through sneakyThrow unchanged, so checked exceptions such as ClassNotFoundException escape
      // a method that declares none.
      throw sneakyThrow(t);
    }
  }

  /**
   * Runs the HOOKED comparison with a 1852 ms window before delegating to super, so callers
   * receive the context only when the two values match.
   */
  @Override
  public Context getApplicationContext()
  {
    try
    {
      // The low byte of the modifier mask is -1, giving 675 - 1 = 674, the same class whose
      // timestamp the other methods read.
      long lastHookCheck = ((Class<?>) RemoteActionCompatParcelizer.cancelAll((byte) KeyEvent.getModifierMetaStateMask() + 675,
          (ViewConfiguration.getPressedStateDuration() >> 16) + 3,
          (char) (13927 - (ViewConfiguration.getTapTimeout() >> 16))))
          .getField("INotificationSideChannel$Default").getLong(null);
      Object hookState;
      // Reuse the cached state while the last check is recent enough
      if (lastHookCheck != -1L && lastHookCheck + 1852L >= SystemClock.elapsedRealtime()) {
        // The child flag of a packed child position sets the top bit, so the value is negative and
        // the index is 675 - 1 = 674. AndroidCharacter.getMirror('0') returns 48, so the char is
        // 48 + 13879 = 13927.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        hookState = ((Class<?>) RemoteActionCompatParcelizer.cancelAll((packedPositionForChild < 0L ? -1
            : packedPositionForChild == 0L ? 0 : 1) + 675, View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
            (char) (AndroidCharacter.getMirror('0') + 13879))).getField("INotificationSideChannel")
            .get(null);
      } else {
        // The rebuild matches attachBaseContext: self-check int, then notify(selfCheck, 0), then
        // state and timestamp written to the shared fields.
        int selfCheck;
        try {
          Object[] args = {this};
          byte nameSize = (byte) (encodedBytes[5] - 1);
          byte nameOffset = (byte) encodedBytes[5];
          Class<?> checkerClass = Class.forName(decodeName(nameSize, nameOffset, (byte) (nameOffset - 1)));
          byte methodNameSize = (byte) (encodedBytes[5] - 1);
          selfCheck = ((Integer) checkerClass.getMethod(decodeName(methodNameSize, (byte) methodNameSize, (byte) encodedBytes[5]), Object.class)
              .invoke(null, args)).intValue();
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
          args[0] = selfCheck;
          int classIndex = 674 - Color.red(0);
          // For a positive maximum volume the sign expression gives 1, so the class-size argument
          // is 1 + 2 = 3.
          float maxVolume = AudioTrack.getMaxVolume();
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          hookState = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex,
              (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2,
              (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                  + 13926))).getMethod("notify", int.class, int.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((Class<?>) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getJumpTapTimeout() >> 16) + 674,
            (ViewConfiguration.getWindowTouchSlop() >> 8) + 3,
            (char) (13927 - (ViewConfiguration.getTouchSlop() >> 8)))).getField("INotificationSideChannel")
            .set(null, hookState);
        Long now = SystemClock.elapsedRealtime();
        ((Class<?>) RemoteActionCompatParcelizer.cancelAll(674 - (KeyEvent.getMaxKeyCode() >> 16),
            KeyEvent.normalizeMetaState(0) + 3, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 13927)))
            .getField("INotificationSideChannel$Default").set(null, now);
      }
      // Expected and actual come from cancel and INotificationSideChannel on hookState, through
      // lookups that reduce to 2375, 43 as in attachBaseContext.
      int expectedValue;
      try {
        expectedValue = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getWindowTouchSlop()
            >> 8) + 2375, ExpandableListView.getPackedPositionType(0L) + 43,
            (char) (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("cancel", null)
            .invoke(hookState, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int actualValue;
      try {
        float complexToFloat = TypedValue.complexToFloat(0);
        actualValue = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll(2375
            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
            Drawable.resolveOpacity(0, 0) + 43, (char) TextUtils.indexOf("", "", 0)))
            .getMethod("INotificationSideChannel", null).invoke(hookState, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // On a mismatch the exception thrown after the callback replaces the return below, so the
      // caller gets no context at all.
      if (actualValue != expectedValue) {
        List<Object> invokeData = new ArrayList<>();
        Object cancelAllResult;
        try {
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          cancelAllResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(2374
              - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
              TextUtils.lastIndexOf("", '0', 0) + 44,
              (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("cancelAll", null)
              .invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(cancelAllResult);
        Object defaultResult;
        try {
          int classIndex = 2375 - Gravity.getAbsoluteGravity(0, 0);
          long uptimeMillis = SystemClock.uptimeMillis();
          defaultResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex,
              (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 42, (char) Color.alpha(0)))
              .getMethod("INotificationSideChannel$Default", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(defaultResult);
        Object asInterfaceResult;
        try {
          int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 2375;
          float minVolume = AudioTrack.getMinVolume();
          asInterfaceResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex,
              (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43, (char) Color.alpha(0)))
              .getMethod("asInterface", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(asInterfaceResult);
        Object asBinderResult;
        try {
          float maxVolume = AudioTrack.getMaxVolume();
          int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2374;
          int classSize = 43 - (ViewConfiguration.getPressedStateDuration() >> 16);
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          asBinderResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex, classSize,
              (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
              .getMethod("asBinder", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(asBinderResult);
        Object setDefaultImplResult;
        try {
          setDefaultImplResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(Color.blue(0) + 2375,
              Drawable.resolveOpacity(0, 0) + 43,
              (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
              .getMethod("setDefaultImpl", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(setDefaultImplResult);
        Object stubResult;
        try {
          int classIndex = 2375 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          stubResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex,
              43 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
              (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
              .getMethod("INotificationSideChannel$Stub", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(stubResult);
        BaseActivity.myCallback(new isConnected(actualValue, expectedValue, sendCustomAction.HOOKED, invokeData));
        // Unboxing null throws here, so this never completes normally
        Toast.makeText(null, actualValue + ((Integer) null).intValue(), 1).show();
      }

      // This is reached only when both values match, and it returns ContextWrapper's own result.
      return super.getApplicationContext();
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
  /**
   * Runs the HOOKED comparison with a 1947 ms window before returning the base context; this
   * method has no ROOTED comparison.
   */
  @Override
  public Context getBaseContext()
  {
    try
    {
      // ImageFormat.getBitsPerPixel returns -1 for the unknown format 0, so the char is 13928 - 1
      // = 13927, and Gravity.getAbsoluteGravity(0, 0) leaves 674.
      long lastHookCheck = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(Gravity.getAbsoluteGravity(0, 0) + 674,
          Color.argb(0, 0, 0, 0) + 3, (char) (ImageFormat.getBitsPerPixel(0) + 13928)))
          .getField("INotificationSideChannel$Default").getLong(null);
      Object hookState;
      // Reuse the cached state while the last check is recent enough
      if (lastHookCheck != -1L && lastHookCheck + 1947L >= SystemClock.elapsedRealtime())
      {
        // indexOf of '0' in an empty string is -1, so 673 - (-1) = 674, matching the field read
        // above.
        hookState = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(673 - TextUtils.indexOf("", '0', 0),
            3 - TextUtils.indexOf("", "", 0, 0),
            (char) (13927 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
            .getField("INotificationSideChannel").get(null);
      }
      else
      {
        // The rebuild matches the other methods, so a state built here is the one the other three
        // reuse within their windows.
        int selfCheck;
        try {
          Object[] args = {this};
          byte nameSize = (byte) (encodedBytes[5] - 1);
          byte nameOffset = (byte) encodedBytes[5];
          Class<?> checkerClass = Class.forName(decodeName(nameSize, nameOffset, (byte) (nameOffset - 1)));
          byte methodNameSize = (byte) (encodedBytes[5] - 1);
          selfCheck = ((Integer) checkerClass.getMethod(decodeName(methodNameSize, (byte) methodNameSize, (byte) encodedBytes[5]), Object.class)
              .invoke(null, args)).intValue();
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
          args[0] = selfCheck;
          hookState = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(TextUtils.lastIndexOf("", '0', 0, 0) + 675,
              TextUtils.indexOf("", "", 0) + 3, (char) (13927 - KeyEvent.getDeadChar(0, 0))))
              .getMethod("notify", int.class, int.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // A non-negative thread time gives sign 1, so the index is 673 + 1 = 674. A positive
        // maximum volume gives the size 4 - 1 = 3 and the char 13926 + 1 = 13927.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        float maxVolume = AudioTrack.getMaxVolume();
        float maxVolume1 = AudioTrack.getMaxVolume();
        ((Class<?>) RemoteActionCompatParcelizer.cancelAll((currentThreadTimeMillis < -1L ? -1
            : currentThreadTimeMillis == -1L ? 0 : 1) + 673,
            4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
            (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 13926)))
            .getField("INotificationSideChannel").set(null, hookState);
        Long now = SystemClock.elapsedRealtime();
        float length = PointF.length(0.0F, 0.0F);
        int classIndex = 674 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int classSize = View.MeasureSpec.getSize(0) + 3;
        float length1 = PointF.length(0.0F, 0.0F);
        ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex, classSize,
            (char) ((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 13927)))
            .getField("INotificationSideChannel$Default").set(null, now);
      }
      // Shifting the maximum drawing cache size right by 24 and adding lastIndexOf("", '0') = -1
      // to 44 reduce this lookup to 2375, 43.
      int expectedValue;
      try {
        expectedValue = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getMaximumDrawingCacheSize()
            >> 24) + 2375, TextUtils.lastIndexOf("", '0', 0, 0) + 44,
            (char) (android.os.Process.getGidForName("") + 1))).getMethod("cancel", null).invoke(hookState, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int actualValue;
      try {
        actualValue = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getTouchSlop()
            >> 8) + 2375, TextUtils.indexOf("", "", 0) + 43, (char) TextUtils.indexOf("", "", 0)))
            .getMethod("INotificationSideChannel", null).invoke(hookState, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // A mismatch gathers the same six results in the same order as the other methods before
      // reporting HOOKED.
      if (actualValue != expectedValue)
      {
        List<Object> invokeData = new ArrayList<>();
        Object cancelAllResult;
        try {
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          cancelAllResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(2375
              - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
              (ViewConfiguration.getKeyRepeatDelay() >> 16) + 43,
              (char) (AndroidCharacter.getMirror('0') - 48))).getMethod("cancelAll", null)
              .invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(cancelAllResult);
        Object defaultResult;
        try {
          float maxVolume = AudioTrack.getMaxVolume();
          int classIndex = 2376 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
          int classSize = 43 - TextUtils.indexOf("", "");
          double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          defaultResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex, classSize,
              (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
              .getMethod("INotificationSideChannel$Default", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(defaultResult);
        Object asInterfaceResult;
        try {
          int classIndex = ExpandableListView.getPackedPositionType(0L) + 2375;
          int classSize = 43 - View.resolveSizeAndState(0, 0, 0);
          float minVolume = AudioTrack.getMinVolume();
          asInterfaceResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex, classSize,
              (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getMethod("asInterface", null)
              .invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(asInterfaceResult);
        Object asBinderResult;
        try {
          asBinderResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(2375
              - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 43 - TextUtils.indexOf("", ""),
              (char) View.getDefaultSize(0, 0))).getMethod("asBinder", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(asBinderResult);
        Object setDefaultImplResult;
        try {
          setDefaultImplResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(TextUtils.indexOf("", "", 0) + 2375,
              43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
              (char) (-1 - TextUtils.lastIndexOf("", '0')))).getMethod("setDefaultImpl", null)
              .invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(setDefaultImplResult);
        Object stubResult;
        try {
          stubResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(2375
              - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
              43 - ExpandableListView.getPackedPositionType(0L), (char) TextUtils.getOffsetBefore("", 0)))
              .getMethod("INotificationSideChannel$Stub", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(stubResult);
        BaseActivity.myCallback(new isConnected(actualValue, expectedValue, sendCustomAction.HOOKED, invokeData));
        // Unboxing null throws here, so this never completes normally
        Toast.makeText(null, actualValue + ((Integer) null).intValue(), 1).show();
      }
      // This is reached only when both values match.
      return super.getBaseContext();
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }

  /**
   * Runs the HOOKED comparison with a 1915 ms window before returning the resources.
   */
  @Override
  public Resources getResources()
  {
    try
    {
      long lastHookCheck = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(Color.alpha(0) + 674,
          TextUtils.lastIndexOf("", '0', 0) + 4,
          (char) (13927 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
          .getField("INotificationSideChannel$Default").getLong(null);
      Object hookState;
      // Reuse the cached state while the last check is recent enough
      if (lastHookCheck != -1L && lastHookCheck + 1915L >= SystemClock.elapsedRealtime())
      {
        hookState = ((Class<?>) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getMaximumFlingVelocity() >> 16)
            + 674, Color.red(0) + 3, (char) (13927 - TextUtils.getTrimmedLength(""))))
            .getField("INotificationSideChannel").get(null);
      }
      else
      {
        int selfCheck;
        try {
          Object[] args = {this};
          byte nameSize = (byte) (encodedBytes[5] - 1);
          byte nameOffset = (byte) encodedBytes[5];
          Class<?> checkerClass = Class.forName(decodeName(nameSize, nameOffset, (byte) (nameOffset - 1)));
          byte methodNameSize = (byte) (encodedBytes[5] - 1);
          selfCheck = ((Integer) checkerClass.getMethod(decodeName(methodNameSize, (byte) methodNameSize, (byte) encodedBytes[5]), Object.class)
              .invoke(null, args)).intValue();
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
          args[0] = selfCheck;
          // If getGidForName finds no group for the empty name and returns -1, the index is 674,
          // matching the cached-state field.
          int classIndex = android.os.Process.getGidForName("") + 675;
          double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          hookState = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex,
              3 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
              (char) (ExpandableListView.getPackedPositionType(0L) + 13927)))
              .getMethod("notify", int.class, int.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // A positive process CPU time gives sign 1, so the size is 1 + 2 = 3, and
        // makeMeasureSpec(0, 0) is 0, leaving 674.
        int classIndex = 674 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex,
            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2,
            (char) (13927 - View.resolveSizeAndState(0, 0, 0)))).getField("INotificationSideChannel")
            .set(null, hookState);
        Long now = SystemClock.elapsedRealtime();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        ((Class<?>) RemoteActionCompatParcelizer.cancelAll(674
            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2,
            (char) (13927 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
            .getField("INotificationSideChannel$Default").set(null, now);
      }
      int expectedValue;
      try {
        // Process ids stay below 4194304, so myPid() >> 22 is 0 and the index stays 2375.
        int classIndex = 2375 - (android.os.Process.myPid() >> 22);
        float length = PointF.length(0.0F, 0.0F);
        expectedValue = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex,
            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43,
            (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("cancel", null).invoke(hookState, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int actualValue;
      try {
        actualValue = (Integer) ((Class<?>) RemoteActionCompatParcelizer.cancelAll(2375 - View.resolveSize(0, 0),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 43, (char) (KeyEvent.getMaxKeyCode() >> 16)))
            .getMethod("INotificationSideChannel", null).invoke(hookState, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // A mismatch collects the same six results before the HOOKED report and the exception that
      // follows it.
      if (actualValue != expectedValue)
      {
        List<Object> invokeData = new ArrayList<>();
        Object cancelAllResult;
        try {
          cancelAllResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(2375 - TextUtils.indexOf("", "", 0),
              (ViewConfiguration.getTapTimeout() >> 16) + 43, (char) View.MeasureSpec.getSize(0)))
              .getMethod("cancelAll", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(cancelAllResult);
        Object defaultResult;
        try {
          int classIndex = 2375 - ExpandableListView.getPackedPositionGroup(0L);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          defaultResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex,
              44 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
              (char) (48 - AndroidCharacter.getMirror('0'))))
              .getMethod("INotificationSideChannel$Default", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(defaultResult);
        Object asInterfaceResult;
        try {
          float length = PointF.length(0.0F, 0.0F);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          asInterfaceResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(2375
              - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
              44 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
              (char) KeyEvent.normalizeMetaState(0))).getMethod("asInterface", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(asInterfaceResult);
        Object asBinderResult;
        try {
          int classIndex = 2375 - Color.alpha(0);
          int classSize = Color.red(0) + 43;
          float complexToFloat = TypedValue.complexToFloat(0);
          asBinderResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex, classSize,
              (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
              .getMethod("asBinder", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(asBinderResult);
        Object setDefaultImplResult;
        try {
          int classIndex = TextUtils.indexOf("", '0', 0, 0) + 2376;
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          setDefaultImplResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex,
              43 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
              (char) (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("setDefaultImpl", null)
              .invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(setDefaultImplResult);
        Object stubResult;
        try {
          int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 2375;
          float length = PointF.length(0.0F, 0.0F);
          stubResult = ((Class<?>) RemoteActionCompatParcelizer.cancelAll(classIndex,
              43 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (char) TextUtils.indexOf("", "", 0, 0)))
              .getMethod("INotificationSideChannel$Stub", null).invoke(hookState, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        invokeData.add(stubResult);
        BaseActivity.myCallback(new isConnected(actualValue, expectedValue, sendCustomAction.HOOKED, invokeData));
        // Unboxing null throws here, so this never completes normally
        Toast.makeText(null, actualValue + ((Integer) null).intValue(), 1).show();
      }
      // This is reached only when both values match, and it returns ContextWrapper's resources.
      return super.getResources();
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }
  /**
   * T is inferred as RuntimeException at each call site and the cast is erased, so the original
   * throwable is thrown unchanged. The RuntimeException return type lets callers write throw
   * sneakyThrow(t), so the compiler treats the catch block as ending there.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
  {
    throw (T) t;
  }
}
