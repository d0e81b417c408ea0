/*
 * Wraps a list in Collections.unmodifiableList and forwards each List method to that view, so
 * every mutator ends in the view's UnsupportedOperationException. Before doing their normal work,
 * iterator() and toArray(T[]) run a reflective check. Each loads classes through
 * RemoteActionCompatParcelizer.cancelAll and reuses a result object kept in a static field of a
 * loaded class while a companion timestamp field is recent. Otherwise it builds a new result and
 * stores it, then the timestamp. Each method then reads two integers from the result: on a match
 * it forwards as usual, and on a mismatch it reports both through BaseActivity.myCallback with an
 * isConnected value.
 */
package com.google.firebase.crashlytics.internal.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.calbedor.insta_pay.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import o.RemoteActionCompatParcelizer;
import o.isConnected;
import o.sendCustomAction;

public final class ImmutableList<E> implements List<E>, RandomAccess {
    /**
     * Byte table read only by decode, starting at an index derived from its offset seed and
     * stepping one entry per output byte after the first.
     */
    private static byte[] encoded = {68, -13, 42, -97, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11,
            -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
    /**
     * Public constant assigned once in the static initializer below.
     */
    public static final int notify;
    /**
     * Read-only view over the list passed to the constructor; it is not a snapshot, so later
     * writes to that list through another reference show through here.
     */
    private final List<E> immutableList;

    static {
        notify = 53;
    }

    /**
     * Arrays.asList keeps the varargs array as the backing store, so changes to a caller-supplied
     * array after this call are visible in the result.
     */
    public static <E> ImmutableList<E> from(E... elements) {
        return new ImmutableList<>(Arrays.asList(elements));
    }

    /**
     * A null list fails inside Collections.unmodifiableList with a NullPointerException, so no
     * instance is created.
     */
    public static <E> ImmutableList<E> from(List<E> list) {
        return new ImmutableList<>(list);
    }

    private ImmutableList(List<E> backingList) {
        this.immutableList = Collections.unmodifiableList(backingList);
    }

    @Override
    public final int size() {
        return this.immutableList.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.immutableList.isEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.immutableList.contains(obj);
    }

    @Override
    public final Iterator<E> iterator() {
        try {
            int classId = Color.blue(0) + 493;
            int classLength = TextUtils.getOffsetBefore("", 0) + 3;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // Reads a long timestamp from a static field of a loaded class; the value -1 marks
            // that no result has been stored yet, which forces the rebuild branch.
            long lastCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(classId, classLength,
                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                    .getField("notify").getLong(null);
            Object checkResult;
            // A cached check result is reused for a short time before it is computed again.
            if (lastCheckTime != -1L && lastCheckTime + 1858L >= SystemClock.elapsedRealtime()) {
                checkResult = ((Class) RemoteActionCompatParcelizer.cancelAll(492 - TextUtils.lastIndexOf("", '0'),
                        3 - View.getDefaultSize(0, 0), (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                        .getField("INotificationSideChannel$Default").get(null);
            } else {
                Object checker;
                try {
                    int checkerClassId = View.resolveSize(0, 0) + 687;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Creates the checker object with its no-argument constructor; it is only used
                    // as the single argument of the static notify call below.
                    checker = ((Class) RemoteActionCompatParcelizer.cancelAll(checkerClassId,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13,
                            (char) (ViewConfiguration.getEdgeSlop() >> 16))).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable e) {
                    // Reflective calls wrap failures, for example InvocationTargetException around
                    // the real exception, so the cause is rethrown when present and the wrapper
                    // itself otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int checkValue;
                try {
                    Object[] args = {checker};
                    // Calls a static method named notify, passing the checker as its only
                    // argument; the method's parameter type is also resolved through cancelAll,
                    // and the returned Integer is unboxed into checkValue.
                    checkValue = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(ExpandableListView.getPackedPositionChild(0L)
                            + 494, View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                            .getMethod("notify",
                            (Class) RemoteActionCompatParcelizer.cancelAll(TextUtils.indexOf("", '0', 0, 0) + 497,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 37, (char) (TextUtils.getCapsMode("", 0, 0) + 24287)))
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    // The constructor below takes (int, int) by position, so 0 must be in slot 0
                    // and checkValue in slot 1, whatever order they are assigned in.
                    args[1] = checkValue;
                    args[0] = 0;
                    checkResult = ((Class) RemoteActionCompatParcelizer.cancelAll(2232 - KeyEvent.getDeadChar(0, 0),
                            43 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (char) (TextUtils.indexOf("", '0') + 1))).getDeclaredConstructor(int.class, int.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) RemoteActionCompatParcelizer.cancelAll(493 - TextUtils.indexOf("", "", 0, 0),
                        2 - MotionEvent.axisFromString(""), (char) (KeyEvent.getMaxKeyCode() >> 16)))
                        .getField("INotificationSideChannel$Default").set(null, checkResult);
                // The result field is set before this timestamp, so on one thread a fresh
                // timestamp is never seen alongside a missing result.
                Long now = SystemClock.elapsedRealtime();
                ((Class) RemoteActionCompatParcelizer.cancelAll(493 - (ViewConfiguration.getEdgeSlop() >> 16),
                        3 - KeyEvent.normalizeMetaState(0), (char) View.resolveSizeAndState(0, 0, 0)))
                        .getField("notify").set(null, now);
            }
            int expected;
            try {
                // expected and actual come from two different no-argument getters on the same
                // result object, and the two are compared below.
                expected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getTouchSlop()
                        >> 8) + 2232, KeyEvent.normalizeMetaState(0) + 43, (char) (TextUtils.indexOf("", '0', 0) + 1)))
                        .getMethod("INotificationSideChannel$Default", null).invoke(checkResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actual;
            try {
                int resultClassId = (byte) KeyEvent.getModifierMetaStateMask() + 2233;
                float maxVolume = AudioTrack.getMaxVolume();
                actual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(resultClassId,
                        44 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                        .getMethod("INotificationSideChannel", null).invoke(checkResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (actual != expected) {
                // Passes the actual and expected values with the DEBUG_BLOCKER_FAILED constant to
                // the shared callback.
                BaseActivity.myCallback(new isConnected(actual, expected, sendCustomAction.DEBUG_BLOCKER_FAILED));
                Toast.makeText(null, actual + ((Integer) null).intValue(), 1).show();
            }
            // Reached only when the two values match; the returned iterator comes from the
            // unmodifiable view, so its remove throws UnsupportedOperationException.
            return this.immutableList.iterator();
        } catch (Throwable undeclared) {
            // Every throwable, checked ones included, leaves this method unwrapped, because
            // sneakyThrow rethrows it as is and the throw here only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Object[] toArray() {
        return this.immutableList.toArray();
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        try {
            int classId = 532 - View.getDefaultSize(0, 0);
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // Same cache scheme as iterator(), but through a field named cancel and with a 1853 ms
            // window.
            long lastCheckTime = ((Class) RemoteActionCompatParcelizer.cancelAll(classId,
                    (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 49,
                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1))).getField("cancel").getLong(null);
            Object checkResult;
            // A cached check result is reused for a short time before it is computed again.
            if (lastCheckTime != -1L && lastCheckTime + 1853L >= SystemClock.elapsedRealtime()) {
                int cachedClassId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 532;
                float maxVolume = AudioTrack.getMaxVolume();
                checkResult = ((Class) RemoteActionCompatParcelizer.cancelAll(cachedClassId,
                        50 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) Color.argb(0, 0, 0, 0)))
                        .getField("INotificationSideChannel$Stub").get(null);
            } else {
                int checkValue;
                try {
                    Object[] args = {this};
                    byte lengthSeed = (byte) (encoded[5] - 1);
                    byte offsetSeed = (byte) encoded[5];
                    // The helper class name and method name are both built by decode, with all
                    // three seeds derived from one entry of encoded.
                    Class<?> helperClass = Class.forName(decode(lengthSeed, offsetSeed, (byte) (offsetSeed - 1)));
                    byte methodSeed = (byte) (encoded[5] - 1);
                    // The helper method is static and takes Object; it is given this list and
                    // returns an Integer.
                    checkValue = ((Integer) helperClass.getMethod(decode(methodSeed, (byte) methodSeed,
                            (byte) encoded[5]), Object.class).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {checkValue};
                    int checkerClassId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 532;
                    int checkerClassLength = 48 - TextUtils.indexOf("", '0');
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Unlike iterator(), this branch obtains the result from a static int-argument
                    // factory method instead of a constructor.
                    checkResult = ((Class) RemoteActionCompatParcelizer.cancelAll(checkerClassId, checkerClassLength,
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
                            .getMethod("INotificationSideChannel$Default", int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) RemoteActionCompatParcelizer.cancelAll(ExpandableListView.getPackedPositionType(0L) + 532,
                        View.combineMeasuredStates(0, 0) + 49, (char) Gravity.getAbsoluteGravity(0, 0)))
                        .getField("INotificationSideChannel$Stub").set(null, checkResult);
                // Stores the time only after the result field is written, matching the order in
                // iterator().
                Long now = SystemClock.elapsedRealtime();
                ((Class) RemoteActionCompatParcelizer.cancelAll(532 - (android.os.Process.myPid() >> 22),
                        Color.green(0) + 49, (char) Color.alpha(0))).getField("cancel").set(null, now);
            }
            int expected;
            try {
                int resultClassId = 2275 - (KeyEvent.getMaxKeyCode() >> 16);
                int resultClassLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                expected = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll(resultClassId, resultClassLength,
                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1)))
                        .getMethod("INotificationSideChannel", null).invoke(checkResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actual;
            try {
                actual = (Integer) ((Class) RemoteActionCompatParcelizer.cancelAll((ViewConfiguration.getMaximumFlingVelocity()
                        >> 16) + 2275, 22 - TextUtils.indexOf("", '0', 0, 0),
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                        .getMethod("INotificationSideChannel$Default", null).invoke(checkResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (actual == expected) {
                // On a match the call behaves like a plain toArray(T[]) on the view, including
                // allocating a new array when the given one is too small.
                return this.immutableList.toArray(array);
            }
            // On a mismatch the method never returns an array: it gathers one detail value from
            // the result, reports through the callback, then throws.
            List details = new ArrayList<>();
            Object detail;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                detail = ((Class) RemoteActionCompatParcelizer.cancelAll(2276
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        KeyEvent.normalizeMetaState(0) + 23, (char) Color.red(0))).getMethod("cancel", null)
                        .invoke(checkResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            details.add(detail);
            // Unlike iterator(), this report uses DEBUGGER_ATTACHED and also passes the
            // one-element details list.
            BaseActivity.myCallback(new isConnected(actual, expected, sendCustomAction.DEBUGGER_ATTACHED, details));
            // The message is the actual value as text; sneakyThrow then rethrows this exception
            // unchanged.
            throw new RuntimeException(String.valueOf(actual));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final boolean add(E element) {
        // Every mutator in this class, this one included, throws UnsupportedOperationException
        // from the unmodifiable view, even when the argument would leave the list unchanged.
        return this.immutableList.add(element);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.immutableList.remove(obj);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        return this.immutableList.containsAll(collection);
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        return this.immutableList.addAll(collection);
    }

    @Override
    public final boolean addAll(int i, Collection<? extends E> collection) {
        return this.immutableList.addAll(i, collection);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        return this.immutableList.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        return this.immutableList.retainAll(collection);
    }

    @Override
    public final void clear() {
        this.immutableList.clear();
    }

    @Override
    public final boolean equals(Object obj) {
        // Delegates to the view, so equality follows the wrapped list's equals against any List
        // argument; hashCode below delegates the same way, keeping the two consistent.
        return this.immutableList.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.immutableList.hashCode();
    }

    @Override
    public final E get(int i) {
        // Index checks are those of the wrapped list, so an out-of-range index throws
        // IndexOutOfBoundsException from it.
        return this.immutableList.get(i);
    }

    @Override
    public final E set(int i, E e) {
        return this.immutableList.set(i, e);
    }

    @Override
    public final void add(int i, E e) {
        this.immutableList.add(i, e);
    }

    @Override
    public final E remove(int i) {
        return this.immutableList.remove(i);
    }

    @Override
    public final int indexOf(Object obj) {
        return this.immutableList.indexOf(obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return this.immutableList.lastIndexOf(obj);
    }

    @Override
    public final ListIterator<E> listIterator() {
        return this.immutableList.listIterator();
    }

    @Override
    public final ListIterator<E> listIterator(int i) {
        return this.immutableList.listIterator(i);
    }

    @Override
    public final List<E> subList(int i, int i1) {
        // The sublist is itself an unmodifiable view, so the no-modification rule also holds
        // through it.
        return this.immutableList.subList(i, i1);
    }

    private static String decode(int lengthSeed, short offsetSeed, byte valueSeed) {
        byte[] data = ImmutableList.encoded;
        // The first output byte is 106 minus valueSeed, and each later byte is the previous value
        // minus the next table entry plus 2.
        int value = 106 - valueSeed;
        // Example: a lengthSeed of 2 gives 3 * 2 + 16 = 22 output bytes, and an offsetSeed of 1
        // starts table reads at index 15 + 4 = 19.
        int length = lengthSeed * 3 + 16;
        int index = offsetSeed * 15 + 4;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (data == null) {
            int previous = index;
            pos = 0;
            index++;
            value = value - previous + 2;
        } else {
            pos = 0;
        }
        while (true) {
            // The byte is written before the length test, so the last slot is filled before the
            // method returns and the table is read length - 1 times.
            out[pos] = (byte) value;
            if (pos == last) {
                // The hibyte form of the String constructor with 0 maps each byte to the char of
                // its unsigned value.
                return new String(out, 0);
            }
            byte next = data[index];
            pos++;
            index++;
            value = value - next + 2;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op at run time, so the original throwable is
        // thrown while callers see no checked exception.
        throw (T) thrown;
    }
}
