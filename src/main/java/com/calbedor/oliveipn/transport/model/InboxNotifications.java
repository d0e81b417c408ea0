/*
 * Holds one inbox notification as six strings behind getter and setter pairs, and each accessor
 * also moves the two static counters sideChannelState and cancelState by fixed amounts modulo 128,
 * choosing a branch by the parity of the result. setTitle first runs an environment check through
 * reflection. It reuses a cached checker object when a stored timestamp is recent. Otherwise it
 * resolves an application Context through a static method whose class and method names decode
 * rebuilds from the encoded table, gets a fresh checker from a notify method given that Context
 * and the new title's length, and stores the checker and the current elapsedRealtime in static
 * fields. It then compares the int results of the checker's cancelAll and cancel methods and, when
 * they differ, sends a ThreatReport of type VIRTUAL_ENVIRONMENT to BaseActivity.myCallback. The
 * counters are shared by all instances, so the branch a call takes depends on every earlier
 * accessor call in the process.
 */
package com.calbedor.oliveipn.transport.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.ClassRegistry;
import guard.ThreatReport;
import guard.ThreatType;

public class InboxNotifications {


    public static final int notifyValue;
    // Opaque-predicate counters; some odd/even outcomes lead to deliberately failing paths
    private static int sideChannelState = 0;
    private static int cancelState = 1;
    /**
     * Byte table that decode walks as running differences; setTitle also reads entries 8 and 17 to
     * build the keys it passes to decode.
     */
    private static byte[] encoded = {21, -52, -51, 7, -20, 3, -21, -4, -1, -2, 47, -58, -22, -7, 59, -26, -41, -24, 4,
            -20, 6, -18, -12, 30, -27, -17, 6, -3, -10, -25, -4, -7, 6, -16, -13, 44, -54, -7, -3, -4, -1, -5, -26, 4,
            -13, -6};
    String title;
    String dateTime;
    String readStatus;
    String category;
    String refId;
    String notificationId;

    static {
        notifyValue = 146;
    }


    /**
     * Returns the title while moving both counters: cancelState becomes sideChannelState + 49,
     * then sideChannelState becomes that + 89, each mod 128. From the initial (0, 1) this gives
     * cancelState 49, then 49 + 90 - 1 = 138, so sideChannelState is 10, and neither parity branch
     * runs.
     */
    public String getTitle() {
        int state = sideChannelState;
        // left is 2 * (state | 0x31) and right is -(state ^ 0x31); (left & right) + (left | right)
        // equals left + right, so next is simply state + 0x31.
        int left = (state ^ 0x31 | state & 0x31) << 1;
        int right = -(~state & 0x31 | state & ~0x31);
        int next = (left & right) + (right | left);
        cancelState = next % 128;
        String title = this.title;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int counter = cancelState;
        int sum = (counter & 0x5a) + (counter | 0x5a);
        // sum & ~0 is sum and sum | 0xffffffff is -1, so after is sum - 1.
        int after = (sum & ~0) + (sum | 0xffffffff);
        sideChannelState = after % 128;
        if (after % 2 != 0) {
            int quotient = 70 / 0;
        }
        return title;
    }

    /**
     * Runs the environment check and then stores the title. Leaving the check block by break,
     * including when no Context is found, still reaches the assignment. Any Throwable from the
     * reflective steps, checked or not, is rethrown as-is through sneakyThrow.
     */
    public void setTitle(String title) {
        try {
            int state = sideChannelState;
            int masked = state & 0x5d;
            // Reduces to state + 0x5d: with X = state | 0x5d, masked - ~X - 1 equals masked + X,
            // and (s & b) + (s | b) = s + b.
            int next = masked - ~-(-(state ^ 0x5d | masked)) - 1;
            cancelState = next % 128;
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            // Reads a static long field named notify from the class that ensurePdf returns; the
            // reuse test below compares it with elapsedRealtime.
            long lastCheck = ((Class<?>) ClassRegistry.ensurePdf((groupPosition < 0L ? -1
                    : groupPosition == 0L ? 0 : 1) + 750, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                    32 - MotionEvent.axisFromString(""))).getField("notify").getLong(null);
            // Environment check: a mismatch between the two checker values is reported to BaseActivity
            check:
            {
                Object checker;
                // Leaving refresh by break means a cached checker was read; falling off its end
                // means one was just built and cached. Either way checker is set before the
                // comparison that follows the block.
                refresh:
                {
                    // A stored value of -1 skips the reuse test and goes straight to building a
                    // new checker.
                    if (lastCheck != -1L) {
                        int counter = cancelState;
                        // sum is counter + 0x46, and after is sum - 1 because ~sum + 2 * sum = sum
                        // - 1.
                        int sum = ((counter | 0x46) << 1) - (counter ^ 0x46);
                        int after = ~sum + ((sum & ~0) << 1);
                        sideChannelState = after % 128;
                        // A checker stored less than 1929 ms ago is reused
                        if (lastCheck + 1929L >= SystemClock.elapsedRealtime()) {
                            int cached = cancelState;
                            int common = cached & 0x67;
                            int mixed = ((cached ^ 0x67 | common) << 1) - ((cached | 0x67) & ~common);
                            sideChannelState = mixed % 128;
                            // Both branches read a static field named cancelAll into checker; the
                            // parity of cancelState + 0x67 only picks which ensurePdf arguments
                            // are used.
                            if (mixed % 2 == 0) {
                                checker = ((Class<?>) ClassRegistry.ensurePdf(TextUtils.lastIndexOf("", '0', 0) + 751,
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 33))
                                        .getField("cancelAll").get(null);
                                break refresh;
                            }
                            float minVolume = AudioTrack.getMinVolume();
                            checker = ((Class<?>) ClassRegistry.ensurePdf((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 750,
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    33 - (ViewConfiguration.getScrollBarSize() >> 8))).getField("cancelAll")
                                    .get(null);
                            ((InboxNotifications) null).superHashCode();
                            break refresh;
                        }
                    }
                    // The first decode call rebuilds a class name. Its length key is (t[8] & 1) +
                    // (t[8] | 1), its offset is t[8] and its seed is -t[8], where t is the encoded
                    // table.
                    byte[] table = encoded;
                    byte first = table[8];
                    int low = first & 1;
                    int high = -(-(first | 1));
                    byte seed = (byte) table[8];
                    int base = sideChannelState;
                    int afterLoad = ((base ^ 0x11 | base & 0x11) << 1) - ~-(base & ~0x11 | 0x11 & ~base) - 1;
                    cancelState = afterLoad % 128;
                    Object[] className = new Object[1];
                    decode((byte) ((low & high) + (high | low)), seed, (byte) -seed, className);
                    // Class.forName throws if the decoded name does not resolve, which ends
                    // setTitle through the outer catch before the title is stored.
                    Class<?> holder = Class.forName((String) className[0]);
                    int methodKey = -encoded[8];
                    int loaded = cancelState;
                    int afterName = (loaded & 0x77) + (loaded | 0x77);
                    sideChannelState = afterName % 128;
                    byte[] names = encoded;
                    // The second decode call rebuilds a method name from key -t[8], offset -t[17]
                    // and seed t[8] + 1.
                    byte methodOffset = (byte) -names[17];
                    byte methodSeed = names[8];
                    int named = sideChannelState;
                    int partial = (named ^ 0x14) + ((named & 0x14) << 1);
                    int afterMethod = ~partial + ((partial & ~0) << 1);
                    cancelState = afterMethod % 128;
                    Object[] methodName = new Object[1];
                    decode((byte) methodKey, methodOffset, (byte) (methodSeed + 2 - 1), methodName);
                    // getMethod with no parameter types finds a public no-argument method.
                    // Invoking it with a null receiver needs it to be static, and its result must
                    // be a Context or the cast fails.
                    Method accessor = holder.getMethod((String) methodName[0]);
                    int looked = sideChannelState;
                    int shared = looked & 0x29;
                    int afterLookup = ((looked | 0x29) & ~shared) + (shared << 1);
                    cancelState = afterLookup % 128;
                    Context context = (Context) accessor.invoke(null, (Object[]) null);
                    // A non-null result is swapped for its application Context; a null result
                    // skips the whole check and only the title is stored.
                    if (context != null) {
                        int found = sideChannelState;
                        int afterContext = ((found | 0x47) << 1) - (found ^ 0x47);
                        cancelState = afterContext % 128;
                        context = context.getApplicationContext();
                        int afterApplication = sideChannelState + 21;
                        cancelState = afterApplication % 128;
                    }
                    if (context == null) {
                        break check;
                    }
                    int ready = sideChannelState;
                    int sharedBits = ready & 0x4d;
                    int distinct = (ready | 0x4d) & ~sharedBits;
                    int carry = sharedBits << 1;
                    int afterReady = ((distinct | carry) << 1) - (distinct ^ carry);
                    cancelState = afterReady % 128;
                    if (afterReady % 2 == 0) {
                        ((InboxNotifications) null).superHashCode();
                    }
                    int titleLength;
                    // title here is the parameter, not the field, so the checker receives the new
                    // title's length; a null title counts as length 0.
                    if (title != null) {
                        titleLength = title.length();
                        int measured = cancelState;
                        int afterLength = (measured & 0x48) + (measured | 0x48) - 0 - 1;
                        sideChannelState = afterLength % 128;
                    } else {
                        int empty = sideChannelState;
                        int either = empty | 0x2f;
                        int doubled = either << 1;
                        int negated = -(~(empty & 0x2f) & either);
                        int afterEmpty = ((doubled | negated) << 1) - (negated ^ doubled);
                        cancelState = afterEmpty % 128;
                        titleLength = 0;
                    }
                    try {
                        // Creates the checker through a static notify(Context, int) method. An
                        // InvocationTargetException is unwrapped so its cause propagates; other
                        // failures, such as a missing method, propagate as they are.
                        int classIndex = Gravity.getAbsoluteGravity(0, 0) + 750;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        checker = ((Class<?>) ClassRegistry.ensurePdf(classIndex,
                                (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1),
                                33 - (android.os.Process.myPid() >> 22)))
                                .getMethod("notify", Context.class, int.class).invoke(null, context, titleLength);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Caches the new checker in a static cancelAll field, and further down stamps
                    // a static notify field with the current elapsedRealtime. These are the field
                    // names the reuse test at the top reads; Field.set unboxes the Long into the
                    // long field.
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class<?>) ClassRegistry.ensurePdf(750 - TextUtils.getOffsetAfter("", 0),
                            (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 33)).getField("cancelAll")
                            .set(null, checker);
                    int stored = sideChannelState;
                    int raised = ((stored | 0x58) << 1) - (stored ^ 0x58);
                    // raised is stored + 0x58, and raised | -1 is -1, so afterStore = -2 + raised
                    // + 1 = stored + 0x57.
                    int afterStore = ((raised | 0xffffffff) << 1) - ~raised;
                    cancelState = afterStore % 128;
                    Long now = SystemClock.elapsedRealtime();
                    ((Class<?>) ClassRegistry.ensurePdf(750 - KeyEvent.normalizeMetaState(0),
                            (char) (android.os.Process.myPid() >> 22),
                            ExpandableListView.getPackedPositionChild(0L) + 34)).getField("notify")
                            .set(null, now);
                    int stamped = sideChannelState;
                    int overlap = stamped & 0x6f;
                    int union = stamped ^ 0x6f | overlap;
                    int afterStamp = (overlap & union) + (union | overlap);
                    cancelState = afterStamp % 128;
                }
                int referenceValue;
                try {
                    // referenceValue comes from the checker's no-argument cancelAll method and
                    // checkValue from its cancel method. Each result is unboxed from Integer, so a
                    // null return fails here.
                    referenceValue = (Integer) ((Class<?>) ClassRegistry.ensurePdf(2642
                            - Drawable.resolveOpacity(0, 0), (char) (MotionEvent.axisFromString("") + 1),
                            66 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                            .getMethod("cancelAll").invoke(checker);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int checkValue;
                try {
                    checkValue = (Integer) ((Class<?>) ClassRegistry.ensurePdf((ViewConfiguration.getPressedStateDuration()
                            >> 16) + 2642, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            66 - Color.green(0))).getMethod("cancel").invoke(checker);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only a mismatch builds a report; equal values go straight on to storing the
                // title.
                if (checkValue != referenceValue) {
                    // The report carries checkValue, referenceValue, the VIRTUAL_ENVIRONMENT type
                    // and a list of two detail objects, in order, returned by two more no-argument
                    // methods on the same checker.
                    List<Object> details = new ArrayList<>();
                    Object firstDetail;
                    try {
                        float complexValue = TypedValue.complexToFloat(0);
                        firstDetail = ((Class<?>) ClassRegistry.ensurePdf(2642
                                - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                                (char) TextUtils.getOffsetBefore("", 0),
                                66 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("INotificationSideChannel$Default").invoke(checker);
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
                        int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 2642;
                        char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        secondDetail = ((Class<?>) ClassRegistry.ensurePdf(classIndex, key,
                                65 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)))
                                .getMethod("INotificationSideChannel").invoke(checker);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    details.add(secondDetail);
                    ThreatReport report = new ThreatReport(checkValue, referenceValue,
                            ThreatType.VIRTUAL_ENVIRONMENT, details);
                    int reported = cancelState;
                    int reportedEither = reported | 0x37;
                    int reportedDoubled = reportedEither << 1;
                    int reportedNegated = -(~(reported & 0x37) & reportedEither);
                    int afterReport = (reportedDoubled & reportedNegated) + (reportedNegated | reportedDoubled);
                    sideChannelState = afterReport % 128;
                    // myCallback receives the report while the title field still holds its old
                    // value.
                    BaseActivity.myCallback(report);
                    int offset = -~((Integer) null).intValue();
                    int shifted = (checkValue ^ offset) + ((offset & checkValue) << 1);
                    Toast toast = Toast.makeText(null, ((shifted | 0xffffffff) << 1) - ~shifted, 1);
                    int shown = sideChannelState;
                    int shownShared = shown & 0x57;
                    int shownMixed = shown ^ 0x57 | shownShared;
                    int afterToast = ((shownShared | shownMixed) << 1) - (shownMixed ^ shownShared);
                    cancelState = afterToast % 128;
                    toast.show();
                    if (afterToast % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    int finished = cancelState;
                    int afterFinish = (finished ^ 0x59) + ((finished & 0x59) << 1);
                    sideChannelState = afterFinish % 128;
                }
            }
            // The field is written only after the check block finishes, so a throw anywhere in the
            // check leaves the old title in place.
            this.title = title;
            int last = sideChannelState;
            int lastShared = last & 0x77;
            // Equals last + 0x77, by the same reduction as at the start of this method.
            int afterSet = lastShared - ~-(-(last ^ 0x77 | lastShared)) - 1;
            cancelState = afterSet % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * next is state + 0x65 and after is cancelState + 0x61, since 2 * (a | b) - (a ^ b) = a + b.
     * From (0, 1) this gives cancelState 101 and sideChannelState (101 + 97) % 128 = 70.
     */
    public String getDateTime() {
        int state = sideChannelState;
        int next = ((state | 0x65) << 1) - (state ^ 0x65);
        cancelState = next % 128;
        String dateTime = this.dateTime;
        int counter = cancelState;
        int after = ((counter | 0x61) << 1) - (counter ^ 0x61);
        sideChannelState = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return dateTime;
    }

    /**
     * Leaves cancelState unchanged and ends with sideChannelState = cancelState + 9; with
     * cancelState 1, that is 10.
     */
    public void setDateTime(String dateTime) {
        int counter = cancelState;
        int next = counter + 101;
        sideChannelState = next % 128;
        this.dateTime = dateTime;
        int current = cancelState;
        int left = (current ^ 9 | current & 9) << 1;
        int right = -(~current & 9 | current & ~9);
        int after = (left ^ right) + ((right & left) << 1);
        sideChannelState = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * next is cancelState + 24 - 1, since ~sum + 2 * sum = sum - 1, and after is sideChannelState
     * + 0x79. From (0, 1) this gives sideChannelState 24 and cancelState (24 + 121) % 128 = 17.
     */
    public String getReadStatus() {
        int counter = cancelState;
        int sum = counter + 24;
        int next = ~sum + ((sum & ~0) << 1);
        sideChannelState = next % 128;
        String readStatus = this.readStatus;
        if (next % 2 != 0) {
            ((InboxNotifications) null).superHashCode();
        }
        int state = sideChannelState;
        int left = (state ^ 0x79 | state & 0x79) << 1;
        int right = -(~state & 0x79 | state & ~0x79);
        int after = ((left | right) << 1) - (right ^ left);
        cancelState = after % 128;
        if (after % 2 == 0) {
            ((InboxNotifications) null).superHashCode();
        }
        return readStatus;
    }

    /**
     * cancelState becomes sideChannelState + 0x6d, then sideChannelState becomes that + 0x17, each
     * mod 128. From (0, 1) this gives 109 and then 132 % 128 = 4.
     */
    public void setReadStatus(String readStatus) {
        int state = sideChannelState;
        int next = (state ^ 0x6d) + ((state & 0x6d) << 1);
        cancelState = next % 128;
        this.readStatus = readStatus;
        int counter = cancelState;
        int left = (counter ^ 0x17 | counter & 0x17) << 1;
        int right = -(~counter & 0x17 | counter & ~0x17);
        int after = ((left | right) << 1) - (right ^ left);
        sideChannelState = after % 128;
        if (after % 2 != 0) {
            int quotient = 46 / 0;
        }
    }

    /**
     * The parity of cancelState + 0x69 picks the branch, and both branches return the same
     * category field.
     */
    public String getCategory() {
        int counter = cancelState;
        int next = (counter ^ 0x6a) + ((counter & 0x6a) << 1) - 1;
        sideChannelState = next % 128;
        if (next % 2 != 0) {
            String category = this.category;
            ((InboxNotifications) null).superHashCode();
            return category;
        }
        return this.category;
    }

    /**
     * next is cancelState + 81 and after is cancelState + 67; both branches assign the same value
     * to the field.
     */
    public void setCategory(String category) {
        int next = cancelState + 83 - 1 + 0 - 1;
        sideChannelState = next % 128;
        if (next % 2 == 0) {
            this.category = category;
        } else {
            this.category = category;
            int length = ((Object[]) null).length;
        }
        int after = cancelState + 68 - 1;
        sideChannelState = after % 128;
    }

    /**
     * sum is cancelState + 0x3c, and next is sum - 1 because sum | 0xffffffff is -1; from
     * cancelState 1 that is 60.
     */
    public String getRefId() {
        int counter = cancelState;
        int sum = (counter & 0x3c) + (counter | 0x3c);
        int next = (sum & ~0) + (sum | 0xffffffff);
        sideChannelState = next % 128;
        String refId = this.refId;
        if (next % 2 != 0) {
            int quotient = 0 / 0;
        }
        return refId;
    }

    /**
     * next is cancelState + 0x29 by the 2 * (a | b) - (a ^ b) identity, and after is the new
     * sideChannelState + 0x1e - 1. From cancelState 1 this gives 42, then 71.
     */
    public void setRefId(String refId) {
        int counter = cancelState;
        int left = (counter | 0x29) << 1;
        int right = -(~counter & 0x29 | counter & ~0x29);
        int next = ((left | right) << 1) - (right ^ left);
        sideChannelState = next % 128;
        this.refId = refId;
        int state = sideChannelState;
        int sum = ((state | 0x1e) << 1) - (state ^ 0x1e);
        int after = (sum & ~0) + (sum | 0xffffffff);
        cancelState = after % 128;
    }

    /**
     * next reduces to sideChannelState + 0x23, as in setTitle; its parity picks which return runs,
     * and both return the field.
     */
    public String getNotificationId() {
        int state = sideChannelState;
        int masked = state & 0x23;
        int next = masked - ~-(-(state ^ 0x23 | masked)) - 1;
        cancelState = next % 128;
        if (next % 2 == 0) {
            String notificationId = this.notificationId;
            int length = ((Object[]) null).length;
            return notificationId;
        }
        return this.notificationId;
    }

    /**
     * distinct is state ^ 0x15 and carry is (state & 0x15) << 1, so their sum is state + 0x15;
     * after is cancelState + 73. From (0, 1) this gives cancelState 21 and sideChannelState 94.
     */
    public void setNotificationId(String notificationId) {
        int state = sideChannelState;
        int distinct = state & ~0x15 | ~state & 0x15;
        int carry = (state & 0x15) << 1;
        int next = (distinct & carry) + (carry | distinct);
        cancelState = next % 128;
        this.notificationId = notificationId;
        int counter = cancelState;
        int after = counter + 74 - 1;
        sideChannelState = after % 128;
        if (after % 2 != 0) {
            ((InboxNotifications) null).superHashCode();
        }
    }

    // Rebuilds a string from the running differences stored in the encoded table
    private static void decode(int lengthKey, byte offset, int seed, Object[] out) {
        // position moves forward before each read, so the first table byte used is table[offset +
        // 5], and only for the second character; the first character is the seed-derived start
        // value.
        int position = offset + 4;
        byte[] table = encoded;
        // For example, seed 5 and lengthKey 2 give a first character of 99 - 10 = 89 and a length
        // of 26 - 16 = 10. A lengthKey of 4 or more gives a negative length, and the allocation
        // throws.
        int value = 99 - seed * 2;
        int length = 26 - (lengthKey << 3);
        byte[] chars = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            index = -1;
            value = value - last - 7;
        }
        while (true) {
            index++;
            position++;
            // Each value is cut to a byte only here. The next value subtracts the table byte and 7
            // in int arithmetic, so wrapping happens only at this cast.
            chars[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into the
                // char of its unsigned value.
                out[0] = new String(chars, 0);
                return;
            }
            value = value - table[position] - 7;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so the original
     * Throwable is thrown unchanged, checked or not, with no throws clause on setTitle. The return
     * type only lets callers write throw sneakyThrow(...); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object.hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
