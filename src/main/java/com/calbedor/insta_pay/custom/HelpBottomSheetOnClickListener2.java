package com.calbedor.insta_pay.custom;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.calbedor.insta_pay.listener.OnBottomSheetListener;

/**
 * One shared instance serves every click. The sheet is found from the clicked view, and the
 * call card reports 121 to its listener.
 */
public final class HelpBottomSheetOnClickListener2 implements View.OnClickListener {
    public static final HelpBottomSheetOnClickListener2 INSTANCE;
    private static int counter;
    private static int slot = 1;

    private HelpBottomSheetOnClickListener2() {
    }

    static {
        HelpBottomSheetOnClickListener2 helpBottomSheetOnClickListener2 = new HelpBottomSheetOnClickListener2();
        INSTANCE = helpBottomSheetOnClickListener2;
        int i2 = counter;
        int i3 = i2 & 101;
        int i4 = -(-(i2 ^ 101 | i3));
        // Adds (counter & 101) and (counter | 101). With counter 0, slot is 101 once the class
        // loads.
        int i5 = (i3 & i4) + (i3 | i4);
        slot = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void onClick(View view) {
        int i2 = counter;
        int i3 = i2 & 29;
        // Equals counter + 29, so counter 0 makes slot 29 before the listener is told.
        int i4 = ((i2 | 29) & (i3 ^ -1)) + (i3 << 1);
        slot = i4 % 128;
        OnBottomSheetListener listener = FragmentManager.<HelpBottomSheet>findFragment(view).getMListener();
        if (listener != null) listener.onBottomSheetInteraction(121, "", "");
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i5 = slot;
        int i6 = i5 & 31;
        // (slot | 31) + (slot & 31) equals slot + 31, for example 29 + 31 = 60.
        int i7 = (i5 ^ 31 | i6) + i6;
        counter = i7 % 128;
        if ((i7 % 2 != 0 ? 'K' : 'Y') == 'K') {
            ((Object) null).hashCode();
        }
    }
}
