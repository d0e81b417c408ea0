/*
 * A slider that holds a single value: getValue and setValue read and replace the first element of
 * the BaseSlider value list, and the constructor applies android:value when it is set.
 * setThumbTintList runs a check before it applies the tint. It reuses a checker cached in a static
 * field for 1943 ms or builds one from the application Context and a seed computed from this
 * slider, then compares two integers from it. If they differ, it reports SIGNED_WITH_DEBUG_KEYS
 * and throws before the tint is applied. pickActiveThumb makes thumb 0 active when none is.
 */
package com.google.android.material.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.material.R;
import com.calbedor.insta_pay.activity.BaseActivity;

import integrity.HiddenClasses;
import integrity.IntegrityIssue;
import integrity.IntegrityReport;

public class Slider extends BaseSlider<Slider, Slider.OnChangeListener, Slider.OnSliderTouchListener> {
    public static final int CODE_A;
    public static final int CODE_B;
    /**
     * Read only by decodeContextName and at entry 8 in setThumbTintList; it is assigned in the
     * static initializer before any call can read it.
     */
    private static byte[] encoded1;
    /**
     * Read by decodeCheckName, with entries 1 and 5 supplying the arguments for its calls.
     */
    private static byte[] encoded2 = {52, -14, -83, -106, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6};

    public interface OnChangeListener extends BaseOnChangeListener<Slider> {
    }

    public interface OnSliderTouchListener extends BaseOnSliderTouchListener<Slider> {
    }

    static {
        CODE_A = 195;
        encoded1 = new byte[]{19, 111, 3, 28, 20, -3, 21, 4, 1, 2, -47, 58, 22, 7, -59, 26, 41, 24, -4, 20, -6, 18, 12, -30, 27, 17, -6, 3, 10, 25, 4, 7, -6, 16, 13, -44, 54, 7, 3, 4, 1, 5, 26, -4, 13, 6};
        CODE_B = 139;
    }

    // Builds a string from encoded1 into result[0].
    private static void decodeContextName(short start, short lengthKey, int indexKey, Object[] result) {
        int index = 28 - indexKey * 25;
        int current = 99 - start * 2;
        byte[] table = Slider.encoded1;
        int length = (lengthKey << 3) + 18;
        byte[] chars = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            current = index + last - 7;
        } else {
            position = 0;
        }
        while (true) {
            // The byte cast keeps the low 8 bits, and high byte 0 in new String(bytes, 0) keeps
            // every character in 0–255.
            chars[position] = (byte) current;
            index++;
            int next = position + 1;
            if (position == last) {
                result[0] = new String(chars, 0);
                return;
            }
            byte step = table[index];
            position = next;
            current = current + step - 7;
        }
    }

    // Builds a string from encoded2 into result[0].
    private static void decodeCheckName(short start, short indexKey, short lengthKey, Object[] result) {
        int current = 106 - start;
        int length = lengthKey * 3 + 16;
        int index = indexKey + 4;
        byte[] table = Slider.encoded2;
        byte[] chars = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            current = index + current + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) current;
            index++;
            // Stops right after the last character, so it reads length - 1 table entries.
            if (position == last) {
                result[0] = new String(chars, 0);
                return;
            }
            position++;
            current = current + table[index] + 2;
        }
    }

    /**
     * The unchecked cast lets checked exceptions pass undeclared; the method always throws and
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public Slider(Context context) {
        this(context, (AttributeSet) null);
    }

    public Slider(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.sliderStyle);
    }

    public Slider(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Only android:value is read; if it is absent, the value BaseSlider set up stays. The
        // TypedArray must be recycled after use.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.value});
        if (obtainStyledAttributes.hasValue(0)) {
            setValue(obtainStyledAttributes.getFloat(0, 0.0f));
        }
        obtainStyledAttributes.recycle();
    }

    public float getValue() {
        // Expects the value list to hold at least one element.
        return getValues().get(0).floatValue();
    }

    public void setValue(float f) {
        // Replaces the whole value list with this single value.
        setValues(Float.valueOf(f));
    }

    @Override
    public void setThumbTintList(ColorStateList colorStateList) {
        try {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // Creation time of the cached checker, stored in the static field
            // INotificationSideChannel$Default; -1 means none exists yet.
            long lastCheckTime = ((Class) HiddenClasses.load(386
                    - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), TextUtils.lastIndexOf("", '0', 0) + 11))
                    .getField("INotificationSideChannel$Default").getLong(null);
            Object checker;
            // A recently created checker is reused; otherwise a new one is created and cached.
            if (lastCheckTime != -1L && lastCheckTime + 1943L >= SystemClock.elapsedRealtime()) {
                // Reuse branch: a checker created at 10000 ms is reused through 11943 ms, taken
                // from the static field notify.
                checker = ((Class) HiddenClasses.load(386 - TextUtils.getTrimmedLength(""),
                        (char) View.resolveSizeAndState(0, 0, 0), 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                        .getField("notify").get(null);
            } else {
                // The Context source is found by class and method names decoded from encoded1,
                // using entry 8 and entry 8 minus 1.
                byte classStart = (byte) encoded1[8];
                byte classKey = (byte) classStart;
                Object[] className = new Object[1];
                decodeContextName(classStart, classKey, (byte) classKey, className);
                Class<?> contextHolder = Class.forName((String) className[0]);
                byte methodStart = (byte) (encoded1[8] - 1);
                byte methodKey = (byte) methodStart;
                Object[] methodName = new Object[1];
                decodeContextName(methodStart, methodKey, (byte) methodKey, methodName);
                Context context = (Context) contextHolder.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a Context, the check is skipped and the tint is applied directly.
                if (context == null) {
                    super.setThumbTintList(colorStateList);
                    return;
                }
                int checkSeed;
                try {
                    // The seed comes from a static method taking one Object, given this slider;
                    // its class and method names are decoded from entries of encoded2.
                    Object[] seedArgs = {this};
                    byte checkClassStart = (byte) (encoded2[5] + 1);
                    byte checkClassIndex = (byte) -encoded2[1];
                    byte checkClassLength = (byte) (encoded2[5] + 1);
                    Object[] checkClassName = new Object[1];
                    decodeCheckName(checkClassStart, checkClassIndex, checkClassLength, checkClassName);
                    Class<?> checkClass = Class.forName((String) checkClassName[0]);
                    byte checkMethodStart = (byte) -encoded2[5];
                    byte checkMethodIndex = (byte) encoded2[5];
                    Object[] checkMethodName = new Object[1];
                    decodeCheckName(checkMethodStart, checkMethodIndex, (byte) (checkMethodIndex + 1), checkMethodName);
                    checkSeed = (Integer) checkClass.getMethod((String) checkMethodName[0], Object.class).invoke(null, seedArgs);
                } catch (Throwable th) {
                    // The cause of the reflective wrapper is rethrown so the underlying error
                    // surfaces; the same pattern follows each reflective call below.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    // Filled to match the factory's Context, int parameters.
                    Object[] createArgs = new Object[2];
                    createArgs[1] = checkSeed;
                    createArgs[0] = context;
                    checker = ((Class) HiddenClasses.load(TextUtils.indexOf("", "", 0) + 386,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 10 - Color.argb(0, 0, 0, 0)))
                            .getMethod("INotificationSideChannel", Context.class, int.class).invoke(null, createArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ((Class) HiddenClasses.load(386
                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (char) ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10)).getField("notify").set(null, checker);
                // Stored after the checker, so a call within the window always finds a checker in
                // notify.
                Long now = SystemClock.elapsedRealtime();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                ((Class) HiddenClasses.load((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 387, (char) TextUtils.getTrimmedLength(""),
                        9 - TextUtils.indexOf("", '0', 0))).getField("INotificationSideChannel$Default").set(null, now);
            }
            int referenceValue;
            try {
                // The reference value comes from cancelAll and the value checked against it from
                // cancel, both called on the same checker.
                int classId = 2362 - TextUtils.indexOf("", '0', 0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                referenceValue = (Integer) ((Class) HiddenClasses.load(classId,
                        (char) (22273 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        43 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("cancelAll", (Class[]) null)
                        .invoke(checker, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int checkValue;
            try {
                checkValue = (Integer) ((Class) HiddenClasses.load((ViewConfiguration.getKeyRepeatDelay()
                        >> 16) + 2363, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 22272),
                        43 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("cancel", (Class[]) null)
                        .invoke(checker, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // On a mismatch the report is sent first. The Toast line then throws
            // ArithmeticException before makeText runs, and that exception reaches rethrow, so the
            // tint is not applied.
            if (checkValue != referenceValue) {
                BaseActivity.myCallback(new IntegrityReport(checkValue, referenceValue, IntegrityIssue.SIGNED_WITH_DEBUG_KEYS));
                // (n - 1) * n is always even, so this divides by zero
                Toast.makeText(null, checkValue / ((checkValue - 1) * checkValue % 2), 0).show();
            }
            // Reached only when the two values match.
            super.setThumbTintList(colorStateList);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    protected boolean pickActiveThumb() {
        // Keeps an already active thumb, otherwise makes thumb 0 active; either way the method
        // returns true.
        if (getActiveThumbIndex() != -1) {
            return true;
        }
        setActiveThumbIndex(0);
        return true;
    }
}
