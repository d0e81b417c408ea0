/*
 * Holds the fields of a credential request (amount, purpose, account, OTP, transaction id, key
 * string and a CredMessage) behind getters and setters. Each accessor first steps the two shared
 * static counters modulo 128, so every call changes state that later calls on any instance read,
 * and some accessors branch on the parity of the sum. setKeys adds an integrity check: it builds
 * or reuses a cached checker object through ClassResolver and reflection, compares two int values
 * taken from it, and stores the keys only when they match. A mismatch is sent to
 * BaseActivity.myCallback as a TamperReport, and the call then ends with an exception passed out
 * through rethrow.
 */
package com.calbedor.oliveipn.transport.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.zalbetix.meezapaysl.vo.CredMessage;
import com.calbedor.insta_pay.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import protection.ClassResolver;
import protection.TamperReport;
import protection.TamperType;

/**
 * Nothing here is synchronized, and the static counters are shared by all instances and threads,
 * so the order of accessor calls across the process decides each counter value.
 */
public class InitiateCred {
    // Counters stepped by every accessor; their parity decides whether a trap is hit.
    private static int counter = 1;
    /**
     * Starts at 0 by default while counter starts at 1; the accessors write the two in turn.
     */
    private static int counterSnapshot;
    /**
     * The fields have package access, so classes in the same package can read or write them
     * directly without stepping the counters.
     */
    String amount;
    String purpose;
    Account account;
    String otp;
    String txnId;
    String keys;

    /**
     * Reads counterSnapshot and writes counter, then does the reverse. On a first call
     * counterSnapshot is 0, so temp is 75, which is odd, and the value is returned; counter
     * becomes 75 and counterSnapshot becomes (75 + 69) % 128 = 16.
     */
    public String getTxnId() {
        int j = counterSnapshot;
        int temp = j + 75;
        counter = temp % 128;
        String result = txnId;
        if (temp % 2 == 0) {
            int trap = 88 / 0;
        }
        j = counter;
        temp = j + 69;
        counterSnapshot = temp % 128;
        return result;
    }

    /**
     * The field is assigned on both branches before the even branch goes further, so the new id is
     * stored even when that branch then throws.
     */
    public void setTxnId(String txnId) {
        int j = counterSnapshot;
        int temp = j + 89;
        counter = temp % 128;
        if (temp % 2 == 0) {
            this.txnId = txnId;
            Object y = null;
            y.hashCode();
        } else {
            this.txnId = txnId;
        }
    }

    /**
     * Has no parity branch; the second write to counterSnapshot replaces the first, leaving
     * (counter + 5) % 128.
     */
    public void setCredMessage(CredMessage credMessage) {
        int j = counter;
        int temp = j + 9;
        counterSnapshot = temp % 128;
        this.credMessage = credMessage;
        j = counter;
        temp = j + 5;
        counterSnapshot = temp % 128;
    }

    /**
     * The field is read first, then two parity checks follow: one on counter + 47, then one on the
     * updated counterSnapshot + 29.
     */
    public CredMessage getCredMessage() {
        int j = counter;
        int temp = j + 47;
        counterSnapshot = temp % 128;
        CredMessage result = credMessage;
        if (temp % 2 != 0) {
            Object y = null;
            y.hashCode();
        }
        j = counterSnapshot;
        temp = j + 29;
        counter = temp % 128;
        if (temp % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * The first check tests an odd sum, the second an even one, each on a different counter.
     */
    public String getOtp() {
        int j = counter;
        int temp = j + 107;
        counterSnapshot = temp % 128;
        String result = otp;
        if (temp % 2 != 0) {
            int trap = 35 / 0;
        }
        j = counterSnapshot;
        temp = j + 59;
        counter = temp % 128;
        if (temp % 2 == 0) {
            Object y = null;
            y.hashCode();
        }
        return result;
    }

    /**
     * The OTP is stored before the parity check, so the assignment stays in place even when the
     * call ends with an exception.
     */
    public void setOtp(String otp) {
        int j = counter;
        int temp = j + 75;
        counterSnapshot = temp % 128;
        this.otp = otp;
        j = counterSnapshot;
        temp = j + 11;
        counter = temp % 128;
        if (temp % 2 == 0) {
            int trap = 60 / 0;
        }
    }

    /**
     * Only the second step, on counterSnapshot + 23, can branch.
     */
    public Account getAccount() {
        int j = counter;
        int temp = j + 1;
        counterSnapshot = temp % 128;
        Account result = account;
        j = counterSnapshot;
        temp = j + 23;
        counter = temp % 128;
        if (temp % 2 == 0) {
            Object y = null;
            y.hashCode();
        }
        return result;
    }

    /**
     * Both steps start from the same counterSnapshot, so the second write to counter replaces the
     * first.
     */
    public void setAccount(Account account) {
        int j = counterSnapshot;
        int temp = j + 31;
        counter = temp % 128;
        this.account = account;
        j = counterSnapshot;
        temp = j + 35;
        counter = temp % 128;
        if (temp % 2 == 0) {
            Object y = null;
            y.hashCode();
        }
    }

    /**
     * Has no parity branch and writes only counterSnapshot, so it always returns the stored keys.
     */
    public String getKeys() {
        int j = counter;
        int temp = j + 37;
        counterSnapshot = temp % 128;
        String result = keys;
        j = counter;
        temp = j + 113;
        counterSnapshot = temp % 128;
        return result;
    }

    // Runs the integrity check before storing the keys; a mismatch is reported as hooking and the call fails.
    public void setKeys(String keys) {
        // Every throwable from the body, including causes unwrapped from reflection, reaches the
        // outer catch and leaves through rethrow unchanged.
        try {
            int j = counterSnapshot;
            int temp = j + 47;
            counter = temp % 128;
            // The resolver id, the char and the third argument are built from platform calls. The
            // resolved object is cast to Class, and a static long field read by name holds the
            // time of the last check.
            int resolverId = KeyEvent.normalizeMetaState(0) + 464;
            char c = (char) (Color.rgb(0, 0, 0) + 16777216);
            float minVolume = AudioTrack.getMinVolume();
            long lastCheckTime = ((Class<?>) ClassResolver.resolveClass(resolverId, c,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3)).getField("INotificationSideChannel")
                    .getLong(null);
            Object checker;
            checkState: {
                // A stored time of -1 skips the cache and goes straight to building a new checker.
                if (lastCheckTime != -1L) {
                    j = counterSnapshot;
                    temp = j + 21;
                    counter = temp % 128;
                    // A recent check is reused instead of running a new one.
                    if (lastCheckTime + 2016L >= SystemClock.elapsedRealtime()) {
                        j = counterSnapshot;
                        temp = j + 53;
                        counter = temp % 128;
                        // Reuses the checker cached in a static field. With a last check at 10000
                        // ms of elapsed realtime, a call at 11500 reuses it because 10000 + 2016 =
                        // 12016 ≥ 11500, while a call at 12500 builds a new one.
                        checker = ((Class<?>) ClassResolver.resolveClass(464
                                - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                3 - KeyEvent.getDeadChar(0, 0))).getField("cancelAll").get(null);
                        temp = counterSnapshot + 45;
                        counter = temp % 128;
                        break checkState;
                    }
                }
                int length;
                // Only the length of the keys feeds the check, and null counts as 0; for "abcd"
                // the arguments become {4, 0}.
                if (keys == null) {
                    j = counter;
                    temp = j + 59;
                    counterSnapshot = temp % 128;
                    length = 0;
                } else {
                    temp = counter + 119;
                    counterSnapshot = temp % 128;
                    if (temp % 2 != 0) {
                        length = keys.length();
                        Object y = null;
                        y.hashCode();
                    } else {
                        length = keys.length();
                    }
                }
                try {
                    Object[] os = new Object[2];
                    os[1] = 0;
                    os[0] = length;
                    // Calls a static two-int method by reflection, so invoke receives null as the
                    // target and the arguments in os order: length, then 0.
                    checker = ((Class<?>) ClassResolver.resolveClass(464 - Color.argb(0, 0, 0, 0),
                            (char) TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getTapTimeout() >> 16) + 3))
                            .getMethod("INotificationSideChannel", int.class, int.class).invoke(null, os);
                } catch (Throwable t) {
                    // Method.invoke wraps what the called method throws in
                    // InvocationTargetException, so the cause is rethrown when there is one and
                    // the reflection error otherwise. The same pattern repeats after each
                    // reflective call below.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((Class<?>) ClassResolver.resolveClass((ViewConfiguration.getTouchSlop() >> 8) + 464,
                        (char) ExpandableListView.getPackedPositionGroup(0L), 3 - (KeyEvent.getMaxKeyCode() >> 16)))
                        .getField("cancelAll").set(null, checker);
                // Uses the same clock as the window comparison, time since boot, so wall clock
                // changes do not move the window. The value is boxed because Field.set takes an
                // Object.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Long checkTime = elapsedRealtime;
                int timeResolverId = 463 - TextUtils.lastIndexOf("", '0', 0, 0);
                char c1 = (char) Color.alpha(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class<?>) ClassResolver.resolveClass(timeResolverId, c1,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2))
                        .getField("INotificationSideChannel").set(null, checkTime);
                j = counter;
                temp = j + 67;
                counterSnapshot = temp % 128;
            }
            // Both compared values come from no-arg methods invoked on the checker, whether it is
            // cached or new.
            int checkValue;
            try {
                checkValue = (Integer) ((Class<?>) ClassResolver.resolveClass((ViewConfiguration.getLongPressTimeout()
                        >> 16) + 2492, (char) TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 43))
                        .getMethod("INotificationSideChannel").invoke(checker);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int resultValue;
            try {
                int valueResolverId = View.MeasureSpec.getMode(0) + 2492;
                float complexToFloat = TypedValue.complexToFloat(0);
                resultValue = (Integer) ((Class<?>) ClassResolver.resolveClass(valueResolverId,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        ExpandableListView.getPackedPositionType(0L) + 43)).getMethod("cancel")
                        .invoke(checker);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Only equality matters. The keys are assigned only on this path, so after a mismatch
            // the previous keys stay in place.
            if (resultValue == checkValue) {
                this.keys = keys;
                j = counter;
                temp = j + 99;
                counterSnapshot = temp % 128;
                return;
            }
            // Collects results of several no-arg methods on the checker, in a fixed order, as the
            // details of the report.
            List utils = new ArrayList<>();
            Object m;
            try {
                m = ((Class<?>) ClassResolver.resolveClass(TextUtils.getOffsetAfter("", 0) + 2492,
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 43 - View.getDefaultSize(0, 0)))
                        .getMethod("INotificationSideChannel$Default").invoke(checker);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            j = counterSnapshot;
            temp = j + 97;
            counter = temp % 128;
            // The parity of this counter step picks which of two lookups supplies the second list
            // entry; both invoke cancelAll on the checker.
            int intIfCond = temp % 2 == 0 ? 29 : 81;
            utils.add(m);
            if (intIfCond != 29) {
                try {
                    m = ((Class<?>) ClassResolver.resolveClass(2492 - KeyEvent.keyCodeFromString(""),
                            (char) KeyEvent.normalizeMetaState(0), 43 - (android.os.Process.myPid() >> 22)))
                            .getMethod("cancelAll").invoke(checker);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                utils.add(m);
            } else {
                try {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int entryResolverId = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2491;
                    char c1 = (char) (MotionEvent.axisFromString("") + 1);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    m = ((Class<?>) ClassResolver.resolveClass(entryResolverId, c1,
                            42 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                            .getMethod("cancelAll").invoke(checker);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                utils.add(m);
                int length = ((Object[]) null).length;
            }
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The sign of the scroll friction is folded into the resolver id, the same way
                // other signs are folded in below.
                int entryResolverId = 2493 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char c1 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                m = ((Class<?>) ClassResolver.resolveClass(entryResolverId, c1,
                        42 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                        .getMethod("setDefaultImpl").invoke(checker);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            utils.add(m);
            j = counterSnapshot;
            temp = j + 15;
            counter = temp % 128;
            try {
                // Adds the result of getDefaultImpl as the fourth entry.
                m = ((Class<?>) ClassResolver.resolveClass(2492 - Color.green(0),
                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 43)).getMethod("getDefaultImpl")
                        .invoke(checker);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            utils.add(m);
            try {
                int entryResolverId = View.combineMeasuredStates(0, 0) + 2492;
                char c1 = (char) (android.os.Process.myTid() >> 22);
                float length = PointF.length(0.0F, 0.0F);
                m = ((Class<?>) ClassResolver.resolveClass(entryResolverId, c1,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43)).getMethod("asBinder")
                        .invoke(checker);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            j = counter;
            temp = j + 115;
            counterSnapshot = temp % 128;
            // Adds the result of asBinder; asInterface supplies the last entry.
            utils.add(m);
            try {
                int entryResolverId = 2492 - (ViewConfiguration.getLongPressTimeout() >> 16);
                char c1 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                m = ((Class<?>) ClassResolver.resolveClass(entryResolverId, c1,
                        44 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                        .getMethod("asInterface").invoke(checker);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            utils.add(m);
            // The report is delivered before the throw, so the callback sees both values and the
            // list, while the caller only gets a RuntimeException whose message is resultValue.
            BaseActivity.myCallback(new TamperReport(resultValue, checkValue, TamperType.HOOKED, utils));
            throw new RuntimeException(String.valueOf(resultValue));
        } catch (Throwable t) {
            // The rethrow call lets checked throwables from reflection leave a method that
            // declares none.
            throw rethrow(t);
        }
    }

    /**
     * Has no parity branch, so it always returns the stored amount.
     */
    public String getAmount() {
        int j = counter;
        int temp = j + 109;
        counterSnapshot = temp % 128;
        String result = amount;
        j = counterSnapshot;
        temp = j + 53;
        counter = temp % 128;
        return result;
    }

    /**
     * The amount is stored before the parity check on counterSnapshot + 107.
     */
    public void setAmount(String amount) {
        int j = counterSnapshot;
        int temp = j + 1;
        counter = temp % 128;
        this.amount = amount;
        j = counterSnapshot;
        temp = j + 107;
        counter = temp % 128;
        if (temp % 2 == 0) {
            Object y = null;
            y.hashCode();
        }
    }

    /**
     * Both steps start from counterSnapshot, so the second write to counter replaces the first.
     */
    public String getPurpose() {
        int j = counterSnapshot;
        int temp = j + 71;
        counter = temp % 128;
        String result = purpose;
        j = counterSnapshot;
        temp = j + 27;
        counter = temp % 128;
        if (temp % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public void setPurpose(String purpose) {
        int j = counter;
        // (j + 108) - 1 equals j + 107, the same step used in setAmount's second half.
        int temp = (j + 108) - 1;
        counterSnapshot = temp % 128;
        this.purpose = purpose;
        j = counterSnapshot;
        temp = j + 95;
        counter = temp % 128;
        if (temp % 2 == 0) {
            int trap = 12 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared after the methods but otherwise like the other fields; within this class only
     * setCredMessage and getCredMessage touch it.
     */
    CredMessage credMessage;

}
