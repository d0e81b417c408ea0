/*
 * Shows a bottom sheet listing recent transactions filtered by the tab it was opened for, and
 * returns the tapped transaction to a listener before dismissing. newInstance puts the listener,
 * history list and tab id into static fields, and onCreateView, updateTxnHistory and the callbacks
 * read them, so newInstance has to run before the sheet is shown. Before the sheet is created,
 * onCreate runs ten checks in a fixed order through reflectively loaded helpers. Each check reuses
 * a result cached in a static field for about two seconds, compares two integers read from it, and
 * on a mismatch reports and throws. A successful network response of type 31 refreshes the cache
 * and the list.
 */
package com.calbedor.insta_pay.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calbedor.insta_pay.R;
import com.calbedor.insta_pay.activity.BaseActivity;
import com.calbedor.insta_pay.adapter.RecentTransactionsBottomSheetAdapter;
import com.calbedor.insta_pay.cache.IPNCache;
import com.calbedor.insta_pay.database.ServiceUpdateListener;
import com.calbedor.insta_pay.listener.OnBottomSheetListener;
import com.calbedor.insta_pay.listener.OnFragmentListItemSelectListener;
import com.calbedor.insta_pay.utils.ToastUtil;
import com.calbedor.oliveipn.transport.OliveRequest;
import com.calbedor.oliveipn.transport.api.Result;
import com.calbedor.oliveipn.transport.model.TranHistory;
import com.calbedor.oliveipn.transport.model.TxnHistoryResponse;

import java.util.ArrayList;
import java.util.List;

import o.RemoteActionCompatParcelizer;
import o.isConnected;
import o.sendCustomAction;

/**
 * Receives list taps through OnFragmentListItemSelectListener and network results through
 * ServiceUpdateNotification. Of those callbacks, only the two-argument onListItemSelected and
 * onSuccessResponse have bodies.
 */
public class RecentTransactionsBottomSheet extends BottomSheetDialogFragment implements OnFragmentListItemSelectListener, ServiceUpdateListener.ServiceUpdateNotification {
    /**
     * Assigned in onCreateView, so it is null until the view exists. updateTxnHistory relies on
     * it, which means any refresh must come after the view is created.
     */
    RecyclerView recent_tran_list;
    LinearLayoutManager layoutManager;
    /**
     * Back button from the inflated layout. Its click handler dismisses the sheet without telling
     * mListener.
     */
    OliveButton btnBack;
    /**
     * Static, so it is shared by every instance and outlives a recreated fragment. newInstance
     * sets it, onListItemSelected calls it, and onDestroy clears it unless the activity is only
     * changing configuration.
     */
    private static OnBottomSheetListener mListener;
    /**
     * Static list that onCreateView passes to updateTxnHistory. onSuccessResponse uses a local
     * list of the same name, so a network refresh never changes this field.
     */
    private static ArrayList<TranHistory> tranHistory;
    /**
     * Selects the cache filter in updateTxnHistory. The handled values are 0, 1, 2, 3, 5, 6 and 7.
     * Any other value, such as 4, leaves the filtered list empty and ends in the "No Transactions
     * Found" toast.
     */
    private static int tabID;

    /**
     * A public no-argument constructor lets the framework recreate the fragment. Nothing is passed
     * in a Bundle, so a recreated sheet depends on the static fields still holding what
     * newInstance stored.
     */
    public RecentTransactionsBottomSheet() {
    }

    /**
     * Writes the arguments to static fields instead of fragment arguments. A second call therefore
     * replaces the listener, list and tab seen by any sheet already open, and only the returned
     * instance is new.
     */
    public static RecentTransactionsBottomSheet newInstance(OnBottomSheetListener listener, int tabID, ArrayList<TranHistory> tranHistory) {
        RecentTransactionsBottomSheet recentTransactionsBottomSheet = new RecentTransactionsBottomSheet();
        mListener = listener;
        RecentTransactionsBottomSheet.tranHistory = tranHistory;
        RecentTransactionsBottomSheet.tabID = tabID;
        return recentTransactionsBottomSheet;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // During a configuration change the fragment is destroyed and recreated while the activity
        // stays alive. Keeping mListener then lets the recreated sheet still report a selection.
        // When there is no activity, or it is really finishing, the reference is dropped.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            mListener = null;
        }
    }

    // Runs a series of environment and integrity checks; each compares an expected and an actual value
    // and reports a mismatch before deliberately failing.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every reflective error and every deliberate failure below reaches the single catch at
        // the end of the method, which rethrows the original throwable through sneakyThrow. So
        // onCreate either reaches super.onCreate or propagates that throwable, and the fragment is
        // then never created.
        try {
            // These boxed values are reused as reflective arguments, because Method.invoke and
            // Constructor.newInstance take Object arrays. zero is passed to the emulator and
            // blocker helpers, and one to the hook and certificate helpers.
            Integer zero = 0;
            // Like every class id, group and char below, this number is computed at run time from
            // a literal and a framework call on empty or zero input. Wherever the same class is
            // meant, the pieces add up to the same triple. Here that is 624 and 33 with a char of
            // 0, which recur in the store steps of this check.
            int emulatorClassId = 624 - TextUtils.indexOf("", "", 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // Reads the last-run time from the static long field "cancel" of the resolved class.
            // The value -1 means no result has been stored yet, which forces the slow path below.
            long emulatorCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(emulatorClassId,
                    33 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    (char) View.MeasureSpec.getMode(0))).getField("cancel").getLong(null);
            Integer one = 1;
            // emulator check
            emulatorCheck: {
                // Holds the helper's result whether it was taken from the static cache or computed
                // fresh. The expected, actual and detail getters further down are all invoked on
                // this object.
                Object emulatorResult;
                // The stored result is reused only if its timestamp is no more than 2021 ms behind
                // elapsedRealtime. For example, stored at 10000 and checked at 11500 reuses it,
                // while 12500 recomputes. The other checks use their own windows, from 1852 to
                // 2044 ms.
                if (emulatorCheckTime != -1L && emulatorCheckTime + 2021L >= SystemClock.elapsedRealtime()) {
                    emulatorResult = ((Class) RemoteActionCompatParcelizer.cancelAll(623 - MotionEvent.axisFromString(""),
                            33 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8))).getField("INotificationSideChannel")
                            .get(null);
                } else {
                    // Loads a class whose name is decoded from ENCODED_TABLE, then calls a decoded
                    // static no-argument method on it to obtain a Context. Every check that needs
                    // a Context repeats these same two decodes with the same table indexes.
                    byte[] table = ENCODED_TABLE;
                    Class<?> contextClass = Class.forName(decodeString((short) (byte) table[8], (byte) -table[4],
                            (int) (byte) -table[9]));
                    byte[] methodTable = ENCODED_TABLE;
                    Context context = (Context) contextClass.getMethod(decodeString((short) (byte) -methodTable[15],
                            (byte) -methodTable[17], (int) (byte) methodTable[8])).invoke(null, (Object[]) null);
                    // Switching to the application context gives the helper a context bound to the
                    // process rather than to the hosting activity. A null result from the static
                    // call is kept as null for the test that follows.
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without a Context this check cannot run, so the labelled break skips it
                    // entirely. Nothing is cached, no comparison is made, and execution continues
                    // with the debugger check.
                    if (context == null) {
                        break emulatorCheck;
                    }
                    int callerKey;
                    // Derives an integer from this fragment instance through a static method
                    // taking an Object. Both that method's class and its name are decoded from
                    // ENCODED_KEY, using ENCODED_KEY[5] and one less than it. Each check computes
                    // this key afresh and passes it to its helper.
                    try {
                        Object[] args = {this};
                        byte keyByte = ENCODED_KEY[5];
                        Class<?> keyClass = Class.forName(decodeString(keyByte, (int) keyByte, (byte) (keyByte - 1)));
                        byte methodByte = (byte) (ENCODED_KEY[5] - 1);
                        callerKey = ((Integer) keyClass.getMethod(decodeString(methodByte, (int) methodByte, methodByte),
                                Object.class).invoke(null, args)).intValue();
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause surfaces the helper's
                        // own exception, while an error that has no cause, such as a missing
                        // method, is rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = new Object[3];
                        args[2] = zero;
                        args[1] = callerKey;
                        args[0] = context;
                        // Invokes the static helper "cancelAll" with the Context, the derived key
                        // and zero, in that order. The Class.getMethod lookup requires exactly the
                        // parameter types Context, int, int.
                        emulatorResult = ((Class) RemoteActionCompatParcelizer.cancelAll(View.getDefaultSize(0, 0) + 624,
                                View.combineMeasuredStates(0, 0) + 33,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("cancelAll", Context.class, int.class, int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Class) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getMaximumDrawingCacheSize()
                            >> 24) + 624, 33 - KeyEvent.keyCodeFromString(""),
                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                            .getField("INotificationSideChannel").set(null, emulatorResult);
                    // The timestamp is written only after the result is stored, so a timestamp
                    // inside the window always refers to a stored result. It is boxed as Long
                    // because Field.set takes an Object and unboxes it into the long field.
                    Long now = SystemClock.elapsedRealtime();
                    int classId = 624 - TextUtils.getCapsMode("", 0, 0);
                    int classGroup = TextUtils.getCapsMode("", 0, 0) + 33;
                    // AudioTrack.getMaxVolume returns 1.0, so its sign (1) minus one gives a char
                    // of 0, matching the char used when the field was read.
                    float maxVolume = AudioTrack.getMaxVolume();
                    ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1))).getField("cancel")
                            .set(null, now);
                }
                int emulatorExpected;
                try {
                    // The expected value comes from the result's no-argument method
                    // "INotificationSideChannel$Default" and the actual value from its method
                    // "cancelAll". Each check uses different getter names on its own result class,
                    // so these calls cannot be copied between checks.
                    emulatorExpected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2297
                            - MotionEvent.axisFromString(""), ExpandableListView.getPackedPositionChild(0L) + 67,
                            (char) TextUtils.getCapsMode("", 0, 0))).getMethod("INotificationSideChannel$Default", null)
                            .invoke(emulatorResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int emulatorActual;
                try {
                    // TextUtils.indexOf("", '0', 0) finds nothing and returns -1, so the id is
                    // 2297 + 1 = 2298. That is the same number written literally as 2298 at the
                    // first detail lookup below.
                    emulatorActual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2297
                            - TextUtils.indexOf("", '0', 0), 65 - TextUtils.lastIndexOf("", '0'),
                            (char) ExpandableListView.getPackedPositionType(0L))).getMethod("cancelAll", null)
                            .invoke(emulatorResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Equal values mean the check passed, and the rest of this block is skipped.
                if (emulatorActual != emulatorExpected) {
                    // Collects two values from the result into a list, which is reported with the
                    // actual and expected values and the EMULATOR code. The raw List type accepts
                    // whatever the getters return.
                    List details = new ArrayList<>();
                    Object firstDetail;
                    try {
                        int classId = TextUtils.indexOf("", "", 0, 0) + 2298;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        firstDetail = ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 66,
                                (char) Drawable.resolveOpacity(0, 0))).getMethod("INotificationSideChannel", null)
                                .invoke(emulatorResult, null);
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
                        secondDetail = ((Class) RemoteActionCompatParcelizer.cancelAll(2297 - TextUtils.indexOf("", '0', 0),
                                65 - ImageFormat.getBitsPerPixel(0), (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                .getMethod("getDefaultImpl", null).invoke(emulatorResult, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(secondDetail);
                    // The report is sent before the failure, so it goes out even though onCreate
                    // then aborts.
                    BaseActivity.myCallback(new isConnected(emulatorActual, emulatorExpected, sendCustomAction.EMULATOR, details));
                    // deliberately fails
                    int[] crash = new int[emulatorActual];
                    int lastIndex = emulatorActual - 1;
                    crash[lastIndex] = 1;
                    Toast.makeText(null, crash[emulatorActual * lastIndex % 2 - 1], 1).show();
                }
            }
            // debugger check
            long debuggerCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(532
                    - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    49 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (char) (ViewConfiguration.getEdgeSlop() >> 16))).getField("cancel").getLong(null);
            Object debuggerResult;
            // This check has no labelled block, because its helper needs no Context and there is
            // nothing to skip. Its cache window is 1877 ms.
            if (debuggerCheckTime != -1L && debuggerCheckTime + 1877L >= SystemClock.elapsedRealtime()) {
                debuggerResult = ((Class) RemoteActionCompatParcelizer.cancelAll(532 - TextUtils.getOffsetBefore("", 0),
                        49 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) TextUtils.indexOf("", "")))
                        .getField("INotificationSideChannel$Stub").get(null);
            } else {
                int callerKey;
                try {
                    Object[] args = {this};
                    byte keyByte = ENCODED_KEY[5];
                    Class<?> keyClass = Class.forName(decodeString(keyByte, (int) keyByte, (byte) (keyByte - 1)));
                    byte methodByte = (byte) (ENCODED_KEY[5] - 1);
                    callerKey = ((Integer) keyClass.getMethod(decodeString(methodByte, (int) methodByte, methodByte),
                            Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The helper is the static method "INotificationSideChannel$Default" taking
                    // only the derived key. The key is boxed into the argument array for
                    // Method.invoke.
                    Object[] args = {callerKey};
                    debuggerResult = ((Class) RemoteActionCompatParcelizer.cancelAll(531 - ImageFormat.getBitsPerPixel(0),
                            TextUtils.lastIndexOf("", '0', 0) + 50, (char) (-1 - TextUtils.indexOf("", '0', 0))))
                            .getMethod("INotificationSideChannel$Default", int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stores the fresh result and then the timestamp, in the same order as the
                // emulator check, so a reader inside the window always finds a result.
                int classId = View.MeasureSpec.getMode(0) + 532;
                int classGroup = 49 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float maxVolume = AudioTrack.getMaxVolume();
                ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                        .getField("INotificationSideChannel$Stub").set(null, debuggerResult);
                Long now = SystemClock.elapsedRealtime();
                ((Class) RemoteActionCompatParcelizer.cancelAll(532 - (ViewConfiguration.getTouchSlop() >> 8),
                        49 - Drawable.resolveOpacity(0, 0), (char) Color.green(0))).getField("cancel").set(null, now);
            }
            int debuggerExpected;
            try {
                // Expected and actual come from two getters of the result class. Process.myPid()
                // shifted right by 22 contributes 0 for any pid below 4194304.
                debuggerExpected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2275 - KeyEvent.getDeadChar(0, 0),
                        (android.os.Process.myPid() >> 22) + 23,
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                        .getMethod("INotificationSideChannel", null).invoke(debuggerResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int debuggerActual;
            try {
                debuggerActual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2275 - View.MeasureSpec.getMode(0),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23,
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                        .getMethod("INotificationSideChannel$Default", null).invoke(debuggerResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only one detail, from the result's "cancel" method, accompanies the
            // DEBUGGER_ATTACHED report.
            if (debuggerActual != debuggerExpected) {
                List details = new ArrayList<>();
                Object detail;
                try {
                    int classId = 2275 - Color.green(0);
                    int classGroup = TextUtils.indexOf("", "", 0) + 23;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    detail = ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                            .getMethod("cancel", null).invoke(debuggerResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(detail);
                BaseActivity.myCallback(new isConnected(debuggerActual, debuggerExpected, sendCustomAction.DEBUGGER_ATTACHED, details));
                // deliberately fails
                Toast.makeText(null, debuggerActual + ((Integer) null).intValue(), 1).show();
            }
            // Color.rgb(0,0,0) is opaque black, 0xFF000000, which is -16777216 as an int. So the
            // group is -16777167 + 16777216 = 49, the same class as the debugger check. This check
            // uses its own fields there, "INotificationSideChannel" for time and
            // "INotificationSideChannel$Default" for the result, so the two checks never overwrite
            // each other.
            long debuggableCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(532 - View.resolveSize(0, 0),
                    -16777167 - Color.rgb(0, 0, 0), (char) Gravity.getAbsoluteGravity(0, 0)))
                    .getField("INotificationSideChannel").getLong(null);
            // debuggable build check
            debuggableCheck: {
                Object debuggableResult;
                // Cache window of 1853 ms for the debuggable-build result.
                if (debuggableCheckTime != -1L && debuggableCheckTime + 1853L >= SystemClock.elapsedRealtime()) {
                    debuggableResult = ((Class) RemoteActionCompatParcelizer.cancelAll(Drawable.resolveOpacity(0, 0) + 532,
                            49 - Drawable.resolveOpacity(0, 0), (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                            .getField("INotificationSideChannel$Default").get(null);
                } else {
                    byte[] table = ENCODED_TABLE;
                    Class<?> contextClass = Class.forName(decodeString((short) (byte) table[8], (byte) -table[4],
                            (int) (byte) -table[9]));
                    byte[] methodTable = ENCODED_TABLE;
                    Context context = (Context) contextClass.getMethod(decodeString((short) (byte) -methodTable[15],
                            (byte) -methodTable[17], (int) (byte) methodTable[8])).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // A missing Context skips this check without caching anything, and
                        // execution continues with the debug-key check.
                        break debuggableCheck;
                    }
                    int callerKey;
                    try {
                        Object[] args = {this};
                        byte keyByte = ENCODED_KEY[5];
                        Class<?> keyClass = Class.forName(decodeString(keyByte, (int) keyByte, (byte) (keyByte - 1)));
                        byte methodByte = (byte) (ENCODED_KEY[5] - 1);
                        callerKey = ((Integer) keyClass.getMethod(decodeString(methodByte, (int) methodByte, methodByte),
                                Object.class).invoke(null, args)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The helper "INotificationSideChannel$Default" takes the Context and the
                        // derived key.
                        Object[] args = new Object[2];
                        args[1] = callerKey;
                        args[0] = context;
                        float length = PointF.length(0.0F, 0.0F);
                        // PointF.length(0,0) is 0, so the id is 532. The group is 48 minus
                        // getPackedPositionChild(0L), which is -1 for a packed group position, so
                        // 49. Both match the class read at the top of this check.
                        int classId = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 532;
                        int classGroup = 48 - ExpandableListView.getPackedPositionChild(0L);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        debuggableResult = ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                                .getMethod("INotificationSideChannel$Default", Context.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Class) RemoteActionCompatParcelizer.cancelAll(TextUtils.getOffsetAfter("", 0) + 532,
                            49 - Color.red(0), (char) TextUtils.getOffsetAfter("", 0)))
                            .getField("INotificationSideChannel$Default").set(null, debuggableResult);
                    Long now = SystemClock.elapsedRealtime();
                    // Stores the timestamp in field "INotificationSideChannel", the same field the
                    // top of this check reads through its own arguments.
                    int classId = android.os.Process.getGidForName("") + 533;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 48,
                            (char) Gravity.getAbsoluteGravity(0, 0))).getField("INotificationSideChannel").set(null, now);
                }
                int debuggableExpected;
                try {
                    debuggableExpected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2275
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16), 23 - TextUtils.getOffsetBefore("", 0),
                            (char) View.combineMeasuredStates(0, 0))).getMethod("INotificationSideChannel", null)
                            .invoke(debuggableResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int debuggableActual;
                try {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // Process.getElapsedCpuTime is positive in a running process, so its sign plus
                    // 2274 gives the same id, 2275, used for the expected value above.
                    debuggableActual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll((elapsedCpuTime < 0L ? -1
                            : elapsedCpuTime == 0L ? 0 : 1) + 2274,
                            23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (android.os.Process.myPid() >> 22)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(debuggableResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // This mismatch report carries no detail list, only actual, expected and the
                // DEBUGGABLE code.
                if (debuggableActual != debuggableExpected) {
                    BaseActivity.myCallback(new isConnected(debuggableActual, debuggableExpected, sendCustomAction.DEBUGGABLE));
                    // deliberately fails
                    Toast.makeText(null, debuggableActual / ((debuggableActual - 1) * debuggableActual % 2), 0).show();
                }
            }
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // getGlobalActionKeyTimeout is positive, so the id is 531 + 1 = 532, the same class as
            // the previous two checks. Here the timestamp field is "cancelAll" and the result
            // field is "notify".
            long debugKeysCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll((globalActionKeyTimeout < 0L ? -1
                    : globalActionKeyTimeout == 0L ? 0 : 1) + 531, 49 - TextUtils.getTrimmedLength(""),
                    (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getField("cancelAll").getLong(null);
            // debug signing key check
            debugKeysCheck: {
                Object debugKeysResult;
                // Cache window of 1865 ms for the debug-key result.
                if (debugKeysCheckTime != -1L && debugKeysCheckTime + 1865L >= SystemClock.elapsedRealtime()) {
                    debugKeysResult = ((Class) RemoteActionCompatParcelizer.cancelAll(532 - KeyEvent.getDeadChar(0, 0),
                            View.MeasureSpec.getMode(0) + 49, (char) View.combineMeasuredStates(0, 0)))
                            .getField("notify").get(null);
                } else {
                    byte[] table = ENCODED_TABLE;
                    Class<?> contextClass = Class.forName(decodeString((short) (byte) table[8], (byte) -table[4],
                            (int) (byte) -table[9]));
                    byte[] methodTable = ENCODED_TABLE;
                    Context context = (Context) contextClass.getMethod(decodeString((short) (byte) -methodTable[15],
                            (byte) -methodTable[17], (int) (byte) methodTable[8])).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // A missing Context skips this check, and execution continues with the
                        // debug blocker check.
                        break debugKeysCheck;
                    }
                    int callerKey;
                    try {
                        Object[] args = {this};
                        byte keyByte = ENCODED_KEY[5];
                        Class<?> keyClass = Class.forName(decodeString(keyByte, (int) keyByte, (byte) (keyByte - 1)));
                        byte methodByte = (byte) (ENCODED_KEY[5] - 1);
                        callerKey = ((Integer) keyClass.getMethod(decodeString(methodByte, (int) methodByte, methodByte),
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
                        args[1] = callerKey;
                        args[0] = context;
                        // The static helper is "INotificationSideChannel" with Context and int
                        // parameters. It receives the Context and the derived key.
                        debugKeysResult = ((Class) RemoteActionCompatParcelizer.cancelAll(531 - ImageFormat.getBitsPerPixel(0),
                                TextUtils.getCapsMode("", 0, 0) + 49, (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                                .getMethod("INotificationSideChannel", Context.class, int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // getPressedStateDuration shifted right by 16 is 0, so the result is stored in
                    // field "notify" of class 532. The timestamp follows in field "cancelAll".
                    int classId = (ViewConfiguration.getPressedStateDuration() >> 16) + 532;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                            49 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (TextUtils.lastIndexOf("", '0') + 1))).getField("notify").set(null, debugKeysResult);
                    Long now = SystemClock.elapsedRealtime();
                    ((Class) RemoteActionCompatParcelizer.cancelAll(Color.blue(0) + 532,
                            ImageFormat.getBitsPerPixel(0) + 50, (char) KeyEvent.normalizeMetaState(0)))
                            .getField("cancelAll").set(null, now);
                }
                int debugKeysExpected;
                try {
                    int classId = 2275 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    int classGroup = TextUtils.indexOf("", "") + 23;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // getPackedPositionForChild(0, 0) encodes a child position, and the sign of
                    // that packed long decides the char. The same class reappears in the actual
                    // lookup below through different framework calls.
                    debugKeysExpected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                            .getMethod("INotificationSideChannel", null).invoke(debugKeysResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int debugKeysActual;
                try {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    debugKeysActual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll((scrollFriction > 0.0F ? 1
                            : scrollFriction == 0.0F ? 0 : -1) + 2274, KeyEvent.keyCodeFromString("") + 23,
                            (char) Color.green(0))).getMethod("INotificationSideChannel$Default", null).invoke(debugKeysResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A mismatch is reported as SIGNED_WITH_DEBUG_KEYS without details, then fails
                // with the same division by zero as the debuggable check.
                if (debugKeysActual != debugKeysExpected) {
                    BaseActivity.myCallback(new isConnected(debugKeysActual, debugKeysExpected,
                            sendCustomAction.SIGNED_WITH_DEBUG_KEYS));
                    // deliberately fails
                    Toast.makeText(null, debugKeysActual / ((debugKeysActual - 1) * debugKeysActual % 2), 0).show();
                }
            }
            // debug blocker check
            long blockerCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(Color.argb(0, 0, 0, 0) + 493,
                    View.MeasureSpec.getSize(0) + 3, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))))
                    .getField("notify").getLong(null);
            Object blockerResult;
            // Cache window of 2044 ms, the longest of the ten checks.
            if (blockerCheckTime != -1L && blockerCheckTime + 2044L >= SystemClock.elapsedRealtime()) {
                int classId = 492 - (byte) KeyEvent.getModifierMetaStateMask();
                int classGroup = 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                blockerResult = ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1)))
                        .getField("INotificationSideChannel$Default").get(null);
            } else {
                Object blockerHelper;
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Builds a helper object through the resolved class's no-argument constructor.
                    // Its exceptions are unwrapped the same way as for a method call.
                    blockerHelper = ((Class) RemoteActionCompatParcelizer.cancelAll((zoomControlsTimeout < 0L ? -1
                            : zoomControlsTimeout == 0L ? 0 : 1) + 686, (KeyEvent.getMaxKeyCode() >> 16) + 14,
                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0)))).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int blockerKey;
                try {
                    Object[] args = {blockerHelper};
                    // Unlike the other checks, this key comes from passing the helper object, not
                    // this fragment, to the static method "notify". That method's parameter type
                    // is itself a class resolved at run time, so the helper must be an instance of
                    // it.
                    blockerKey = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(View.MeasureSpec.makeMeasureSpec(0,
                            0) + 493, Gravity.getAbsoluteGravity(0, 0) + 3, (char) Color.red(0)))
                            .getMethod("notify",
                            (Class) RemoteActionCompatParcelizer.cancelAll(496 - TextUtils.getOffsetAfter("", 0),
                            36 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (24287 - (ViewConfiguration.getJumpTapTimeout() >> 16)))).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // Constructs the result directly, instead of calling a static method, with
                    // zero first and the key second to match the (int, int) constructor.
                    Object[] args = new Object[2];
                    args[1] = blockerKey;
                    args[0] = zero;
                    int classId = 2232 - KeyEvent.getDeadChar(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    blockerResult = ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42,
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                            .getDeclaredConstructor(int.class, int.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Caches the constructed result first and the elapsedRealtime stamp second, so the
                // fast path at the top of this check can return it.
                int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 493;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                        3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (char) Color.red(0))).getField("INotificationSideChannel$Default").set(null, blockerResult);
                Long now = SystemClock.elapsedRealtime();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                ((Class) RemoteActionCompatParcelizer.cancelAll((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 494,
                        3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getField("notify").set(null, now);
            }
            int blockerExpected;
            try {
                // Here "INotificationSideChannel$Default" yields the expected value and
                // "INotificationSideChannel" the actual one. Those roles are the reverse of some
                // other checks, so each check's names must be read from its own code.
                blockerExpected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getTapTimeout()
                        >> 16) + 2232, Color.argb(0, 0, 0, 0) + 43,
                        (char) ExpandableListView.getPackedPositionGroup(0L)))
                        .getMethod("INotificationSideChannel$Default", null).invoke(blockerResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int blockerActual;
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // SystemClock.currentThreadTimeMillis is never below -1 in a running thread, so
                // that comparison gives 1 and the group is 43, the same as for the expected value.
                blockerActual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2232
                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        44 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("INotificationSideChannel", null)
                        .invoke(blockerResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch is reported as DEBUG_BLOCKER_FAILED without details, then fails through
            // the same out-of-range index as the emulator check.
            if (blockerActual != blockerExpected) {
                BaseActivity.myCallback(new isConnected(blockerActual, blockerExpected, sendCustomAction.DEBUG_BLOCKER_FAILED));
                // deliberately fails
                int[] crash = new int[blockerActual];
                int lastIndex = blockerActual - 1;
                crash[lastIndex] = 1;
                Toast.makeText(null, crash[blockerActual * lastIndex % 2 - 1], 1).show();
            }
            // hooking framework check
            int hookClassId = 674 - View.MeasureSpec.makeMeasureSpec(0, 0);
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long hookCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(hookClassId,
                    (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 3,
                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 13927)))
                    .getField("INotificationSideChannel$Default").getLong(null);
            Object hookResult;
            // Cache window of 1975 ms. elapsedRealtime is positive after boot, so 675 minus its
            // sign gives 674 on the fast path.
            if (hookCheckTime != -1L && hookCheckTime + 1975L >= SystemClock.elapsedRealtime()) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float length = PointF.length(0.0F, 0.0F);
                hookResult = ((Class) RemoteActionCompatParcelizer.cancelAll(675
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (char) (13927 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                        .getField("INotificationSideChannel").get(null);
            } else {
                int callerKey;
                try {
                    Object[] args = {this};
                    byte keyByte = ENCODED_KEY[5];
                    Class<?> keyClass = Class.forName(decodeString(keyByte, (int) keyByte, (byte) (keyByte - 1)));
                    byte methodByte = (byte) (ENCODED_KEY[5] - 1);
                    callerKey = ((Integer) keyClass.getMethod(decodeString(methodByte, (int) methodByte, methodByte),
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
                    // The static helper "notify" takes two ints, the derived key first and 1
                    // second. No Context is needed, which is why this check has no skip path.
                    args[1] = one;
                    args[0] = callerKey;
                    hookResult = ((Class) RemoteActionCompatParcelizer.cancelAll(674
                            - (android.os.Process.getThreadPriority(0) + 20 >> 6), 2 - ImageFormat.getBitsPerPixel(0),
                            (char) (TextUtils.lastIndexOf("", '0') + 13928))).getMethod("notify", int.class, int.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) RemoteActionCompatParcelizer.cancelAll(Color.red(0) + 674,
                        3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (char) (13927 - TextUtils.indexOf("", "", 0)))).getField("INotificationSideChannel")
                        .set(null, hookResult);
                Long now = SystemClock.elapsedRealtime();
                ((Class) RemoteActionCompatParcelizer.cancelAll(-16776542 - Color.rgb(0, 0, 0),
                        (byte) KeyEvent.getModifierMetaStateMask() + 4, (char) (-16763289 - Color.rgb(0, 0, 0))))
                        .getField("INotificationSideChannel$Default").set(null, now);
            }
            int hookExpected;
            try {
                // The expected value comes from "cancel" and the actual from
                // "INotificationSideChannel", both on the hook result class.
                hookExpected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2375
                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 43, (char) Color.blue(0)))
                        .getMethod("cancel", null).invoke(hookResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int hookActual;
            try {
                float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                hookActual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll((complexToFraction2 > 0.0F ? 1
                        : complexToFraction2 == 0.0F ? 0 : -1) + 2375, Color.red(0) + 43,
                        (char) TextUtils.indexOf("", ""))).getMethod("INotificationSideChannel", null).invoke(hookResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch gathers six values from six getters of the result, in a fixed order, and
            // reports them with the HOOKED code.
            if (hookActual != hookExpected) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    firstDetail = ((Class) RemoteActionCompatParcelizer.cancelAll(2374 - ImageFormat.getBitsPerPixel(0),
                            42 - TextUtils.indexOf("", '0', 0), (char) KeyEvent.normalizeMetaState(0)))
                            .getMethod("cancelAll", null).invoke(hookResult, null);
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
                    secondDetail = ((Class) RemoteActionCompatParcelizer.cancelAll(2375
                            - (ViewConfiguration.getTapTimeout() >> 16),
                            43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (ImageFormat.getBitsPerPixel(0) + 1)))
                            .getMethod("INotificationSideChannel$Default", null).invoke(hookResult, null);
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
                    thirdDetail = ((Class) RemoteActionCompatParcelizer.cancelAll(Color.argb(0, 0, 0, 0) + 2375,
                            42 - TextUtils.lastIndexOf("", '0'), (char) (ViewConfiguration.getTapTimeout() >> 16)))
                            .getMethod("asInterface", null).invoke(hookResult, null);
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
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // AndroidCharacter.getMirror('0') returns '0' unchanged, since a digit has no
                    // mirror. So the group is 48 - 5 = 43 and the id is 2375, matching the other
                    // detail getters.
                    fourthDetail = ((Class) RemoteActionCompatParcelizer.cancelAll((elapsedRealtimeNanos < 0L ? -1
                            : elapsedRealtimeNanos == 0L ? 0 : 1) + 2374, AndroidCharacter.getMirror('0') - 5,
                            (char) TextUtils.getTrimmedLength(""))).getMethod("asBinder", null).invoke(hookResult, null);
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
                    int classId = 2375 - KeyEvent.getDeadChar(0, 0);
                    float length = PointF.length(0.0F, 0.0F);
                    fifthDetail = ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43,
                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("setDefaultImpl", null)
                            .invoke(hookResult, null);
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
                    sixthDetail = ((Class) RemoteActionCompatParcelizer.cancelAll(KeyEvent.normalizeMetaState(0) + 2375,
                            43 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) Drawable.resolveOpacity(0, 0)))
                            .getMethod("INotificationSideChannel$Stub", null).invoke(hookResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(sixthDetail);
                BaseActivity.myCallback(new isConnected(hookActual, hookExpected, sendCustomAction.HOOKED, details));
                // deliberately fails
                int[] crash = new int[hookActual];
                int lastIndex = hookActual - 1;
                crash[lastIndex] = 1;
                Toast.makeText(null, crash[hookActual * lastIndex % 2 - 1], 1).show();
            }
            // The certificate check keeps its timestamp in field "cancel" and its result in field
            // "notify" of the class around id 472 in group 3.
            long certificateCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(ImageFormat.getBitsPerPixel(0) + 473,
                    3 - TextUtils.indexOf("", ""), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 36419)))
                    .getField("cancel").getLong(null);
            // signing certificate check
            certificateCheck: {
                Object certificateResult;
                // Cache window of 1869 ms for the certificate result.
                if (certificateCheckTime != -1L && certificateCheckTime + 1869L >= SystemClock.elapsedRealtime()) {
                    int classId = 471 - TextUtils.lastIndexOf("", '0', 0);
                    int classGroup = 3 - View.combineMeasuredStates(0, 0);
                    float length = PointF.length(0.0F, 0.0F);
                    certificateResult = ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                            (char) (36418 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))).getField("notify")
                            .get(null);
                } else {
                    byte[] table = ENCODED_TABLE;
                    Class<?> contextClass = Class.forName(decodeString((short) (byte) table[8], (byte) -table[4],
                            (int) (byte) -table[9]));
                    byte[] methodTable = ENCODED_TABLE;
                    Context context = (Context) contextClass.getMethod(decodeString((short) (byte) -methodTable[15],
                            (byte) -methodTable[17], (int) (byte) methodTable[8])).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // A missing Context skips this check, and execution continues with the
                        // root check.
                        break certificateCheck;
                    }
                    int callerKey;
                    try {
                        Object[] args = {this};
                        byte keyByte = ENCODED_KEY[5];
                        Class<?> keyClass = Class.forName(decodeString(keyByte, (int) keyByte, (byte) (keyByte - 1)));
                        byte methodByte = (byte) (ENCODED_KEY[5] - 1);
                        callerKey = ((Integer) keyClass.getMethod(decodeString(methodByte, (int) methodByte, methodByte),
                                Object.class).invoke(null, args)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] nameTable = ENCODED_TABLE;
                    // A further string is decoded from ENCODED_TABLE, using table indexes 74, 8
                    // and 12, and passed to the helper as its String argument.
                    String certificateName = decodeString((short) (byte) nameTable[74], (byte) nameTable[8],
                            (int) (byte) -nameTable[12]);
                    try {
                        // Arguments are filled from last to first, but the order that matters is
                        // the parameter order Context, String, int, int, which receives context,
                        // the decoded string, the key and 1.
                        Object[] args = new Object[4];
                        args[3] = one;
                        args[2] = callerKey;
                        args[1] = certificateName;
                        args[0] = context;
                        certificateResult = ((Class) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getLongPressTimeout()
                                >> 16) + 472, 3 - Color.blue(0),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36418)))
                                .getMethod("INotificationSideChannel", Context.class, String.class, int.class,
                                int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        int classId = TextUtils.getOffsetBefore("", 0) + 2189;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        ((Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 42,
                                (char) (3800 - TextUtils.getOffsetBefore("", 0))))
                                .getMethod("INotificationSideChannel", null).invoke(certificateResult, null)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2189
                                - (ViewConfiguration.getEdgeSlop() >> 16), View.combineMeasuredStates(0, 0) + 43,
                                (char) (3800 - View.combineMeasuredStates(0, 0)))).getMethod("cancelAll", null)
                                .invoke(certificateResult, null)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // ExpandableListView.getPackedPositionForGroup(0) is 0, so its sign
                    // contributes nothing and the group is 3.
                    int classId = Color.green(0) + 472;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                            3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (36417 - TextUtils.indexOf("", '0')))).getField("notify").set(null, certificateResult);
                    Long now = SystemClock.elapsedRealtime();
                    // The timestamp goes into field "cancel". currentThreadTimeMillis compares as
                    // 1 against -1, so the group 4 - 1 = 3 matches the result's class.
                    int timeClassId = View.resolveSizeAndState(0, 0, 0) + 472;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ((Class) RemoteActionCompatParcelizer.cancelAll(timeClassId,
                            4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 36418))).getField("cancel")
                            .set(null, now);
                }
                int certificateExpected;
                try {
                    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                    certificateExpected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2190
                            - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1),
                            42 - TextUtils.indexOf("", '0', 0, 0),
                            (char) (3799 - ExpandableListView.getPackedPositionChild(0L))))
                            .getMethod("INotificationSideChannel", null).invoke(certificateResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int certificateActual;
                try {
                    certificateActual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getTapTimeout()
                            >> 16) + 2189, 43 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) (3800 - KeyEvent.normalizeMetaState(0)))).getMethod("cancelAll", null)
                            .invoke(certificateResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A mismatch is reported as CERTIFICATE_TAMPERED and then throws a
                // RuntimeException whose message is the actual value. Unlike the earlier checks,
                // this failure is an explicit throw.
                if (certificateActual != certificateExpected) {
                    BaseActivity.myCallback(new isConnected(certificateActual, certificateExpected, sendCustomAction.CERTIFICATE_TAMPERED));
                    throw new RuntimeException(String.valueOf(certificateActual));
                }
            }
            // The root check works on class 748 in group 4. Its timestamp is in field "cancel" and
            // its result in field "INotificationSideChannel$Default".
            long rootCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(748 - Color.green(0),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 4, (char) (-1 - TextUtils.lastIndexOf("", '0', 0))))
                    .getField("cancel").getLong(null);
            // root check
            rootCheck: {
                Object rootResult;
                // Cache window of 1990 ms for the root result.
                if (rootCheckTime != -1L && rootCheckTime + 1990L >= SystemClock.elapsedRealtime()) {
                    int classId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 748;
                    int classGroup = TextUtils.indexOf("", '0', 0, 0) + 4;
                    float maxVolume = AudioTrack.getMaxVolume();
                    rootResult = ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                            .getField("INotificationSideChannel$Default").get(null);
                } else {
                    byte[] table = ENCODED_TABLE;
                    Class<?> contextClass = Class.forName(decodeString((short) (byte) table[8], (byte) -table[4],
                            (int) (byte) -table[9]));
                    byte[] methodTable = ENCODED_TABLE;
                    Context context = (Context) contextClass.getMethod(decodeString((short) (byte) -methodTable[15],
                            (byte) -methodTable[17], (int) (byte) methodTable[8])).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // A missing Context skips this check, and execution continues with the
                        // virtual environment check.
                        break rootCheck;
                    }
                    int callerKey;
                    try {
                        Object[] args = {this};
                        byte keyByte = ENCODED_KEY[5];
                        Class<?> keyClass = Class.forName(decodeString(keyByte, (int) keyByte, (byte) (keyByte - 1)));
                        byte methodByte = (byte) (ENCODED_KEY[5] - 1);
                        callerKey = ((Integer) keyClass.getMethod(decodeString(methodByte, (int) methodByte, methodByte),
                                Object.class).invoke(null, args)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object rootOptions;
                    try {
                        // Constructs an options object from a single int through the resolved
                        // class's (int) constructor. It is passed to the helper as its fourth
                        // argument.
                        Object[] args = {405729844};
                        float minVolume = AudioTrack.getMinVolume();
                        rootOptions = ((Class) RemoteActionCompatParcelizer.cancelAll((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 701, 47 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) Drawable.resolveOpacity(0, 0))).getDeclaredConstructor(int.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The static helper "cancel" takes Context, int, int and a fourth
                        // parameter type resolved at run time. rootOptions must be an instance of
                        // that type, or invoke throws IllegalArgumentException. The arguments are
                        // context, key, 512 and rootOptions.
                        Object[] args = new Object[4];
                        args[3] = rootOptions;
                        args[2] = 512;
                        args[1] = callerKey;
                        args[0] = context;
                        rootResult = ((Class) RemoteActionCompatParcelizer.cancelAll(ExpandableListView.getPackedPositionChild(0L)
                                + 749, 3 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) TextUtils.getTrimmedLength("")))
                                .getMethod("cancel", Context.class, int.class, int.class,
                                (Class) RemoteActionCompatParcelizer.cancelAll(796
                                - (byte) KeyEvent.getModifierMetaStateMask(),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13,
                                (char) (android.os.Process.myTid() >> 22))).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Class) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getMaximumDrawingCacheSize()
                            >> 24) + 748, 3 - TextUtils.getOffsetBefore("", 0), (char) View.getDefaultSize(0, 0)))
                            .getField("INotificationSideChannel$Default").set(null, rootResult);
                    Long now = SystemClock.elapsedRealtime();
                    ((Class) RemoteActionCompatParcelizer.cancelAll(748
                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0) + 4,
                            (char) View.resolveSizeAndState(0, 0, 0))).getField("cancel").set(null, now);
                }
                int rootExpected;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // TypedValue.complexToFloat(0) is 0.0, so the id stays 2418. The group is 65 -
                    // 1 = 64, because the thread time comparison gives 1.
                    rootExpected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll((complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1) + 2418,
                            65 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (char) Color.blue(0))).getMethod("INotificationSideChannel$Default", null).invoke(rootResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int rootActual;
                try {
                    rootActual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2417
                            - TextUtils.lastIndexOf("", '0'), (byte) KeyEvent.getModifierMetaStateMask() + 65,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getMethod("INotificationSideChannel", null).invoke(rootResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A mismatch is reported as ROOTED and then throws a RuntimeException carrying the
                // actual value.
                if (rootActual != rootExpected) {
                    BaseActivity.myCallback(new isConnected(rootActual, rootExpected, sendCustomAction.ROOTED));
                    throw new RuntimeException(String.valueOf(rootActual));
                }
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // getZoomControlsTimeout is positive, so the virtual environment check uses class 934
            // in group 42. Its timestamp is in field "INotificationSideChannel$Default" and its
            // result in "INotificationSideChannel".
            int virtualClassId = 935 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int virtualClassGroup = TextUtils.getCapsMode("", 0, 0) + 42;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long virtualCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(virtualClassId, virtualClassGroup,
                    (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                    .getField("INotificationSideChannel$Default").getLong(null);
            // virtual environment check
            virtualEnvironmentCheck: {
                Object virtualResult;
                // Cache window of 1852 ms, the shortest of the ten checks.
                if (virtualCheckTime != -1L && virtualCheckTime + 1852L >= SystemClock.elapsedRealtime()) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int classId = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 934;
                    int classGroup = 42 - Drawable.resolveOpacity(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    virtualResult = ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                            .getField("INotificationSideChannel").get(null);
                } else {
                    byte[] table = ENCODED_TABLE;
                    Class<?> contextClass = Class.forName(decodeString((short) (byte) table[8], (byte) -table[4],
                            (int) (byte) -table[9]));
                    byte[] methodTable = ENCODED_TABLE;
                    Context context = (Context) contextClass.getMethod(decodeString((short) (byte) -methodTable[15],
                            (byte) -methodTable[17], (int) (byte) methodTable[8])).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    if (context == null) {
                        // A missing Context skips this check, and execution continues with the
                        // asset file check.
                        break virtualEnvironmentCheck;
                    }
                    int callerKey;
                    try {
                        Object[] args = {this};
                        byte keyByte = ENCODED_KEY[5];
                        Class<?> keyClass = Class.forName(decodeString(keyByte, (int) keyByte, (byte) (keyByte - 1)));
                        byte methodByte = (byte) (ENCODED_KEY[5] - 1);
                        callerKey = ((Integer) keyClass.getMethod(decodeString(methodByte, (int) methodByte, methodByte),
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
                        args[1] = callerKey;
                        args[0] = context;
                        // The static helper "INotificationSideChannel" takes the Context and the
                        // derived key.
                        virtualResult = ((Class) RemoteActionCompatParcelizer.cancelAll(934 - TextUtils.getCapsMode("", 0, 0),
                                42 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) Color.green(0)))
                                .getMethod("INotificationSideChannel", Context.class, int.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Opaque black is -16777216, so the id is -16776282 + 16777216 = 934. The
                    // group is 43 - 1 = 42 because getMaxVolume is 1.0, which matches the class
                    // read at the top of this check.
                    int classId = -16776282 - Color.rgb(0, 0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                            43 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                            .getField("INotificationSideChannel").set(null, virtualResult);
                    Long now = SystemClock.elapsedRealtime();
                    ((Class) RemoteActionCompatParcelizer.cancelAll(933 - TextUtils.indexOf("", '0'),
                            42 - KeyEvent.normalizeMetaState(0), (char) (android.os.Process.myTid() >> 22)))
                            .getField("INotificationSideChannel$Default").set(null, now);
                }
                int virtualExpected;
                try {
                    float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The expected value comes from "cancelAll" and the actual from "cancel" on
                    // the result.
                    virtualExpected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2548
                            - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1),
                            Drawable.resolveOpacity(0, 0) + 15,
                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 64216)))
                            .getMethod("cancelAll", null).invoke(virtualResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int virtualActual;
                try {
                    virtualActual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2548
                            - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (char) (64216 - Drawable.resolveOpacity(0, 0)))).getMethod("cancel", null).invoke(virtualResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A mismatch reports two detail values with the VIRTUAL_ENVIRONMENT code, then
                // fails through the out-of-range index -1 like the emulator check.
                if (virtualActual != virtualExpected) {
                    List details = new ArrayList<>();
                    Object firstDetail;
                    try {
                        firstDetail = ((Class) RemoteActionCompatParcelizer.cancelAll(Color.alpha(0) + 2548,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15,
                                (char) (64216 - TextUtils.indexOf("", "", 0, 0))))
                                .getMethod("INotificationSideChannel", null).invoke(virtualResult, null);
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
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        secondDetail = ((Class) RemoteActionCompatParcelizer.cancelAll((scrollFriction > 0.0F ? 1
                                : scrollFriction == 0.0F ? 0 : -1) + 2547,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15,
                                (char) (64216 - ExpandableListView.getPackedPositionType(0L))))
                                .getMethod("INotificationSideChannel$Default", null).invoke(virtualResult, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(secondDetail);
                    BaseActivity.myCallback(new isConnected(virtualActual, virtualExpected, sendCustomAction.VIRTUAL_ENVIRONMENT,
                            details));
                    // deliberately fails
                    int[] crash = new int[virtualActual];
                    int lastIndex = virtualActual - 1;
                    crash[lastIndex] = 1;
                    Toast.makeText(null, crash[virtualActual * lastIndex % 2 - 1], 1).show();
                }
            }
            // asset files check
            long filesCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(656
                    - ExpandableListView.getPackedPositionChild(0L), 17 - TextUtils.getOffsetBefore("", 0),
                    (char) (Color.rgb(0, 0, 0) + 16838881))).getField("INotificationSideChannel").getLong(null);
            Object filesResult;
            // Cache window of 1974 ms for the asset check result.
            if (filesCheckTime != -1L && filesCheckTime + 1974L >= SystemClock.elapsedRealtime()) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                filesResult = ((Class) RemoteActionCompatParcelizer.cancelAll((elapsedRealtimeNanos < 0L ? -1
                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 656, ExpandableListView.getPackedPositionGroup(0L) + 17,
                        (char) (61665 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                        .getField("INotificationSideChannel$Default").get(null);
            } else {
                byte[] table = ENCODED_TABLE;
                Class<?> contextClass = Class.forName(decodeString((short) (byte) table[8], (byte) -table[4],
                        (int) (byte) -table[9]));
                byte[] methodTable = ENCODED_TABLE;
                Context context = (Context) contextClass.getMethod(decodeString((short) (byte) -methodTable[15],
                        (byte) -methodTable[17], (int) (byte) methodTable[8])).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // This check has no labelled block. A missing Context finishes the fragment's
                // creation and returns, which is equivalent because no check follows.
                if (context == null) {
                    super.onCreate(savedInstanceState);
                    return;
                }
                Object filesChecker;
                try {
                    Object[] args = {context};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float maxVolume = AudioTrack.getMaxVolume();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // Builds a checker object from the Context through the class's (Context)
                    // constructor. Unlike the static helpers above, the check method is then
                    // called on this instance.
                    filesChecker = ((Class) RemoteActionCompatParcelizer.cancelAll(658
                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16,
                            (char) (61666 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                            .getDeclaredConstructor(Context.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int callerKey;
                try {
                    Object[] args = {this};
                    byte keyByte = ENCODED_KEY[5];
                    Class<?> keyClass = Class.forName(decodeString(keyByte, (int) keyByte, (byte) (keyByte - 1)));
                    byte methodByte = (byte) (ENCODED_KEY[5] - 1);
                    callerKey = ((Integer) keyClass.getMethod(decodeString(methodByte, (int) methodByte, methodByte),
                            Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The two asset paths, given as they sit inside the APK, that the checker is asked
                // to examine.
                String[] assetPaths = {"assets/tnc_en.html", "assets/tnc_ar.html"};
                try {
                    Object[] args = new Object[2];
                    args[1] = callerKey;
                    args[0] = assetPaths;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // Calls the instance method "cancel" taking the path array and the derived
                    // key. The array is passed as a single argument inside the Object array, not
                    // spread into it.
                    filesResult = ((Class) RemoteActionCompatParcelizer.cancelAll(656
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            16 - ExpandableListView.getPackedPositionChild(0L),
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 61666)))
                            .getMethod("cancel", String[].class, int.class).invoke(filesChecker, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int classId = 657 - KeyEvent.getDeadChar(0, 0);
                long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                        (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 16,
                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 61665)))
                        .getField("INotificationSideChannel$Default").set(null, filesResult);
                Long now = SystemClock.elapsedRealtime();
                ((Class) RemoteActionCompatParcelizer.cancelAll(656 - TextUtils.lastIndexOf("", '0', 0),
                        (byte) KeyEvent.getModifierMetaStateMask() + 18,
                        (char) (61665 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                        .getField("INotificationSideChannel").set(null, now);
            }
            int filesExpected;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                // getMaxVolume is 1.0, so the expected value's class is 2365 - 1 = 2364.
                // lastIndexOf on an empty string is -1, giving group 11.
                filesExpected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(2365
                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 12,
                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                        .getMethod("INotificationSideChannel", null).invoke(filesResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int filesActual;
            try {
                // Opaque black is -16777216, so -16774852 + 16777216 = 2364, the same class as the
                // expected value, read through the other getter.
                int classId = -16774852 - Color.rgb(0, 0, 0);
                int classGroup = 11 - Color.blue(0);
                float length = PointF.length(0.0F, 0.0F);
                filesActual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                        .getMethod("INotificationSideChannel$Default", null).invoke(filesResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch reports one detail with the FILES_TAMPERED code and then throws a
            // RuntimeException carrying the actual value.
            if (filesActual != filesExpected) {
                List details = new ArrayList<>();
                Object detail;
                try {
                    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                    int classId = 2365 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1);
                    int classGroup = (android.os.Process.myPid() >> 22) + 11;
                    long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
                    detail = ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classGroup,
                            (char) ((globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) - 1)))
                            .getMethod("cancel", null).invoke(filesResult, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(detail);
                BaseActivity.myCallback(new isConnected(filesActual, filesExpected, sendCustomAction.FILES_TAMPERED, details));
                throw new RuntimeException(String.valueOf(filesActual));
            }
            // Reached only when every check either matched or was skipped for lack of a Context.
            // The fragment's normal creation therefore happens last.
            super.onCreate(savedInstanceState);
        } catch (Throwable throwable) {
            // Rethrows the caught throwable itself, checked or not, so callers see the helper's
            // real exception or the deliberate failure, not a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the dialog, which adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.custom_tran_list, container, false);
        recent_tran_list = view.findViewById(R.id.recent_tran_list);
        btnBack = view.findViewById(R.id.btnBack);
        // The back button dismisses without calling mListener, so closing the sheet this way
        // reports no selection.
        btnBack.setOnClickListener(v -> {
            dismiss();
        });
        // The layout manager takes the activity as its context, so it must be built while the
        // fragment is attached.
        layoutManager = new LinearLayoutManager(getActivity());
        recent_tran_list.setLayoutManager(layoutManager);
        // Populates the list from the static fields set by newInstance. If newInstance was never
        // called, tranHistory is null here.
        updateTxnHistory(tranHistory, tabID);
        return view;
    }

    /**
     * Chooses a cache filter from tabID and uses the filtered list only to decide between showing
     * the list and a toast. The adapter itself is built from the tranHistory argument. Tab 7 asks
     * for MOBILE with an extra true flag, which tab 0 does not pass.
     */
    private void updateTxnHistory(ArrayList<TranHistory> tranHistory, int tabID) {
        // Starting from an empty list makes any unhandled tabID, such as 4, fall through to the
        // "No Transactions Found" toast instead of a null check failure.
        ArrayList<TranHistory> filteredAr = new ArrayList<>();
        if (tabID == 0) {
            filteredAr = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.MOBILE);
        }
        if (tabID == 1) {
            filteredAr = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.IPA);
        }
        if (tabID == 2) {
            filteredAr = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.ACCOUNT);
        }
        if (tabID == 3) {
            filteredAr = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.CARD);
        }
        if (tabID == 5) {
            filteredAr = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.MOBILE_IPA);
        }
        if (tabID == 6) {
            filteredAr = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.IBAN);
        }
        if (tabID == 7) {
            filteredAr = IPNCache.getInstance().getFilterTxnist(IPNCache.IPA_MODES.MOBILE, true);
        }
        // The null test makes a null result from getFilterTxnist behave like an empty one.
        if (filteredAr != null && filteredAr.size() > 0) {
            // The adapter receives this fragment as its listener, so a tap arrives in the
            // two-argument onListItemSelected below.
            RecentTransactionsBottomSheetAdapter sheetAdapter = new RecentTransactionsBottomSheetAdapter(getActivity(), this, tranHistory);
            recent_tran_list.setAdapter(sheetAdapter);
        } else {
            // Only a toast is shown here. An adapter already set on the list stays in place, so
            // earlier rows remain visible after a refresh that finds nothing.
            ToastUtil.toastShort(getActivity(), "No Transactions Found");
        }
    }

    @Override
    public void onCommonLibResponse(int requestType, Object data) {

    }

    /**
     * Ignores every request type except 31. A non-empty history is written to IPNCache before the
     * list is rebuilt, because updateTxnHistory filters through that cache. The local list hides
     * the static field, so the field keeps its old contents. It assumes the view exists, since
     * updateTxnHistory touches recent_tran_list.
     */
    @Override
    public void onSuccessResponse(OliveRequest request, Result result) {
        if (request.getRequestType() == 31) {
            ArrayList<TranHistory> tranHistory = (ArrayList<TranHistory>) ((TxnHistoryResponse) result.getData()).getHistory();
            // An empty response leaves the cache as it was and only shows the toast.
            if (tranHistory.size() > 0) {
                IPNCache.getInstance().setTranList(tranHistory);
                updateTxnHistory(tranHistory, tabID);
            } else {
                ToastUtil.toastShort(getActivity(), "No Transactions Found");
            }

        }
    }

    @Override
    public void onFailureResponse(OliveRequest request, Result result) {

    }

    @Override
    public void onListItemSelected(int listID, int position, Object selectedItem) {

    }

    @Override
    public void onListItemLongClicked(int listID, Object selectedItem, View view) {

    }

    /**
     * Hands the tapped row to the listener with interaction code 11 and a null third argument,
     * then closes the sheet. The cast assumes the adapter passes a TranHistory. After onDestroy
     * has cleared mListener, a call here throws NullPointerException before dismiss.
     */
    @Override
    public void onListItemSelected(int position, Object selectedItem) {
        mListener.onBottomSheetInteraction(11, (TranHistory) selectedItem, null);
        dismiss();
    }

    /**
     * Source of the deltas for the decodeString overload that takes a byte key first. Every call
     * site derives its three arguments from ENCODED_KEY[5] or one less, so reordering this array
     * changes every name those calls decode.
     */
    private static byte[] ENCODED_KEY = {3, -65, -20, -121, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};

    public static final int KEY_OFFSET;

    /**
     * Filled in the static initializer. It serves the decodeString overload that takes a short key
     * first, and onCreate also reads single entries from it as that overload's arguments.
     */
    private static byte[] ENCODED_TABLE;

    public static final int TABLE_OFFSET;

    static {
        // Static initializer that assigns the two public int constants and fills ENCODED_TABLE.
        KEY_OFFSET = 182;
        ENCODED_TABLE = new byte[]{51, -18, -73, -91, -19, 4, -20, -3, 0, -1, 48, -57, -21, -6, 60, -25, -40, -23, 5, -19, 7, -17, -11, 31, -26, -16, 7, -2, -9, -24, -3, -6, 7, -15, -12, 45, -53, -6, -2, -3, 0, -4, -25, 5, -12, -5, -51, 46, -5, -56, 41, -56, -6, 45, -3, -9, -6, -56, 45, -4, -9, -57, 47, -56, -5, -6, 39, -2, -10, -10, 3, -12, -6, -53, 42, -50, 43, -59, 44, -57, -2, 40, -56, 48, -55, -9, 45, -59, 42, -8, 2, -9, -9, -2, -4, -8, -58, 39, -47, -10, 44, -51, 39, -51, 41, -13, -47, 39, -6};
        TABLE_OFFSET = 9;
    }

    // Decodes a string from ENCODED_KEY.
    private static String decodeString(byte key, int keyStart, byte endValue) {
        // The key selects where reading starts in ENCODED_KEY, at key*15+4. The third argument
        // fixes the output length at endValue*2+16, so endValue 1 gives 18 bytes. The first output
        // byte is keyStart+105.
        int startValue = key * 15 + 4;
        int resultLength = endValue * 2 + 16;
        int value = keyStart + 105;
        byte[] keyArray = ENCODED_KEY;
        final byte[] result = new byte[resultLength];
        int pos;
        // ENCODED_KEY is assigned at class load and never reassigned in this class, so this branch
        // does not run.
        if (keyArray == null) {
            int previous = startValue;
            startValue++;
            value = previous + -resultLength + 2;
            pos = 0;
        } else {
            pos = 0;
        }
        // Each step stores the running value, then moves it by minus the next table byte plus two.
        // A length of 18 therefore reads 17 table bytes after the start index.
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == resultLength) {
                // The String(byte[], int) constructor turns each byte into a char whose high byte
                // is 0, so every output character is in the range 0 to 255.
                return new String(result, 0);
            }
            byte delta = keyArray[startValue];
            startValue++;
            value = value + -delta + 2;
            pos = next;
        }
    }

    // Decodes a string from ENCODED_TABLE.
    private static String decodeString(short key, byte endValue, int keyStart) {
        // Reading in ENCODED_TABLE starts at key+4. The length is 64 minus twice endValue, so
        // endValue 10 gives 44 characters. The first character is 99 minus twice keyStart.
        int startValue = key + 4;
        int resultLength = 64 - endValue * 2;
        byte[] keyArray = ENCODED_TABLE;
        int value = 99 - keyStart * 2;
        final byte[] result = new byte[resultLength];
        int last = resultLength - 1;
        int pos;
        // ENCODED_TABLE is set in the static initializer and not reassigned here, so this branch
        // does not run.
        if (keyArray == null) {
            int previous = last - startValue;
            startValue++;
            value = previous - 6;
            pos = 0;
        } else {
            pos = 0;
        }
        // Each step stores the running value, then subtracts the next table byte and 6, stopping
        // once the last position is written. A 44-character result thus reads 43 table bytes.
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                return new String(result, 0);
            }
            byte delta = keyArray[startValue];
            pos++;
            startValue++;
            value = value - delta - 6;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown
        // unchanged. The declared RuntimeException return type lets callers write "throw
        // sneakyThrow(e)", so the compiler accepts the catch block as ending the method.
        throw (T) thrown;
    }
}
