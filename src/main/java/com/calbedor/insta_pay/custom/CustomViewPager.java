/*
 * Swaps the private scroller inside the ViewPager superclass for a CustomViewPagerScroller, using
 * reflection, so that setScrollDurationFactor can later scale the scroll duration. Each
 * constructor makes the swap once. If reflection fails, the stock scroller stays and mScroller
 * remains null. Both static counters are shared by every instance and change on each construction
 * and each duration change.
 */
package com.calbedor.insta_pay.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {

    /**
     * Starts at 1 and is rewritten only by postInitViewPager, always to a value in 0..127.
     */
    private static int sequence = 1;
    private static int pending;

    /**
     * Helper class may be used to scroll the underlying {@link ViewPager} with different speed.
     */
    private CustomViewPagerScroller mScroller = null;

    public CustomViewPager(Context context) {
        super(context);
        try {
            postInitViewPager();
        } catch (NullPointerException npe) {
            throw npe;
        }
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            postInitViewPager();
        } catch (IndexOutOfBoundsException ioobe) {
            throw ioobe;
        }
    }

    /**
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    private void postInitViewPager() {
        try {
            int num2 = (sequence + 53) % 128;
            pending = num2;
            int num3 = num2 % 2;
            Field scroller;
            CustomViewPagerScroller scroller2;
            try {
                // Both fields are private in ViewPager. A missing field or denied access returns
                // here, leaving the default scroller in place.
                scroller = ViewPager.class.getDeclaredField("mScroller");
                scroller.setAccessible(true);

                Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
                interpolator.setAccessible(true);
                // sInterpolator is static, so it is read with a null receiver and passed to the
                // new scroller, keeping ViewPager's easing.
                scroller2 = new CustomViewPagerScroller(getContext(), (Interpolator) interpolator.get(null));
            } catch (Exception e) {
                return;
            }
            int num = pending;
            int a = num & 59;
            // These bit steps add pending and 59. With pending 54, a is 50, b is 13 and c is 100,
            // so abc is 218, abc1 is -105 and their sum is 113.
            int b = (num | 59) & ~a;
            int c = -(-(a << 1));
            int abc = (b | c) << 1;
            int abc1 = -(b ^ c);
            sequence = (abc + abc1) % 128;
            int num7 = abc + abc1;
            boolean isObfuscatedByOEM = num7 % 2 == 0;
            // For the first instance the sum 113 is odd, so this branch runs and sequence becomes
            // 113.
            if (!isObfuscatedByOEM) {
                mScroller = scroller2;
                // The field keeps its own reference so the duration factor can still be changed
                // after the swap.
                scroller.set(CustomViewPager.this, scroller2);
            } else {
                mScroller = scroller2;
                scroller.set(this, scroller2);
                // Dereferences null; the resulting exception is swallowed below
                ((CustomViewPager) null).superHashCode();
            }
        } catch (Exception e) {
            // Keep the default scroller if the reflective replacement fails
        }
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        try {
            int num = sequence;
            int a = num & 109;
            int b = (num | 109) & ~a;
            int c = -(-(a << 1));
            // (b&c)+(b|c) equals sequence+109. For sequence 113 this gives 222, which is even, so
            // the else branch runs and pending becomes 94.
            int num4 = (b & c) + (b | c);
            pending = num4 % 128;
            int num5 = num4 % 2;
            boolean isObfuscatedByOEM = num5 != 0;
            if (isObfuscatedByOEM) {
                mScroller.setScrollDurationFactor(scrollFactor);
                int num6 = 29 / 0;
            } else {
                // If the swap failed, mScroller is null, and the resulting NullPointerException is
                // rethrown to the caller.
                mScroller.setScrollDurationFactor(scrollFactor);
            }
            // pending ends as (sequence+61) modulo 128, which is 46 when sequence is 113.
            int num7 = (sequence + 62) - 1;
            int num8 = num7 % 128;
            pending = num8;
            int num9 = num7 % 2;
        } catch (NumberFormatException nfe) {
            throw nfe;
        } catch (IndexOutOfBoundsException ioobe) {
            throw ioobe;
        } catch (ClassCastException cce) {
            throw cce;
        } catch (UnsupportedOperationException uoe1) {
            throw uoe1;
        } catch (IllegalStateException ise) {
            throw ise;
        } catch (NullPointerException npe) {
            throw npe;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
