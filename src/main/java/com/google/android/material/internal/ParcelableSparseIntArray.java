/*
 * A SparseIntArray that can be sent through a Parcel. writeToParcel writes the entry count, then a
 * keys array, then a values array, and CREATOR.createFromParcel reads them back in that same
 * order. CREATOR.newArray runs a runtime check before it allocates. It takes a checker object
 * cached in a static field of a class loaded through HiddenClasses, or builds a new one from the
 * application Context, and compares two integers the checker returns. If they differ, it reports
 * IntegrityIssue.ROOTED through BaseActivity.myCallback and throws instead of returning the array.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calbedor.insta_pay.activity.BaseActivity;

import integrity.HiddenClasses;
import integrity.IntegrityIssue;
import integrity.IntegrityReport;

public class ParcelableSparseIntArray extends SparseIntArray implements Parcelable {
    /**
     * createFromParcel must read exactly what writeToParcel writes, in order: the count first,
     * then the two arrays.
     */
    public static final Parcelable.Creator<ParcelableSparseIntArray> CREATOR = new Parcelable.Creator<ParcelableSparseIntArray>() {
        // Read only by decodeString and by the calls in newArray, which take their start and key
        // arguments from entry 8 of this table.
        private final byte[] encoded = {28, -19, -96, -17, 20, -3, 21, 4, 1, 2, -47, 58, 22, 7, -59, 26, 41, 24, -4, 20, -6, 18, 12, -30, 27, 17, -6, 3, 10, 25, 4, 7, -6, 16, 13, -44, 54, 7, 3, 4, 1, 5, 26, -4, 13, 6};
        public static final int CODE = 62;

        @Override
        public final ParcelableSparseIntArray createFromParcel(Parcel parcel) {
            // A negative count makes the array allocations below throw, so a malformed parcel
            // fails here.
            int size = parcel.readInt();
            ParcelableSparseIntArray array = new ParcelableSparseIntArray(size);
            int[] keys = new int[size];
            int[] values = new int[size];
            // writeIntArray stores its own length before the elements, and readIntArray into a
            // pre-sized array throws if that stored length differs from size.
            parcel.readIntArray(keys);
            parcel.readIntArray(values);
            // Keys come back in the order they were written, which is ascending for arrays written
            // by writeToParcel; if a key repeats, put keeps the last value.
            for (int i = 0; i < size; i++) {
                array.put(keys[i], values[i]);
            }
            return array;
        }

        // Builds a string from the encoded table into result[0].
        private void decodeString(int start, short indexKey, short lengthKey, Object[] result) {
            int index = 28 - indexKey * 25;
            byte[] table = this.encoded;
            int length = 26 - (lengthKey << 3);
            int current = start * 2 + 97;
            byte[] chars = new byte[length];
            int position = -1;
            int last = length - 1;
            if (table == null) {
                current = index + current - 7;
                position = -1;
            }
            while (true) {
                position++;
                // Only the low 8 bits are kept, and new String(bytes, 0) uses 0 as the high byte,
                // so every character falls in 0–255.
                chars[position] = (byte) current;
                index++;
                // The loop stops right after writing position == last, so it reads length - 1
                // table entries, beginning at the entry after the starting index.
                if (position == last) {
                    result[0] = new String(chars, 0);
                    return;
                }
                current = current + table[index] - 7;
            }
        }

        @Override
        public final ParcelableSparseIntArray[] newArray(int size) {
            // Any Throwable from the check, checked or not, leaves newArray unchanged through
            // rethrow.
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // Time of the last checker creation, in elapsedRealtime milliseconds, stored in
                // the static field notify; -1 means no checker has been made yet.
                long lastCheckTime = ((Class) HiddenClasses.load(545
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (char) (20406 - Drawable.resolveOpacity(0, 0)), TextUtils.indexOf("", "", 0) + 3))
                        .getField("notify").getLong(null);
                Object checker;
                // A recently created checker is reused; otherwise a new one is created and cached.
                if (lastCheckTime != -1L && lastCheckTime + 1890L >= SystemClock.elapsedRealtime()) {
                    // Reuse branch, taken for example when the checker was created at 10000 ms: it
                    // is reused through 11890 ms inclusive and taken from the static field
                    // cancelAll.
                    float maxVolume = AudioTrack.getMaxVolume();
                    checker = ((Class) HiddenClasses.load((maxVolume > 0.0F ? 1
                            : maxVolume == 0.0F ? 0 : -1) + 545, (char) (TextUtils.lastIndexOf("", '0') + 20407),
                            3 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getField("cancelAll").get(null);
                } else {
                    // Calls a static no-argument method, looked up by decoded class and method
                    // names, to get a Context.
                    byte[] classTable = this.encoded;
                    byte classStart = (byte) (classTable[8] - 1);
                    byte classIndex = (byte) classTable[8];
                    Object[] className = new Object[1];
                    decodeString(classStart, classIndex, (byte) (classIndex - 1), className);
                    Class<?> contextHolder = Class.forName((String) className[0]);
                    byte[] methodTable = this.encoded;
                    byte methodStart = (byte) methodTable[8];
                    byte methodLength = (byte) methodTable[8];
                    Object[] methodName = new Object[1];
                    decodeString(methodStart, (byte) (methodStart - 1), methodLength, methodName);
                    Context context = (Context) contextHolder.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                    if (context != null) {
                        context = context.getApplicationContext();
                    }
                    // Without a Context, no check runs and a plain array is returned.
                    if (context == null) {
                        return new ParcelableSparseIntArray[size];
                    }
                    Object checkKey;
                    try {
                        // The key object is built through a constructor that takes a single int,
                        // with this fixed argument.
                        Object[] keyArgs = {483735391};
                        checkKey = ((Class) HiddenClasses.load(TextUtils.lastIndexOf("", '0', 0, 0)
                                + 530, (char) Color.green(0), 16 - (byte) KeyEvent.getModifierMetaStateMask()))
                                .getDeclaredConstructor(int.class).newInstance(keyArgs);
                    } catch (Throwable th) {
                        // Reflective calls wrap the target's exception, so the cause is rethrown
                        // to surface the underlying error; the same pattern follows every
                        // reflective call below.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        // Filled to match the factory's parameter order: Context, the requested
                        // size, 8192, then the key object.
                        Object[] createArgs = new Object[4];
                        createArgs[3] = checkKey;
                        createArgs[2] = 8192;
                        createArgs[1] = size;
                        createArgs[0] = context;
                        checker = ((Class) HiddenClasses.load(546
                                - ExpandableListView.getPackedPositionType(0L),
                                (char) (20406 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                3 - KeyEvent.getDeadChar(0, 0)))
                                .getMethod("INotificationSideChannel$Default", Context.class, int.class, int.class,
                                (Class) HiddenClasses.load(605
                                - TextUtils.getCapsMode("", 0, 0),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16), -16777188 - Color.rgb(0, 0, 0)))
                                .invoke(null, createArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    ((Class) HiddenClasses.load(TextUtils.indexOf("", "", 0) + 546,
                            (char) (Color.blue(0) + 20406), (byte) KeyEvent.getModifierMetaStateMask() + 4))
                            .getField("cancelAll").set(null, checker);
                    // The timestamp is stored after the checker, so a later call within the window
                    // always finds a checker already in cancelAll.
                    Long now = SystemClock.elapsedRealtime();
                    ((Class) HiddenClasses.load(TextUtils.lastIndexOf("", '0', 0) + 547,
                            (char) (Drawable.resolveOpacity(0, 0) + 20406), 3 - KeyEvent.keyCodeFromString("")))
                            .getField("notify").set(null, now);
                }
                int referenceValue;
                try {
                    // Both integers come from no-argument methods on the same checker; the check
                    // passes only if they are equal.
                    referenceValue = (Integer) ((Class) HiddenClasses.load((ViewConfiguration.getTouchSlop()
                            >> 8) + 2535, (char) (Gravity.getAbsoluteGravity(0, 0) + 9899), Color.green(0) + 43))
                            .getMethod("INotificationSideChannel", (Class[]) null).invoke(checker, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int checkValue;
                try {
                    int classId = 2535 - View.resolveSize(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    checkValue = (Integer) ((Class) HiddenClasses.load(classId,
                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9899),
                            43 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("cancel", (Class[]) null)
                            .invoke(checker, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // On a mismatch the report is sent first, and then the exception carries
                // checkValue, so newArray never returns an array in this case.
                if (checkValue != referenceValue) {
                    BaseActivity.myCallback(new IntegrityReport(checkValue, referenceValue, IntegrityIssue.ROOTED));
                    throw new RuntimeException(String.valueOf(checkValue));
                }
                return new ParcelableSparseIntArray[size];
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        // The unchecked cast lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(th); the method never
        // returns.
        private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    public ParcelableSparseIntArray() {
    }

    public ParcelableSparseIntArray(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Copies pairs in index order, which is ascending key order, so each put appends.
     */
    public ParcelableSparseIntArray(SparseIntArray sparseIntArray) {
        for (int i = 0; i < sparseIntArray.size(); i++) {
            put(sparseIntArray.keyAt(i), sparseIntArray.valueAt(i));
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parallel arrays: keys[i] and values[i] form one entry, in ascending key order.
        int[] keys = new int[size()];
        int[] values = new int[size()];
        for (int i = 0; i < size(); i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }
        // This order (count, keys, values) is the layout createFromParcel expects.
        parcel.writeInt(size());
        parcel.writeIntArray(keys);
        parcel.writeIntArray(values);
    }
}
