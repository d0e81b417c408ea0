/*
 * Bound Android service whose binder stub lets a client request a challenge token, generate a
 * credential, register the app in a local SQLite store, and open the secure input or secure
 * display activity with a result receiver. The service also overrides attachBaseContext,
 * getApplicationContext, getBaseContext and getResources so that each one runs a reflective
 * integrity check before doing its normal work. Each check keeps its checker object and a
 * timestamp in static fields of reflectively resolved classes, and reuses that checker while it is
 * about two seconds old. It then compares two integers read from the checker. On a mismatch it
 * sends a CustomAction to BaseActivity.myCallback and then fails. attachBaseContext runs a second
 * check of the same shape, reported with ActionFlags.ROOTED. The stub methods call the overridden
 * getApplicationContext, so each binder call that uses it runs the check again. Every Throwable
 * from a check is rethrown unchecked through sneakyThrow.
 */
package com.zalbetix.meezapaysl.input;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.IBinder;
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

import com.zalbetix.meezapaysl.display.SecureDisplayActivity;
import com.google.gson.Gson;
import com.calbedor.insta_pay.activity.BaseActivity;
import com.calbedor.securecomponent.CLRemoteService;
import com.calbedor.securecomponent.CLResultReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import integrity.ActionFlags;
import integrity.CustomAction;
import integrity.ReflectHelper;

/**
 * The system calls attachBaseContext before onCreate or onBind, so the checks in that override run
 * before any client can reach the binder stub.
 */
public class CLRemoteServiceImpl extends Service {

    /**
     * This is a blank final, so the static block below must assign it exactly once; it is set to
     * 140 when the class initializes.
     */
    public static final int CODE;

    /**
     * decodeName reads these bytes as running deltas. Every call site also derives its length and
     * start arguments from element 5. Changing any element changes the decoded class and method
     * names, and the Class.forName or getMethod lookup then fails with ClassNotFoundException or
     * NoSuchMethodException.
     */
    private static byte[] encodedNames = { 72, -3, 9, 49, -7, -1, 7, 4, -13,
            9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11, 19,
            -23, -53, 60, -13, 11, -9, -59, 35, 36, -8,
            -1, -17, 6 };

    // Decodes a class or method name out of encodedNames into name[0]
    private static void decodeName(short length, byte start, int delta,
                                   Object[] name) {
        // The first output byte is (byte)(delta + 105); each later byte adds the next table entry
        // plus 2 to the running key.
        int key = delta + 105;
        // The cursor is incremented before each read, so the first table entry consumed is
        // encodedNames[start + 5].
        int last = start + 4;
        // The output shrinks by three bytes per unit of length: length 0 gives 16 bytes and length
        // 2 gives 10. Any length above 5 makes size negative, and the array allocation throws
        // NegativeArraySizeException.
        int size = 16 - length * 3;
        byte[] encoded = CLRemoteServiceImpl.encodedNames;
        byte[] decoded = new byte[size];
        int lastIndex = size - 1;
        int index;
        if (encoded == null) {
            index = 0;
            key = last + key + 2;
        } else {
            index = 0;
        }

        // Each pass stores the current key and then stops once the last slot is filled, so n
        // output bytes consume n - 1 table entries. For example, a key of 100 followed by a table
        // entry of 3 produces 100 and then 105. A cursor that runs past the table throws
        // ArrayIndexOutOfBoundsException.
        while (true) {
            decoded[index] = (byte) key;
            if (index == lastIndex) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte b into
                // the char (b & 0xff) without using any charset. The result goes back through
                // name[0] because the method returns void.
                name[0] = new String(decoded, 0);
                return;
            }
            last++;
            byte step = encoded[last];
            index++;
            key = key + step + 2;
        }
    }

    static {
        CODE = 140;
    }

    /**
     * getChallenge overwrites these three fields on every accepted call. They live on the service
     * instance, so all clients bound to it see the same values.
     */
    String deviceId ;
    String appId ;
    String mobile ;

    /**
     * registerApp reads slKeyHex, and also sKeyHex through the anonymous stub's enclosing
     * instance, when it builds the record it stores.
     */
    String sKeyHex ;
    String slKeyHex ;
    /**
     * The stub is created on the first onBind and returned to every later bind, so all clients
     * share one stub and the service fields it writes.
     */
    private CLRemoteService.Stub serviceStub = null;

    @Override
    public IBinder onBind(Intent intent) {
        // onBind runs on the main thread like the other Service lifecycle callbacks, so this lazy
        // creation does not race with itself.
        if (serviceStub == null) {
            serviceStub = new CLRemoteService.Stub() {
                @Override
                public String getChallenge(String sKeyHex, String deviceParams, String upgradeId) {
                    // deviceParams is split on a literal pipe in the order
                    // salt|deviceId|appId|mobile. String.split drops trailing empty strings, so
                    // "s|d|a|" gives only three parts and the method returns null. Parts after the
                    // fourth are ignored.
                    String[] splits = deviceParams.split("\\|");

                    if (splits == null || splits.length < 4) {
                        return null;
                    }
                    String saltStr = splits[0];
                    // The fields are assigned before upgradeId is checked, so a call that then
                    // returns null for a blank upgradeId still replaces the stored device, app and
                    // mobile values.
                    deviceId = splits[1];
                    appId = splits[2];
                    mobile = splits[3];

                    // A null or empty upgradeId returns null before any token is generated.
                    if (TextUtils.isEmpty(upgradeId)) {
                        return  null;
                    }
                    // getApplicationContext resolves to this service's override, so the integrity
                    // check runs before the library instance is fetched.
                    SecureLibrary secureLibrary = SecureLibUI.getInstance(getApplicationContext());
                    Gson gson = new Gson();
                    try {
                        // The token object is turned into JSON with Gson. Any exception from
                        // generateToken or from serialization becomes a null return, so a caller
                        // cannot tell a failure from a rejected input by the result alone.
                        return gson.toJson(secureLibrary.generateToken(saltStr, mobile, deviceId, appId,upgradeId));
                    }catch (Exception e){
                        return null;
                    }
                }

                @Override
                public String generateCredential(String sKeyHex_, String cgc, String slgChallenge) {
                    // Like getChallenge, this runs the integrity check through
                    // getApplicationContext and turns any exception from the library into a null
                    // return.
                    SecureLibUI secureLibrary = SecureLibUI.getInstance(getApplicationContext());
                    try {
                        String GeneratedCred =  secureLibrary.generateCredential(sKeyHex_, cgc, slgChallenge);
                        return GeneratedCred;
                    }catch (Exception e) {
                        return null;
                    }
                }
                @Override
                public boolean registerApp(String sKeyHex_, String deviceId, String mobile, String appId, String slKeyHex) {
                    // A new helper is created for each registration, with the application context,
                    // which again passes through the overridden getApplicationContext.
                    CLSQLiteHelper db = new CLSQLiteHelper(getApplicationContext());
                    // The record's timestamp is Date.toString() of the moment of registration, in
                    // the default time zone and format.
                    CLSecureData data = new CLSecureData(appId,mobile,deviceId,sKeyHex,CLRemoteServiceImpl.this.slKeyHex,new Date().toString());
                    // Existing rows are deleted before the new record is saved, so each
                    // registration replaces the earlier one instead of adding to it.
                    db.deleteAll();
                    db.saveData(data);
                    // The method returns true once saveData returns. An exception from either
                    // database call goes back to the binder caller instead.
                    return true;
                }

                @Override
                public void getCredential(String challenge, String encKeyString, String features, String keyPad, String saltStr, String userInfo, String policy, String lang, CLResultReceiver cl) {
                    // Everything except encKeyString goes into the intent extras. The key is
                    // handed over through a static field on SecureInputActivity, so a second call
                    // made before the activity reads that field replaces it.
                    Bundle args = getBundle(challenge, encKeyString, features, keyPad, saltStr, userInfo, policy, lang, cl);
                    Intent launchIntent = new Intent(getApplicationContext(), SecureInputActivity.class);
                    //store key
                    SecureInputActivity.keyPayload = encKeyString;
                    // startActivity from a Service context throws AndroidRuntimeException unless
                    // FLAG_ACTIVITY_NEW_TASK is set, because no task exists to hold the new
                    // activity.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.putExtras(args);
                    // The binder call returns as soon as the activity is requested. Results go
                    // back to the client later through the CLServerResultReceiver stored under
                    // "resultReceiver".
                    startActivity(launchIntent);
                }

                @Override
                public void getDisplay(String dataToSign, String displayParams, String upgradeId,String lang,CLResultReceiver cl) {
                    Intent launchIntent = new Intent(getApplicationContext(), SecureDisplayActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle b = new Bundle();
                    b.putString("encryptedData", dataToSign);
                    b.putString("displayType", displayParams);
                    b.putString("displayInfo", upgradeId);
                    b.putString("languagePref",lang);
                    // The client's receiver is wrapped together with this service in a
                    // CLServerResultReceiver, so the display activity reports through the wrapper
                    // and not to cl directly.
                    b.putParcelable("resultReceiver", new CLServerResultReceiver(CLRemoteServiceImpl.this,cl));
                    launchIntent.putExtras(b);
                    startActivity(launchIntent);
                }
            };
        }
        return serviceStub;
    }

    /**
     * This builds the extras for the secure input activity, again under renamed keys: challenge
     * goes under "keyCode", features under "controls", keyPad under "configuration", userInfo
     * under "payInfo" and policy under "trust". encKeyString is left out on purpose, because
     * getCredential passes it through a static field.
     */
    private Bundle getBundle(String challenge, String encKeyString, String features, String keyPad, String saltStr, String userInfo, String policy, String lang, CLResultReceiver cl) {
        Bundle b = new Bundle();
        b.putString("keyCode", challenge);
        b.putString("controls", features);
        b.putString("configuration", keyPad);
        b.putString("salt", saltStr);
        b.putString("payInfo", userInfo);
        b.putString("trust", policy);
        b.putString("languagePref",lang);
        b.putParcelable("resultReceiver", new CLServerResultReceiver(CLRemoteServiceImpl.this,cl));

        return b;
    }

    /**
     * super.attachBaseContext runs first so the service has a base context before the reflective
     * helper receives this. After that, the integrity check and the root check run in that order,
     * and either one can abort the attach.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        try {
            super.attachBaseContext(newBase);
            long uptimeMillis = SystemClock.uptimeMillis();
            // On a running device, uptimeMillis is positive and its sign is 1. The arguments
            // therefore reduce to resolveClass(464, 0, 3), because getOffsetAfter("", 0) is 0 and
            // the second sign plus 2 is 3.
            int classIndex = 465 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char classKey = (char) TextUtils.getOffsetAfter("", 0);
            long laterUptimeMillis = SystemClock.uptimeMillis();
            // The static long "INotificationSideChannel" holds the elapsedRealtime of the last
            // stored checker. The value -1 means no checker has been stored yet.
            long lastCheck = ((Class) ReflectHelper.resolveClass(classIndex, classKey,
                    (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1) + 2)).getField("INotificationSideChannel")
                    .getLong(null);
            Object checker;
            // Reuse the cached checker if it is recent enough, else build and cache a new one
            if (lastCheck != -1L && lastCheck + 1885L >= SystemClock.elapsedRealtime()) {
                // Example: a timestamp of 50000 with now at 51800 passes, because 51885 >= 51800,
                // so the cached checker is reused; at 52000 a new one is built. The shifted
                // timeouts and slop are all below 65536 or 256, so they shift to 0, and indexOf on
                // an empty string is -1. This resolves the same class (464, 0, 3) and reads its
                // static "cancelAll".
                checker = ((Class) ReflectHelper.resolveClass((ViewConfiguration.getJumpTapTimeout() >> 16)
                        + 464, (char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", '0', 0) + 4))
                        .getField("cancelAll").get(null);
            } else {
                // The seed comes from a static method whose class and method names are decoded
                // from encodedNames. That method is called with this service as its only argument,
                // and its Integer result is unboxed.
                int seed;
                try {
                    Object[] selfArgs = {this};
                    byte classLength = (byte) (encodedNames[5] + 1);
                    byte classDelta = (byte) -encodedNames[5];
                    Object[] className = new Object[1];
                    decodeName(classLength, (byte) (classLength | 0xe), classDelta, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLength = (byte) (encodedNames[5] + 1);
                    byte methodStart = (byte) encodedNames[5];
                    Object[] methodName = new Object[1];
                    decodeName(methodLength, methodStart, (byte) (methodStart + 1), methodName);
                    seed = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, selfArgs)).intValue();
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing getCause surfaces the target's own
                    // exception. Lookup failures that have no cause are rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The checker comes from the static factory "INotificationSideChannel"(int,
                    // int), called with (seed, 0). normalizeMetaState(0) is 0, a positive zoom
                    // timeout gives 1 - 1 = 0, and the scroll bar size shifted by 8 is 0, so the
                    // class is again (464, 0, 3).
                    Object[] checkArgs = new Object[2];
                    checkArgs[1] = 0;
                    checkArgs[0] = seed;
                    int index = KeyEvent.normalizeMetaState(0) + 464;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    checker = ((Class) ReflectHelper.resolveClass(index,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 3))
                            .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ReflectHelper.resolveClass(463 - TextUtils.indexOf("", '0', 0),
                        (char) Color.red(0), 3 - Color.blue(0))).getField("cancelAll").set(null, checker);
                // The timestamp is taken after the checker is built, so the 1885 ms reuse window
                // starts when the checker is stored and not when the check began.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ReflectHelper.resolveClass(464
                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (char) (-1 - TextUtils.indexOf("", '0', 0)), 51 - AndroidCharacter.getMirror('0')))
                        .getField("INotificationSideChannel").set(null, now);
            }
            // The expected value comes from the checker's no-arg method "INotificationSideChannel"
            // on the class resolved as (2492, 0, 43). Passing null as the parameter-type and
            // argument arrays means no parameters.
            int expected;
            try {
                expected = (Integer) ((Class) ReflectHelper.resolveClass((ViewConfiguration.getWindowTouchSlop()
                        >> 8) + 2492, (char) (-1 - TextUtils.indexOf("", '0')), 43 - View.resolveSizeAndState(0, 0, 0)))
                        .getMethod("INotificationSideChannel", null).invoke(checker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The actual value comes from the no-arg "cancel" on the same class (2492, 0, 43). A
            // checker whose two results are equal lets the method go on to the root check.
            int actual;
            try {
                actual = (Integer) ((Class) ReflectHelper.resolveClass(View.MeasureSpec.getSize(0)
                        + 2492, (char) TextUtils.getOffsetAfter("", 0), 43 - View.resolveSizeAndState(0, 0, 0)))
                        .getMethod("cancel", null).invoke(checker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch means the process is hooked: report the details, then crash on purpose
            if (actual != expected) {
                // Six values are collected in a fixed order from the no-arg methods
                // "INotificationSideChannel$Default", "cancelAll", "setDefaultImpl",
                // "getDefaultImpl", "asBinder" and "asInterface". Each lookup resolves to class
                // (2492, 0, 43).
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    firstDetail = ((Class) ReflectHelper.resolveClass((ViewConfiguration.getJumpTapTimeout()
                            >> 16) + 2492, (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            43 - View.resolveSizeAndState(0, 0, 0))).getMethod("INotificationSideChannel$Default", null)
                            .invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(firstDetail);
                Object secondDetail;
                try {
                    secondDetail = ((Class) ReflectHelper.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                            + 2492, (char) Color.argb(0, 0, 0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 43))
                            .getMethod("cancelAll", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                Object thirdDetail;
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // With a positive zoom timeout and a non-negative empty-axis offset, this
                    // reduces to 2493 - 1 = 2492, 0 and 43 - 0 = 43, which is the same class as
                    // the other detail lookups.
                    thirdDetail = ((Class) ReflectHelper.resolveClass(2493
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (MotionEvent.axisFromString("") + 1),
                            43 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("setDefaultImpl", null)
                            .invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(thirdDetail);
                Object fourthDetail;
                try {
                    fourthDetail = ((Class) ReflectHelper.resolveClass(2492 - TextUtils.getOffsetBefore("", 0),
                            (char) KeyEvent.keyCodeFromString(""), 43 - View.combineMeasuredStates(0, 0)))
                            .getMethod("getDefaultImpl", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fourthDetail);
                Object fifthDetail;
                try {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Thread CPU time is never below -1, so comparing against -1 gives 1 here: the
                    // index is 2493 - 1 = 2492 and the third argument is 44 - 1 = 43.
                    int index = 2493 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long laterThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    fifthDetail = ((Class) ReflectHelper.resolveClass(index, key,
                            44 - (laterThreadTimeMillis < -1L ? -1 : laterThreadTimeMillis == -1L ? 0 : 1)))
                            .getMethod("asBinder", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fifthDetail);
                Object sixthDetail;
                try {
                    sixthDetail = ((Class) ReflectHelper.resolveClass(2492 - View.getDefaultSize(0, 0),
                            (char) KeyEvent.getDeadChar(0, 0), 43 - Color.blue(0))).getMethod("asInterface", null)
                            .invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(sixthDetail);
                // The report goes to BaseActivity.myCallback with both integers and the six
                // details before the failure on the next line, so the callback still receives it.
                BaseActivity.myCallback(new CustomAction(actual, expected, ActionFlags.HOOKED, details));
                // Unboxing the null Integer throws NullPointerException before makeText runs, so
                // no toast appears. The outer catch rethrows that exception through sneakyThrow.
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            float minVolume = AudioTrack.getMinVolume();
            // The root check uses its own cache: the static long "notify" on class (546, 20406,
            // 3). AudioTrack.getMinVolume() is 0.0, which makes the sign 0, and getDeadChar(0, 0)
            // and getCapsMode("", 0, 0) are both 0. The reuse window here is 2022 ms.
            long lastRootCheck = ((Class) ReflectHelper.resolveClass((minVolume > 0.0F ? 1
                    : minVolume == 0.0F ? 0 : -1) + 546, (char) (20406 - KeyEvent.getDeadChar(0, 0)),
                    TextUtils.getCapsMode("", 0, 0) + 3)).getField("notify").getLong(null);
            Object rootChecker;
            if (lastRootCheck != -1L && lastRootCheck + 2022L >= SystemClock.elapsedRealtime()) {
                // The values reduce to lastIndexOf = -1 giving 546, complexToFloat(0) = 0 giving
                // 20406, and the fling velocity shifted by 16 giving 0 and so 3. The cached root
                // checker is read from "cancelAll" on that class.
                int index = TextUtils.lastIndexOf("", '0') + 547;
                float complexToFloat = TypedValue.complexToFloat(0);
                rootChecker = ((Class) ReflectHelper.resolveClass(index,
                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20406),
                        3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getField("cancelAll").get(null);
            } else {
                Context appContext;
                // The root checker needs an application context taken from newBase, not from this
                // service. If newBase is null, or its application context is null, the method
                // returns here and skips the rest of the root check.
                if (newBase != null)
                    appContext = newBase.getApplicationContext();
                else
                    appContext = newBase;

                if (appContext == null)
                    return;

                // The seed is derived the same way as in the integrity check, through the decoded
                // helper called with this service.
                int rootSeed;
                try {
                    Object[] selfArgs = {this};
                    byte classLength = (byte) (encodedNames[5] + 1);
                    byte classDelta = (byte) -encodedNames[5];
                    Object[] className = new Object[1];
                    decodeName(classLength, (byte) (classLength | 0xe), classDelta, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLength = (byte) (encodedNames[5] + 1);
                    byte methodStart = (byte) encodedNames[5];
                    Object[] methodName = new Object[1];
                    decodeName(methodLength, methodStart, (byte) (methodStart + 1), methodName);
                    rootSeed = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, selfArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object checkOptions;
                try {
                    // An options object is built through a declared int constructor of class (529,
                    // 0, 17). A long-press timeout shifted by 16 is 0, PointF.length(0, 0) is 0,
                    // and indexOf("", "") is 0.
                    Object[] optionArgs = {1915310752};
                    int index = (ViewConfiguration.getLongPressTimeout() >> 16) + 529;
                    float length = PointF.length(0.0F, 0.0F);
                    checkOptions = ((Class) ReflectHelper.resolveClass(index,
                            (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 17 - TextUtils.indexOf("", "")))
                            .getDeclaredConstructor(int.class).newInstance(optionArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The static factory "INotificationSideChannel$Default" is called with
                    // (appContext, rootSeed, 8192, options). Its fourth parameter type is class
                    // (605, 0, 28), because axisFromString("") is -1, indexOf on an empty string
                    // plus 1 is 0, and resolveOpacity(0, 0) is 0.
                    Object[] openArgs = new Object[4];
                    openArgs[3] = checkOptions;
                    openArgs[2] = 8192;
                    openArgs[1] = rootSeed;
                    openArgs[0] = appContext;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float laterMinVolume = AudioTrack.getMinVolume();
                    rootChecker = ((Class) ReflectHelper.resolveClass(547
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) ((laterMinVolume > 0.0F ? 1 : laterMinVolume == 0.0F ? 0 : -1) + 20406),
                            (ViewConfiguration.getTouchSlop() >> 8) + 3))
                            .getMethod("INotificationSideChannel$Default", Context.class, int.class, int.class,
                            (Class) ReflectHelper.resolveClass(MotionEvent.axisFromString("") + 606,
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1), Drawable.resolveOpacity(0, 0) + 28))
                            .invoke(null, openArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ReflectHelper.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                        + 546, (char) (20406 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        3 - TextUtils.getOffsetAfter("", 0))).getField("cancelAll").set(null, rootChecker);
                Long now = SystemClock.elapsedRealtime();
                // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the index is -16776670 +
                // 16777216 = 546. The timestamp therefore goes into "notify" on the same class the
                // reuse check reads.
                int index = -16776670 - Color.rgb(0, 0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ((Class) ReflectHelper.resolveClass(index,
                        (char) (20406 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                        View.MeasureSpec.getSize(0) + 3)).getField("notify").set(null, now);
            }
            // The root comparison reads "INotificationSideChannel" and "cancel" from the root
            // checker on class (2535, 9899, 43). getPackedPositionType(0L) is the group type, 0,
            // and the pressed-state duration shifted by 16 is 0.
            int expectedRoot;
            try {
                expectedRoot = (Integer) ((Class) ReflectHelper.resolveClass(2535
                        - ExpandableListView.getPackedPositionType(0L),
                        (char) (9899 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                        43 - TextUtils.getOffsetAfter("", 0))).getMethod("INotificationSideChannel", null)
                        .invoke(rootChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actualRoot;
            try {
                // Linux process ids stay below 2^22, so myPid() >> 22 is 0 and this also resolves
                // (2535, 9899, 43).
                actualRoot = (Integer) ((Class) ReflectHelper.resolveClass(2535
                        - TextUtils.indexOf("", ""), (char) (9899 - (android.os.Process.myPid() >> 22)),
                        (android.os.Process.myPid() >> 22) + 43)).getMethod("cancel", null).invoke(rootChecker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch means the device is rooted
            if (actualRoot != expectedRoot) {
                // This CustomAction uses the three-argument form: both integers and
                // ActionFlags.ROOTED, with no detail list.
                BaseActivity.myCallback(new CustomAction(actualRoot, expectedRoot, ActionFlags.ROOTED));
                // The exception message is the actual root value. The outer catch passes this
                // exception through sneakyThrow unchanged.
                throw new RuntimeException(String.valueOf(actualRoot));
            }
        } catch (Throwable t) {
            // `throw sneakyThrow(t)` lets the compiler see a throw statement, while the helper
            // itself throws t with its original type. Checked exceptions from reflection therefore
            // leave a method that does not declare them.
            throw sneakyThrow(t);
        }
    }

    /**
     * This runs the same integrity check as attachBaseContext, without the root check, on every
     * call, and uses a 1984 ms reuse window. It returns super.getApplicationContext() only when
     * the two checker values match.
     */
    @Override
    public Context getApplicationContext() {
        try {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // getPackedPositionForChild(0, 0) sets the child-type bit in the top position, so the
            // long is negative and the index is -1 + 465 = 464. getPackedPositionChild(0L) returns
            // -1 for a group position, giving key 0. A positive scroll friction gives 4 - 1 = 3.
            int classIndex = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 465;
            char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long lastCheck = ((Class) ReflectHelper.resolveClass(classIndex, classKey,
                    4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                    .getField("INotificationSideChannel").getLong(null);
            Object checker;
            if (lastCheck != -1L && lastCheck + 1984L >= SystemClock.elapsedRealtime()) {
                // Gravity.getAbsoluteGravity(0, 0) is 0 and the key-repeat delay shifted by 16 is
                // 0, so the cached checker is read from (464, 0, 3).
                checker = ((Class) ReflectHelper.resolveClass(Gravity.getAbsoluteGravity(0, 0) + 464,
                        (char) Gravity.getAbsoluteGravity(0, 0), 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                        .getField("cancelAll").get(null);
            } else {
                int seed;
                try {
                    Object[] selfArgs = {this};
                    byte classLength = (byte) (encodedNames[5] + 1);
                    byte classDelta = (byte) -encodedNames[5];
                    Object[] className = new Object[1];
                    decodeName(classLength, (byte) (classLength | 0xe), classDelta, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLength = (byte) (encodedNames[5] + 1);
                    byte methodStart = (byte) encodedNames[5];
                    Object[] methodName = new Object[1];
                    decodeName(methodLength, methodStart, (byte) (methodStart + 1), methodName);
                    seed = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, selfArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] checkArgs = new Object[2];
                    checkArgs[1] = 0;
                    checkArgs[0] = seed;
                    // The key-repeat timeout shifted by 16 is 0, a positive uptime gives 1 - 1 =
                    // 0, and indexOf("", "") is 0, so the factory class is (464, 0, 3) as in
                    // attachBaseContext.
                    int index = 464 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    checker = ((Class) ReflectHelper.resolveClass(index,
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            TextUtils.indexOf("", "") + 3)).getMethod("INotificationSideChannel", int.class, int.class)
                            .invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Color.alpha(0) is 0, a positive elapsedRealtime gives 1 - 1 = 0, and
                // resolveSizeAndState(0, 0, 0) is 0, so the checker is stored on (464, 0, 3).
                int index = 464 - Color.alpha(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) ReflectHelper.resolveClass(index,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                        3 - View.resolveSizeAndState(0, 0, 0))).getField("cancelAll").set(null, checker);
                Long now = SystemClock.elapsedRealtime();
                ((Class) ReflectHelper.resolveClass(464
                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        3 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getField("INotificationSideChannel")
                        .set(null, now);
            }
            int expected;
            try {
                // The maximum key code shifted by 16 is 0, Color.argb(0, 0, 0, 0) is 0 and
                // getDeadChar(0, 0) is 0, which gives (2492, 0, 43).
                expected = (Integer) ((Class) ReflectHelper.resolveClass((KeyEvent.getMaxKeyCode()
                        >> 16) + 2492, (char) Color.argb(0, 0, 0, 0), 43 - KeyEvent.getDeadChar(0, 0)))
                        .getMethod("INotificationSideChannel", null).invoke(checker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actual;
            try {
                // getGidForName("") returns -1 for an unknown name, so the index is 2492. Together
                // with alpha and green of 0, this is again (2492, 0, 43).
                actual = (Integer) ((Class) ReflectHelper.resolveClass(android.os.Process.getGidForName("")
                        + 2493, (char) Color.alpha(0), 43 - Color.green(0))).getMethod("cancel", null).invoke(checker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch is handled the same way as in attachBaseContext: six detail values, a
            // HOOKED report, and then a NullPointerException.
            if (actual != expected) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    int index = 2492 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    char key = (char) Color.argb(0, 0, 0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    firstDetail = ((Class) ReflectHelper.resolveClass(index, key,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42))
                            .getMethod("INotificationSideChannel$Default", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(firstDetail);
                Object secondDetail;
                try {
                    secondDetail = ((Class) ReflectHelper.resolveClass(2492
                            - (ViewConfiguration.getTouchSlop() >> 8),
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                            43 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("cancelAll", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                Object thirdDetail;
                try {
                    // convertQuartSecToDecDegrees(0) is 0.0, so its sign is 0 and the index stays
                    // at 2492.
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    thirdDetail = ((Class) ReflectHelper.resolveClass((convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 2492,
                            (char) View.resolveSizeAndState(0, 0, 0), 43 - (ViewConfiguration.getTapTimeout() >> 16)))
                            .getMethod("setDefaultImpl", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(thirdDetail);
                Object fourthDetail;
                try {
                    fourthDetail = ((Class) ReflectHelper.resolveClass(TextUtils.indexOf("", '0') + 2493,
                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 43 - View.MeasureSpec.getMode(0)))
                            .getMethod("getDefaultImpl", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fourthDetail);
                Object fifthDetail;
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int index = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2491;
                    char key = (char) Gravity.getAbsoluteGravity(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    fifthDetail = ((Class) ReflectHelper.resolveClass(index, key,
                            44 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).getMethod("asBinder", null)
                            .invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fifthDetail);
                Object sixthDetail;
                try {
                    int index = 2492 - Color.blue(0);
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    sixthDetail = ((Class) ReflectHelper.resolveClass(index, key,
                            43 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                            .getMethod("asInterface", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(sixthDetail);
                BaseActivity.myCallback(new CustomAction(actual, expected, ActionFlags.HOOKED, details));
                // Unboxing null fails before the toast is built, so this path always ends by
                // throwing instead of returning a context.
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            // This line is reached only when expected and actual are equal.
            return super.getApplicationContext();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * This is the same check with a 2012 ms reuse window, and it returns super.getBaseContext()
     * only when the two checker values match. complexToFraction(0, 0, 0) is 0, so the timestamp
     * class is (464, 0, 3).
     */
    @Override
    public Context getBaseContext() {
        try {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int classIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 464;
            char classKey = (char) Color.blue(0);
            float complexToFractionAgain = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long lastCheck = ((Class) ReflectHelper.resolveClass(classIndex, classKey,
                    3 - (complexToFractionAgain > 0.0F ? 1 : complexToFractionAgain == 0.0F ? 0 : -1)))
                    .getField("INotificationSideChannel").getLong(null);
            Object checker;
            if (lastCheck != -1L && lastCheck + 2012L >= SystemClock.elapsedRealtime()) {
                checker = ((Class) ReflectHelper.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                        >> 16) + 464, (char) Drawable.resolveOpacity(0, 0), 3 - Gravity.getAbsoluteGravity(0, 0)))
                        .getField("cancelAll").get(null);
            } else {
                int seed;
                try {
                    Object[] selfArgs = {this};
                    byte classLength = (byte) (encodedNames[5] + 1);
                    byte classDelta = (byte) -encodedNames[5];
                    Object[] className = new Object[1];
                    decodeName(classLength, (byte) (classLength | 0xe), classDelta, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLength = (byte) (encodedNames[5] + 1);
                    byte methodStart = (byte) encodedNames[5];
                    Object[] methodName = new Object[1];
                    decodeName(methodLength, methodStart, (byte) (methodStart + 1), methodName);
                    seed = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, selfArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] checkArgs = new Object[2];
                    checkArgs[1] = 0;
                    checkArgs[0] = seed;
                    // indexOf("", '0', 0, 0) is -1, giving 464, and getGidForName("") + 1 is 0.
                    // getPackedPositionForGroup(0) is 0, so its sign is 0, giving 3.
                    int index = 463 - TextUtils.indexOf("", '0', 0, 0);
                    char key = (char) (android.os.Process.getGidForName("") + 1);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    checker = ((Class) ReflectHelper.resolveClass(index, key,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3))
                            .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ReflectHelper.resolveClass((ViewConfiguration.getTapTimeout() >> 16) + 464,
                        (char) (TextUtils.lastIndexOf("", '0') + 1),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3)).getField("cancelAll").set(null, checker);
                // The maximum drawing cache size shifted by 24 is 0, and myTid() >> 22 is 0, so
                // the timestamp goes to (464, 0, 3) after the checker was stored.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ReflectHelper.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24) + 464, (char) (android.os.Process.myTid() >> 22),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3))
                        .getField("INotificationSideChannel").set(null, now);
            }
            int expected;
            try {
                // 2491 - (-1) is 2492, and a thread time at or above 0 compares as 1 against -1,
                // so the third argument is 44 - 1 = 43.
                int index = 2491 - android.os.Process.getGidForName("");
                char key = (char) Color.argb(0, 0, 0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                expected = (Integer) ((Class) ReflectHelper.resolveClass(index, key,
                        44 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                        .getMethod("INotificationSideChannel", null).invoke(checker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actual;
            try {
                actual = (Integer) ((Class) ReflectHelper.resolveClass(2492
                        - Drawable.resolveOpacity(0, 0), (char) Gravity.getAbsoluteGravity(0, 0),
                        KeyEvent.getDeadChar(0, 0) + 43)).getMethod("cancel", null).invoke(checker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The mismatch branch gathers the same six details in the same order before reporting.
            if (actual != expected) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    firstDetail = ((Class) ReflectHelper.resolveClass((android.os.Process.myPid() >> 22)
                            + 2492, (char) (android.os.Process.myPid() >> 22),
                            ExpandableListView.getPackedPositionGroup(0L) + 43))
                            .getMethod("INotificationSideChannel$Default", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(firstDetail);
                Object secondDetail;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // A positive uptime gives 2493 - 1 = 2492 for the index.
                    secondDetail = ((Class) ReflectHelper.resolveClass(2493
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 43 - View.MeasureSpec.getMode(0)))
                            .getMethod("cancelAll", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                Object thirdDetail;
                try {
                    thirdDetail = ((Class) ReflectHelper.resolveClass(2492 - Color.blue(0),
                            (char) (KeyEvent.getMaxKeyCode() >> 16), 43 - TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("setDefaultImpl", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(thirdDetail);
                Object fourthDetail;
                try {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    fourthDetail = ((Class) ReflectHelper.resolveClass((convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 2492,
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            43 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("getDefaultImpl", null)
                            .invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fourthDetail);
                Object fifthDetail;
                try {
                    float zeroFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    fifthDetail = ((Class) ReflectHelper.resolveClass((zeroFraction > 0.0F ? 1
                            : zeroFraction == 0.0F ? 0 : -1) + 2492,
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16), View.resolveSize(0, 0) + 43))
                            .getMethod("asBinder", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fifthDetail);
                Object sixthDetail;
                try {
                    int index = View.MeasureSpec.getSize(0) + 2492;
                    char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    sixthDetail = ((Class) ReflectHelper.resolveClass(index, key,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 42))
                            .getMethod("asInterface", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(sixthDetail);
                BaseActivity.myCallback(new CustomAction(actual, expected, ActionFlags.HOOKED, details));
                // As in the other overrides, the report is sent first and the null unboxing then
                // throws, so super.getBaseContext() is not reached.
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            // This line is reached only after a matching comparison.
            return super.getBaseContext();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * This is the same check with a 1984 ms reuse window, and it returns super.getResources() on a
     * match. Color.blue(0) and Color.red(0) are 0, and a positive elapsedRealtimeNanos gives 1 + 2
     * = 3.
     */
    @Override
    public Resources getResources() {
        try {
            int classIndex = Color.blue(0) + 464;
            char classKey = (char) Color.red(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            long lastCheck = ((Class) ReflectHelper.resolveClass(classIndex, classKey,
                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2))
                    .getField("INotificationSideChannel").getLong(null);
            Object checker;
            if (lastCheck != -1L && lastCheck + 1984L >= SystemClock.elapsedRealtime()) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // A positive uptime gives 1 + 463 = 464, and combineMeasuredStates(0, 0) and
                // indexOf("", "", 0, 0) are 0, so this is (464, 0, 3).
                checker = ((Class) ReflectHelper.resolveClass((uptimeMillis < 0L ? -1
                        : uptimeMillis == 0L ? 0 : 1) + 463, (char) View.combineMeasuredStates(0, 0),
                        TextUtils.indexOf("", "", 0, 0) + 3)).getField("cancelAll").get(null);
            } else {
                int seed;
                try {
                    Object[] selfArgs = {this};
                    byte classLength = (byte) (encodedNames[5] + 1);
                    byte classDelta = (byte) -encodedNames[5];
                    Object[] className = new Object[1];
                    decodeName(classLength, (byte) (classLength | 0xe), classDelta, className);
                    Class<?> helperClass = Class.forName((String) className[0]);
                    byte methodLength = (byte) (encodedNames[5] + 1);
                    byte methodStart = (byte) encodedNames[5];
                    Object[] methodName = new Object[1];
                    decodeName(methodLength, methodStart, (byte) (methodStart + 1), methodName);
                    seed = ((Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, selfArgs)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] checkArgs = new Object[2];
                    checkArgs[1] = 0;
                    checkArgs[0] = seed;
                    // makeMeasureSpec(0, 0) is 0, resolveOpacity(0, 0) is 0, and thread time
                    // compared against -1 gives 1 + 2 = 3.
                    int index = View.MeasureSpec.makeMeasureSpec(0, 0) + 464;
                    char key = (char) Drawable.resolveOpacity(0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    checker = ((Class) ReflectHelper.resolveClass(index, key,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2))
                            .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ReflectHelper.resolveClass((android.os.Process.myPid() >> 22) + 464,
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), View.combineMeasuredStates(0, 0) + 3))
                        .getField("cancelAll").set(null, checker);
                Long now = SystemClock.elapsedRealtime();
                // lastIndexOf("", '0', 0) is -1, so the index is 464, matching the class whose
                // timestamp was read at the top.
                int index = 463 - TextUtils.lastIndexOf("", '0', 0);
                char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                ((Class) ReflectHelper.resolveClass(index, key,
                        3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                        .getField("INotificationSideChannel").set(null, now);
            }
            int expected;
            try {
                // The fading-edge length and the key-repeat timeout both shift to 0, which gives
                // (2492, 0, 43).
                expected = (Integer) ((Class) ReflectHelper.resolveClass(Color.blue(0) + 2492,
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                        .getMethod("INotificationSideChannel", null).invoke(checker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actual;
            try {
                // lastIndexOf("", '0', 0) + 44 is 43, so "cancel" is read from the same class as
                // the expected value.
                actual = (Integer) ((Class) ReflectHelper.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                        >> 16) + 2492, (char) View.getDefaultSize(0, 0), TextUtils.lastIndexOf("", '0', 0) + 44))
                        .getMethod("cancel", null).invoke(checker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (actual != expected) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    // -16777173 minus Color.rgb(0, 0, 0), which is -16777216, gives 43.
                    firstDetail = ((Class) ReflectHelper.resolveClass(TextUtils.indexOf("", "", 0, 0) + 2492,
                            (char) (KeyEvent.getMaxKeyCode() >> 16), -16777173 - Color.rgb(0, 0, 0)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(firstDetail);
                Object secondDetail;
                try {
                    int index = TextUtils.getOffsetBefore("", 0) + 2492;
                    char key = (char) View.combineMeasuredStates(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    secondDetail = ((Class) ReflectHelper.resolveClass(index, key,
                            44 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                            .getMethod("cancelAll", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                Object thirdDetail;
                try {
                    int index = 2492 - View.resolveSizeAndState(0, 0, 0);
                    char key = (char) Gravity.getAbsoluteGravity(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    thirdDetail = ((Class) ReflectHelper.resolveClass(index, key,
                            44 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                            .getMethod("setDefaultImpl", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(thirdDetail);
                Object fourthDetail;
                try {
                    fourthDetail = ((Class) ReflectHelper.resolveClass(2492
                            - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) ExpandableListView.getPackedPositionGroup(0L),
                            43 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("getDefaultImpl", null)
                            .invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fourthDetail);
                Object fifthDetail;
                try {
                    fifthDetail = ((Class) ReflectHelper.resolveClass(2492 - Color.argb(0, 0, 0, 0),
                            (char) (MotionEvent.axisFromString("") + 1),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43)).getMethod("asBinder", null)
                            .invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fifthDetail);
                Object sixthDetail;
                try {
                    int index = 2492 - Color.green(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    sixthDetail = ((Class) ReflectHelper.resolveClass(index,
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            43 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                            .getMethod("asInterface", null).invoke(checker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(sixthDetail);
                // The report carries the same six details as the other overrides, then the next
                // line aborts the call.
                BaseActivity.myCallback(new CustomAction(actual, expected, ActionFlags.HOOKED, details));
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            // super.getResources() is returned only when the comparison matched.
            return super.getResources();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
