package com.calbedor.oliveipn.transport.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.zalbetix.meezapaysl.vo.CredMessage;
import com.calbedor.insta_pay.activity.BaseActivity;

import protection.FailureReason;
import protection.SecurityEvent;
import protection.ServiceFetch;

/**
 * Holds the fields of an OTP credential request. Every getter and setter also advances the shared
 * static counters state and sequence, so the counters depend on how many accessor calls were made
 * and in what order.
 */
public class OTPCredReq {

    // counters advanced on every accessor call
    private static int state = 1;
    private static int sequence;

    DeviceDetails device;
    Account ac;
    String txnid, customerid,bank;
    CredMessage cred;

    public CredMessage getCred() {
        try{
        int s = state;
        // (s ^ 0x5f) + ((s & 0x5f) << 1) is s + 0x5f written as xor plus carry. With state 1 this
        // gives 94 + 2 = 96, so sequence becomes 96.
        int next = (s ^ 0x5f) + ((s & 0x5f) << 1);
        // Java's % keeps the sign of the dividend, so a negative result leaves a negative counter.
        sequence = next % 128;
        int parity = next % 2;
        CredMessage credMessage = this.cred;
        s = state;
        int common = s & 0x33;
        int diff = (s | 0x33) & ~common;
        int carry = common << 1;
        next = ((diff | carry) << 1) - (diff ^ carry);
        sequence = next % 128;
        if (next % 2 == 0) {
            return credMessage;
        }
        int length = ((Object[]) null).length;
        return credMessage;
    } catch (Exception e) {
        throw e;
    }
    }

    public void setCred(CredMessage cred) {
        try {
        // This is state + 27. With state 1 it gives 28, so sequence becomes 28.
        int i = state + 29 - 1 - 1;
        sequence = i % 128;
        int parity = i % 2;
        this.cred = cred;
        int s = sequence;
        int common = s & 0x59;
        int next = ((s | 0x59) & ~common) + (common << 1);
        state = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((OTPCredReq) null).baseHashCode();
    } catch (Exception e) {
        throw e;
    }
    }

    public DeviceDetails getDevice() {
        int s = state;
        int common = s & 0x1f;
        int mixed = s ^ 0x1f | common;
        int next = (common ^ mixed) + ((mixed & common) << 1);
        sequence = next % 128;
        DeviceDetails deviceDetails = device;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        s = sequence;
        int diff = s & ~0x69 | ~s & 0x69;
        int carry = -(-((s & 0x69) << 1));
        next = (diff ^ carry) + ((carry & diff) << 1);
        state = next % 128;
        int parity = next % 2;
        return deviceDetails;
    }


    public void setDevice(DeviceDetails device) {
        int sum = state + 65 - 1;
        // ~sum + (sum << 1) equals sum - 1, so next is state + 63. With state 1 it gives 64.
        int next = ~sum + ((sum & ~0) << 1);
        sequence = next % 128;
        if (next % 2 != 0) {
            this.device = device;
            int fail = 32 / 0;
        } else {
            this.device = device;
        }
    }


    public Account getAc() {
        try{
        int s = state;
        // (s & 0x15) + (s | 0x15) equals s + 0x15.
        int next = (s & 0x15) + (s | 0x15);
        sequence = next % 128;
        int parity = next % 2;
        Account account = this.ac;
        s = state;
        int common = s & 0x77;
        int mixed = s ^ 0x77 | common;
        next = (common ^ mixed) + ((mixed & common) << 1);
        sequence = next % 128;

        if (next % 2 == 0) {

            return account;
        }
        ((OTPCredReq) null).baseHashCode();
        return account;
    } catch (Exception e) {
        throw e;
    }
    }


    public void setAc(Account ac) {
        try{
        int s = sequence;
        int diff = s ^ 9;
        int doubled = (s & 9 | diff) << 1;
        int negated = -diff;
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        state = next % 128;
        int parity = next % 2;
        this.ac = ac;
        s = state;
        int shifted = (s | 5) << 1;
        int negMixed = -(~s & 5 | s & ~5);
        next = (shifted ^ negMixed) + ((negMixed & shifted) << 1);
        sequence = next % 128;
        if (next % 2 != 0) {
            int fail = 62 / 0;
        }
    } catch (Exception e) {
        throw e;
    }
    }

    public String getCustomerid(){
        try{
        int s=state;
        int a=s & 0x39;
        int b=((s | 0x39) & ~a) + (a << 1);
        sequence=b%128;
        String str;
        if (b % 2 == 0) {
            str=customerid;
        }
        else {
            str = customerid;
            int fail = 43 / 0;
        }
        s = state;
        int next = (s & ~0x3b | ~s & 0x3b) - ~-(-((s & 0x3b) << 1)) - 1;
        sequence = next % 128;
        int parity = next % 2;

        return str;
    } catch (Exception e) {
        throw e;
    }
    }

    public void setCustomerid(String customerid){
        int i = state;
        int common = i & 0x2f;
        int s1 = ((i ^ 0x2f | common) << 1) - ((i | 0x2f) & ~common);
        sequence = s1 % 128;
        int r = s1%2;
        this.customerid = customerid;
        i = state;
        int s3 = (i ^ 0x32) + ((i & 0x32) << 1);
        int s4 = (s3 & ~0) + (s3 | 0xffffffff);
        sequence=s4%128;
        if (s4 % 2 != 0){
            ((OTPCredReq) null).baseHashCode();
        }
    }

    public String getBank(){
        try{
            String value;
            int s=state;
            int k=(s ^0x1b)+((s&0x1b)<<1);
            sequence=k%128;
            if (k % 2 == 0){
                value=bank;
            }
            else {
                value=bank;
                int fail = 39 / 0;
            }
            int i = state;
            int i2 = (( i | 0x25) << 1) - (i ^ 0x25);
            sequence=i2 % 128;
            if (i2 % 2 != 0){
                int length = ((Object[]) null).length;
            }
        return value;
    } catch (Exception e) {
        throw e;
    }


    }


    public void setBank(String bank){
     try {
        int i=sequence;
        int j = i + 28 - 0 - 1;
        state=j%128;
        if (j % 2 == 0) {
            this.bank = bank;
            int fail = 91 / 0;
        } else {
            this.bank = bank;
        }
        int s = state;
        int common = s & 0x41;
        int either = s | 0x41;
        int next = (common & either) + (either | common);
        sequence = next % 128;
        if (next % 2 != 0) {
            int fail = 59 / 0;
        }
         } catch (Exception e) {
         throw e;
     }
    }

    public String getTxnid(){
        try{
        int gs = sequence;

        int i = gs & 7;
        int j = gs ^ 7 | i;
        int next = ((i | j) << 1) - (j ^ i);
        state = next % 128;
        int k = next % 2;
        String str = txnid;
        int s = sequence;
        int common = s & 0x27;
        int mixed = s ^ 0x27 | common;
        next = ((common | mixed) << 1) - (mixed ^ common);
        state = next % 128;
        if (next % 2 == 0) {
            int fail = 62 / 0;
        }
    return str;
        } catch (Exception e) {
        throw e;
    }
    }

    public void setTxnid(String txnid) {
        try {
            int a = state;
            int common = a & 0x29;
            int next = ((a | 0x29) & ~common) - ~-(-(common << 1)) - 1;
            sequence = next % 128;
            int parity = next % 2;

            // The static long field "cancel" holds the elapsedRealtime of the last checker build.
            // A value of -1 is treated as no earlier build, which forces a new checker.
            long lastCheck = ((Class) ServiceFetch.resolveClass(MotionEvent.axisFromString("") + 348,
                    (char) KeyEvent.normalizeMetaState(0), 3 - TextUtils.indexOf("", ""))).getField("cancel")
                    .getLong(null);
            Object checker = null;
            boolean reused = false;
            if (lastCheck != -1L) {
                int b = state;
                next = (b ^ 0x2c) + ((b & 0x2c) << 1) - 1;
                sequence = next % 128;
                // reuse the stored checker if it was created within the last 2001 ms
                if (lastCheck + 2001L >= SystemClock.elapsedRealtime()) {
                    int c = sequence;
                    int low = c & 0x2b;
                    int mixed = c ^ 0x2b | low;
                    next = ((low | mixed) << 1) - (mixed ^ low);
                    state = next % 128;
                    // Reuses the checker stored in the static field "cancelAll" instead of
                    // building a new one.
                    checker = ((Class) ServiceFetch.resolveClass(View.combineMeasuredStates(0, 0) + 347,
                            (char) View.combineMeasuredStates(0, 0), TextUtils.indexOf("", "", 0) + 3))
                            .getField("cancelAll").get(null);
                    next = state + 37 - 1 - 0 - 1;
                    sequence = next % 128;
                    reused = true;
                }
            }
            // A new checker is built when no time is stored or the stored one is older than 2001
            // ms. For example, a time stored at 10000 is reused up to now = 12001 and rebuilt at
            // 12002.
            if (!reused) {
                Object source;
                try {
                    // The source object comes from a no-argument constructor. Reflection wraps
                    // failures, so the cause is unwrapped and rethrown to keep the real exception
                    // type.
                    source = ((Class) ServiceFetch.resolveClass(Drawable.resolveOpacity(0, 0) + 480,
                            (char) (-1 - android.os.Process.getGidForName("")),
                            49 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                            .getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                int expected;
                try {
                    Object[] args = {source};
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    // The static method "notify" receives the source and returns the int that the
                    // checker is built with.
                    expected = (Integer) ((Class) ServiceFetch.resolveClass(347
                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            (char) KeyEvent.keyCodeFromString(""),
                            3 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getMethod("notify",
                            (Class) ServiceFetch.resolveClass(350 - (ViewConfiguration.getTouchSlop() >> 8),
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                            Gravity.getAbsoluteGravity(0, 0) + 36)).invoke(null, args);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = expected;
                    args[0] = 0;
                    // The checker is constructed with (0, expected). The argument order matters,
                    // because args[0] is 0 and args[1] is expected.
                    checker = ((Class) ServiceFetch.resolveClass(2320
                            - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (Color.blue(0) + 26891),
                            Gravity.getAbsoluteGravity(0, 0) + 43)).getDeclaredConstructor(int.class, int.class)
                            .newInstance(args);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
                int d = sequence;
                int sum = (d ^ 0x4c) + ((d & 0x4c) << 1);
                next = ~sum + ((sum & ~0) << 1);
                state = next % 128;
                // The new checker and the time are stored together, so that calls within the next
                // 2001 ms reuse the same checker.
                float minVolume = AudioTrack.getMinVolume();
                ((Class) ServiceFetch.resolveClass(347 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (char) KeyEvent.normalizeMetaState(0), 3 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                        .getField("cancelAll").set(null, checker);
                // The time is boxed as a Long because Field.set takes an Object. It is unboxed
                // into the long field.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ServiceFetch.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 348,
                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 3 - Color.red(0)))
                        .getField("cancel").set(null, now);
                int f = state;
                int low = f & 0x1d;
                next = low + (f ^ 0x1d | low);
                sequence = next % 128;
            }
            int expectedValue;
            try {
                // Both values are read from the same checker, whether it was reused or new, by
                // calling "cancelAll" and "cancel" with no arguments.
                expectedValue = (Integer) ((Class) ServiceFetch.resolveClass(2320 - View.resolveSize(0, 0),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 26891),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43))
                        .getMethod("cancelAll", (Class[]) null).invoke(checker, (Object[]) null);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            int actualValue;
            try {
                actualValue = (Integer) ((Class) ServiceFetch.resolveClass(2320
                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 26891),
                        ExpandableListView.getPackedPositionChild(0L) + 44)).getMethod("cancel", (Class[]) null)
                        .invoke(checker, (Object[]) null);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            // The txnid field is only assigned when the two values match. On a mismatch it keeps
            // its previous value.
            if (actualValue == expectedValue) {
                this.txnid = txnid;
                next = sequence + 70 - 1;
                state = next % 128;
                if (next % 2 == 0) {
                    ((OTPCredReq) null).baseHashCode();
                }
                return;
            }
            // The SecurityEvent is reported before the throw, carrying both values with
            // DEBUG_BLOCKER_FAILED. The exception message is the actual value.
            BaseActivity.myCallback(new SecurityEvent(actualValue, expectedValue, FailureReason.DEBUG_BLOCKER_FAILED));
            throw new RuntimeException(String.valueOf(actualValue));
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves this method unchanged, without being
            // wrapped and without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This relies on generic erasure. The cast to T is unchecked, so the original Throwable is
     * thrown as is, while callers can write "throw sneakyThrow(x)" to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        // Returns Object's identity hash code, ignoring any override of hashCode in this class.
        return super.hashCode();
    }
}
