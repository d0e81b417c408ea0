package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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

import androidx.core.app.ActivityCompat;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import protection.ReflectionProxy;
import protection.ThreatFlags;
import protection.ThreatReport;

/**
 * Final Activity that is both the screen Dexter drives and the permission-result callback. Four
 * framework entry points (attachBaseContext, getApplicationContext, getBaseContext and
 * getResources) plus onCreate are wrapped with checks. Every Throwable raised inside them leaves
 * through sneakyThrow unchanged, so the overrides keep their framework signatures without throws
 * clauses.
 */
public final class DexterActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

  // Tables the encoded class and method names are built from.
  private static byte[] cipherA = {32, -40, -45, 50, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11,
          19, -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6};
  /**
   * Masked with 0x1f before each decodeA call that names the seed class. 110 & 31 is 14, so that
   * decode starts reading deltas at cipherA[19] (see decodeA).
   */
  public static final int KEY_BASE;
  /**
   * Filled in the static block below. That block runs once when the class is initialised, before
   * any lifecycle callback can reach decodeB, so decodeB always reads an assigned table.
   */
  private static byte[] cipherB;
  /**
   * Passed as the length argument when decodeB builds the name of the class used for the fallback
   * context. That name is therefore 64 - 19 * 2 = 26 characters long.
   */
  public static final int DECODE_SHIFT;

  static {
    // Static initialisation runs once per class load, so KEY_BASE, cipherB and DECODE_SHIFT are
    // fixed before attachBaseContext runs. They are never reassigned afterwards.
    KEY_BASE = 110;
    cipherB = new byte[]{114, 5, -45, 46, -19, 4, -20, -3, 0, -1, 48, -57, -21, -6, 60, -25, -40, -23, 5, -19, 7,
            -17, -11, 31, -26, -16, 7, -2, -9, -24, -3, -6, 7, -15, -12, 45, -53, -6, -2, -3, 0, -4, -25, 5, -12,
            -5, -51, 46, -5, -56, 41, -56, -6, 45, -3, -9, -6, -56, 45, -4, -9, -57, 47, -56, -5, -6, 39, -2, -10,
            -10, 3, -12, -6, -53, 42, -50, 43, -59, 44, -57, -2, 40, -56, 48, -55, -9, 45, -59, 42, -8, 2, -9, -9,
            -2, -4, -8, -58, 39, -47, -10, 44, -51, 39, -51, 41, -13, -47, 39, -6};
    DECODE_SHIFT = 19;
  }

  // Builds a string from cipherB and stores it in out[0].
  private static void decodeB(short pos, int shift, byte key, Object[] out) {
    // The starting read position in cipherB moves down as key grows. For example, a key of 10
    // starts reading at index 36, and every later step reads the next entry.
    int index = 46 - key;
    // The first output byte is 99 - pos * 2, truncated to a byte when stored. For example, pos 3
    // gives 93 as the first byte.
    int value = 99 - pos * 2;
    // The output length shrinks by two for each unit of shift. A shift of 19 gives 26 bytes; a
    // shift of 32 leaves length 0, and the first store then goes past the end and throws.
    int length = 64 - shift * 2;
    byte[] table = DexterActivity.cipherB;
    byte[] result = new byte[length];
    int last = length - 1;
    int current;
    if (table == null) {
      value = index - value - 6;
      index++;
      current = 0;
    } else {
      current = 0;
    }
    // Each pass stores the current value, stops after writing position last, and otherwise derives
    // the next value from the table. The table therefore needs at least length - 1 entries
    // starting at the initial index, or the read throws ArrayIndexOutOfBoundsException.
    while (true) {
      result[current] = (byte) value;
      int next = current + 1;
      if (current == last) {
        // String(byte[], int) is the hibyte constructor: each char becomes (0 << 8) | (b & 0xff).
        // Bytes therefore map one-to-one onto characters 0 to 255 with no charset decoding, and
        // negative bytes become characters 128 to 255.
        out[0] = new String(result, 0);
        return;
      }
      // Each step subtracts the table byte and a further 6. For example, value 93 followed by
      // table byte -20 gives 93 + 20 - 6 = 107 for the next character.
      value = value - table[index] - 6;
      index++;
      current = next;
    }
  }

  /**
   * Reads targetSdkVersion from this package's own PackageInfo. onRequestPermissionsResult uses
   * the answer to decide whether to look at the grant codes at all.
   */
  private boolean isTargetSdkUnderAndroidM() {
    boolean isUnderAndroidM = false;
    try {
      int targetSdkVersion = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.targetSdkVersion;
      // API level 23 is the first with runtime permissions, matching the method's name. An app
      // targeting 22 or lower therefore gets every requested permission reported as denied,
      // whatever the grant array says.
      if (targetSdkVersion < 23) {
        isUnderAndroidM = true;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // an unknown package counts as not under Android M
    }
    return isUnderAndroidM;
  }

  // Builds a string from cipherA and stores it in out[0].
  private static void decodeA(short pos, int shift, int key, Object[] out) {
    // Reads the static field directly, so every call decodes from the same table that the static
    // initialiser set up.
    byte[] table = DexterActivity.cipherA;
    // The first output byte is key + 105, truncated to a byte when stored. For example, a key of 3
    // gives 108.
    int value = key + 105;
    // The length grows by three for each unit of shift, starting at 16. A shift of 0 gives 16
    // bytes and a shift of 2 gives 22; a shift of -6 or below leaves a zero or negative length,
    // and the method throws.
    int length = shift * 3 + 16;
    // The index starts at pos + 4 but is incremented before each store. The first delta read is
    // therefore cipherA[pos + 5]; with the pos of 14 used for the seed class, deltas are read from
    // index 19 onward.
    int index = pos + 4;
    byte[] result = new byte[length];
    int last = length - 1;
    int current;
    if (table == null) {
      current = 0;
      value = index + last + 2;
    } else {
      current = 0;
    }
    while (true) {
      // Incrementing at the top of the loop keeps the index one ahead of the previous read. This
      // is why the first delta comes from pos + 5 rather than pos + 4.
      index++;
      result[current] = (byte) value;
      int next = current + 1;
      if (current == last) {
        // Uses the same hibyte String constructor as decodeB, so each stored byte becomes one
        // character in the range 0 to 255.
        out[0] = new String(result, 0);
        return;
      }
      // The delta is read only after the early return, so the final character consumes no table
      // entry. A string of n characters reads n - 1 deltas.
      byte delta = table[index];
      current = next;
      // Each next byte is the previous value plus the delta plus 2. For example, 100 with a delta
      // of -7 gives 95.
      value = value + delta + 2;
    }
  }

  /**
   * Hands the base context to the framework first, then runs the HOOKED check and the ROOTED
   * check. This happens before onCreate, because the framework attaches the context before
   * creating the activity. An exception from either check propagates out of this method through
   * sneakyThrow.
   */
  @Override
  public final void attachBaseContext(Context base) {
    try {
      // super.attachBaseContext must run first. Until ContextWrapper holds the base,
      // getBaseContext returns null and the overridden getters have nothing to delegate to.
      super.attachBaseContext(base);
      // Reads the HOOKED timestamp. The loader arguments evaluate to 464, 0 and 3:
      // resolveSizeAndState(0, 0, 0) is 0, lastIndexOf on an empty string is -1 (so -1 - -1 = 0),
      // and indexOf("", "") is 0. The stored result below is read from and written to a class
      // built from the same triple.
      long hookCachedAt = ((Class) ReflectionProxy.loadClass(464 - View.resolveSizeAndState(0, 0, 0),
          (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), TextUtils.indexOf("", "") + 3))
          .getField("INotificationSideChannel").getLong(null);
      Object hookCheck;
      // a result cached within the last seconds is reused
      if (hookCachedAt != -1L && hookCachedAt + 2012L >= SystemClock.elapsedRealtime()) {
        // The shift by 24 gives 0 while the maximum drawing-cache size stays under 16 MiB.
        // getDefaultSize(0, 0) is 0, and a positive zoom timeout gives 4 - 1 = 3, so this reaches
        // the same 464, 0, 3 class as the timestamp.
        int classId = 464 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        char classKey = (char) View.getDefaultSize(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        hookCheck = ((Class) ReflectionProxy.loadClass(classId, classKey,
            4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).getField("cancelAll")
            .get(null);
      } else {
        // Fresh path. A seed is obtained, a new result object is built from it, and then the
        // result and the current elapsedRealtime are stored, in that order. The next call within
        // the 2012 ms window then reuses the object instead of rebuilding it.
        int seed;
        try {
          // The seed class and method names are decoded from cipherA on every call. The method is
          // static, takes one Object (here this activity) and must return an Integer; anything
          // else fails the cast and the exception escapes.
          Object[] args = {this};
          byte classIndex = (byte) (KEY_BASE & 0x1f);
          byte classLength = (byte) (cipherA[5] + 1);
          byte classValue = (byte) -cipherA[5];
          Object[] className = new Object[1];
          // decodeA has no return value: it writes the decoded name into className[0], and the
          // one-element array is the only way the string comes back.
          decodeA(classIndex, classLength, classValue, className);
          Class<?> seedClass = Class.forName((String) className[0]);
          byte methodIndex = (byte) cipherA[5];
          byte methodLength = (byte) (methodIndex + 1);
          Object[] methodName = new Object[1];
          decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
          seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          // The static factory receives (seed, 0). The HOOKED check inside onCreate passes 1 as
          // the second argument instead, so the two call sites can produce different result
          // objects.
          Object[] args = new Object[2];
          args[1] = 0;
          args[0] = seed;
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          // complexToFraction(0, 0, 0) is 0 and axisFromString("") is -1, so the first two
          // arguments are 464 and 0. The third is 3 while the thread id is below 4194304 (2 to the
          // 22nd). The factory is static, which is why invoke receives null as its target.
          hookCheck = ((Class) ReflectionProxy.loadClass(464
              - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
              (char) (MotionEvent.axisFromString("") + 1), 3 - (android.os.Process.myTid() >> 22)))
              .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((Class) ReflectionProxy.loadClass(KeyEvent.keyCodeFromString("") + 464,
            (char) Color.blue(0), 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
            .getField("cancelAll").set(null, hookCheck);
        // Boxed to Long because Field.set takes an Object. For a primitive long field, the
        // reflection API unwraps the value before storing it.
        Long now = SystemClock.elapsedRealtime();
        ((Class) ReflectionProxy.loadClass(MotionEvent.axisFromString("") + 465,
            (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 3 - TextUtils.getOffsetAfter("", 0)))
            .getField("INotificationSideChannel").set(null, now);
      }
      // The check passes when two int getters on the result agree. Both are called reflectively on
      // whatever object the reuse or fresh branch left in hookCheck, so a reused object gives the
      // same comparison as when it was first built.
      int hookExpected;
      try {
        // The arguments evaluate to 2492, 0 and 43 while the fling velocity and scroll delay are
        // below 65536. The hookActual lookup reaches the same triple by other calls:
        // getBitsPerPixel of format 0 is -1, so 2491 - -1 = 2492.
        hookExpected = (Integer) ((Class) ReflectionProxy.loadClass((ViewConfiguration.getMinimumFlingVelocity()
            >> 16) + 2492, (char) View.MeasureSpec.getSize(0),
            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 43))
            .getMethod("INotificationSideChannel", null).invoke(hookCheck, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int hookActual;
      try {
        // 2491 - ImageFormat.getBitsPerPixel(0) is 2492, because format 0 reports -1 bits. The
        // touch slop shifted by 8 is 0 for slops under 256, and convertQuartSecToDecDegrees(0) is
        // 0, giving 43.
        int classId = 2491 - ImageFormat.getBitsPerPixel(0);
        char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        hookActual = (Integer) ((Class) ReflectionProxy.loadClass(classId, classKey,
            (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 43))
            .getMethod("cancel", null).invoke(hookCheck, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Only a mismatch collects details. Six more getters on the same result are read in a fixed
      // order, and the resulting list is attached to the HOOKED report.
      if (hookActual != hookExpected) {
        // Raw List filled with whatever each getter returns; nulls are accepted by ArrayList and
        // travel inside the ThreatReport as they are.
        List details = new ArrayList<>();
        Object detail;
        try {
          detail = ((Class) ReflectionProxy.loadClass((android.os.Process.getThreadPriority(0)
              + 20 >> 6) + 2492, (char) (KeyEvent.getMaxKeyCode() >> 16),
              43 - (android.os.Process.myTid() >> 22)))
              .getMethod("INotificationSideChannel$Default", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Each detail is appended as soon as it is read. If a later getter throws, the report is
        // never sent and that exception propagates instead.
        details.add(detail);
        try {
          int classId = TextUtils.indexOf("", '0', 0, 0) + 2493;
          float scrollFriction = ViewConfiguration.getScrollFriction();
          detail = ((Class) ReflectionProxy.loadClass(classId,
              (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
              43 - TextUtils.getOffsetBefore("", 0))).getMethod("cancelAll", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          detail = ((Class) ReflectionProxy.loadClass(2492 - Color.blue(0),
              (char) View.getDefaultSize(0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 43))
              .getMethod("setDefaultImpl", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          int classId = 2492 - View.MeasureSpec.makeMeasureSpec(0, 0);
          char classKey = (char) TextUtils.indexOf("", "", 0);
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          detail = ((Class) ReflectionProxy.loadClass(classId, classKey,
              44 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
              .getMethod("getDefaultImpl", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          detail = ((Class) ReflectionProxy.loadClass(KeyEvent.normalizeMetaState(0) + 2492,
              (char) (android.os.Process.getGidForName("") + 1),
              (ViewConfiguration.getEdgeSlop() >> 16) + 43)).getMethod("asBinder", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          detail = ((Class) ReflectionProxy.loadClass(2492 - Color.argb(0, 0, 0, 0),
              (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
              43 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("asInterface", null)
              .invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        // The report is sent first. The following statement unboxes a null Integer, which throws
        // NullPointerException before Toast.makeText runs, and the outer catch rethrows it. A
        // HOOKED mismatch therefore never lets attachBaseContext return normally.
        BaseActivity.myCallback(new ThreatReport(hookActual, hookExpected, ThreatFlags.HOOKED, details));
        Toast.makeText(null, hookActual + ((Integer) null).intValue(), 1).show();
      }
      // ROOTED timestamp read. Color.blue and Color.green of 0 are 0 and indexOf("", "", 0) is 0,
      // so the arguments are 546, 20406 and 3. Its result is stored in the cancelAll field of the
      // same class, and results are reused within 1944 ms.
      long rootCachedAt = ((Class) ReflectionProxy.loadClass(546 - Color.blue(0),
          (char) (20406 - Color.green(0)), 3 - TextUtils.indexOf("", "", 0))).getField("notify").getLong(null);
      Object rootCheck;
      if (rootCachedAt != -1L && rootCachedAt + 1944L >= SystemClock.elapsedRealtime()) {
        int classId = View.MeasureSpec.getMode(0) + 546;
        char classKey = (char) (20405 - android.os.Process.getGidForName(""));
        float length = PointF.length(0.0F, 0.0F);
        rootCheck = ((Class) ReflectionProxy.loadClass(classId, classKey,
            3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))).getField("cancelAll").get(null);
      } else {
        // Uses getApplicationContext on the incoming base rather than this activity's override, so
        // the HOOKED check does not run again here. A null base or a null application context
        // returns early and skips the ROOTED check entirely.
        Context applicationContext;
        if (base != null) {
          applicationContext = base.getApplicationContext();
        } else {
          applicationContext = base;
        }
        if (applicationContext == null) {
          return;
        }
        int seed;
        try {
          Object[] args = {this};
          byte classIndex = (byte) (KEY_BASE & 0x1f);
          byte classLength = (byte) (cipherA[5] + 1);
          byte classValue = (byte) -cipherA[5];
          Object[] className = new Object[1];
          decodeA(classIndex, classLength, classValue, className);
          Class<?> seedClass = Class.forName((String) className[0]);
          byte methodIndex = (byte) cipherA[5];
          byte methodLength = (byte) (methodIndex + 1);
          Object[] methodName = new Object[1];
          decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
          seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Object extra;
        try {
          // The helper object is built from a fixed int through a one-int constructor. The ROOTED
          // check in onCreate builds the same class with a different constant.
          Object[] args = {-830124522};
          int classId = 529 - View.resolveSize(0, 0);
          char classKey = (char) (android.os.Process.myPid() >> 22);
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          extra = ((Class) ReflectionProxy.loadClass(classId, classKey,
              (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 16))
              .getDeclaredConstructor(int.class).newInstance(args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          // The factory receives (application context, seed, 8192, extra). getMethod matches the
          // parameter types Context, int, int and a class loaded reflectively from 605, 0 and 28,
          // which must match extra's type for invoke to accept it.
          Object[] args = new Object[4];
          args[3] = extra;
          args[2] = 8192;
          args[1] = seed;
          args[0] = applicationContext;
          int classId = (android.os.Process.myTid() >> 22) + 546;
          char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 20407);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          rootCheck = ((Class) ReflectionProxy.loadClass(classId, classKey,
              3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
              .getMethod("INotificationSideChannel$Default", Context.class, int.class, int.class,
              (Class) ReflectionProxy.loadClass(Color.alpha(0) + 605,
              (char) TextUtils.getOffsetAfter("", 0),
              28 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((Class) ReflectionProxy.loadClass(546 - TextUtils.getOffsetBefore("", 0),
            (char) (20406 - View.resolveSize(0, 0)), 3 - ExpandableListView.getPackedPositionType(0L)))
            .getField("cancelAll").set(null, rootCheck);
        Long now = SystemClock.elapsedRealtime();
        ((Class) ReflectionProxy.loadClass(546 - TextUtils.getCapsMode("", 0, 0),
            (char) (20406 - (ViewConfiguration.getLongPressTimeout() >> 16)),
            3 - (android.os.Process.myPid() >> 22))).getField("notify").set(null, now);
      }
      // The ROOTED result getters are looked up on the class from 2535, 9899 and 43: getCapsMode
      // with no requested modes is 0, Color.red(0) is 0, and 42 - -1 = 43.
      int rootExpected;
      try {
        rootExpected = (Integer) ((Class) ReflectionProxy.loadClass(TextUtils.getCapsMode("",
            0, 0) + 2535, (char) (Color.red(0) + 9899), 42 - ImageFormat.getBitsPerPixel(0)))
            .getMethod("INotificationSideChannel", null).invoke(rootCheck, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int rootActual;
      try {
        rootActual = (Integer) ((Class) ReflectionProxy.loadClass((KeyEvent.getMaxKeyCode()
            >> 16) + 2535, (char) (9899 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
            43 - Drawable.resolveOpacity(0, 0))).getMethod("cancel", null).invoke(rootCheck, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // A ROOTED mismatch sends a report without details and then throws a RuntimeException whose
      // message is rootActual as a string.
      if (rootActual != rootExpected) {
        BaseActivity.myCallback(new ThreatReport(rootActual, rootExpected, ThreatFlags.ROOTED));
        throw new RuntimeException(String.valueOf(rootActual));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs the HOOKED check, reusing results within 1855 ms, before returning the framework's
   * application context. Any code in the app that calls getApplicationContext on this activity
   * triggers the check, including the framework and onCreate's own calls through getBaseContext
   * chains.
   */
  @Override
  public final Context getApplicationContext() {
    try {
      long hookCachedAt = ((Class) ReflectionProxy.loadClass(Color.argb(0, 0, 0, 0) + 464,
          (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
          ExpandableListView.getPackedPositionGroup(0L) + 3)).getField("INotificationSideChannel")
          .getLong(null);
      Object hookCheck;
      // The reuse window here is 1855 ms, shorter than the 2012 ms in attachBaseContext. All the
      // HOOKED entry points read and write the same timestamp field, so whichever runs first
      // supplies the result to the others.
      if (hookCachedAt != -1L && hookCachedAt + 1855L >= SystemClock.elapsedRealtime()) {
        hookCheck = ((Class) ReflectionProxy.loadClass(464 - Color.red(0),
            (char) (android.os.Process.getGidForName("") + 1), android.os.Process.getGidForName("") + 4))
            .getField("cancelAll").get(null);
      } else {
        int seed;
        try {
          // Same seed lookup as in attachBaseContext: the name is decoded afresh on every fresh
          // path, and the activity itself is the only argument.
          Object[] args = {this};
          byte classIndex = (byte) (KEY_BASE & 0x1f);
          byte classLength = (byte) (cipherA[5] + 1);
          byte classValue = (byte) -cipherA[5];
          Object[] className = new Object[1];
          decodeA(classIndex, classLength, classValue, className);
          Class<?> seedClass = Class.forName((String) className[0]);
          byte methodIndex = (byte) cipherA[5];
          byte methodLength = (byte) (methodIndex + 1);
          Object[] methodName = new Object[1];
          decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
          seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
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
          int classId = 464 - TextUtils.indexOf("", "");
          char classKey = (char) TextUtils.indexOf("", "", 0, 0);
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          hookCheck = ((Class) ReflectionProxy.loadClass(classId, classKey,
              (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3))
              .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((Class) ReflectionProxy.loadClass(464 - (KeyEvent.getMaxKeyCode() >> 16),
            (char) View.getDefaultSize(0, 0), TextUtils.getCapsMode("", 0, 0) + 3)).getField("cancelAll")
            .set(null, hookCheck);
        Long now = SystemClock.elapsedRealtime();
        int classId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 464;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        ((Class) ReflectionProxy.loadClass(classId,
            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
            3 - Drawable.resolveOpacity(0, 0))).getField("INotificationSideChannel").set(null, now);
      }
      int hookExpected;
      try {
        int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2492;
        char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float maxVolume = AudioTrack.getMaxVolume();
        hookExpected = (Integer) ((Class) ReflectionProxy.loadClass(classId, classKey,
            44 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
            .getMethod("INotificationSideChannel", null).invoke(hookCheck, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int hookActual;
      try {
        int classId = TextUtils.indexOf("", '0', 0) + 2493;
        char classKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        hookActual = (Integer) ((Class) ReflectionProxy.loadClass(classId, classKey,
            43 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
            .getMethod("cancel", null).invoke(hookCheck, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // On a mismatch, the six detail getters are read in the same order as in attachBaseContext,
      // so reports from different entry points have the same layout.
      if (hookActual != hookExpected) {
        List details = new ArrayList<>();
        Object detail;
        try {
          detail = ((Class) ReflectionProxy.loadClass(2492
              - (ViewConfiguration.getTouchSlop() >> 8), (char) (KeyEvent.getMaxKeyCode() >> 16),
              43 - Drawable.resolveOpacity(0, 0))).getMethod("INotificationSideChannel$Default", null)
              .invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          int classId = 2492 - (android.os.Process.myTid() >> 22);
          float length = PointF.length(0.0F, 0.0F);
          detail = ((Class) ReflectionProxy.loadClass(classId,
              (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), View.resolveSize(0, 0) + 43))
              .getMethod("cancelAll", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          detail = ((Class) ReflectionProxy.loadClass((complexToFraction > 0.0F ? 1
              : complexToFraction == 0.0F ? 0 : -1) + 2492,
              (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
              43 - KeyEvent.normalizeMetaState(0))).getMethod("setDefaultImpl", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          int classId = 2492 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
          double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          detail = ((Class) ReflectionProxy.loadClass(classId,
              (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
              ExpandableListView.getPackedPositionGroup(0L) + 43)).getMethod("getDefaultImpl", null)
              .invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          int classId = (ViewConfiguration.getScrollBarSize() >> 8) + 2492;
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          detail = ((Class) ReflectionProxy.loadClass(classId,
              (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
              43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("asBinder", null)
              .invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          detail = ((Class) ReflectionProxy.loadClass(2492 - View.resolveSize(0, 0),
              (char) View.MeasureSpec.makeMeasureSpec(0, 0), Color.argb(0, 0, 0, 0) + 43))
              .getMethod("asInterface", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        BaseActivity.myCallback(new ThreatReport(hookActual, hookExpected, ThreatFlags.HOOKED, details));
        Toast.makeText(null, hookActual + ((Integer) null).intValue(), 1).show();
      }
      // Reached only when the two getters agree. A mismatch ends with the null unboxing above,
      // which throws before this line.
      return super.getApplicationContext();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * HOOKED check with a 2026 ms reuse window, then the framework's base context. Before
   * attachBaseContext this returns null, and onCreate's checks depend on that to fall back to
   * their reflective context source.
   */
  @Override
  public final Context getBaseContext() {
    try {
      long hookCachedAt = ((Class) ReflectionProxy.loadClass(android.os.Process.getGidForName("") + 465,
          (char) TextUtils.indexOf("", "", 0, 0), 3 - View.MeasureSpec.getMode(0)))
          .getField("INotificationSideChannel").getLong(null);
      Object hookCheck;
      // A sign of getMinVolume (0 for the framework's minimum volume) gives a key of 0. Together
      // with getMode(0) + 3, this reaches the same class as the other HOOKED reads.
      if (hookCachedAt != -1L && hookCachedAt + 2026L >= SystemClock.elapsedRealtime()) {
        int classId = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 464;
        float minVolume = AudioTrack.getMinVolume();
        hookCheck = ((Class) ReflectionProxy.loadClass(classId,
            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), View.MeasureSpec.getMode(0) + 3))
            .getField("cancelAll").get(null);
      } else {
        int seed;
        try {
          Object[] args = {this};
          byte classIndex = (byte) (KEY_BASE & 0x1f);
          byte classLength = (byte) (cipherA[5] + 1);
          byte classValue = (byte) -cipherA[5];
          Object[] className = new Object[1];
          decodeA(classIndex, classLength, classValue, className);
          Class<?> seedClass = Class.forName((String) className[0]);
          byte methodIndex = (byte) cipherA[5];
          byte methodLength = (byte) (methodIndex + 1);
          Object[] methodName = new Object[1];
          decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
          seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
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
          int classId = 464 - ExpandableListView.getPackedPositionType(0L);
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          // getGlobalActionKeyTimeout is positive, so the key is (char)(1 - 1) = 0 and the third
          // argument is 3 - 0 = 3, matching the class used elsewhere for this factory.
          hookCheck = ((Class) ReflectionProxy.loadClass(classId,
              (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
              3 - Color.argb(0, 0, 0, 0))).getMethod("INotificationSideChannel", int.class, int.class)
              .invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        ((Class) ReflectionProxy.loadClass((elapsedRealtimeNanos < 0L ? -1
            : elapsedRealtimeNanos == 0L ? 0 : 1) + 463, (char) KeyEvent.normalizeMetaState(0),
            TextUtils.getOffsetBefore("", 0) + 3)).getField("cancelAll").set(null, hookCheck);
        Long now = SystemClock.elapsedRealtime();
        ((Class) ReflectionProxy.loadClass(464 - KeyEvent.normalizeMetaState(0),
            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 3 - TextUtils.indexOf("", "", 0)))
            .getField("INotificationSideChannel").set(null, now);
      }
      int hookExpected;
      try {
        hookExpected = (Integer) ((Class) ReflectionProxy.loadClass(View.combineMeasuredStates(0,
            0) + 2492, (char) ExpandableListView.getPackedPositionType(0L),
            ImageFormat.getBitsPerPixel(0) + 44)).getMethod("INotificationSideChannel", null)
            .invoke(hookCheck, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int hookActual;
      try {
        hookActual = (Integer) ((Class) ReflectionProxy.loadClass(2492
            - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) TextUtils.indexOf("", "", 0),
            43 - TextUtils.indexOf("", "", 0, 0))).getMethod("cancel", null).invoke(hookCheck, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      if (hookActual != hookExpected) {
        List details = new ArrayList<>();
        Object detail;
        try {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          detail = ((Class) ReflectionProxy.loadClass(2493
              - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
              (char) (TextUtils.lastIndexOf("", '0') + 1), 42 - TextUtils.indexOf("", '0')))
              .getMethod("INotificationSideChannel$Default", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          detail = ((Class) ReflectionProxy.loadClass(AndroidCharacter.getMirror('0') + 2444,
              (char) (ViewConfiguration.getPressedStateDuration() >> 16),
              TextUtils.getOffsetAfter("", 0) + 43)).getMethod("cancelAll", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          int classId = 2492 - TextUtils.indexOf("", "");
          float length = PointF.length(0.0F, 0.0F);
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          detail = ((Class) ReflectionProxy.loadClass(classId,
              (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
              44 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
              .getMethod("setDefaultImpl", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          int classId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2492;
          float complexToFloat = TypedValue.complexToFloat(0);
          detail = ((Class) ReflectionProxy.loadClass(classId,
              (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
              View.getDefaultSize(0, 0) + 43)).getMethod("getDefaultImpl", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          detail = ((Class) ReflectionProxy.loadClass(View.MeasureSpec.getSize(0) + 2492,
              (char) ExpandableListView.getPackedPositionGroup(0L),
              43 - (android.os.Process.myTid() >> 22))).getMethod("asBinder", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          int classId = 2492 - (android.os.Process.myTid() >> 22);
          char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
          long uptimeMillis = SystemClock.uptimeMillis();
          detail = ((Class) ReflectionProxy.loadClass(classId, classKey,
              44 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).getMethod("asInterface", null)
              .invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        BaseActivity.myCallback(new ThreatReport(hookActual, hookExpected, ThreatFlags.HOOKED, details));
        Toast.makeText(null, hookActual + ((Integer) null).intValue(), 1).show();
      }
      // Returns the framework's base context only after the check passes. A mismatch never gets
      // here, because its last statement throws NullPointerException.
      return super.getBaseContext();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * HOOKED check with a 2004 ms reuse window, then the framework's Resources. Layout inflation and
   * string lookups call this often, so most calls land inside the reuse window and skip the
   * factory.
   */
  @Override
  public final Resources getResources() {
    try {
      long hookCachedAt = ((Class) ReflectionProxy.loadClass(TextUtils.indexOf("", '0', 0, 0) + 465,
          (char) KeyEvent.normalizeMetaState(0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 3))
          .getField("INotificationSideChannel").getLong(null);
      Object hookCheck;
      if (hookCachedAt != -1L && hookCachedAt + 2004L >= SystemClock.elapsedRealtime()) {
        hookCheck = ((Class) ReflectionProxy.loadClass(464 - View.MeasureSpec.getSize(0),
            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
            (ViewConfiguration.getTapTimeout() >> 16) + 3)).getField("cancelAll").get(null);
      } else {
        int seed;
        try {
          Object[] args = {this};
          byte classIndex = (byte) (KEY_BASE & 0x1f);
          byte classLength = (byte) (cipherA[5] + 1);
          byte classValue = (byte) -cipherA[5];
          Object[] className = new Object[1];
          decodeA(classIndex, classLength, classValue, className);
          Class<?> seedClass = Class.forName((String) className[0]);
          byte methodIndex = (byte) cipherA[5];
          byte methodLength = (byte) (methodIndex + 1);
          Object[] methodName = new Object[1];
          decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
          seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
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
          // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216. The third argument is
          // therefore -16777213 + 16777216 = 3, the same as at the other HOOKED factory calls.
          hookCheck = ((Class) ReflectionProxy.loadClass(KeyEvent.normalizeMetaState(0) + 464,
              (char) (ViewConfiguration.getEdgeSlop() >> 16), -16777213 - Color.rgb(0, 0, 0)))
              .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((Class) ReflectionProxy.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 464,
            (char) ExpandableListView.getPackedPositionGroup(0L), KeyEvent.normalizeMetaState(0) + 3))
            .getField("cancelAll").set(null, hookCheck);
        Long now = SystemClock.elapsedRealtime();
        int classId = 464 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        ((Class) ReflectionProxy.loadClass(classId, classKey,
            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2))
            .getField("INotificationSideChannel").set(null, now);
      }
      int hookExpected;
      try {
        int classId = 2491 - TextUtils.indexOf("", '0', 0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild(0, 0) sets the sign bit for the child type and is negative, so
        // the key is (char)(-1 - -1) = 0. The id is 2491 - -1 = 2492, because indexOf with an
        // empty range returns -1.
        hookExpected = (Integer) ((Class) ReflectionProxy.loadClass(classId,
            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
            43 - KeyEvent.getDeadChar(0, 0))).getMethod("INotificationSideChannel", null).invoke(hookCheck, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int hookActual;
      try {
        hookActual = (Integer) ((Class) ReflectionProxy.loadClass(2491
            - ImageFormat.getBitsPerPixel(0), (char) (ViewConfiguration.getTapTimeout() >> 16),
            View.MeasureSpec.getMode(0) + 43)).getMethod("cancel", null).invoke(hookCheck, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      if (hookActual != hookExpected) {
        List details = new ArrayList<>();
        Object detail;
        try {
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          float maxVolume = AudioTrack.getMaxVolume();
          detail = ((Class) ReflectionProxy.loadClass(2491
              - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
              (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
              -16777173 - Color.rgb(0, 0, 0))).getMethod("INotificationSideChannel$Default", null)
              .invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          detail = ((Class) ReflectionProxy.loadClass(2491
              - TextUtils.lastIndexOf("", '0', 0, 0), (char) Color.green(0),
              TextUtils.getOffsetBefore("", 0) + 43)).getMethod("cancelAll", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          int classId = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2492;
          char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          detail = ((Class) ReflectionProxy.loadClass(classId, classKey,
              (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42))
              .getMethod("setDefaultImpl", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          detail = ((Class) ReflectionProxy.loadClass(2492 - View.combineMeasuredStates(0, 0),
              (char) TextUtils.indexOf("", ""), 43 - TextUtils.indexOf("", "", 0, 0)))
              .getMethod("getDefaultImpl", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          detail = ((Class) ReflectionProxy.loadClass(2492 - KeyEvent.normalizeMetaState(0),
              (char) Color.red(0), 91 - AndroidCharacter.getMirror('0'))).getMethod("asBinder", null)
              .invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        try {
          detail = ((Class) ReflectionProxy.loadClass(Drawable.resolveOpacity(0, 0) + 2492,
              (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
              (ViewConfiguration.getWindowTouchSlop() >> 8) + 43)).getMethod("asInterface", null)
              .invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(detail);
        BaseActivity.myCallback(new ThreatReport(hookActual, hookExpected, ThreatFlags.HOOKED, details));
        Toast.makeText(null, hookActual + ((Integer) null).intValue(), 1).show();
      }
      // Delegates to Activity only after the getters agree; on a mismatch the preceding throw
      // prevents any Resources from being returned.
      return super.getResources();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs the EMULATOR and DEBUGGER_ATTACHED checks first. When the debugger getters agree, it
   * continues through DEBUGGABLE, SIGNED_WITH_DEBUG_KEYS, DEBUG_BLOCKER_FAILED, HOOKED,
   * CERTIFICATE_TAMPERED, ROOTED, VIRTUAL_ENVIRONMENT and FILES_TAMPERED. Only then are
   * super.onCreate and Dexter.onActivityReady called. Any failure throws before super.onCreate, so
   * the activity is never created.
   */
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    try {
      int emulatorClassId = KeyEvent.keyCodeFromString("") + 437;
      long emulatorNanos = SystemClock.elapsedRealtimeNanos();
      // EMULATOR timestamp. The positive sign of elapsedRealtimeNanos gives key 4157 and
      // getTrimmedLength("") is 0, giving 18. The result lives in the notify field, and results
      // are reused within 1994 ms.
      long emulatorCachedAt = ((Class) ReflectionProxy.loadClass(emulatorClassId,
          (char) ((emulatorNanos < 0L ? -1 : emulatorNanos == 0L ? 0 : 1) + 4156),
          18 - TextUtils.getTrimmedLength(""))).getField("cancelAll").getLong(null);
      // Boxed once and reused as reflective arguments: zero goes to the EMULATOR factory and the
      // DEBUG_BLOCKER_FAILED constructor; one goes to the HOOKED and CERTIFICATE_TAMPERED
      // factories.
      Integer one = 1;
      Integer zero = 0;
      // The labelled block lets the fresh path break out when no context can be found. That skips
      // the EMULATOR comparison for this launch and continues with the debugger check.
      emulatorCheck:
      {
        Object emulatorResult;
        if (emulatorCachedAt != -1L && emulatorCachedAt + 1994L >= SystemClock.elapsedRealtime()) {
          float scrollFriction = ViewConfiguration.getScrollFriction();
          // getPackedPositionForChild(0, 0) is negative, so 4156 - -1 = 4157, the same key used
          // when the timestamp was read.
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          float maxVolume = AudioTrack.getMaxVolume();
          emulatorResult = ((Class) ReflectionProxy.loadClass((scrollFriction > 0.0F ? 1
              : scrollFriction == 0.0F ? 0 : -1) + 436,
              (char) (4156 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
              (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17)).getField("notify").get(null);
        } else {
          // getBaseContext is this class's override, so obtaining the context here also runs the
          // HOOKED check, possibly reusing its stored result.
          Context baseContext = getBaseContext();
          // falls back to a context obtained by reflection
          if (baseContext == null) {
            // The holder class name is decoded from cipherB using DECODE_SHIFT as its length, and
            // a second decodeB call supplies a method name. That method is static with no
            // parameters, and its result is cast to Context, so a non-Context return throws
            // ClassCastException.
            byte[] classTable = DexterActivity.cipherB;
            byte holderIndex = (byte) -classTable[9];
            byte holderLength = (byte) DECODE_SHIFT;
            byte holderValue = (byte) classTable[74];
            Object[] holderName = new Object[1];
            decodeB(holderIndex, holderLength, holderValue, holderName);
            Class<?> holderClass = Class.forName((String) holderName[0]);
            byte[] methodTable = DexterActivity.cipherB;
            byte getterIndex = (byte) methodTable[8];
            byte getterLength = (byte) -methodTable[17];
            byte getterValue = (byte) -methodTable[21];
            Object[] getterName = new Object[1];
            decodeB(getterIndex, getterLength, getterValue, getterName);
            baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
          }
          // Narrowed to the application context before being handed to the factory, whichever
          // source supplied it.
          if (baseContext != null) {
            baseContext = baseContext.getApplicationContext();
          }
          // Neither source produced a context, so the EMULATOR check is skipped for this launch
          // rather than run without one.
          if (baseContext == null) {
            break emulatorCheck;
          }
          int seed;
          try {
            Object[] args = {this};
            byte classIndex = (byte) (KEY_BASE & 0x1f);
            byte classLength = (byte) (cipherA[5] + 1);
            byte classValue = (byte) -cipherA[5];
            Object[] className = new Object[1];
            decodeA(classIndex, classLength, classValue, className);
            Class<?> seedClass = Class.forName((String) className[0]);
            byte methodIndex = (byte) cipherA[5];
            byte methodLength = (byte) (methodIndex + 1);
            Object[] methodName = new Object[1];
            decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
            seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          try {
            // The factory receives (application context, seed, 0) and is looked up with the
            // parameter types Context, int, int.
            Object[] args = new Object[3];
            args[2] = zero;
            args[1] = seed;
            args[0] = baseContext;
            emulatorResult = ((Class) ReflectionProxy.loadClass(437 - Drawable.resolveOpacity(0, 0),
                (char) (4157 - View.getDefaultSize(0, 0)),
                (ViewConfiguration.getTapTimeout() >> 16) + 18))
                .getMethod("notify", Context.class, int.class, int.class).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Stores the fresh EMULATOR result in notify and then the time in cancelAll. This is the
          // reverse pairing of field names from the HOOKED check, but the same result-then-stamp
          // order.
          int classId = Color.green(0) + 437;
          char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4157);
          long uptimeMillis = SystemClock.uptimeMillis();
          ((Class) ReflectionProxy.loadClass(classId, classKey,
              19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).getField("notify")
              .set(null, emulatorResult);
          Long now = SystemClock.elapsedRealtime();
          ((Class) ReflectionProxy.loadClass((ViewConfiguration.getScrollDefaultDelay()
              >> 16) + 437, (char) (KeyEvent.normalizeMetaState(0) + 4157),
              (ViewConfiguration.getJumpTapTimeout() >> 16) + 18)).getField("cancelAll").set(null, now);
        }
        // The EMULATOR comparison uses the getters cancel and INotificationSideChannel$Default on
        // the result, both from the class at 2406, 0, 43.
        int emulatorExpected;
        try {
          emulatorExpected = (Integer) ((Class) ReflectionProxy.loadClass(2406
              - View.combineMeasuredStates(0, 0), (char) TextUtils.getOffsetBefore("", 0),
              (ViewConfiguration.getEdgeSlop() >> 16) + 43)).getMethod("cancel", null).invoke(emulatorResult, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int emulatorActual;
        try {
          emulatorActual = (Integer) ((Class) ReflectionProxy.loadClass(2406
              - (ViewConfiguration.getPressedStateDuration() >> 16),
              (char) (ViewConfiguration.getTouchSlop() >> 8),
              42 - ExpandableListView.getPackedPositionChild(0L)))
              .getMethod("INotificationSideChannel$Default", null).invoke(emulatorResult, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // On a mismatch two details are collected, in order INotificationSideChannel and then
        // asBinder, before the report is sent.
        if (emulatorActual != emulatorExpected) {
          List details = new ArrayList<>();
          Object detail;
          try {
            detail = ((Class) ReflectionProxy.loadClass(2405
                - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                43 - ExpandableListView.getPackedPositionType(0L)))
                .getMethod("INotificationSideChannel", null).invoke(emulatorResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(detail);
          try {
            detail = ((Class) ReflectionProxy.loadClass(2406 - View.MeasureSpec.getMode(0),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                (ViewConfiguration.getTapTimeout() >> 16) + 43)).getMethod("asBinder", null)
                .invoke(emulatorResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(detail);
          BaseActivity.myCallback(new ThreatReport(emulatorActual, emulatorExpected, ThreatFlags.EMULATOR, details));
          // For any n = emulatorActual of 1 or more, n * (n - 1) is even, and stays even if it
          // overflows. The index is therefore 0 - 1 = -1 and the read throws
          // ArrayIndexOutOfBoundsException. For example, n = 5 gives 20 % 2 = 0 and index -1. n =
          // 0 already fails at trap[-1], and a negative n fails at the allocation.
          int[] trap = new int[emulatorActual];
          int lastIndex = emulatorActual - 1;
          trap[lastIndex] = 1;
          Toast.makeText(null, trap[emulatorActual * lastIndex % 2 - 1], 1).show();
        }
      }
      // DEBUGGER_ATTACHED check. It needs no context: its factory takes only the seed.
      // getPackedPositionForGroup(0) is 0, so the timestamp class id is 386, and results are
      // reused within 1889 ms.
      long debuggerPackedGroup = ExpandableListView.getPackedPositionForGroup(0);
      int debuggerClassId = 386 - (debuggerPackedGroup < 0L ? -1 : debuggerPackedGroup == 0L ? 0 : 1);
      char debuggerClassKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
      long debuggerKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      long debuggerCachedAt = ((Class) ReflectionProxy.loadClass(debuggerClassId, debuggerClassKey,
          11 - (debuggerKeyTimeout < 0L ? -1 : debuggerKeyTimeout == 0L ? 0 : 1)))
          .getField("cancelAll").getLong(null);
      Object debuggerResult;
      if (debuggerCachedAt != -1L && debuggerCachedAt + 1889L >= SystemClock.elapsedRealtime()) {
        debuggerResult = ((Class) ReflectionProxy.loadClass(386 - View.resolveSizeAndState(0, 0, 0),
            (char) View.getDefaultSize(0, 0), TextUtils.getOffsetAfter("", 0) + 10)).getField("asBinder")
            .get(null);
      } else {
        int seed;
        try {
          Object[] args = {this};
          byte classIndex = (byte) (KEY_BASE & 0x1f);
          byte classLength = (byte) (cipherA[5] + 1);
          byte classValue = (byte) -cipherA[5];
          Object[] className = new Object[1];
          decodeA(classIndex, classLength, classValue, className);
          Class<?> seedClass = Class.forName((String) className[0]);
          byte methodIndex = (byte) cipherA[5];
          byte methodLength = (byte) (methodIndex + 1);
          Object[] methodName = new Object[1];
          decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
          seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          // The single argument is the seed, matched against a static notify(int) on the class at
          // 386, 0, 10; AndroidCharacter.getMirror('0') returns '0' (48), so 58 - 48 = 10.
          Object[] args = {seed};
          debuggerResult = ((Class) ReflectionProxy.loadClass(386
              - (ViewConfiguration.getEdgeSlop() >> 16), (char) (ViewConfiguration.getEdgeSlop() >> 16),
              58 - AndroidCharacter.getMirror('0'))).getMethod("notify", int.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((Class) ReflectionProxy.loadClass(386 - (ViewConfiguration.getScrollBarSize() >> 8),
            (char) (48 - AndroidCharacter.getMirror('0')), 10 - View.MeasureSpec.getSize(0)))
            .getField("asBinder").set(null, debuggerResult);
        Long now = SystemClock.elapsedRealtime();
        long uptimeMillis = SystemClock.uptimeMillis();
        ((Class) ReflectionProxy.loadClass((uptimeMillis < 0L ? -1
            : uptimeMillis == 0L ? 0 : 1) + 385, (char) TextUtils.indexOf("", ""),
            10 - (ViewConfiguration.getScrollBarSize() >> 8))).getField("cancelAll").set(null, now);
      }
      // Expected and actual come from cancelAll and cancel on the class at 2362 - -1 = 2363, 22272
      // and 43; getPackedPositionChild(0L) reads the low 32 bits of 0 as -1.
      int debuggerExpected;
      try {
        debuggerExpected = (Integer) ((Class) ReflectionProxy.loadClass(2362
            - ExpandableListView.getPackedPositionChild(0L),
            (char) (ExpandableListView.getPackedPositionGroup(0L) + 22272),
            43 - TextUtils.getTrimmedLength(""))).getMethod("cancelAll", null).invoke(debuggerResult, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int debuggerActual;
      try {
        int classId = 2363 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char classKey = (char) (22272 - (ViewConfiguration.getEdgeSlop() >> 16));
        float length = PointF.length(0.0F, 0.0F);
        debuggerActual = (Integer) ((Class) ReflectionProxy.loadClass(classId, classKey,
            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43)).getMethod("cancel", null)
            .invoke(debuggerResult, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Everything from here to the return inside this block runs only when the debugger getters
      // agree. A mismatch skips the whole block and lands on the DEBUGGER_ATTACHED report after
      // it.
      if (debuggerActual == debuggerExpected) {
        int debuggableClassId = 386 - Color.green(0);
        char debuggableClassKey = (char) View.MeasureSpec.getSize(0);
        long debuggablePackedGroup = ExpandableListView.getPackedPositionForGroup(0);
        long debuggableCachedAt = ((Class) ReflectionProxy.loadClass(debuggableClassId, debuggableClassKey,
            (debuggablePackedGroup < 0L ? -1 : debuggablePackedGroup == 0L ? 0 : 1) + 10))
            .getField("INotificationSideChannel").getLong(null);
        // DEBUGGABLE check. It reuses results within 1865 ms and shares the fallback-context logic
        // and break-on-no-context behaviour of the EMULATOR block.
        debuggableCheck:
        {
          Object debuggableResult;
          if (debuggableCachedAt != -1L && debuggableCachedAt + 1865L >= SystemClock.elapsedRealtime()) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            debuggableResult = ((Class) ReflectionProxy.loadClass(386
                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 10)).getField("cancel").get(null);
          } else {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
              byte[] classTable = DexterActivity.cipherB;
              byte holderIndex = (byte) -classTable[9];
              byte holderLength = (byte) DECODE_SHIFT;
              byte holderValue = (byte) classTable[74];
              Object[] holderName = new Object[1];
              decodeB(holderIndex, holderLength, holderValue, holderName);
              Class<?> holderClass = Class.forName((String) holderName[0]);
              byte[] methodTable = DexterActivity.cipherB;
              byte getterIndex = (byte) methodTable[8];
              byte getterLength = (byte) -methodTable[17];
              byte getterValue = (byte) -methodTable[21];
              Object[] getterName = new Object[1];
              decodeB(getterIndex, getterLength, getterValue, getterName);
              baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
              baseContext = baseContext.getApplicationContext();
            }
            if (baseContext == null) {
              break debuggableCheck;
            }
            int seed;
            try {
              Object[] args = {this};
              byte classIndex = (byte) (KEY_BASE & 0x1f);
              byte classLength = (byte) (cipherA[5] + 1);
              byte classValue = (byte) -cipherA[5];
              Object[] className = new Object[1];
              decodeA(classIndex, classLength, classValue, className);
              Class<?> seedClass = Class.forName((String) className[0]);
              byte methodIndex = (byte) cipherA[5];
              byte methodLength = (byte) (methodIndex + 1);
              Object[] methodName = new Object[1];
              decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
              seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args))
                  .intValue();
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            try {
              Object[] args = new Object[2];
              // The factory receives (context, seed) and is looked up as notify(Context, int) on
              // the class at 386, 0, 10.
              args[1] = seed;
              args[0] = baseContext;
              debuggableResult = ((Class) ReflectionProxy.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                  >> 16) + 386, (char) Color.green(0),
                  (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10))
                  .getMethod("notify", Context.class, int.class).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // getMinVolume is 0, so the class id stays 386, and a positive elapsed CPU time gives
            // 1 + 9 = 10. The same class therefore receives the result in cancel and the stamp in
            // INotificationSideChannel.
            float minVolume = AudioTrack.getMinVolume();
            int classId = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 386;
            char classKey = (char) TextUtils.getCapsMode("", 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ((Class) ReflectionProxy.loadClass(classId, classKey,
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9)).getField("cancel")
                .set(null, debuggableResult);
            Long now = SystemClock.elapsedRealtime();
            ((Class) ReflectionProxy.loadClass(KeyEvent.keyCodeFromString("") + 386,
                (char) Color.alpha(0), 10 - Color.green(0))).getField("INotificationSideChannel")
                .set(null, now);
          }
          int debuggableExpected;
          try {
            int classId = 2363 - View.MeasureSpec.getSize(0);
            float minVolume = AudioTrack.getMinVolume();
            debuggableExpected = (Integer) ((Class) ReflectionProxy.loadClass(classId,
                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22272),
                43 - View.MeasureSpec.getSize(0))).getMethod("cancelAll", null).invoke(debuggableResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int debuggableActual;
          try {
            debuggableActual = (Integer) ((Class) ReflectionProxy.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                >> 16) + 2363, (char) (TextUtils.lastIndexOf("", '0') + 22273),
                43 - KeyEvent.normalizeMetaState(0))).getMethod("cancel", null).invoke(debuggableResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // A DEBUGGABLE mismatch uses the same array arithmetic as the EMULATOR case: n * (n - 1)
          // % 2 - 1 is -1 for every positive n, so the read always throws.
          if (debuggableActual != debuggableExpected) {
            BaseActivity.myCallback(new ThreatReport(debuggableActual, debuggableExpected, ThreatFlags.DEBUGGABLE));
            int[] trap = new int[debuggableActual];
            int lastIndex = debuggableActual - 1;
            trap[lastIndex] = 1;
            Toast.makeText(null, trap[debuggableActual * lastIndex % 2 - 1], 1).show();
          }
        }
        // SIGNED_WITH_DEBUG_KEYS check. It keeps its timestamp in INotificationSideChannel$Default
        // and its result in notify, and reuses results within 1850 ms.
        int debugKeysClassId = Color.alpha(0) + 386;
        double debugKeysDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        long debugKeysCachedAt = ((Class) ReflectionProxy.loadClass(debugKeysClassId,
            (char) (debugKeysDegrees > 0.0 ? 1 : debugKeysDegrees == 0.0 ? 0 : -1),
            (ViewConfiguration.getLongPressTimeout() >> 16) + 10))
            .getField("INotificationSideChannel$Default").getLong(null);
        debugKeysCheck:
        {
          Object debugKeysResult;
          if (debugKeysCachedAt != -1L && debugKeysCachedAt + 1850L >= SystemClock.elapsedRealtime()) {
            // lastIndexOf on an empty string is -1, so 385 - -1 = 386, the same class as the
            // timestamp read.
            debugKeysResult = ((Class) ReflectionProxy.loadClass(385 - TextUtils.lastIndexOf("", '0'),
                (char) View.MeasureSpec.makeMeasureSpec(0, 0), 10 - KeyEvent.getDeadChar(0, 0)))
                .getField("notify").get(null);
          } else {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
              byte[] classTable = DexterActivity.cipherB;
              byte holderIndex = (byte) -classTable[9];
              byte holderLength = (byte) DECODE_SHIFT;
              byte holderValue = (byte) classTable[74];
              Object[] holderName = new Object[1];
              decodeB(holderIndex, holderLength, holderValue, holderName);
              Class<?> holderClass = Class.forName((String) holderName[0]);
              byte[] methodTable = DexterActivity.cipherB;
              byte getterIndex = (byte) methodTable[8];
              byte getterLength = (byte) -methodTable[17];
              byte getterValue = (byte) -methodTable[21];
              Object[] getterName = new Object[1];
              decodeB(getterIndex, getterLength, getterValue, getterName);
              baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
              baseContext = baseContext.getApplicationContext();
            }
            if (baseContext == null) {
              break debugKeysCheck;
            }
            int seed;
            try {
              Object[] args = {this};
              byte classIndex = (byte) (KEY_BASE & 0x1f);
              byte classLength = (byte) (cipherA[5] + 1);
              byte classValue = (byte) -cipherA[5];
              Object[] className = new Object[1];
              decodeA(classIndex, classLength, classValue, className);
              Class<?> seedClass = Class.forName((String) className[0]);
              byte methodIndex = (byte) cipherA[5];
              byte methodLength = (byte) (methodIndex + 1);
              Object[] methodName = new Object[1];
              decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
              seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args))
                  .intValue();
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            try {
              Object[] args = new Object[2];
              args[1] = seed;
              args[0] = baseContext;
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              // The factory is INotificationSideChannel(Context, int), called statically with
              // (context, seed). A negative packed child position makes the class id 385 - -1 =
              // 386.
              debugKeysResult = ((Class) ReflectionProxy.loadClass(385
                  - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                  (char) (TextUtils.lastIndexOf("", '0', 0) + 1), 10 - TextUtils.getTrimmedLength("")))
                  .getMethod("INotificationSideChannel", Context.class, int.class).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            ((Class) ReflectionProxy.loadClass(386 - TextUtils.indexOf("", ""),
                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10)).getField("notify").set(null, debugKeysResult);
            Long now = SystemClock.elapsedRealtime();
            int classId = android.os.Process.getGidForName("") + 387;
            char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ((Class) ReflectionProxy.loadClass(classId, classKey,
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 10))
                .getField("INotificationSideChannel$Default").set(null, now);
          }
          int debugKeysExpected;
          try {
            int classId = 2363 - ExpandableListView.getPackedPositionGroup(0L);
            float length = PointF.length(0.0F, 0.0F);
            debugKeysExpected = (Integer) ((Class) ReflectionProxy.loadClass(classId,
                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22272),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43)).getMethod("cancelAll", null)
                .invoke(debugKeysResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int debugKeysActual;
          try {
            int classId = -16774853 - Color.rgb(0, 0, 0);
            char classKey = (char) (Color.rgb(0, 0, 0) + 16799488);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            debugKeysActual = (Integer) ((Class) ReflectionProxy.loadClass(classId, classKey,
                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                + 43)).getMethod("cancel", null).invoke(debugKeysResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // A SIGNED_WITH_DEBUG_KEYS mismatch sends a report without details and throws a
          // RuntimeException carrying debugKeysActual.
          if (debugKeysActual != debugKeysExpected) {
            BaseActivity.myCallback(new ThreatReport(debugKeysActual, debugKeysExpected,
                ThreatFlags.SIGNED_WITH_DEBUG_KEYS));
            throw new RuntimeException(String.valueOf(debugKeysActual));
          }
        }
        // DEBUG_BLOCKER_FAILED check: the only one that uses no seed or context. It builds a probe
        // with a no-argument constructor, passes it to a static notify to get an int, and
        // constructs the result from (0, that int).
        int blockerClassId = 347 - Gravity.getAbsoluteGravity(0, 0);
        long blockerZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        long blockerCachedAt = ((Class) ReflectionProxy.loadClass(blockerClassId,
            (char) ((blockerZoomTimeout < 0L ? -1 : blockerZoomTimeout == 0L ? 0 : 1) - 1),
            (ViewConfiguration.getTapTimeout() >> 16) + 3)).getField("cancel").getLong(null);
        Object blockerResult;
        // The reuse window is 1944 ms. The thread priority plus 20, shifted by 6, is 0 for the
        // priorities Android allows (-20 to 19), so the id stays 347.
        if (blockerCachedAt != -1L && blockerCachedAt + 1944L >= SystemClock.elapsedRealtime()) {
          blockerResult = ((Class) ReflectionProxy.loadClass((android.os.Process.getThreadPriority(0)
              + 20 >> 6) + 347, (char) (ViewConfiguration.getLongPressTimeout() >> 16),
              TextUtils.getTrimmedLength("") + 3)).getField("cancelAll").get(null);
        } else {
          Object probe;
          try {
            int classId = 480 - KeyEvent.keyCodeFromString("");
            float complexToFloat = TypedValue.complexToFloat(0);
            probe = ((Class) ReflectionProxy.loadClass(classId,
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                Color.alpha(0) + 49)).getDeclaredConstructor(null).newInstance(null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int probeValue;
          try {
            Object[] args = {probe};
            probeValue = (Integer) ((Class) ReflectionProxy.loadClass(TextUtils.indexOf("",
                "") + 347, (char) View.MeasureSpec.getSize(0), TextUtils.getTrimmedLength("") + 3))
                .getMethod("notify",
                (Class) ReflectionProxy.loadClass(350
                - KeyEvent.normalizeMetaState(0), (char) ExpandableListView.getPackedPositionType(0L),
                TextUtils.indexOf("", '0') + 37)).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The constructor is looked up as (int, int) and given (zero, probeValue). Its class id
          // is 2321 - 1 = 2320, because getMaxVolume is positive.
          try {
            Object[] args = new Object[2];
            args[1] = probeValue;
            args[0] = zero;
            float maxVolume = AudioTrack.getMaxVolume();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            blockerResult = ((Class) ReflectionProxy.loadClass(2321
                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (char) (26891
                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                KeyEvent.getDeadChar(0, 0) + 43)).getDeclaredConstructor(int.class, int.class)
                .newInstance(args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          ((Class) ReflectionProxy.loadClass(Drawable.resolveOpacity(0, 0) + 347,
              (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
              3 - (ViewConfiguration.getPressedStateDuration() >> 16))).getField("cancelAll")
              .set(null, blockerResult);
          Long now = SystemClock.elapsedRealtime();
          int classId = KeyEvent.normalizeMetaState(0) + 347;
          char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          ((Class) ReflectionProxy.loadClass(classId, classKey,
              (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3))
              .getField("cancel").set(null, now);
        }
        // The getters cancelAll and cancel are read from the class at 2320, 26891 and 43.
        // getModifierMetaStateMask cast to a byte is -1, so 26892 - 1 = 26891, and Color.rgb(0, 0,
        // 0) + 16777259 is 43.
        int blockerExpected;
        try {
          blockerExpected = (Integer) ((Class) ReflectionProxy.loadClass(TextUtils.indexOf("",
              "", 0, 0) + 2320, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 26892),
              Color.rgb(0, 0, 0) + 16777259)).getMethod("cancelAll", null).invoke(blockerResult, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int blockerActual;
        try {
          blockerActual = (Integer) ((Class) ReflectionProxy.loadClass(Color.rgb(0, 0, 0)
              + 16779536, (char) (26891 - Drawable.resolveOpacity(0, 0)),
              43 - (android.os.Process.myPid() >> 22))).getMethod("cancel", null).invoke(blockerResult, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        if (blockerActual != blockerExpected) {
          BaseActivity.myCallback(new ThreatReport(blockerActual, blockerExpected, ThreatFlags.DEBUG_BLOCKER_FAILED));
          // (n - 1) * n is even for every int n, so the divisor is 0 and integer division throws
          // ArithmeticException before the toast is built. For example, n = 3 gives 2 * 3 = 6 and
          // 6 % 2 = 0.
          Toast.makeText(null, blockerActual / ((blockerActual - 1) * blockerActual % 2), 0).show();
        }
        // HOOKED check again, with a 1862 ms reuse window. It shares the timestamp and cancelAll
        // fields with the overridden getters, so a getBaseContext call moments earlier may already
        // have stored a result that this block reuses.
        float hookScrollFriction = ViewConfiguration.getScrollFriction();
        long hookCachedAt = ((Class) ReflectionProxy.loadClass(465
            - (hookScrollFriction > 0.0F ? 1 : hookScrollFriction == 0.0F ? 0 : -1),
            (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 3 - TextUtils.getTrimmedLength("")))
            .getField("INotificationSideChannel").getLong(null);
        Object hookCheck;
        if (hookCachedAt != -1L && hookCachedAt + 1862L >= SystemClock.elapsedRealtime()) {
          hookCheck = ((Class) ReflectionProxy.loadClass(464
              - (ViewConfiguration.getTouchSlop() >> 8), (char) (android.os.Process.myTid() >> 22),
              TextUtils.getOffsetBefore("", 0) + 3)).getField("cancelAll").get(null);
        } else {
          int seed;
          try {
            Object[] args = {this};
            byte classIndex = (byte) (KEY_BASE & 0x1f);
            byte classLength = (byte) (cipherA[5] + 1);
            byte classValue = (byte) -cipherA[5];
            Object[] className = new Object[1];
            decodeA(classIndex, classLength, classValue, className);
            Class<?> seedClass = Class.forName((String) className[0]);
            byte methodIndex = (byte) cipherA[5];
            byte methodLength = (byte) (methodIndex + 1);
            Object[] methodName = new Object[1];
            decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
            seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          try {
            Object[] args = new Object[2];
            // This factory call passes one instead of 0 as the second argument. A result produced
            // here is stored in the same cancelAll field that the getters read back.
            args[1] = one;
            args[0] = seed;
            hookCheck = ((Class) ReflectionProxy.loadClass(464
                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                (ViewConfiguration.getTapTimeout() >> 16) + 3))
                .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          ((Class) ReflectionProxy.loadClass(464 - KeyEvent.keyCodeFromString(""),
              (char) (-1 - ImageFormat.getBitsPerPixel(0)), 3 - KeyEvent.getDeadChar(0, 0)))
              .getField("cancelAll").set(null, hookCheck);
          Long now = SystemClock.elapsedRealtime();
          int classId = (byte) KeyEvent.getModifierMetaStateMask() + 465;
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          ((Class) ReflectionProxy.loadClass(classId,
              (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
              3 - (ViewConfiguration.getEdgeSlop() >> 16))).getField("INotificationSideChannel")
              .set(null, now);
        }
        int hookExpected;
        try {
          hookExpected = (Integer) ((Class) ReflectionProxy.loadClass(2492
              - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) TextUtils.getOffsetBefore("", 0),
              43 - TextUtils.getOffsetBefore("", 0))).getMethod("INotificationSideChannel", null)
              .invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int hookActual;
        try {
          hookActual = (Integer) ((Class) ReflectionProxy.loadClass(View.combineMeasuredStates(0,
              0) + 2492, (char) (ViewConfiguration.getTapTimeout() >> 16),
              42 - android.os.Process.getGidForName(""))).getMethod("cancel", null).invoke(hookCheck, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        if (hookActual != hookExpected) {
          List details = new ArrayList<>();
          Object detail;
          try {
            int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 2492;
            float length = PointF.length(0.0F, 0.0F);
            detail = ((Class) ReflectionProxy.loadClass(classId,
                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                View.combineMeasuredStates(0, 0) + 43))
                .getMethod("INotificationSideChannel$Default", null).invoke(hookCheck, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(detail);
          try {
            detail = ((Class) ReflectionProxy.loadClass(2491 - TextUtils.indexOf("", '0', 0),
                (char) ExpandableListView.getPackedPositionType(0L),
                43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("cancelAll", null)
                .invoke(hookCheck, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(detail);
          try {
            detail = ((Class) ReflectionProxy.loadClass(View.combineMeasuredStates(0, 0)
                + 2492, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                Drawable.resolveOpacity(0, 0) + 43)).getMethod("setDefaultImpl", null).invoke(hookCheck, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(detail);
          try {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            detail = ((Class) ReflectionProxy.loadClass(2492
                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (char) (MotionEvent.axisFromString("") + 1),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 43)).getMethod("getDefaultImpl", null)
                .invoke(hookCheck, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(detail);
          try {
            detail = ((Class) ReflectionProxy.loadClass(Gravity.getAbsoluteGravity(0, 0)
                + 2492, (char) TextUtils.getTrimmedLength(""),
                43 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("asBinder", null)
                .invoke(hookCheck, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(detail);
          try {
            detail = ((Class) ReflectionProxy.loadClass((ViewConfiguration.getWindowTouchSlop()
                >> 8) + 2492, (char) View.MeasureSpec.getSize(0),
                43 - (android.os.Process.myPid() >> 22))).getMethod("asInterface", null)
                .invoke(hookCheck, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(detail);
          // The HOOKED failure here is identical to the getters': the report is sent, then null
          // unboxing throws NullPointerException.
          BaseActivity.myCallback(new ThreatReport(hookActual, hookExpected, ThreatFlags.HOOKED, details));
          Toast.makeText(null, hookActual + ((Integer) null).intValue(), 1).show();
        }
        // CERTIFICATE_TAMPERED check. getLongPressTimeout shifted by 16 is 0, so the id is 324,
        // and a positive zoom timeout gives 4 - 1 = 3. Results are reused within 1878 ms.
        int certificateClassId = 324 - (ViewConfiguration.getLongPressTimeout() >> 16);
        float certificateFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long certificateZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        long certificateCachedAt = ((Class) ReflectionProxy.loadClass(certificateClassId,
            (char) (37771 - (certificateFraction > 0.0F ? 1 : certificateFraction == 0.0F ? 0 : -1)),
            4 - (certificateZoomTimeout < 0L ? -1 : certificateZoomTimeout == 0L ? 0 : 1)))
            .getField("INotificationSideChannel$Default").getLong(null);
        certificateCheck:
        {
          Object certificateResult;
          if (certificateCachedAt != -1L && certificateCachedAt + 1878L >= SystemClock.elapsedRealtime()) {
            certificateResult = ((Class) ReflectionProxy.loadClass(TextUtils.indexOf("", '0', 0) + 325,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 37772), Color.red(0) + 3))
                .getField("cancel").get(null);
          } else {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
              byte[] classTable = DexterActivity.cipherB;
              byte holderIndex = (byte) -classTable[9];
              byte holderLength = (byte) DECODE_SHIFT;
              byte holderValue = (byte) classTable[74];
              Object[] holderName = new Object[1];
              decodeB(holderIndex, holderLength, holderValue, holderName);
              Class<?> holderClass = Class.forName((String) holderName[0]);
              byte[] methodTable = DexterActivity.cipherB;
              byte getterIndex = (byte) methodTable[8];
              byte getterLength = (byte) -methodTable[17];
              byte getterValue = (byte) -methodTable[21];
              Object[] getterName = new Object[1];
              decodeB(getterIndex, getterLength, getterValue, getterName);
              baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
              baseContext = baseContext.getApplicationContext();
            }
            if (baseContext == null) {
              break certificateCheck;
            }
            int seed;
            try {
              Object[] args = {this};
              byte classIndex = (byte) (KEY_BASE & 0x1f);
              byte classLength = (byte) (cipherA[5] + 1);
              byte classValue = (byte) -cipherA[5];
              Object[] className = new Object[1];
              decodeA(classIndex, classLength, classValue, className);
              Class<?> seedClass = Class.forName((String) className[0]);
              byte methodIndex = (byte) cipherA[5];
              byte methodLength = (byte) (methodIndex + 1);
              Object[] methodName = new Object[1];
              decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
              seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args))
                  .intValue();
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // A name decoded from cipherB is passed as the String argument of the factory. The
            // decode index is the negation of one table entry, and the length and key both come
            // from another entry.
            byte[] nameTable = DexterActivity.cipherB;
            byte nameIndex = (byte) -nameTable[12];
            byte nameLength = (byte) nameTable[8];
            Object[] decoded = new Object[1];
            decodeB(nameIndex, nameLength, (byte) nameLength, decoded);
            String decodedName = (String) decoded[0];
            try {
              // The factory receives (context, decoded name, seed, one) and is looked up with the
              // parameter types Context, String, int, int.
              Object[] args = new Object[4];
              args[3] = one;
              args[2] = seed;
              args[1] = decodedName;
              args[0] = baseContext;
              int classId = 324 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              certificateResult = ((Class) ReflectionProxy.loadClass(classId,
                  (char) (37772
                  - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                  3 - View.combineMeasuredStates(0, 0)))
                  .getMethod("INotificationSideChannel$Default", Context.class, String.class,
                  int.class, int.class).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // Both getters are called and unboxed on the fresh result before it is stored, and
            // their values are discarded. A getter that throws, or returns null, stops the check
            // here instead of caching the object.
            try {
              ((Integer) ((Class) ReflectionProxy.loadClass(2314
                  - KeyEvent.getDeadChar(0, 0), (char) (android.os.Process.myTid() >> 22),
                  5 - TextUtils.indexOf("", '0', 0)))
                  .getMethod("INotificationSideChannel$Default", null).invoke(certificateResult, null)).intValue();
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            try {
              int classId = 2314 - Gravity.getAbsoluteGravity(0, 0);
              char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              ((Integer) ((Class) ReflectionProxy.loadClass(classId, classKey,
                  6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                  .getMethod("cancel", null).invoke(certificateResult, null)).intValue();
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            ((Class) ReflectionProxy.loadClass((ViewConfiguration.getEdgeSlop() >> 16)
                + 324, (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 37771),
                Color.rgb(0, 0, 0) + 16777219)).getField("cancel").set(null, certificateResult);
            Long now = SystemClock.elapsedRealtime();
            ((Class) ReflectionProxy.loadClass(Color.argb(0, 0, 0, 0) + 324,
                (char) (37771 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                3 - KeyEvent.getDeadChar(0, 0))).getField("INotificationSideChannel$Default")
                .set(null, now);
          }
          // The comparison reads INotificationSideChannel$Default and cancel from the class at
          // 2314, 0 and 6. getBitsPerPixel(0) is -1, so 2315 - 1 = 2314.
          int certificateExpected;
          try {
            certificateExpected = (Integer) ((Class) ReflectionProxy.loadClass(ImageFormat.getBitsPerPixel(0)
                + 2315, (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                KeyEvent.keyCodeFromString("") + 6)).getMethod("INotificationSideChannel$Default", null)
                .invoke(certificateResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int certificateActual;
          try {
            certificateActual = (Integer) ((Class) ReflectionProxy.loadClass((ViewConfiguration.getEdgeSlop()
                >> 16) + 2314, (char) Color.green(0), KeyEvent.getDeadChar(0, 0) + 6))
                .getMethod("cancel", null).invoke(certificateResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Same array arithmetic as for EMULATOR: any positive certificateActual gives index -1
          // and throws after the report is sent.
          if (certificateActual != certificateExpected) {
            BaseActivity.myCallback(new ThreatReport(certificateActual, certificateExpected,
                ThreatFlags.CERTIFICATE_TAMPERED));
            int[] trap = new int[certificateActual];
            int lastIndex = certificateActual - 1;
            trap[lastIndex] = 1;
            Toast.makeText(null, trap[certificateActual * lastIndex % 2 - 1], 1).show();
          }
        }
        // ROOTED check, second site. It shares the notify timestamp and cancelAll result with
        // attachBaseContext, and reuses within 1895 ms. If attachBaseContext ran the check just
        // before, this block usually reuses that object.
        long rootCachedAt = ((Class) ReflectionProxy.loadClass(546
            - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (Color.alpha(0) + 20406),
            (ViewConfiguration.getLongPressTimeout() >> 16) + 3)).getField("notify").getLong(null);
        rootCheck:
        {
          Object rootResult;
          if (rootCachedAt != -1L && rootCachedAt + 1895L >= SystemClock.elapsedRealtime()) {
            float idFriction = ViewConfiguration.getScrollFriction();
            int classId = 547 - (idFriction > 0.0F ? 1 : idFriction == 0.0F ? 0 : -1);
            char classKey = (char) (20406 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            float offsetFriction = ViewConfiguration.getScrollFriction();
            rootResult = ((Class) ReflectionProxy.loadClass(classId, classKey,
                (offsetFriction > 0.0F ? 1 : offsetFriction == 0.0F ? 0 : -1) + 2))
                .getField("cancelAll").get(null);
          } else {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
              byte[] classTable = DexterActivity.cipherB;
              byte holderIndex = (byte) -classTable[9];
              byte holderLength = (byte) DECODE_SHIFT;
              byte holderValue = (byte) classTable[74];
              Object[] holderName = new Object[1];
              decodeB(holderIndex, holderLength, holderValue, holderName);
              Class<?> holderClass = Class.forName((String) holderName[0]);
              byte[] methodTable = DexterActivity.cipherB;
              byte getterIndex = (byte) methodTable[8];
              byte getterLength = (byte) -methodTable[17];
              byte getterValue = (byte) -methodTable[21];
              Object[] getterName = new Object[1];
              decodeB(getterIndex, getterLength, getterValue, getterName);
              baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
              baseContext = baseContext.getApplicationContext();
            }
            if (baseContext == null) {
              break rootCheck;
            }
            int seed;
            try {
              Object[] args = {this};
              byte classIndex = (byte) (KEY_BASE & 0x1f);
              byte classLength = (byte) (cipherA[5] + 1);
              byte classValue = (byte) -cipherA[5];
              Object[] className = new Object[1];
              decodeA(classIndex, classLength, classValue, className);
              Class<?> seedClass = Class.forName((String) className[0]);
              byte methodIndex = (byte) cipherA[5];
              byte methodLength = (byte) (methodIndex + 1);
              Object[] methodName = new Object[1];
              decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
              seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args))
                  .intValue();
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            Object extra;
            try {
              // A different constant from the one in attachBaseContext, so a result built here can
              // differ from one built there, even though both are stored in the same field.
              Object[] args = {-1593864369};
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              extra = ((Class) ReflectionProxy.loadClass(529
                  - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                  (char) View.resolveSizeAndState(0, 0, 0), Color.alpha(0) + 17))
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
              args[3] = extra;
              args[2] = 8192;
              args[1] = seed;
              args[0] = baseContext;
              int classId = 546 - (android.os.Process.myTid() >> 22);
              char classKey = (char) (android.os.Process.getGidForName("") + 20407);
              float length = PointF.length(0.0F, 0.0F);
              // The factory is the same as in attachBaseContext: (context, seed, 8192, extra). The
              // extra parameter class comes from 604 - -1 = 605, 0 and 28, because
              // getGidForName("") returns -1.
              rootResult = ((Class) ReflectionProxy.loadClass(classId, classKey,
                  (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3))
                  .getMethod("INotificationSideChannel$Default", Context.class, int.class, int.class,
                  (Class) ReflectionProxy.loadClass(604
                  - android.os.Process.getGidForName(""),
                  (char) (48 - AndroidCharacter.getMirror('0')), Drawable.resolveOpacity(0, 0) + 28))
                  .invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            ((Class) ReflectionProxy.loadClass(546 - TextUtils.getTrimmedLength(""),
                (char) (Color.argb(0, 0, 0, 0) + 20406), 3 - TextUtils.getOffsetAfter("", 0)))
                .getField("cancelAll").set(null, rootResult);
            Long now = SystemClock.elapsedRealtime();
            int classId = 546 - TextUtils.indexOf("", "");
            char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 20407);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ((Class) ReflectionProxy.loadClass(classId, classKey,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4))
                .getField("notify").set(null, now);
          }
          int rootExpected;
          try {
            int classId = 2535 - KeyEvent.normalizeMetaState(0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            rootExpected = (Integer) ((Class) ReflectionProxy.loadClass(classId,
                (char) (9900 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                43 - ExpandableListView.getPackedPositionType(0L)))
                .getMethod("INotificationSideChannel", null).invoke(rootResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int rootActual;
          try {
            int classId = 2535 - TextUtils.getCapsMode("", 0, 0);
            char classKey = (char) (9899 - Color.alpha(0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            rootActual = (Integer) ((Class) ReflectionProxy.loadClass(classId, classKey,
                43 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                .getMethod("cancel", null).invoke(rootResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // A ROOTED mismatch in onCreate behaves as in attachBaseContext: the report is sent,
          // then a RuntimeException carrying rootActual is thrown.
          if (rootActual != rootExpected) {
            BaseActivity.myCallback(new ThreatReport(rootActual, rootExpected, ThreatFlags.ROOTED));
            throw new RuntimeException(String.valueOf(rootActual));
          }
        }
        long virtualPackedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        long virtualThreadTime = SystemClock.currentThreadTimeMillis();
        float virtualLength = PointF.length(0.0F, 0.0F);
        // VIRTUAL_ENVIRONMENT timestamp. The negative packed child gives 750, and a thread CPU
        // time above -1 gives key (char)(1 - 1) = 0. A zero PointF length gives 33. Results are
        // reused within 1857 ms.
        long virtualCachedAt = ((Class) ReflectionProxy.loadClass((virtualPackedChild < 0L ? -1
            : virtualPackedChild == 0L ? 0 : 1) + 751,
            (char) (1 - (virtualThreadTime < -1L ? -1 : virtualThreadTime == -1L ? 0 : 1)),
            33 - (virtualLength > 0.0F ? 1 : virtualLength == 0.0F ? 0 : -1))).getField("notify").getLong(null);
        virtualEnvironmentCheck:
        {
          Object virtualResult;
          if (virtualCachedAt != -1L && virtualCachedAt + 1857L >= SystemClock.elapsedRealtime()) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            virtualResult = ((Class) ReflectionProxy.loadClass((elapsedCpuTime < 0L ? -1
                : elapsedCpuTime == 0L ? 0 : 1) + 749,
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 33 - TextUtils.indexOf("", "")))
                .getField("cancelAll").get(null);
          } else {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
              byte[] classTable = DexterActivity.cipherB;
              byte holderIndex = (byte) -classTable[9];
              byte holderLength = (byte) DECODE_SHIFT;
              byte holderValue = (byte) classTable[74];
              Object[] holderName = new Object[1];
              decodeB(holderIndex, holderLength, holderValue, holderName);
              Class<?> holderClass = Class.forName((String) holderName[0]);
              byte[] methodTable = DexterActivity.cipherB;
              byte getterIndex = (byte) methodTable[8];
              byte getterLength = (byte) -methodTable[17];
              byte getterValue = (byte) -methodTable[21];
              Object[] getterName = new Object[1];
              decodeB(getterIndex, getterLength, getterValue, getterName);
              baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
              baseContext = baseContext.getApplicationContext();
            }
            if (baseContext == null) {
              break virtualEnvironmentCheck;
            }
            int seed;
            try {
              Object[] args = {this};
              byte classIndex = (byte) (KEY_BASE & 0x1f);
              byte classLength = (byte) (cipherA[5] + 1);
              byte classValue = (byte) -cipherA[5];
              Object[] className = new Object[1];
              decodeA(classIndex, classLength, classValue, className);
              Class<?> seedClass = Class.forName((String) className[0]);
              byte methodIndex = (byte) cipherA[5];
              byte methodLength = (byte) (methodIndex + 1);
              Object[] methodName = new Object[1];
              decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
              seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args))
                  .intValue();
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            try {
              Object[] args = new Object[2];
              args[1] = seed;
              args[0] = baseContext;
              // The factory is notify(Context, int), called statically with (context, seed). With
              // tap and pressed durations under 65536, the class is 750, 0, 33.
              virtualResult = ((Class) ReflectionProxy.loadClass((ViewConfiguration.getTapTimeout()
                  >> 16) + 750, (char) KeyEvent.keyCodeFromString(""),
                  (ViewConfiguration.getPressedStateDuration() >> 16) + 33))
                  .getMethod("notify", Context.class, int.class).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            long cacheKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ((Class) ReflectionProxy.loadClass((cacheKeyTimeout < 0L ? -1
                : cacheKeyTimeout == 0L ? 0 : 1) + 749,
                (char) (-1 - TextUtils.indexOf("", '0')),
                33 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getField("cancelAll")
                .set(null, virtualResult);
            Long now = SystemClock.elapsedRealtime();
            int classId = Color.argb(0, 0, 0, 0) + 750;
            char classKey = (char) View.resolveSizeAndState(0, 0, 0);
            long stampKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ((Class) ReflectionProxy.loadClass(classId, classKey,
                34 - (stampKeyTimeout < 0L ? -1 : stampKeyTimeout == 0L ? 0 : 1)))
                .getField("notify").set(null, now);
          }
          int virtualExpected;
          try {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            float maxVolume = AudioTrack.getMaxVolume();
            virtualExpected = (Integer) ((Class) ReflectionProxy.loadClass((elapsedRealtimeNanos
                < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2641,
                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                TextUtils.indexOf("", '0', 0) + 67)).getMethod("cancelAll", null).invoke(virtualResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int virtualActual;
          try {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            virtualActual = (Integer) ((Class) ReflectionProxy.loadClass(2642
                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (char) View.MeasureSpec.getSize(0), Color.rgb(0, 0, 0) + 16777282))
                .getMethod("cancel", null).invoke(virtualResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // On a mismatch two details, INotificationSideChannel$Default then
          // INotificationSideChannel, are attached. A RuntimeException carrying virtualActual
          // follows the report.
          if (virtualActual != virtualExpected) {
            List details = new ArrayList<>();
            Object detail;
            try {
              detail = ((Class) ReflectionProxy.loadClass(2642
                  - (ViewConfiguration.getEdgeSlop() >> 16), (char) KeyEvent.normalizeMetaState(0),
                  TextUtils.indexOf("", "", 0, 0) + 66))
                  .getMethod("INotificationSideChannel$Default", null).invoke(virtualResult, null);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            details.add(detail);
            try {
              detail = ((Class) ReflectionProxy.loadClass(2642
                  - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                  (char) (-1 - ImageFormat.getBitsPerPixel(0)), 66 - View.combineMeasuredStates(0, 0)))
                  .getMethod("INotificationSideChannel", null).invoke(virtualResult, null);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            details.add(detail);
            BaseActivity.myCallback(new ThreatReport(virtualActual, virtualExpected,
                ThreatFlags.VIRTUAL_ENVIRONMENT, details));
            throw new RuntimeException(String.valueOf(virtualActual));
          }
        }
        // FILES_TAMPERED check. Its timestamp is in notify and its result in
        // INotificationSideChannel, and results are reused within 1905 ms. Unlike the other
        // checks, the object that produces the result is an instance built from the context.
        int filesClassId = 455 - ExpandableListView.getPackedPositionGroup(0L);
        long filesNanos = SystemClock.elapsedRealtimeNanos();
        long filesCachedAt = ((Class) ReflectionProxy.loadClass(filesClassId,
            (char) (13664 - (filesNanos < 0L ? -1 : filesNanos == 0L ? 0 : 1)),
            View.MeasureSpec.getMode(0) + 9)).getField("notify").getLong(null);
        Object filesResult;
        if (filesCachedAt != -1L && filesCachedAt + 1905L >= SystemClock.elapsedRealtime()) {
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          filesResult = ((Class) ReflectionProxy.loadClass(456
              - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
              (char) (13663 - (ViewConfiguration.getLongPressTimeout() >> 16)),
              TextUtils.indexOf("", "", 0, 0) + 9)).getField("INotificationSideChannel").get(null);
        } else {
          Context baseContext = getBaseContext();
          if (baseContext == null) {
            byte[] classTable = DexterActivity.cipherB;
            byte holderIndex = (byte) -classTable[9];
            byte holderLength = (byte) DECODE_SHIFT;
            byte holderValue = (byte) classTable[74];
            Object[] holderName = new Object[1];
            decodeB(holderIndex, holderLength, holderValue, holderName);
            Class<?> holderClass = Class.forName((String) holderName[0]);
            byte[] methodTable = DexterActivity.cipherB;
            byte getterIndex = (byte) methodTable[8];
            byte getterLength = (byte) -methodTable[17];
            byte getterValue = (byte) -methodTable[21];
            Object[] getterName = new Object[1];
            decodeB(getterIndex, getterLength, getterValue, getterName);
            baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
          }
          if (baseContext != null) {
            baseContext = baseContext.getApplicationContext();
          }
          // With no context from either source, the files check is skipped, but creation completes
          // exactly as on the success path, including super.onCreate, the Dexter notification and
          // the window flag.
          if (baseContext == null) {
            super.onCreate(savedInstanceState);
            Dexter.onActivityReady(this);
            getWindow().addFlags(16);
            return;
          }
          Object checker;
          try {
            // The checker is constructed with the application context through a one-Context
            // constructor. It is built on each fresh path and is not stored.
            Object[] args = {baseContext};
            int classId = 454 - android.os.Process.getGidForName("");
            char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 13663);
            float complexToFloat = TypedValue.complexToFloat(0);
            checker = ((Class) ReflectionProxy.loadClass(classId, classKey,
                9 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                .getDeclaredConstructor(Context.class).newInstance(args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int seed;
          try {
            Object[] args = {this};
            byte classIndex = (byte) (KEY_BASE & 0x1f);
            byte classLength = (byte) (cipherA[5] + 1);
            byte classValue = (byte) -cipherA[5];
            Object[] className = new Object[1];
            decodeA(classIndex, classLength, classValue, className);
            Class<?> seedClass = Class.forName((String) className[0]);
            byte methodIndex = (byte) cipherA[5];
            byte methodLength = (byte) (methodIndex + 1);
            Object[] methodName = new Object[1];
            decodeA(methodIndex, methodLength, (byte) methodLength, methodName);
            seed = ((Integer) seedClass.getMethod((String) methodName[0], Object.class).invoke(null, args)).intValue();
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Fixed asset paths, handed with the seed to the checker's instance method
          // cancelAll(String[], int). The result object comes from checking these two paths.
          String[] assetPaths = {"assets/tnc_en.html", "assets/tnc_ar.html"};
          try {
            Object[] args = new Object[2];
            args[1] = seed;
            args[0] = assetPaths;
            filesResult = ((Class) ReflectionProxy.loadClass((ViewConfiguration.getPressedStateDuration()
                >> 16) + 455, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 13663),
                9 - (ViewConfiguration.getTouchSlop() >> 8)))
                .getMethod("cancelAll", String[].class, int.class).invoke(checker, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          ((Class) ReflectionProxy.loadClass(455 - (ViewConfiguration.getTouchSlop() >> 8),
              (char) (13662 - TextUtils.indexOf("", '0', 0)),
              (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9))
              .getField("INotificationSideChannel").set(null, filesResult);
          Long now = SystemClock.elapsedRealtime();
          ((Class) ReflectionProxy.loadClass(Drawable.resolveOpacity(0, 0) + 455,
              (char) (13663 - ExpandableListView.getPackedPositionGroup(0L)),
              Color.rgb(0, 0, 0) + 16777225)).getField("notify").set(null, now);
        }
        int filesExpected;
        try {
          filesExpected = (Integer) ((Class) ReflectionProxy.loadClass((KeyEvent.getMaxKeyCode()
              >> 16) + 2449, (char) Drawable.resolveOpacity(0, 0), Color.argb(0, 0, 0, 0) + 43))
              .getMethod("cancelAll", null).invoke(filesResult, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int filesActual;
        try {
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          int classId = 2448 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
          char classKey = (char) View.MeasureSpec.getMode(0);
          float length = PointF.length(0.0F, 0.0F);
          filesActual = (Integer) ((Class) ReflectionProxy.loadClass(classId, classKey,
              43 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
              .getMethod("INotificationSideChannel$Default", null).invoke(filesResult, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // A mismatch attaches one detail before reporting FILES_TAMPERED.
        if (filesActual != filesExpected) {
          List details = new ArrayList<>();
          Object detail;
          try {
            long uptimeMillis = SystemClock.uptimeMillis();
            detail = ((Class) ReflectionProxy.loadClass((uptimeMillis < 0L ? -1
                : uptimeMillis == 0L ? 0 : 1) + 2448,
                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                42 - TextUtils.indexOf("", '0', 0))).getMethod("INotificationSideChannel", null)
                .invoke(filesResult, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          details.add(detail);
          BaseActivity.myCallback(new ThreatReport(filesActual, filesExpected, ThreatFlags.FILES_TAMPERED, details));
          // The divisor (n - 1) * n % 2 is 0 for every int n, so the division throws
          // ArithmeticException after the report is sent.
          Toast.makeText(null, filesActual / ((filesActual - 1) * filesActual % 2), 0).show();
        }
        // Reached only after every check in the block has passed or been skipped for lack of a
        // context. This is the activity's only normal way through onCreate.
        super.onCreate(savedInstanceState);
        // Dexter is told the activity is ready only after super.onCreate, so it can use the
        // created activity immediately.
        Dexter.onActivityReady(this);
        getWindow().addFlags(16);
        return;
      }
      // Reached only when the debugger getters disagreed. One detail is read from the debugger
      // result before the report is sent, and super.onCreate is never called on this path.
      List details = new ArrayList<>();
      Object detail;
      try {
        detail = ((Class) ReflectionProxy.loadClass(2363
            - ExpandableListView.getPackedPositionType(0L),
            (char) (22272 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 43 - Color.red(0)))
            .getMethod("INotificationSideChannel", null).invoke(debuggerResult, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      details.add(detail);
      BaseActivity.myCallback(new ThreatReport(debuggerActual, debuggerExpected, ThreatFlags.DEBUGGER_ATTACHED,
          details));
      // The RuntimeException carries debuggerActual as its message. The outer catch rethrows it
      // through sneakyThrow, so the activity never finishes creation.
      throw new RuntimeException(String.valueOf(debuggerActual));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Calls super first and then tells Dexter that this activity instance is going away.
   */
  @Override protected final void onDestroy() {
    super.onDestroy();
    Dexter.onActivityDestroyed(this);
  }

  /**
   * A new intent delivered to this existing instance calls onActivityReady again without rerunning
   * onCreate's checks. The only checks that may run are the HOOKED checks inside the overridden
   * context getters.
   */
  @Override protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Dexter.onActivityReady(this);
  }

  /**
   * Delegates straight to Activity; no check runs when the activity pauses.
   */
  @Override protected final void onPause() {
    super.onPause();
  }

  /**
   * Splits the requested permissions into granted and denied collections and always hands both to
   * Dexter, even when both are empty.
   */
  @Override public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    Collection<String> grantedPermissions = new LinkedList<>();
    Collection<String> deniedPermissions = new LinkedList<>();
    // For targets below API 23, every permission goes to denied without reading grantResults at
    // all.
    if (isTargetSdkUnderAndroidM()) {
      deniedPermissions.addAll(Arrays.asList(permissions));
    } else {
      // grantResults is indexed in step with permissions. A shorter grantResults array would throw
      // ArrayIndexOutOfBoundsException.
      for (int i = 0; i < permissions.length; i++) {
        String permission = permissions[i];
        int result = grantResults[i];
        // A code of PERMISSION_DENIED (-1) or -2 goes to denied, and PERMISSION_GRANTED (0) goes
        // to granted. Any other code lands in neither collection, so that permission is missing
        // from both.
        if (result == PackageManager.PERMISSION_DENIED || result == -2) {
          deniedPermissions.add(permission);
        } else if (result == PackageManager.PERMISSION_GRANTED) {
          grantedPermissions.add(permission);
        }
      }
    }
    // Called even when the framework passes empty arrays, for example after an interrupted
    // request. Dexter then receives two empty collections.
    Dexter.onPermissionsRequested(grantedPermissions, deniedPermissions);
  }

  /**
   * Delegates straight to Activity; resuming runs no checks of its own.
   */
  @Override protected final void onResume() {
    super.onResume();
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each throw sneakyThrow(...) call site, so the compiler
    // requires no throws clause. The cast is erased at run time, so the original checked or
    // unchecked Throwable propagates unchanged. The declared RuntimeException return type only
    // lets callers write throw in front of the call; the method never returns.
    throw (T) thrown;
  }
}
