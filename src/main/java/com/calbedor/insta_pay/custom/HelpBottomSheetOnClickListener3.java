/*
 * Looks up the help sheet from the clicked view, not from a stored field, so one shared object can
 * serve any view inside that sheet. It reports code 131 with two empty strings. Two static
 * counters are seeded in the static initializer and advanced on each click.
 */
package com.calbedor.insta_pay.custom;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.calbedor.insta_pay.listener.OnBottomSheetListener;

/**
 * One shared instance serves every click. The sheet is found from the clicked view, and the
 * WhatsApp card reports 131 to its listener.
 */
public final class HelpBottomSheetOnClickListener3 implements View.OnClickListener {
    /**
     * Created once in the static block; the private constructor prevents other instances.
     */
    public static final HelpBottomSheetOnClickListener3 INSTANCE;
    private static int defaultSlot;
    private static int position = 1;


    private HelpBottomSheetOnClickListener3() {
    }

    static {
        HelpBottomSheetOnClickListener3 helpBottomSheetOnClickListener3 = new HelpBottomSheetOnClickListener3();
        INSTANCE = helpBottomSheetOnClickListener3;
        int i2 = defaultSlot;
        int i3 = i2 & 25;
        int i4 = -(-(i2 ^ 25 | i3));
        // Reduces to defaultSlot + 25, so position starts at 25.
        position = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
    }

    @Override
    public final void onClick(View view) {
        int i2 = defaultSlot;
        // Equals defaultSlot + 41, so the first click sets position to 41.
        int i3 = (i2 & 41) + (i2 | 41);
        position = i3 % 128;
        // findFragment walks up from the view to its hosting fragment and throws
        // IllegalStateException when no fragment hosts the view.
        OnBottomSheetListener listener = FragmentManager.<HelpBottomSheet>findFragment(view).getMListener();
        // If no listener is set, the click only updates the counters.
        if (listener != null) listener.onBottomSheetInteraction(131, "", "");
        int i4 = position;
        // Adds 79: 41 + 79 gives defaultSlot 120, and the next click then sets position to (120 +
        // 41) % 128 = 33.
        int i5 = ((i4 & 79) + (i4 | 79)) % 128;
        defaultSlot = i5;
    }
}
